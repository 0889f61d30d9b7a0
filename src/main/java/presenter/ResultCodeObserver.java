package presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import io.reactivex.disposables.Disposable;
import mvp.BasePresenter;
import view.BoundResultView;
import view.DataView;
import view.HomeView;

/**
 * Base of the observers that several screens share (home page, terminal information, merchant
 * flow): the answer goes to the presenter's screen as JSON under the result code that screen
 * reads it with ({@link #codeFor}); the loading box shows while the request runs and an error goes
 * to onError. Nothing is shown once the screen is gone.
 */
abstract class ResultCodeObserver extends RxObserver<Object> {

    public final BasePresenter presenter;

    ResultCodeObserver(BasePresenter presenter) {
        this.presenter = presenter;
    }

    /** The result code the given screen reads this answer with; negative if it doesn't take it. */
    abstract int codeFor(Object view);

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
        Object view = presenter.getView();
        int code = codeFor(view);
        if (code < 0) {
            return;
        }
        String json = JSON.toJSONString(result);
        if (view instanceof HomeView) {
            ((HomeView) view).showResult(code, json);
        } else if (view instanceof DataView) {
            ((DataView) view).showResult(code, json);
        } else if (view instanceof BoundResultView) {
            ((BoundResultView) view).showResult(code, json);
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
