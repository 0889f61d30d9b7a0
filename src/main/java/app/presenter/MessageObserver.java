/*
 * Observer for a NoticePresenter message read. Each item is cast to MessageBean and passed to the
 * view's showMessage, and errors are shown through showLabel. Subscribe and complete keep
 * RxObserver's own behaviour.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.MessageBean;

import view.HomeView;

/**
 * 读取消息观察者
 */
public class MessageObserver extends RxObserver {
    public final NoticePresenter presenter;
    public MessageObserver(NoticePresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void _onNext(Object o) {
        // An item that is not a MessageBean throws ClassCastException here.
        MessageBean info = (MessageBean) o;
        presenter.getView().showMessage(info);
    }

    @Override
    public void _onError(String error) {
        presenter.getView().showLabel(error);
    }
}
