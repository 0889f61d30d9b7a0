/*
 * Holds two Integer codes and three strings, all set through setters and returned as stored.
 */
package com.obvetor.changshua.merchants.model.mine;

import java.io.Serializable;

public class GVerson implements Serializable {
    /**
     * Integer, so null when unset; getVersionNo() > current unboxes and throws
     * NullPointerException on null, so check for null first.
     */
    private Integer versionNo;
    /**
     * The same null rule as versionNo applies before unboxing.
     */
    private Integer updateType;
    private String versionName;
    private String versionDescription;
    private String path;

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public Integer getUpdateType() {
        return updateType;
    }

    public void setUpdateType(Integer updateType) {
        this.updateType = updateType;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionDescription() {
        return versionDescription;
    }

    public void setVersionDescription(String versionDescription) {
        this.versionDescription = versionDescription;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
