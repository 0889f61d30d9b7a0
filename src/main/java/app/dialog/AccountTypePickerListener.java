/*
 * Handles confirmation on the merchant-type picker: it maps the chosen label to a numeric merchant
 * type on the activity, shows the label, and closes the picker.
 */
package app.dialog;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandard_1Activity;

/**
 * 商户类型选择确认监听器
 */
public class AccountTypePickerListener implements OnOptionsSelectListener {
    private final BasicStandard_1Activity activity;

    public AccountTypePickerListener(BasicStandard_1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // 1: 个体 2: 企业
        if (activity.options.get(options1).equals("个体")) {
            activity.merchantType = 1;
        } else if (activity.options.get(options1).equals("企业")) {
            activity.merchantType = 2;
        }
        activity.chooseMchText.setText(activity.options.get(options1));
        activity.pvCustomOptions.dismiss();
    }
}
