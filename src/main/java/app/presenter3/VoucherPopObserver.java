package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.HomeView;
import io.reactivex.disposables.Disposable;

/**
 * Reports MerchantInfoPresenter results to HomeView with tag 114; DefaultMerchantChangeObserver
 * does the same with tag 115. The cast is to HomeView, not ErrorResultView.
 */
public class VoucherPopObserver extends RxObserver<Object> {
    public final MerchantInfoPresenter presenter;

    public VoucherPopObserver(MerchantInfoPresenter merchantInfoPresenter) {
        this.presenter = merchantInfoPresenter;
    }

    @Override
    public void _onError(String s) {
        ((HomeView) this.presenter.getView()).onError(s);
    }

    @Override
    public void _onNext(Object object) {
        ((HomeView) this.presenter.getView()).showResult(114, JSON.toJSONString(object));
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
      ((HomeView) this.presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {
      ((HomeView) this.presenter.getView()).hideLoading();
    }
}
