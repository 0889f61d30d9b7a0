/*
 * Stand-in for OkGo 3.0.4 (com.lzy.net:okgo), which is not served here: a small working
 * replacement over OkHttp 3, with only the members the app calls. Written from the app's callers.
 */
package com.lzy.okgo.model;

/** HTTP method of a request, as returned by Request.getMethod(). */
public enum HttpMethod {
    GET, POST, PUT, DELETE
}
