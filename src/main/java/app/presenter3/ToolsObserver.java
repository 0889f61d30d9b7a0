/*
 * Delivers a BoundAccountPresenter request's ToolsBean to its view, cast to ToolsView, through
 * showTools. Failures go to onError, completion goes to hideLoading, and subscribing does nothing.
 */
package app.presenter3;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.ToolsBean;

import view.ToolsView;
import io.reactivex.disposables.Disposable;

public class ToolsObserver extends RxObserver {

    public final BoundAccountPresenter presenter;

    public ToolsObserver(BoundAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object o) {
        // An item that is not a ToolsBean throws ClassCastException here, since the raw RxObserver
        // type gives no compile-time check.
        ToolsBean toolsBean = (ToolsBean) o;
        ((ToolsView) presenter.getView()).showTools(toolsBean);
    }


    @Override
    public void _onError(String msg) {
        ((ToolsView) presenter.getView()).onError(msg);
    }

    @Override
    public void _onSubscribe(Disposable d) {

    }

    @Override
    public void _onComplete() {
        ((ToolsView) presenter.getView()).hideLoading();
    }
}
