/*
 * Observer for a CardListPresenter whose view is cast to MagneticView. It shows an empty-text
 * toast on subscribe, calls showTip with the error message and calls hideLoading on completion.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.MagneticView;

public class StringResultObserver extends RxObserver<String> {


    public final CardListPresenter mPresenter;

    public StringResultObserver(CardListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        mPresenter.getView().showToast("");
    }

    /**
     * The emitted string is ignored; any emission, whatever its text, only calls showEmptyView.
     */
    @Override
    public void _onNext(String result) {
        ((MagneticView)mPresenter.getView()).showEmptyView();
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
