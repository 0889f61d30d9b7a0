/*
 * Shows limit-raise certification figures fetched through CertificationPresenter, along with the
 * progress of two verification steps. initData asks the presenter for the data, and the presenter
 * answers through showResult with type 1 and a JSON string. That string is parsed into TieDTO and
 * written to nine text views and two status images. The same query runs again whenever a
 * "creditCardSuccess" event arrives on EventBus, so the screen refreshes while it is still open.
 * The activity registers on the bus in initView and unregisters in onDestroy; its button forwards
 * the "commissary" extra it was started with to CreditCardAuthenticationQBActivity.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.TieDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import app.presenter3.CertificationPresenter;

import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;

import view.ErrorResultView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public  class DeductioncertificationActivity extends BaseActivity implements ErrorResultView {
    /**
     * The title id comes from butterknife.R rather than the app's R; the binding class looks it up
     * the same way, so the two must change together.
     */
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.singleStroke)
    public TextView singleStroke;
    @BindView(R.id.singleDate)
    public TextView singleDate;
    @BindView(R.id.singleMonth)
    public TextView singleMonth;
    @BindView(R.id.oneSingleStroke)
    public TextView oneSingleStroke;
    @BindView(R.id.oneSingleDate)
    public TextView oneSingleDate;
    @BindView(R.id.oneSingleMonth)
    public TextView oneSingleMonth;
    @BindView(R.id.twoSingleStroke)
    public TextView twoSingleStroke;
    @BindView(R.id.twoSingleDate)
    public TextView twoSingleDate;
    @BindView(R.id.twoSingleMonth)
    public TextView twoSingleMonth;
    @BindView(R.id.first_img)
    public ImageView first_img;
    @BindView(R.id.second_img)
    public ImageView second_img;
    @BindView(R.id.ly_bottom)
    public LinearLayout ly_bottom;

    /**
     * Read from the launching intent in initView and passed on unchanged when the button is
     * tapped; it is null if the extra was absent.
     */
    public String  commissary;

    /**
     * Delivered on the main thread because the handler starts a query whose result updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage eventMessage) {
        // Only the "creditCardSuccess" type triggers a refresh; every other event type is ignored.
        if (eventMessage.getType().equals("creditCardSuccess")) {
            ((CertificationPresenter) presenter).queryCertification();

        }
    }

    @Override
    public void initView() {
        // Registration here is paired with unregister in onDestroy; without that pairing the bus
        // would keep a reference to a finished activity and keep delivering events to it.
        EventBus.getDefault().register(this);
        commissary=getIntent().getStringExtra("commissary");
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("提额认证");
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

    @Override
    public void hideLoading() {
        // Closes the waiting dialog that showToast opens.
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int type, String result) {
        // Only type 1, the certification query result, is handled; any other type is ignored.
        switch (type) {
            case 1://查询认证
                TieDTO tieDTO = JSON.parseObject(result, TieDTO.class);
                // A code of 1 means success; any other code shows the server message as a toast
                // and leaves the views as they were.
                if (tieDTO.getCode() == 1) {
                    // Each value is shown as returned with the unit 万 appended, so a value of 5
                    // appears as "5万".
                    singleStroke.setText(tieDTO.getData().getSingleStroke() + "万");
                    singleDate.setText(tieDTO.getData().getSingleDate() + "万");
                    singleMonth.setText(tieDTO.getData().getSingleMonth() + "万");
                    oneSingleStroke.setText(tieDTO.getData().getOneSingleStroke() + "万");
                    oneSingleDate.setText(tieDTO.getData().getOneSingleDate() + "万");
                    oneSingleMonth.setText(tieDTO.getData().getOneSingleMonth() + "万");
                    twoSingleStroke.setText(tieDTO.getData().getTwoSingleStroke() + "万");
                    twoSingleDate.setText(tieDTO.getData().getTwoSingleDate() + "万");
                    twoSingleMonth.setText(tieDTO.getData().getTwoSingleMonth() + "万");
                    // The bottom panel is hidden first and shown again only for num 0 or 1; num 2,
                    // or any other value, leaves it hidden. For num 0 both images show unverified,
                    // for num 1 the first shows verified and the second unverified, for num 2 both
                    // show verified, and other values change neither image.
                    ly_bottom.setVisibility(View.GONE);
                    if (tieDTO.getData().getNum() == 0) {
                        ly_bottom.setVisibility(View.VISIBLE);
                        first_img.setBackgroundResource(R.mipmap.scancodeup_authstatus_verified_no);
                        second_img.setBackgroundResource(R.mipmap.scancodeup_authstatus_verified_no);
                    } else if (tieDTO.getData().getNum() == 1) {
                        ly_bottom.setVisibility(View.VISIBLE);
                        first_img.setBackgroundResource(R.mipmap.scancodeup_authstatus_verified);
                        second_img.setBackgroundResource(R.mipmap.scancodeup_authstatus_verified_no);
                    } else if (tieDTO.getData().getNum() == 2) {
                        first_img.setBackgroundResource(R.mipmap.scancodeup_authstatus_verified);
                        second_img.setBackgroundResource(R.mipmap.scancodeup_authstatus_verified);
                    }
                } else {
                    ShortToast.showToast(activity, tieDTO.getMessage());
                }
                break;
        }
    }


    @OnClick({R.id.ly_btn})
    public void onClick(View view) {
        // Quick repeated taps are dropped before the id switch, on top of the debouncing listener
        // the binding installs.
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()) {

            case R.id.ly_btn:
                IntentBuilder builder = IntentBuilder.with(this);
                builder.targetClass = CreditCardAuthenticationQBActivity.class;
                // Forwards commissary under the same key it was read from.
                builder.getExtras().putString("commissary", commissary);
                builder.start();
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the activity leaves the bus so no later event reaches
        // it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String errorMsg) {
        // Errors are shown only as a toast; the figures already on screen stay.
        ShortToast.showToast(activity, errorMsg);
    }

    @Override
    public BasePresenter createPresenter() {
        // The casts in initData and in the event handler rely on this being a
        // CertificationPresenter.
        return new CertificationPresenter();
    }


    /**
     * Starts the first query when the screen opens; the result comes back through showResult.
     */
    @Override
    public void initData() {
        ((CertificationPresenter) presenter).queryCertification();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_tie_qb;
    }
}
