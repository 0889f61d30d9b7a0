/*
 * Collects new photos of the cardholder's ID card and submits its validity dates. Tapping either
 * image sets uploadType and opens a permission dialog. The capture result in onActivityResult asks
 * the presenter to recognize the file, and a recognition reply is parsed in case 1 of showResult.
 * There the front must match holderName and accountNum from the intent, and the back must not be
 * expired and supplies the issue and end dates. Next sends both photo ids, both URLs, the dates,
 * the name and the number, and a successful case 100 reply posts an event and closes the screen.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import api.ObjectResponseConverter;
import com.obvetor.changshua.merchants.model.ResponseData;
import api.PostRequestAdapter;

import app.dialog.DialogOkClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.TextAppender;

import app.presenter3.IdentityUpdateObserver;
import app.presenter3.PhotoUploadPresenter;

import app.request.PostRequest;

import app.util.ClickDebounce;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import text.StringBuilderFactory;

import mvp.BasePresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import org.greenrobot.eventbus.EventBus;

import view.ErrorResultView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UpdateCardQBActivity extends BaseActivity<PhotoUploadPresenter> implements ErrorResultView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.edt_card_num)
    public TextView edt_card_num;//身份证签发日期
    @BindView(R.id.edt_card_time)
    public TextView edt_card_time;//身份证过期时间
    @BindView(R.id.iv_front_id_card)
    public ImageView iv_front_id_card;//身份证正面照
    @BindView(R.id.iv_reverse_id_card)
    public ImageView iv_reverse_id_card;//身份证反面照

    /**
     * Compared with the Base64-decoded number recognized from the front photo.
     */
    public String  accountNum;//身份证号
    public  String  frontResourceId;//身份证正面照id
    public   String backResourceId;//身份证反面照id
    public   String  holderName;//持卡人
    /**
     * Both URLs are set only after their side passes its checks in case 1.
     */
    public  String frontImageUrl;//正面照url
    public   String backImageUrl;//背面照url
    public  String  issueDate;//签发日期
    /**
     * Holds either the recognized end date or the long-term label used for the sentinel end date.
     */
    public   String loseDate;//失效日期
    @BindView(R.id.tv_name)
    public TextView tv_name;
    public static final int NONE_TYPE = 0;
    /**
     * Set when an image is tapped: 1 for the front, 2 for the back. Case 1 reads the value current
     * when the reply arrives.
     */
    public int  uploadType=NONE_TYPE;//图片上传类型

    @Override
    public int getLayoutId() {
        return R.layout.activity_updatecardqb;
    }


    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this,true, R.color.white);
        accountNum = getIntent().getStringExtra("accountNum");//身份证号
        holderName = getIntent().getStringExtra("commissary");//持卡人姓名
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(this.getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("更新证件有效期");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void rightClick() {

            }
            @Override
            public void leftClick() {
                finish();
            }
        });
        // Builds the prompt around holderName so the user sees whose card is required.
        TextAppender.appendAndSetText(StringBuilderFactory.create("*请上传"),holderName,"本人身份证照片",tv_name);

    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Presenter messages open the waiting dialog with that text; hideLoading closes it.
     */
    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int requestCode, String result) {
        switch (requestCode) {
            case 1:
                UploadimgDTO dto = JSON.parseObject(result, UploadimgDTO.class);
                if (dto.getCode() == 1) {
                    if (uploadType==1){
                        // Without a recognized number, the front photo is not kept and the user
                        // must upload again.
                        if (TextUtils.isEmpty(dto.getData().getNum())) {
                            ShortToast.showToast(activity, "获取身份证号失败!");
                            return;
                        }
                        // The recognized number comes Base64-encoded and is decoded with DEFAULT
                        // flags before an exact comparison. The name must match exactly too.
                        // holderName and accountNum must be non-null here, since equals is called
                        // on them.
                        if (!holderName.equals( dto.getData().getName())||!accountNum.equals(new String(Base64.decode(dto.getData().getNum(), Base64.DEFAULT)))){
                            ShortToast.showToast(activity, "请上传"+holderName+"身份证照片");
                            return;
                        }
                        frontResourceId = dto.getData().getResourceId();
                        frontImageUrl = dto.getData().getImgUrl();
                        Glide.with(this)
                                .load(frontImageUrl)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(iv_front_id_card);
                    }else if (uploadType==2){
                        //2 反面
                        Date currentTime = new Date(System.currentTimeMillis());
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String todayDate = formatter.format(currentTime);
                        String todayDigits = todayDate.replaceAll("-", "");
                        // The yyyy-MM-dd text becomes an eight-digit yyyyMMdd integer, so numeric
                        // order matches calendar order.
                        int today = Integer.parseInt(todayDigits);
                        String loseStr = dto.getData().getLoseDate();
                        // The recognized end date must be in yyyy-MM-dd form; otherwise parseInt
                        // throws.
                        loseStr = loseStr.replaceAll("-", "");
                        int loseDay = Integer.parseInt(loseStr);
                        // A strict comparison, so a card whose end date is today is still
                        // accepted.
                        if (today>loseDay){
                            ShortToast.showToast(activity, "身份证已过期！");
                            return;
                        }
                        issueDate=dto.getData().getIssueDate();
                        // This check runs after the expiry check on the raw value, which passes
                        // because its year is far ahead. The label replaces the date both on
                        // screen and in the submitted payload.
                        if ("2999-12-12".equals(dto.getData().getLoseDate())){
                            loseDate="长期";
                        }else {
                            loseDate=dto.getData().getLoseDate();
                        }
                        backResourceId = dto.getData().getResourceId();
                        backImageUrl = dto.getData().getImgUrl();
                        Glide.with(this)
                                .load(backImageUrl)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(iv_reverse_id_card);
                        edt_card_num.setText(issueDate);
                        edt_card_time.setText(loseDate);
                    }
                } else {
                    ShortToast.showToast(activity, dto.getMessage());
                }
                break;
            case 100:
                DataModel dataModel = JSON.parseObject(result, DataModel.class);
                // Posts the event before finishing so subscribers on the default EventBus can
                // refresh their merchant info.
                if (dataModel.getCode() == 1) {
                    ShortToast.showToast(activity, "更新成功！");
                    EventBus.getDefault().post(new EventMessage("editMerInfosuccess"));
                    finish();
                } else {
                    ShortToast.showToast(activity, dataModel.getMessage());
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code 111 are handled, and the intent must then carry data.
        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            // Types 11 and 1 go to recognition with 0, and 12 and 2 with 2. Any other type is
            // ignored.
            if (type == 11) {//front
                presenter.queryByKey(filePath, 0);
            } else if (type == 12) {
                presenter.queryByKey(filePath, 2);
            }else if (type == 1){
                presenter.queryByKey(filePath, 0);
            } else if (type == 2){
                presenter.queryByKey(filePath, 2);
            }

        }
    }

    @OnClick({R.id.iv_front_id_card,R.id.iv_reverse_id_card,R.id.btn_next})
    public void onClick(View view) {
        // The debounce check covers all three buttons, so a quick second tap does nothing.
        if (!ClickDebounce.isQuickRepeat()) {

            switch (view.getId()) {
                case R.id.iv_front_id_card://正面
                    uploadType = 1;
                    showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "1");
                    break;
                case R.id.iv_reverse_id_card://反面
                    uploadType = 2;
                    showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "2");
                    break;
                case R.id.btn_next:
                    // Only the resource ids are checked. The dates and URLs are sent as currently
                    // held, and both are set together with their id.
                    if (TextUtils.isEmpty(frontResourceId)) {
                        ShortToast.showToast(activity, "请上传身份证人像面");
                        return;
                    }
                    if (TextUtils.isEmpty(backResourceId)) {
                        ShortToast.showToast(activity, "请上传身份证国徽面");
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("settleIdcardFrontId", frontResourceId);
                    jsonObject.put("settleIdcardBackId", backResourceId);
                    jsonObject.put("settleIdcardFrontUrl", frontImageUrl);
                    jsonObject.put("settleIdcardBackUrl", backImageUrl);
                    jsonObject.put("settleIdcardStartDate", issueDate);
                    jsonObject.put("settleIdcardEndDate", loseDate);
                    jsonObject.put("settleIdcardName", holderName);
                    jsonObject.put("settleIdcardNo", accountNum);
                    // Sent with the stored cookie. The response comes back through
                    // IdentityUpdateObserver into showResult.
                    PostRequestAdapter.adaptRequest(1, new PostRequest<ResponseData<Object>>("https://mapi.merchant-pay.example/mapi/merchant/qb/merchant/identity/upd")
                            .upJson(jsonObject.toJSONString())
                            .headers("cookie", PrefsHelper.getString("cookie"))
                            .converter(new ObjectResponseConverter()))
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new IdentityUpdateObserver(presenter));
                    break;
            }
        }


    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(activity, msg);
    }

    @Override
    public PhotoUploadPresenter createPresenter() {
        return new PhotoUploadPresenter();
    }


    /**
     * The dialog cannot be cancelled, so its OK button is the only way out. The button is handled
     * by DialogOkClickListener, which receives the caller's side string "1" or "2".
     */
    public final void showPermissionDialog(String content, String type) {
        Dialog dialog = new Dialog(UpdateCardQBActivity.this, R.style.DialogTheme);
        View dialogView = View.inflate(UpdateCardQBActivity.this, R.layout.dialog_permission, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
        tx_rule.setText(content);
        tv_ok.setOnClickListener(new DialogOkClickListener(this, dialog, type));
    }
}
