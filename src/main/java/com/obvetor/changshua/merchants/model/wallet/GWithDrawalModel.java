/*
 * Page of withdrawal records: a rows list of RowsDTO and an Integer total. Each row holds an
 * Integer status and, as strings, bankInfo, amount, createTime, orderNo and withdrawalFee.
 */
package com.obvetor.changshua.merchants.model.wallet;

import java.io.Serializable;
import java.util.List;

public class GWithDrawalModel implements Serializable {
    private List<RowsDTO> rows;
    /**
     * Boxed, so unlike an int it stays null when never set; assigning getTotal() to an int in that
     * case throws a NullPointerException on unboxing.
     */
    private Integer total;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static class RowsDTO implements Serializable {
        /**
         * Boxed like total, with the same null case; compare values with equals or after a null
         * check, because == on two Integers compares references outside the small cached range.
         */
        private Integer status;
        private String bankInfo;
        /**
         * Amounts and fees are strings, so arithmetic such as amount minus withdrawalFee needs
         * them parsed into numbers first.
         */
        private String amount;
        private String createTime;
        private String orderNo;
        private String withdrawalFee;

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getBankInfo() {
            return bankInfo;
        }

        public void setBankInfo(String bankInfo) {
            this.bankInfo = bankInfo;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getWithdrawalFee() {
            return withdrawalFee;
        }

        public void setWithdrawalFee(String withdrawalFee) {
            this.withdrawalFee = withdrawalFee;
        }
    }
}
