/*
 * Takes the area picker's confirmed choice and stores it on the basic data screen. It keeps the
 * province, city and county names and ids, then shows the joined names in the city text view.
 * Cancel does nothing.
 */
package app.dialog;

import android.widget.TextView;

import app.picker.AreaQBPickerDialog;

import com.obvetor.changshua.merchants.rennefen.activity.BasicDataQBpreActivity;

public class CityPickCallback implements AreaQBPickerDialog.AreaQBPickerListener {
    public final BasicDataQBpreActivity activity;

    public CityPickCallback(BasicDataQBpreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String province, String city, String county,
                          String provinceId, String cityId, String countyId) {
        // Ids are kept next to the names so later steps have both. The display below uses only the
        // names.
        activity.busProvinceName = province;
        activity.busCityName = city;
        activity.busCountyName = county;
        activity.busProvinceId = provinceId;
        activity.busCityId = cityId;
        activity.busCountyId = countyId;
        TextView tv_city = activity.tv_city;
        // Province and city are joined with no separator, then TextAppendUtil adds the county and
        // shows the result. For example, "A", "B" and "C" give text built from "AB" plus "C".
        TextAppendUtil.appendAndShow(
            new StringBuilder().append(activity.busProvinceName)
                    .append(activity.busCityName), activity.busCountyName, tv_city);
    }

    @Override
    public void cancel() {

    }
}
