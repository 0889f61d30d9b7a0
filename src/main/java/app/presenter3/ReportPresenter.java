/*
 * Uploads an image through MerchantApi and relays the request's events to the ErrorResultView with
 * handlers declared inline.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import api.MerchantApi;
import mvp.BasePresenter;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

public class ReportPresenter extends BasePresenter {

    /**
     * Passes both arguments to MerchantApi.uploadImage unchanged and subscribes at once;
     * TradePresenter.loadPage makes the same call with the same handlers and code 1, so the view
     * gets identical output from either.
     */
    public void submitReport(String drawImg, int type) {
        MerchantApi.uploadImage(drawImg, type)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }

                    @Override
                    public void _onError(String e) {
                        ((ErrorResultView) getView()).onError(e);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }

                    // The response is serialized with fastjson before it reaches the view.
                    @Override
                    public void _onNext(Object bean) {
                        ((ErrorResultView) getView()).showResult(1, JSON.toJSONString(bean));
                    }
                });
    }
}
