/*
 * Observer bound to a CardPresenter that forwards each request event to its ErrorResultView. It
 * reports results with code 102, distinct from the 100 and 101 that CardPresenter's own methods
 * use. No callback checks the view, so a null getView() throws NullPointerException.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class CodeObserver extends RxObserver<Object> {
    public final CardPresenter owner;

    public CodeObserver(CardPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((ErrorResultView) owner.getView()).showToast("正在获取验证码");
    }

    @Override
    public void _onError(String errorMsg) {
        ((ErrorResultView) owner.getView()).onError(errorMsg);
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) owner.getView()).hideLoading();
    }

    @Override
    public void _onNext(Object result) {
        ((ErrorResultView) owner.getView()).showResult(102, JSON.toJSONString(result));
    }
}
