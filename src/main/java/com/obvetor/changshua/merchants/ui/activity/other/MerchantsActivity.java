/*
 * Shows one merchant's details and lets the user switch an insurance-style service on or off.
 * Setup registers the screen for bus events and on the activity stack, then asks the presenter for
 * the merchant record; the presenter answers through the view callbacks. The record fills the text
 * and image views and is also stored in fields (merchant code, review state, three photo URLs,
 * service state). The click handler reads those fields, so taps do nothing useful before the first
 * record arrives. A submission answer comes back through the result callback, which redraws the
 * service icons and takes the new state from the server.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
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

import app.presenter.BindingPresenter;

import app.dialog.DialogWindowLayoutHelper;
import app.dialog.TextAppendUtil;

import view.BoundActionView;

import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;

import app.lifecycle.ActivityStack;

import app.listener.MerchantsClickListener;

import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商户信息
 */

public class MerchantsActivity extends BaseActivity implements BoundActionView {

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    //商户编号
    @BindView(R.id.mer_num)
    public TextView mer_num;
    //商户名称
    @BindView(R.id.mer_name)
    public AutofitTextView mer_name;
    //地址
    @BindView(R.id.mer_address)
    public TextView mer_address;
    //时间
    @BindView(R.id.mer_time)
    public TextView mer_time;
    //商户等级
    @BindView(R.id.mer_level)
    public ImageView mer_level;
    //门头照
    @BindView(R.id.ly_doorimg)
    public LinearLayout ly_doorimg;
    //审核状态
    @BindView(R.id.tv_door)
    public TextView tv_door;
    //查看
    @BindView(R.id.iv_look)
    public ImageView iv_look;
    //所属行业
    @BindView(R.id.mccName)
    public TextView mccName;
    //银联商户报备
    @BindView(R.id.tv_Unionpayreport)
    public TextView tv_Unionpayreport;
    //银联商户名
    @BindView(R.id.nameOfTheUnionPayMerchant)
    public TextView nameOfTheUnionPayMerchant;
    //终端报备
    @BindView(R.id.tv_terminalReport)
    public TextView tv_terminalReport;
    //终端编号
    @BindView(R.id.snCode)
    public TextView snCode;
    //无忧logo
    @BindView(R.id.sb_img)
    public ImageView sb_img;
    //无忧文字状态
    @BindView(R.id.sb_text_state)
    public ImageView sb_text_state;
    /**
     * Set from getDmCode() in showBoundInfo and passed to submitInsurance; it stays empty until
     * the first record loads.
     */
    public String merchantCode = "";
    //审核状态
    public int examineState = -1;
    //门头照
    public String storeFrontPic = "";
    //收银台
    public String storeCashdeskPic = "";
    //店内
    public String storeIndoorPic = "";

    /**
     * Not read or written anywhere in this class.
     */
    List<String> list = new ArrayList<>();

    /**
     * Service state: -1 until a record loads, then taken from the record or the submission reply;
     * only 0 and 1 lead to any action on click or in showResult.
     */
    public int swInsureState = -1;
    /**
     * Created only when the service icon is tapped in state 0, and dismissed after a successful
     * submission from that state.
     */
    public Dialog bindingDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_merchants;
    }

    /**
     * Starts the load; the data comes back later through showBoundInfo, or through showBoundTip or
     * onError.
     */
    @Override
    public void initData() {
        ((BindingPresenter) presenter).queryBoundInfo();

    }

    @Override
    public void initView() {

        StatusBarHelper.setStatusBarColorAndDarkMode(this,true,R.color.white);

        // Lets EventMessage receive posts; onDestroy undoes this registration.
        EventBus.getDefault().register(this);
        // The stack entry is what lets finishAll in the back handlers close this screen together
        // with the others on the stack.
        ActivityStack.push(this);

       titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);

        titlebarView.setTitle("商户详情");
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // Back arrow closes every activity on the stack, not only this one.
                ActivityStack.finishAll();
            }

            @Override
            public void rightClick() {

            }
        });


    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first, then finishAll closes everything else on the stack.
        super.onBackPressed();
        ActivityStack.finishAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage message){
        // Only these three event types reload the merchant record; any other type is ignored.
        if(message.getType().equals("cardauthsuccess")||message.getType().equals("reflashMerinfo")
                ||message.getType().equals("reflashScanCodeUp")) {
            ((BindingPresenter) presenter).queryBoundInfo();
        }

    }

    @OnClick({R.id.ly_doorimg,R.id.sb_text_state})
    public void OnClick(View view) {
        switch (view.getId()) {
           case R.id.ly_doorimg: {
               // -1 means no record has loaded yet, so the tap is ignored; review states 2 and 3
               // also fall through with no action.
               if(examineState==-1){
                   return;
               }
                if (examineState == 0 || examineState == 1) {
                    IntentBuilder intentBuilder = IntentBuilder.with(activity);
                    intentBuilder.targetClass = DoorimgActivity.class;
                    // Passes the review state and the three photo URLs saved by showBoundInfo to
                    // the photo screen.
                    intentBuilder.getExtras().putInt("examineState", examineState);
                     //门头照
                    intentBuilder.getExtras().putString("storeFrontPic", storeFrontPic);
                            //收银台
                    intentBuilder.getExtras().putString("storeCashdeskPic", storeCashdeskPic);
                            //店内
                        intentBuilder.getExtras().putString("storeIndoorPic", storeIndoorPic);
                        intentBuilder.start();

                }
            }break;
            case R.id.sb_text_state:{
                // In state 0, turning the service off first asks for confirmation in a dialog; in
                // state 1, the tap submits straight to the presenter with 0 as the second
                // argument.
                if(swInsureState==0){

                    bindingDialog = new Dialog(this, R.style.DialogTheme);
                    View dialogView = View.inflate(this, R.layout.dialog_binging, null);
                    bindingDialog.setContentView(dialogView);
                    // Back and outside taps cannot close the dialog, so it ends only through one
                    // of its two buttons.
                    bindingDialog.setCancelable(false);
                    // Centres the dialog, applies the animation style, and sizes the window to
                    // wrap its content.
                    DialogWindowLayoutHelper.applyWindowLayout(bindingDialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

                    bindingDialog.show();
                    TextView tv_title = dialogView.findViewById(R.id.tv_title);
                    TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
                    tv_title.setText("关闭提示");
                    tx_rule.setText( "关闭后无法获得‘安全宝’相关服务及赔付，是否关闭？");
                    TextView btnCancel = dialogView.findViewById(R.id.tv_cancel);
                    TextView btnConfirm = dialogView.findViewById(R.id.tv_ok);
                    btnCancel.setText("关闭");
                    btnConfirm.setText("确认");
                    // Confirm and cancel each get a MerchantsClickListener bound to this activity,
                    // with 0 for confirm and 1 for cancel.
                    btnConfirm.setOnClickListener(new MerchantsClickListener(this, 0));
                    btnCancel.setOnClickListener(new MerchantsClickListener(this, 1));

                }else if(swInsureState==1){
                    ((BindingPresenter) presenter).submitInsurance(merchantCode,0);
                }

            }break;

        }
    }

    @Override
    public void showResult(int state, String result) {
        switch (state) {
            // State 3 is the reply to submitInsurance; the body is JSON parsed into
            // TransInsuranceModel, and code 1 means success.
            case 3: {
                TransInsuranceModel model= JSON.parseObject(result,TransInsuranceModel.class);
                if(model.getCode()==1){
                    if(swInsureState==0){
                        bindingDialog.dismiss();
                        sb_img.setVisibility(View.GONE);
                        sb_text_state.setBackgroundResource(R.mipmap.wuyou_off);
                    }else if(swInsureState==1){
                        sb_img.setVisibility(View.VISIBLE);
                        sb_text_state.setBackgroundResource(R.mipmap.wuyou_no);
                    }
                    swInsureState=model.getData().getSwInsure();
                }else{
                    // On failure the server message is shown and the state and icons stay
                    // unchanged.
                    ShortToast.showToast(this,model.getMessage());
                }

            }
            break;

        }

    }

    @Override
    public void showBoundTip(String message) {
        ShortToast.showToast(this, message);
    }

    @Override
    public void showBoundInfo(BoundBean mBoundBean) {
        String mccNameText = mBoundBean.getMccName();
        String merCode = mBoundBean.getMcc();
        String unionAliasName = mBoundBean.getUnionAliasName();
        String unionAliasNamePrefix = mBoundBean.getUnionAliasNamePrefix();
        merchantCode = mBoundBean.getDmCode();
        mer_num.setText(mBoundBean.getDmCode());
        String accountName = mBoundBean.getBusinessName();
        mer_name.setText(accountName);
        // An empty industry name shows as "-".
        mccName.setText(TextUtils.isEmpty(mBoundBean.getMermccName())?"-":mBoundBean.getMermccName());
        // The area always comes first; the detail is appended only when it is non-empty.
        String address = mBoundBean.getMerArea() + (TextUtils.isEmpty(mBoundBean.getAddressDetail()) ? "" : mBoundBean.getAddressDetail());
        mer_address.setText(address);
        String createTime = mBoundBean.getCreateTime();
        // Every dash in the creation time becomes a dot, so "a-b-c" shows as "a.b.c".
        mer_time.setText(createTime.replaceAll("-", "."));
        // Level "A" selects one badge; any other value selects the other.
        mer_level.setBackgroundResource(mBoundBean.getMerLevel().equals("A") ? R.mipmap.zhengshi_img : R.mipmap.gaoji_img);

        int addAuditStatus = mBoundBean.getIsSupplement();
        examineState = mBoundBean.getExamineState();
        // The look icon is hidden first so that only review states 0 and 1 show it; values outside
        // 0–3 also leave tv_door's text unchanged.
        iv_look.setVisibility(View.GONE);
        switch (examineState) {
            case 0:
            case 1: {
                tv_door.setText("查看");
                tv_door.setTextColor(getResources().getColor(R.color.color_ff3c3d));
                iv_look.setVisibility(View.VISIBLE);
            }
            break;
            case 2: {
                tv_door.setText("-");
                tv_door.setTextColor(getResources().getColor(R.color.color_333333));
            }
            break;
            case 3: {
                tv_door.setText("-");
                tv_door.setTextColor(getResources().getColor(R.color.color_333333));
            }
            break;

        }

        // Values other than 0, 1 and 2 leave the report label as it was.
        int reportStatus = mBoundBean.getUnionpayStatus();
        if (reportStatus == 0) {
            tv_Unionpayreport.setText("未报备");
        } else if (reportStatus == 1) {
            tv_Unionpayreport.setText("报备成功");
        } else if (reportStatus == 2) {
            String reportMsg = mBoundBean.getReportFailMsg();
            tv_Unionpayreport.setText("报备失败");
            List<Integer> reportType = mBoundBean.getTypes();
        }
        //银联商户名
         if(mBoundBean.getAppointBsCustFlag()==0){
            nameOfTheUnionPayMerchant.setText(TextUtils.isEmpty(mBoundBean.getBusiLicName())?"-":mBoundBean.getBusiLicName());
        }else{
             if(TextUtils.isEmpty(mBoundBean.getUnionAliasNamePrefix())&&TextUtils.isEmpty(mBoundBean.getUnionAliasName())){
                 nameOfTheUnionPayMerchant.setText("-");
             }else{
                 TextAppendUtil.appendAndShow(new StringBuilder().append(TextUtils.isEmpty(mBoundBean.getUnionAliasNamePrefix())?"":mBoundBean.getUnionAliasNamePrefix()), TextUtils.isEmpty(mBoundBean.getUnionAliasName())?"-":mBoundBean.getUnionAliasName(),nameOfTheUnionPayMerchant);
             }
        }
        //终端报备
        if (mBoundBean.getBindState() == 0) {
            tv_terminalReport.setText("未报备");
        } else if (mBoundBean.getBindState() == 1) {
            tv_terminalReport.setText("已报备");
        }
       if(mBoundBean.getTerminalStatus()==0){
           snCode.setText("-");
       }else if(mBoundBean.getTerminalStatus()==1){
           snCode.setText(mBoundBean.getSn());
       }

        //门头照
        storeFrontPic = mBoundBean.getStoreFrontPic();
        //收银台
        storeCashdeskPic = mBoundBean.getStoreCashdeskPic();
        //店内
        storeIndoorPic = mBoundBean.getStoreIndoorPic();

        String refuseCause = mBoundBean.getRefuseCause();
        //无忧状态
        swInsureState=mBoundBean.getSwInsure();
        sb_img.setVisibility(swInsureState==0?View.VISIBLE:View.GONE);
        sb_text_state.setBackgroundResource(swInsureState==0?R.mipmap.wuyou_no:R.mipmap.wuyou_off);


    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String message) {
        // Messages sent here appear in the base class waiting dialog, which hideLoading closes.
        showWaitingDialog(message);
    }

    @Override
    public void onError(String error) {
        ShortToast.showToast(this, error);
    }

    @Override
    public BasePresenter createPresenter() {
        // initData, EventMessage and OnClick cast this instance to BindingPresenter.
        return new BindingPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
