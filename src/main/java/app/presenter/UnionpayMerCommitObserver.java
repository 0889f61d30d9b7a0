/*
 * Observer for an UploadImagePresenter stream. It shows an empty-text toast on subscribe, passes
 * each emission as a fastjson string to the AreaView's showResult with tag 3, sends the error
 * message to onError and calls hideLoading on completion. No callback checks getView() for null.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.AreaView;

public class UnionpayMerCommitObserver extends RxObserver<Object> {


    public final UploadImagePresenter mPresenter;

    public UnionpayMerCommitObserver(UploadImagePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        mPresenter.getView().showToast("");
    }

    @Override
    public void _onNext(Object result) {
        mPresenter.getView().showResult(3, JSON.toJSONString(result));
    }

    @Override
    public void _onError(String message) {
        mPresenter.getView().onError(message);
    }


    @Override
    public void _onComplete() {
        mPresenter.getView().hideLoading();
    }

}
