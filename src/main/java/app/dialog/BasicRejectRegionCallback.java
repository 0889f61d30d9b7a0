package app.dialog;

import app.picker.AreaQBPickerDialog;

import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBRejectActivity;

/**
 * 处理省、市、区选择后的回调类。
 *
 * 实现了 `AreaQBPickerDialog.AreaQBPickerListener` 接口，
 * 负责在用户确认选择后更新活动界面中的地区信息。
 */
public class BasicRejectRegionCallback implements AreaQBPickerDialog.AreaQBPickerListener {

    /**
     * 驳回资料页面活动的引用，用于更新UI和数据。
     */
    private final BasicStandardQBRejectActivity activity;

    /**
     * 构造函数，初始化地区选择回调实例。
     *
     * @param activity 驳回资料页面活动实例
     */
    public BasicRejectRegionCallback(BasicStandardQBRejectActivity activity) {
        // Unlike the other region callbacks, this one writes into merchantInfo instead of fields
        // on the activity, and it sets tv_city directly.
        this.activity = activity;
    }

    /**
     * 用户确认地区选择后的回调方法。
     *
     * @param province 选择的省
     * @param city 选择的市
     * @param district 选择的区
     * @param provinceId 省的id
     * @param cityId 市的id
     * @param districtId 区的id
     */
    @Override
    public void onConfirm(String province, String city, String district,
                          String provinceId, String cityId, String districtId) {
        // 更新活动中的省、市、区信息
        activity.rejectDto.setBusProvinceId(provinceId);
        // Each id is set next to its own name, so merchantInfo keeps a matching id and name pair
        // for province, city and county.
        activity.rejectDto.setBusProvinceName(province);
        activity.rejectDto.setBusCityId(cityId);
        activity.rejectDto.setBusCityName(city);
        activity.rejectDto.setBusCountyId(districtId);
        // The display is plain concatenation with no separator. For example, province "A", city
        // "B" and district "C" show as "ABC".
        activity.rejectDto.setBusCountyName(district);

        // 更新活动界面中的营业地区显示
        activity.tv_city.setText(province + city + district);
    }

    /**
     * 用户取消地区选择时的回调方法，无操作。
     */
    @Override
    public void cancel() {
    }
}
