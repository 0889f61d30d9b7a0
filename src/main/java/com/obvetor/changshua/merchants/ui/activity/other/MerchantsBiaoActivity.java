/*
 * Shows a bound merchant's details and lets the user switch a service on or off. initData asks the
 * BindingPresenter for the bound info. showBoundInfo, the BoundActionView callback, fills the
 * views, masks the settlement name and account number, and saves merchantCode, examineState, the
 * three store picture paths and swInsure in fields. OnClick reads those fields: the door-image row
 * opens DoorimgActivity, and the switch either asks for confirmation or submits at once. A type 3
 * result flips the switch images and takes the new swInsure from the reply, and two EventBus
 * message types trigger a fresh query.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.TransInsuranceModel;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.lifecycle.ActivityStack;
import app.listener.MerchantsBiaoClickListener;
import app.presenter.BindingPresenter;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.TextAppendUtil;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;
import mvp.BasePresenter;
import view.BoundActionView;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerchantsBiaoActivity extends BaseActivity implements BoundActionView {


    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;


    @BindView(R.id.mer_num)
    public TextView mer_num;

    @BindView(R.id.mer_name)
    public AutofitTextView mer_name;
    @BindView(R.id.mer_address)
    public TextView mer_address;
    @BindView(R.id.mer_time)
    public TextView mer_time;
    @BindView(R.id.mer_level)
    public ImageView mer_level;
    @BindView(R.id.settlement_name_1)
    public TextView settlement_name_1;
    @BindView(R.id.settlement_card)
    public TextView settlement_card;
    @BindView(R.id.ly_doorimg)
    public LinearLayout ly_doorimg;
    @BindView(R.id.tv_door)
    public TextView tv_door;
    @BindView(R.id.iv_look)
    public ImageView iv_look;

    @BindView(R.id.businessLicCode)
    public TextView businessLicCode;
    @BindView(R.id.businessLicTime)
    public TextView businessLicTime;
    @BindView(R.id.mccName)
    public TextView mccName;
    @BindView(R.id.tv_Unionpayreport)
    public TextView tv_Unionpayreport;
    @BindView(R.id.nameOfTheUnionPayMerchant)
    public TextView nameOfTheUnionPayMerchant;
    @BindView(R.id.tv_terminalReport)
    public TextView tv_terminalReport;
    @BindView(R.id.snCode)
    public TextView snCode;



    @BindView(R.id.sb_img)
    public ImageView sb_img;
    @BindView(R.id.sb_text_state)
    public ImageView sb_text_state;

    /**
     * Created only when the switch is tapped with swInsure 0, and kept so a successful type 3
     * result can dismiss it.
     */
    public Dialog closeDialog;
    /**
     * Empty until showBoundInfo stores the dmCode, and sent with submitInsurance.
     */
    public String merchantCode = "";
    /**
     * -1 means the bound info has not arrived yet, so taps on the door-image row do nothing.
     */
    public int examineState = -1;
    public String storeFrontPic = ""; //店面前景图片地址
    public String storeCashdeskPic = ""; //收银设备图片地址
    public String storeIndoorPic = ""; //店内环境图片地址
    private List list =new ArrayList();
    /**
     * -1 until loaded. Tapping the switch only acts on 0 (confirm dialog) or 1 (direct submit).
     */
    public int swInsure=-1;




    @Override
    public int getLayoutId() {
        return R.layout.activity_merchantsbiao;
    }

    @Override
    public BasePresenter createPresenter() {
        return new BindingPresenter();
    }

    @Override
    public void initView() {

        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // Registration is needed for EventMessage to receive events, and it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The back arrow and onBackPressed both call ActivityStack.finishAll after this push.
        ActivityStack.push(this);

        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);//背景色
        titlebarView.setTitle("商户详情");
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                ActivityStack.finishAll();

            }

            @Override
            public void rightClick() {

            }
        });
    }

    @OnClick({
            R.id.ly_doorimg,
            R.id.sb_text_state,
    })
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.sb_text_state:
                // With swInsure 0 the user must confirm first. The two dialog buttons get
                // MerchantsBiaoClickListener with codes 0 and 1. With swInsure 1,
                // submitInsurance(merchantCode, 0) is sent without a dialog.
                if (swInsure==0){
                    closeDialog = new Dialog(MerchantsBiaoActivity.this, R.style.DialogTheme);
                    //填充对话框的布局
                    final View mView = View.inflate(MerchantsBiaoActivity.this, R.layout.dialog_binging, null);
                    closeDialog.setContentView(mView);
                    // The back key does not cancel this dialog, so it stays open until a button
                    // listener or showResult handles it.
                    closeDialog.setCancelable(false);
                    DialogWindowLayoutHelper.applyWindowLayout(closeDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    closeDialog.show();
                    //初始化控件
                    TextView tv_title = mView.findViewById(R.id.tv_title);
                    TextView textView = mView.findViewById(R.id.tx_rule);
                    tv_title.setText("关闭提示");
                    textView.setText("关闭后无法获得‘安全宝’相关服务及赔付，是否关闭？");
                    TextView buttonCancel = mView.findViewById(R.id.tv_cancel);
                    TextView buttonOk = mView.findViewById(R.id.tv_ok);
                    buttonCancel.setText("关闭");
                    buttonOk.setText("确认");
                    buttonOk.setOnClickListener(new MerchantsBiaoClickListener(MerchantsBiaoActivity.this,0));
                    buttonCancel.setOnClickListener(new MerchantsBiaoClickListener(MerchantsBiaoActivity.this,1));

                }else if (swInsure==1){

                    ((BindingPresenter) presenter).submitInsurance(merchantCode,0);

                }


                break;

            case R.id.ly_doorimg:
                // Bound info not loaded yet, so there are no state or picture paths to pass.
                if (examineState==-1){
                    break;
                }
                // Only states 0 and 1, which showBoundInfo labels "查看", open the picture screen.
                // States 2 and 3 show "-" and ignore the tap.
                if (examineState ==0||examineState ==1){
                    IntentBuilder intentBuilder = IntentBuilder.with(activity);
                    intentBuilder.targetClass = DoorimgActivity.class;
                    // The review state and all three picture paths travel as extras to
                    // DoorimgActivity.
                    intentBuilder.getExtras().putInt("examineState", examineState);
                    intentBuilder.getExtras().putString("storeFrontPic", storeFrontPic);
                    intentBuilder.getExtras().putString("storeCashdeskPic", storeCashdeskPic);
                    intentBuilder.getExtras().putString("storeIndoorPic", storeIndoorPic);
                    intentBuilder.start();
                }

                break;

        }
    }

    /**
     * Starts the bound-info query. The screen is filled later through showBoundInfo, or a message
     * arrives through showBoundTip.
     */
    @Override
    public void initData() {
        ((BindingPresenter) presenter).queryBoundInfo();
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Despite the name, this shows the waiting dialog with msg, and hideLoading dismisses it. Real
     * toasts come from onError.
     */
    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(this, msg);
    }

    @Override
    public void showResult(int type, String resultInfo) {
        // Only type 3, the insurance reply, is handled. Other types are ignored.
        if (type==3){
            TransInsuranceModel model = JSON.parseObject(resultInfo, TransInsuranceModel.class);
            if (model.getCode() == 1){

                if (swInsure==0){
                    closeDialog.dismiss();
                    sb_img.setVisibility(View.GONE);
                    sb_text_state.setBackgroundResource(R.mipmap.wuyou_off);

                }else if (swInsure==1){
                    sb_img.setVisibility(View.VISIBLE);
                    sb_text_state.setBackgroundResource(R.mipmap.wuyou_no);
                }
                swInsure = model.getData().getSwInsure();
            }else {
                // Any code other than 1 leaves the switch and swInsure unchanged and shows the
                // server message.
                ShortToast.showToast(this, model.getMessage());
            }
        }



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can start the query that updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage event) {
        // Either message type re-runs the bound-info query, refreshing every field on the screen.
        if (event.getType().equals("cardauthsuccess") || event.getType().equals("reflashScanCodeUp")) {
            ((BindingPresenter) presenter).queryBoundInfo();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityStack.finishAll();

    }

    @Override
    public void showBoundInfo(BoundBean data) {
        // Kept for the insurance submit as well as shown.
        merchantCode = data.getDmCode();
        mer_num.setText(data.getDmCode());
        mer_name.setText(data.getBusinessName());
        // Area and detail are joined with no separator.
        mer_address.setText(data.getMerArea() + data.getAddressDetail());
        // Every dash becomes a dot, so yyyy-MM-dd shows as yyyy.MM.dd.
        mer_time.setText(data.getCreateTime().replaceAll("-", "."));
        // Exactly "A" picks zhengshi_img, and any other level picks gaoji_img.
        mer_level.setBackgroundResource( data.getMerLevel().equals("A")?R.mipmap.zhengshi_img:R.mipmap.gaoji_img );
        businessLicCode.setText(data.getBusinessLicCode());
        // Both dates must be non-empty. Otherwise businessLicTime keeps whatever it showed before.
        if (!TextUtils.isEmpty(data.getBusinessLicEffectiveTime()) && !TextUtils.isEmpty(data.getBusinessLicExpiredTime())) {
            // Builds "effective-" with dots for dashes, then passes the expiry, which is kept as
            // "长期" or also converted to dots, to TextAppendUtil.appendAndShow along with the
            // target view.
            TextAppendUtil.appendAndShow(new StringBuilder().append(data.getBusinessLicEffectiveTime().replaceAll("-", ".")).append("-"),  data.getBusinessLicExpiredTime().equals("长期") ? "长期" : data.getBusinessLicExpiredTime().replaceAll("-", "."), businessLicTime);
        }
        mccName.setText(data.getMccName());

        // mask every character of the name except the last one
        String commissary = data.getCommissary();
        String maskedName;
        if (commissary != null && !commissary.isEmpty()) {
            char[] nameChars = commissary.toCharArray();
            // The loop stops before the last index. "ABC" becomes "**C", a one-character name
            // stays as is, and null or empty gives "".
            for (int index = 0; index < nameChars.length - 1; index++) {
                nameChars[index] = '*';
            }
            maskedName = new String(nameChars);
        } else {
            maskedName = "";
        }
        settlement_name_1.setText(maskedName);

        // mask the middle digits of the account number
        String accountNum = data.getAccountNum();
        // Only lengths 16, 15 and 18 are masked, and each pattern keeps the length. 16 keeps 4+4,
        // so "1234567890123456" becomes "1234********3456". 15 keeps 2+2 around 11 stars, and 18
        // keeps 2+2 around 14 stars. Because length is unchanged, no later check matches again.
        // Other lengths, null and empty are shown as they come.
        if (!TextUtils.isEmpty(accountNum)) {
            if (accountNum.length() == 16) {
                accountNum = accountNum.replaceAll("(\\w{4})\\w*(\\w{4})", "$1********$2");
            }
            if (accountNum.length() == 15) {
                accountNum = accountNum.replaceAll("(\\w{2})\\w*(\\w{2})", "$1***********$2");
            }
            if (accountNum.length() == 18) {
                accountNum = accountNum.replaceAll("(\\w{2})\\w*(\\w{2})", "$1**************$2");
            }
        }
        settlement_card.setText(accountNum);
        examineState = data.getExamineState();
        // Hidden first so only states 0 and 1 show the arrow. A state outside 0 to 3 also leaves
        // tv_door's text unchanged.
        iv_look.setVisibility(View.GONE);
        switch (examineState) {
            case 0:
            case 1:
                tv_door.setText("查看");
                tv_door.setTextColor(getResources().getColor(R.color.color_ff3c3d));
                iv_look.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_door.setText("-");
                tv_door.setTextColor(getResources().getColor(R.color.color_333333));
                break;
            case 3:
                tv_door.setText("-");
                tv_door.setTextColor(getResources().getColor(R.color.color_333333));
                break;

        }
        // For status 1 the name falls back from busiLicName to businessName to "-". Statuses other
        // than 0, 1 and 2 leave both views unchanged.
        int unionpayStatus = data.getUnionpayStatus();
        if (unionpayStatus == 0) {// 未报备
            nameOfTheUnionPayMerchant.setText("-");
            tv_Unionpayreport.setText("未报备");
        } else if (unionpayStatus == 1) {//1成功
            if (!TextUtils.isEmpty(data.getBusiLicName())) {
                nameOfTheUnionPayMerchant.setText(data.getBusiLicName());
            } else {
                nameOfTheUnionPayMerchant.setText(TextUtils.isEmpty(data.getBusinessName()) ? "-" : data.getBusinessName());
            }
            tv_Unionpayreport.setText("报备成功");
        } else if (unionpayStatus == 2) {//2报备失败
            nameOfTheUnionPayMerchant.setText("-");
            tv_Unionpayreport.setText("报备失败");
            data.getReportFailMsg();
            data.getTypes();
        }

        // Bind states other than 0 or 1 leave the previous text in place.
        if (data.getBindState() == 0) {
            tv_terminalReport.setText("未报备");
        }else if ( data.getBindState() == 1){
            tv_terminalReport.setText("已报备");
        }

        // Only status 1 shows the serial number. Status 0 shows "-", and other values change
        // nothing.
        if (data.getTerminalStatus() == 0) {
            snCode.setText("-");
        }else if ( data.getTerminalStatus() == 1 ){
            snCode.setText(data.getSn());
        }

        // Saved for the intent built when the door-image row is tapped.
        storeFrontPic = data.getStoreFrontPic();
        storeCashdeskPic = data.getStoreCashdeskPic();
        storeIndoorPic = data.getStoreIndoorPic();
        data.getRefuseCause();
        // 0 shows sb_img with wuyou_no. Any other value, including -1, hides it and shows
        // wuyou_off, matching what showResult sets after a toggle.
        swInsure = data.getSwInsure();
        sb_img.setVisibility( swInsure==0?View.VISIBLE:View.GONE);
        sb_text_state.setBackgroundResource( swInsure==0?R.mipmap.wuyou_no:R.mipmap.wuyou_off);


    }


    /**
     * Shown as a short toast rather than the waiting dialog.
     */
    @Override
    public void showBoundTip(String msg) {
        ShortToast.showToast(this, msg);
    }


}
