/*
 * Carries the full detail of one transaction as a serializable bean with no logic beyond getters
 * and setters. Top-level fields describe the transaction itself. Two nested DTOs group related
 * values: AdditionFeeDTO holds fee amounts and SignBillDTO holds the fields of a signed bill. Both
 * nested classes also implement Serializable, so an instance can be written whole through Java
 * serialization. GTranPageModel.DataDTO.RowsDTO carries a subset of these same top-level fields.
 */
package com.obvetor.changshua.merchants.model.earning;

import java.io.Serializable;

public class GTranDetailsModel implements Serializable {

    /**
     * transStatus, outState, transCategory, cardType, payType and settlementCycle are integer
     * codes whose meanings are not defined here; the bean stores whatever value it is given, and
     * each defaults to 0 when never set.
     */
    private int transStatus;
    private String detailId;
    private int outState;
    private int transCategory;
    private String transTime;
    private String orderId;
    private String cardNo;
    private int cardType;
    private int payType;
    /**
     * transAmount is a String, as is discountAmount below, so the bean keeps the amount text
     * exactly as received and any parsing into a number happens at the caller; a null or empty
     * value is stored as-is.
     */
    private String transAmount;
    private int settlementCycle;
    private String auditId;
    /**
     * transSettleType is a String here but an int in EarningModel, so moving a value between the
     * two classes needs an explicit conversion.
     */
    private String transSettleType;
    private String discountAmount;
    /**
     * couponAmount is an int, unlike the String amounts beside it, so it holds whole numbers only
     * and reads as 0 when never set.
     */
    private int couponAmount;
    /**
     * additionFee and signBill stay null until their setters are called, so a caller reading their
     * inner fields must check for null first.
     */
    private AdditionFeeDTO additionFee;
    private SignBillDTO signBill;
    private String failMsg;
    /**
     * sysno and orderId also appear inside SignBillDTO as separate fields; nothing here keeps the
     * outer and inner copies equal.
     */
    private String sysno;

    public AdditionFeeDTO getAdditionFee() {
        return additionFee;
    }

    public String getAuditId() {
        return auditId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getCardType() {
        return cardType;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOutState() {
        return outState;
    }

    public int getPayType() {
        return payType;
    }

    public int getSettlementCycle() {
        return settlementCycle;
    }

    public SignBillDTO getSignBill() {
        return signBill;
    }

    public String getSysno() {
        return sysno;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public int getTransCategory() {
        return transCategory;
    }

    public String getTransSettleType() {
        return transSettleType;
    }

    public int getTransStatus() {
        return transStatus;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setAdditionFee(AdditionFeeDTO additionFee) {
        this.additionFee = additionFee;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOutState(int outState) {
        this.outState = outState;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setSettlementCycle(int settlementCycle) {
        this.settlementCycle = settlementCycle;
    }

    public void setSignBill(SignBillDTO signBill) {
        this.signBill = signBill;
    }

    public void setSysno(String sysno) {
        this.sysno = sysno;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public void setTransCategory(int transCategory) {
        this.transCategory = transCategory;
    }

    public void setTransSettleType(String transSettleType) {
        this.transSettleType = transSettleType;
    }

    public void setTransStatus(int transStatus) {
        this.transStatus = transStatus;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    /**
     * Groups the fee amounts of a transaction, all held as Strings. It must stay Serializable
     * because GTranDetailsModel holds it in a field; without that, Java serialization of a
     * GTranDetailsModel with a non-null additionFee would throw NotSerializableException.
     */
    public static class AdditionFeeDTO implements Serializable{

        /**
         * transFee and extractionFee share one declaration but are independent fields, each null
         * until its setter is called.
         */
        private String transFee,extractionFee;
        private String fluxFee;
        private String freezeFee;

        public String getExtractionFee() {
            return extractionFee;
        }

        public String getFluxFee() {
            return fluxFee;
        }

        public String getFreezeFee() {
            return freezeFee;
        }

        public String getTransFee() {
            return transFee;
        }

        public void setExtractionFee(String extractionFee) {
            this.extractionFee = extractionFee;
        }

        public void setFluxFee(String fluxFee) {
            this.fluxFee = fluxFee;
        }

        public void setFreezeFee(String freezeFee) {
            this.freezeFee = freezeFee;
        }

        public void setTransFee(String transFee) {
            this.transFee = transFee;
        }
    }

    /**
     * Holds the signed-bill record of a transaction, with every value, including amount and
     * createTime, kept as a String. It implements Serializable for the same reason as
     * AdditionFeeDTO, since GTranDetailsModel references it through signBill.
     */
    public static class SignBillDTO implements Serializable {

        private String sysno;
        private String orderId;
        private String receiveNo;
        /**
         * amount, merNo, merName and batchNo share one declaration but are independent fields,
         * each null until set.
         */
        private String amount,merNo,merName,batchNo;
        private String proofNo;
        private String authCode;
        private String issuingNo;
        private String createTime;
        private String cardCode;
        private String termNo;
        private String fieldCode;
        /**
         * tradeStatus is a String, while the outer transStatus is an int, so comparing the two
         * needs a conversion by the caller.
         */
        private String tradeStatus;

        public String getAmount() {
            return amount;
        }

        public String getAuthCode() {
            return authCode;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public String getCardCode() {
            return cardCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFieldCode() {
            return fieldCode;
        }

        public String getIssuingNo() {
            return issuingNo;
        }

        public String getMerName() {
            return merName;
        }

        public String getMerNo() {
            return merNo;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getProofNo() {
            return proofNo;
        }

        public String getReceiveNo() {
            return receiveNo;
        }

        public String getSysno() {
            return sysno;
        }

        public String getTermNo() {
            return termNo;
        }

        public String getTradeStatus() {
            return tradeStatus;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public void setCardCode(String cardCode) {
            this.cardCode = cardCode;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFieldCode(String fieldCode) {
            this.fieldCode = fieldCode;
        }

        public void setIssuingNo(String issuingNo) {
            this.issuingNo = issuingNo;
        }

        public void setMerName(String merName) {
            this.merName = merName;
        }

        public void setMerNo(String merNo) {
            this.merNo = merNo;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setProofNo(String proofNo) {
            this.proofNo = proofNo;
        }

        public void setReceiveNo(String receiveNo) {
            this.receiveNo = receiveNo;
        }

        public void setSysno(String sysno) {
            this.sysno = sysno;
        }

        public void setTermNo(String termNo) {
            this.termNo = termNo;
        }

        public void setTradeStatus(String tradeStatus) {
            this.tradeStatus = tradeStatus;
        }
    }
}
