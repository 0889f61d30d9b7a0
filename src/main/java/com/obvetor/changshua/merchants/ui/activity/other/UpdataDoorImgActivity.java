/*
 * Lets a merchant fill three store photo slots (storefront, cashier desk, indoor premises) and
 * submit them with the merchant code. Tapping an empty slot records its number in pendingPicTarget
 * and opens a permission prompt. The picked file returns through onActivityResult and goes to the
 * presenter's readFile. A successful type-1 result in showResult then stores the returned URL and
 * loads it into that slot. A filled slot previews on tap and its delete control resets it. The
 * next button checks all three URLs and the code, posts them, and a successful type-2 result
 * broadcasts an event and finishes every registered activity.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.JsonParamsBuilder;
import api.MerchantApi;
import api.ObjectResponseConverter;
import api.PostRequestAdapter;

import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.action.DialogActionListener;
import app.lifecycle.ActivityRegistry;
import app.presenter.FileReadObserver;
import app.presenter.FileReadPresenter;
import app.util.ClickDebounce;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import io.reactivex.Observable;

import view.ErrorResultView;

import org.greenrobot.eventbus.EventBus;
import app.request.PostRequest;

/**
 * Acts as the presenter's ErrorResultView, so the presenter reports progress, results and errors
 * back through hideLoading, showToast, showResult and onError.
 */
public class UpdataDoorImgActivity extends BaseActivity<FileReadPresenter> implements ErrorResultView {

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.ly_type)
    public LinearLayout ly_type;
    @BindView(R.id.tv_remark)
    public TextView tv_remark;
    @BindView(R.id.img_door_head)
    public ImageView img_door_head;
    @BindView(R.id.door_delete)
    public LinearLayout door_delete;
    @BindView(R.id.img_cashier_desk)
    public ImageView img_cashier_desk;
    @BindView(R.id.desk_delete)
    public LinearLayout desk_delete;
    @BindView(R.id.img_indoor_setting)
    public ImageView img_indoor_setting;
    @BindView(R.id.indoor_delete)
    public LinearLayout indoor_delete;
    /**
     * Merchant code taken from the launching intent. Submission is refused while it is null or
     * empty.
     */
    public String dmCode;
    /**
     * Stays -1 when the intent has no such extra. Only the value 2 switches the header to the
     * rejection style with refuseCause.
     */
    public int examineState = -1;
    /**
     * An empty URL means the slot has no photo. initView may overwrite it with null from the
     * intent, but every check uses TextUtils.isEmpty, which treats null and "" alike.
     */
    public String doorPicUrl = "";
    public String cashierPicUrl = "";
    public String indoorPicUrl = "";
    public String refuseCause = "";
    public static final int INITIAL_INDEX = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_updatadoorimg;
    }

    @Override
    public FileReadPresenter createPresenter() {
        return new FileReadPresenter();
    }

    @OnClick({R.id.img_door_head, R.id.img_cashier_desk, R.id.img_indoor_setting, R.id.door_delete, R.id.desk_delete, R.id.indoor_delete, R.id.btn_next})
    public void OnClick(View view) {
        // Drops a tap that follows the previous one too closely. This sits on top of the
        // debouncing listener the binding class installs.
        if (ClickDebounce.isQuickRepeat()) return;
        switch (view.getId()) {

            case R.id.img_cashier_desk:
                // An empty slot starts a new upload for slot 3; a filled slot only opens the
                // full-screen preview.
                if (TextUtils.isEmpty(cashierPicUrl)) {

                    pendingPicTarget = 3;//确定调用的哪个图片刷新
                    showPermissionDialog("上传照片需要打开您的相机和读写照片权限");

                } else {
                    previewImage(cashierPicUrl);
                }
                break;

            case R.id.img_door_head:
                if (TextUtils.isEmpty(doorPicUrl)) {

                    pendingPicTarget = 2;//确定调用的哪个图片刷新
                    showPermissionDialog("上传照片需要打开您的相机和读写照片权限");

                } else {
                    previewImage(doorPicUrl);
                }
                break;
//                经营场所
            case R.id.img_indoor_setting:
                if (TextUtils.isEmpty(indoorPicUrl)) {

                    pendingPicTarget = 4;//确定调用的哪个图片刷新
                    showPermissionDialog("上传照片需要打开您的相机和读写照片权限");

                } else {
                    previewImage(indoorPicUrl);
                }
                break;

            case R.id.door_delete:

                // Clearing the URL means the next tap on the image uploads instead of previewing,
                // and the next button rejects the form until a new photo arrives.
                doorPicUrl="";
                //<!--默认图-->
                Glide.with(this).load(R.mipmap.biaozhun_photo_bg).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_door_head);
                door_delete.setVisibility(View.GONE);

                break;

            case R.id.desk_delete:
                cashierPicUrl="";
                //<!--默认图-->
                Glide.with(this).load(R.mipmap.biaozhun_photo_bg).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_cashier_desk);
                desk_delete.setVisibility(View.GONE);

                break;

            case R.id.indoor_delete:
                indoorPicUrl="";
                //<!--默认图-->
                Glide.with(this).load(R.mipmap.biaozhun_photo_bg).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_indoor_setting);
                indoor_delete.setVisibility(View.GONE);

                break;

            case R.id.btn_next:
                // Fields are checked in this order, and the first missing one stops with its
                // toast. Example: storefront set and cashier desk empty shows the cashier-desk
                // prompt and sends nothing.
                if (TextUtils.isEmpty(doorPicUrl)) {
                    ShortToast.showToast( activity,"请上传或拍摄门头照!");
                    return;
                }
                if (TextUtils.isEmpty(cashierPicUrl)) {
                    ShortToast.showToast( activity,"请上传或拍摄收银台照!");
                    return;
                }
                if (TextUtils.isEmpty(indoorPicUrl)) {
                    ShortToast.showToast( activity,"请上传或拍摄经营场所照!");
                    return;
                }

                if (TextUtils.isEmpty(dmCode)){
                    ShortToast.showToast( activity,"商户号为空");
                    return;
                }

                // The body carries dmCode and the three photo URLs. The request sends the cookie
                // saved in preferences, runs on the io scheduler, delivers on the main thread, and
                // hands its result to the presenter through FileReadObserver.
                JSONObject object = JsonParamsBuilder.buildParams("dmCode", dmCode, "storeFrontPic", doorPicUrl);
                object.put("storeCashdeskPic", cashierPicUrl);
                object.put("storeIndoorPic", indoorPicUrl);
                ((Observable) PostRequestAdapter.adaptRequest(1,
                        new PostRequest<ResponseData<Object>>(MerchantApi.UPDATE_STORE_PIC)
                                .upJson(object.toJSONString())
                                .headers("cookie", PrefsHelper.getString("cookie"))
                                .converter(new ObjectResponseConverter())))
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new FileReadObserver(presenter));
                break;
        }
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true,R.color.white);
        // Registering here lets ActivityRegistry.finishAll close this screen along with the rest
        // after a successful submit.
        ActivityRegistry.push(this);

        // Extras that are absent come back null, or -1 for examineState. The empty checks below
        // then leave those slots on their placeholder.
        dmCode = getIntent().getStringExtra("dmCode");
         examineState = getIntent().getIntExtra("examineState",-1);
         doorPicUrl=getIntent().getStringExtra("storeFrontPic");
         cashierPicUrl=getIntent().getStringExtra("storeCashdeskPic");
         indoorPicUrl=getIntent().getStringExtra("storeIndoorPic");
        refuseCause = getIntent().getStringExtra("refuseCause");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitle("门店照");
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() {

            }
        });

//        驳回
        ly_type.setBackgroundResource(examineState!=2?R.color.secondaryColor2:R.color.white);
        // With examineState 2 the remark is red and shows refuseCause. Any other value, such as
        // the default -1, gives an orange notice on the secondaryColor2 background.
        tv_remark.setTextColor(examineState==2?getResources().getColor(R.color.color_ff3c3d): getResources().getColor(R.color.color_ff7d00));
        tv_remark.setText(examineState==2?"审核驳回原因："+refuseCause:"*根据监管要求，请您及时补充商户门店相关照片。");

        // Each photo URL passed in is shown right away with its delete control, so an edit starts
        // from the existing photos.
        if (!TextUtils.isEmpty(doorPicUrl)){
            Glide.with(this).load(doorPicUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_door_head);
            door_delete.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(cashierPicUrl)){
            Glide.with(this).load(cashierPicUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_cashier_desk);
            desk_delete.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(indoorPicUrl)){
            Glide.with(this).load(indoorPicUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_indoor_setting);
            indoor_delete.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        // Shows the waiting dialog with the message rather than a toast; hideLoading dismisses it.
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int type, String json) {
        // A type-1 payload is parsed as an upload reply, and code 1 means success.
        if (type == 1) {
            UploadimgDTO Model = JSON.parseObject(json, UploadimgDTO.class);

            if (Model.getCode() == 1) {
                // The slot is picked by the last tapped empty image. If pendingPicTarget is still
                // 0 (no empty slot tapped yet), a successful URL is not stored anywhere.
                if(pendingPicTarget==2){
                    doorPicUrl = Model.getData().getImgUrl();
                    Glide.with(this).load(doorPicUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_door_head);
                    door_delete.setVisibility(View.VISIBLE);
                }else  if(pendingPicTarget==3){
                    cashierPicUrl=Model.getData().getImgUrl();
                    Glide.with(this).load(cashierPicUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_cashier_desk);
                    desk_delete.setVisibility(View.VISIBLE);
                }else  if(pendingPicTarget==4){
                    indoorPicUrl=Model.getData().getImgUrl();
                    Glide.with(this).load(indoorPicUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_indoor_setting);
                    indoor_delete.setVisibility(View.VISIBLE);
                }
            } else {
                ShortToast.showToast( activity,Model.getMessage());
            }

        } else if (type == 2) {
            // A type-2 payload is parsed as a plain status reply, and code 1 means success.
            BaseModel model = JSON.parseObject(json, BaseModel.class);

            if (model.getCode() == 1) {
                ShortToast.showToast(activity, "提交成功！");
                // Posts "cardauthsuccess" before finishAll, so subscribers receive it while the
                // registered screens close.
                EventBus.getDefault().post(new EventMessage("cardauthsuccess"));
                ActivityRegistry.finishAll();
            } else {
                ShortToast.showToast(activity, model.getMessage());
            }

        }
    }

    /**
     * The slot awaiting a photo: 2 storefront, 3 cashier desk, 4 indoor. OnClick sets it, and
     * onActivityResult and showResult read it. It is never reset after use.
     */
    public int pendingPicTarget;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111 carries a file. Code 0 equals Activity.RESULT_CANCELED and just
        // shows a toast. Other codes are ignored.
        if (resultCode == 111) {

            String filepath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            // Types 13 and 3 are handled alike, and so are slots 2 to 4. Any other type or slot
            // number leaves the file unread.
            if (type == 13) {

                if (pendingPicTarget == 2) {

                    presenter.readFile(filepath);
                } else  if (pendingPicTarget == 3) {

                    presenter.readFile(filepath);
                }
                else  if (pendingPicTarget == 4) {

                    presenter.readFile(filepath);
                }

            } else if (type == 3) {

                if (pendingPicTarget == 2) {
                    presenter.readFile(filepath);


                } else if (pendingPicTarget == 3) {

                    presenter.readFile(filepath);
                }

                else  if (pendingPicTarget == 4) {

                    presenter.readFile(filepath);
                }
            }
        } else if (resultCode == 0) {
            ShortToast.showToast(this, "取消");
        }
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(activity, msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key-down, so the activity closes only through the confirmation
        // dialog's OK button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            showExitDialog();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Holds the most recent exit dialog so its button listeners can dismiss it.
     */
    public Dialog confirmDialog;

    public final void showExitDialog() {
        confirmDialog = new Dialog(this, R.style.DialogTheme);

        View dialogView = View.inflate(this, R.layout.dialog_basic, null);

        confirmDialog.setContentView(dialogView);
        // Not cancelable, so it closes only through its two buttons.
        confirmDialog.setCancelable(false);

        DialogWindowLayoutHelper.applyWindowLayout(confirmDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        confirmDialog.show();

        Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
        Button btn_ok = dialogView.findViewById(R.id.btn_ok);

        // OK dismisses the dialog and finishes this activity without submitting anything; cancel
        // only dismisses.
        btn_ok.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                confirmDialog.dismiss();
                finish();
            }
        });
        btn_cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                confirmDialog.dismiss();
            }
        });

    }

    //    显示权限弹框
    public final void showPermissionDialog(String message) {
        // This local dialog shadows the confirmDialog field, so the exit dialog reference is left
        // untouched.
        Dialog confirmDialog = new Dialog(this, R.style.DialogTheme);

        View dialogView = View.inflate(this, R.layout.dialog_permission, null);

        confirmDialog.setContentView(dialogView);
        confirmDialog.setCancelable(false);

        DialogWindowHelper.showDialogWindow(confirmDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tv_rule = dialogView.findViewById(R.id.tx_rule);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);

        tv_rule.setText(message);

        // The OK text hands both this activity and the dialog to DialogActionListener, which
        // handles the tap.
        tv_ok.setOnClickListener(new DialogActionListener(this, confirmDialog));

    }

    public final void previewImage(String url) {
        // The preview object is obtained as a shared instance, so context, close-button setting
        // and image are set again on every call before start.
        ImagePreview preview = ImagePreview.getInstance();
        preview.setContext(this);
        preview.setShowCloseButton(false);
        preview.setImage(url);
        preview.start();
    }

}
