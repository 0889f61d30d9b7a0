/*
 * Sets a text view's color from a color resource id, looking the id up through the earnings
 * details activity's resources.
 */
package app.dialog;

import android.widget.TextView;

import com.obvetor.changshua.merchants.rennefen.activity.EarningDetailsQBActivity;

public final class TextColorUtil {

    /**
     * 按颜色资源设置文字颜色
     */
    public static void setTextColorRes(EarningDetailsQBActivity activity,
                                       int colorRes,
                                       TextView view) {
        // getColor resolves the id to a packed ARGB int and throws Resources.NotFoundException for
        // an unknown id.
        int color = activity.getResources().getColor(colorRes);
        view.setTextColor(color);
    }
}
