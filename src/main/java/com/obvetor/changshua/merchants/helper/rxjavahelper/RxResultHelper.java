/*
 * Turns an Observable of ResponseData wrappers into an Observable of their payloads. handleResult
 * builds a transformer for Observable.compose that flat-maps each wrapper: it emits getData() when
 * getCode() is 1, and an error carrying getMessage() otherwise.
 */
package com.obvetor.changshua.merchants.helper.rxjavahelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import com.obvetor.changshua.merchants.model.ResponseData;

/**
 * Rx处理Http请求结果的帮助类
 */
public class RxResultHelper {

    //请求成功的code
    private static final int RESPONSE_SUCCESS_CODE = 1;
    //请求失败的code
    private static final int RESPONSE_ERROR_CODE = -1;


    /**
     * 处理请求返回结果类
     *
     * @param <T> 泛型
     * @return 转换器
     */
    public static <T> ObservableTransformer<ResponseData<T>, T> handleResult() {
        return new ObservableTransformer<ResponseData<T>, T>() {

            @Override
            public ObservableSource<T> apply(Observable<ResponseData<T>> upstream) {
                return upstream.flatMap(new Function<ResponseData<T>, Observable<T>>() {
                    @Override
                    public Observable<T> apply(ResponseData<T> tResponseData) throws Exception {
                        // Only code 1 counts as success; any other value, such as 0 or -1, takes
                        // the error branch.
                        if (tResponseData.getCode() == RESPONSE_SUCCESS_CODE) {
                            // Observable.just rejects null in RxJava 2, so a success response
                            // whose data is null ends the stream with a NullPointerException
                            // instead of emitting.
                            return Observable.just(tResponseData.getData());
                        }
                        // The subscriber's onError receives a plain Exception whose message is the
                        // server message; the numeric code is not carried along.
                        return Observable.error(new Exception(tResponseData.getMessage()));
                    }

                });
            }
        };
    }


}
