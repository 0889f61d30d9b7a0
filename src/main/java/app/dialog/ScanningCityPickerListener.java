/*
 * Applies a province and city picked in an options picker to the scanning merchant opening screen.
 * Names and ids are read from activity.cities and activity.regionOptions at the picked indexes,
 * and the combined text is shown in tv_city. The branch code, branch name and branch text are then
 * reset to empty.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obvetor.changshua.merchants.model.GScanCodeUpCity;
import com.obvetor.changshua.merchants.rennefen.activity.ScanningMerchantOpenActivity;

public class ScanningCityPickerListener implements OnOptionsSelectListener {
    public final ScanningMerchantOpenActivity activity;

    public ScanningCityPickerListener(ScanningMerchantOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // Empty lists give empty strings instead of index errors. The checks only test for
        // emptiness, so options1 and options2 must still be within range.
        String provinceName = activity.cities.size() > 0
                ? activity.cities.get(options1).getPickerViewText()
                : "";
        String cityName = activity.regionOptions.size() > 0 &&
                activity.regionOptions.get(options1).size() > 0
                ? activity.regionOptions.get(options1).get(options2)
                : "";

        activity.provinceName = provinceName;
        activity.provinceId = activity.cities.size() > 0
                ? activity.cities.get(options1).getId()
                : "";
        activity.cityName = cityName;
        // The city id comes from the children of cities, while the city name comes from
        // regionOptions. Both must be ordered alike for the name and id to belong to the same
        // city.
        activity.cityId = activity.cities.size() > 0 &&
                activity.cities.get(options1).getChildren().size() > 0
                ? ((GScanCodeUpCity.ChildrenDTO) activity.cities.get(options1).getChildren().get(options2)).getId()
                : "";
        TextView tv_city = activity.tv_city;
        // The province name goes first, and TextAppendUtil appends the city name and sets the
        // result on tv_city.
        StringBuilder builder = (new StringBuilder()).append(activity.provinceName);
        TextAppendUtil.appendAndShow(builder, activity.cityName, tv_city);

        activity.branchCode = "";
        activity.branchName = "";
        activity.tv_branch.setText("");
    }

}
