package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;

/**
 * 业务结果观察者
 */
public class DetailObserver2 extends RxObserver<Object> {
    /**
     * Success is result code 1, which none of BankTask's own inline observers use; they use codes
     * 2 to 6.
     */
    public final BankTask presenter;
    public DetailObserver2(BankTask presenter) {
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
