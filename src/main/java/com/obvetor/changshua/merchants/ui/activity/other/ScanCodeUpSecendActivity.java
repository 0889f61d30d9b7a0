/*
 * Runs the second step of a scan-code merchant sign-up. It collects the legal person's ID card
 * photos, name, ID number, validity period and phone. initView fills the fields first from a
 * serialized GScanCodeUpDataEcho, then from single bundle keys, which override it when non-empty;
 * bank details are only carried through. A photo tap opens a permission dialog, and the picked
 * file comes back through onActivityResult to ScanCodeUpSecondPresenter.uploadFile, while
 * showStatus parses UploadImageBean replies by flag. btn_next checks every field, writes them into
 * dataEcho and starts the third step; ly_back hands the same state back to the caller with result
 * 100.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.model.GScanCodeUpDataEcho;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.presenter.ScanCodeUpSecondPresenter;
import mvp.BasePresenter;
import app.dialog.DialogDismissClickListener;
import app.dialog.DialogViewInflater;
import app.dialog.DatePickListener;
import app.dialog.DialogOkClickListener;
import app.dialog.TextAppendUtil;
import app.dialog.ViewUtils;
import app.dialog.TimePickerTitleConfig;
import app.dialog.TimePickerHelper;
import app.dialog.TimePickerTypeConfig;
import app.dialog.TimePickerConfig;
import app.dialog.UploadBeanImageHelper;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;

import app.picker.TextViewHelper;

import app.util.StatusBarHelper;
import util.ShortToast;
import app.util.Logger;
import app.util.IntentBuilder;
import app.util.ClickDebounce;
import app.util.FormatUtils;

import app.lifecycle.ActivityStack;
import app.listener.ScanCodeUploadClickListener;
import app.listener.ListenerDispatcher;
import view.ToastView;

import java.util.Calendar;

/**
 * 二步骤 身份证认证
 */
public class ScanCodeUpSecendActivity extends BaseActivity implements ToastView, TitlebarView.onViewClick {
    /**
     * Bound by ScanCodeUpSecendActivity_ViewBinding from butterknife.R.id.title, not the app's R,
     * like the annotation here.
     */
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    /**
     * Tapping either card image goes through onViewClicked to the permission dialog; upload
     * results are drawn into these views with Glide.
     */
    @BindView(R.id.iv_front_id_card)
    public ImageView mIvFront;
    @BindView(R.id.iv_reverse_id_card)
    public ImageView mIvReverse;
    /**
     * The name and number views are also the reference for the front-photo check in showStatus, so
     * their shown text matters, not only the fields.
     */
    @BindView(R.id.corporateNameTv)
    public TextView corporateNameTv;
    @BindView(R.id.idNumberTv)
    public TextView idNumberTv;
    @BindView(R.id.validityPeriodOfIdentityCard)
    public TextView validityPeriodOfIdentityCard;
    @BindView(R.id.phone)
    public TextView phone;

    /**
     * Replaced each time showExitDialog runs; the button listeners dismiss whichever dialog this
     * field holds at click time.
     */
    public Dialog basicDialog;
    public String idCardFrontPhoto;   // 上传成功后的身份证正面图片唯一标识
    public String idCardBackPhoto;   // 上传成功后的身份证反面图片唯一标识
    public String idCardFrontPhotoUrl = "";   // 上传成功后的身份证正面图片链接
    public String idCardBackPhotoUrl = "";   // 上传成功后的身份证反面图片链接
    public String commissary = "";// 法人姓名
    public String idCardNo = "";  // 身份证号码
    public String handleTime = ""; // 证件有效期开始时间
    public String expireTime = ""; //证件有效期结束时间
    public String businessPhone = ""; // 法人电话
    /**
     * Read from the launching intent and only forwarded to the third step.
     */
    public String dmCode;
    /**
     * Null unless the caller sent one; btn_next creates it on demand, updates it in place and
     * passes it on serialized.
     */
    public GScanCodeUpDataEcho dataEcho;
    /**
     * Upload flag used for the front photo in onActivityResult; showStatus handles replies with
     * flag 0 as front-photo results.
     */
    public static final int ZERO_CODE = 0;
    /**
     * Defaults to -1 when the intent lacks the key; never read here except to forward it to the
     * next step.
     */
    public int auditStatus;

    /***银行卡信息***********************/
    public String bankProvinceName = "";
    /**
     * None of the bank fields are shown on this screen. They come from the extras in initView or
     * from a result with resultCode 100, and both exits forward them unchanged.
     */
    public String bankCityName = "";
    public String subbranchCode = "";
    public String subbranchName = "";
    public String cardInfoUrl = "";
    public String cardInfoId = "";
    public String bankPhone = "";
    public String bankCardNo = "";
    public String bankName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_scancodeup_secendstep;
    }

    @Override
    public void initView() {
        // Pushing onto ActivityStack lets the exit dialog's ActivityStack.finishAll() close this
        // screen together with the rest of the flow.
        StatusBarHelper.setStatusBarColorAndDarkMode(this,true,R.color.white);
        ActivityStack.push(activity);

        // The launching intent must carry extras, because bundle is dereferenced below without a
        // null check.
        Bundle bundle = getIntent().getExtras();
        dmCode = getIntent().getStringExtra("dmCode");
        auditStatus = getIntent().getIntExtra("auditStatus", -1);

        dataEcho = (GScanCodeUpDataEcho) bundle.getSerializable("dataEcho");

        titlebarView.setOnViewClick(this);

        // First source of values. Every field here may later be overridden by the single bundle
        // keys read further down.
        if (dataEcho != null) {
            idCardFrontPhoto = dataEcho.getIdCardFrontPhoto();
            idCardBackPhoto = dataEcho.getIdCardBackPhoto();
            idCardFrontPhotoUrl = dataEcho.getIdCardFrontPhotoUrl();
            idCardBackPhotoUrl = dataEcho.getIdCardBackPhotoUrl();
            commissary = dataEcho.getCommissary();
            idCardNo = dataEcho.getIdCardNo();
            handleTime = dataEcho.getHandleTime();
            expireTime = dataEcho.getExpireTime();
            businessPhone = dataEcho.getBusinessPhone();

            // An empty URL skips loading, so the image view keeps whatever the layout shows.
            if (!TextUtils.isEmpty(idCardFrontPhotoUrl)) {
                Glide.with(activity).load(idCardFrontPhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvFront);
            }

            if (!TextUtils.isEmpty(idCardBackPhotoUrl)) {
                Glide.with(activity).load(idCardBackPhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvReverse);
            }

            corporateNameTv.setText(commissary);
            idNumberTv.setText(idCardNo);
            // The period is shown only when both dates are present. An end date of "长期" is
            // appended as-is instead of being formatted as a date.
            if (!TextUtils.isEmpty(handleTime) && !TextUtils.isEmpty(expireTime)) {
                if ("长期".equals(expireTime)) {
                    TextAppendUtil.appendAndShow(new StringBuilder().append(FormatUtils.formatDateDots(handleTime)).append(" - "), expireTime, validityPeriodOfIdentityCard);
                } else {
                    validityPeriodOfIdentityCard.setText(FormatUtils.formatDateDots(handleTime) + " - "
                            + FormatUtils.formatDateDots(expireTime));
                }
            }
            phone.setText(businessPhone);
        }

        // Second source: keys written by ly_back of this screen's own result intent share these
        // names, and non-empty values win over dataEcho.
        String idCardFrontPhotoBun = bundle.getString("idCardFrontPhoto");
        String idCardBackPhotoBun = bundle.getString("idCardBackPhoto");
        String idCardFrontUrlBun = bundle.getString("idCardFront");
        String idCardBackUrlBun = bundle.getString("idCardBack");
        String corporateNameBun = bundle.getString("corporateName");
        String idNumberBun = bundle.getString("idNumber");
        String issueDateBun = bundle.getString("issueDate");
        String loseDateBun = bundle.getString("loseDate");
        String phoneBun = bundle.getString("legalPersonPhone");

        // The photo id is copied only when its URL is non-empty. If the URL key is present but
        // "idCardFrontPhoto" is not, idCardFrontPhoto becomes null.
        if (!TextUtils.isEmpty(idCardFrontUrlBun)) {
            idCardFrontPhoto = idCardFrontPhotoBun;
            idCardFrontPhotoUrl = idCardFrontUrlBun;
            Glide.with(activity).load(idCardFrontUrlBun).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvFront);
        }

        if (!TextUtils.isEmpty(idCardBackUrlBun)) {
            idCardBackPhoto = idCardBackPhotoBun;
            idCardBackPhotoUrl = idCardBackUrlBun;
            Glide.with(activity).load(idCardBackUrlBun).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvReverse);
        }

        if (!TextUtils.isEmpty(corporateNameBun)) {
            commissary = corporateNameBun;
            corporateNameTv.setText(corporateNameBun);
        }

        if (!TextUtils.isEmpty(idNumberBun)) {
            idCardNo = idNumberBun;
            idNumberTv.setText(idNumberBun);
        }

        // Both dates must be non-empty. Then handleTime and expireTime are replaced together, so
        // the start and end of the period never come from different sources.
        if (!TextUtils.isEmpty(issueDateBun) && !TextUtils.isEmpty(loseDateBun)) {
            handleTime = issueDateBun;
            expireTime = loseDateBun;
            if ("长期".equals(loseDateBun)) {
                validityPeriodOfIdentityCard.setText(FormatUtils.formatDateDots(issueDateBun) + " - " + loseDateBun);
            } else {
                validityPeriodOfIdentityCard.setText(FormatUtils.formatDateDots(issueDateBun) + " - "
                        + FormatUtils.formatDateDots(loseDateBun));
            }
        }

        if (!TextUtils.isEmpty(phoneBun)) {
            businessPhone = phoneBun;
            phone.setText(phoneBun);
        }

        // These assignments run unconditionally. A missing key sets the field to null and replaces
        // its "" initializer.
        cardInfoUrl = bundle.getString("cardInfoUrl");
        cardInfoId = bundle.getString("cardInfoId");
        bankPhone = bundle.getString("bankPhone");
        bankCardNo = bundle.getString("bankCardNo");
        bankName = bundle.getString("bankName");
        bankProvinceName = bundle.getString("bankProvinceName");
        bankCityName = bundle.getString("bankCityName");
        subbranchCode = bundle.getString("subbranchCode");
        subbranchName = bundle.getString("subbranchName");
    }

    @Override
    public BasePresenter createPresenter() {
        return new ScanCodeUpSecondPresenter();
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void leftClick() {
        showExitDialog();
    }

    @Override
    public void rightClick() {

    }

    /**
     * Messages are shown in the waiting dialog, not as a toast. hideLoading dismisses that same
     * dialog.
     */
    @Override
    public void showToast(String message) {
        showWaitingDialog(message);
    }

    @Override
    public void showStatus(String msg, int flag) {
        // Only flags 0 and 2 are handled. A reply with any other flag, including 1, changes
        // nothing here.
        if (flag == 0) {
            UploadImageBean imageBean = JSON.parseObject(msg, UploadImageBean.class);
            if (imageBean == null) {
                return;
            }
            if (TextUtils.isEmpty(imageBean.getNum())) {
                ShortToast.showToast(activity, "获取身份证号失败!");
                return;
            }
            // The number arrives Base64-encoded and is decoded with the platform default charset
            // before the comparison.
            byte[] decode_num = Base64.decode(imageBean.getNum(), Base64.DEFAULT);
            String str_num = new String(decode_num);
            // The photo is accepted only when both the OCR name and the decoded number equal the
            // text currently shown. For example, a shown name that differs by one character
            // rejects the photo, and the front fields keep their old values.
            if (corporateNameTv.getText().toString().equals(imageBean.getName()) && idNumberTv.getText().toString().equals(str_num)) {
                idCardFrontPhotoUrl = imageBean.getImgUrl();
                idCardFrontPhoto = imageBean.getResourceId();
                UploadBeanImageHelper.loadUploadBeanImage(imageBean, Glide.with(activity)).diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvFront);
            } else {
                ShortToast.showToast(activity, "请上传法人本人身份证！");
                return;
            }
        }else if (flag == 2) {
                UploadImageBean imageBean = JSON.parseObject(msg, UploadImageBean.class);
                if (imageBean == null) {
                    return;
                }
                Dialog dialog = new Dialog(activity, R.style.DialogTheme);
                View dialog_time = DialogViewInflater.inflateIntoDialog(activity, R.layout.dialog_renzheng_time,null, dialog, false);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView btn_up = dialog_time.findViewById(R.id.btn_up);
                ImageView btn_up_1 = dialog_time.findViewById(R.id.btn_up_1);
                // Stored in fields so that the date picker listeners created later can update the
                // views of the most recent dialog.
                startTimeView = (TextView) dialog_time.findViewById(R.id.sTime);
                endTimeView  = (TextView) dialog_time.findViewById(R.id.eTime);
                TextView tv_cancel = dialog_time.findViewById(R.id.tv_cancel);
                TextView tv_ok = dialog_time.findViewById(R.id.tv_ok);
                String startTime = imageBean.getIssueDate();
                String endTime = imageBean.getLoseDate();

                startTimeView.setText(startTime);
                // "2999-12-12" is treated as the marker for a card valid for the long term and
                // shown as "长期".
                endTimeView.setText("2999-12-12".equals(endTime) ? "长期" : endTime);
                startTimeView.setOnClickListener(new ScanCodeUploadClickListener(this, imageBean,0 ));
                endTimeView.setOnClickListener(new ScanCodeUploadClickListener(this, imageBean, 1));
                btn_up.setOnClickListener(new ScanCodeUploadClickListener(this, imageBean, 2));
                btn_up_1.setOnClickListener(new ScanCodeUploadClickListener(this, imageBean, 3));
                tv_cancel.setOnClickListener(new DialogDismissClickListener(dialog, 20));
                tv_ok.setOnClickListener(new DialogOkClickListener(this, imageBean, dialog));
            }
        }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logDebug("requestCode:"+requestCode+"resultCode:"+resultCode);
        // A cancelled or empty result carries no data and is ignored before either branch.
        if (data == null)
            return;
        // The check is on resultCode, not requestCode. Any result of 100 with data replaces all
        // nine bank fields, and absent extras become null.
        if (resultCode == 100) {
            /**商户银行卡信息***********************/
            cardInfoUrl = data.getStringExtra("cardInfoUrl");     //银行卡图片链接
            cardInfoId = data.getStringExtra("cardInfoId");      //银行卡图片标识
            bankPhone = data.getStringExtra("bankPhone");       //银行卡预留手机号码
            bankCardNo = data.getStringExtra("bankCardNo");    //银行卡号
            bankName = data.getStringExtra("bankName");        //银行卡名称
            bankProvinceName = data.getStringExtra("bankProvinceName");   //银行卡省名称
            bankCityName = data.getStringExtra("bankCityName");          //银行卡所属市名称
            subbranchCode = data.getStringExtra("subbranchCode");       //支行编码
            subbranchName = data.getStringExtra("subbranchName");      //支行名称
        } else if (requestCode == 101) {

            // A photo picked after a permission-dialog tap returns the path and a type code here.
            String filePath = data.getStringExtra("filePath");
            int viewId2 = data.getIntExtra("type", 0);

            // Types 11 and 1 upload with flag 0 (ZERO_CODE), 12 and 2 with flag 2, and 13 and 3
            // with flag 1. Any other type uploads nothing.
            if (viewId2 == 11) {
                ((ScanCodeUpSecondPresenter) presenter).uploadFile(filePath, ZERO_CODE);
            } else if (viewId2 == 12) {
                ((ScanCodeUpSecondPresenter) presenter).uploadFile(filePath, 2);
            }else if (viewId2 == 13) {
                ((ScanCodeUpSecondPresenter) presenter).uploadFile(filePath, 1);
            } else if (viewId2 == 1) {
                ((ScanCodeUpSecondPresenter) presenter).uploadFile(filePath, ZERO_CODE);
            } else if (viewId2 == 2) {
                ((ScanCodeUpSecondPresenter) presenter).uploadFile(filePath, 2);
            }else if (viewId2 == 3) {
                ((ScanCodeUpSecondPresenter) presenter).uploadFile(filePath, 1);
            }

        }
    }

    @Override
    public void onError(String error) {
        ShortToast.showToast(activity, error);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key down so the activity never closes directly; the user must
        // confirm in the exit dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.iv_front_id_card, R.id.iv_reverse_id_card, R.id.btn_next, R.id.ly_back})
    public void onViewClicked(View view) {
        // ClickDebounce adds a second guard on top of the DebouncingOnClickListener the binding
        // installs.
        if (ClickDebounce.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ly_back:
                // The keys match the ones initView reads, so a screen relaunched with this
                // intent's extras shows the same state.
                Intent intent = new Intent();
                intent.putExtra("cardInfoUrl", cardInfoUrl);
                intent.putExtra("cardInfoId", cardInfoId);
                intent.putExtra("bankPhone", bankPhone);
                intent.putExtra("bankCardNo", bankCardNo);
                intent.putExtra("bankName", bankName);
                intent.putExtra("bankProvinceName", bankProvinceName);
                intent.putExtra("bankCityName", bankCityName);
                intent.putExtra("subbranchCode", subbranchCode);
                intent.putExtra("subbranchName", subbranchName);
                intent.putExtra("idCardFrontPhoto", idCardFrontPhoto);
                intent.putExtra("idCardBackPhoto", idCardBackPhoto);
                intent.putExtra("idCardFront", idCardFrontPhotoUrl);
                intent.putExtra("idCardBack", idCardBackPhotoUrl);
                // Name, number and phone are read from the views rather than the fields, so the
                // text on screen is what travels back.
                intent.putExtra("corporateName", corporateNameTv.getText().toString());
                intent.putExtra("idNumber", idNumberTv.getText().toString());
                intent.putExtra("issueDate", handleTime);
                intent.putExtra("loseDate", expireTime);
                intent.putExtra("legalPersonPhone", phone.getText().toString());
                setResult(100, intent);
                finish();
                break;
            case R.id.iv_front_id_card:
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "1");
                break;
            case R.id.iv_reverse_id_card:
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "2");
                break;
            case R.id.btn_next:
                // The checks run in a fixed order, and only the first failure is reported. The
                // photo checks use the URLs, not the resource ids.
                if (TextUtils.isEmpty(idCardFrontPhotoUrl)) {
                    ShortToast.showToast(activity, "请上身份证正面照！");
                    return;
                } else if (TextUtils.isEmpty(idCardBackPhotoUrl)) {
                    ShortToast.showToast(activity, "请上传身份反面照！");
                    return;
                } else if (TextViewHelper.isEmpty(corporateNameTv)) {
                    ShortToast.showToast(activity, "法人姓名为空！");
                    return;
                } else if (TextViewHelper.isEmpty(idNumberTv)) {
                    ShortToast.showToast(activity, "身份证号为空！");
                    return;
                } else if (TextViewHelper.isEmpty(validityPeriodOfIdentityCard)) {
                    ShortToast.showToast(activity, "身份证有效期为空！");
                    return;
                } else if (TextViewHelper.isEmpty(phone)) {
                    ShortToast.showToast(activity, "请输入法人手机号！");
                    return;
                } else if (phone.length() < 11) {
                    ShortToast.showToast(activity, "请输入正确的法人手机号！");
                    return;
                }

                // dataEcho is created here when the caller sent none. It is updated in place and
                // then serialized into the next step's extras.
                if (dataEcho == null) {
                    dataEcho = new GScanCodeUpDataEcho();
                }
                // Name, number and phone again come from the views, while the dates come from
                // handleTime and expireTime.
                dataEcho.setIdCardFrontPhoto(idCardFrontPhoto);
                dataEcho.setIdCardBackPhoto(idCardBackPhoto);
                dataEcho.setIdCardFrontPhotoUrl(idCardFrontPhotoUrl);
                dataEcho.setIdCardBackPhotoUrl(idCardBackPhotoUrl);
                dataEcho.setCommissary(corporateNameTv.getText().toString());
                dataEcho.setIdCardNo(idNumberTv.getText().toString());
                dataEcho.setHandleTime(handleTime);
                dataEcho.setExpireTime(expireTime);
                dataEcho.setBusinessPhone(phone.getText().toString());

                // Started with requestCode 100. A result whose resultCode is 100 then refreshes
                // the bank fields in onActivityResult.
                IntentBuilder builder = IntentBuilder.with(activity);
                builder.targetClass = ScanCodeUpThreedActivtiy.class;
                builder.getExtras().putString("dmCode", dmCode);
                builder.getExtras().putString("cardInfoUrl", cardInfoUrl);
                builder.getExtras().putString("cardInfoId", cardInfoId);
                builder.getExtras().putString("bankPhone", bankPhone);
                builder.getExtras().putString("bankCardNo", bankCardNo);
                builder.getExtras().putString("bankName", bankName);
                builder.getExtras().putString("bankProvinceName", bankProvinceName);
                builder.getExtras().putString("bankCityName", bankCityName);
                builder.getExtras().putString("subbranchCode", subbranchCode);
                builder.getExtras().putString("subbranchName", subbranchName);
                builder.getExtras().putInt("auditStatus", auditStatus);
                builder.getExtras().putSerializable("dataEcho", dataEcho);
                builder.requestCode = 100;
                builder.start();
                break;
        }
    }

    /**
     * The dialog is not cancelable, so it closes only through its two buttons. Confirming closes
     * every activity on ActivityStack, while cancelling only dismisses the dialog.
     */
    public final void showExitDialog() {
        basicDialog = new Dialog(this, R.style.DialogTheme);
        View dialog = View.inflate(this, R.layout.dialog_basic, null);
        basicDialog.setContentView(dialog);
        basicDialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(basicDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        basicDialog.show();
        Button com = dialog.findViewById(R.id.btn_cancel);
        Button sub = dialog.findViewById(R.id.btn_ok);

        sub.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                basicDialog.dismiss();
                ActivityStack.finishAll();
            }
        });

        com.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                basicDialog.dismiss();
            }
        });
    }

    /**
     * flag is "1" for the front photo tap and "2" for the reverse one. It is handed on to
     * DialogOkClickListener unchanged.
     */
    public final void showPermissionDialog(String content, String flag) {
        // Not cancelable, and only tv_ok gets a listener, so closing the dialog and starting the
        // photo pick are left to DialogOkClickListener.
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View dialog_next = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(dialog_next);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView dia_conter = dialog_next.findViewById(R.id.tx_rule);
        TextView tv_ok = dialog_next.findViewById(R.id.tv_ok);
        dia_conter.setText(content);
        tv_ok.setOnClickListener(new DialogOkClickListener(this, dialog, flag));
    }
    /**
     * Assigned each time the flag-2 validity dialog opens, so they always point to the views of
     * the most recently built dialog.
     */
    public TextView endTimeView, startTimeView;
    /**
     * Sets the picker's initial date from the bean's expiry date when isEndTime is true, otherwise
     * from its issue date, then shows a year-month-day picker.
     */
    public final void showDatePicker(UploadImageBean imageBean, boolean isEndTime) {
        Calendar selectedDate = Calendar.getInstance();

        try {
            if (isEndTime) {
                // 长期有效的证件
                if (imageBean.getLoseDate().equals("2999-12-12")) {
                    // The long-term marker opens the picker at 2099 with month index 1, which is
                    // February, on day 1.
                    selectedDate.set(2099, 1, 1);
                } else {
                    // Expects yyyyMMdd once any hyphens are removed. For example, "2020-03-15"
                    // gives year 2020, month index 2 (Calendar months are zero-based) and day 15.
                    selectedDate.set(Integer.parseInt(imageBean.getLoseDate().replace("-", "").substring(0, 4)),
                            Integer.parseInt(imageBean.getLoseDate().replace("-", "").substring(4, 6)) - 1,
                            Integer.parseInt(imageBean.getLoseDate().replace("-", "").substring(6, 8)));
                }
            } else {
                // Same parsing as the end date. For example, "2015-07-01" gives 2015, month index
                // 6 and day 1.
                selectedDate.set(Integer.parseInt(imageBean.getIssueDate().replace("-", "").substring(0, 4)),
                        Integer.parseInt(imageBean.getIssueDate().replace("-", "").substring(4, 6)) - 1,
                        Integer.parseInt(imageBean.getIssueDate().replace("-", "").substring(6, 8)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The boolean array enables only year, month and day. isEndTime is passed both to the type
        // config and to DatePickListener, so each knows which date is being picked.
        TimePickerBuilder timePickerBuilder = TimePickerConfig.applyConfig(
                TimePickerTitleConfig.applyConfig(
                        TimePickerTypeConfig.configureTimePicker(
                                new TimePickerBuilder(activity, new DatePickListener(this, isEndTime), new ListenerDispatcher(this)),
                                new boolean[]{true, true, true, false, false, false}, "取消", "确定", isEndTime),//只显示年月日
                        18, "日期选择", false, false),
                2.5F, 3, selectedDate)
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true);

        // The picker is attached to the activity's android.R.id.content view.
        TimePickerHelper.showTimePicker(timePickerBuilder,(ViewGroup) ViewUtils.findViewById(activity, android.R.id.content));
    }
}
