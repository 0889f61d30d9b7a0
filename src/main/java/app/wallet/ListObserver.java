/*
 * Observer for list-returning wallet requests. It shows a loading message on subscribe when asked
 * to, and hands each list to the view as JSON with tag 105. Errors and completion are forwarded to
 * the view's onError and hideLoading, each only while a view is attached.
 */
package app.wallet;

import io.reactivex.disposables.Disposable;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import java.util.List;

import view.ErrorResultView;

public class ListObserver extends RxObserver {

    public final WalletPresenter presenter;
    public final boolean showLoading;


    public ListObserver(WalletPresenter presenter, boolean showLoading) {
        this.presenter = presenter;
        this.showLoading = showLoading;
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        if (showLoading) {
            ((ErrorResultView) presenter.getView()).showToast("正在加载...");
        }

    }

    @Override
    public void _onNext(Object data) {
        // The cast throws ClassCastException if the emitted item is not a java.util.List, and it
        // runs before the view check.
        List list = (List) data;
        if (presenter.getView() != null) {
            ((ErrorResultView) presenter.getView()).showResult(105,JSON.toJSONString(list));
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
