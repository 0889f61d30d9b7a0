/*
 * Collects seven String values (ak, body, method, nonce, ts, uri and ver) through setters and
 * renders them in toString as one brace-wrapped line. Setters store values as given with no
 * checks. toString reads all seven each time it is called, so its output reflects the latest
 * setter calls.
 */
package com.obvetor.changshua.merchants.model;

public class SignBuilder {
    private String ak;
    private String body;
    private String method;
    private String nonce;
    private String ts;
    private String uri;
    private String ver;

    public String getAk() {
        return ak;
    }

    public String getBody() {
        return body;
    }

    public String getMethod() {
        return method;
    }

    public String getNonce() {
        return nonce;
    }

    public String getTs() {
        return ts;
    }

    public String getUri() {
        return uri;
    }

    public String getVer() {
        return ver;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    /**
     * Writes the fields in alphabetical order, each value between single quotes with no escaping,
     * and a null value prints as the text null. With ak "a", ver "1" and the rest unset, the
     * result is {ak:'a', body:'null', method:'null', nonce:'null', ts:'null', uri:'null',
     * ver:'1'}.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{ak:");
        builder.append('\'').append(ak).append('\'').append(", body:");
        builder.append('\'').append(body).append('\'').append(", method:");
        builder.append('\'').append(method).append('\'').append(", nonce:");
        builder.append('\'').append(nonce).append('\'').append(", ts:");
        builder.append('\'').append(ts).append('\'').append(", uri:");
        builder.append('\'').append(uri).append('\'').append(", ver:");
        return builder.append('\'').append(ver).append('\'').append('}').toString();
    }
}
