/*
 * Handles a GReceiveModel answer for an EmptyPresenter whose view is cast to ErrorResultView in
 * every callback. It shows a receiving text on subscribe, then either a serialized result or an
 * error, and calls hideLoading on completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.wallet.GReceiveModel;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

public class ReceiveFundsObserver extends RxObserver<GReceiveModel> {


    public final EmptyPresenter mPresenter;

    public ReceiveFundsObserver(EmptyPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) mPresenter.getView()).showToast("正在领取...");
    }

    @Override
    public void _onNext(GReceiveModel result) {
        // Only code 1 is success. Any other code, such as 0, sends result.getMessage() to onError
        // and returns before showResult with tag 106 is reached.
        if (result.getCode()!= 1) {
            ((ErrorResultView) mPresenter.getView()).onError(result.getMessage());
            return;
        }
        ((ErrorResultView) mPresenter.getView()).showResult(106, JSON.toJSONString(result));
    }

    @Override
    public void _onError(String message) {
        ((ErrorResultView) mPresenter.getView()).onError(message);
    }


    @Override
    public void _onComplete() {
        ((ErrorResultView) mPresenter.getView()).hideLoading();
    }

}
