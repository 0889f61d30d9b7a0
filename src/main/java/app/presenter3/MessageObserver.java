/*
 * Hands a MerchantInfoPresenter's reply to its view, cast to HomeView: a MessageBean result goes
 * to showMessage and an error message goes to showLabel.
 */
package app.presenter3;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.MessageBean;

import view.HomeView;

public class MessageObserver extends RxObserver {

    public final MerchantInfoPresenter presenter;

    public MessageObserver(MerchantInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object o) {
        // Any item that is not a MessageBean throws ClassCastException here; the view is not
        // null-checked, unlike in _onError.
        MessageBean homeBean = (MessageBean) o;
        ((HomeView) presenter.getView()).showMessage(homeBean);
    }

    @Override
    public void _onError(String msg) {
        if (presenter.getView() != null)
            ((HomeView) presenter.getView()).showLabel(msg);
    }


}
