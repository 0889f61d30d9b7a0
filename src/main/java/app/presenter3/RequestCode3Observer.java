package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;

/**
 * Forwards each callback to presenter.b() cast to ErrorResultView. Results carry tag 3, the same
 * tag RequestCode3LoadingObserver uses; the two differ in presenter and subscribe toast text.
 */
public class RequestCode3Observer extends RxObserver<Object> {
    public final RecordQueryPresenter presenter;

    public RequestCode3Observer(RecordQueryPresenter recordQueryPresenter) {
        this.presenter = recordQueryPresenter;
    }

    @Override
    public void _onError(String s) {
        ((ErrorResultView) this.presenter.b()).onError(s);
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) this.presenter.b()).showResult(3, JSON.toJSONString(object));
    }

    @Override
    public void _onSubscribe(ca.b_2 disposable) {
        ((ErrorResultView) this.presenter.b()).showToast("");
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) this.presenter.b()).hideLoading();
    }
}
