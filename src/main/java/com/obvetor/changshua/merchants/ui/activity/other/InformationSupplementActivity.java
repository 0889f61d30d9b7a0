/*
 * Collects four images for a merchant (ID card front, ID card back, a living-identity image and a
 * settlement card), uploads each one, then submits the returned URLs together with the merchant
 * code. Tapping an image slot records which slot is active in imageType and shows a
 * permission-explanation dialog. Files returned through onActivityResult are passed as paths to
 * the FileUploadTask presenter for upload. The outcome comes back through showResult, whose tag
 * tells an image upload (1), a living-identity upload (2) and the final submission (4) apart. The
 * next button sends the request only once every URL field and dmCode are non-empty.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import api.JsonParamsBuilder;
import api.MerchantApi;
import api.ObjectResponseConverter;
import api.PostRequestAdapter;

import mvp.BasePresenter;
import app.dialog.DialogWindowHelper;
import app.lifecycle.ActivityRegistry;
import app.dialog.action.DialogActionListener;
import app.permission.PermissionCallback;
import app.presenter.FileUploadTask;
import app.presenter.SupplementInfoObserver;
import app.request.PostRequest;
import io.reactivex.Observable;
import app.util.ClickDebounce;
import app.util.DensityUtils;
import app.util.ImageCompressor;
import app.util.PermissionHelper;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import app.util.StorageUtils;
import util.ShortToast;
import view.ErrorResultView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 信息补充
 *
 */
public class InformationSupplementActivity extends BaseActivity implements ErrorResultView {


    /**
     * Each image view is both an upload slot that reacts to taps and the preview target once its
     * uploaded URL arrives.
     */
    @BindView(R.id.iv_front_id_card)
    public ImageView iv_front_id_card;
    @BindView(R.id.iv_reverse_id_card)
    public ImageView iv_reverse_id_card;
    @BindView(R.id.iv_living_id)
    public ImageView iv_living_id;
    @BindView(R.id.add_card_rl)
    public ImageView add_card_rl;

    @BindView(R.id.title)
    public TitlebarView titlebarView;



    // 前置身份证图片路径
    public String frontIdCardUrl;
    /**
     * Uploaded image URLs start null and are set only by a successful upload result in showResult;
     * the next button refuses to submit while any of them is empty.
     */
    public String reverseIdCardUrl;
    public String livingIdUrl;
    public String settlementCardUrl;
    /**
     * Merchant code read from the launching intent in initView; submission is blocked while it is
     * empty.
     */
    public String dmCode;

    /**
     * Rebuilt on every picture-selector result (request 188) to form the path of the compressed
     * copy: the storage root followed by the current millisecond count plus ".jpg".
     */
    public String fileName;
    public String saveDir = "";

    /**
     * Slot the user last tapped: 1 front, 2 back, 3 living identity, 4 settlement card, 0 before
     * any tap. showResult reads it only when the upload finishes, so tapping another slot while an
     * upload is in flight sends that result to the newer slot.
     */
    public int imageType = 0;
    public Dialog dialog;

    public InformationSupplementActivity() {
        new LocalMedia();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_informationsupplement;
    }

    /**
     * Handles every bound click, dropping a quick repeat tap reported by ClickDebounce before
     * anything else happens.
     */
    @OnClick({R.id.iv_front_id_card, R.id.iv_reverse_id_card, R.id.iv_living_id, R.id.add_card_rl, R.id.btn_next})
    public void OnClick(View view) {
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_front_id_card:
                this.imageType = 1;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.iv_reverse_id_card:
                this.imageType = 2;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.iv_living_id:
                this.imageType = 3;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.add_card_rl:
                this.imageType = 4;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.btn_next:
                {
                    // Checks run in screen order and stop at the first missing item, so each tap
                    // shows at most one toast.
                    if (TextUtils.isEmpty(this.frontIdCardUrl)) {
                        ShortToast.showToast(activity, "请上传身份证人像面");
                        return;
                    }
                    if (TextUtils.isEmpty(this.reverseIdCardUrl)) {
                        ShortToast.showToast(activity, "请上传身份证国徽面");
                        return;
                    }
                    if (TextUtils.isEmpty(this.livingIdUrl)) {
                        ShortToast.showToast(activity, "请活体识别认证");
                        return;
                    }
                    if (TextUtils.isEmpty(this.settlementCardUrl)) {
                        ShortToast.showToast(activity, "请上传结算卡数字面");
                        return;
                    }
                    if (TextUtils.isEmpty(dmCode)) {
                        ShortToast.showToast(activity, "商户号为空");
                        return;
                    }
                    // createPresenter returns a FileUploadTask, so this cast holds; the
                    // SupplementInfoObserver built around it receives the submission reply on the
                    // main thread.
                    FileUploadTask uploadTask = (FileUploadTask) presenter;
                    // The JSON body carries dmCode and the four URLs under the server's field
                    // names, and the stored cookie is attached as a header.
                    JSONObject object = JsonParamsBuilder.buildParams("dmCode", dmCode, "idCardFrontUrl", frontIdCardUrl);
                    object.put("idCardBackUrl", reverseIdCardUrl);
                    object.put("livingCardInfoUrl", livingIdUrl);
                    object.put("cardInfoUrl", settlementCardUrl);
                    ((Observable) PostRequestAdapter.adaptRequest(1, new PostRequest<ResponseData<Object>>(MerchantApi.SUPPLEMENT_INFO)
                            .upJson(object.toJSONString())
                            .headers("cookie", PrefsHelper.getString("cookie"))
                            .converter(new ObjectResponseConverter())))
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new SupplementInfoObserver(uploadTask));
                }
                break;
        }
    }


    /**
     * Registers this screen with ActivityRegistry so a successful submission's finishAll call
     * includes it; the title bar back arrow leads to the same exit dialog as the hardware back
     * key.
     */
    @Override
    public void initView() {
        //设置状态栏
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        ActivityRegistry.push(this);
        dmCode=getIntent().getStringExtra("dmCode");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("信息补充");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void rightClick() {

            }

            @Override
            public void leftClick() {
                showExitDialog();
            }
        });
    }

    /**
     * The presenter is a FileUploadTask, and the click handler and onActivityResult cast back to
     * it when submitting or uploading.
     */
    @Override
    public BasePresenter createPresenter() {
        return new FileUploadTask();
    }

    /** 隐藏加载等待框* */
    @Override
    public void hideLoading() {

        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {

        // Shows the message inside the waiting dialog rather than as a toast; hideLoading
        // dismisses that dialog.
        showWaitingDialog(msg);
    }

    /**
     * msg is the raw JSON reply. A code of 1 means success; any other code shows the server's
     * message as a toast and leaves the fields unchanged.
     */
    @Override
    public void showResult(int tag, String msg) {
        // Tag 1 is an ordinary image upload routed by imageType; for example, imageType 2 fills
        // reverseIdCardUrl and previews it in iv_reverse_id_card.
        if (tag == 1) {
            UploadimgDTO uploadimgDTO = JSON.parseObject(msg, UploadimgDTO.class);
            if (uploadimgDTO.getCode() == 1) {
                if (imageType == 1) {
                    this.frontIdCardUrl = uploadimgDTO.getData().getImgUrl();
                    // Glide shows the returned URL as a centre-cropped preview and caches it on
                    // disk.
                    Glide.with(this).load(this.frontIdCardUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(this.iv_front_id_card);
                } else if (imageType == 2) {
                    this.reverseIdCardUrl = uploadimgDTO.getData().getImgUrl();
                    Glide.with(this).load(this.reverseIdCardUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(this.iv_reverse_id_card);
                } else if (imageType == 4) {
                    this.settlementCardUrl = uploadimgDTO.getData().getImgUrl();
                    Glide.with(this).load(this.settlementCardUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(this.add_card_rl);
                }
            } else {
                ShortToast.showToast(activity, uploadimgDTO.getMessage());
            }
        } else if (tag == 2) {
            // Tag 2 is the living-identity result, which fills livingIdUrl whatever imageType
            // holds.
            UploadimgDTO uploadimgDTO = JSON.parseObject(msg, UploadimgDTO.class);
            if (uploadimgDTO.getCode() == 1) {
                this.livingIdUrl = uploadimgDTO.getData().getImgUrl();
                Glide.with(this).load(this.livingIdUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(this.iv_living_id);
            } else {
                ShortToast.showToast(activity, uploadimgDTO.getMessage());
            }
        }else if (tag == 4) {
            // Tag 4 is the final submission. On success it posts the cardauthsuccess event and
            // calls finishAll on ActivityRegistry, where this screen was pushed in initView.
            BaseModel baseModel = JSON.parseObject(msg, BaseModel.class);
            if (baseModel.getCode() == 1) {
                ShortToast.showToast(activity, "提交成功！");
                EventBus.getDefault().post(new EventMessage("cardauthsuccess"));
                ActivityRegistry.finishAll();
            } else
                ShortToast.showToast(activity, baseModel.getMessage());
        }
    }


    /**
     * There are two result routes. Result code 111 carries filePath and type extras and uploads
     * the file for any of the six listed types, ignoring any other type. RESULT_OK is split by
     * request code into the camera screen (101) and the picture selector (188).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 111) {
            final String filepath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            if (type == 11) {
                ((FileUploadTask) presenter).uploadFile(filepath);
            } else if (type == 12) {
                ((FileUploadTask) presenter).uploadFile(filepath);
            } else if (type == 13) {
                ((FileUploadTask) presenter).uploadFile(filepath);
            } else if (type == 1) {
                ((FileUploadTask) presenter).uploadFile(filepath);
            } else if (type == 2) {
                ((FileUploadTask) presenter).uploadFile(filepath);
            } else if (type == 3) {
                ((FileUploadTask) presenter).uploadFile(filepath);
            }
        } else if (resultCode == RESULT_CANCELED) {
            // A cancelled result only shows a toast, and no upload starts.
            ShortToast.showToast(this, "取消");
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // A null intent ends handling without uploading.
                    if (data == null) {
                        return;
                    }
                    String filepath = data.getStringExtra("filePath");
                    ((FileUploadTask) presenter).uploadFile(filepath);
                    break;
                // Takes the first selected item's compressed path and scales it into an
                // 80dp-square bound as a new file under the storage root. That copy is uploaded
                // only if the file was actually written.
                case 188: {
                    if (PictureSelector.obtainMultipleResult(data).get(0) == null) {
                        return;
                    }
                    String TACKPATH = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                    try {
                        saveDir = StorageUtils.getStorageRoot(this);
                        File file = new File(saveDir);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        fileName = System.currentTimeMillis() + ".jpg"; // 文件名称
                        //获取到指定的宽高进行压缩
                        int dp = DensityUtils.dp2px(this, 80);
                        ImageCompressor.compressToBounds(TACKPATH, saveDir + fileName, (float) dp, (float) dp, false);
                        File f = new File(saveDir + fileName);
                        if (f.exists()) {
                            ((FileUploadTask) presenter).uploadFile(saveDir + fileName);
                        }
                    } catch (Exception e) {
                        // Any failure while preparing or compressing the copy ends in a failure
                        // toast and no upload.
                        e.printStackTrace();
                        ShortToast.showToast(this, "上传失败！");
                    }
                }

                break;
            }
        }

    }

    /**
     * 错误返回
     */
    @Override
    public void onError(String message) {
        ShortToast.showToast(activity, message);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed on key-down and replaced by the exit dialog, so back never
        // closes the screen directly; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                showExitDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Requests camera and storage permissions together. When all are granted it opens
     * CameraActivity with request code 101 and the given type, and onActivityResult's RESULT_OK
     * path uploads the returned filePath. A denial shows a notice pointing to the settings; a
     * permanent denial does nothing.
     */
    public final void requestCameraPermission(String type) {
        PermissionHelper.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onAllGranted() {
                Intent openCameraIntent = new Intent(InformationSupplementActivity.this, CameraActivity.class);
                openCameraIntent.putExtra("code", 101);
                openCameraIntent.putExtra("type", type);
                startActivityForResult(openCameraIntent, 101);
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
     * 退出对话框
     */
    public final void showExitDialog() {
        // Not cancelable, so only its two buttons close it, and OK finishes this screen without
        // submitting.
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_basic, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button buttonCancel = view.findViewById(R.id.btn_cancel);
        Button buttonOk = view.findViewById(R.id.btn_ok);
        buttonOk.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                // finish closes only this screen, leaving other registered screens open, unlike a
                // successful submission.
                finish();
            }
        });
        buttonCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 权限申请，需要权限的原因
     */
    public final void showPermissionDialog(String message) {
        // Shows the reason text in a non-cancelable dialog whose only handled control, tv_ok, is
        // given to a DialogActionListener along with this activity and the dialog.
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView line_title = view.findViewById(R.id.tx_rule);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        line_title.setText(message);

        tv_ok.setOnClickListener(new DialogActionListener(this, dialog));
    }
}
