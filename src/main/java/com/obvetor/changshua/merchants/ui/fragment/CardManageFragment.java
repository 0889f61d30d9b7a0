/*
 * Settlement card management screen that shows which settlement mode is active and lets the user
 * view or change it. initData asks the presenter for base info, and showBaseInfo switches two
 * pairs of layouts by the returned "0" or "1". A click stores actionType and settingType, then
 * loads the merchant; showMerchants reads actionType to either open a verification code dialog or
 * start ConsolidatedListActivity. The dialog's buttons use listener classes given this fragment;
 * showBaseResult starts the code countdown, and showBaseData closes the dialog and reloads base
 * info.
 */
package com.obvetor.changshua.merchants.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import base.BaseFragment;
import merchant.ui.listeners.CardCodeSubmitClickListener;
import merchant.ui.listeners.CardManageDismissListener;
import merchant.ui.listeners.CardQueryClickListener;
import merchant.ui.listeners.VerifyCodeCountDownTimer;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.pojo.MerchantsBean;
import com.obvetor.changshua.merchants.ui.activity.other.ConsolidatedListActivity;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;
import app.presenter.CardManagePresenter;
import app.util.ClickDebounce;
import app.util.IntentBuilder;
import util.ShortToast;
import view.MerchantsView;

/**
 * 结算卡管理
 */
public class CardManageFragment extends BaseFragment implements MerchantsView {


    @BindView(R.id.ly_automaticNo)
    public LinearLayout ly_automaticNo;
    @BindView(R.id.rl_automaticYes)
    public RelativeLayout rl_automaticYes;
    @BindView(R.id.ly_mergeNo)
    public LinearLayout ly_mergeNo;
    @BindView(R.id.rl_mergeYes)
    public RelativeLayout rl_mergeYes;
    @BindView(R.id.ly_looktan_1)
    public LinearLayout ly_looktan_1;

    public Dialog yancodeDialog;
    public EditText  codeEdit;
    public TextView codeTextView;

    public static final int DEFAULT_STATE = 0; //默认类型
    /**
     * Stays -1 until a setting button is clicked; the view buttons leave it unchanged.
     */
    public int settingType = -1; //设置类型(0:自动清算,1:合并清算)
    public int actionType = 1; //动作类型(0:查看,1:设置)

    @Override
    public BasePresenter createPresenter() {
        return new CardManagePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cardmanage;
    }

    @Override
    public void initView(View v) {
    }

    @Override
    public void initData() {
        ((CardManagePresenter) presenter).loadBaseInfo();
    }

    @OnClick({R.id.hb_setting, R.id.zd_setting, R.id.ly_looktan, R.id.ly_looktan_1})
    public void OnClick(View view) {
        // Returns without doing anything when ClickDebounce reports a quick repeated tap.
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ly_looktan://查看
            case R.id.ly_looktan_1:
                actionType = 0;
                ((CardManagePresenter) presenter).loadMerchants();
                break;
            case R.id.zd_setting://设置为自动清算
                actionType = 1;
                settingType = 0;
                ((CardManagePresenter) presenter).loadMerchants();
                break;
            case R.id.hb_setting://设置合并清算
                actionType = 1;
                settingType = 1;
                ((CardManagePresenter) presenter).loadMerchants();
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        showLoading(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showMerchants(MerchantsBean bean) {
        // actionType decides what the loaded merchant is for: 1 opens the code dialog for a
        // settlement change, 0 (DEFAULT_STATE) opens the consolidated list.
        if (actionType==1){
            String moblieStr = bean.getMobile();
            yancodeDialog = new Dialog(getActivity(), R.style.DialogTheme);
            View view = View
                    .inflate(getActivity(), R.layout.dialog_yancode, null);
            yancodeDialog.setContentView(view);
            yancodeDialog.setCancelable(false);
            Window window = yancodeDialog.getWindow();
            window.setGravity(Gravity.CENTER);         //此处可以设置dialog显示的位置
            window.setWindowAnimations(R.style.main_menu_animStyle);  //添加动画
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
            // The dialog takes 80% of the display width, e.g. 864 px on a 1080 px wide screen.
            lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
            window.setAttributes(lp);
            yancodeDialog.show();
            TextView tv_phone = view.findViewById(R.id.tv_phone);
            // The code field and send-code text view are kept in fields so later callbacks, such
            // as showBaseResult, can reach them.
            codeEdit = (EditText) view.findViewById(R.id.edit_Code);
            codeTextView = (TextView) view.findViewById(R.id.tv_code);
            TextView tv_cancel = view.findViewById(R.id.cancel);
            TextView tv_submit = view.findViewById(R.id.submit);
            // The merchant's mobile number is wrapped in its own font span so it is colored apart
            // from the prompt text.
            tv_phone.setText(Html.fromHtml("<font color='#666666'>本次操作需要验证,验证码将发送到商户手机号</font>" + "<font color='#2F73FF'>" + moblieStr +"</font>"));
            codeTextView.setOnClickListener(new CardQueryClickListener(this));
            tv_cancel.setOnClickListener(new CardManageDismissListener(this));
            tv_submit.setOnClickListener(new CardCodeSubmitClickListener(this));
        }else if (actionType == DEFAULT_STATE){
            IntentBuilder builder = IntentBuilder.with(getActivity());
            builder.targetClass = ConsolidatedListActivity.class;
            // The merchant's DmCode is passed under the "merId" extra.
            builder.getExtras().putString("merId", bean.getDmCode());
            builder.start();
        }
    }

    @Override
    public void showBaseInfo(BaseModel baseModel) {
        if (baseModel.getCode() == 1) {
            // Code 1 means success; data "0" shows rl_automaticYes and ly_mergeNo, "1" shows
            // ly_automaticNo and rl_mergeYes, and any other value leaves visibility as it was.
            if (baseModel.getData().equals("0")) {
                ly_automaticNo.setVisibility(View.GONE);
                rl_automaticYes.setVisibility(View.VISIBLE);
                ly_mergeNo.setVisibility(View.VISIBLE);
                rl_mergeYes.setVisibility(View.GONE);
            } else if (baseModel.getData().equals("1")) {
                ly_automaticNo.setVisibility(View.VISIBLE);
                rl_automaticYes.setVisibility(View.GONE);
                ly_mergeNo.setVisibility(View.GONE);
                rl_mergeYes.setVisibility(View.VISIBLE);
            }
        } else {
            ShortToast.showToast(getActivity(), baseModel.getMessage());
        }
    }

    @Override
    public void showBaseData(BaseModel baseModel) {
        if (baseModel.getCode() == 1) {
            // Expects yancodeDialog to have been created by showMerchants with actionType 1; after
            // closing it, base info is reloaded so the layouts show the new mode.
            yancodeDialog.dismiss();
            ShortToast.showToast(getActivity(), "结算类型已更换！");
            ((CardManagePresenter) presenter).loadBaseInfo();
        } else {
            ShortToast.showToast(getActivity(), baseModel.getMessage());
        }

    }

    @Override
    public void showBaseResult(BaseModel result) {
        // On success the countdown runs 60000 ms with a tick each 1000 ms, 60 ticks, and the
        // send-code view is disabled so no new code can be requested meanwhile.
        if (result.getCode() == 1) {
            //设置验证码进入倒计时状态
            new VerifyCodeCountDownTimer(this, 60000, 1000,
                    codeTextView).start();
            //设置不可点击
            codeTextView.setEnabled(false);
        } else {
            ShortToast.showToast(getActivity(), result.getMessage());
        }
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(getActivity(), msg);
    }
}
