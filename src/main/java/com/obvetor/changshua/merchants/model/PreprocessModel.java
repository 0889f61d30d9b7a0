/*
 * Holds an int code, a String message and a DataDTO of nine fields, eight Strings and the int
 * merchantType, each set and read through plain accessors that store and return values unchanged.
 * Unlike the neighbouring models, neither this class nor its DataDTO implements Serializable.
 * Passing an instance to ObjectOutputStream.writeObject therefore throws NotSerializableException.
 */
package com.obvetor.changshua.merchants.model;

public class PreprocessModel {

    /**
     * Reads 0 until setCode runs; a stored 0 looks the same as no code at all.
     */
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

    /**
     * Stores the given reference, not a copy; null clears the payload, and getData then returns
     * null.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static, so it is created on its own without a PreprocessModel; it shares only its simple
     * name with the other models' DataDTO types.
     */
    public static class DataDTO {

        private String accountNum;
        private String bankPhone;
        private String businessName;
        private String businessPhone;
        private String commissary;
        /**
         * Reads 0 until set, while the String fields beside it default to null instead.
         */
        private int merchantType;
        private String screenNum;
        /**
         * settleCardPhotoId and settleCardPhotoUrl are stored separately, so changing one leaves
         * the other as it was.
         */
        private String settleCardPhotoId;
        private String settleCardPhotoUrl;

        public String getAccountNum() {
            return accountNum;
        }

        public String getBankPhone() {
            return bankPhone;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getBusinessPhone() {
            return businessPhone;
        }

        public String getCommissary() {
            return commissary;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public String getScreenNum() {
            return screenNum;
        }

        public String getSettleCardPhotoId() {
            return settleCardPhotoId;
        }

        public String getSettleCardPhotoUrl() {
            return settleCardPhotoUrl;
        }

        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public void setBankPhone(String bankPhone) {
            this.bankPhone = bankPhone;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setBusinessPhone(String businessPhone) {
            this.businessPhone = businessPhone;
        }

        public void setCommissary(String commissary) {
            this.commissary = commissary;
        }

        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public void setScreenNum(String screenNum) {
            this.screenNum = screenNum;
        }

        public void setSettleCardPhotoId(String settleCardPhotoId) {
            this.settleCardPhotoId = settleCardPhotoId;
        }

        public void setSettleCardPhotoUrl(String settleCardPhotoUrl) {
            this.settleCardPhotoUrl = settleCardPhotoUrl;
        }
    }
}
