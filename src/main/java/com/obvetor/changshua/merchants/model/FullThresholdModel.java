/*
 * Models a response envelope whose single DataDTO carries a threshold amount together with a
 * maximum and a minimum, all as strings.
 */
package com.obvetor.changshua.merchants.model;

public class FullThresholdModel {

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
     * DataDTO is static and the data field is null until setData, so getData() must be checked
     * before reading an amount.
     */
    public static class DataDTO {

        /**
         * The three amounts are independent strings; nothing here parses them or keeps the amount
         * between min and max, so a range check such as 5 <= x <= 100 needs converting all three
         * to numbers first.
         */
        private String fullThresholdAmount;
        private String fullThresholdAmountMax;
        private String fullThresholdAmountMin;

        public String getFullThresholdAmount() {
            return fullThresholdAmount;
        }

        public String getFullThresholdAmountMax() {
            return fullThresholdAmountMax;
        }

        public String getFullThresholdAmountMin() {
            return fullThresholdAmountMin;
        }

        public void setFullThresholdAmount(String fullThresholdAmount) {
            this.fullThresholdAmount = fullThresholdAmount;
        }

        public void setFullThresholdAmountMax(String fullThresholdAmountMax) {
            this.fullThresholdAmountMax = fullThresholdAmountMax;
        }

        public void setFullThresholdAmountMin(String fullThresholdAmountMin) {
            this.fullThresholdAmountMin = fullThresholdAmountMin;
        }
    }
}
