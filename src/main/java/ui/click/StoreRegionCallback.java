package ui.click;

import app.dialog.TextAppendUtil;
import app.picker.AreaPickerDialog;

import com.obvetor.changshua.merchants.ui.activity.standard.RzStandardstoreActivity;

/**
 * 门店地区选择对话框回调（3级地区选择器）。
 * 处理省/市/区三级地区选择结果。
 */
public class StoreRegionCallback implements AreaPickerDialog.AreaPickerListener {
    
    public final RzStandardstoreActivity activity;
    
    public StoreRegionCallback(RzStandardstoreActivity activity) {
        this.activity = activity;
    }

    /**
     * 确认地区选择。
     *
     * @param provinceName 省份名称
     * @param cityName 城市名称
     * @param countyName 区县名称
     * @param provinceCode 省份代码
     * @param cityCode 城市代码
     * @param countyCode 区县代码
     */
    @Override
    public void onConfirm(String provinceName, String cityName, String countyName,
                         String provinceCode, String cityCode, String countyCode) {
        // 保存地区信息
        activity.provinceCode = provinceName;
        // The *Code fields receive the names and the *No fields receive the codes. The display
        // below reads the *Code fields.
        activity.cityCode = cityName;
        activity.districtCode = countyName;
        activity.provinceNo = provinceCode;
        activity.cityNo = cityCode;
        activity.districtNo = countyCode;
        
        // 更新 UI 显示
        TextAppendUtil.appendAndShow(new StringBuilder().append(activity.provinceCode).append(activity.cityCode),
                activity.districtCode, activity.tv_city);
    }

    /**
     * 取消地区选择。
     */
    @Override
    public void cancel() {
    }
}
