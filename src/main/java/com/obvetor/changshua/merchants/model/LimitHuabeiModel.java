/*
 * Serializable result whose payload holds three limit values as strings:
 * lahbSingleStrokeAmountLimit, lahbSingleDayAmountLimit and lahbSingleStrokeAmountLimitStr. All
 * three are set independently, and nothing in the class derives one from another.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

public class LimitHuabeiModel implements Serializable {
    /**
     * Primitive int, so it reads 0 when the result was never given a code.
     */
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
        /**
         * Held as a String, so comparing two limits numerically needs parsing; compared as text,
         * "900" sorts after "1000".
         */
        private String lahbSingleStrokeAmountLimit;
        private String lahbSingleDayAmountLimit;
        /**
         * Separate from lahbSingleStrokeAmountLimit; setting one leaves the other unchanged, so
         * the two can differ.
         */
        private String lahbSingleStrokeAmountLimitStr;

        public String getLahbSingleStrokeAmountLimit() {
            return lahbSingleStrokeAmountLimit;
        }

        public void setLahbSingleStrokeAmountLimit(String lahbSingleStrokeAmountLimit) {
            this.lahbSingleStrokeAmountLimit = lahbSingleStrokeAmountLimit;
        }

        public String getLahbSingleDayAmountLimit() {
            return lahbSingleDayAmountLimit;
        }

        public void setLahbSingleDayAmountLimit(String lahbSingleDayAmountLimit) {
            this.lahbSingleDayAmountLimit = lahbSingleDayAmountLimit;
        }

        public String getLahbSingleStrokeAmountLimitStr() {
            return lahbSingleStrokeAmountLimitStr;
        }

        public void setLahbSingleStrokeAmountLimitStr(String lahbSingleStrokeAmountLimitStr) {
            this.lahbSingleStrokeAmountLimitStr = lahbSingleStrokeAmountLimitStr;
        }
    }
}
