/*
 * Holds a paged list response: an int code, a message string, and a DataDTO whose rows list
 * carries bank card change records with their audit results, next to an int total. Each row keeps
 * both the current bankCardNo and bankName and the oldBankCardNo and oldBankName, so one row shows
 * the values before and after the change. Setters store arguments as given, and getters hand back
 * the same references without any validation.
 */
package com.obvetor.changshua.merchants.model;

import java.util.List;

public class ScanCodeSettleCardRecordsModel {

    private int code;
    /**
     * Null until setData is called, so reading rows through getData() needs a null check first.
     */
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
         * getRows returns the stored list itself, so adding or removing elements through it
         * changes this object. It stays null, not empty, until setRows is called.
         */
        private List<RowsDTO> rows;
        /**
         * Kept apart from rows, and nothing here makes total equal rows.size(). A page of 10 rows
         * can sit beside a total of 57, so loops over the page should use rows.size().
         */
        private int total;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RowsDTO {
            private String auditMsg;
            /**
             * auditStatus and auditStatusName are stored side by side with no link between them,
             * so updating one leaves the other as it was.
             */
            private int auditStatus;
            private String auditStatusName;
            private String auditTime;
            /**
             * Card numbers kept as Strings preserve leading zeros and digit counts that a numeric
             * type would lose or overflow.
             */
            private String bankCardNo;
            private String bankName;
            private String channelDmCode;
            private String commissary;
            private String createTime;
            private String dmCode;
            private String merchantName;
            /**
             * The old card values are plain Strings like the current ones and read null for any
             * row where they were never set.
             */
            private String oldBankCardNo;
            private String oldBankName;

            public String getAuditMsg() {
                return auditMsg;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public String getAuditStatusName() {
                return auditStatusName;
            }

            public String getAuditTime() {
                return auditTime;
            }

            public String getBankCardNo() {
                return bankCardNo;
            }

            public String getBankName() {
                return bankName;
            }

            public String getChannelDmCode() {
                return channelDmCode;
            }

            public String getCommissary() {
                return commissary;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDmCode() {
                return dmCode;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getOldBankCardNo() {
                return oldBankCardNo;
            }

            public String getOldBankName() {
                return oldBankName;
            }

            public void setAuditMsg(String auditMsg) {
                this.auditMsg = auditMsg;
            }

            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
            }

            public void setAuditStatusName(String auditStatusName) {
                this.auditStatusName = auditStatusName;
            }

            public void setAuditTime(String auditTime) {
                this.auditTime = auditTime;
            }

            public void setBankCardNo(String bankCardNo) {
                this.bankCardNo = bankCardNo;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setChannelDmCode(String channelDmCode) {
                this.channelDmCode = channelDmCode;
            }

            public void setCommissary(String commissary) {
                this.commissary = commissary;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDmCode(String dmCode) {
                this.dmCode = dmCode;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public void setOldBankCardNo(String oldBankCardNo) {
                this.oldBankCardNo = oldBankCardNo;
            }

            public void setOldBankName(String oldBankName) {
                this.oldBankName = oldBankName;
            }
        }
    }
}
