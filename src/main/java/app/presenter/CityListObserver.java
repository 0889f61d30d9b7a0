/*
 * CityListObserver forwards one MerchantRegTask request to the view, cast to DataRegView. It shows
 * a start toast, reports success as JSON text and hides loading on completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.DataRegView;
import io.reactivex.disposables.Disposable;

/**
 * 业务结果观察者
 */
public class CityListObserver extends RxObserver<Object> {
    /**
     * Success is result code 300 on the DataRegView. It must not collide with MerchantRegTask's 1,
     * 2 and 3 or with ScanCodeUploadObserver's 305.
     */
    public final MerchantRegTask presenter;

    /**
     * The presenter is kept as given; every callback reads its view again instead of caching it.
     */
    public CityListObserver(MerchantRegTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((DataRegView) presenter.getView()).showToast("获取中...");
    }

    @Override
    public void _onNext(Object t) {
        ((DataRegView) presenter.getView()).showResult(300, JSON.toJSONString(t));
    }

    /**
     * Failures go to DataRegView.showError rather than onError.
     */
    @Override
    public void _onError(String msg) {
        ((DataRegView) presenter.getView()).showError(msg);
    }

    @Override
    public void _onComplete() {
        ((DataRegView) presenter.getView()).hideLoading();
    }
}
