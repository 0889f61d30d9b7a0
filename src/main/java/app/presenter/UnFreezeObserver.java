/*
 * Reports a GUnFreezeModel answer for an EmptyPresenter whose view is cast to ErrorResultView.
 * Each model becomes a fastjson string for showResult with tag 105, errors reach onError and
 * completion calls hideLoading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.wallet.GUnFreezeModel;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

/**
 * EmptyPresenter observer for GUnFreezeModel. The loading constructor argument decides
 * whether the toast shows.
 */
public class UnFreezeObserver extends RxObserver<GUnFreezeModel> {


    public final EmptyPresenter mPresenter;
    /**
     * Copied from the constructor's loading argument and read only on subscribe.
     */
    public final boolean showLoading;

    public UnFreezeObserver(EmptyPresenter presenter, boolean loading) {
        mPresenter = presenter;
        showLoading = loading;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        if (showLoading) {
            ((ErrorResultView) mPresenter.getView()).showToast("正在加载...");
        }
    }

    @Override
    public void _onNext(GUnFreezeModel result) {
        // This callback and the ones after it do nothing when getView() is null. The toast on
        // subscribe has no such check, so it needs a view when showLoading is true.
        if (mPresenter.getView() != null) {
            ((ErrorResultView) mPresenter.getView()).showResult(105, JSON.toJSONString(result));
        }
    }

    @Override
    public void _onError(String message) {
        if (mPresenter.getView() != null) {
            ((ErrorResultView) mPresenter.getView()).onError(message);
        }
    }


    @Override
    public void _onComplete() {
        if (mPresenter.getView() != null) {
            ((ErrorResultView) mPresenter.getView()).hideLoading();
        }
    }

}
