/*
 * Shows the merchant's GScanCodeUpLimit audit status and lets the merchant apply or reapply.
 * initView registers with EventBus, reads dmCode and merchantType, and asks the DictPresenter for
 * the details. showResult handles the type 400 reply: it stores auditStatus and transSettleType,
 * sets the status label, icon and remark, and loads the picture at the returned URL into img_url
 * scaled to screen width. A "reflashScanCodeUp" event reloads the same details, and the button
 * reads the stored values to decide whether to open ScanCodeUpFirstActivity.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mvp.BasePresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.GScanCodeUpLimit;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.presenter.DictPresenter;

import view.SimpleResultView;

import app.util.ClickDebounce;
import app.util.DensityUtils;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CodeliftingActivity extends BaseActivity implements SimpleResultView, TitlebarView.onViewClick {

    public static final int TARGET_WIDTH = 0;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.img_shen)
    public ImageView img_shen;

    @BindView(R.id.tv_shen)
    public TextView tv_shen;

    @BindView(R.id.rl_remark)
    public RelativeLayout rl_remark;

    @BindView(R.id.img_url)
    public ImageView img_url;

    @BindView(R.id.ly_btn)
    public LinearLayout ly_btn;

    /**
     * From the intent, default 0; it is only passed on to ScanCodeUpFirstActivity.
     */
    public int merchantType;

    /**
     * 0 until the first reply; the values 1, 2 and 3 drive the label, icon, remark and button as
     * set in showResult.
     */
    public int auditStatus;

    @BindView(R.id.tvRemark)
    public TextView tvRemark;

    public String dmCode;

    /**
     * 0 until the first reply; a value of 1 blocks the button with a toast.
     */
    public int transSettleType;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage event) {
        if (event.getType().equals("reflashScanCodeUp")) {
            ((DictPresenter) presenter).loadDetail(dmCode);
        }
    }

    @OnClick({R.id.ly_btn})
    public void OnClick(View view) {
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ly_btn:
                // Settlement type is checked first: with 1, the button only asks the user to
                // switch to automatic settlement, whatever the audit status.
                if (transSettleType == 1) {
                    ShortToast.showToast(activity, "请切换到自动结算类型！");
                    return;
                }
                // Only status 3 (apply to open) and status 1 (reapply, with remark shown) open the
                // application screen. Status 2 (under review) and 0 (before any reply) do nothing.
                if (auditStatus == 3||auditStatus == 1) {
                    //申请开通
                    IntentBuilder builder = IntentBuilder.with(activity);
                    builder.targetClass = ScanCodeUpFirstActivity.class;
                    builder.getExtras().putString("dmCode", dmCode);
                    builder.getExtras().putInt("merchantType", merchantType);
                    builder.getExtras().putInt("auditStatus", auditStatus);
                    builder.start();
                }
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void initView() {

        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, false, true);

        // Paired with unregister in onDestroy. EventBus throws if the same subscriber registers
        // twice, so initView must run only once per instance.
        EventBus.getDefault().register(this);
        this.dmCode = getIntent().getStringExtra("dmCode");
        this.merchantType = getIntent().getIntExtra("merchantType", 0);

        titlebarView.setOnViewClick(this);

        ((DictPresenter) presenter).loadDetail(dmCode);

    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int type, String result) {
        switch (type) {
            case 400:
                GScanCodeUpLimit gScanCodeUpLimit = JSON.parseObject(result, GScanCodeUpLimit.class);
                this.auditStatus = gScanCodeUpLimit.getAuditStatus();
                transSettleType = gScanCodeUpLimit.getTransSettleType();

                // Status 2 reads "under review" and shows img_shen; 3 reads "apply to open"; every
                // other value, including 1, reads "reapply".
                tv_shen.setText(auditStatus == 2 ? "审核中" : (auditStatus == 3 ? "申请开通" : "重新申请"));

                img_shen.setVisibility(auditStatus == 2 ? View.VISIBLE : View.GONE);

                // The remark row appears only for status 1.
                rl_remark.setVisibility(auditStatus == 1 ? View.VISIBLE : View.GONE);

                // The "review failed" text is set for every status but is visible only while
                // rl_remark is shown.
                tvRemark.setText("审核失败：" + gScanCodeUpLimit.getAuditMsg());

                // asBitmap makes the loaded resource a Bitmap, which is why the raw SimpleTarget's
                // Object can be cast to Bitmap below.
                Glide.with(activity).asBitmap().load(gScanCodeUpLimit.getUrl()).into(new SimpleTarget() {

                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        Bitmap bitmap = (Bitmap) resource;
                        if (null != bitmap) {
                            // 得到当前图片宽和高，因为你返回的图片不一样大，你得动态算

                            int x = bitmap.getWidth();
                            int y = bitmap.getHeight();
                            int targetWidth = TARGET_WIDTH;

                            // Width is forced to the screen width and height is scaled by the same
                            // ratio. For a 540x300 bitmap on a 1080-pixel screen, y = 300 * 1080 /
                            // 540 = 600; multiplying before dividing keeps integer precision.
                            if (x != DensityUtils.getScreenWidth(activity)) {
                                x = DensityUtils.getScreenWidth(activity);
                                // 生成新的高度
                                y = y * x / bitmap.getWidth();
                            }
                            ViewGroup.LayoutParams layoutParams = img_url.getLayoutParams();
                            layoutParams.height = y-DensityUtils.dp2px(activity,0.0F);
                            layoutParams.width = x-DensityUtils.dp2px(activity,0.0F);
                            img_url.setImageBitmap(bitmap);  // 设置Bitmap
                            // Applying the layout params gives img_url the computed size.
                            img_url.setLayoutParams(layoutParams);

                        }

                    }
                });
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here ends the delivery of refresh events to this screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String reason) {
        ShortToast.showToast(activity, reason);
    }

    @Override
    public BasePresenter createPresenter() {
        return new DictPresenter();
    }

    /**
     * The right title-bar button does nothing; only leftClick acts, by closing the screen.
     */
    @Override
    public void rightClick() {}

    @Override
    public int getLayoutId() {
        return R.layout.activity_codelifting;
    }
}
