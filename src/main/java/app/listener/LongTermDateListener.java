/*
 * Long-term option for the verification screen's date picker: expiryDate receives a fixed
 * far-future date string while the label, when present, reads 长期; a null dateView is skipped.
 */
package app.listener;

import com.bigkoo.pickerview.listener.LongtermListener;
import com.obvetor.changshua.merchants.ui.activity.other.VerifiedActivity;

public class LongTermDateListener implements LongtermListener {
    public final VerifiedActivity activity;

    public LongTermDateListener(VerifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void longTerm() {
        activity.expiryDate="2999年12月12日";
        if (activity.dateView != null) {
            activity.dateView.setText("长期");
        }
    }
}
