/*
 * Carries one image entry as a resourceId String, an int type and an imageUrl String; the getters
 * and setters store and return values unchanged, and type reads 0 until set.
 */
package com.obvetor.changshua.merchants.model;

public class ScanCodeUploadImage {
    private String resourceId;
    private int type;
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getResourceId() {
        return resourceId;
    }

    public int getType() {
        return type;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
