/*
 * Serializable holder pairing a dmCode with a collectionWalletBalance; both are plain strings that
 * stay null until their setters run.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

public class CollectionWalletModel implements Serializable {
    private String dmCode;
    /**
     * The balance is kept as text, so any arithmetic on it needs parsing first.
     */
    private String collectionWalletBalance;

    public String getDmCode() {
        return dmCode;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public String getCollectionWalletBalance() {
        return collectionWalletBalance;
    }

    public void setCollectionWalletBalance(String collectionWalletBalance) {
        this.collectionWalletBalance = collectionWalletBalance;
    }
}
