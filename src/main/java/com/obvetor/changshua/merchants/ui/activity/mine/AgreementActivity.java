/*
 * Shows a list of legal documents and opens each one as a web page. Clicks on the three entries
 * reach onClick through AgreementActivity_ViewBinding. Each click builds an intent to
 * HomeH5Activity with a "title" and a "url" extra and starts it. The title bar's left button
 * closes the screen, and an AgreementPresenter is created for this screen.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.R;

import mvp.BasePresenter;
import app.presenter.AgreementPresenter;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;

import com.obvetor.changshua.merchants.ui.activity.other.HomeH5Activity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @Override
    public int getLayoutId() {
        return com.obvetor.linkage.merchants.R.layout.activity_agreement;
    }

    @Override
    public void initView() {
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, true, true);
        // Only the left button does anything; a right-button click is ignored.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    /**
     * The ids listed here must match the cases below, because an id bound here without a case does
     * nothing when clicked.
     */
    @OnClick({com.obvetor.linkage.merchants.R.id.agreement, com.obvetor.linkage.merchants.R.id.privacy,
            com.obvetor.linkage.merchants.R.id.face_privacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.obvetor.linkage.merchants.R.id.face_privacy: {
                // Every case follows the same steps: put "title" and "url" into the builder's
                // extras, set the target class, then start. The key names are what the receiving
                // screen is handed, so they must stay in step with it.
                IntentBuilder builder = IntentBuilder.with(this);
                builder.getExtras().putString("title", "人脸信息处理协议");
                builder.getExtras().putString("url", "https://h5share.example/#/facePrivacy");
                builder.targetClass = HomeH5Activity.class;
                builder.start();
                break;
            }
            case com.obvetor.linkage.merchants.R.id.agreement: {
                IntentBuilder builder = IntentBuilder.with(this);
                builder.getExtras().putString("title", "用户协议");
                builder.getExtras().putString("url", "https://h5share.example/#/merAgreement");
                builder.targetClass = HomeH5Activity.class;
                builder.start();
                break;
            }
            case com.obvetor.linkage.merchants.R.id.privacy: {
                IntentBuilder builder = IntentBuilder.with(this);
                builder.getExtras().putString("title", "隐私政策");
                builder.getExtras().putString("url", "https://h5share.example/#/merPrivacy");
                builder.targetClass = HomeH5Activity.class;
                builder.start();
                break;
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new AgreementPresenter();
    }
}
