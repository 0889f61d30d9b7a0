/*
 * Lets a merchant switch manual withdrawal (the server's transSettleType) on or off. initData
 * sends a GET with merNo to read the current value. A user press on the switch sends a POST with
 * the new value. Both requests carry the cookie stored in preferences and use
 * ObjectResponseConverter. Both are subscribed with an observer wrapping the OrderTask presenter,
 * and their results are handled in showResult by call id. showResult either sets the switch from
 * the queried value or, after an update, confirms it or moves it back, using withdrawalState as
 * the last confirmed value.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.widget.CompoundButton;

import api.MerchantApi2;
import api.ObjectResponseConverter;

import app.presenter.OrderTask;
import app.presenter.ShopPresenterObserver;
import app.presenter.ShopReportObserver;
import app.request.GetRequest;
import app.request.PostRequest;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kyleduo.switchbutton.SwitchButton;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BaseDTO;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;


import view.ErrorResultView;
import api.GetRequestAdapter;
import api.PostRequestAdapter;

/**
 * 手动提现设置
 */
public class SettingWithdrawalActivity extends BaseActivity implements ErrorResultView {

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.switchBtn)
    public SwitchButton switchBtn;

    /**
     * Merchant number read from the "merNo" intent extra in initView; both the query and the
     * update send it, so initView must run before initData.
     */
    public String merNo;
    //当前的 transSettleType，提交失败时用于还原开关状态
    public int withdrawalState;
    public static final int defaultCode = 0;

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        merNo = getIntent().getStringExtra("merNo");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitle("\u624b\u52a8\u63d0\u73b0\u8bbe\u7f6e");
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // setChecked calls from showResult also fire this listener. The isPressed guard below
        // stops those calls from posting a second update.
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 通过 isPressed，判断出是用户手动点击的而非代码 setChecked
                if (!buttonView.isPressed()) return;
                //设置钱包
                OrderTask task = (OrderTask) presenter;
                // Request body example: turning the switch on sends {"merNo": merNo,
                // "transSettleType": 1}, and turning it off sends 0.
                JSONObject object = new JSONObject();
                object.put("merNo", merNo);
                object.put("transSettleType", isChecked ? 1 : 0);
                String url = MerchantApi2.UPDATE_TRANS_SETTLE_TYPE;
                PostRequestAdapter.adaptRequest(1,
                        (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(url).upJson(object.toJSONString()))
                        .headers("cookie", PrefsHelper.getString("cookie"))).converter(new ObjectResponseConverter()))
                        .compose(RxSchedulersHelper.io_main()).subscribe(new ShopReportObserver(task));
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // The switch listener and initData both cast presenter to OrderTask. Returning another
        // type here would make those casts throw ClassCastException.
        return new OrderTask();
    }

    @Override
    public void initData() {
        // Until this query answers, the switch shows whatever state the layout gives it.
        OrderTask task = (OrderTask) presenter;
        String url = MerchantApi2.QUERY_TRANS_SETTLE_TYPE;
        GetRequestAdapter.adaptRequest(1,
                (GetRequest) ((GetRequest) ((GetRequest) new GetRequest<>(url).params("merNo", merNo))
                .headers("cookie", PrefsHelper.getString("cookie"))).converter(new ObjectResponseConverter()))
                .compose(RxSchedulersHelper.io_main()).subscribe(new ShopPresenterObserver(task));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settingwithdrawal;
    }

    @Override
    public void onError(String errorMessage) {
        // Errors only raise a toast; the switch is not reverted on this path.
        ShortToast.showToast(activity, errorMessage);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String content) {
        // Despite its name, this shows the waiting dialog with the given text. hideLoading is the
        // call that dismisses it.
        showWaitingDialog(content);
    }

    @Override
    public void showResult(int callId, String result) {
        if (callId == 1) {
            // Query result: code 1 means success, and getData holds the state as an int.
            BaseDTO dto = JSON.parseObject(result, BaseDTO.class);
            if (dto.getCode() == 1) {
                // withdrawalState is written from the query and after each successful update, so a
                // later revert goes back to the last confirmed value. A value other than 0 or 1
                // leaves the switch as it is.
                withdrawalState = dto.getData();
                if (withdrawalState == 0) {
                    switchBtn.setChecked(false);
                } else if (withdrawalState == 1) {
                    switchBtn.setChecked(true);
                }
            } else {
                ShortToast.showToast(activity, dto.getMessage());
            }
        } else if (callId == 2) {
            // Update result example: the user turns the switch on and code 1 comes back, so
            // withdrawalState becomes 1 and the "enabled" toast is shown.
            BaseModel baseModel = JSON.parseObject(result, BaseModel.class);
            if (baseModel.getCode() == 1) {
                withdrawalState = switchBtn.isChecked() ? 1 : 0;
                if (switchBtn.isChecked()) {
                    ShortToast.showToast(activity, "\u94b1\u5305\u5f00\u542f\u6210\u529f\uff01");
                } else {
                    ShortToast.showToast(activity, "\u94b1\u5305\u5173\u95ed\u6210\u529f\uff01");
                }
            } else {
                // On failure the server message is shown and the switch goes back to
                // withdrawalState. The setChecked call here is not a press, so the listener posts
                // nothing.
                ShortToast.showToast(activity, baseModel.getMessage());
                if (withdrawalState == 0) {
                    switchBtn.setChecked(false);
                } else if (withdrawalState == 1) {
                    switchBtn.setChecked(true);
                }
            }
        }
    }
}
