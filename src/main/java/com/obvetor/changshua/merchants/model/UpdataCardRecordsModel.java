/*
 * Holds a response with code and message around a DataDTO that pairs an int total with a list of
 * RowsDTO records. Each record describes a card entry: bank name, business name, card number, int
 * card type, creation time and dmCode. The three levels nest as static classes, so each can be
 * created on its own, and every accessor only stores or returns its value.
 */
package com.obvetor.changshua.merchants.model;

import java.util.List;

public class UpdataCardRecordsModel {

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
         * total is stored separately from rows, and nothing here keeps it equal to rows.size().
         * Code that shows both must not assume they match; for example, total may be 0 while rows
         * is null or empty, or the reverse.
         */
        private int total;
        /**
         * rows is null until set. getRows returns the same list object, so a caller that modifies
         * it changes this instance.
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
         * RowsDTO is nested two levels deep, so outside code refers to it as
         * UpdataCardRecordsModel.DataDTO.RowsDTO.
         */
        public static class RowsDTO {

            private String bankName;
            private String businessName;
            private String cardNumber;
            /**
             * cardType is a primitive int and reads 0 if never set, while cardNumber stays a
             * String so its leading zeros survive.
             */
            private int cardType;
            private String createTime;
            private String dmCode;

            public String getBankName() {
                return bankName;
            }

            public String getBusinessName() {
                return businessName;
            }

            public String getCardNumber() {
                return cardNumber;
            }

            public int getCardType() {
                return cardType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDmCode() {
                return dmCode;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public void setCardNumber(String cardNumber) {
                this.cardNumber = cardNumber;
            }

            public void setCardType(int cardType) {
                this.cardType = cardType;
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
