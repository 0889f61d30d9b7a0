/*
 * Holds a list of rows and a separate total count, with no status code or message. Each row
 * carries an int operType, a detail id, a serial number, an amount and a time.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;
import java.util.List;

public class CollectionDetailsModel implements Serializable {
    private List<RowsDTO> rows;
    /**
     * A separate int from rows, so it can differ from rows.size(); for example, a total of 25 can
     * sit beside only 10 rows. It is 0 until set.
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
        private int operType;
        private String transDetailId;
        private String serialNo;
        /**
         * The amount is a String, so no arithmetic or rounding happens here; a caller summing
         * amounts must parse each one.
         */
        private String amount;
        private String transTime;

        public int getOperType() {
            return operType;
        }

        public void setOperType(int operType) {
            this.operType = operType;
        }

        public String getTransDetailId() {
            return transDetailId;
        }

        public void setTransDetailId(String transDetailId) {
            this.transDetailId = transDetailId;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTransTime() {
            return transTime;
        }

        public void setTransTime(String transTime) {
            this.transTime = transTime;
        }
    }
}
