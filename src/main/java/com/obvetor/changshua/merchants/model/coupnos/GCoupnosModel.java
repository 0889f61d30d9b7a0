/*
 * Wraps a list of RowsDTO entries and an int total; each row mixes Integer codes, one int status
 * and several strings, all filled only through setters.
 */
package com.obvetor.changshua.merchants.model.coupnos;

import java.io.Serializable;
import java.util.List;

public class GCoupnosModel implements Serializable {
    /**
     * Null until setRows runs; getRows returns the same list, so edits by a caller change this
     * object's rows.
     */
    private List<RowsDTO> rows;
    /**
     * Not derived from rows; it holds whatever setTotal stored, 0 by default.
     */
    private int total;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RowsDTO implements Serializable {
        /**
         * cardType and sourceType are Integer and may be null, while cardStatus is an int that
         * reads 0 when unset, so only the first two need a null check before unboxing.
         */
        private Integer cardType;
        private String cardVoucherNo;
        /**
         * Both amounts are strings, so numeric comparison needs parsing; as text, "100" sorts
         * before "20".
         */
        private String amount;
        private String expireTime;
        private String remarks;
        private String originalAmount;
        private Integer sourceType;
        private String id;
        private int cardStatus;

        public Integer getCardType() {
            return cardType;
        }

        public void setCardType(Integer cardType) {
            this.cardType = cardType;
        }

        public String getCardVoucherNo() {
            return cardVoucherNo;
        }

        public void setCardVoucherNo(String cardVoucherNo) {
            this.cardVoucherNo = cardVoucherNo;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getOriginalAmount() {
            return originalAmount;
        }

        public void setOriginalAmount(String originalAmount) {
            this.originalAmount = originalAmount;
        }

        public Integer getSourceType() {
            return sourceType;
        }

        public void setSourceType(Integer sourceType) {
            this.sourceType = sourceType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getCardStatus() {
            return cardStatus;
        }

        public void setCardStatus(int cardStatus) {
            this.cardStatus = cardStatus;
        }
    }
}
