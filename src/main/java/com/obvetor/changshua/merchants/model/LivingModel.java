/*
 * Holds an int code, a text message and a DataDTO with imgUrl, pictureId and an int status. Each
 * accessor stores or returns its value as given.
 */
package com.obvetor.changshua.merchants.model;

public class LivingModel {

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

        private String imgUrl;
        private String pictureId;
        /**
         * status is a primitive int, so an unset status reads 0 and cannot be told apart from an
         * explicit 0. imgUrl and pictureId read null when unset.
         */
        private int status;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPictureId() {
            return pictureId;
        }

        public int getStatus() {
            return status;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setPictureId(String pictureId) {
            this.pictureId = pictureId;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
