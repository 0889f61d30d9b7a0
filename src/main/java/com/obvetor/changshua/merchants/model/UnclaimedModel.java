/*
 * Holds a response envelope whose data carries a total and a list of row records, each with
 * identifiers, amount strings, deadline text, int status values and a list of integers. The outer
 * class and both nested classes implement Serializable, so a whole instance can be written with
 * Java serialization, provided the lists placed in it are serializable too. No logic runs here,
 * and values stay exactly as set.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes it, and copies serialized earlier will then fail to read back.
 */
public class UnclaimedModel implements Serializable {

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
     * Declared Serializable on its own because a static nested class does not get that from its
     * enclosing class. Without it, writing an UnclaimedModel whose data is non-null would throw
     * NotSerializableException.
     */
    public static class DataDTO implements Serializable {

        /**
         * Stored separately from rows, so nothing here keeps it equal to rows.size(). For example,
         * total can be set to 25 while rows holds 10 entries.
         */
        private int total;
        /**
         * Null until set. The list object itself must be serializable, as ArrayList is, for Java
         * serialization of the model to succeed.
         */
        private List<RowsDTO> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsDTO> getRows() {
            return rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        /**
         * Serializable for the same reason as DataDTO. Every field is a String, an int or a
         * List<Integer>.
         */
        public static class RowsDTO implements Serializable {

            private String deadlineTime;
            private String id;
            /**
             * payTypes and payList are independent fields. Setting one does not update the other.
             */
            private String payTypes;
            /**
             * An int, so a missing value and an explicit 0 both read as 0.
             */
            private int receiveStatus;
            private String transDetailId;
            private String transOrderId;
            /**
             * voucherAmount and voucherTransAmount are strings, so they keep their exact textual
             * form, and any arithmetic needs parsing first.
             */
            private String voucherAmount;
            private String voucherId;
            private String voucherTemplateName;
            private String voucherTransAmount;
            private int voucherType;
            private List<Integer> payList;

            public String getDeadlineTime() {
                return deadlineTime;
            }

            public String getId() {
                return id;
            }

            public String getPayTypes() {
                return payTypes;
            }

            public int getReceiveStatus() {
                return receiveStatus;
            }

            public String getTransDetailId() {
                return transDetailId;
            }

            public String getTransOrderId() {
                return transOrderId;
            }

            public String getVoucherAmount() {
                return voucherAmount;
            }

            public String getVoucherId() {
                return voucherId;
            }

            public String getVoucherTemplateName() {
                return voucherTemplateName;
            }

            public String getVoucherTransAmount() {
                return voucherTransAmount;
            }

            public int getVoucherType() {
                return voucherType;
            }

            public List<Integer> getPayList() {
                return payList;
            }

            public void setDeadlineTime(String deadlineTime) {
                this.deadlineTime = deadlineTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPayList(List<Integer> payList) {
                this.payList = payList;
            }

            public void setPayTypes(String payTypes) {
                this.payTypes = payTypes;
            }

            public void setReceiveStatus(int receiveStatus) {
                this.receiveStatus = receiveStatus;
            }

            public void setTransDetailId(String transDetailId) {
                this.transDetailId = transDetailId;
            }

            public void setTransOrderId(String transOrderId) {
                this.transOrderId = transOrderId;
            }

            public void setVoucherAmount(String voucherAmount) {
                this.voucherAmount = voucherAmount;
            }

            public void setVoucherId(String voucherId) {
                this.voucherId = voucherId;
            }

            public void setVoucherTemplateName(String voucherTemplateName) {
                this.voucherTemplateName = voucherTemplateName;
            }

            public void setVoucherTransAmount(String voucherTransAmount) {
                this.voucherTransAmount = voucherTransAmount;
            }

            public void setVoucherType(int voucherType) {
                this.voucherType = voucherType;
            }
        }
    }
}
