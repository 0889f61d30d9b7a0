/*
 * Option picker listener for the merchant type in the reject activity. It maps the picked label to
 * a numeric merchant type on the reject data, shows the label, and closes the picker.
 */
package app.dialog;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBRejectActivity;

public class MerchantTypePickListener implements OnOptionsSelectListener {

    public final BasicStandardQBRejectActivity activity;

    public MerchantTypePickListener(BasicStandardQBRejectActivity act) {
        this.activity = act;
    }

    /**
     * Only the first column is used; option2 and options3 are ignored.
     */
    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {

        // ================= 设置 merchantType =================
        if (activity.pendingPhotoType.get(options1).equals("个体")) {
            activity.rejectDto.setMerchantType(2);
        } else if (activity.pendingPhotoType.get(options1).equals("企业")) {
            activity.rejectDto.setMerchantType(3);
        }

        // ================= 更新 UI 显示 =================
        activity.tv_choose_mch.setText(activity.pendingPhotoType.get(options1));

        // ================= 关闭窗口 =================
        activity.startTimeView.dismiss();
    }
}
