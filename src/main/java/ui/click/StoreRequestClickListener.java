/*
 * Starts a store-page query on click. For operation 0 it calls MerchantApi2.fetchByType for
 * requestType and hands the result to a HostTypeObserver that wraps the page's presenter. Any
 * other value has the presenter run queryByKey with requestType directly.
 */
package ui.click;

import android.view.View;

import api.MerchantApi2;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.standard.RzStandardstoreActivity;

import app.presenter.HostTypeObserver;
import app.presenter.JsonQueryPresenter;

/**
 * 门店认证页面中发起请求的点击事件监听器。
 */
public final class StoreRequestClickListener implements View.OnClickListener {
    
    public final RzStandardstoreActivity activity;
    /**
     * requestType is fixed when the listener is made, and both branches pass it unchanged.
     */
    public final String requestType;
    public final int operation;
    
    public StoreRequestClickListener(RzStandardstoreActivity activity, String requestType, int operation) {
        this.operation = operation;
        this.activity = activity;
        this.requestType = requestType;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 fetches requestType with the fixed argument 5, working on the io scheduler and
        // delivering on main. Any other value calls queryByKey on the presenter.
        switch (this.operation) {
            case 0:
                // Both branches cast activity.presenter to JsonQueryPresenter, so any other
                // presenter type throws ClassCastException on click.
                JsonQueryPresenter queryPresenter = (JsonQueryPresenter) activity.presenter;
                MerchantApi2.fetchByType(requestType, 5)
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new HostTypeObserver(queryPresenter));
                break;
            default:
                ((JsonQueryPresenter) activity.presenter).queryByKey(requestType);
        }
    }
}
