/*
 * Address-picker callback that copies the chosen province, city and district names and codes into
 * the activity, then shows them in tv_city. It does this by passing province plus city joined with
 * the district name to TextAppendUtil.
 */
package app.dialog;

import com.obvetor.changshua.merchants.rennefen.activity.BasicData_1Activity;

import app.picker.AddressPickerDialog;

/**
 * 城市选择回调
 */
public class CityPickerCallback implements AddressPickerDialog.AddressCallback {
    public final BasicData_1Activity activity;

    public CityPickerCallback(BasicData_1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String provinceName, String cityName, String countyName,
                           String provinceCode, String cityCode, String countyCode) {
        // 保存选择结果
        activity.provinceName = provinceName;
        // All six fields are overwritten together, so names and codes stay from the same pick.
        activity.cityName = cityName;
        activity.districtName = countyName;
        activity.provinceCode = provinceCode;
        activity.cityCode = cityCode;
        activity.districtCode = countyCode;

        // 显示选择结果
        TextAppendUtil.appendAndShow(new StringBuilder().append(activity.provinceName).append(activity.cityName), activity.districtName, activity.tv_city);
    }

    /**
     * A cancelled pick leaves the previous selection and its display unchanged.
     */
    @Override
    public void cancel() {
        // 取消选择，不需要处理
    }
}
