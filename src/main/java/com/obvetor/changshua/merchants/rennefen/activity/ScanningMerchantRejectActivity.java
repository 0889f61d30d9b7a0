/*
 * Shows the remark text passed in by the launching intent, and on the next button fetches merchant
 * information through the presenter. On success it opens ScanCodeUpFirstQBActivity with the
 * returned data. initView fills the title bar and remark view. OnClick builds a GET request
 * carrying the stored cookie and subscribes a CertificationObserver built around this activity's
 * UpgradeCodePresenter. Outcomes come back through the ErrorResultView callbacks: showResult with
 * the JSON text, onError with a message, and showToast and hideLoading around the waiting dialog.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.TextView;

import api.GetRequestAdapter;
import api.ObjectResponseConverter;

import mvp.BasePresenter;
import app.lifecycle.ActivityStack;
import app.presenter3.CertificationObserver;
import app.presenter3.UpgradeCodePresenter;
import io.reactivex.Observable;
import app.request.GetRequest;
import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;
import view.ErrorResultView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.GScanCodeUpModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import java.util.Objects;

public class ScanningMerchantRejectActivity extends BaseActivity implements ErrorResultView {
    /**
     * Read from the "auditMsg" extra in initView; if the launcher gave none it is null and the
     * remark view shows nothing.
     */
    public String auditMsg;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.tv_remark)
    public TextView tv_remark;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scanningmerchantreject;
    }

    @OnClick({R.id.btn_next})
    public void OnClick(View view) {
        // Ignore rapid repeated clicks
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        // Only btn_next is bound by @OnClick, so this check just returns for any other view passed
        // in directly.
        int id = view.getId();
        if (id != R.id.btn_next) {
            return;
        }
        // The cast relies on createPresenter returning an UpgradeCodePresenter; requireNonNull
        // fails at once with a NullPointerException if no presenter exists yet.
        UpgradeCodePresenter upgradeCodePresenter = (UpgradeCodePresenter) this.presenter;
        // The request sends the session cookie from PrefsHelper as a header and uses an
        // ObjectResponseConverter. It is adapted to an Observable, composed with
        // RxSchedulersHelper.io_main, and its outcome goes to CertificationObserver.
        Objects.requireNonNull(upgradeCodePresenter);
        ((Observable) GetRequestAdapter.adaptRequest(1,
                (GetRequest) ((GetRequest) new GetRequest<>("https://api.payments.example/mapi/merchant/mer/gt/merchant/info/reject/query")
                .headers("cookie", PrefsHelper.getString("cookie"))).converter(new ObjectResponseConverter())))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new CertificationObserver(upgradeCodePresenter));
    }

    @Override
    public void initView() {
        this.auditMsg = getIntent().getStringExtra("auditMsg");
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        ActivityStack.add(this);
        this.titlebarView.setTitleSize(18);
        this.titlebarView.setLeftDrawable(R.mipmap.iback_black);
        this.titlebarView.setBackgroundResource(R.color.white);
        this.titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        this.titlebarView.setTitle("扫码商户");
        // Only the left button acts, finishing this screen; the right-click callback is left
        // empty.
        this.titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void rightClick() {
            }

            @Override
            public void leftClick() {
                ScanningMerchantRejectActivity.this.finish();
            }
        });
        this.tv_remark.setText(this.auditMsg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        // Shows the waiting dialog with the given message; hideLoading dismisses it again.
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int type, String json) {
        // Only type 1 is handled; results of any other type are ignored without feedback.
        if (type == 1) {
            GScanCodeUpModel gScanCodeUpModel = JSON.parseObject(json, GScanCodeUpModel.class);
            // A code of 1 counts as success: the DataDTO is put as the serializable extra
            // "dataEcho" for ScanCodeUpFirstQBActivity. Any other code shows the server message as
            // a toast.
            if (gScanCodeUpModel.getCode() == 1) {
                IntentBuilder intentBuilder = IntentBuilder.with(this.activity);
                intentBuilder.targetClass = ScanCodeUpFirstQBActivity.class;
                GScanCodeUpModel.DataDTO data = gScanCodeUpModel.getData();
                intentBuilder.getExtras().putSerializable("dataEcho", data);
                intentBuilder.start();
            } else {
                ShortToast.showToast(this.activity, gScanCodeUpModel.getMessage());
            }
        }
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(this.activity, msg);
    }

    @Override
    public BasePresenter createPresenter() {
        // OnClick casts the presenter to UpgradeCodePresenter, so this must keep returning that
        // type.
        return new UpgradeCodePresenter();
    }
}
