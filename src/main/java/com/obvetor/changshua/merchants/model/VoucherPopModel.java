/*
 * Holds a response envelope with code and message around a DataDTO of three int counters:
 * notUseNum, sumNum and unclaimedNum. Values are kept exactly as set.
 */
package com.obvetor.changshua.merchants.model;

public class VoucherPopModel {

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

    public static class DataDTO {

        /**
         * The three counters are independent ints, each 0 until set. Nothing here derives sumNum
         * from the other two, checks any relation between them or rejects negative values.
         */
        private int notUseNum;
        private int sumNum;
        private int unclaimedNum;

        public int getNotUseNum() {
            return notUseNum;
        }

        public int getSumNum() {
            return sumNum;
        }

        public int getUnclaimedNum() {
            return unclaimedNum;
        }

        public void setNotUseNum(int notUseNum) {
            this.notUseNum = notUseNum;
        }

        public void setSumNum(int sumNum) {
            this.sumNum = sumNum;
        }

        public void setUnclaimedNum(int unclaimedNum) {
            this.unclaimedNum = unclaimedNum;
        }
    }
}
