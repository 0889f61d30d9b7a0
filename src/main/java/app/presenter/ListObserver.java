package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;

/**
 * 业务结果观察者
 */
public class ListObserver extends RxObserver<Object> {
    /**
     * Reports to the WithdrawTask's ErrorResultView. Success is result code 1 with the payload as
     * JSON text. The view is cast without a null check.
     */
    public final WithdrawTask presenter;
    public ListObserver(WithdrawTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(ca.b_2 d) {
        ((ErrorResultView) presenter.getV()).showToast("");
    }

    @Override
    public void _onNext(Object t) {
        ((ErrorResultView) presenter.getV()).showResult(1, JSON.toJSONString(t));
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
