/*
 * Stand-in for OkGo 3.0.4 (com.lzy.net:okgo), which is not served here: a small working
 * replacement over OkHttp 3, with only the members the app calls. Written from the app's callers.
 */
package com.lzy.okgo.convert;

import okhttp3.Response;

/** Turns the raw OkHttp response of a call into the value the request hands on. */
public interface Converter<T> {
    T convertResponse(Response response) throws Throwable;
}
