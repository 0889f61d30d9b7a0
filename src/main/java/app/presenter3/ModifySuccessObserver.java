/*
 * Reports the outcome of a modify request for a MineInfoPresenter: success tells UploadView and
 * shows a 修改成功！ ("modified successfully") toast, while failure shows the error text as a toast
 * through the application context without touching the view.
 */
package app.presenter3;

import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.ResponseData;

import upload.UploadView;
import util.ShortToast;
import io.reactivex.disposables.Disposable;

public class ModifySuccessObserver extends RxObserver {
    public final MineInfoPresenter presenter;

    public ModifySuccessObserver(MineInfoPresenter mineInfoPresenter) {
        this.presenter = mineInfoPresenter;
    }

    @Override
    public void _onError(String s) {
        ShortToast.showToast(App.appContext, s);
    }

    @Override
    public void _onNext(Object object) {
       // A non-ResponseData item throws ClassCastException here, before onModifySuccess or the
       // toast.
       ResponseData responseData=(ResponseData)object;
        ((UploadView) this.presenter.getView()).onModifySuccess();
        ShortToast.showToast(App.appContext, "修改成功！");
    }

    @Override
    public void _onSubscribe(Disposable disposable) {

    }

    @Override
    public void _onComplete() {

    }
}
