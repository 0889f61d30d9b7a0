/*
 * Carries a reply in ResponseData's code/message/data layout, with data fixed to a nested DataDTO
 * of six strings; every value is set only through setters.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

public class UploadimgDTO implements Serializable {
    /**
     * Null until setData runs; calling getData().getImgUrl() on an unset model throws
     * NullPointerException.
     */
    private DataDTO data;
    private int code;
    private String message;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so it can be created and serialized without an UploadimgDTO instance.
     */
    public static class DataDTO implements Serializable {
        private String imgUrl;
        /**
         * Stored and returned as a string with no parsing, so its format is whatever the setter
         * received.
         */
        private String resourceId;
        private String name;
        private String num;
        /**
         * issueDate and loseDate are plain strings, so their format is kept as given, and a reader
         * parses them before comparing one with the other.
         */
        private String issueDate;
        private String loseDate;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public String getLoseDate() {
            return loseDate;
        }

        public void setLoseDate(String loseDate) {
            this.loseDate = loseDate;
        }
    }
}
