/*
 * Holds a response envelope whose data object has two text fields and one int, stored as set with
 * no logic.
 */
package com.obvetor.changshua.merchants.model;

public class TransInsuranceModel {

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
         * editStatus is text while swInsure is an int, so the two are read and compared
         * differently. swInsure is 0 until set.
         */
        private String editStatus;
        /**
         * Returned exactly as stored. Nothing here checks or resolves it.
         */
        private String safeguardserPath;
        private int swInsure;

        public String getEditStatus() {
            return editStatus;
        }

        public String getSafeguardserPath() {
            return safeguardserPath;
        }

        public int getSwInsure() {
            return swInsure;
        }

        public void setEditStatus(String editStatus) {
            this.editStatus = editStatus;
        }

        public void setSafeguardserPath(String safeguardserPath) {
            this.safeguardserPath = safeguardserPath;
        }

        public void setSwInsure(int swInsure) {
            this.swInsure = swInsure;
        }


    }


}
