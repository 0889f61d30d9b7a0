/*
 * Resolves a colour resource id through the activity's resources and sets it as the text colour.
 */
package app.dialog.action;

import android.widget.TextView;

import com.obvetor.changshua.merchants.ui.activity.mine.EarningDetailsActivity;

public final class TextColorUtil {

    public static void applyTextColor(EarningDetailsActivity activity, int resId, TextView textView) {
        textView.setTextColor(activity.getResources().getColor(resId));
    }
}
