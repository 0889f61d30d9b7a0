/*
 * Closes the information supplement activity's dialog when the tapped view fires onSingleClick
 * from BaseActivity's SingleClickListener; nothing else is changed.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.InformationSupplementActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class InfoSupplementDismissListener extends BaseActivity.SingleClickListener {

    public final InformationSupplementActivity activity;

    public InfoSupplementDismissListener(InformationSupplementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        activity.dialog.dismiss();
    }
}
