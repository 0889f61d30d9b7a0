/*
 * Turns the merchant type picked in the wheel picker into a numeric merchantType, shows the chosen
 * label, and closes the picker.
 */
package app.dialog;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBpreActivity;

public class PickerOptionListener implements OnOptionsSelectListener {
    public final BasicStandardQBpreActivity activity;

    public PickerOptionListener(BasicStandardQBpreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // "个体" maps to 2 and "企业" to 3. Any other entry leaves merchantType unchanged but is still
        // shown.
        if (activity.merchantTypes.get(options1).equals("个体")) {
            activity.merchantType = 2;

        } else if (activity.merchantTypes.get(options1).equals("企业")) {
            activity.merchantType = 3;
        }
        activity.tv_choose_mch.setText(activity.merchantTypes.get(options1));
        activity.merchantTypePicker.dismiss();
    }
}
