/*
 * Receives the province, city and district a user confirms in an AreaPickerDialog. It copies the
 * three names and three codes into BasicStandardActivity's merArea and merCode fields and shows
 * the chosen region in cityText; cancelling changes nothing.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardActivity;

import app.dialog.TextAppendUtil;
import app.picker.AreaPickerDialog;

public class BasicStandardRegionCallback implements AreaPickerDialog.AreaPickerListener {

    public final BasicStandardActivity activity;

    public BasicStandardRegionCallback(BasicStandardActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onConfirm(String provinceName, String cityName, String districtName, String provinceCode, String cityCode, String districtCode) {
        activity.merAreaProvince = provinceName;
        activity.merAreaCity = cityName;
        activity.merAreaDistrict = districtName;
        activity.merCodeProvince = provinceCode;
        activity.merCodeCity = cityCode;
        activity.merCodeDistrict = districtCode;

        // Province and city names are concatenated with no separator. The district is passed
        // separately to TextAppendUtil, with cityText as the target view.
        TextAppendUtil.appendAndShow(new StringBuilder(activity.merAreaProvince + activity.merAreaCity), activity.merAreaDistrict, activity.cityText);
    }

    @Override
    public void cancel() {

    }
}
