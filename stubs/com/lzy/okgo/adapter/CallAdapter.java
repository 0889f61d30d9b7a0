/*
 * Stand-in for OkGo 3.0.4 (com.lzy.net:okgo), which is not served here: a small working
 * replacement over OkHttp 3, with only the members the app calls. Written from the app's callers.
 */
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

/** Turns a request into what Request.adapt returns (for example an Rx Observable). */
public interface CallAdapter<T, R> {
    R adapt(Request<T, ?> request);
}
