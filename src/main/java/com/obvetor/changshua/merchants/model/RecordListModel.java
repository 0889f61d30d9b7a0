/*
 * Wraps an int code and a String message around a List of DataDTO rows, each holding an order id,
 * transaction amounts, time, count and two int state fields, all set and read through plain
 * accessors. Both classes implement Serializable, so serializing a model also walks the list and
 * every row in it. That only works if the List implementation held in data is itself serializable.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;
import java.util.List;

public class RecordListModel implements Serializable {

    private int code;
    private String message;
    /**
     * Null until setData runs, so callers must handle a missing list as well as an empty one.
     * getData returns this very List, so adding or removing rows through it changes the model.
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

    public static class DataDTO implements Serializable {

        private String orderId;
        /**
         * outState and payType are ints that read 0 when unset; nothing here restricts them to
         * particular values.
         */
        private int outState;
        private int payType;
        private String transAmount;
        /**
         * Stored per row as given; nothing here sums transAmount across rows or ties the total to
         * transCount.
         */
        private String transAmountTotal;
        private int transCount;
        private String transDetailId;
        private String transTime;

        public String getOrderId() {
            return orderId;
        }

        public int getOutState() {
            return outState;
        }

        public int getPayType() {
            return payType;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public String getTransAmountTotal() {
            return transAmountTotal;
        }

        public int getTransCount() {
            return transCount;
        }

        public String getTransDetailId() {
            return transDetailId;
        }

        public String getTransTime() {
            return transTime;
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

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        public void setTransAmountTotal(String transAmountTotal) {
            this.transAmountTotal = transAmountTotal;
        }

        public void setTransCount(int transCount) {
            this.transCount = transCount;
        }

        public void setTransDetailId(String transDetailId) {
            this.transDetailId = transDetailId;
        }

        public void setTransTime(String transTime) {
            this.transTime = transTime;
        }
    }
}
