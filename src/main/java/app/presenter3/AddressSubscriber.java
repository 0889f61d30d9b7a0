package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

/**
 * Answer of the area list request (MerchantApi.getAreaList) for the QB standard-merchant forms: the whole answer reaches the screen's showResult as JSON under code 3.
 */
public class AddressSubscriber extends RxObserver<Object> {
    public final QBMerchantPresenter presenter;

    public AddressSubscriber(QBMerchantPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showToast("");
    }

    @Override
    public void _onNext(Object o) {
        presenter.getView().showResult(3, JSON.toJSONString(o));
    }

    @Override
    public void _onError(String msg) {
        presenter.getView().hideLoading();
        presenter.getView().onError(msg);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
