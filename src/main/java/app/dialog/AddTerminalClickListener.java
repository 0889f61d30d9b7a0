package app.dialog;

import android.view.View;

import api.MerchantApi;
import app.presenter3.BindAccountPresenter;
import app.presenter3.SettleObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.rennefen.activity.AddTerminalQBActivity;

public final class AddTerminalClickListener implements View.OnClickListener {
    public final AddTerminalQBActivity activity;
    public final int index;

    public AddTerminalClickListener(AddTerminalQBActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Index 0 binds the terminal to the holder. Every other index only dismisses the dialog.
        switch (index) {
            case 0: {
                // This cast throws ClassCastException if the activity's presenter is not a
                // BindAccountPresenter.
                BindAccountPresenter presenter = (BindAccountPresenter) activity.presenter;
                // Example: holderName "A" and holderPhone "123" give the remark "本人A,123".
                String remark = "本人" + activity.holderName + "," + activity.holderPhone;
                MerchantApi.bindAccount(activity.terminalSn, activity.terminalType, activity.holderName, remark)
                        .compose(RxSchedulersHelper.io_main()).subscribe(new SettleObserver(presenter));
                break;
            }
            default: activity.dialog.dismiss(); break;
        }
    }
}
