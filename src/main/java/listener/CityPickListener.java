package listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.ScanCodeUpdataCardActivity;

import app.dialog.TextAppendUtil;

/**
 * Region picker of ScanCodeUpdataCardActivity: stores the chosen province and city and shows them
 * together. A branch belongs to one region, so the chosen branch is cleared.
 */
public class CityPickListener implements OnOptionsSelectListener {
    public final ScanCodeUpdataCardActivity activity;

    public CityPickListener(ScanCodeUpdataCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options1 indexes both cityList and optionsList, which showResult fills in the same order.
        String province = activity.cityList.size() > 0 ? activity.cityList.get(options1).getPickerViewText() : "";
        String city = activity.optionsList.size() > 0 && activity.optionsList.get(options1).size() > 0
                ? activity.optionsList.get(options1).get(options2) : "";
        activity.provinceName = province;
        activity.cityName = city;
        TextAppendUtil.appendAndShow(new StringBuilder().append(activity.provinceName), activity.cityName, activity.cityTv);
        activity.subbranchName = "";
        activity.subbranchCode = "";
        activity.branchTv.setText("");
    }
}
