package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

/**
 * Forwards a MerchantPresenter4 request under result code 400 and shows the submitting text
 * "提交中..." on subscribe. It never null-checks b().
 */
public class SubmitResultCallback extends RxObserver<Object> {
    public final MerchantPresenter4 presenter;

    public SubmitResultCallback(MerchantPresenter4 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object response) {
        presenter.b().showResult(400, JSON.toJSONString(response));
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
        presenter.b().showToast("提交中...");
    }

}
