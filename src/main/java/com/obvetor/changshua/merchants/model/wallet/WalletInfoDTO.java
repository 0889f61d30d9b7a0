/*
 * Response-shaped holder of a message string, an int code and a DataDTO with the wallet values:
 * two strings for the card issuer and card number, and three doubles for the lower limit, the fee
 * and the withdrawable cash. Every value is read through getData(), which returns null until
 * setData is called.
 */
package com.obvetor.changshua.merchants.model.wallet;

import java.io.Serializable;

public class WalletInfoDTO implements Serializable {
    private String message;
    private int code;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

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

    public static class DataDTO implements Serializable {
        /**
         * The three money fields are doubles, so decimal amounts are held as binary
         * approximations; for example, 0.1 plus 0.2 gives 0.30000000000000004, which matters when
         * withdrawableCash is compared with extractCashLowerLimit. They read 0.0 until set.
         */
        private double extractCashLowerLimit;
        private double extractCashFee;
        private String bankIssuer;
        private String bankCardNo;
        private double withdrawableCash;

        public double getExtractCashLowerLimit() {
            return extractCashLowerLimit;
        }

        public void setExtractCashLowerLimit(double extractCashLowerLimit) {
            this.extractCashLowerLimit = extractCashLowerLimit;
        }

        public double getExtractCashFee() {
            return extractCashFee;
        }

        public void setExtractCashFee(double extractCashFee) {
            this.extractCashFee = extractCashFee;
        }

        public String getBankIssuer() {
            return bankIssuer;
        }

        public void setBankIssuer(String bankIssuer) {
            this.bankIssuer = bankIssuer;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public double getWithdrawableCash() {
            return withdrawableCash;
        }

        public void setWithdrawableCash(double withdrawableCash) {
            this.withdrawableCash = withdrawableCash;
        }
    }
}
