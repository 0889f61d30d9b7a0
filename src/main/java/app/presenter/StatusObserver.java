package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;

/**
 * 业务结果观察者
 */
public class StatusObserver extends RxObserver<Object> {
    /**
     * Success is result code 4, while LoadingObserver2 on the same presenter type reports 1.
     * getV() is cast to ErrorResultView without a null check.
     */
    public final PlaceholderPresenter presenter;
    public StatusObserver(PlaceholderPresenter presenter) {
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
