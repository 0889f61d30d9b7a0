/*
 * Page of thaw records: a rows list of RowsDTO, each with a thawAmount and a thawTime, plus an int
 * total that is stored apart from the size of the list.
 */
package com.obvetor.changshua.merchants.model.wallet;

import java.io.Serializable;
import java.util.List;

public class GUnFreezeListModel implements Serializable {
    private List<RowsDTO> rows;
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
         * Both fields are strings, so summing the amounts or sorting by time needs parsing first,
         * and nothing here checks their format.
         */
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
