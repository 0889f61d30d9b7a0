/*
 * Holds two wallet balances and a code as plain fields with unchecked accessors. A missing balance
 * reads as 0.0; nothing here adds the two balances together or ties them to dmCode.
 */
package com.obvetor.changshua.merchants.model.wallet;

public class GWalletModel {

    private double activityWalletBalance;
    private double collectionWalletBalance;
    private String dmCode;

    public double getActivityWalletBalance() {
        return activityWalletBalance;
    }

    public void setActivityWalletBalance(double activityWalletBalance) {
        this.activityWalletBalance = activityWalletBalance;
    }

    public double getCollectionWalletBalance() {
        return collectionWalletBalance;
    }

    public void setCollectionWalletBalance(double collectionWalletBalance) {
        this.collectionWalletBalance = collectionWalletBalance;
    }

    public String getDmCode() {
        return dmCode;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }
}
