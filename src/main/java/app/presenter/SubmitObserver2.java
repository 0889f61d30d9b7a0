package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.DataModel;

import view.VerifiedView;

/**
 * 业务结果观察者
 */
public class SubmitObserver2 extends RxObserver {
    /**
     * The presenter's view must implement VerifiedView, since every callback casts getV() to it.
     */
    public final ImageUploadPresenter3 presenter;
    public SubmitObserver2(ImageUploadPresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(ca.b_2 d) {
        ((VerifiedView) presenter.getV()).showToast("正在提交...");
    }

    /**
     * The emitted value is cast to DataModel, so any other type throws ClassCastException. Errors
     * go to showUrl rather than a generic error call.
     */
    @Override
    public void _onNext(Object t) {
        ((VerifiedView) presenter.getV()).showOrderData((DataModel) t);
    }

    @Override
    public void _onError(String msg) {
        ((VerifiedView) presenter.getV()).showUrl(msg);
    }

    @Override
    public void _onComplete() {
        ((VerifiedView) presenter.getV()).hideLoading();
    }
}
