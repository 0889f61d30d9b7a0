/*
 * Handles a pick from the business-type picker in BasicStandardNewtoStandardActivity. It maps the
 * chosen label to merchantType, shows the label in mchChooseText and dismisses pickerView.
 */
package app.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardNewtoStandardActivity;

public class BusinessTypePickListener implements OnOptionsSelectListener {
    public final BasicStandardNewtoStandardActivity activity;

    public BusinessTypePickListener(BasicStandardNewtoStandardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        if (activity.pickerOptions.get(options1).equals("个体")) {
            // Only the first column index is read. "个体" maps to merchantType 1 and "企业" maps to 2.
            activity.merchantType = 1;
        } else if (activity.pickerOptions.get(options1).equals("企业")) {
            activity.merchantType = 2;
        }
        // Any other label is still shown, but merchantType keeps whatever value it had before.
        activity.mchChooseText.setText(activity.pickerOptions.get(options1));
        activity.pickerView.dismiss();
    }
}
