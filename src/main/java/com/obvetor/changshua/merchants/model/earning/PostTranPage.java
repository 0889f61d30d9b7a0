/*
 * Collects two int paging values and five strings for merchant, pay type, state and a time range,
 * all supplied by the caller through setters.
 */
package com.obvetor.changshua.merchants.model.earning;

import java.io.Serializable;

public class PostTranPage implements Serializable {
    /**
     * Primitive ints defaulting to 0, so a caller that never calls setPageNum or setPageSize
     * leaves both at 0; no range check is made.
     */
    private int pageNum;
    private int pageSize;
    private String merId;
    private String payType;
    private String outState;
    /**
     * startTime and endTime are free strings; nothing here checks that startTime precedes endTime
     * or that either parses as a time.
     */
    private String startTime;
    private String endTime;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getOutState() {
        return outState;
    }

    public void setOutState(String outState) {
        this.outState = outState;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
