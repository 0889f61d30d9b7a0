/*
 * Response model for a list result: an outer code and message wrap a DataDTO that carries a total
 * count and a list of RowsDTO records, each with nine fields. All members are plain getters and
 * setters, and strings stay null and ints stay 0 when unset.
 */
package com.obvetor.changshua.merchants.model;

import java.util.List;

public class CardInfo {

    private int code;
    private String message;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * A separate int, not derived from rows; nothing here keeps total equal to rows.size(), so
         * the two can differ.
         */
        private int total;
        /**
         * Null until setRows is called, so callers must tell a missing list apart from an empty
         * one.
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

        public static class RowsDTO {

            /**
             * isOneself and isOneselfName, like recordType and recordTypeName, are set
             * independently; nothing keeps an int and its name string in agreement.
             */
            private int isOneself;
            private String isOneselfName;
            /**
             * A String, so leading zeros and long digit sequences are kept exactly as received.
             */
            private String cardNumber;
            private String bankName;
            private int recordType;
            private String recordTypeName;
            private String businessName;
            /**
             * Raw String; no parsing or ordering is done here.
             */
            private String createTime;
            private String dmCode;

            /**
             * The int getters return 0 when the field was never set.
             */
            public int getIsOneself() {
                return isOneself;
            }

            public String getIsOneselfName() {
                return isOneselfName;
            }

            public String getCardNumber() {
                return cardNumber;
            }

            public String getBankName() {
                return bankName;
            }

            public int getRecordType() {
                return recordType;
            }

            public String getRecordTypeName() {
                return recordTypeName;
            }

            public String getBusinessName() {
                return businessName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDmCode() {
                return dmCode;
            }

            /**
             * Setters accept any value without range checks.
             */
            public void setIsOneself(int isOneself) {
                this.isOneself = isOneself;
            }

            public void setIsOneselfName(String isOneselfName) {
                this.isOneselfName = isOneselfName;
            }

            public void setCardNumber(String cardNumber) {
                this.cardNumber = cardNumber;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setRecordType(int recordType) {
                this.recordType = recordType;
            }

            public void setRecordTypeName(String recordTypeName) {
                this.recordTypeName = recordTypeName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDmCode(String dmCode) {
                this.dmCode = dmCode;
            }
        }
    }
}
