/*
 * Receives a confirmed region from an AddressPickerDialog, stores its three codes and three names
 * in UnionpayMerActivity, and shows the region in tv_city. Cancel leaves everything as it was.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.UnionpayMerActivity;

import app.dialog.TextAppendUtil;
import app.picker.AddressPickerDialog;

public class UnionpayMerRegionCallback implements AddressPickerDialog.AddressCallback {

    public final UnionpayMerActivity activity;

    public UnionpayMerRegionCallback(UnionpayMerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String provinceName, String cityName, String districtName, String provinceCode, String cityCode, String districtCode) {
        activity.provinceCode = provinceCode;
        activity.cityCode = cityCode;
        activity.districtCode = districtCode;
        // The province name is kept in the activity's areaName field.
        activity.areaName = provinceName;
        activity.cityName = cityName;
        activity.districtName = districtName;
        // The first two names are joined with no separator; the third is handed to TextAppendUtil
        // for display.
        TextAppendUtil.appendAndShow(new StringBuilder(activity.areaName + activity.cityName), activity.districtName, activity.tv_city);
    }

    @Override
    public void cancel() {

    }
}
