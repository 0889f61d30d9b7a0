/*
 * Stores a province, city and district chosen in the area picker into the pre-submission
 * activity's name and id fields, then shows the names in the city view. Cancelling leaves
 * everything unchanged.
 */
package app.dialog;

import app.picker.AreaQBPickerDialog;

import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBpreActivity;

public class QBPreRegionSelectListener implements AreaQBPickerDialog.AreaQBPickerListener {

    private final BasicStandardQBpreActivity activity;

    public QBPreRegionSelectListener(BasicStandardQBpreActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onConfirm(String province, String city, String district,
                          String provinceCode, String cityCode, String districtCode) {
        activity.busProvinceName = province;
        activity.busCityName = city;
        activity.busCountyName = district;
        activity.busProvinceId = provinceCode;
        activity.busCityId = cityCode;
        // All six fields are set before the display call, which reads the activity fields rather
        // than the arguments.
        activity.busCountyId = districtCode;
        // 更新UI显示
        TextAppendUtil.appendAndShow(new StringBuilder()
                .append(activity.busProvinceName)
                .append(activity.busCityName),activity.busCountyName, activity.tv_city);
    }

    @Override
    public void cancel() {
    }
}
