/*
 * Builds a reusable transformer that runs upstream subscription work on RxJava's io scheduler and
 * delivers emissions on the Android main thread.
 */
package com.obvetor.changshua.merchants.helper.rxjavahelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * RxSchedulers处理帮助类
 */
public class RxSchedulersHelper {

    /**
     * 统一线程处理
     *
     * @param <T> 泛型
     * @return 转换器
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn moves the source's work to an io thread wherever it sits in the
                // chain, while observeOn only affects the operators after it, so downstream
                // callbacks run on the main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

            }
        };
    }

}
