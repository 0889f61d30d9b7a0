/*
 * Response model carrying an int code, a message and a list of activity entries. Each entry holds
 * a name, an int type, an int status and an image URL string, and every field is a plain getter
 * and setter pair with no checks.
 */
package com.obvetor.changshua.merchants.model;

import java.util.List;

public class ActivityMeModel {

    private int code;
    private String message;
    /**
     * Stays null until setData runs, so callers must tell a missing list apart from an empty one.
     */
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Type and status are stored as raw ints and default to 0 when absent; their values are not
     * interpreted here.
     */
    public static class DataDTO {

        private String activityName;
        private int activityType;
        private int activityStatus;
        private String imageUrl;

        public String getActivityName() {
            return activityName;
        }

        public int getActivityType() {
            return activityType;
        }

        public int getActivityStatus() {
            return activityStatus;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public void setActivityStatus(int activityStatus) {
            this.activityStatus = activityStatus;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
