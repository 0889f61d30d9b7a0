/*
 * Holds one page of wallet change records: a total count plus a list of RowsDTO rows, each a
 * single balance change with its amount, status, time and type. The outer class only stores these
 * two values, and nothing here keeps total equal to rows.size(), so total can count records beyond
 * those on this page.
 */
package com.obvetor.changshua.merchants.model.wallet;

import java.util.List;

public class GWalletDetailsListModel {

    private int total;
    /**
     * Null until set; getRows returns this same list rather than a copy, so changes made through
     * it alter this object.
     */
    private List<RowsDTO> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    /**
     * Static, so rows can be created without an enclosing GWalletDetailsListModel, which lets a
     * JSON library build each element of rows on its own.
     */
    public static class RowsDTO {

        /**
         * changeAfterAmount and changeAmount are stored separately; no code here derives one from
         * the other or checks that they agree.
         */
        private double changeAfterAmount;
        private double changeAmount;
        private int changeStatus;
        private String changeTime;
        /**
         * The numeric changeType and its text changeTypeName are set independently, so nothing
         * here keeps them matched.
         */
        private int changeType;
        private String changeTypeName;
        private String remark;

        public double getChangeAfterAmount() {
            return changeAfterAmount;
        }

        public void setChangeAfterAmount(double changeAfterAmount) {
            this.changeAfterAmount = changeAfterAmount;
        }

        public double getChangeAmount() {
            return changeAmount;
        }

        public void setChangeAmount(double changeAmount) {
            this.changeAmount = changeAmount;
        }

        public int getChangeStatus() {
            return changeStatus;
        }

        public void setChangeStatus(int changeStatus) {
            this.changeStatus = changeStatus;
        }

        public String getChangeTime() {
            return changeTime;
        }

        public void setChangeTime(String changeTime) {
            this.changeTime = changeTime;
        }

        public int getChangeType() {
            return changeType;
        }

        public void setChangeType(int changeType) {
            this.changeType = changeType;
        }

        public String getChangeTypeName() {
            return changeTypeName;
        }

        public void setChangeTypeName(String changeTypeName) {
            this.changeTypeName = changeTypeName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
