/*
 * Plain holder for an activity's name and two int codes, without serialization annotations or
 * Serializable, so any JSON mapping depends on the field names as written and a missing int stays
 * 0.
 */
package com.obvetor.changshua.merchants.model.wallet;

public class GActiveModel {

    private String activityName;
    private int activityStatus;
    private int activityType;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }
}
