/*
 * Observer for a presenter request that renders each item as a fastjson string in the view. On
 * failure it shows the error text as both title and label, and on completion it sets the view's
 * flag to false. Each callback checks the presenter's view for null first, so results that arrive
 * after the view is gone are dropped.
 */
package app.presenter2;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.MineView;
import io.reactivex.disposables.Disposable;

public class BalanceJsonObserver extends RxObserver<Object> {

    public final MinePresenter presenter;

    public BalanceJsonObserver(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object object) {
        if (this.presenter.getView() != null) {
            ((MineView) this.presenter.getView()).showText(JSON.toJSONString(object));
        }
    }

    @Override
    public void _onError(String errorMsg) {
        if (this.presenter.getView() != null) {
            ((MineView) this.presenter.getView()).showTitle(errorMsg);
            ((MineView) this.presenter.getView()).showLabel(errorMsg);
        }
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
    }

    @Override
    public void _onComplete() {
        if (this.presenter.getView() != null) {
            ((MineView) this.presenter.getView()).showFlag(Boolean.FALSE);
        }
    }
}
