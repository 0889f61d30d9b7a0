/*
 * Stand-in for OkRx2 2.0.2 (com.lzy.net:okrx2), which is not served here: a small working
 * replacement over OkHttp 3 and RxJava 2, with only the members the app calls. Written from the
 * app's callers.
 */
package com.lzy.okrx2.adapter;

import java.util.concurrent.Callable;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;

/**
 * Adapts a request into an Observable of the whole Response (converted body plus the raw OkHttp
 * response). The call runs when subscribed; failures go to onError.
 */
public class ObservableResponse<T> implements CallAdapter<T, Observable<Response<T>>> {
    @Override
    public Observable<Response<T>> adapt(final Request<T, ?> request) {
        return Observable.fromCallable(new Callable<Response<T>>() {
            @Override
            public Response<T> call() throws Exception {
                try {
                    return request.execute();
                } catch (Exception e) {
                    throw e;
                } catch (Throwable t) {
                    throw new Exception(t);
                }
            }
        });
    }
}
