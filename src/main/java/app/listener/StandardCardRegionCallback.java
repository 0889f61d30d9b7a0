/*
 * Takes a confirmed region from AreaLinkageDialog and stores only its province and city names on
 * StandardCardNewActivtiy; the codes and district are ignored.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.StandardCardNewActivtiy;

import app.dialog.TextAppendUtil;
import app.picker.AreaLinkageDialog;

public class StandardCardRegionCallback implements AreaLinkageDialog.OnAreaActionListener {
    public final StandardCardNewActivtiy activity;

    public StandardCardRegionCallback(StandardCardNewActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String provinceName, String cityName, String provinceCode, String cityCode, String districtName, String districtCode) {
        activity.openingProvince = provinceName;
        activity.openingCity = cityName;
        // The builder starts with the province name and the city is passed separately, so cityView
        // shows both taken from the fields just set.
        TextAppendUtil.appendAndShow(new StringBuilder().append(activity.openingProvince), activity.openingCity, activity.cityView);
        // The branch name is cleared so that a branch chosen under the previous region is not
        // kept.
        activity.branchNameView.setText("");
    }

    @Override
    public void cancel() {
    }
}
