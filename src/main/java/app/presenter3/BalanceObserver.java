package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import upload.UploadView;
import io.reactivex.disposables.Disposable;

/**
 * Passes the balance to UploadView as a JSON string. A null getView() makes each callback do
 * nothing instead of throwing. Completion stops refreshing rather than hiding loading.
 */
public class BalanceObserver extends RxObserver<Object>{
    public final MineInfoPresenter presenter;

    public BalanceObserver(MineInfoPresenter mineInfoPresenter) {
        this.presenter = mineInfoPresenter;
    }

    @Override
    public void _onError(String s) {
        if (this.presenter.getView() != null) {
             ((UploadView) this.presenter.getView()).onError(s);
         }
    }

    @Override
    public void _onNext(Object object) {
        if (this.presenter.getView() != null) {
            ((UploadView) this.presenter.getView()).showBalanceInfo(JSON.toJSONString(object));
        }
    }

    @Override
    public void _onSubscribe(Disposable disposable) {

    }

    @Override
    public void _onComplete() {
        if (this.presenter.getView() != null) {
            ((UploadView) this.presenter.getView()).setRefreshing(false);
        }
    }
}
