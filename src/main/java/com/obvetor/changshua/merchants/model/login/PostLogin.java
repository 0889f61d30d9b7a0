/*
 * Stores a username and a password as two strings, each returned unchanged and null until set.
 */
package com.obvetor.changshua.merchants.model.login;

import java.io.Serializable;

public class PostLogin implements Serializable {
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
