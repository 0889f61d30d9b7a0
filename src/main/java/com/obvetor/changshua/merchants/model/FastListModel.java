/*
 * Serializable result whose payload is a list of card entries, each holding a cardNumber,
 * bankName, accountName, idCard, linkPhone and two int values, type and isOneself. The list is
 * stored and returned by reference, so a caller that changes the returned list changes this object
 * too.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;
import java.util.List;

public class FastListModel implements Serializable {
    private int code;
    /**
     * Null until set; an empty list and an absent list are distinct states for callers to check.
     */
    private List<DataDTO> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO implements Serializable {
        /**
         * Both type and isOneself are ints that read 0 when unset, so a real 0 and a missing value
         * look alike.
         */
        private int type;
        private String linkPhone;
        private String idCard;
        private String accountName;
        private String bankName;
        private int isOneself;
        /**
         * Kept as a String, which preserves any leading zeros that a numeric type would drop.
         */
        private String cardNumber;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public int getIsOneself() {
            return isOneself;
        }

        public void setIsOneself(int isOneself) {
            this.isOneself = isOneself;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getLinkPhone() {
            return linkPhone;
        }

        public void setLinkPhone(String linkPhone) {
            this.linkPhone = linkPhone;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
