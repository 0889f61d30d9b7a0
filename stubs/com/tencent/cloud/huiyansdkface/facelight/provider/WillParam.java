/*
 * Stand-in for WillParam (com.tencent.cloud.huiyansdkface.facelight.provider, Tencent cloud
 * face-verify SDK), a plain stand-in for a class the SDK holds and the tree names, written from the
 * app's callers. The SDK's own build shortens the field names to letters; the tree reads them by
 * those letters, so they are kept. What each holds, as the willingness screen reads it:
 * a/b source video width/height, c rotation, d/e target width/height, f/g preview left/top,
 * h/i circle offset/scale, j record video, k take screenshots, l (flag), m minimum volume,
 * n (threshold), o screenshot ratio, p (value), q total duration ms, r/s (durations ms),
 * t video bit-rate factor, u/v/w/x (counts), y will type, z will text, B will audio (Base64).
 */
package com.tencent.cloud.huiyansdkface.facelight.provider;

public class WillParam {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public float f;
    public float g;
    public float h;
    public float i;
    public boolean j;
    public boolean k;
    public boolean l;
    public float m;
    public float n;
    public float o;
    public double p;
    public long q;
    public long r;
    public long s;
    public float t;
    public int u;
    public int v;
    public int w;
    public int x;
    public String y;
    public String z;
    public String B;

    @Override
    public String toString() {
        return "WillParam{size=" + a + "x" + b + ", rotation=" + c + ", target=" + d + "x" + e
                + ", record=" + j + ", screenshot=" + k + ", willType='" + y + "', willText='" + z + "'}";
    }
}
