/*
 * Serializable result with a code, a message and a payload of four strings: openStatus, status,
 * alipayAccNo and failReason. The nested payload class implements Serializable too, so the whole
 * result can be written with Java serialization.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

public class HuabeiModel implements Serializable {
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

    public static class DataDTO implements Serializable {
        /**
         * openStatus and status are separate fields; nothing here keeps them consistent with each
         * other, and both stay null until set.
         */
        private String openStatus;
        private String status;
        private String alipayAccNo;
        /**
         * Null unless set, so code that shows it has to handle the absent case.
         */
        private String failReason;

        public String getOpenStatus() {
            return openStatus;
        }

        public void setOpenStatus(String openStatus) {
            this.openStatus = openStatus;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAlipayAccNo() {
            return alipayAccNo;
        }

        public void setAlipayAccNo(String alipayAccNo) {
            this.alipayAccNo = alipayAccNo;
        }

        public String getFailReason() {
            return failReason;
        }

        public void setFailReason(String failReason) {
            this.failReason = failReason;
        }
    }
}
