/*
 * Observer for the wallet info request made through WalletPresenter. It shows a loading message on
 * subscribe and sends each WalletInfoNewDTO to the view as JSON tagged 103. Errors and completion
 * go to onError and hideLoading, and every callback skips the view when none is attached.
 */
package app.wallet;

import io.reactivex.disposables.Disposable;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.wallet.WalletInfoNewDTO;

import view.ErrorResultView;

public class WalletInfoObserver extends RxObserver {

    public final WalletPresenter presenter;

    public WalletInfoObserver(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        if (presenter.getView() != null) {
            ((ErrorResultView) presenter.getView()).showToast("正在加载...");
        }
    }

    @Override
    public void _onNext(Object data) {
        // This is the same data type as in WalletHomeObserver, but here it is serialized to text
        // for an ErrorResultView instead of being passed as an object.
        WalletInfoNewDTO model = (WalletInfoNewDTO) data;
        if (presenter.getView() != null) {
            ((ErrorResultView) presenter.getView()).showResult(103,JSON.toJSONString(model));
        }
    }

    @Override
    public void _onError(String msg) {
        if (presenter.getView() != null) {
            ((ErrorResultView) presenter.getView()).onError(msg);
        }
    }

    @Override
    public void _onComplete() {
        if (presenter.getView() != null) {
            ((ErrorResultView) presenter.getView()).hideLoading();
        }
    }
}
