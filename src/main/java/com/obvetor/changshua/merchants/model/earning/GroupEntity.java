/*
 * Groups EarningModel entries under a head string, with an isCustomTime string alongside, as a
 * plain container with no logic.
 */
package com.obvetor.changshua.merchants.model.earning;

import java.util.List;

public class GroupEntity {
    private String head;
    private List<EarningModel> children;
    private String isCustomTime;

    /**
     * After this constructor only head holds a value; children and isCustomTime stay null, so
     * getChildren() returns null until setChildren or the three-argument constructor supplies a
     * list.
     */
    public GroupEntity(String head) {
        this.head = head;
        this.children = children;
        this.isCustomTime = isCustomTime;
    }

    public List<EarningModel> getChildren() {
        return children;
    }

    public String getHead() {
        return head;
    }

    public String getIsCustomTime() {
        return isCustomTime;
    }

    public void setChildren(List<EarningModel> children) {
        this.children = children;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIsCustomTime(String isCustomTime) {
        this.isCustomTime = isCustomTime;
    }

    /**
     * Stores the given list reference directly, so later changes to that list show through
     * getChildren().
     */
    public GroupEntity(String head, List<EarningModel> children, String isCustomTime) {
        this.head = head;
        this.children = children;

        this.isCustomTime = isCustomTime;
    }
}
