/*
 * Handles a tap in the home page's merchant popup. The popup always closes first. When action and
 * state are both 1, it opens ChooseInputpieceActivity with the bound merchant's dmCode. Otherwise
 * it records basicDataType and queries the incoming-failure data for that dmCode, with the answer
 * going to IncomingFailCallback over the home presenter.
 */
package merchant.ui.listeners;

import android.view.View;

import api.MerchantApi;
import app.presenter.NoticePresenter;
import app.presenter.IncomingFailCallback;
import app.util.IntentBuilder;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.other.ChooseInputpieceActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

public class HomeMerchantPopupClickListener extends BaseActivity.SingleClickListener {
    public final HomeFragment homeFragment;
    public final int action;
    public final int state;

    public HomeMerchantPopupClickListener(HomeFragment fragment, int action, int state) {
        homeFragment = fragment;
        this.action = action;
        this.state = state;
    }

    @Override
    public void onSingleClick(View v) {
        // The popup closes even when neither value is 1 and nothing else happens.
        homeFragment.merchantPopup.dismiss();
        if (action == 1&&state == 1) {
            IntentBuilder intentBuilder = IntentBuilder.with(homeFragment.getActivity());
            intentBuilder.targetClass = ChooseInputpieceActivity.class;
            intentBuilder.getExtras().putString("dmCode", homeFragment.boundBean.getDmCode());
            intentBuilder.start();
        } else {
            // At most one of these two branches runs, because both being 1 took the first branch.
            // For example, action 1 with state 0 sets basicDataType to 2 and sends one query.
            if(action == 1){
                homeFragment.basicDataType=2;
                NoticePresenter homePresenter = (NoticePresenter) homeFragment.presenter;
                MerchantApi.queryIncomingFail(homeFragment.boundBean.getDmCode())
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new IncomingFailCallback(homePresenter));
            }
            if(state == 1){
                homeFragment.basicDataType=1;
                NoticePresenter homePresenter = (NoticePresenter) homeFragment.presenter;
                MerchantApi.queryIncomingFail(homeFragment.boundBean.getDmCode())
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new IncomingFailCallback(homePresenter));
            }

        }

    }
}
