/*
 * Receives the choice from AddressPickerDialog and copies the three names and three ids into
 * BasicDataActivity fields. It then hands the joined province and city, the district and tv_city
 * to TextAppendUtil.appendAndShow. Cancel leaves every field untouched.
 */
package app.listener;

import app.dialog.TextAppendUtil;
import app.picker.AddressPickerDialog;
import com.obvetor.changshua.merchants.ui.activity.other.BasicDataActivity;

public class BasicDataAddressCallback implements AddressPickerDialog.AddressCallback {
    public final BasicDataActivity activity;

    public BasicDataAddressCallback(BasicDataActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSelected(String province, String city, String district, String provinceId, String cityId, String districtId) {
        // The province name, not provinceId, is stored in provinceCode, while the three ids go to
        // the areaCode fields.
        activity.provinceCode = province;
        activity.cityName = city;
        activity.districtName = district;
        activity.areaCodeProvince = provinceId;
        activity.areaCodeCity = cityId;
        activity.areaCodeDistrict = districtId;
        // The fields are written first because this call reads them back from the activity.
        // Province and city are joined with no separator, so "A" and "B" give "AB".
        TextAppendUtil.appendAndShow(new StringBuilder()
                .append(activity.provinceCode)
                .append(activity.cityName), activity.districtName,activity.tv_city);
    }
    @Override
    public void cancel() {
    }
}
