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
        // Index 0 sends the consent form (answered at code 5 with the face verification data). Every
        // other index only dismisses the dialog.
        switch (index) {
            case 0: {
                // This cast throws ClassCastException if the activity's presenter is not a
                // BindAccountPresenter.
                BindAccountPresenter presenter = (BindAccountPresenter) activity.presenter;
                // Example: legalIdcardName "A" and templateContent "T" give the statement "本人A,T".
                String remark = "本人" + activity.legalIdcardName + "," + activity.templateContent;
                MerchantApi.submitForm(activity.agreeText, activity.legalIdcardNo, activity.legalIdcardName, remark)
                        .compose(RxSchedulersHelper.io_main()).subscribe(new SettleObserver(presenter));
                break;
            }
            default: activity.dialog.dismiss(); break;
        }
    }
}
