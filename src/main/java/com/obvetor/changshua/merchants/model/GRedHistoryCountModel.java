/*
 * Holds four summary figures: a merchant count, a transaction count, and two amounts stored as
 * doubles.
 */
package com.obvetor.changshua.merchants.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GRedHistoryCountModel {

    /**
     * Each JSONField name repeats its field name, so the fastjson key stays fixed even if the Java
     * field is renamed.
     */
    @JSONField(name = "merNum")
    private int merNum;
    /**
     * Amounts are doubles, so sums can drift: 0.1 + 0.2 gives 0.30000000000000004, which matters
     * when values are added or compared for equality.
     */
    @JSONField(name = "redPacketAmount")
    private double redPacketAmount;
    @JSONField(name = "totalTransAmount")
    private double totalTransAmount;
    @JSONField(name = "totalTransNum")
    private int totalTransNum;

    public int getMerNum() {
        return merNum;
    }

    public double getRedPacketAmount() {
        return redPacketAmount;
    }

    public double getTotalTransAmount() {
        return totalTransAmount;
    }

    public int getTotalTransNum() {
        return totalTransNum;
    }

    public void setMerNum(int merNum) {
        this.merNum = merNum;
    }

    public void setRedPacketAmount(double redPacketAmount) {
        this.redPacketAmount = redPacketAmount;
    }

    public void setTotalTransAmount(double totalTransAmount) {
        this.totalTransAmount = totalTransAmount;
    }

    public void setTotalTransNum(int totalTransNum) {
        this.totalTransNum = totalTransNum;
    }
}
