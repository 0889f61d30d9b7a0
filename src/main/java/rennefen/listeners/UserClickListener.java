/*
 * Click listener whose action is fixed by the type given when it is built. Type 0 requests reject
 * data through MerchantApi and passes the result to a RejectDataObserver bound to the user
 * fragment's MineInfoPresenter. Any other type only dismisses the fragment's binding dialog.
 */
package rennefen.listeners;

import android.view.View;

import api.MerchantApi;
import app.presenter3.MineInfoPresenter;
import app.presenter3.RejectDataObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.rennefen.fragment.UserQBFragment;

public final class UserClickListener implements View.OnClickListener {

    public final UserQBFragment fragment;
    public final int type;

    public UserClickListener(UserQBFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Every value other than 0 falls to default; for example, type 1 just closes the binding
        // dialog.
        switch (type) {
            case 0:
                MineInfoPresenter presenter = (MineInfoPresenter) fragment.presenter;
                MerchantApi.queryRejectData().compose(RxSchedulersHelper.io_main()).subscribe(new RejectDataObserver(presenter));
                break;
            default:
                fragment.bindingDialog.dismiss();
                break;
        }
    }

}
