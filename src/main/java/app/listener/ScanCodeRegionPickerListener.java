/*
 * Turns the three indices chosen in a three-level options picker into region names and codes for
 * ScanCodeUpFirstActivity, then shows them in tv_city. Names are read from three parallel lists
 * (cityList, districtNames, districtChildNames), while codes are read from cityList's own child
 * tree. Those lists must keep the same order as that tree, or a name and its code would describe
 * different places.
 */
package app.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obvetor.changshua.merchants.model.GScanCodeUpCity;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpFirstActivity;

import app.dialog.TextAppendUtil;

/**
 * Handles three-level region selection for the scan-code activity.
 */
public class ScanCodeRegionPickerListener implements OnOptionsSelectListener {

    public final ScanCodeUpFirstActivity activity;

    public ScanCodeRegionPickerListener(ScanCodeUpFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        String pickerViewText1 = "";
        String pickerViewText2 = "";
        String pickerViewText3 = "";
        // Each level falls back to "" when its list is empty, which keeps get() from failing when
        // the picker has no data at that level.
        if (activity.cityList.size() > 0) {
            //返回的分别是三个级别的选中位置
            pickerViewText1 = activity.cityList.get(options1).getPickerViewText();
        }
        if (activity.districtNames.size() > 0 && activity.districtNames.get(options1).size() > 0) {
            pickerViewText2 = activity.districtNames.get(options1).get(option2);
        }
        if (activity.districtNames.size() > 0 && activity.districtChildNames.get(options1).size() > 0
                && activity.districtChildNames.get(options1).get(option2).size() > 0) {
            // For example, indices 0, 1, 2 give cityList[0], districtNames[0][1] and
            // districtChildNames[0][1][2].
            pickerViewText3 = activity.districtChildNames.get(options1).get(option2).get(options3);
        }

        activity.provinceName = pickerViewText1;
        activity.cityName = pickerViewText2;
        activity.districtName = pickerViewText3;

        // Each code is only looked up when its level in cityList's children is not empty; like the
        // names, it stays "" otherwise.
        activity.provinceCode = "";
        activity.cityCode = "";
        activity.districtCode = "";
        if (activity.cityList.size() > 0) {
            activity.provinceCode = activity.cityList.get(options1).getRegionCode();
            if (activity.cityList.get(options1).getChildren().size() > 0) {
                activity.cityCode = ((GScanCodeUpCity.ChildrenDTO) activity.cityList.get(options1).getChildren().get(option2)).getRegionCode();
                if (((GScanCodeUpCity.ChildrenDTO) activity.cityList.get(options1).getChildren().get(option2)).getChildren().size() > 0) {
                    activity.districtCode = ((GScanCodeUpCity.ChildrenDTO.ChildrenDTO2) ((GScanCodeUpCity.ChildrenDTO) activity.cityList.get(options1).getChildren().get(option2)).getChildren().get(options3)).getRegionCode();
                }
            }
        }

        // Shows the names joined with hyphens. Province "A", city "B" and district "C" yield the
        // prefix "A-B-", handed to TextAppendUtil with "C" and tv_city.
        TextAppendUtil.appendAndShow(new StringBuilder(activity.provinceName + "-" + activity.cityName + "-"), activity.districtName, activity.tv_city);
    }
}
