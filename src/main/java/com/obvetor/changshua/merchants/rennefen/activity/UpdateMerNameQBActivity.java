/*
 * Lets a merchant change the shop name, built from a 2–4 character keyword plus the chosen
 * business-scope name, and replace the storefront and indoor photos. initData requests the reject
 * info, and showResult handles each reply by request code: prefilling fields (100), filling the
 * scope picker (2), storing an uploaded photo (1) or closing after a successful update (3). Photo
 * taps set pendingImageType before the permission dialog, and onActivityResult and showResult read
 * it later to pick the photo slot. The next button validates the shared fields and posts them as
 * JSON.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import api.MerchantApi;
import api.PostRequestAdapter;
import api.ObjectResponseConverter;

import app.dialog.BusinessScopeCallback;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.TextAppendUtil;
import app.dialog.UpdateMerNameCancelClickListener;
import app.dialog.UpdateMerNameDismissListener;

import mvp.BasePresenter;

import app.picker.ScopeSearchDialog;

import app.presenter3.RejectInfoObserver;
import app.presenter3.BusinessScopeObserver;
import app.presenter3.RecordQueryPresenter;
import app.presenter3.StoreUpdateObserver;

import io.reactivex.Observable;

import app.request.PostRequest;

import app.util.ClickDebounce;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.RejectDTO;
import com.obvetor.changshua.merchants.model.ScopeQBBean;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.linkage.merchants.R;

import org.greenrobot.eventbus.EventBus;

import view.ErrorResultView;

import java.util.List;

import android.Manifest;
import app.util.PermissionHelper;
import app.dialog.UpdateMerNameCameraPermissionCallback;
public class UpdateMerNameQBActivity extends BaseActivity implements ErrorResultView {
    @BindView(R.id.edt_card_phone)
    public EditText edt_card_phone;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.img_door_head)
    public ImageView img_door_head;
    @BindView(R.id.img_indoor_setting)
    public ImageView img_indoor_setting;
    @BindView(R.id.tv_businessName)
    public TextView tv_businessName;
    @BindView(R.id.businessScope)
    public TextView businessScope;
    /**
     * The resource IDs are what btn_next requires; the URLs are shown and sent along. Both come
     * from prefill (case 100) or an upload (case 1).
     */
    public String storeFrontId;
    public String storeIndoorId;
    public String storeIndoorUrl;
    public String storeFrontUrl;
    /**
     * mcc must be non-empty to submit; mccName is appended to the keyword to form the shown and
     * submitted business name.
     */
    public String mcc;
    public String mccName;
    public String keyWords;
    /**
     * Created on the first scope reply and reused afterwards.
     */
    public ScopeSearchDialog scopePicker;
    /**
     * Photo slot awaiting upload: 0 none, 1 storefront, 2 indoor; set in onClick and read in
     * onActivityResult and showResult.
     */
    public int pendingImageType = 0;
    /**
     * Holds the back-tap dialog from leftClick, replaced by a new one on each tap.
     */
    public Dialog permissionDialog;


    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("修改商户名称");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // The dialog is not cancelable, so it closes only through its two buttons, whose
                // listeners receive this activity.
                permissionDialog = new Dialog(UpdateMerNameQBActivity.this, R.style.DialogTheme);
                View dialogView = View.inflate(UpdateMerNameQBActivity.this, R.layout.dialog_basic, null);
                permissionDialog.setContentView(dialogView);
                permissionDialog.setCancelable(false);
                DialogWindowLayoutHelper.applyWindowLayout(permissionDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                permissionDialog.show();
                Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
                ((Button) dialogView.findViewById(R.id.btn_ok)).setOnClickListener(new UpdateMerNameCancelClickListener(UpdateMerNameQBActivity.this));
                btnCancel.setOnClickListener(new UpdateMerNameDismissListener(UpdateMerNameQBActivity.this));
            }

            @Override
            public void rightClick() {

            }
        });

        // only CJK characters and punctuation are accepted
        edt_card_phone.setFilters(new InputFilter[]{new InputFilter() {
            // If any character in the inserted range is outside the listed blocks, the whole
            // insertion is dropped by returning an empty string; null keeps it unchanged. Pasting
            // "ab店" inserts nothing, and characters outside the Basic Multilingual Plane arrive as
            // surrogates, so they are rejected too. HALFWIDTH_AND_FULLWIDTH_FORMS lets fullwidth
            // Latin letters and digits through.
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    Character.UnicodeBlock block = Character.UnicodeBlock.of(source.charAt(i));
                    if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                            block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                            block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                            block == Character.UnicodeBlock.GENERAL_PUNCTUATION ||
                            block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                            block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
                    } else {
                        return "";
                    }
                }
                return null;
            }
        }
        });
        edt_card_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the preview from the whole current text and mccName on every change,
                // including changes made by setText during prefill.
                StringBuilder sb = new StringBuilder();
                sb.append(s.toString());
                TextAppendUtil.appendAndShow(sb, mccName, tv_businessName);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // Every presenter cast in this class relies on this being a RecordQueryPresenter.
        return new RecordQueryPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_updatemer_qb;
    }


    @Override
    public void initData() {
        RecordQueryPresenter recordQueryPresenter = (RecordQueryPresenter) presenter;
        // Requests the reject info used to prefill the form; the observer receives the presenter,
        // not this view.
        MerchantApi.queryRejectInfo().compose(RxSchedulersHelper.io_main()).subscribe(new RejectInfoObserver(recordQueryPresenter));
    }


    @Override
    public void showResult(int requestCode, String result) {
        // Each case parses result into the bean it expects and acts only when its code is 1,
        // otherwise it shows the server message.
        switch (requestCode) {
            case 1:
                // An uploaded photo goes to the slot chosen by pendingImageType. For example, 2
                // stores the ID and URL as the indoor photo and loads it into img_indoor_setting;
                // with 0 the reply is dropped.
                UploadimgDTO uploadimgDTO = JSON.parseObject(result, UploadimgDTO.class);
                if (uploadimgDTO.getCode() == 1) {
                    if (pendingImageType == 1) {
                        storeFrontId = uploadimgDTO.getData().getResourceId();
                        storeFrontUrl = uploadimgDTO.getData().getImgUrl();
                        Glide.with(this).load(storeFrontUrl).centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(img_door_head);
                    } else if (pendingImageType == 2) {
                        storeIndoorUrl = uploadimgDTO.getData().getImgUrl();
                        storeIndoorId = uploadimgDTO.getData().getResourceId();
                        Glide.with(this).load(storeIndoorUrl).centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(img_indoor_setting);
                    }
                } else {
                    ShortToast.showToast(activity, uploadimgDTO.getMessage());
                }
                break;
            case 2:
                ScopeQBBean scopeQBBean = JSON.parseObject(result, ScopeQBBean.class);
                if (scopeQBBean.getCode() == 1) {
                    List<ScopeQBBean.DataDTO> data = scopeQBBean.getData();
                    // The first scope list opens a new picker whose selection goes to
                    // BusinessScopeCallback; later lists only refresh the existing picker's data.
                    if (scopePicker != null) {
                        scopePicker.updateData(data);
                    } else {
                        scopePicker = new ScopeSearchDialog(this, "请选择经营范围", data);
                        scopePicker.setOnBtnOnClickListener(new BusinessScopeCallback(this));
                        scopePicker.dialog.show();
                    }
                } else {
                    ShortToast.showToast(activity, scopeQBBean.getMessage());
                }
                break;
            case 3:
                DataModel dataModel = JSON.parseObject(result, DataModel.class);
                if (dataModel.getCode() == 1) {
                    ShortToast.showToast(activity, "修改成功！");
                    // Success broadcasts editMerInfosuccess on the default EventBus before
                    // closing; failure keeps the screen open with the server message.
                    EventBus.getDefault().post(new EventMessage("editMerInfosuccess"));
                    finish();
                } else {
                    ShortToast.showToast(activity, dataModel.getMessage());
                }
                break;
            case 100:
                RejectDTO rejectDTO = JSON.parseObject(result, RejectDTO.class);
                if (rejectDTO.getCode() == 1) {
                    // Prefill overwrites all form state, including the photo IDs, so a reply
                    // arriving after an upload replaces the uploaded photo's ID and URL.
                    mcc = rejectDTO.getData().getMcc();
                    mccName = rejectDTO.getData().getMccName();
                    keyWords = rejectDTO.getData().getKeyWords();
                    storeFrontUrl = rejectDTO.getData().getStoreFrontUrl();
                    storeFrontId = rejectDTO.getData().getStoreFrontId();
                    storeIndoorUrl = rejectDTO.getData().getStoreIndoorUrl();
                    storeIndoorId = rejectDTO.getData().getStoreIndoorId();
                    businessScope.setText(mccName);
                    // setText runs the input filter, so a stored keyword containing any character
                    // outside the accepted blocks leaves the field empty; it also fires
                    // onTextChanged.
                    edt_card_phone.setText(TextUtils.isEmpty(keyWords) ? "" : keyWords);
                    StringBuilder sb = new StringBuilder();
                    sb.append(TextUtils.isEmpty(keyWords) ? "" : keyWords);
                    // The preview is rebuilt here from the stored keyword as received.
                    TextAppendUtil.appendAndShow(sb, mccName, tv_businessName);
                    // Images load only when a URL exists; an empty URL leaves the image view
                    // unchanged.
                    if (!TextUtils.isEmpty(storeFrontUrl)) {
                        Glide.with(this).load(storeFrontUrl).centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(img_door_head);
                    }
                    if (!TextUtils.isEmpty(storeIndoorUrl)) {
                        Glide.with(this).load(storeIndoorUrl).centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(img_indoor_setting);
                    }
                } else {
                    ShortToast.showToast(activity, rejectDTO.getMessage());
                }
                break;
        }
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Displays msg in the waiting dialog instead of a toast; hideLoading closes that dialog.
     */
    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }


    @OnClick({R.id.img_door_head, R.id.img_indoor_setting, R.id.businessScope, R.id.btn_next})
    public void onClick(View view) {
        // Drops taps that ClickDebounce reports as quick repeats, on top of the binder's
        // debouncing listeners.
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_door_head://门头照
                // The slot is recorded before asking for permission so the later upload knows
                // which image it fills.
                pendingImageType = 1;
                permissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.img_indoor_setting://店内照
                pendingImageType = 2;
                permissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.businessScope://经营范围
                RecordQueryPresenter scopePresenter = (RecordQueryPresenter) presenter;
                // Each tap fetches the scope list again; the observer receives the presenter.
                MerchantApi.queryBusinessScope(1, "").compose(RxSchedulersHelper.io_main()).subscribe(new BusinessScopeObserver(scopePresenter));
                break;
            case R.id.btn_next:
                // Checks run in a fixed order and stop at the first failure: scope, keyword
                // present, length 2 to 4 characters, storefront ID, indoor ID. For example "鲜花"
                // (2) passes, while "花" (1) and "鲜花水果店" (5) fail. Photo URLs are not checked.
                keyWords = edt_card_phone.getText().toString();
                if (TextUtils.isEmpty(mcc)) {
                    ShortToast.showToast(activity, "请选择经营范围");
                    return;
                }
                if (TextUtils.isEmpty(keyWords)) {
                    ShortToast.showToast(activity, "请填写商户名关键词");
                    return;
                }
                if (keyWords.length() < 2) {
                    ShortToast.showToast(activity, "请填写商户名关键词(2~4个汉字)");
                    return;
                }
                if (keyWords.length() > 4) {
                    ShortToast.showToast(activity, "请填写商户名关键词(2~4个汉字)");
                    return;
                }
                if (TextUtils.isEmpty(storeFrontId)) {
                    ShortToast.showToast(activity, "请上传门头照");
                    return;
                }
                if (TextUtils.isEmpty(storeIndoorId)) {
                    ShortToast.showToast(activity, "请上传经营场所照");
                    return;
                }
                // The update is sent as a JSON body with the cookie stored in PrefsHelper as its
                // cookie header; StoreUpdateObserver gets the presenter.
                RecordQueryPresenter editPresenter = (RecordQueryPresenter) presenter;
                JSONObject object = new JSONObject();
                object.put("mcc", mcc);
                object.put("mccName", mccName);
                object.put("keyWords", keyWords);
                // The submitted businessName is keyWords followed directly by mccName, so 鲜花 and
                // 零售 give 鲜花零售.
                object.put("businessName", keyWords + mccName);
                object.put("storeFrontId", storeFrontId);
                object.put("storeIndoorId", storeIndoorId);
                object.put("storeFrontUrl", storeFrontUrl);
                object.put("storeIndoorUrl", storeIndoorUrl);
                ((Observable) PostRequestAdapter.adaptRequest(1,
                        new PostRequest<ResponseData<Object>>("https://mapi.example/mapi/merchant/qb/merchant/store/upd")
                                .upJson(object.toJSONString())
                                .headers("cookie", PrefsHelper.getString("cookie"))
                                .converter(new ObjectResponseConverter())))
                        .compose(RxSchedulersHelper.io_main()).subscribe(new StoreUpdateObserver(editPresenter));

                break;
        }
    }

    @Override
    public void onError(final String error) {
        ShortToast.showToast(activity, error);
    }


    public final void permissionDialog(String alltext) {
        // Explains why the permissions are needed before requesting them; the dialog cannot be
        // cancelled, so only tv_ok closes it.
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View dialogView = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txRule = dialogView.findViewById(R.id.tx_rule);
        TextView txInfo = dialogView.findViewById(R.id.tv_ok);
        txRule.setText(alltext);
        txInfo.setOnClickListener(clicked -> {
            dialog.dismiss();
            // Dismisses first, then asks for camera and storage permissions together; the callback
            // gets this activity and the string "4".
            PermissionHelper.requestPermissions(this, new UpdateMerNameCameraPermissionCallback(this, "4"), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an Intent there is no file path, so nothing is uploaded.
        if (data == null) {
            return;
        }
        // Only resultCode 111 is handled. Type 13 and type 3 take the same route, uploading the
        // file as kind 4 for the storefront slot or 6 for the indoor slot; any other type, or a
        // pendingImageType of 0, does nothing.
        switch (resultCode) {
            case 111:
                String filePath = data.getStringExtra("filePath");
                int type = data.getIntExtra("type", 0);
                if (type == 13) {
                    if (pendingImageType == 1) {
                        ((RecordQueryPresenter) presenter).uploadingPhoto(filePath, 4);//门头照
                    } else if (pendingImageType == 2) {
                        ((RecordQueryPresenter) presenter).uploadingPhoto(filePath, 6);//店内照
                    }
                } else if (type == 3) {
                    if (pendingImageType == 1) {
                        ((RecordQueryPresenter) presenter).uploadingPhoto(filePath, 4);//门头照
                    } else if (pendingImageType == 2) {
                        ((RecordQueryPresenter) presenter).uploadingPhoto(filePath, 6);//店内照
                    }
                }
                break;
        }
    }
}
