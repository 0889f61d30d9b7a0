/*
 * Launch screen that decides where the app opens first. onCreate closes any launch that is not the
 * task root. On the first run it clears stored preferences and shows a privacy consent dialog with
 * tappable links to three agreements; SplashDialogClickListener handles its buttons. On later runs
 * onCreate calls navigateNext directly, which sends users without a stored cookie to login at
 * once, and otherwise waits 1.5 seconds and opens a home screen chosen by the stored merType. The
 * activity closes itself when EventBus delivers the string "finishSpalsh", and onDestroy drops
 * pending delayed work and unregisters.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.tools.SPUtils;
import com.obvetor.changshua.merchants.rennefen.MainRenneFenActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ChooseMerTypeActivity;
import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;
import com.obvetor.linkage.merchants.R;

import app.listener.SplashDialogClickListener;
import app.util.IntentBuilder;
import app.util.Logger;
import app.util.PrefsHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpalshActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public Dialog privacyDialog;
    /**
     * Holds the delayed navigation posted in navigateNext; its queue is emptied in onDestroy.
     */
    private final Handler splashHandler = new Handler();

    /**
     * Only the exact string "finishSpalsh" closes this screen. The delayed branch of navigateNext
     * never calls finish, so this event is what ends the splash on that path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {

        if (msg.equals("finishSpalsh")) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationContext();
        // Registration happens before the early return, so even a closed duplicate launch is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        Logger.logDebug("onCreate..." + !isTaskRoot());
        // When this activity is not the root of its task, it was launched into a task that already
        // holds other activities, so this extra instance closes without showing anything.
        if (!isTaskRoot()){
            finish();
            return;
        }
        // The flag defaults to true, so a fresh install or cleared storage counts as a first run;
        // this class never writes the flag.
        boolean isFirst = SPUtils.getInstance().getBoolean("SP_IS_FIRST_ENTER_APP", true);
        Logger.logDebug("handleFirstEnterApp..." + isFirst);
        if (isFirst) {
            // Wipes every key in this SPUtils store before consent is given, not just the
            // first-run flag.
            SPUtils.getInstance().clear();//清除所有SharedPreferences缓存
            privacyDialog = new AlertDialog.Builder(this).create();
            // The dialog is shown before its window is customised, so the custom layout replaces
            // the default content that AlertDialog builds when shown.
            privacyDialog.show();
            // Not cancelable, so the back key cannot dismiss the dialog without a choice; with the
            // flags set below, there is no outside area to tap either.
            privacyDialog.setCancelable(false); //点击外部不可关闭
            Window window = privacyDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_intimate);//设置布局
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.dialogWindowAnim);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Assigning flags replaces every existing window flag with FLAG_DIM_BEHIND alone,
                // which together with dimAmount 0.5 darkens the screen behind the dialog to half
                // brightness.
                params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
                TextView tv_1 = window.findViewById(R.id.tv_1);
                // LinkMovementMethod lets the text view pass taps to the ClickableSpan agreements
                // built below; without it the links would not react.
                tv_1.setMovementMethod(LinkMovementMethod.getInstance());
                tv_1.setHighlightColor(Color.TRANSPARENT); // 设置点击后的颜色为透明
                TextView tv_cancel = window.findViewById(R.id.tv_cancel);
                TextView tv_agree = window.findViewById(R.id.tv_agree);
                // The second argument is the only difference between the two listeners: 0 for
                // cancel, 1 for agree.
                tv_cancel.setOnClickListener(new SplashDialogClickListener(this, 0));
                tv_agree.setOnClickListener(new SplashDialogClickListener(this, 1));
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                stringBuilder.append("感谢您使用示例应用！为了帮助您安全使用产品和服务，在您同意并授权的基础上，我们可能会收集您的身份信息、联系信息、设备信息等，请您在使用前务必仔细阅读并充分理解");
                SpannableString user_agreement = new SpannableString("《用户协议》");
                // Each agreement span covers its whole bracketed title, and its type number 1, 2
                // or 3 selects the page that AgreementSpan opens.
                user_agreement.setSpan(new AgreementSpan(1), 0, user_agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableString Privacy_Policy = new SpannableString("《隐私政策》");
                Privacy_Policy.setSpan(new AgreementSpan(2), 0, Privacy_Policy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableString Face_Agreement = new SpannableString("《人脸信息处理协议》");
                Face_Agreement.setSpan(new AgreementSpan(3), 0, Face_Agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.append(user_agreement);
                stringBuilder.append("，");
                stringBuilder.append(Privacy_Policy);
                stringBuilder.append("和");
                stringBuilder.append(Face_Agreement);
                stringBuilder.append("。您需要同意并接受全部条款后再开始我们的服务。");
                tv_1.setText(stringBuilder);
            }
        } else {
            navigateNext();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public final void navigateNext() {

        // An empty stored cookie counts as logged out: the user goes straight to login with
        // noticeShow set to true, and the splash closes without any delay.
        if (PrefsHelper.getString("cookie").equals("")) {
            PrefsHelper.putBoolean("noticeShow", true);
            startActivity(new Intent(SpalshActivity.this, LoginActivity.class));
            finish();
        } else if (!PrefsHelper.getString("cookie").equals("")) {
            // Logged-in users wait 1500 ms before routing; the runnable is dropped if the activity
            // is destroyed first.
            splashHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // An empty merType or "1" opens MainActivity, "0" opens ChooseMerTypeActivity
                    // and "2" opens MainRenneFenActivity. Any other value starts nothing.
                    if (TextUtils.isEmpty(PrefsHelper.getString("merType"))) {
                        IntentBuilder builder = IntentBuilder.with(SpalshActivity.this);
                        builder.targetClass = MainActivity.class;
                        builder.start();

                    } else if ("0".equals(PrefsHelper.getString("merType"))) {
                        IntentBuilder builder = IntentBuilder.with(SpalshActivity.this);
                        builder.targetClass = ChooseMerTypeActivity.class;
                        builder.start();
                    } else if ("1".equals(PrefsHelper.getString("merType"))) {
                        IntentBuilder builder = IntentBuilder.with(SpalshActivity.this);
                        builder.targetClass = MainActivity.class;
                        builder.start();
                    } else if ("2".equals(PrefsHelper.getString("merType"))) {
                        IntentBuilder builder = IntentBuilder.with(SpalshActivity.this);
                        builder.targetClass = MainRenneFenActivity.class;
                        builder.start();
                    }
                }
            }, 1500);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable, so a splash destroyed within the 1.5 second
        // delay never starts a home screen.
        splashHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(SpalshActivity.this);
    }
    /**
     * Clickable link for one agreement in the consent text. Its type selects which titled page
     * HomeH5Activity loads, and any type other than 1 to 3 does nothing when tapped.
     */
    public class AgreementSpan extends ClickableSpan {
        public int type;
        public AgreementSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View widget) {
            switch (type) {
                case 1: {
                    IntentBuilder builder = IntentBuilder.with(SpalshActivity.this);
                    builder.targetClass = HomeH5Activity.class;
                    builder.getExtras().putString("title", "用户协议");
                    builder.getExtras().putString("url", "https://h5.example/#/merAgreement");
                    builder.start();
                    break;
                }
                case 2: {
                    IntentBuilder builder = IntentBuilder.with(SpalshActivity.this);
                    builder.targetClass = HomeH5Activity.class;
                    builder.getExtras().putString("title", "隐私政策");
                    builder.getExtras().putString("url", "https://h5.example/#/merPrivacy");
                    builder.start();
                    break;
                }
                case 3: {
                    IntentBuilder builder = IntentBuilder.with(SpalshActivity.this);
                    builder.targetClass = HomeH5Activity.class;
                    builder.getExtras().putString("title", "人脸信息处理协议");
                    builder.getExtras().putString("url", "https://h5.example/#/facePrivacy");
                    builder.start();
                    break;
                }
            }
        }

        /**
         * Colours the link with the accent colour and turns off the underline that ClickableSpan
         * draws by default.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.colorAccent));
            ds.setUnderlineText(false);
        }
    }

}
