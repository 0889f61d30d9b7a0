/*
 * Carries a single int activity flag, which reads 0 until setActivityFlag stores another value.
 */
package com.obvetor.changshua.merchants.model;

public class GActivityInfo {
    private int activityFlag;

    public int getActivityFlag() {
        return activityFlag;
    }

    public void setActivityFlag(int activityFlag) {
        this.activityFlag = activityFlag;
    }
}
