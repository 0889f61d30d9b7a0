/*
 * Stand-in for YTActRefImage (com.tencent.youtu.ytposedetect.data, Tencent YouTu pose detection
 * bundled with the face-verify SDK), a plain stand-in written from the app's callers: one image of
 * an action (encoded frame, face shape points, checksum).
 */
package com.tencent.youtu.ytposedetect.data;

public class YTActRefImage {
    public byte[] image;
    public float[] xys;
    public String checksum;
}
