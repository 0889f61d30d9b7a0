/*
 * Stores the picked province, city and district, together with their codes, on
 * UnionpayreportActivity and shows the names in tv_city.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.UnionpayreportActivity;

import app.dialog.TextAppendUtil;
import app.picker.AddressPickerDialog;

public class UnionpayRegionCallback implements AddressPickerDialog.AddressCallback {
    public final UnionpayreportActivity activity;

    public UnionpayRegionCallback(UnionpayreportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void onSelected(String provinceName, String cityName, String districtName, String provinceCode, String cityCode, String districtCode) {
        // Parameters arrive as three names followed by three codes, a different order from
        // AreaLinkageDialog's onConfirm, so moving between the two dialogs requires remapping the
        // arguments.
        activity.areaName = provinceName;
        activity.cityName = cityName;
        activity.districtName = districtName;
        activity.provinceCode = provinceCode;
        activity.cityCode = cityCode;
        activity.districtCode = districtCode;
        // The builder holds the province and city with no separator, and the district is passed as
        // the separate argument to appendAndShow.
        TextAppendUtil.appendAndShow(new StringBuilder().append(activity.areaName).append(activity.cityName), activity.districtName, activity.tv_city);
    }
}
