/*
 * Shows a menu of follow-up tasks for a merchant: a supplement-information row that opens
 * InformationSupplementActivity, and a store-photo row whose destination and status label depend
 * on the review state. initView copies every value from the launching intent into fields and uses
 * isSupplement and examineState to decide which rows appear. onClick later forwards those same
 * fields to the next screen.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mvp.BasePresenter;
import app.lifecycle.ActivityRegistry;
import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

/**
 * 信息补充
 *
 */
public class InformationSupplementSelectionActivity extends BaseActivity {


    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.rl_buchong)
    public RelativeLayout rl_buchong;
    @BindView(R.id.rl_mendian)
    public RelativeLayout rl_mendian;
    @BindView(R.id.tv_Storephoto)
    public TextView tv_Storephoto;
    /**
     * refuseCause's empty default is replaced in initView by the intent extra, which is null when
     * the extra is absent.
     */
    public String dmCode, refuseCause = "";

    /**
     * Review state of the store photos, -1 when the intent gives none. States 0, 2 and 3 show the
     * store row labelled under review, rejected for changes, or awaiting supplement.
     */
    public int examineState = -1;
    /**
     * A value of 1 shows the supplement row; any other value hides it.
     */
    public int isSupplement = 0;
    public String storeFrontPic = "";
    public String storeCashdeskPic = "";
    public String storeIndoorPic = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_informationchoose;
    }

    /**
     * Quick repeat taps are dropped; the supplement row passes only dmCode to the next screen.
     */
    @OnClick({R.id.rl_buchong, R.id.rl_mendian})
    public void onClick(View view) {
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_buchong: {
                IntentBuilder builder = IntentBuilder.with(activity);
                builder.targetClass = InformationSupplementActivity.class;
                builder.getExtras().putString("dmCode", dmCode);
                builder.start();
                break;
            }
            case R.id.rl_mendian:
                // State 0 opens DoorimgActivity with the three photo URLs but no dmCode. Any other
                // state opens UpdataDoorImgActivity with dmCode and refuseCause as well, which in
                // practice means states 2 and 3, since the row is hidden otherwise.
                if (examineState == 0) {
                    IntentBuilder builder = IntentBuilder.with(activity);
                    builder.targetClass = DoorimgActivity.class;
                    builder.getExtras().putInt("examineState", examineState);
                    builder.getExtras().putString("storeFrontPic", storeFrontPic);
                    builder.getExtras().putString("storeCashdeskPic", storeCashdeskPic);
                    builder.getExtras().putString("storeIndoorPic", storeIndoorPic);
                    builder.start();
                }else {
                    IntentBuilder builder = IntentBuilder.with(activity);
                    builder.targetClass = UpdataDoorImgActivity.class;
                    builder.getExtras().putString("dmCode", dmCode);
                    builder.getExtras().putInt("examineState", examineState);
                    builder.getExtras().putString("storeFrontPic", storeFrontPic);
                    builder.getExtras().putString("storeCashdeskPic", storeCashdeskPic);
                    builder.getExtras().putString("storeIndoorPic", storeIndoorPic);
                    builder.getExtras().putString("refuseCause", refuseCause);
                    builder.start();
                }
                break;
        }
    }


    @Override
    public void initView() {
        //设置状态栏
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);

        // Registered with ActivityRegistry, whose finishAll is called after a successful
        // submission on the supplement screen.
        ActivityRegistry.push(this);
        dmCode = getIntent().getStringExtra("dmCode");
        examineState = getIntent().getIntExtra("examineState", -1);
        isSupplement = getIntent().getIntExtra("isSupplement", 0);
        storeFrontPic = getIntent().getStringExtra("storeFrontPic");
        storeCashdeskPic = getIntent().getStringExtra("storeCashdeskPic");
        storeIndoorPic = getIntent().getStringExtra("storeIndoorPic");
        refuseCause = getIntent().getStringExtra("refuseCause");

        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("信息补充");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void rightClick() {

            }

            @Override
            public void leftClick() {
                // The back arrow finishes this screen directly, without a confirmation dialog.
                finish();
            }
        });

        rl_buchong.setVisibility(isSupplement == 1 ? View.VISIBLE : View.GONE);
        if (examineState == 0 || examineState == 2 || examineState == 3) {
            rl_mendian.setVisibility(View.VISIBLE);
            // The nested condition maps each admitted state to its label; the trailing empty
            // string is never reached, because the outer check lets in only 0, 2 and 3.
            tv_Storephoto.setText(examineState == 0 ? "审核中" : examineState == 2 ? "驳回修改" : examineState == 3 ? "待补充" : "");
        } else {
            rl_mendian.setVisibility(View.GONE);
        }
    }

    /**
     * No presenter is created, because this screen only reads intent extras and opens other
     * screens.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
