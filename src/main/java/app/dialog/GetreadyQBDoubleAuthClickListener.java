/*
 * One listener class serves several buttons of the double-auth dialog, and the type passed to the
 * constructor chooses the action.
 */
package app.dialog;

import android.view.View;

import app.presenter3.TradePresenter;
import com.obvetor.changshua.merchants.rennefen.activity.GetreadyQBActivity;

// 0: 以身份证号和姓名发起请求；其他: 关闭对话框
public final class GetreadyQBDoubleAuthClickListener implements View.OnClickListener {
    private final int type;
    private final GetreadyQBActivity activity;

    @Override
    public final void onClick(View v) {
        switch (type) {
            // The ID number and name are read from the activity's fields at click time, so any
            // values set before the click are the ones sent.
            case 0: {
                ((TradePresenter) activity.presenter)
                    .loadWithPair(activity.legalIdcardNo, activity.legalIdcardName);
                break;
            }
            default:
                activity.doubleAuthDialog.dismiss();
                break;
        }
    }

    public GetreadyQBDoubleAuthClickListener(GetreadyQBActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
