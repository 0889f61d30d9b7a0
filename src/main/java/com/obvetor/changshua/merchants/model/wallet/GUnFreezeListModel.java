package com.obvetor.changshua.merchants.model.wallet;

import java.io.Serializable;

public class GUnFreezeListModel implements Serializable {
    private String rows;
    private int total;

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RowsDTO implements Serializable {
        private String thawAmount;
        private String thawTime;

        public String getThawAmount() {
            return thawAmount;
        }

        public void setThawAmount(String thawAmount) {
            this.thawAmount = thawAmount;
        }

        public String getThawTime() {
            return thawTime;
        }

        public void setThawTime(String thawTime) {
            this.thawTime = thawTime;
        }
    }
}
