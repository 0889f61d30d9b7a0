/*
 * Serializable card record of an id, a bankName and a cardNumber, all strings that stay null until
 * set.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

public class GTradingCard implements Serializable {
    /**
     * The id is a String, so comparing two ids needs equals rather than ==.
     */
    private String id;
    private String bankName;
    private String cardNumber;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
