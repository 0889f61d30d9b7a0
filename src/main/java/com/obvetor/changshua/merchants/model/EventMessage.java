package com.obvetor.changshua.merchants.model;

/**
 * EventBus message between screens; its type names what happened (e.g. "cardauthsuccess",
 * "userStatusUpdate") and the receivers compare it.
 */
public class EventMessage {

    private String type;

    public EventMessage() {
    }

    public EventMessage(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
