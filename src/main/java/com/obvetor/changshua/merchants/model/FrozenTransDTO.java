/*
 * Models a response envelope whose data is a list of transaction entries, each with ids, a state
 * code, a pay type code, a sysno, an amount and a time. Amounts and times stay strings, so summing
 * or sorting them needs parsing by the caller.
 */
package com.obvetor.changshua.merchants.model;

import java.util.List;

public class FrozenTransDTO {

    private int code;
    private String message;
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

    public static class DataDTO {

        private String detailId;
        private String orderId;
        /**
         * outState and payType are int codes that read 0 when unset.
         */
        private int outState;
        private int payType;
        private String sysno;
        /**
         * transAmount is a String: a value such as "12.50" must be parsed before arithmetic, and
         * comparing amounts as strings puts "9.00" after "12.50".
         */
        private String transAmount;
        private String transTime;

        public String getDetailId() {
            return detailId;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getOutState() {
            return outState;
        }

        public int getPayType() {
            return payType;
        }

        public String getSysno() {
            return sysno;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public String getTransTime() {
            return transTime;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOutState(int outState) {
            this.outState = outState;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setSysno(String sysno) {
            this.sysno = sysno;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        public void setTransTime(String transTime) {
            this.transTime = transTime;
        }
    }
}
