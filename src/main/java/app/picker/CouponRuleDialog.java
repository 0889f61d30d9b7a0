/*
 * Shows fixed coupon rules as styled text in a popup 80% of the screen width, with one OK button
 * that notifies the optional listener and then dismisses.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.util.UriUtils;
import com.obvetor.linkage.merchants.R;

public class CouponRuleDialog implements View.OnClickListener {
    public Dialog dialog;
    public TextView contentView;
    public OnRuleConfirmListener listener;

    public CouponRuleDialog(Context context, boolean cancelable) {
        dialog = new Dialog(context, R.style.DialogBgTran);
        dialog.setCanceledOnTouchOutside(cancelable);
        // Back-key and outside-touch cancelling both follow cancelable.
        dialog.setCancelable(cancelable);


        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_copunosrule);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (0.8f * UriUtils.getScreenWidth(context));
        window.setAttributes(lp);
        contentView = window.findViewById(R.id.tv_content);
        Button okButton = window.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);
        // The rules are written as HTML so that br tags become line breaks, and the strong and
        // font tags make each heading bold and colored.
        String  content="由示例支付平台下发。<br>" +
                "<strong><font color=#333333>金额：</font></strong>卡面值不等。卡片上金额为可用金额/总金额。<br>" +
                "<strong><font color=#333333>使用场景：</font></strong>仅用于抵扣POS终端刷卡交易时所需的提现手续费，由系统自动抵扣，可累计使用，扣完为止。<br>" +
                "<strong><font color=#333333>其他说明：</font></strong><br>" +
                "1.卡券均不可兑换及提现，不得转让或者给他人使用，不可叠加使用。<br>" +
                "2.卡券使用期限以用户所领取的卡券标明的使用时间为准，过期作废。<br>" +
                "最终解释权归示例支付APP所有。";


        // Html.fromHtml turns the markup into a Spanned carrying those styles, which the TextView
        // draws directly.
        Spanned  content1 = Html.fromHtml(content);
        contentView.setText(content1);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok: {
                if (listener != null) {
                    listener.onConfirm(v);
                }
                // The dialog closes even when no listener is set.
                dialog.dismiss();
            }
            break;
        }
    }

    public void setOnBtnOnClickListener(OnRuleConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnRuleConfirmListener {
        void onConfirm(View v);
    }


}
