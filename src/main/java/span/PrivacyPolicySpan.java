package span;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.HomeH5Activity;
import com.obvetor.linkage.merchants.R;

import app.util.IntentBuilder;

/**
 * The 《隐私政策》 link of the sign-up agreement line: opens the privacy policy page, drawn in
 * the accent colour without underline (as the splash screen's agreement links).
 */
public class PrivacyPolicySpan extends ClickableSpan {
    public final Activity activity;

    public PrivacyPolicySpan(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        IntentBuilder builder = IntentBuilder.with(activity);
        builder.targetClass = HomeH5Activity.class;
        builder.getExtras().putString("title", "隐私政策");
        builder.getExtras().putString("url", "https://h5.example/#/merPrivacy");
        builder.start();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(R.color.colorAccent));
        ds.setUnderlineText(false);
    }
}
