/*
 * Holds two wallet balances as doubles plus a dmCode string, with plain getters and setters and no
 * logic.
 */
package com.obvetor.changshua.merchants.model.mine;

public class GBalance{

    /**
     * Both balances are doubles, so sums of them carry binary floating-point rounding; each reads
     * as 0.0 when never set.
     */
    private double collectionWalletBalance;
    private double activityWalletBalance;
    private String dmCode;

    public double getActivityWalletBalance() {
        return activityWalletBalance;
    }

    public double getCollectionWalletBalance() {
        return collectionWalletBalance;
    }

    public String getDmCode() {
        return dmCode;
    }

    public void setActivityWalletBalance(double activityWalletBalance) {
        this.activityWalletBalance = activityWalletBalance;
    }

    public void setCollectionWalletBalance(double collectionWalletBalance) {
        this.collectionWalletBalance = collectionWalletBalance;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }
}
