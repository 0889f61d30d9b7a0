/*
 * Observer for a TerminalPresenter request that expects ToolsBean items. Each item is cast and
 * passed to the ToolsView's showTools. Errors go to showToolTip, subscribe shows an empty-text
 * toast and completion hides loading.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.ToolsBean;

import io.reactivex.disposables.Disposable;

import view.ToolsView;

/**
 * 获取工具包列表
 */
public class ToolsObserver extends RxObserver {
    public final TerminalPresenter presenter;
    public ToolsObserver(TerminalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object o) {
        // An item of any other type throws ClassCastException here.
        ToolsBean data = (ToolsBean) o;
        ((ToolsView)presenter.getView()).showTools(data);
    }

    @Override
    public void _onError(String error) {
        ((ToolsView)presenter.getView()).showToolTip(error);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ToolsView)presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {  //完成
        ((ToolsView)presenter.getView()).hideLoading();
    }
}
