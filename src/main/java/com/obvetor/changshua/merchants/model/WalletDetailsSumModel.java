/*
 * Carries a reply in ResponseData's code/message/data layout, with data fixed to a nested DataDTO
 * of two strings.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

public class WalletDetailsSumModel implements Serializable {
    private int code;
    /**
     * Null until setData runs, so a caller checks it before reading either string.
     */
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
         * Both values are strings, so numeric use needs parsing first; each is returned exactly as
         * stored.
         */
        private String accountSummarizing;
        private String billSummarizing;

        public String getAccountSummarizing() {
            return accountSummarizing;
        }

        public void setAccountSummarizing(String accountSummarizing) {
            this.accountSummarizing = accountSummarizing;
        }

        public String getBillSummarizing() {
            return billSummarizing;
        }

        public void setBillSummarizing(String billSummarizing) {
            this.billSummarizing = billSummarizing;
        }
    }
}
