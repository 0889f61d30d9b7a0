/*
 * Shows a centred dialog, 80% of the screen width, that renders a fixed HTML-formatted explanatory
 * text and closes from its close button or an outside touch. All setup happens in onCreate; the
 * constructor only keeps the context needed to measure the screen.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import app.util.UriUtils;

import com.obvetor.linkage.merchants.R;

/**
 * 提示弹框
 */

public class HintDialog extends Dialog {

    public static final int NONE = 0;
    public Context context;

    public TextView close,tv;

    public HintDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hint_dialog);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        int screenWidth = UriUtils.getScreenWidth(context);
        // Width is 80% of the screen, truncated to whole pixels: a 1080 px screen gives 864 px.
        lp.width = (int) (screenWidth * 0.8F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.DialogBgTran);
        close = findViewById(R.id.close);
        tv = findViewById(R.id.tv1);
        close.setOnClickListener(v -> dismiss());
        // Fixed markup for Html.fromHtml; it sets colours and bold headings through font and
        // strong tags and breaks lines with br.
        String str="<font color='#333333'></b>由示例支付平台下发。<br></font><strong><font color='#333333'>抵扣券：</font></strong><font>用于抵扣POS终端刷卡交易时所需的交易手续费、提现手续费，由系统自动抵扣。</font></b><br><strong><font color='#333333'>面额：</font></strong><font>面额不等。</font></b><br><strong><font color='#333333'>优惠券门槛：</font></strong><font>单笔交易满足门槛进行抵扣，不可累计交易金额。</font></b><br><strong><font color='#333333'>其他说明</font></strong></b><br><font color='#333333'>1.优惠券均不可兑换及提现，不得转让或者给他人使用，不可与其他抵扣类型相同的卡/券叠加使用。</font></b><br><font color='#333333'>2.优惠券使用期限以用户所领取的优惠券标明的使用时间为准，过期作废。</font></b><br><font color='#333333'>最终解释权归示例支付APP所有。</font>";
        tv.setText(Html.fromHtml(str));
    }
    /**
     * 监听接口
     */
    public interface Callback {
    }

    public void onOnclickListener(final Callback callback) {

    }
}
