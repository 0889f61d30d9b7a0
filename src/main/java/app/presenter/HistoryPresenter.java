/*
 * Loads history for a start time and a day count through MerchantApi2 and reports it to an
 * ErrorResultView as JSON under tag 2.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import api.MerchantApi2;
import mvp.BasePresenter;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class HistoryPresenter extends BasePresenter {

    public void loadHistory(String startTime, int days) {
        // No handleResult step follows io_main, so the item is serialized as it arrives. Each
        // callback casts getView() to ErrorResultView, which throws ClassCastException if another
        // view type is attached.
        MerchantApi2.queryHistory(startTime, days).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }

                    @Override
                    public void _onNext(Object t) {
                        ((ErrorResultView) getView()).showResult(2, JSON.toJSONString(t));
                    }

                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) getView()).onError(msg);
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }
                });
    }
}
