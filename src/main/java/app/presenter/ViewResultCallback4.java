package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

/**
 * Forwards a NoticePresenter request to its view under result code 4. It never null-checks b(), so
 * b() must stay non-null throughout the request.
 */
public class ViewResultCallback4 extends RxObserver<Object> {

    public final NoticePresenter presenter;

    public ViewResultCallback4(NoticePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object response) {
        presenter.b().showResult(4, JSON.toJSONString(response));
    }

    @Override
    public void _onError(String errorMessage) {
        presenter.b().onError(errorMessage);

    }

    @Override
    public void _onComplete() {
        presenter.b().hideLoading();

    }

    @Override
    public void _onSubscribe(ca.b_2 d) {
        presenter.b().showToast("");
    }

}
