/*
 * Holds a response envelope with code and message around a DataDTO describing an uploaded image.
 * DataDTO holds two URL strings, a resource id and an int type, all stored as given.
 */
package com.obvetor.changshua.merchants.model;

public class WaijieUploadimgDTO {

    private int code;
    private DataDTO data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO {

        /**
         * imageUrl and imgUrl are two separate fields with separate accessors. Setting one leaves
         * the other unchanged, so a caller must read whichever field was actually filled.
         */
        private String imageUrl;
        private String imgUrl;
        private String resourceId;
        /**
         * type is a primitive int and reads 0 when never set.
         */
        private int type;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getImgUrl() {
            return imgUrl;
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

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
