/*
 * Holds a list of rows and a separate total count, with no status code or message. Each row has a
 * serial number, merNo, an int extractState, a failMsg, a creation time and an amount.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;
import java.util.List;

public class CollectionModel implements Serializable {
    private List<RowsDTO> rows;
    /**
     * Independent of rows, so total need not equal rows.size(); it reads 0 when never set.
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
        private String serialNo;
        private String merNo;
        /**
         * A primitive int with a default of 0, so an unset state reads the same as a state of 0;
         * nothing here ties it to failMsg.
         */
        private int extractState;
        private String failMsg;
        private String createTime;
        /**
         * Kept as text, like the amount in CollectionDetailsModel, so no rounding or overflow
         * happens here.
         */
        private String amount;

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getMerNo() {
            return merNo;
        }

        public void setMerNo(String merNo) {
            this.merNo = merNo;
        }

        public int getExtractState() {
            return extractState;
        }

        public void setExtractState(int extractState) {
            this.extractState = extractState;
        }

        public String getFailMsg() {
            return failMsg;
        }

        public void setFailMsg(String failMsg) {
            this.failMsg = failMsg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
