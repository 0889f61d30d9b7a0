/*
 * Runs the photo step of merchant registration. It has three image tiles, for the storefront,
 * cashier desk and business premises, and a next button that opens AddTerminalFullQBActivity.
 * Tapping a tile stores its slot in imageType and opens the permission notice. A later
 * onActivityResult with code 111 passes the file path to TradePresenter.loadPage with a code for
 * that slot. showResult type 1 then stores the returned resource id and loads the picture into the
 * tile that matches imageType. Both the upload request and the reply are routed by whatever
 * imageType holds when they arrive. The back key and the title's left icon both open the exit
 * dialog.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.Manifest;
import app.dialog.TinyPicFullPermissionCallback;
import app.util.PermissionHelper;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.UploadDtoImageHelper;
import app.lifecycle.ActivityStack;
import app.presenter3.TradePresenter;
import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;

import mvp.BasePresenter;

import view.ErrorResultView;

public class TinyPicFullQBActivity extends BaseActivity implements ErrorResultView {
    //1表示门头照  2表示收银台照   3表示经营场所照
    public int imageType = 0;
    /**
     * These come from the launching intent and are passed on unchanged as extras when next is
     * pressed.
     */
    public String legalIdcardNo,legalIdcardName;
    public int merchantMode;
    /**
     * Each id stays empty until its upload succeeds, and the next button refuses to continue while
     * any of the three is empty.
     */
    public String doorHeadResourceId = "";
    public String cashierDeskResourceId = "";
    public String indoorSettingResourceId = "";
    /**
     * The empty initializer is overwritten in initView by getStringExtra, which returns null when
     * the "sn" extra is absent.
     */
    public String sn = "";
    /**
     * Holds the exit dialog most recently shown, and that dialog's buttons dismiss it through this
     * field.
     */
    public Dialog dialog;

    @BindView(R.id.title)
    public TitlebarView titlebarView;


    @BindView(R.id.img_door_head)
    public ImageView img_door_head;
    @BindView(R.id.img_cashier_desk)
    public ImageView img_cashier_desk;
    @BindView(R.id.img_indoor_setting)
    public ImageView img_indoor_setting;
    @BindView(R.id.btn_next)
    public Button btn_next;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tinypic;
    }
    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this,true,R.color.white);
        // Pushed onto ActivityStack, the same stack whose finishAll the exit dialog's confirm
        // button calls.
        ActivityStack.push(this);
        sn = getIntent().getStringExtra("sn");
        merchantMode = getIntent().getIntExtra("merchantMode", 0);
        legalIdcardNo = getIntent().getStringExtra("legalIdcardNo");
        legalIdcardName = getIntent().getStringExtra("legalIdcardName");

        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");
        //左右点击
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {

            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() {
            }

        });
        // Only an empty-string "sn" changes the button label; a missing extra gives null, which
        // fails the equals check and leaves the layout's text.
        if("".equals(sn)){
            btn_next.setText("下一步");
        }
    }

    //请求错误后进行相关处理
    @Override
    public void onError(String msg) {
        ShortToast.showToast(activity, msg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * The message goes to the waiting dialog rather than a toast, and hideLoading closes that same
     * dialog.
     */
    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public BasePresenter createPresenter() {
        return new TradePresenter ();
    }

    @Override
    public void showResult(int type, String res) {
        // Only result type 1, an image upload reply, is handled; other types fall through with no
        // effect.
        switch (type) {
            case 1:
                UploadimgDTO upimg = JSON.parseObject(res,UploadimgDTO.class);
                // Code 1 counts as success; any other code shows the server's message, and the
                // slot keeps its previous id and picture.
                if(upimg.getCode() == 1){
                    // The reply is routed by the current imageType, so with imageType still 0 a
                    // successful upload is neither stored nor displayed.
                    if(imageType == 1) {
                        doorHeadResourceId = upimg.getData().getResourceId();
                        UploadDtoImageHelper.loadUploadDtoImage(upimg,Glide.with(this))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(img_door_head);

                    }else if(imageType == 2){
                        cashierDeskResourceId = upimg.getData().getResourceId();
                        UploadDtoImageHelper.loadUploadDtoImage(upimg,Glide.with(this))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(img_cashier_desk);
                    }else if(imageType == 3){
                        indoorSettingResourceId = upimg.getData().getResourceId();
                        UploadDtoImageHelper.loadUploadDtoImage(upimg,Glide.with(this))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(img_indoor_setting);
                    }

                }else{
                    ShortToast.showToast(activity, upimg.getMessage());
                }
                break;
        }
    }

    @OnClick({R.id.img_door_head,R.id.img_cashier_desk,R.id.img_indoor_setting,R.id.btn_next})
    public void onClick(View view) {
        // Returns at once on a quick repeat, on top of the debouncing listener the view binding
        // already installs.
        if (ClickDebounce.isQuickRepeat()) return;

        switch (view.getId()) {

            case R.id.img_door_head:
                // Example: tapping the storefront tile sets imageType to 1, so the next upload and
                // its reply land in doorHeadResourceId and img_door_head.
                imageType = 1;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.img_cashier_desk:
                imageType = 2;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.img_indoor_setting:
                imageType = 3;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.btn_next:
                // The checks run in a fixed order, storefront, then cashier desk, then premises,
                // so only the first missing photo is reported.
                if(TextUtils.isEmpty(doorHeadResourceId)){
                    ShortToast.showToast(activity,"请上传门头照");
                    return;
                }
                if(TextUtils.isEmpty(cashierDeskResourceId)){
                    ShortToast.showToast(activity,"请上传收银台照");
                    return;
                }
                if(TextUtils.isEmpty(indoorSettingResourceId)){
                    ShortToast.showToast(activity,"请上传经营场所照");
                    return;
                }

                // The three resource ids travel under the keys storeFrontId, storeCashdeskId and
                // storeIndoorId, alongside the mode and the ID card fields.
                IntentBuilder builder = IntentBuilder.with(TinyPicFullQBActivity.this);
                builder.getExtras().putInt("merchantMode",merchantMode);
                builder.getExtras().putString("legalIdcardNo",legalIdcardNo);
                builder.getExtras().putString("legalIdcardName",legalIdcardName);
                builder.getExtras().putString("storeFrontId",doorHeadResourceId);
                builder.getExtras().putString("storeCashdeskId",cashierDeskResourceId);
                builder.getExtras().putString("storeIndoorId",indoorSettingResourceId);
                builder.targetClass = AddTerminalFullQBActivity.class;
                builder.start();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of the back key opens the exit dialog and is consumed;
        // repeated events go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            showExitDialog();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when the result carries no intent, because the file path and type are read
        // from that intent.
        if(data == null){
            return;
        }
        // Only result code 111 is acted on, and within it only types 3 and 13, which are handled
        // identically.
        if(resultCode == 111){
            String path = data.getStringExtra("filePath");
            int type = data.getIntExtra("type",0);
            if(type == 3){
                // The loadPage code follows the slot: 1 maps to 4, 2 to 7 and 3 to 6. With
                // imageType 0, nothing is uploaded.
                if(imageType == 1){
                    ((TradePresenter) presenter).loadPage(path,4);
                }else if(imageType == 2){
                    ((TradePresenter) presenter).loadPage(path,7);
                }else if(imageType == 3){
                    ((TradePresenter) presenter).loadPage(path,6);
                }
            }else if(type == 13){
                // Same slot-to-code mapping as for type 3.
                if(imageType == 1){
                    ((TradePresenter) presenter).loadPage(path,4);
                }else if(imageType == 2){
                    ((TradePresenter) presenter).loadPage(path,7);
                }else if(imageType == 3){
                    ((TradePresenter) presenter).loadPage(path,6);
                }
            }

        }
    }

    public final void showExitDialog() {
        // Each call builds a fresh dialog and replaces the field, and the button listeners below
        // dismiss whatever the field then holds.
        dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_basic, null);
        dialog.setContentView(view);
        // Non-cancelable, so a back press or an outside tap cannot close it, and only the two
        // buttons can.
        dialog.setCancelable(false);

        DialogWindowLayoutHelper.applyWindowLayout(dialog, Gravity.CENTER, R.style.main_menu_animStyle,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        Button btn_cancel = view.findViewById(R.id.btn_cancel);

        Button btn_ok = view.findViewById(R.id.btn_ok);
        TextView tv_message = (TextView)view.findViewById(R.id.tv_content);
        tv_message.setText("只差最后一步就完成商户注册了，是否退出？");
        btn_ok.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                // Confirming closes the dialog and calls finishAll on the activity stack this
                // screen joined in initView; cancelling only dismisses the dialog.
                ActivityStack.finishAll();

            }
        });
        btn_cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();

            }
        });
    }
    /**
     * 显示权限提示对话框
     */
    public final void showPermissionDialog(String content) {
        // Shows only the notice text. Its non-cancelable dialog is closed through tv_ok, whose
        // listener closes it and asks for the camera and storage permissions.
        Dialog noticeDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_permission, null);
        noticeDialog.setContentView(view);
        noticeDialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(noticeDialog, Gravity.CENTER, R.style.main_menu_animStyle,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tx_rule = view.findViewById(R.id.tx_rule);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tx_rule.setText(content);
        tv_ok.setOnClickListener(clicked -> {
            noticeDialog.dismiss();
            // All three permissions are requested in one call, and a TinyPicFullPermissionCallback
            // built with this activity and "4" receives the outcome.
            PermissionHelper.requestPermissions(this, new TinyPicFullPermissionCallback(this, "4"), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
    }


}
