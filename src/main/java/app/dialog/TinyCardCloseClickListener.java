/*
 * Click handler for the basicDialog of TinyCardQBActivity; it dismisses the dialog, then calls
 * ActivityRegistry.finishAll().
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.TinyCardQBActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.lifecycle.ActivityRegistry;

public class TinyCardCloseClickListener extends BaseActivity.SingleClickListener {
    public final TinyCardQBActivity activity;

    public TinyCardCloseClickListener(TinyCardQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        // The dialog is dismissed before finishAll(), so it closes while its activity is still
        // running.
        activity.basicDialog.dismiss();
        ActivityRegistry.finishAll();
    }
}
