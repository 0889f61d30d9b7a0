package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;

/**
 * Reports success to the presenter's ErrorResultView as result code 4, JSON-serialized, and errors
 * to onError. getV() is cast without a null check.
 */
public class QueryObserver extends RxObserver<Object> {
    public final AuditPresenter presenter;
    public QueryObserver(AuditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(ca.b_2 d) {
        ((ErrorResultView) presenter.getV()).showToast("");
    }

    @Override
    public void _onNext(Object t) {
        ((ErrorResultView) presenter.getV()).showResult(4, JSON.toJSONString(t));
    }

    @Override
    public void _onError(String msg) {
        ((ErrorResultView) presenter.getV()).onError(msg);
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getV()).hideLoading();
    }

}
