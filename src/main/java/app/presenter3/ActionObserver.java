/*
 * Forwards one request's events to the view of a NameQueryPresenter: an empty toast at
 * subscription, the result as JSON text with code 2, the error message, and hideLoading at
 * completion.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

public class ActionObserver extends RxObserver<Object> {
    public final NameQueryPresenter presenter;

    public ActionObserver(NameQueryPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Code 2 differs from DetailObserver's 104 and SimpleResultObserver's 1, the other shown
     * observers on NameQueryPresenter.
     */
    @Override
    public void _onNext(Object bean) {
        ((ErrorResultView) presenter.getView()).showResult(2, JSON.toJSONString(bean));
    }


    /**
     * 网络错误
     */
    @Override
    public void _onError(String e) {
        ((ErrorResultView) presenter.getView()).onError(e);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
