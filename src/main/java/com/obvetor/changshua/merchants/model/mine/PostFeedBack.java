/*
 * Collects an int appType, five strings and a list of picture URL strings, all supplied by the
 * caller through setters.
 */
package com.obvetor.changshua.merchants.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, but the list is serialized only if its runtime type is, which holds for ArrayList.
 */
public class PostFeedBack implements Serializable {
    /**
     * Primitive int, so it reads 0 when setAppType is never called.
     */
    private int appType;
    private String appVersion;
    private String detail;
    private String environment;
    private String id;
    private String mobileType;
    /**
     * Null until setPictureUrls runs; the getter returns that same list, so a caller adding URLs
     * after setting it changes this object's contents.
     */
    private List<String> pictureUrls;

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public List<String> getPictureUrls() {
        return pictureUrls;
    }

    public void setPictureUrls(List<String> pictureUrls) {
        this.pictureUrls = pictureUrls;
    }
}
