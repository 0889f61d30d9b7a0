/*
 * Holds a paged response: an int code, a message string, and a DataDTO holding a rows list plus an
 * int total. Each row is an mccCode, an mccName and a boolean select flag. All three levels
 * implement Serializable, so a whole ScopeBean can pass through Java serialization, provided the
 * runtime class of the rows list is serializable too.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;
import java.util.List;

public class ScopeBean implements Serializable {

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

    public static class DataDTO implements Serializable {
        /**
         * getRows returns this exact list, so changes made through it are shared with every holder
         * of the same DataDTO. It is null until setRows is called.
         */
        private List<RowsDTO> rows;
        /**
         * Independent of rows: nothing keeps total equal to rows.size(), so the two can disagree.
         */
        private int total;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RowsDTO implements Serializable {
            private String mccCode;
            private String mccName;
            /**
             * A primitive boolean, so every row starts unselected (false) until setSelect(true) is
             * called. Toggling changes the row in place, and the change is visible to anything
             * holding the same list.
             */
            private boolean select;

            public String getMccCode() {
                return mccCode;
            }

            public String getMccName() {
                return mccName;
            }

            public boolean isSelect() {
                return select;
            }

            public void setMccCode(String mccCode) {
                this.mccCode = mccCode;
            }

            public void setMccName(String mccName) {
                this.mccName = mccName;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
