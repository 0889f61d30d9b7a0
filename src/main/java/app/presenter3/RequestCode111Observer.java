package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;

/**
 * Reports SettleQueryPresenter results with tag 111 and shows "获取中..." on subscribe. The
 * RequestCode100, 99 and 500 observers and SubmitObserver2 serve the same presenter.
 */
public class RequestCode111Observer extends RxObserver<Object> {
    public final SettleQueryPresenter presenter;

    public RequestCode111Observer(SettleQueryPresenter nameQueryPresenter) {
        this.presenter = nameQueryPresenter;
    }

    @Override
    public void _onError(String s) {
        ((ErrorResultView) this.presenter.b()).onError(s);
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) this.presenter.b()).showResult(111, JSON.toJSONString(object));
    }

    @Override
    public void _onSubscribe(ca.b_2 disposable) {
        ((ErrorResultView) this.presenter.b()).showToast("获取中...");
    }

    @Override
    public void _onComplete() {
         ((ErrorResultView) this.presenter.b()).hideLoading();
    }
}
