package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.HomeView;

/**
 * Sends MerchantInfoPresenter results to HomeView with tag 115; otherwise it matches
 * RequestCode114Observer. Loading is hidden only on completion.
 */
public class RequestCode115Observer extends RxObserver<Object> {
    public final MerchantInfoPresenter presenter;

    public RequestCode115Observer(MerchantInfoPresenter merchantInfoPresenter) {
        this.presenter = merchantInfoPresenter;
    }

    @Override
    public void _onError(String s) {
        ((HomeView) this.presenter.b()).onError(s);
    }

    @Override
    public void _onNext(Object object) {
        ((HomeView) this.presenter.b()).showResult(115, JSON.toJSONString(object));
    }

    @Override
    public void _onSubscribe(ca.b_2 disposable) {
        ((HomeView) this.presenter.b()).showToast("");
    }

    @Override
    public void _onComplete() {
        ((HomeView) this.presenter.b()).hideLoading();
    }
}
