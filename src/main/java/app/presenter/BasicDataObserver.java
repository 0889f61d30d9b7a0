/*
 * Relays a stream of BasicDataBean to a RealNameInfoPresenter's view. It shows a loading text when
 * subscribed, passes each bean whole to showBasicData, sends an error message to showError and
 * calls hideLoading on completion. Every callback calls getView() with no null check, so the
 * presenter needs a view attached for as long as the stream can call back.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;
import io.reactivex.disposables.Disposable;
import view.BasicDataView;

/**
 * Feeds a BasicDataBean into RealNameInfoPresenter's view. That presenter declares
 * BasicDataView.
 */
public class BasicDataObserver extends RxObserver<BasicDataBean> {


    public final RealNameInfoPresenter mPresenter;

    public BasicDataObserver(RealNameInfoPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        mPresenter.getView().showToast("加载中...");
    }

    @Override
    public void _onNext(BasicDataBean result) {
        mPresenter.getView().showBasicData(result);
    }

    @Override
    public void _onError(String message) {
        mPresenter.getView().showError(message);
    }


    @Override
    public void _onComplete() {
        mPresenter.getView().hideLoading();
    }

}
