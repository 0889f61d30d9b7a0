package presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import io.reactivex.disposables.Disposable;
import mvp.BasePresenter;
import view.BoundResultView;
import view.DataView;
import view.HomeView;

/**
 * Answer of the union-pay merchant query (MerchantApi.queryUnionMer) for the screen of the given
 * presenter: the answer goes to the screen's showResult as JSON under the code that screen reads
 * it with (home page 3, terminal information 1, merchant flow 2); the loading box is shown while
 * the query runs and errors go to onError.
 */
public class UnionMerObserver extends RxObserver<Object> {

    public final BasePresenter presenter;

    public UnionMerObserver(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        Object view = presenter.getView();
        if (view instanceof HomeView) {
            ((HomeView) view).showToast("");
        } else if (view instanceof DataView) {
            ((DataView) view).showToast("");
        } else if (view instanceof BoundResultView) {
            ((BoundResultView) view).showToast("");
        }
    }

    @Override
    public void _onNext(Object result) {
        String json = JSON.toJSONString(result);
        Object view = presenter.getView();
        if (view instanceof HomeView) {
            ((HomeView) view).showResult(3, json);
        } else if (view instanceof DataView) {
            ((DataView) view).showResult(1, json);
        } else if (view instanceof BoundResultView) {
            ((BoundResultView) view).showResult(2, json);
        }
    }

    @Override
    public void _onError(String msg) {
        Object view = presenter.getView();
        if (view instanceof HomeView) {
            ((HomeView) view).hideLoading();
            ((HomeView) view).onError(msg);
        } else if (view instanceof DataView) {
            ((DataView) view).hideLoading();
            ((DataView) view).onError(msg);
        } else if (view instanceof BoundResultView) {
            ((BoundResultView) view).hideLoading();
            ((BoundResultView) view).onError(msg);
        }
    }

    @Override
    public void _onComplete() {
        Object view = presenter.getView();
        if (view instanceof HomeView) {
            ((HomeView) view).hideLoading();
        } else if (view instanceof DataView) {
            ((DataView) view).hideLoading();
        } else if (view instanceof BoundResultView) {
            ((BoundResultView) view).hideLoading();
        }
    }
}
