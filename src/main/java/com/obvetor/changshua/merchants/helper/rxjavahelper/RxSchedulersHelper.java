package com.obvetor.changshua.merchants.helper.rxjavahelper;

import observable.AddressDisplayHelper;
import observable.ObservableSource;
import observable.RxObservable;

import app.rx.Schedulers;
import app.scheduler.AndroidSchedulers;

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
    public static <T> AddressDisplayHelper<T, T> io_main() {
        // Use with compose so one call sets both threads for a request chain.
        return new AddressDisplayHelper<T, T>() {
            @Override
            public ObservableSource<T> apply(RxObservable<T> upstream) {
                // observeOn must stay last so that everything downstream of this transformer runs
                // on the AndroidSchedulers scheduler.
                return upstream.subscribeOn(Schedulers.COMPUTATION).observeOn(AndroidSchedulers.getScheduler());

            }
        };
    }

}
