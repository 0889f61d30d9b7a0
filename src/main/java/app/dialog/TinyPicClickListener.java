/*
 * One listener class serves two buttons of the small picture screen. Mode 0 asks the activity's
 * presenter, cast to TradePresenter, to load with the legal person's ID card number and name. Any
 * other mode dismisses doubleAuthDialog.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.TinyPicQBActivity;

public final class TinyPicClickListener implements View.OnClickListener {
    public final int mode;
    public final TinyPicQBActivity activity;
    public TinyPicClickListener(TinyPicQBActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override public final void onClick(View v) {
        switch (mode) {
            // The ID card number and name are read from the activity at click time, so they must
            // be filled in before the click.
            case 0: {
                ((app.presenter3.TradePresenter) activity.presenter).loadWithPair(activity.legalIdcardNo, activity.legalIdcardName);
                break;
            }
            default: {
                this.activity.doubleAuthDialog.dismiss();
                break;
            }
        }
    }
}
