/*
 * Click listener whose action is fixed by the type given when it is built. Type 0 requests reject
 * data through MerchantApi and passes the result to a HomeResultObserver bound to the home
 * presenter. Any other type only dismisses the fragment's dialog.
 */
package rennefen.listeners;

import android.view.View;

import api.MerchantApi;
import app.presenter3.HomeResultObserver;
import app.presenter3.MerchantInfoPresenter;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.rennefen.fragment.HomeQBFragment;

public final class HomeClickListener implements View.OnClickListener {

    public final HomeQBFragment fragment;
    public final int type;

    public HomeClickListener(HomeQBFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Every value other than 0 falls to default; for example, type 1 just closes the dialog.
        switch (type) {
            case 0:
                MerchantInfoPresenter presenter = (MerchantInfoPresenter) fragment.presenter;
                MerchantApi.queryRejectData().compose(RxSchedulersHelper.io_main()).subscribe(new HomeResultObserver(presenter));
                break;
            default:
                fragment.dialog.dismiss();
                break;
        }
    }

}
