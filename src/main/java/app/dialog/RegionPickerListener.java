/*
 * Applies a province and city choice from a picker to ScanCodeUpdataCardQBActivity. It shows them
 * joined by a dash in cityTv through TextAppendUtil, then resets the subbranch code, name and
 * label.
 */
package app.dialog;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpdataCardQBActivity;

public class RegionPickerListener implements OnOptionsSelectListener {

    public final ScanCodeUpdataCardQBActivity activity;

    public RegionPickerListener(ScanCodeUpdataCardQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        String provinceName = activity.cityList.size() > 0 ? activity.cityList.get(options1).getPickerViewText() : "";
        // Empty lists yield empty names instead of an index lookup. For example, with options1 2
        // and cityOptions.get(2) empty, cityName becomes "" while provinceName still comes from
        // cityList.get(2).
        String cityName = activity.cityOptions.size() > 0 && activity.cityOptions.get(options1).size() > 0 ? activity.cityOptions.get(options1).get(options2) : "";

        activity.provinceName = provinceName;
        activity.cityName = cityName;
        TextAppendUtil.appendAndShow(new StringBuilder().append(activity.provinceName).append("-"), activity.cityName, activity.cityTv);

        //清除分行和支行
        activity.subbranchCode = "";
        activity.subbranchName = "";
        activity.branchTv.setText("");
    }
}
