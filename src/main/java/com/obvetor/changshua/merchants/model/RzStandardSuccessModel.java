/*
 * Carries an integer code, a text message and a small nested record holding merLevel, merNo and
 * merStatus, all through direct getters and setters with no checks or copies. Unset fields keep
 * Java defaults: null for the strings and for data, and 0 for code and merStatus.
 */
package com.obvetor.changshua.merchants.model;

public class RzStandardSuccessModel {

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

    /**
     * A static nested class, so it can be built without an outer instance; refer to it as
     * RzStandardSuccessModel.DataDTO to keep it apart from the other DataDTO classes.
     */
    public static class DataDTO {

        private String merLevel;
        private String merNo;
        private int merStatus;

        public String getMerLevel() {
            return merLevel;
        }

        public String getMerNo() {
            return merNo;
        }

        public int getMerStatus() {
            return merStatus;
        }

        public void setMerLevel(String merLevel) {
            this.merLevel = merLevel;
        }

        public void setMerNo(String merNo) {
            this.merNo = merNo;
        }

        public void setMerStatus(int merStatus) {
            this.merStatus = merStatus;
        }
    }
}
