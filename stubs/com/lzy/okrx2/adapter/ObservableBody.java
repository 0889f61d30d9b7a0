/*
 * Stand-in for OkRx2 2.0.2 (com.lzy.net:okrx2), which is not served here: a small working
 * replacement over OkHttp 3 and RxJava 2, with only the members the app calls. Written from the
 * app's callers.
 */
package com.lzy.okrx2.adapter;

import java.util.concurrent.Callable;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;

/**
 * Adapts a request into an Observable of its converted body. The call runs when subscribed, on
 * the subscribing thread; failures (network, HTTP status, conversion) go to onError.
 */
public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {
    @Override
    public Observable<T> adapt(final Request<T, ?> request) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                T body;
                try {
                    body = request.execute().body();
                } catch (Exception e) {
                    throw e;
                } catch (Throwable t) {
                    throw new Exception(t);
                }
                if (body == null) {
                    throw new NullPointerException("response body is null");
                }
                return body;
            }
        });
    }
}
