/*
 * Reports a request made for an UploadImagePresenter, whose view is an AreaView. Subscribing calls
 * showToast with an empty text, each emission becomes a fastjson string for showResult, an error
 * message goes to onError and completion goes to hideLoading. The callbacks use getView() without
 * a null check.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.AreaView;

/**
 * UploadImagePresenter observer tagging results with 2. UnionpayMerCommitObserver uses 3 and the
 * presenter's own upload uses 1.
 */
public class ImageJsonObserver extends RxObserver<Object> {


    public final UploadImagePresenter mPresenter;

    public ImageJsonObserver(UploadImagePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        mPresenter.getView().showToast("");
    }

    @Override
    public void _onNext(Object result) {
        mPresenter.getView().showResult(2, JSON.toJSONString(result));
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
