/*
 * Holds a response envelope of code, message and one data object with three text fields, all
 * stored as set, with no logic and no JSON key annotations.
 */
package com.obvetor.changshua.merchants.model;

public class TinyRModel {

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
         * A String rather than a boolean, so callers compare its text. The accessors getIsRepeat
         * and setIsRepeat give the bean property isRepeat, keeping the is prefix.
         */
        private String isRepeat;
        private String mapId;
        /**
         * Kept as text, so leading zeros and long digit runs survive unchanged.
         */
        private String orderNo;

        public String getIsRepeat() {
            return isRepeat;
        }

        public String getMapId() {
            return mapId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setIsRepeat(String isRepeat) {
            this.isRepeat = isRepeat;
        }

        public void setMapId(String mapId) {
            this.mapId = mapId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
