/*
 * Runs the screen where a merchant replaces the settlement bank card: the user uploads a card
 * photo and an authorization-form photo, confirms the recognized card number, enters a reserved
 * phone number and submits. Photos chosen or taken come back through onActivityResult, which
 * compresses or forwards the file and uploads it through MerchantApi with an observer that holds
 * the SettleCardUpdatePresenter. showResult branches on the request type to handle card
 * recognition, bank lookup, the authorization upload, the modification code and the final
 * submission. Card recognition stores bankCardInfo, numberEdit and checkDialog, and the bank
 * lookup with bankQueryType 2 reads them, so that lookup must follow a recognized card. The submit
 * click reads the resulting fields, stops at the first empty one, and sends the rest as a JSON
 * string.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import api.MerchantApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BankAndType;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.UpateBankDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.dialog.BankCardDecoder;
import app.dialog.BankTypeUtil;
import app.dialog.DialogClickListener;
import app.dialog.DialogDismissClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DismissDialogClickListener;
import app.dialog.EditTextReplaceUtil;
import app.dialog.UpdateCardClickListener;
import app.dialog.UpdateCardDialogClick;
import app.dialog.WindowHelper;

import app.util.DensityUtils;
import app.util.EventTracker;
import app.util.ImageCompressor;
import app.util.StatusBarHelper;
import app.util.StorageUtils;
import util.ShortToast;
import app.util.UriUtils;

import app.event.EventPoster;

import app.presenter3.BoundAccountObserver;
import app.presenter3.SettleStatusObserver;
import app.presenter3.QuotaCodeObserver;
import app.presenter3.SettleCardUpdatePresenter;

import mvp.BasePresenter;
import view.ErrorResultView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * The ErrorResultView methods below are the screen's callbacks for loading, results and errors.
 * Every presenter call in this class casts the base presenter field.
 */
public class UpdataCardNonQBActivity extends BaseActivity implements ErrorResultView {
    /**
     * Bound as a read-only TextView even though its id is edt_name. It shows the cardholder name
     * passed in the intent.
     */
    @BindView(R.id.edt_name)
    public TextView tv_name;
    /**
     * Holds the card number. It is filled and disabled once a recognized number is confirmed, and
     * it is read again on submit.
     */
    @BindView(R.id.bank_num)
    public EditText  bank_num;
    @BindView(R.id.btn_next)
    public Button btn_next;
    @BindView(R.id.edt_card_phone)
    public EditText    edt_card_phone;
    @BindView(R.id.add_card_rl_2)
    public ImageView add_card_rl_2;
    @BindView(R.id.iv_accredit)
    public ImageView   iv_accredit;

    public IWXAPI wxApi;

    public String cardPhotoId;  //银行卡照片id
    public String cardPhotoUrl;  //银行卡照片地址
    public String authorizedPhotoId;  //授权申请表id
    public String authorizedPhotoUrl;  //授权申请表图片
    /**
     * Path of the last photo passed to uploadPhoto. The 4004 branch of card recognition uploads
     * this same file again.
     */
    public String imagePath;
    /**
     * Storage root chosen in onActivityResult. Compressed photos are written here.
     */
    public String imageDir = "";
    /**
     * Built from the current time in milliseconds plus ".jpg", so each picked photo gets a new
     * file.
     */
    public String imageFileName;
    private LocalMedia localMedia = new LocalMedia();
    /**
     * Chooses the branch taken by the bank-info result. With 1 it only records the bank name. With
     * 2 it also applies the confirmed card. Any other value, including the default 0, runs only
     * the debit-card check.
     */
    public int bankQueryType=0;
    public String cardholderName;  //持卡人姓名
    public String cardNumber;  //银行卡号
    public String bankName;  //银行名称
    public String phoneNumber;  //电话号码

    /**
     * The number box inside the recognition dialog. The bank-info result with type 2 reads its
     * text, so the box is only usable after that dialog has been built.
     */
    public EditText numberEdit;

    //银行卡信息
    public UpateBankDTO bankCardInfo;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    /**
     * The recognition confirmation dialog. It is built in showResult case 1 and dismissed by the
     * bank-info result with type 2.
     */
    public AlertDialog checkDialog;
    //授权书模板截图
    public Bitmap shareBitmap = null;

    public static final int defaultType = 0x00;

    /**
     * Loads cardholderName from the "commissary" extra. If the extra is absent, the name stays
     * null and the submit click stops at its first check.
     */
    @Override
    public void initView() {
        // 修改状态栏文字为深色（白底黑字）
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // 获取传递的持卡人姓名
        cardholderName= getIntent().getStringExtra("commissary");

        wxApi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID", true);
        // 设置标题栏样式，显示返回按钮和文字
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("更换结算卡"); // 设置标题文字
        // A left tap closes the screen. The right action does nothing.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // 点击返回按钮关闭当前页面
                UpdataCardNonQBActivity.this.finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // 填充持卡人姓名到文本控件
        tv_name.setText(cardholderName);
    }


    /**
     * Closes the waiting dialog opened by showToast.
     */
    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Shows the text in the waiting dialog, not in a toast. The dialog stays up until hideLoading
     * runs.
     */
    @Override
    public void showToast(String string) {
        showWaitingDialog(string);
    }

    /**
     * Each request type parses the JSON into its own model and treats code 1 as success. Other
     * codes show the server message, except card recognition's 4004, which retries the upload.
     * Request types not listed are ignored.
     */
    @Override
    public void showResult(int requestType, String json) {
        switch (requestType) {
            case 2:// 银行卡修改接口，获取 code
                UpateBankDTO codeBean = JSON.parseObject(json, UpateBankDTO.class);
                // On success, a dialog that cannot be cancelled asks for confirmation. OK passes
                // the parsed result and the dialog to DialogClickListener. Cancel goes to
                // DismissDialogClickListener with tag 19.
                if (codeBean.getCode() == 1) {
                    AlertDialog promptDialog = new AlertDialog.Builder(this).create();
                    promptDialog.show();
                    //设置点框以外的区域是否让窗体可以显示,false不能，true：可以
                    promptDialog.setCancelable(false);
                    Window window = promptDialog.getWindow();
                    if (window != null) {
                        //修改动画
                        WindowHelper.configure(window, R.layout.dialog_upate_bank, 17, R.style.CameraDialog,0);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        // The width is 90% of the screen width, truncated: a 1080 px screen gives
                        // 972 px.
                        WindowManager.LayoutParams params = window.getAttributes();
                        // 设置弹窗宽度为屏幕宽度的90%
                        params.width = (int) (UriUtils.getScreenWidth(this) * 0.9f);
                        // 将窗口对齐方式设置为居中
                        params.gravity = Gravity.CENTER;
                        // 应用修改后的窗口参数
                        window.setAttributes(params);
                        Button btn_cancel = window.findViewById(R.id.btn_cancel);// 获取取消按钮控件
                        Button btn_ok = window.findViewById(R.id.btn_ok);// 获取确定按钮控件
                        // 设置取消按钮点击监听，关闭弹窗
                        btn_cancel.setOnClickListener(new DismissDialogClickListener(promptDialog, 19));
                        // 设置确认按钮点击监听，处理确认操作
                        btn_ok.setOnClickListener(new DialogClickListener(this, codeBean,promptDialog));
                    }
                } else {
                    ShortToast.showToast(activity, codeBean.getMessage());
                }

                break;

            case 8:// OCR 授权书识别
                UpateBankDTO authorizedBean = JSON.parseObject(json, UpateBankDTO.class);
                if (authorizedBean.getCode() == 1) {
                    // Submit requires this resource id. The URL is only shown here and sent along
                    // with it.
                    authorizedPhotoId = authorizedBean.getData().getResourceId();// 获取授权书资源ID
                    authorizedPhotoUrl = authorizedBean.getData().getImgUrl();// 获取授权书图片URL

                    // centerCrop fills the preview, and DiskCacheStrategy.ALL caches both the
                    // source image and the resized image on disk.
                    com.bumptech.glide.Glide.with(this).load(authorizedPhotoUrl).
                            centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_accredit);

                } else {
                    ShortToast.showToast(activity, authorizedBean.getMessage());
                }
                break;

            case 1:// OCR 银行卡识别
                UpateBankDTO urlBean = JSON.parseObject(json, UpateBankDTO.class);
                // A success whose card number is empty does nothing: no dialog is shown and
                // nothing is stored.
                if (urlBean.getCode() == 1) {
                    // 识别出银行卡号时弹窗确认
                    if (!TextUtils.isEmpty(urlBean.getData().getBankCardNumber())) {
                        // Kept so the later bank-info result can take the photo id and URL from
                        // this recognition.
                        bankCardInfo = urlBean;
                        checkDialog =new AlertDialog.Builder(this).create();
                        checkDialog.show();
                        //设置点框以外的区域是否让窗体可以显示,false不能，true：可以
                        checkDialog.setCancelable(false);
                        Window window = checkDialog.getWindow();
                        if (window != null) {
                            //修改动画
                            WindowHelper.configure(window, R.layout.dialog_checkinfomation_bank_qb, 17, R.style.CameraDialog,0);
                            // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the
                            // number box in this dialog.
                            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            // The width is 92% of the screen width, truncated: a 1080 px screen
                            // gives 993.6, stored as 993 px.
                            WindowManager.LayoutParams params = window.getAttributes();
                            // 设置弹窗宽度为屏幕宽度的92%
                            params.width = (int) (UriUtils.getScreenWidth(this) * 0.92f);
                            // 将窗口对齐方式设置为居中
                            params.gravity = Gravity.CENTER;
                            // 应用修改后的窗口参数
                            window.setAttributes(params);

                            Button btn_cancel = window.findViewById(R.id.btn_cancel); //取消按钮
                            numberEdit = window.findViewById(R.id.number); //编辑框
                            ImageView image_update = window.findViewById(R.id.image_update); //编辑按钮
                            Button btn_ok = window.findViewById(R.id.btn_ok);  //确认按钮
                            // The box starts with the characters BankCardDecoder returns for this
                            // result with mode 0, and the user can still edit it.
                            numberEdit.setText(new String(BankCardDecoder.decodeBankCardNumber(urlBean, 0)));
                            // Edit, cancel and confirm share UpdateCardClickListener and differ
                            // only by their tags, 0, 1 and 2.
                            image_update.setOnClickListener(new UpdateCardClickListener(this,0));
                            btn_cancel.setOnClickListener(new UpdateCardClickListener(this,1));
                            btn_ok.setOnClickListener(new UpdateCardClickListener(this,2));

                        }

                    }
                } else if (urlBean.getCode() == 4004) {
                    // 重新上传当前图片
                    SettleCardUpdatePresenter settleCardUpdatePresenter = (SettleCardUpdatePresenter) presenter;
                    // Code 4004 uploads imagePath again, which is the last file sent by
                    // uploadPhoto. This upload uses type 7 and a SettleStatusObserver instead of
                    // type 3 and QuotaCodeObserver.
                    MerchantApi.uploadImage(imagePath, 7).compose(RxSchedulersHelper.io_main())
                            .subscribe(new SettleStatusObserver(settleCardUpdatePresenter));
                } else {
                    ShortToast.showToast(activity, urlBean.getMessage());
                }
                break;

            case 4:// OCR 银行信息识别
                BankAndType bankAndType = JSON.parseObject(json, BankAndType.class);
                if (bankAndType.getCode() == 1) {
                    if (bankQueryType == 1) {
                        bankName = bankAndType.getData().getBank();
                    } else if (bankQueryType == 2) {
                        // This branch depends on case 1 having run, because bankCardInfo,
                        // numberEdit and checkDialog all come from the recognition dialog.
                        cardPhotoId = bankCardInfo.getData().getResourceId();// 获取银行卡资源ID
                        cardPhotoUrl = bankCardInfo.getData().getImgUrl();// 获取银行卡图片URL
                        Glide.with(this).load(cardPhotoUrl).
                                centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl_2);

                        bankName = bankAndType.getData().getBank();
                        // The confirmed number is taken from the dialog box through
                        // EditTextReplaceUtil, given a space and an empty string, then shown in
                        // bank_num, which is locked against editing.
                        cardNumber = EditTextReplaceUtil.replaceText(numberEdit, " ", "");
                        bank_num.setText(cardNumber);
                        //输入框不可编辑
                        bank_num.setEnabled(false);
                        checkDialog.dismiss();
                    }

                    // The debit check runs for every bank query type. A non-debit result clears
                    // bankName, so the submit click stops at its bank-name check. Any card number
                    // or photo already applied stays in place.
                    if (!BankTypeUtil.isBankType(bankAndType, "借记卡")) {
                        bankName = null;
                        ShortToast.showToast(activity, "结算卡为贷记卡，请检查！");
                    }
                } else {
                    ShortToast.showToast(activity, bankAndType.getMessage());
                }
                break;

           case 7:// 提交更新的结算卡信息
                DataModel data = JSON.parseObject(json, DataModel.class);

               // On success, the "cardUpdate" message goes to EventPoster with the default
               // EventBus before the toast and finish.
               if (data.getCode() == 1) {
                   // 发送事件通知其他模块数据已更新
                   EventPoster.postMessage("cardUpdate", EventBus.getDefault());
                   ShortToast.showToast(activity, "修改成功");
                   finish();// 操作成功，关闭当前Activity
               }else {
                   ShortToast.showToast(activity, data.getMessage());
               }

               break;
        }
    }



//从相册返回照片回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // There are two separate checks. RESULT_OK results are routed by request code, and result
        // code 111 returns a camera file. RESULT_OK is -1, so both branches never run for the same
        // result.
        super.onActivityResult(requestCode, resultCode, data);
        //            图片选择结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Only the first selected item is used, and its compressed path is the source
                    // file.
                    if (PictureSelector.obtainMultipleResult(data).get(0) == null) {
                        return;
                    }
                    String url = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                    try {
                        //获取本地存储目录
                        imageDir = StorageUtils.getStorageRoot(UpdataCardNonQBActivity.this);
                        File file = new File(imageDir);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        imageFileName = System.currentTimeMillis() + ".jpg";
                        // The same 80 dp value, converted to pixels, is passed as both the width
                        // bound and the height bound.
                        int width = DensityUtils.dpToPx(this, 80);
                        ImageCompressor.compressToBounds(url, imageDir + imageFileName, width, width, false);
                        File compressedFile = new File(imageDir + imageFileName);
                        if (compressedFile.exists()) {
                            uploadPhoto(imageDir + imageFileName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ShortToast.showToast(activity, "上传失败！");
                    }
                    break;
                // Request 101 returns a ready file path in the "filePath" extra, which is uploaded
                // as it is, without compression.
                case 101:
                    if (data == null) {

                        return;
                    }
                    String filePath = data.getStringExtra("filePath");

                    uploadPhoto(filePath);
                    break;
            }
        }
//拍照返回照片
        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            // Types 13 and 3 both upload with type 9 and a BoundAccountObserver. Any other type is
            // ignored.
            switch (type) {
                case 13:
                    MerchantApi.uploadImage(filePath, 9).compose(RxSchedulersHelper.io_main())
                            .subscribe(new BoundAccountObserver((SettleCardUpdatePresenter) presenter));
                    break;
                case 3:
                    MerchantApi.uploadImage(filePath, 9).compose(RxSchedulersHelper.io_main())
                            .subscribe(new BoundAccountObserver((SettleCardUpdatePresenter) presenter));
                    break;
            }
        }
    }

    @Override
    public void onError(String errorStr) {
        ShortToast.showToast(activity,errorStr);
    }




    //页面控件的点击事件
    @OnClick({R.id.ly_mubanDown,R.id.btn_next,R.id.iv_accredit,R.id.add_card_rl_2})
    public void onViewClicked(View view) {
        // The view id picks the action for each of the four views wired to this method in the
        // ViewBinding.
        switch (view.getId()) {

            case R.id.ly_mubanDown:  //下载模板
                // The template dialog cannot be cancelled. Its close icon dismisses it, and its
                // cancel and OK buttons use UpdateCardDialogClick tags 2 and 3.
                final Dialog permissionDialog = new Dialog(this, R.style.DialogTheme);
                View dialogView = View.inflate(this, R.layout.dialog_authorizationdown_qb, null);
                permissionDialog.setContentView(dialogView);
                permissionDialog.setCancelable(false);

                DialogWindowHelper.showDialogWindow(permissionDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //获取控件
                ImageView imgPic = dialogView.findViewById(R.id.img_pic);
                //关闭
                ImageView imgClose = dialogView.findViewById(R.id.img_close);
                imgClose.setOnClickListener(new DialogDismissClickListener(permissionDialog,9));
                //获取取消和确定按钮
                Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
                Button btnOk = dialogView.findViewById(R.id.btn_ok);
                //获取屏幕的宽度和高度
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The image is measured to the exact screen width and at most the screen height,
                // then laid out at its measured size. A freshly inflated view has no size until a
                // layout pass, and the capture below happens in this same call.
                int measuredWidth = metrics.widthPixels;
                int measuredHeight = metrics.heightPixels;
                //将view和对应的高度一样大小
                imgPic.layout(0, 0, measuredWidth, measuredHeight);
                // 确保视图已经测量和布局
                imgPic.measure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.AT_MOST));
                imgPic.layout(0, 0, imgPic.getMeasuredWidth(), imgPic.getMeasuredHeight());
                // shareBitmap is replaced each time the template dialog opens.
                shareBitmap= EventTracker.captureViewBitmap(imgPic);
//对view进行截图，用于生成为bitmap
                btnCancel.setOnClickListener(new UpdateCardDialogClick(this, permissionDialog, 2));

                btnOk.setOnClickListener(new UpdateCardDialogClick(this, permissionDialog, 3));

                break;

            case R.id.btn_next:// 结算卡修改提交
                // Fields are checked in a fixed order, and the first empty one stops the submit
                // with its own message. bankName stays empty until a bank lookup succeeds with a
                // debit card.
                cardNumber=bank_num.getText().toString();// 获取银行卡号
                phoneNumber=edt_card_phone.getText().toString();// 获取手机号
                if(TextUtils.isEmpty(cardholderName)){
                    ShortToast.showToast(activity,"持卡人不能为空");
                    return;
                }
                if(TextUtils.isEmpty(cardPhotoUrl)){
                    ShortToast.showToast(activity,"请上传银行卡照片");
                    return;
                }
                    if(TextUtils.isEmpty(authorizedPhotoId)){
                        ShortToast.showToast(activity,"请上传委托收款授权照片");
                        return;
                    }
                
                if(TextUtils.isEmpty(cardNumber)){
                    ShortToast.showToast(activity,"请输入银行卡号");
                    return;
                }
                if( TextUtils.isEmpty(bankName)){
                    ShortToast.showToast(activity,"未识别出开户银行,请重新上传银行卡识别");
                    return;
                }

                if(TextUtils.isEmpty(phoneNumber)){
                    ShortToast.showToast(activity,"请输入银行预留手机号");
                    return;
                }

                // The JSON string goes to updateSettleCard. cardPhotoId and authorizedPhotoUrl
                // have no checks of their own, because only cardPhotoUrl and authorizedPhotoId are
                // checked above.
                JSONObject jsonObject = new JSONObject();
                // 构建请求参数
                jsonObject.put("settleCardNo", cardNumber);
                jsonObject.put("settleCardPhotoId", cardPhotoId);
                jsonObject.put("settleCardPhotoUrl", cardPhotoUrl);
                jsonObject.put("settlePhone", phoneNumber);
                jsonObject.put("settleBankName", bankName);
                jsonObject.put("settleAuthorizedId", authorizedPhotoId);
                jsonObject.put("settleAuthorizedUrl", authorizedPhotoUrl);
                ((SettleCardUpdatePresenter) presenter).updateSettleCard(jsonObject.toJSONString());// 提交修改
                break;

            // The card photo and the authorization photo open the same permission dialog and
            // differ only in the UpdateCardDialogClick tag, 0 or 1.
            case R.id.add_card_rl_2:// 添加结算卡照片
//显示上传照片的dialog框
//                将弹窗显示出来
                final Dialog cameraDialog = new Dialog(this, R.style.DialogTheme);
                //填充对话框的布局
                View inflate2 = View.inflate(this, R.layout.dialog_permission, null);
                cameraDialog.setContentView(inflate2);//将布局设置给Dialog
                cameraDialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(cameraDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView txRule = inflate2.findViewById(R.id.tx_rule);
                txRule.setText("上传照片需要打开您的相机和读写照片权限");
                TextView tv_ok=inflate2.findViewById(R.id.tv_ok);
                tv_ok.setOnClickListener(new UpdateCardDialogClick(this, cameraDialog, 0));
                break;

            case R.id.iv_accredit:// 委托收款授权照片
                //显示上传照片的dialog框
//                将弹窗显示出来
                final Dialog cameraDialog2 = new Dialog(this, R.style.DialogTheme);
                //填充对话框的布局
                View inflate3 = View.inflate(this, R.layout.dialog_permission, null);
                cameraDialog2.setContentView(inflate3);//将布局设置给Dialog
                cameraDialog2.setCancelable(false);
                DialogWindowHelper.showDialogWindow(cameraDialog2, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView txRule2 = inflate3.findViewById(R.id.tx_rule);
                txRule2.setText("上传照片需要打开您的相机和读写照片权限");
                TextView tv_ok2=inflate3.findViewById(R.id.tv_ok);
                tv_ok2.setOnClickListener(new UpdateCardDialogClick(this, cameraDialog2, 1));


                break;
        }
    }

    /**
     * Records the path for a later 4004 retry, then uploads it with type 3. The observer receives
     * the presenter, not this activity.
     */
    public final void uploadPhoto(String path) {
        imagePath = path;
        // 上传照片
        SettleCardUpdatePresenter settleCardUpdatePresenter = (SettleCardUpdatePresenter) presenter;
        MerchantApi.uploadImage(path, 3).compose(RxSchedulersHelper.io_main())
                .subscribe(new QuotaCodeObserver(settleCardUpdatePresenter));


    }

    @Override
    public BasePresenter createPresenter() {
        // Code in this class casts presenter to SettleCardUpdatePresenter, which relies on this return
        // type.
        return new SettleCardUpdatePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_updatacardnonqb;
    }
}
