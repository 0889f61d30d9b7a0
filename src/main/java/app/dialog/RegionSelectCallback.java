package app.dialog;

import android.widget.TextView;

import app.picker.AreaPickerDialog;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandard_1Activity;

/**
 * 功能：地区选择回调
 * <p>
 * 用户选择地区并确认后，
 * 将选中的地区信息更新到Activity和UI组件中。
 * </p>
 */
public class RegionSelectCallback implements AreaPickerDialog.AreaPickerListener {
    
    // Activity实例，用于更新Activity中的地区信息
    public final BasicStandard_1Activity activity;
    
    /**
     * 功能：构造函数，初始化Activity实例
     *
     * @param activity BasicStandard_1Activity实例，不能为null
     */
    public RegionSelectCallback(BasicStandard_1Activity activity) {
        // Names and codes are read from this activity when the picker confirms. The activity is
        // held until then.
        this.activity = activity;
    }
    
    /**
     * 功能：地区选择确认回调
     *
     * 业务规则：
     * 1. 更新Activity中的省份、城市、区县名称
     * 2. 更新Activity中的省份、城市、区县编码
     * 3. 更新UI组件显示的地区文本（省份+城市，区县）
     *
     * @param province 选中的省份名称
     * @param city 选中的城市名称
     * @param county 选中的区县名称
     * @param provinceCode 选中的省份编码
     * @param cityCode 选中的城市编码
     * @param countyCode 选中的区县编码
     */
    @Override
    public void onConfirm(String province, String city, String county, String provinceCode, String cityCode, String countyCode) {
        // 更新Activity中的地区名称信息
        activity.merAreaProvince = province;  // 省份名称
        activity.merAreaCity = city;          // 城市名称
        activity.merAreaDistrict = county;    // 区县名称
        
        // 更新Activity中的地区编码信息
        activity.merCodeProvince = provinceCode;  // 省份编码
        // Codes are stored in the same callback as the names, so both always come from one pick.
        activity.merCodeCity = cityCode;          // 城市编码
        activity.merCodeDistrict = countyCode;    // 区县编码
        
        // 更新UI组件显示的地区文本
        TextView city_text = activity.cityText;
        // Built from the fields just assigned, so they must be set first. Province and city join
        // with no separator: "A" and "B" give "AB". A null name appends "null".
        StringBuilder areaText = new StringBuilder().append(activity.merAreaProvince).append(activity.merAreaCity);
        TextAppendUtil.appendAndShow(areaText, activity.merAreaDistrict, city_text);
    }
    
    /**
     * 功能：地区选择取消回调，不执行任何操作
     */
    @Override
    public void cancel() {
    }
}
