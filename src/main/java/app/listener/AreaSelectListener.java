package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.BasicDataNewActivity;

import app.dialog.TextAppendUtil;
import app.picker.AddressPickerDialog;

/**
 * Region picker of the new small-merchant basic data screen: stores the chosen province, city and
 * district names and codes (joined later into merArea and the area code) and shows them in
 * tv_city. cancel leaves the earlier choice.
 */
public class AreaSelectListener implements AddressPickerDialog.AddressCallback {
    public final BasicDataNewActivity activity;

    public AreaSelectListener(BasicDataNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String provinceName, String cityName, String districtName, String provinceCode, String cityCode, String districtCode) {
        activity.province = provinceName;
        activity.city = cityName;
        activity.district = districtName;
        activity.provinceCode = provinceCode;
        activity.cityCode = cityCode;
        activity.districtCode = districtCode;
        TextAppendUtil.appendAndShow(new StringBuilder().append(provinceName).append(cityName), districtName, activity.tv_city);
    }

    @Override
    public void cancel() {
    }
}
