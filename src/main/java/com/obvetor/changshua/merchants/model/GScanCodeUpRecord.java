/*
 * Holds a list of RowsDTO records together with an integer total that is kept apart from that
 * list. RowsDTO carries per-record audit, creation, partner and photo fields. Two of its getters
 * turn null into an empty string, while the rest return fields as stored. Both classes implement
 * Serializable, so a filled instance can be written out with its rows, as long as the List placed
 * in rows is itself serializable.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;
import java.util.List;

public class GScanCodeUpRecord implements Serializable {

    /**
     * This is null until setRows is called. The setter stores the caller's list by reference, so
     * later changes the caller makes to that list show through getRows.
     */
    private List<RowsDTO> rows;
    /**
     * This is set independently of rows, and nothing makes it equal rows.size(). A total of 50
     * with 10 rows is accepted as is, so read total for the overall count and rows for what is
     * actually held.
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

    /**
     * This class must remain Serializable because GScanCodeUpRecord holds its objects in the rows
     * list. An element that is not serializable makes writing the outer object fail.
     */
    public static class RowsDTO implements Serializable {

        private String addressDetail;
        private String auditMsg;
        /**
         * auditStatus is an int that reads 0 when unset, and auditStatusName is a String. They are
         * set separately, and nothing here maps the number to the name.
         */
        private int auditStatus;
        private String auditStatusName;
        private String auditTime;
        private String cashierPhoto;
        private String cashierPhotoUrl;
        private String channelDmCode;
        /**
         * As far as this class goes, copartnerId, copartnerInfo and nextCopartnerInfo are
         * unrelated strings, and no method reads one to produce another.
         */
        private String copartnerId;
        private String copartnerInfo;
        private String createTime;
        private String dmCode;
        private String interiorPhoto;
        private String interiorPhotoUrl;
        private String merchantName;
        private String nextCopartnerInfo;
        private String storePhoto;
        private String storePhotoUrl;

        /**
         * Returns "" instead of null, so callers can concatenate or display the address without a
         * null check. setAddressDetail(null) still stores null; only this getter hides it.
         */
        public String getAddressDetail() {
            return addressDetail==null?"":addressDetail;
        }

        public String getAuditMsg() {
            return auditMsg;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getAuditStatusName() {
            return auditStatusName;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public String getCashierPhoto() {
            return cashierPhoto;
        }

        public String getCashierPhotoUrl() {
            return cashierPhotoUrl;
        }

        public String getChannelDmCode() {
            return channelDmCode;
        }

        public String getCopartnerId() {
            return copartnerId;
        }

        public String getCopartnerInfo() {
            return copartnerInfo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDmCode() {
            return dmCode;
        }

        public String getInteriorPhoto() {
            return interiorPhoto;
        }

        public String getInteriorPhotoUrl() {
            return interiorPhotoUrl;
        }

        /**
         * Follows the same null-to-empty rule as getAddressDetail. The other String getters in
         * this class do return null when unset.
         */
        public String getMerchantName() {
            return merchantName==null?"":merchantName;
        }

        public String getNextCopartnerInfo() {
            return nextCopartnerInfo;
        }

        public String getStorePhoto() {
            return storePhoto;
        }

        public String getStorePhotoUrl() {
            return storePhotoUrl;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setAuditMsg(String auditMsg) {
            this.auditMsg = auditMsg;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setAuditStatusName(String auditStatusName) {
            this.auditStatusName = auditStatusName;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setCashierPhoto(String cashierPhoto) {
            this.cashierPhoto = cashierPhoto;
        }

        public void setCashierPhotoUrl(String cashierPhotoUrl) {
            this.cashierPhotoUrl = cashierPhotoUrl;
        }

        public void setChannelDmCode(String channelDmCode) {
            this.channelDmCode = channelDmCode;
        }

        public void setCopartnerId(String copartnerId) {
            this.copartnerId = copartnerId;
        }

        public void setCopartnerInfo(String copartnerInfo) {
            this.copartnerInfo = copartnerInfo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
        }

        public void setInteriorPhoto(String interiorPhoto) {
            this.interiorPhoto = interiorPhoto;
        }

        public void setInteriorPhotoUrl(String interiorPhotoUrl) {
            this.interiorPhotoUrl = interiorPhotoUrl;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setNextCopartnerInfo(String nextCopartnerInfo) {
            this.nextCopartnerInfo = nextCopartnerInfo;
        }

        public void setStorePhoto(String storePhoto) {
            this.storePhoto = storePhoto;
        }

        public void setStorePhotoUrl(String storePhotoUrl) {
            this.storePhotoUrl = storePhotoUrl;
        }
    }
}
