/*
 * Observer for a modify request. On success it casts the item to ResponseData, asks the MineView
 * to finish refreshing and shows a success toast through the application context. On error it only
 * toasts the error text. The view is not checked for null, and both toasts go through
 * App.appContext rather than the view.
 */
package app.presenter2;

import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.ResponseData;

import view.MineView;

import util.ShortToast;
import io.reactivex.disposables.Disposable;

public class ModifyObserver extends RxObserver {

    public final MinePresenter presenter;

    public ModifyObserver(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object object) {
        ResponseData model = (ResponseData) object;
        ((MineView) this.presenter.getView()).finishRefresh();
        ShortToast.showToast(App.appContext, "修改成功！");
    }

    @Override
    public void _onError(String errorMsg) {
        ShortToast.showToast(App.appContext, errorMsg);
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
    }

    @Override
    public void _onComplete() {
    }
}
