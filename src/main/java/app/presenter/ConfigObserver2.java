package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ResultView;

/**
 * The view must implement ResultView. Success is result code 1, distinct from UploadObserver2's 2
 * and ConditionalObserver's 100 on the same presenter type.
 */
public class ConfigObserver2 extends RxObserver<Object> {
    public final DealerPresenter presenter;
    public ConfigObserver2(DealerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(ca.b_2 d) {
        ((ResultView) presenter.getV()).showToast("获取中...");
    }

    @Override
    public void _onNext(Object t) {
        ((ResultView) presenter.getV()).showResult(1, JSON.toJSONString(t));
    }

    @Override
    public void _onError(String msg) {
        ((ResultView) presenter.getV()).onError(msg);
    }

    @Override
    public void _onComplete() {
        ((ResultView) presenter.getV()).hideLoading();
    }
}
