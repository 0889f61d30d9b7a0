/*
 * Takes the confirmed region from AreaPickerDialog for BasicStandardNewActivity, storing the names
 * in the merArea fields and the ids in the areaCode fields. It then passes the joined province and
 * city, the district and cityView to TextAppendUtil.appendAndShow. Cancel changes nothing.
 */
package app.listener;

import app.picker.AreaPickerDialog;
import app.dialog.TextAppendUtil;
import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardNewActivity;

public  class BasicStandardAddressCallback implements AreaPickerDialog.AreaPickerListener {
    public final BasicStandardNewActivity activity;
    public BasicStandardAddressCallback(BasicStandardNewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onConfirm(String province, String city, String district, String provinceId, String cityId, String districtId) {
        // All six activity fields are set before the text call below, which reads three of them
        // back.
        activity.merAreaProvince = province;
        activity.merAreaCity = city;
        activity.merAreaDistrict = district;
        activity.areaCodeProvince = provinceId;
        activity.areaCodeCity = cityId;
        activity.areaCodeDistrict = districtId;
        // Province and city are appended with no separator, so "A" and "B" become "AB". The
        // district goes as a separate argument.
        TextAppendUtil.appendAndShow(new StringBuilder().
                append(activity.merAreaProvince)
                .append(activity.merAreaCity), activity.merAreaDistrict, activity.cityView);
    }
    @Override
    public void cancel() {
    }
}
