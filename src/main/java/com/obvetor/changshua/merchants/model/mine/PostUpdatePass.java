/*
 * Keeps an old and a new password as two strings set independently; nothing here compares them or
 * rejects equal values.
 */
package com.obvetor.changshua.merchants.model.mine;

import java.io.Serializable;

public class PostUpdatePass implements Serializable {
    private String oldPassword;
    /**
     * Stored unchanged, with no length or format check.
     */
    private String newPassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
