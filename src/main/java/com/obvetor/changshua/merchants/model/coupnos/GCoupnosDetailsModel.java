/*
 * Pairs a single CardVoucherDTO with a ListDTO that wraps a list of RowsDTO entries and an int
 * total. The voucher holds int status, type and source codes plus number, expiry, remarks and two
 * amount strings; each row holds an Integer deductionType and three strings. The two parts are set
 * separately, and nothing links a row to the voucher.
 */
package com.obvetor.changshua.merchants.model.coupnos;

import java.io.Serializable;
import java.util.List;

public class GCoupnosDetailsModel implements Serializable {
    /**
     * Null until setList runs, and its rows list stays null until setRows runs, so a reader checks
     * both levels before iterating.
     */
    private ListDTO list;
    private CardVoucherDTO cardVoucher;

    public ListDTO getList() {
        return list;
    }

    public void setList(ListDTO list) {
        this.list = list;
    }

    public CardVoucherDTO getCardVoucher() {
        return cardVoucher;
    }

    public void setCardVoucher(CardVoucherDTO cardVoucher) {
        this.cardVoucher = cardVoucher;
    }

    /**
     * Its cardStatus, cardType and sourceType are ints that read 0 when unset, whereas
     * GCoupnosModel.RowsDTO declares cardType and sourceType as Integer, which can be null.
     */
    public static class CardVoucherDTO implements Serializable {
        private int cardStatus;
        private String cardVoucherNo;
        private int cardType;
        private String expireTime;
        private String remarks;
        /**
         * amount and originalAmount are strings, so their difference needs both parsed first;
         * "20.00" minus "5.00" gives 15 only after conversion.
         */
        private String amount;
        private String originalAmount;
        private int sourceType;

        public int getCardStatus() {
            return cardStatus;
        }

        public void setCardStatus(int cardStatus) {
            this.cardStatus = cardStatus;
        }

        public String getCardVoucherNo() {
            return cardVoucherNo;
        }

        public void setCardVoucherNo(String cardVoucherNo) {
            this.cardVoucherNo = cardVoucherNo;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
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

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOriginalAmount() {
            return originalAmount;
        }

        public void setOriginalAmount(String originalAmount) {
            this.originalAmount = originalAmount;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }
    }

    public static class ListDTO implements Serializable {
        private List<RowsDTO> rows;
        /**
         * Set independently of rows, so it need not equal rows.size(); it reads 0 until setTotal
         * runs.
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

        /**
         * Nested inside ListDTO, so its full name is GCoupnosDetailsModel.ListDTO.RowsDTO,
         * distinct from GCoupnosModel.RowsDTO despite the same simple name.
         */
        public static class RowsDTO implements Serializable {
            /**
             * Integer, so it is null when unset; unboxing it without a null check throws
             * NullPointerException.
             */
            private Integer deductionType;
            /**
             * changeAmount and amountAfterChange are strings kept exactly as set; nothing here
             * checks that one follows from the other.
             */
            private String changeAmount;
            private String transTime;
            private String amountAfterChange;

            public Integer getDeductionType() {
                return deductionType;
            }

            public void setDeductionType(Integer deductionType) {
                this.deductionType = deductionType;
            }

            public String getChangeAmount() {
                return changeAmount;
            }

            public void setChangeAmount(String changeAmount) {
                this.changeAmount = changeAmount;
            }

            public String getTransTime() {
                return transTime;
            }

            public void setTransTime(String transTime) {
                this.transTime = transTime;
            }

            public String getAmountAfterChange() {
                return amountAfterChange;
            }

            public void setAmountAfterChange(String amountAfterChange) {
                this.amountAfterChange = amountAfterChange;
            }
        }
    }
}
