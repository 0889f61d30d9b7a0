/*
 * Shows a prompt screen from which a merchant starts a liveness check through UMFPelriLio.
 * initView sets up the title bar, initialises UMFPelriLio with an InvivoProtocolCallback, starts
 * the AgreeCountDownTimer, and wires submit to launch the check. showResult handles the type-2
 * response from the ErrorResultView side: on success it closes the screen and posts
 * "userStatusUpdate" on the default EventBus. onDestroy cancels the timer and removes the
 * UMFPelriLio callback, so neither outlives the screen.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;
import com.dallanex.livedetect.UMFPelriLio;

import app.event.EventPoster;
import app.listener.InvivoProtocolCallback;
import app.listener.InvivoProtocolResultCallback;
import mvp.BasePresenter;
import app.presenter.ProfilePresenter;
import app.util.AgreeCountDownTimer;
import app.util.StatusBarHelper;
import util.ShortToast;
import view.ErrorResultView;

import org.greenrobot.eventbus.EventBus;
/**
 * Screen that runs a six-second AgreeCountDownTimer on tv_text and submit, then starts the
 * UMFPelriLio check for the merchant number passed in the "dmCode" extra.
 */
public class InvivoProtocolActivity extends BaseActivity implements ErrorResultView {
    public static final int DEFAULT_CODE = 0;

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.submit)
    public LinearLayout submit;
    @BindView(R.id.tv_text)
    public TextView tv_text;

    /**
     * Read once in initView from the "dmCode" intent extra. It is null when the extra is absent,
     * which the submit handler checks before any check is started.
     */
    public String merchantNo;

    /**
     * Kept in a field so onDestroy can cancel it. It is null only if initView never ran, which is
     * why onDestroy checks for null.
     */
    private AgreeCountDownTimer agreeCountDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invivoprotocol;
    }

    @Override
    public void initView() {

        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        merchantNo = getIntent().getStringExtra("dmCode");
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("温馨提示");
        // A left tap closes the screen. The right action does nothing.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Runs before the submit listener is attached, so UMFPelriLio is always initialised before
        // any start call can happen. The false flag and both license strings are passed through
        // unchanged.
        UMFPelriLio.init(this, false, "YOUR_FACE_LICENSE_ID",
                "idl-license.face-android", new InvivoProtocolCallback(InvivoProtocolActivity.this));

        // The timer is given 6 * 1000 = 6000 ms in total with a 1000 ms step. It is handed tv_text
        // and submit as the views it works on.
        agreeCountDownTimer = new AgreeCountDownTimer(this, tv_text, submit, 1000 * 6, 1000);
        agreeCountDownTimer.start();
        submit.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // TextUtils.isEmpty is true for both null and "", so a missing or blank merchant
                // number shows a toast instead of starting the check.
                if (TextUtils.isEmpty(merchantNo)) {
                    ShortToast.showToast(activity, "商户号为空");
                } else {
                    // Each setter returns the builder, so the chain sets the merchant number, the
                    // request URL and the Auth type in turn. start then receives an
                    // InvivoProtocolResultCallback tied to this screen for the outcome.
                    UMFPelriLio.setMerNo(merchantNo) //宿主商户号
                            .setTestRequestURL("https://sdmerh5.umfintech.com/UnionPay-appMerchant/support/ldLive.do")
                            .setPelriLioType(UMFPelriLio.PelriLioType.Auth) // 选择链接类型
                            .start(new InvivoProtocolResultCallback(InvivoProtocolActivity.this));
                }
            }
        });

    }

    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public BasePresenter createPresenter() {

        return new ProfilePresenter();
    }

    @Override
    public void showResult(int type, String json) {
        // Only type 2 is acted on; any other type is ignored silently.
        if (type == 2) {
            BaseModel model = JSON.parseObject(json, BaseModel.class);
            // A code of 1 counts as success. The toast is shown, then finish, then the event is
            // posted; finish does not stop this method, so the post still runs. Any other code
            // shows the message from the parsed model.
            if (model.getCode() == 1) {
                ShortToast.showToast(activity, "认证成功！");
                finish();
                EventPoster.postMessage("userStatusUpdate", EventBus.getDefault());
            } else {
                ShortToast.showToast(activity, model.getMessage());
            }

        }
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(activity, msg);
    }


    /**
     * 及时移除回调
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (agreeCountDownTimer != null) {
            agreeCountDownTimer.cancel();
        }
        UMFPelriLio.removeCallback();


    }
}
