/*
 * Observer for a MerchantInfoPresenter stream. Subscribing calls showToast with an empty text,
 * each emission is serialized by fastjson and passed to showResult under tag 2, errors go to
 * onError and completion goes to hideLoading. The presenter's own loadMerchantInfo uses tag 1 for
 * its results.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

public class MerchantJsonObserver extends RxObserver<Object> {


    public final MerchantInfoPresenter mPresenter;

    public MerchantJsonObserver(MerchantInfoPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        mPresenter.getView().showToast("");
    }

    @Override
    public void _onNext(Object result) {
        mPresenter.getView().showResult(2, JSON.toJSONString(result));
    }

    @Override
    public void _onError(String message) {
        mPresenter.getView().onError(message);
    }


    @Override
    public void _onComplete() {
        mPresenter.getView().hideLoading();
    }

}
