/*
 * Callback for the province and city picker of the settlement card activity. It stores the chosen
 * names, shows them together in the city text view, and clears any branch already picked, because
 * branch searches use this province and city.
 */
package app.dialog;

import android.widget.TextView;

import app.picker.AreaLinkageDialog;

import com.obvetor.changshua.merchants.rennefen.activity.StandardCard_1Activtiy;

public class CardInfoCallback implements AreaLinkageDialog.OnAreaActionListener {

    public final StandardCard_1Activtiy activity;

    public CardInfoCallback(StandardCard_1Activtiy act) {
        this.activity = act;
    }

    @Override
    public void onConfirm(
            String provinceName,
            String cityName,
            String provinceCode,
            String provinceId,
            String cityCode,
            String cityId) {

        // 记录省份、城市
        activity.openingProvince = provinceName;
        // Only the names are kept; the codes and ids passed in are ignored.
        activity.openingCity = cityName;

        // 更新 UI：地区
        TextView view = activity.cityText;
        // The province is placed in a builder and the city is handed to TextAppendUtil, which adds
        // it and shows the result in the city view.
        TextAppendUtil.appendAndShow(new StringBuilder().append(activity.openingProvince), activity.openingCity, view);

        // ---------------- 清空开户支行 ----------------
        activity.bankName = "";
        // Clearing the branch keeps a branch from the old area from staying selected under the new
        // area.
        activity.branchText.setText("");
    }

    @Override
    public void cancel() {
    }
}
