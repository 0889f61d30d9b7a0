package app.dialog;

import app.picker.AreaQBPickerDialog;

import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpFirstQBActivity;

/**
 * 扫码小微商户上件第一步活动中“省市区选择器”弹窗的回调实现类。
 * 用于处理用户在省市区选择后的确认和取消操作。
 */
public class ScanCodeUpRegionCallback implements AreaQBPickerDialog.AreaQBPickerListener {

    /** 持有对扫码小微商户上件第一步活动的引用 */
    private final ScanCodeUpFirstQBActivity activity;

    /**
     * 构造函数
     *
     * @param activity 扫码小微商户上件第一步活动实例
     */
    public ScanCodeUpRegionCallback(ScanCodeUpFirstQBActivity activity) {
        // Keeps the activity whose region fields and tv_city are updated when a pick is confirmed.
        this.activity = activity;
    }

    /**
     * 当用户确认选择省市区后调用。
     *
     * @param province      选择的省份
     * @param city          选择的城市
     * @param district      选择的区县
     * @param provinceCode  选择的省份代码
     * @param cityCode      选择的城市代码
     * @param districtCode  选择的区县代码
     */
    @Override
    public void onConfirm(String province, String city, String district,
                          String provinceCode, String cityCode, String districtCode) {
        // 更新 activity 中的地区信息
        activity.provinceName = province;
        activity.cityName = city;
        activity.districtName = district;
        // Codes are stored next to the names so the codes kept always match the region shown.
        activity.provinceCode = provinceCode;
        activity.cityCode = cityCode;
        // The display is built from the fields just assigned, so these assignments must come
        // first. Province and city go into the builder, and the district is passed separately.
        activity.districtCode = districtCode;
        // 更新UI显示
        TextAppendUtil.appendAndShow(new StringBuilder()
                .append(activity.provinceName)
                .append(activity.cityName), activity.districtName, activity.tv_city);
    }

    /**
     * 当用户取消选择操作时调用。
     */
    @Override
    public void cancel() {
    }
}
