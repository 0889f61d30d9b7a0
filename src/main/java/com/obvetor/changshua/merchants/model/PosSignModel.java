/*
 * Wraps an int code and a String message around one DataDTO whose ten fields, a double amount and
 * nine Strings, are set and read through plain accessors with no checks or conversions. The outer
 * class and its static DataDTO both implement Serializable, so a filled instance can go through
 * Java object serialization as a whole.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

public class PosSignModel implements Serializable {

    /**
     * Reads 0 until setCode runs, the same as an explicit 0.
     */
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

    /**
     * Stores the given reference, not a copy, so later edits to that DataDTO are visible here;
     * null clears it.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A class separate from the other models' DataDTO types despite the shared simple name; refer
     * to it as PosSignModel.DataDTO where more than one is imported.
     */
    public static class DataDTO implements Serializable {

        /**
         * The only non-String field in DataDTO. It reads 0.0 until setAmount runs, so an unset
         * amount and a real zero cannot be told apart.
         */
        private double amount;
        private String bankName;
        private String cardNo;
        /**
         * createTime is plain text, so no date format is parsed or enforced, and ordering by it is
         * only textual unless the caller parses it.
         */
        private String createTime;
        private String posBatchNo;
        private String signDfbb;
        private String sysno;
        private String unionpayMerName;
        private String unionpayMerNo;
        private String unionpayTerminalNo;

        public double getAmount() {
            return amount;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPosBatchNo() {
            return posBatchNo;
        }

        public String getSignDfbb() {
            return signDfbb;
        }

        public String getSysno() {
            return sysno;
        }

        public String getUnionpayMerName() {
            return unionpayMerName;
        }

        public String getUnionpayMerNo() {
            return unionpayMerNo;
        }

        public String getUnionpayTerminalNo() {
            return unionpayTerminalNo;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setPosBatchNo(String posBatchNo) {
            this.posBatchNo = posBatchNo;
        }

        public void setSignDfbb(String signDfbb) {
            this.signDfbb = signDfbb;
        }

        public void setSysno(String sysno) {
            this.sysno = sysno;
        }

        public void setUnionpayMerName(String unionpayMerName) {
            this.unionpayMerName = unionpayMerName;
        }

        public void setUnionpayMerNo(String unionpayMerNo) {
            this.unionpayMerNo = unionpayMerNo;
        }

        public void setUnionpayTerminalNo(String unionpayTerminalNo) {
            this.unionpayTerminalNo = unionpayTerminalNo;
        }
    }
}
