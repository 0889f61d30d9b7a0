package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.HomeView;

/**
 * Reports to a HomeView under code 111. Unlike the sibling observers, completion does not call
 * hideLoading.
 */
public class NoticeOpenObserver extends RxObserver<Object> {

    public final NoticePresenter presenter;

    public NoticeOpenObserver(NoticePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(ca.b_2 d) {
        ((HomeView) presenter.getView()).showToast("");
    }

    @Override
    public void _onNext(Object list) {
        ((HomeView) presenter.getView()).showResult(111, JSON.toJSONString(list));
    }

    @Override
    public void _onError(String errorMsg) {
        ((HomeView) presenter.getView()).onError(errorMsg);
    }

    @Override
    public void _onComplete() {
    }
}
