/*
 * Shows a submitting text when a RegisterPresenter's request is subscribed and passes each
 * DataRegModel unchanged to showRegModel. It reports the error message through onError and calls
 * hideLoading on completion. Unlike FetchDataObserver and ReceiveJsonObserver for the same
 * presenter, it does no view cast and no JSON conversion.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.DataRegModel;
import io.reactivex.disposables.Disposable;
import view.RegisterView;

public class RegistrationObserver extends RxObserver<DataRegModel> {


    public final RegisterPresenter mPresenter;

    public RegistrationObserver(RegisterPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        mPresenter.getView().showToast("提交中...");
    }

    @Override
    public void _onNext(DataRegModel result) {
        mPresenter.getView().showRegModel(result);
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
