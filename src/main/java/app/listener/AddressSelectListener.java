/*
 * Takes the address picker's result and copies the chosen province, city and district names and
 * codes into fields of the basic-data activity. It then shows the combined place name in the
 * activity's city text view. Cancelling the picker leaves everything unchanged.
 */
package app.listener;

import android.widget.TextView;

import app.dialog.TextAppendUtil;
import app.picker.AddressPickerDialog;
import com.obvetor.changshua.merchants.ui.activity.other.BasicDataNewActivity;

public class AddressSelectListener implements AddressPickerDialog.AddressCallback {
    public final BasicDataNewActivity activity;

    public AddressSelectListener(BasicDataNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String provinceName, String cityName, String areaName, String provinceCode, String cityCode, String areaCode) {
        activity.province = provinceName;
        activity.city = cityName;
        activity.district = areaName;
        activity.provinceCode = provinceCode;
        activity.cityCode = cityCode;
        activity.districtCode = areaCode;
        TextView tv_city = activity.tv_city;
        // Province and city are joined with no separator, and the district is read back from the
        // activity field set above.
        TextAppendUtil.appendAndShow(new StringBuilder().append(activity.province).append(activity.city), activity.district, tv_city);
    }

    @Override
    public void cancel() {

    }
}
