package span;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.HomeH5Activity;
import com.obvetor.linkage.merchants.R;

import app.util.IntentBuilder;

/**
 * The 《用户服务协议》 link of the sign-up agreement line: opens the user agreement page, drawn in
 * the accent colour without underline (as the splash screen's agreement links).
 */
public class UserAgreementSpan extends ClickableSpan {
    public final Activity activity;

    public UserAgreementSpan(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        IntentBuilder builder = IntentBuilder.with(activity);
        builder.targetClass = HomeH5Activity.class;
        builder.getExtras().putString("title", "用户协议");
        builder.getExtras().putString("url", "https://h5.example/#/merAgreement");
        builder.start();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(R.color.colorAccent));
        ds.setUnderlineText(false);
    }
}
