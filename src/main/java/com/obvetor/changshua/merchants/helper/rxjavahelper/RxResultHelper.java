package com.obvetor.changshua.merchants.helper.rxjavahelper;

import observable.AddressDisplayHelper;
import observable.ObservableSource;
import observable.RxObservable;

import com.obvetor.changshua.merchants.model.ResponseData;

import function.FaceVerifyCallback;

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
    public static <T> AddressDisplayHelper<ResponseData<T>, T> handleResult() {
        // Transformer that unwraps ResponseData. A code of 1 emits only the data; any other code
        // ends the stream with an error.
        return new AddressDisplayHelper<ResponseData<T>, T>() {

            @Override
            public ObservableSource<T> apply(RxObservable<ResponseData<T>> upstream) {
                return upstream.flatMap(new FaceVerifyCallback<ResponseData<T>, RxObservable<T>>() {
                    @Override
                    public RxObservable<T> apply(ResponseData<T> tResponseData) throws Exception {
                        // Only code 1 counts as success. Every other code, not just -1, takes the
                        // error branch.
                        if (tResponseData.getCode() == RESPONSE_SUCCESS_CODE) {
                            return RxObservable.just(tResponseData.getData());
                        }
                        // The server message becomes the Exception text that onError receives.
                        return RxObservable.error(new Exception(tResponseData.getMessage()));
                    }

                });
            }
        };
    }


}
