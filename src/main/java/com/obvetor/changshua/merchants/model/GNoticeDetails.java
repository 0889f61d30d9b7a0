/*
 * Holds one notice as a flat bean with the same ten fields as GMessage.RowsDTO, pairing a base
 * title, detail and create time with a second set of pop-prefixed detail, times and status.
 */
package com.obvetor.changshua.merchants.model;

public class GNoticeDetails {

    /**
     * appType, pop and popStatus are ints that default to 0, so an unset value looks the same as
     * an explicit 0.
     */
    private int appType;
    private String createTime;
    /**
     * detail and popDetail are separate strings; setting one does not fill the other.
     */
    private String detail;
    private String id;
    private int pop;
    private String popCreateTime;
    private String popDetail;
    private String popEndTime;
    private int popStatus;
    private String title;

    public int getAppType() {
        return appType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDetail() {
        return detail;
    }

    public String getId() {
        return id;
    }

    public int getPop() {
        return pop;
    }

    public String getPopCreateTime() {
        return popCreateTime;
    }

    public String getPopDetail() {
        return popDetail;
    }

    public String getPopEndTime() {
        return popEndTime;
    }

    public int getPopStatus() {
        return popStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPop(int pop) {
        this.pop = pop;
    }

    public void setPopCreateTime(String popCreateTime) {
        this.popCreateTime = popCreateTime;
    }

    public void setPopDetail(String popDetail) {
        this.popDetail = popDetail;
    }

    public void setPopEndTime(String popEndTime) {
        this.popEndTime = popEndTime;
    }

    public void setPopStatus(int popStatus) {
        this.popStatus = popStatus;
    }

    /**
     * setTitle stores the value as given, with no trimming or null check.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
