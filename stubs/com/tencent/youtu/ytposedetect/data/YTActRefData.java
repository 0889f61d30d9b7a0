/*
 * Stand-in for YTActRefData (com.tencent.youtu.ytposedetect.data, Tencent YouTu pose detection
 * bundled with the face-verify SDK), a plain stand-in written from the app's callers: the best,
 * eye and mouth images of an action liveness check.
 */
package com.tencent.youtu.ytposedetect.data;

public class YTActRefData {
    public YTActRefImage best;
    public YTActRefImage eye;
    public YTActRefImage mouth;
}
