/*
 * Stand-in for ImageInfo (com.baidu.idl.face.platform.model, Baidu face liveness SDK), a plain
 * stand-in written from the app's callers: one captured frame as Base64 text.
 */
package com.baidu.idl.face.platform.model;

public class ImageInfo {

    private final String base64;

    public ImageInfo(String base64) {
        this.base64 = base64;
    }

    public String getBase64() {
        return base64;
    }
}
