/*
 * Copies a province, city and district picked in an area picker dialog into the reject form data
 * held by the activity, storing an id and a name for each level, then shows the three names joined
 * in the activity's city text view.
 */
package app.dialog;

import app.picker.AreaQBPickerDialog;

import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreRejectActivity;

public class AddressPickCallback implements AreaQBPickerDialog.AreaQBPickerListener {
    public final TinyQBpreRejectActivity activity;

    public AddressPickCallback(TinyQBpreRejectActivity act) {
        this.activity = act;
    }

    @Override
    public void onConfirm(String province,
                          String city,
                          String district,
                          String provinceId,
                          String cityId,
                          String districtId) {

        // Each level stores its id before its name; the district goes into the form's county
        // fields.
        activity.rejectData.setBusProvinceId(provinceId);
        activity.rejectData.setBusProvinceName(province);

        activity.rejectData.setBusCityId(cityId);
        activity.rejectData.setBusCityName(city);

        activity.rejectData.setBusCountyId(districtId);
        activity.rejectData.setBusCountyName(district);

        // 更新地址展示
        activity.tv_city.setText(province + city + district);
    }

    /**
     * Cancelling does nothing, so whatever address was stored before stays on the form and on
     * screen.
     */
    @Override
    public void cancel() {
    }
}
