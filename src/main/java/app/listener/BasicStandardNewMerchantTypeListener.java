/*
 * Applies a merchant-type choice from the picker to BasicStandardNewActivity. The label from
 * entityTypes at the first column's index becomes merchantType 1 or 2, is shown in
 * merchantTypeView, and the picker is dismissed.
 */
package app.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardNewActivity;

public class BasicStandardNewMerchantTypeListener implements OnOptionsSelectListener {
    public final BasicStandardNewActivity activity;

    public BasicStandardNewMerchantTypeListener(BasicStandardNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        // Only options1 is used to index entityTypes, so an index outside the list throws.
        if (activity.entityTypes.get(options1).equals("个体")) {
            activity.merchantType = 1;
        } else if (activity.entityTypes.get(options1).equals("企业")) {
            activity.merchantType = 2;
        }
        // Any other label leaves merchantType as it was, but the label is still shown.
        activity.merchantTypeView.setText(activity.entityTypes.get(options1));
        activity.pickerView.dismiss();
    }
}
