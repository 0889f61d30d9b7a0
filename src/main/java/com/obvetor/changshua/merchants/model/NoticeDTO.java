/*
 * Serializable notice record of five strings, built either empty and filled by setters, or all at
 * once through the five-argument constructor.
 */
package com.obvetor.changshua.merchants.model;

import java.io.Serializable;

/**
 * One notice of the home page's notice dialog: its popup text (msg), title and full details.
 */
public class NoticeDTO implements Serializable {
    private String msg;
    private String id;
    private String title;
    /**
     * Held apart from id; both are set independently and nothing here requires them to match.
     */
    private String noticeId;
    private String details;

    public NoticeDTO() {
    }

    /**
     * All five parameters are Strings in the order msg, id, title, noticeId, details, so swapped
     * arguments still compile and land in the wrong fields.
     */
    public NoticeDTO(String msg, String id, String title, String noticeId, String details) {
        this.msg = msg;
        this.id = id;
        this.title = title;
        this.noticeId = noticeId;
        this.details = details;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
