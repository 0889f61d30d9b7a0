/*
 * Handles a choice in the merchant-type picker on BasicStandardActivity. It maps the chosen label
 * to merchantType, shows the label in mchTypeText, and closes the picker.
 */
package app.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardActivity;

/**
 * Select merchant type: Personal or Enterprise
 */
public class BasicStandardMerchantTypeListener implements OnOptionsSelectListener {

    public final BasicStandardActivity activity;

    public BasicStandardMerchantTypeListener(BasicStandardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        if (activity.typeList.get(options1).equals("个体")) {
            activity.merchantType = 1;
        }
        // This is a separate if, not an else. A label that matches neither string leaves
        // merchantType unchanged, but the label is still shown below.
        if (activity.typeList.get(options1).equals("企业")) {
            activity.merchantType = 2;
        }
        // Only options1 is read; the second and third columns are ignored.
        activity.mchTypeText.setText(activity.typeList.get(options1));
        activity.optionsPicker.dismiss();
    }
}
