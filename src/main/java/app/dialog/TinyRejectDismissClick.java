package app.dialog;

import android.view.View;

import app.lifecycle.ActivityStack;

import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreRejectActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

/**
 * Click handler for the exit dialog of the tiny reject activity: it closes the dialog and then
 * finishes every activity in ActivityStack.
 */
public class TinyRejectDismissClick extends BaseActivity.SingleClickListener {

    public final TinyQBpreRejectActivity activity;

    public TinyRejectDismissClick(TinyQBpreRejectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        // The dialog goes first, so it is no longer showing when finishAll ends the activity that
        // owns it.
        activity.exitDialog.dismiss();
        ActivityStack.finishAll();
    }
}
