/*
 * Shows a form of three store photos, a merchant short name and a detailed address, and either
 * submits it as a change request or, when opened with isDetails, shows an earlier record
 * read-only. initView reads the intent extras and fills the form from the passed record or from a
 * server echo, which showResult applies. Photo taps go through pickImage to CameraActivity; its
 * result comes back in onActivityResult, is uploaded by the presenter and lands in showScanUpload.
 * The photo id fields are what btn_next checks and posts, and the imageChanged flag arms the exit
 * prompt in leftClick and onKeyDown.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import api.MerchantApi2;
import api.ObjectResponseConverter;
import api.PostRequestAdapter;


import mvp.BasePresenter;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.EditTextEqualsUtil;
import app.listener.AddressTextWatcher;
import app.listener.ScanCodeNameWatcher;
import app.listener.ScanCodeUpDialogCallback;
import app.model.ImageUrls;
import app.permission.PermissionCallback;
import app.picker.ConfirmDialog;
import app.picker.EditTextUtil;
import app.presenter.AuthLoadObserver;
import app.presenter.RegisterPresenter;
import app.presenter.SubmitResultCallback;
import app.util.ClickDebounce;
import app.util.PermissionHelper;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.DataRegModel;
import com.obvetor.changshua.merchants.model.GScanCodeUpDataEcho;
import com.obvetor.changshua.merchants.model.GScanCodeUpRecord;
import com.obvetor.changshua.merchants.model.ScanCodeUploadImage;
import com.obvetor.changshua.merchants.model.pojo.IntoBean;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import java.util.ArrayList;
import java.util.List;

import view.RegisterView;
import app.request.PostRequest;

/**
 * 收款码升级记录修改详情
 */

public class ScanCodeUpUpdataActivity extends BaseActivity implements RegisterView, TitlebarView.onViewClick {

    /**
     * initView hides hint, btn_nextLin and lin in details mode; hint opens the short-name rule tip
     * in onViewClicked.
     */
    @BindView(R.id.hint)
    public ImageView hint;
    @BindView(R.id.cashierDesk)
    public ImageView cashierDesk;
    @BindView(R.id.doorPicture)
    public ImageView doorPicture;
    @BindView(R.id.interiorPhoto)
    public ImageView interiorPhoto;
    @BindView(R.id.ed_name)
    public EditText ed_name;
    @BindView(R.id.edt_detailed_address)
    public EditText edt_detailed_address;
    @BindView(R.id.btn_nextLin)
    public LinearLayout btn_nextLin;
    @BindView(R.id.lin)
    public LinearLayout lin;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    /**
     * dialog is rebuilt on each showExitDialog call; tipDialog holds the current short-name tip
     * and is dismissed before a new one replaces it.
     */
    public Dialog dialog;
    public ConfirmDialog tipDialog;

    //是否是详情
    public boolean isDetails;
    //是否图片更改
    public boolean imageChanged;

    //门头照
    public String storePhotoId;
    //内墙照
    public String interiorPhotoId;
    //收银台照
    public String cashierPhotoId;
    /**
     * These urls pair with the ids above and are set from the echo or an upload; they only drive
     * display, while the submit body carries the ids alone.
     */
    public String storePhotoUrl;
    //内墙照
    public String interiorPhotoUrl;
    //收银台照
    public String cashierPhotoUrl;
    /**
     * Taken from the intent extra and sent unchanged as dmCode in the submit body.
     */
    public String dmCode;
    /**
     * Last parsed server echo; its fields are copied into the id and url fields, and the object
     * itself is not read again here.
     */
    public GScanCodeUpDataEcho echo;
    /**
     * Record shown in details mode; previewImage in that mode reads its photo urls.
     */
    public GScanCodeUpRecord.RowsDTO record;


    @Override
    public int getLayoutId() {
        return R.layout.activity_scancodeup_updata;
    }

    @Override
    public void leftClick() {
        // The exit prompt appears only when a photo was replaced in the editable form; in every
        // other case the screen closes at once. onKeyDown repeats this same rule for the hardware
        // back key.
        if (imageChanged && !isDetails) {
            showExitDialog();
            return;
        }
        finish();
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // These extras fix the mode for the whole screen; isDetails defaults to false, so a caller
        // that omits it gets the editable form.
        isDetails = getIntent().getBooleanExtra("isDetails", false);
        record = (GScanCodeUpRecord.RowsDTO) getIntent().getSerializableExtra("data");
        dmCode = getIntent().getStringExtra("dmCode");
        edt_detailed_address.addTextChangedListener(new AddressTextWatcher(this));
        ed_name.addTextChangedListener(new ScanCodeNameWatcher(this));
        // In details mode the tip icon, submit row and lin are hidden, leaving the photos and text
        // for viewing only.
        hint.setVisibility(isDetails ? View.GONE : View.VISIBLE);
        btn_nextLin.setVisibility(isDetails ? View.GONE : View.VISIBLE);
        lin.setVisibility(isDetails ? View.GONE : View.VISIBLE);
        if (isDetails) {
            titlebarView.setTitle("修改详情");
        }
        titlebarView.setOnViewClick(this);
        // The echo is requested whenever the form is editable, and also in details mode when no
        // record was passed; the request completes asynchronously through the presenter's
        // observer, so initView returns without waiting, and showResult's 303 branch is where an
        // echo is applied.
        if (record == null || !isDetails) {
            // 新建时回显已有的升级资料
            RegisterPresenter registerPresenter = (RegisterPresenter) presenter;
            MerchantApi2.queryScanCodeUpEcho().compose(RxSchedulersHelper.io_main())
                    .compose(RxResultHelper.handleResult()).subscribe(new AuthLoadObserver(registerPresenter));
            return;
        }
        // Each photo loads only when its url is non-empty; otherwise the view keeps what it showed
        // before.
        if (!TextUtils.isEmpty(record.getStorePhotoUrl())) {
            Glide.with(activity).load(record.getStorePhotoUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(doorPicture);
        }
        if (!TextUtils.isEmpty(record.getInteriorPhotoUrl())) {
            Glide.with(activity).load(record.getInteriorPhotoUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(interiorPhoto);
        }
        if (!TextUtils.isEmpty(record.getCashierPhotoUrl())) {
            Glide.with(activity).load(record.getCashierPhotoUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(cashierDesk);
        }
        ed_name.setText(record.getMerchantName());
        edt_detailed_address.setText(record.getAddressDetail());
        // Non-focusable fields block keyboard editing in details mode; the photo id fields are not
        // filled on this path, since the submit row is hidden.
        ed_name.setFocusable(false);
        edt_detailed_address.setFocusable(false);
    }


    @Override
    public void onError(String error) {
        ShortToast.showToast(activity, error);
    }

    @Override
    public void showTip(String msg) {
        ShortToast.showToast(activity, msg);
    }

    @Override
    public void showToast(String msg) {
        // Despite its name, this shows the waiting dialog with msg; hideLoading dismisses it.
        showWaitingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    public static final int defaultCode = 0;

    @Override
    public void showResult(int type, String result) {
        // Type 303 carries the echo: its ids and urls replace the current ones and the name and
        // address are filled in; a null parse leaves the form as it was.
        if (type == 303) {
            echo = JSON.parseObject(result, GScanCodeUpDataEcho.class);
            if (echo != null) {
                storePhotoId = echo.getStorePhoto();
                interiorPhotoId = echo.getInteriorPhoto();
                cashierPhotoId = echo.getCashierPhoto();
                storePhotoUrl = echo.getStorePhotoUrl();
                interiorPhotoUrl = echo.getInteriorPhotoUrl();
                cashierPhotoUrl = echo.getCashierPhotoUrl();
                if (!TextUtils.isEmpty(storePhotoUrl)) {
                    Glide.with(activity).load(storePhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(doorPicture);
                }
                if (!TextUtils.isEmpty(interiorPhotoUrl)) {
                    Glide.with(activity).load(interiorPhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(interiorPhoto);
                }
                if (!TextUtils.isEmpty(cashierPhotoUrl)) {
                    Glide.with(activity).load(cashierPhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(cashierDesk);
                }
                // setText also runs the text watchers added in initView, just as typing would.
                ed_name.setText(echo.getMerchantName());
                edt_detailed_address.setText(echo.getAddressDetail());

            }
        } else if (type == 400) {
            // Type 400 is the submit reply: code 1 shows success and closes the screen, any other
            // code shows the server message and keeps the form for another try.
            DataModel dataModel = JSON.parseObject(result, DataModel.class);
            if (dataModel.getCode() == 1) {
                ShortToast.showToast(activity, "提交申请成功！");
                finish();
            } else {
                ShortToast.showToast(activity, dataModel.getMessage());
            }
        }
    }

    /**
     * RegisterView callbacks this screen does not use are left empty.
     */
    @Override
    public void showImageUpload(UploadImageBean header, int type) {

    }

    @Override
    public void showScanUpload(ScanCodeUploadImage image, int type) {
        // Any upload result marks the form as changed before the type is matched, so the exit
        // prompt is armed even for an unmatched type.
        imageChanged = true;
        // Type numbers come from onActivityResult's mapping: 4 is the door photo, 5 the cashier
        // photo and 6 the interior photo; any other number only sets imageChanged.
        if (type == 5) {
            cashierPhotoId = image.getResourceId();
            cashierPhotoUrl = image.getImageUrl();
            Glide.with(activity).load(image.getImageUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(cashierDesk);
        } else if (type == 4) {
            storePhotoId = image.getResourceId();
            storePhotoUrl = image.getImageUrl();
            Glide.with(activity).load(image.getImageUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(doorPicture);
        } else if (type == 6) {
            interiorPhotoId = image.getResourceId();
            interiorPhotoUrl = image.getImageUrl();
            Glide.with(activity).load(image.getImageUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(interiorPhoto);
        }
    }

    @Override
    public void showImageResult(UploadImageBean banner) {

    }

    @Override
    public void showAreas(List<AreaBeanVO> areaBeans) {

    }

    @Override
    public void showIntoResult(IntoBean intoBean) {

    }

    @Override
    public void showRegModel(DataRegModel regModel) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down action is consumed; returning true skips the default back
        // handling, so finishing or the prompt is the only outcome.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (imageChanged && !isDetails) {
                showExitDialog();
            } else {
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111 is treated as a captured photo; any other result code, including a
        // cancel, is ignored.
        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            // The type string set by pickImage is mapped back: "44" becomes 4, "55" becomes 5 and
            // anything else, such as "66", becomes 6.
            String type = data.getStringExtra("type");
            ((RegisterPresenter) presenter).uploadScanCode(filePath, type.equals("44") ? 4 : type.equals("55") ? 5 : 6);
        }
    }

    /**
     * 退出对话框
     */
    public final void showExitDialog() {
        // A fresh dialog is built on each call and made non-cancelable, so the back key and
        // outside taps do not close it; the user must press a button.
        dialog = new Dialog(ScanCodeUpUpdataActivity.this, R.style.DialogTheme);
        View view = View.inflate(ScanCodeUpUpdataActivity.this, R.layout.dialog_basic, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Whatever the variable names say, btn_ok closes the dialog and the screen, while
        // btn_cancel only closes the dialog.
        Button yesBtn = view.findViewById(R.id.btn_cancel);
        Button noBtn = view.findViewById(R.id.btn_ok);
        noBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        yesBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @OnClick({R.id.btn_next, R.id.cashierDesk, R.id.doorPicture, R.id.hint, R.id.interiorPhoto})
    public void onViewClicked(View view) {
        // ClickDebounce drops a quick second tap, on top of the debouncing in the generated
        // binding.
        if (ClickDebounce.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_next:
                // Checks run in a fixed order and stop at the first failure, so one toast shows at
                // a time: door, interior and cashier ids, then the name, then the address.
                if (TextUtils.isEmpty(storePhotoId)) {
                    ShortToast.showToast(activity, "请上传门店门头照！");
                    return;
                }
                if (TextUtils.isEmpty(interiorPhotoId)) {
                    ShortToast.showToast(activity, "请上传门店内景照！");
                    return;
                }
                if (TextUtils.isEmpty(cashierPhotoId)) {
                    ShortToast.showToast(activity, "请上传收银台照！");
                    return;
                }
                if (EditTextUtil.isEmpty(ed_name)) {
                    ShortToast.showToast(activity, "请输入商户简称！");
                    return;
                }
                if (EditTextEqualsUtil.equalsText(edt_detailed_address, "")) {
                    ShortToast.showToast(activity, "请填写详细地址！");
                    return;
                }
                if (!edt_detailed_address.getText().toString().matches("^.*[\\u4e00-\\u9fa5]+.*$")) {
                    ShortToast.showToast(activity, "详细地址请填写街道、门牌信息！");
                    return;
                }
                // The body carries the three photo ids rather than their urls, plus dmCode from
                // the intent.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("dmCode", dmCode);
                jsonObject.put("addressDetail", edt_detailed_address.getText().toString());
                jsonObject.put("merchantName", ed_name.getText().toString());
                jsonObject.put("cashierPhoto", cashierPhotoId);
                jsonObject.put("interiorPhoto", interiorPhotoId);
                jsonObject.put("storePhoto", storePhotoId);
                RegisterPresenter registerPresenter = (RegisterPresenter) presenter;
                String json = JSON.toJSONString(jsonObject);
                String url = MerchantApi2.SHOP_CHANGE_LOG_URL;
                // The body is posted as JSON with the cookie header read from preferences, and the
                // reply goes to SubmitResultCallback built on the presenter.
                PostRequestAdapter.adaptRequest(1,
                        (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(url)
                                .headers("cookie", PrefsHelper.getString("cookie")))
                                .upJson(json)).converter(new ObjectResponseConverter()))
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new SubmitResultCallback(registerPresenter));
                break;
            case R.id.doorPicture:
                // In details mode a tap previews the record's photo; otherwise the camera opens
                // with "44", which onActivityResult maps to the door photo.
                if (isDetails) {
                    previewImage(record.getStorePhotoUrl());
                } else {
                    pickImage("44");
                }
                break;
            case R.id.interiorPhoto:
                if (isDetails) {
                    previewImage(record.getInteriorPhotoUrl());
                } else {
                    pickImage("66");
                }
                break;
            case R.id.cashierDesk:
                if (isDetails) {
                    previewImage(record.getCashierPhotoUrl());
                } else {
                    pickImage("55");
                }
                break;
            case R.id.hint:
                // Any earlier tip dialog is dismissed before a new one replaces it, so repeated
                // taps do not stack tips.
                if (tipDialog != null) tipDialog.dialog.dismiss();
                tipDialog = new ConfirmDialog(activity, "商户简称支持中文数字英文，长度大于7小于20以内，需包含地级市＋关键字＋主营信息。例：深圳张三餐饮店；", false, true, "", "已知晓");
                tipDialog.setOnBtnOnClickListener(new ScanCodeUpDialogCallback(this));
                tipDialog.dialog.show();
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Every use of presenter in this class casts it to RegisterPresenter, which relies on this
        // factory.
        return new RegisterPresenter();
    }


    public final void pickImage(String type) {
        // This repeats the caller's mode check, so pickImage does nothing in details mode.
        if (isDetails) {
            return;
        }
        // Camera and both storage permissions must all be granted before CameraActivity starts; a
        // plain denial shows a notice pointing to settings, and a permanent denial does nothing.
        PermissionHelper.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onAllGranted() {
                Intent intent = new Intent(activity, CameraActivity.class);
                // The type string is passed to CameraActivity; onActivityResult reads a type extra
                // from the returned intent to choose the photo slot.
                intent.putExtra("code", 101);
                intent.putExtra("type", type);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onDenied() {
                showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onDeniedForever() {
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 图片预览
     */
    public final void previewImage(String nowUrl) {
        List<ImageUrls> list = new ArrayList<>();
        ImageUrls imageUrls = new ImageUrls();
        // A null url becomes an empty string, so the single list entry always has an origin url
        // set.
        imageUrls.setOriginUrl(nowUrl == null ? "" : nowUrl);
        list.add(imageUrls);
        // The preview object is a shared static instance, so it is reconfigured in full on every
        // call before start() runs.
        cc.shinichi.library.ImagePreview preview = cc.shinichi.library.ImagePreview.getInstance();
        preview.setContext(activity);
        preview.setShowCloseButton(false);
        preview.setLoadStrategy(cc.shinichi.library.ImagePreview.LoadStrategy.Auto);
        preview.setShowErrorToast(false);
        preview.setEnableUpDragClose(true);
        preview.setIndex(0);
        preview.setImageInfoList(list);
        preview.start();
    }


}
