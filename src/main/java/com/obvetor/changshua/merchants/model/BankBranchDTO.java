/*
 * Carries a status code, a message and a data object whose rows list holds entries with a code, a
 * name and a select flag. Reaching a row takes two steps, getData then getRows, and either may
 * return null when its setter was never called.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;
import java.util.List;

public class BankBranchDTO implements Serializable {
    private int code;
    private DataDTO data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO implements Serializable {
        private List<RowsDTO> rows;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        /**
         * Each row's code is a String and is separate from the outer int status code, despite the
         * shared name.
         */
        public static class RowsDTO implements Serializable {
            private String code;
            private String name;
            /**
             * Starts false for each row; setting it on one row leaves every other row unchanged,
             * so keeping a single selection is up to the caller.
             */
            private boolean select;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }
    }
}
