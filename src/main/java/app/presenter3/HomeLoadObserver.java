/*
 * Passes a MerchantInfoPresenter request's events to its HomeView: an empty toast on subscribe,
 * the result as fastjson text with code 100, the error string, and hideLoading on completion.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.HomeView;

public class HomeLoadObserver extends RxObserver<Object> {
    public final MerchantInfoPresenter presenter;

    public HomeLoadObserver(MerchantInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onComplete() {
        ((HomeView) presenter.getView()).hideLoading();
    }

    /**
     * 接收到分发的错误事件
     */
    @Override
    public void _onError(String throwable) {
        ((HomeView) presenter.getView()).onError(throwable);
    }

    /**
     * 用做预处理
     */
    @Override
    public void _onSubscribe(Disposable disposable) {
        ((HomeView) presenter.getView()).showToast("");
    }

    /**
     * HomeResultObserver sends code 1 to the same HomeView type, so 100 is what sets this result
     * apart.
     */
    @Override
    public void _onNext(Object bean) {
        ((HomeView) presenter.getView()).showResult(100,JSON.toJSONString(bean));
    }
}
