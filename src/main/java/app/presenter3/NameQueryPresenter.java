/*
 * Sends path to MerchantApi2.queryBankLocation, composed with RxSchedulersHelper.io_main(), and
 * delivers the reply to the attached ErrorResultView under code 4.
 */
package app.presenter3;

import api.MerchantApi2;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import mvp.BasePresenter;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class NameQueryPresenter extends BasePresenter {

    /**
     * The anonymous observer acts like NameQueryObserver with three differences: it shows the
     * empty toast on subscribe, it reports code 4 instead of 7, and it leaves hideLoading to
     * _onComplete alone.
     */
    public void queryByName(String path) {
        MerchantApi2.queryBankLocation(path)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) getView()).onError(msg);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }

                    @Override
                    public void _onNext(Object o) {
                        ((ErrorResultView) getView()).showResult(4, JSON.toJSONString(o));
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }
                });
    }


}
