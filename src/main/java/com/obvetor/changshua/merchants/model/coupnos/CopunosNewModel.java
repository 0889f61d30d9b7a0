/*
 * Pairs a list of nested item rows and an int total with the outer object's own scalar values:
 * amount and threshold strings, time strings, card name and id, and several int codes. The outer
 * object and each item both carry viewType, cardStatus, total and a no-data flag, and these are
 * set independently, so a value on one never reaches the other. Nothing is computed; every getter
 * returns what its setter stored.
 */
package com.obvetor.changshua.merchants.model.coupnos;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without a declared serialVersionUID, so the id comes from the class shape;
 * serializing items also needs the runtime list type and every element to be serializable, which
 * item is.
 */
public class CopunosNewModel implements Serializable {
    /**
     * Null until setItems runs; getItems returns that same list instance, so changes a caller
     * makes to it show up in this object.
     */
    private List<item> items;
    /**
     * An int defaulting to 0; nothing ties it to items.size(), so the two can differ.
     */
    private int total;
    /**
     * Kept as a string, so comparing it with amount needs both parsed first; as text, "10" orders
     * before "9".
     */
    private String deductionThreshold;
    private int typeOfDeduction;
    /**
     * createTime and expireTime are strings in whatever format the setter received; nothing here
     * parses or orders them.
     */
    private String createTime;
    private String expireTime;
    private String amount;
    private String cardName;
    private String cardId;
    private int status;
    private int viewType;
    /**
     * A primitive boolean, false until set; item's flag is spelled noData, so property-name based
     * mapping treats nodata and noData as separate keys.
     */
    private boolean nodata;
    private int sourceType;
    private int cardStatus;
    private String applyType;

    public List<item> getItems() {
        return items;
    }

    public void setItems(List<item> items) {
        this.items = items;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getDeductionThreshold() {
        return deductionThreshold;
    }

    public void setDeductionThreshold(String deductionThreshold) {
        this.deductionThreshold = deductionThreshold;
    }

    public int getTypeOfDeduction() {
        return typeOfDeduction;
    }

    public void setTypeOfDeduction(int typeOfDeduction) {
        this.typeOfDeduction = typeOfDeduction;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean isNodata() {
        return nodata;
    }

    public void setNodata(boolean nodata) {
        this.nodata = nodata;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    /**
     * Static nested and Serializable, so items are written along with the outer object and can
     * also exist without it.
     */
    public static class item implements Serializable {
        /**
         * Integer rather than int, so an unset value stays null; unboxing it, as in int t =
         * getSourceType(), throws NullPointerException.
         */
        private Integer sourceType;
        private String amount;
        private String originalAmount;
        private String remarks;
        private String expireTime;
        private String cardVoucherNo;
        /**
         * Integer like sourceType, so the same null check applies before unboxing.
         */
        private Integer cardType;
        private String id;
        /**
         * viewType, cardStatus and total here are primitives defaulting to 0, separate from the
         * outer fields of the same names.
         */
        private int viewType;
        private int cardStatus;
        private int total;
        private boolean noData;

        public int getCardStatus() {
            return cardStatus;
        }

        public void setCardStatus(int cardStatus) {
            this.cardStatus = cardStatus;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public boolean isNoData() {
            return noData;
        }

        public void setNoData(boolean noData) {
            this.noData = noData;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Integer getCardType() {
            return cardType;
        }

        public void setCardType(Integer cardType) {
            this.cardType = cardType;
        }

        public String getCardVoucherNo() {
            return cardVoucherNo;
        }

        public void setCardVoucherNo(String cardVoucherNo) {
            this.cardVoucherNo = cardVoucherNo;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getOriginalAmount() {
            return originalAmount;
        }

        public void setOriginalAmount(String originalAmount) {
            this.originalAmount = originalAmount;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public Integer getSourceType() {
            return sourceType;
        }

        public void setSourceType(Integer sourceType) {
            this.sourceType = sourceType;
        }
    }
}
