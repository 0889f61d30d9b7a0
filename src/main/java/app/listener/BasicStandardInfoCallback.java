/*
 * Receives the province, city and district picked in an AreaPickerDialog and writes both the names
 * and the codes onto the activity's merchant-area fields. It then hands the joined names to
 * TextAppendUtil to show in cityText.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardNewtoStandardActivity;
import app.dialog.TextAppendUtil;
import app.picker.AreaPickerDialog;

public class BasicStandardInfoCallback implements AreaPickerDialog.AreaPickerListener {
    private final BasicStandardNewtoStandardActivity activity;
    public BasicStandardInfoCallback(BasicStandardNewtoStandardActivity activity) {this.activity = activity;}

    @Override
    public void onConfirm(String province, String city, String county, String
            provinceCode, String cityCode, String countyCode) {
        activity.merAreaProvince = province;
        activity.merAreaCity = city;
        activity.merAreaDistrict = county;
        activity.areaCodeProvince = provinceCode;
        activity.areaCodeCity = cityCode;
        activity.areaCodeDistrict = countyCode;
        // Province and city are concatenated with no separator, for example "Guangdong" and
        // "Shenzhen" give "GuangdongShenzhen". The district is passed separately to TextAppendUtil
        // along with cityText.
        TextAppendUtil.appendAndShow(new StringBuilder().append(activity.merAreaProvince).append(activity.merAreaCity), activity.merAreaDistrict, activity.cityText);
    }

    /**
     * Cancelling leaves the previously chosen area names and codes unchanged.
     */
    @Override
    public void cancel() {

    }
}
