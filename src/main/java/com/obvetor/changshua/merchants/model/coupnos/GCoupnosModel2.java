/*
 * Wraps an int total and a list of RowsDTO entries, each made of two int codes and seven strings
 * covering names, ids, amounts and dates.
 */
package com.obvetor.changshua.merchants.model.coupnos;

import java.io.Serializable;
import java.util.List;

public class GCoupnosModel2 implements Serializable {
    private int total;
    /**
     * Null until setRows runs; the getter returns the stored list itself, not a copy.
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
     * Unlike the row classes in GCoupnosModel and GCoupnosDetailsModel, its only non-string
     * fields, deductionType and status, are primitive ints, so they read 0 when absent rather than
     * null.
     */
    public static class RowsDTO implements Serializable {
        /**
         * deductionThreshold and amount are strings; compared as text, "9" ranks above "10", so
         * parse both before comparing.
         */
        private String deductionThreshold;
        private String applyType;
        private int deductionType;
        /**
         * effectiveDate and expirationPeriod are strings stored as received; nothing here parses
         * or checks them.
         */
        private String expirationPeriod;
        private String effectiveDate;
        private String amount;
        private String couponName;
        private String couponId;
        private int status;

        public String getDeductionThreshold() {
            return deductionThreshold;
        }

        public void setDeductionThreshold(String deductionThreshold) {
            this.deductionThreshold = deductionThreshold;
        }

        public String getApplyType() {
            return applyType;
        }

        public void setApplyType(String applyType) {
            this.applyType = applyType;
        }

        public int getDeductionType() {
            return deductionType;
        }

        public void setDeductionType(int deductionType) {
            this.deductionType = deductionType;
        }

        public String getExpirationPeriod() {
            return expirationPeriod;
        }

        public void setExpirationPeriod(String expirationPeriod) {
            this.expirationPeriod = expirationPeriod;
        }

        public String getEffectiveDate() {
            return effectiveDate;
        }

        public void setEffectiveDate(String effectiveDate) {
            this.effectiveDate = effectiveDate;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
