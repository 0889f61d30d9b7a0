/*
 * Models the same code, message and data envelope shape as FaceIdModel, but its nested DataDTO
 * carries an image URL, a resource id and an int status. No logic runs beyond storing and
 * returning fields.
 */
package com.obvetor.changshua.merchants.model;

public class FaceVerifyModel {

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
        private String resourceId;
        /**
         * status is a primitive int, so it reads 0 both when set to 0 and when never set.
         */
        private int status;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getResourceId() {
            return resourceId;
        }

        public int getStatus() {
            return status;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }


}
