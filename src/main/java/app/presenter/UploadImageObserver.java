/*
 * Passes each UploadImageBean unchanged to showUploadImage and each error message to showTip.
 * Subscribing calls showToast with an empty text and completion calls hideLoading.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import io.reactivex.disposables.Disposable;
import view.MagneticView;

/**
 * Observer for a CardListPresenter upload. Every callback reports to the
 * presenter's MagneticView.
 */
public class UploadImageObserver extends RxObserver<UploadImageBean> {


    public final CardListPresenter mPresenter;

    public UploadImageObserver(CardListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        mPresenter.getView().showToast("");
    }

    /**
     * Unlike StringResultObserver on the same presenter type, the emitted value is forwarded; a
     * null bean would reach showUploadImage as is.
     */
    @Override
    public void _onNext(UploadImageBean result) {
        ((MagneticView)mPresenter.getView()).showUploadImage(result);
    }

    @Override
    public void _onError(String message) {

        ((MagneticView)mPresenter.getView()).showTip(message);
    }


    @Override
    public void _onComplete() {
        ((MagneticView)mPresenter.getView()).hideLoading();
    }

}
