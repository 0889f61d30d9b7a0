/*
 * Request-shaped holder of paging and filter values for questions: status, isHot, pageNum, appType
 * and pageSize are ints, categoryId and questionTitle are strings, and each has a plain getter and
 * setter.
 */
package com.obvetor.changshua.merchants.model.qa;

import java.io.Serializable;

public class PostHotQA implements Serializable {
    private int status;
    private int isHot;
    /**
     * Neither pageNum nor pageSize is checked; both read 0 until set, and nothing here fills in a
     * default, so values such as pageNum 1 and pageSize 10 have to be set explicitly.
     */
    private int pageNum;
    private int appType;
    private int pageSize;
    private String categoryId;
    private String questionTitle;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }
}
