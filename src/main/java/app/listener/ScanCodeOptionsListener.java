/*
 * Applies a province and city choice from the options picker to the bank-location fields of the
 * scan-code screen. It reads the province name from cityList and the city from cityOptions, and
 * shows them joined by a dash in tv_city. It then clears any previously chosen branch.
 */
package app.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpThreedActivtiy;
import app.dialog.TextAppendUtil;

public class ScanCodeOptionsListener implements OnOptionsSelectListener {
    private final ScanCodeUpThreedActivtiy activity;
    public ScanCodeOptionsListener(ScanCodeUpThreedActivtiy activity) {this.activity = activity;}
    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options1 indexes both lists; an empty cityList gives an empty province name instead of
        // an IndexOutOfBoundsException.
        String cityData = activity.cityList.size() > 0
                ? activity.cityList.get(options1).getPickerViewText()
                : "";
        // The city is the options2 entry of the province's sublist, so options1 2 with options2 0
        // reads cityOptions.get(2).get(0). An empty list or sublist yields an empty string.
        String distData = (activity.cityOptions.size() > 0 && activity.cityOptions.get(options1).size() > 0)
                ? activity.cityOptions.get(options1).get(options2)
                : "";
        activity.bankProvinceName=cityData;
        activity.bankCityName=distData;
        TextAppendUtil.appendAndShow(new StringBuilder().append(activity.bankProvinceName).append("-"), activity.bankCityName, activity.tv_city);
        // A new province and city means the earlier branch no longer matches, so its code, name
        // and text are cleared and must be picked again.
        activity.subbranchCode="";
        activity.subbranchName="";
        activity.bankBranch.setText("");
    }




}
