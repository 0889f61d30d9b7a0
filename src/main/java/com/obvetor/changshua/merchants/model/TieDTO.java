/*
 * Holds a response of an int code, a message string and a DataDTO of ten int values: num plus
 * three groups (unprefixed, one-prefixed and two-prefixed), each with a Date, a Month and a Stroke
 * value. Setters store values unchecked and getters return them, so no relation between the
 * groups, such as one not exceeding another, is kept or checked here.
 */
package com.obvetor.changshua.merchants.model;

public class TieDTO {

    private int code;
    /**
     * Null until setData is called, so reading any of the limits through getData() needs a null
     * check first.
     */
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

    public static class DataDTO {
        /**
         * Every value here is a primitive int: unset ones read 0, so a zero can mean either that a
         * zero was sent or that nothing was, and no value can exceed 2147483647.
         */
        private int num;
        /**
         * The three groups share the Date, Month and Stroke suffixes, and nothing iterates over
         * them, so adding a group means adding a field, a getter and a setter for each suffix.
         */
        private int oneSingleDate;
        private int oneSingleMonth;
        private int oneSingleStroke;
        private int singleDate;
        private int singleMonth;
        private int singleStroke;
        private int twoSingleDate;
        private int twoSingleMonth;
        private int twoSingleStroke;

        public int getNum() {
            return num;
        }

        public int getOneSingleDate() {
            return oneSingleDate;
        }

        public int getOneSingleMonth() {
            return oneSingleMonth;
        }

        public int getOneSingleStroke() {
            return oneSingleStroke;
        }

        public int getSingleDate() {
            return singleDate;
        }

        public int getSingleMonth() {
            return singleMonth;
        }

        public int getSingleStroke() {
            return singleStroke;
        }

        public int getTwoSingleDate() {
            return twoSingleDate;
        }

        public int getTwoSingleMonth() {
            return twoSingleMonth;
        }

        public int getTwoSingleStroke() {
            return twoSingleStroke;
        }

        /**
         * Each setter overwrites its single field only, so updating one group leaves the other
         * groups and num exactly as they were.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public void setOneSingleDate(int oneSingleDate) {
            this.oneSingleDate = oneSingleDate;
        }

        public void setOneSingleMonth(int oneSingleMonth) {
            this.oneSingleMonth = oneSingleMonth;
        }

        public void setOneSingleStroke(int oneSingleStroke) {
            this.oneSingleStroke = oneSingleStroke;
        }

        public void setSingleDate(int singleDate) {
            this.singleDate = singleDate;
        }

        public void setSingleMonth(int singleMonth) {
            this.singleMonth = singleMonth;
        }

        public void setSingleStroke(int singleStroke) {
            this.singleStroke = singleStroke;
        }

        public void setTwoSingleDate(int twoSingleDate) {
            this.twoSingleDate = twoSingleDate;
        }

        public void setTwoSingleMonth(int twoSingleMonth) {
            this.twoSingleMonth = twoSingleMonth;
        }

        public void setTwoSingleStroke(int twoSingleStroke) {
            this.twoSingleStroke = twoSingleStroke;
        }
    }
}
