/*
 * Holds a paged settlement list as an int total and a list of RowsDTO, without the code and
 * message fields the other response classes carry. Each row has a double amount, an int count, a
 * time String, an order id String and an int state. Gson's @SerializedName fixes the JSON key of
 * every field, and both levels implement Serializable.
 */
package com.obvetor.changshua.merchants.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SettleRecordModel implements Serializable {

    /**
     * Each annotation names the same key as its field, so Gson reads the keys it would use by
     * default. What it adds is that renaming a field later leaves the JSON key unchanged.
     */
    @SerializedName("total")
    private int total;
    /**
     * As elsewhere, getRows returns the stored list and not a copy, and total is not tied to its
     * size.
     */
    @SerializedName("rows")
    private List<RowsDTO> rows;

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

    public static class RowsDTO implements Serializable {
        @SerializedName("mergeSettleAmount")
        private double mergeSettleAmount;
        @SerializedName("mergeSettleCount")
        private int mergeSettleCount;
        @SerializedName("mergeSettleTime")
        private String mergeSettleTime;
        @SerializedName("settleOrderId")
        private String settleOrderId;
        @SerializedName("state")
        private int state;

        public double getMergeSettleAmount() {
            return mergeSettleAmount;
        }

        public int getMergeSettleCount() {
            return mergeSettleCount;
        }

        public String getMergeSettleTime() {
            return mergeSettleTime;
        }

        public String getSettleOrderId() {
            return settleOrderId;
        }

        public int getState() {
            return state;
        }

        public void setMergeSettleAmount(double mergeSettleAmount) {
            this.mergeSettleAmount = mergeSettleAmount;
        }

        public void setMergeSettleCount(int mergeSettleCount) {
            this.mergeSettleCount = mergeSettleCount;
        }

        public void setMergeSettleTime(String mergeSettleTime) {
            this.mergeSettleTime = mergeSettleTime;
        }

        public void setSettleOrderId(String settleOrderId) {
            this.settleOrderId = settleOrderId;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
