/*
 * Click handler on the transaction-details screen that resets the activity's filter type to -1 and
 * checks the given radio button.
 */
package app.listener;

import android.view.View;
import android.widget.RadioButton;

import com.obvetor.changshua.merchants.ui.activity.other.TransationDetailsActivity;

public class RadioOptionClickListener implements View.OnClickListener {
    public final TransationDetailsActivity activity;
    public final RadioButton radioButton;

    public RadioOptionClickListener(TransationDetailsActivity activity, RadioButton radioButton) {
        this.activity = activity;
        this.radioButton = radioButton;
    }

    @Override
    public void onClick(View v) {
        // The reset comes before the check, so any check-change listener on the button already
        // sees -1.
        activity.filterType = -1;
        radioButton.setChecked(true);
    }
}
