/*
 * When a row in the fast-authentication list is tapped, sends that row's account name, ID card,
 * card number, bank name and link phone to the merchant API. The activity's authType chooses which
 * call is made. The request is composed with RxSchedulersHelper.io_main(), and the result goes to
 * an observer built from the activity's presenter, cast to SettlePresenter.
 */
package app.dialog;

import android.view.View;

import com.luck.picture.lib.listener.OnItemClickListener;
import api.MerchantApi;
import app.presenter3.FastAuthMagneticObserver;
import app.presenter3.FastAuthTransactionCardObserver;
import app.presenter3.SettlePresenter;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.rennefen.activity.FastauthenticationListQBActivity;

public class FastauthenticationItemClickListener implements OnItemClickListener {
    public final FastauthenticationListQBActivity activity;

    public FastauthenticationItemClickListener(FastauthenticationListQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // An authType of 1 sends a magnetic auth and 3 sends a transaction card; any other value,
        // such as 2, sends nothing.
        if (activity.authType == 1) {
            SettlePresenter presenter = (SettlePresenter) activity.presenter;
            // The position indexes dataList directly, so it must be within the list's bounds when
            // the tap arrives.
            MerchantApi.submitMagneticAuth(activity.dataList.get(position).getAccountName(), activity.dataList.get(position).getIdCard(),
                    activity.dataList.get(position).getCardNumber(), activity.dataList.get(position).getBankName(), activity.dataList.get(position).getLinkPhone())
                    .compose(RxSchedulersHelper.io_main()).subscribe(new FastAuthMagneticObserver(presenter));
        } else if (activity.authType == 3) {
            SettlePresenter presenter = (SettlePresenter) activity.presenter;
            // The transaction-card submit also sends dmCode and the row's type, and its result
            // goes to FastAuthTransactionCardObserver instead of FastAuthMagneticObserver.
            MerchantApi.submitTransactionCard(activity.dmCode, activity.dataList.get(position).getType(), activity.dataList.get(position).getAccountName(), activity.dataList.get(position).getIdCard(),
                    activity.dataList.get(position).getCardNumber(), activity.dataList.get(position).getBankName(), activity.dataList.get(position).getLinkPhone())
                    .compose(RxSchedulersHelper.io_main()).subscribe(new FastAuthTransactionCardObserver(presenter));
        }
    }
}
