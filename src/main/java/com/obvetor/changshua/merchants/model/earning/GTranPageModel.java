/*
 * Models a paged transaction-list response. It is an envelope holding an integer code, a message
 * and a DataDTO. DataDTO in turn holds a total, a sumAmount and the list of RowsDTO entries for
 * the page. Each RowsDTO carries a subset of the GTranDetailsModel fields: identifiers, time,
 * amount and integer codes. None of these three classes implements Serializable, unlike
 * GTranDetailsModel.
 */
package com.obvetor.changshua.merchants.model.earning;

import java.util.List;

public class GTranPageModel {
    /**
     * code and message are stored without any check here, so a caller must test code itself before
     * reading data, which is null when never set.
     */
    private int code;
    private DataDTO data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Holds the page payload; its three fields are independent, and none of its methods derives
     * one field from another.
     */
    public static class DataDTO {

        /**
         * total is stored apart from rows, and nothing here ties it to rows.size().
         */
        private int total;
        /**
         * sumAmount is a String, so any totalling or number formatting is left to the caller.
         */
        private String sumAmount;
        /**
         * rows stays null until setRows is called, so a caller must handle both a null list and an
         * empty one.
         */
        private List<RowsDTO> rows;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public String getSumAmount() {
            return sumAmount;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public void setSumAmount(String sumAmount) {
            this.sumAmount = sumAmount;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One entry of the page, holding only the summary fields shared with GTranDetailsModel; it
         * has no signBill or additionFee.
         */
        public static class RowsDTO {

            /**
             * Fields declared together on one line are still independent; each int code reads as 0
             * when never set.
             */
            private int transStatus,transCategory,cardType;
            private int outState,payType,settlementCycle;
            private String transTime,orderId,detailId;
            private String transAmount;

            public int getCardType() {
                return cardType;
            }

            public String getDetailId() {
                return detailId;
            }

            public String getOrderId() {
                return orderId;
            }

            public int getOutState() {
                return outState;
            }

            public int getPayType() {
                return payType;
            }

            public int getSettlementCycle() {
                return settlementCycle;
            }

            public String getTransAmount() {
                return transAmount;
            }

            public int getTransCategory() {
                return transCategory;
            }

            public int getTransStatus() {
                return transStatus;
            }

            public String getTransTime() {
                return transTime;
            }

            public void setCardType(int cardType) {
                this.cardType = cardType;
            }

            public void setDetailId(String detailId) {
                this.detailId = detailId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setOutState(int outState) {
                this.outState = outState;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public void setSettlementCycle(int settlementCycle) {
                this.settlementCycle = settlementCycle;
            }

            public void setTransAmount(String transAmount) {
                this.transAmount = transAmount;
            }

            public void setTransCategory(int transCategory) {
                this.transCategory = transCategory;
            }

            public void setTransStatus(int transStatus) {
                this.transStatus = transStatus;
            }

            public void setTransTime(String transTime) {
                this.transTime = transTime;
            }
        }
    }
}
