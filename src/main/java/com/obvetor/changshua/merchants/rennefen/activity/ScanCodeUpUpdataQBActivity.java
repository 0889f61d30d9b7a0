/*
 * Lets a merchant edit a store's three photos (door, interior, cashier), merchant name and
 * detailed address, prefilled from the serializable "data" intent extra. Tapping a photo records
 * its slot in pendingPhotoType, requests camera and storage permissions and opens CameraActivity.
 * onActivityResult uploads the returned file, and showResult treats code 1 as an upload reply that
 * stores the new resource id in the pending slot. Submit checks that all three ids and both texts
 * are non-empty and posts them with the record's dmCode as JSON. showResult treats code 100 as the
 * submit reply, which posts an "AggregateCodeUpdate" event and closes the page.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import api.MerchantApi;
import api.PostRequestAdapter;
import api.ObjectResponseConverter;

import app.picker.ConfirmDialog;
import mvp.BasePresenter;
import app.permission.PermissionCallback;
import app.presenter3.ScanCodeImageUploadObserver;
import app.presenter3.MerchantInfoChangeObserver;
import app.presenter3.ProfilePresenter;
import app.dialog.AddressTextWatcher;
import app.dialog.NameTextWatcher;
import app.dialog.ScanCodeDialogClick;
import app.dialog.UploadDtoImageHelper;
import app.util.ClickDebounce;
import app.util.PermissionHelper;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;
import view.ErrorResultView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.PolymerizationModel;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import app.request.PostRequest;
public class ScanCodeUpUpdataQBActivity extends BaseActivity implements ErrorResultView {
    public static final int defaultFlag = 0;
    @BindView(R.id.hint)
    public ImageView hint;//提示点击事件
    @BindView(R.id.cashierDesk)
    public ImageView cashierDesk;//收银台照
    @BindView(R.id.doorPicture)
    public ImageView doorPicture;//门店门头照
    @BindView(R.id.interiorPhoto)
    public ImageView interiorPhoto;//门店内景照
    @BindView(R.id.ed_name)
    public EditText ed_name;//门店商户名称
    @BindView(R.id.edt_detailed_address)
    public EditText edt_detailed_address;//详细地址
    @BindView(R.id.btn_nextLin)
    public LinearLayout btn_nextLin;//提交按钮
    @BindView(R.id.lin)
    public LinearLayout lin;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    /**
     * Photo fields hold server resource ids, not URLs; they come from storeData on load or from an
     * upload reply, and submit refuses to send while any of the three is empty.
     */
    public String storePhotoId;//门店门头照id
    public String interiorPhotoId;//门店内景照id
    public String cashierPhotoId;//收银台照id
    public String merchantName;//商户名称
    public String addressDetail;//地址
    // 当前选择的图片类型：1门头照，2内景照，3收银台照
    public int pendingPhotoType = 0;
    /**
     * Read from the "data" extra and dereferenced in initView without a null check, so the extra
     * must be present; its dmCode identifies the record on submit.
     */
    public PolymerizationModel.DataDTO storeData;
    /**
     * Kept so a repeat tap on the hint icon dismisses the previous dialog before a new one is
     * built.
     */
    public ConfirmDialog hintDialog;//商户简称提示弹窗
    @Override
    public void initView() {
        // 获取传递过来的数据
        storeData = (PolymerizationModel.DataDTO) getIntent().getSerializableExtra("data");
        // 设置状态栏
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // 设置标题
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("修改资料");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }
            @Override
            public void rightClick() {
            }
        });

        //详细地址监听
        edt_detailed_address.addTextChangedListener(new AddressTextWatcher(this));
        ed_name.addTextChangedListener(new NameTextWatcher(this));
        // 填充数据
        if (!TextUtils.isEmpty(storeData.getStorePhotoUrl())) {
            storePhotoId = storeData.getStorePhoto();
            Glide.with(activity)
                    .load(storeData.getStorePhotoUrl())
                    .centerCrop() // 裁剪以填充 ImageView，多余部分裁切
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(doorPicture);
        }
        if (!TextUtils.isEmpty(storeData.getInteriorPhotoUrl())) {
            interiorPhotoId = storeData.getInteriorPhoto();
            Glide.with(activity)
                    .load(storeData.getInteriorPhotoUrl())
                    .centerCrop() // 裁剪以填充 ImageView，多余部分裁切
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(interiorPhoto);
        }
        if (!TextUtils.isEmpty(storeData.getCashierPhotoUrl())) {
            cashierPhotoId = storeData.getCashierPhoto();
            Glide.with(activity)
                    .load(storeData.getCashierPhotoUrl())
                    .centerCrop() // 裁剪以填充 ImageView，多余部分裁切
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(cashierDesk);
        }
        // The watchers were attached above, so these setText calls already pass the prefilled text
        // through them.
        merchantName = storeData.getMerchantName();
        addressDetail = storeData.getAddressDetail();
        ed_name.setText(merchantName);
        edt_detailed_address.setText(addressDetail);
    }

    /**
     * 隐藏
     */
    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * 显示等待框
     */
    @Override
    public void showToast(String msg) {
        // Despite the interface name, the message is shown as the text of the waiting dialog
        // rather than as a toast.
        showWaitingDialog(msg);
    }


    @Override
    public void showResult(int code, String info) {
        switch (code) {
            case 1://上传图片
                // Reply code 1 from the server means success; any other code shows the server's
                // message and leaves the slot unchanged.
                UploadimgDTO uploadimgDTO = com.alibaba.fastjson.JSON.parseObject(info, UploadimgDTO.class);
                if (uploadimgDTO.getCode() == 1) {
                    // Routes the id by the slot recorded at tap time: tapping doorPicture sets 1,
                    // so the returned id goes to storePhotoId and the image to doorPicture.
                    if (pendingPhotoType == 1) {
                        storePhotoId = uploadimgDTO.getData().getResourceId();
                        //上传图片成功，加载显示到页面上，门店门头照
                        UploadDtoImageHelper.loadUploadDtoImage(uploadimgDTO, Glide.with(this))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(doorPicture);
                    } else if (pendingPhotoType == 2) {
                        interiorPhotoId = uploadimgDTO.getData().getResourceId();
                        //上传图片成功，加载显示到页面上，门店内景照
                        UploadDtoImageHelper.loadUploadDtoImage(uploadimgDTO, Glide.with(this))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(interiorPhoto);
                    } else if (pendingPhotoType == 3) {
                        cashierPhotoId = uploadimgDTO.getData().getResourceId();
                        //上传图片成功，加载显示到页面上，收银台照
                        UploadDtoImageHelper.loadUploadDtoImage(uploadimgDTO, Glide.with(this))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(cashierDesk);
                    }
                } else {
                    ShortToast.showToast(activity, uploadimgDTO.getMessage());
                }
                break;
            case 100://提交确认
                // Code 100 carries the reply to the info-change request built in the submit branch
                // of onViewClicked.
                DataModel dataModel = JSON.parseObject(info, DataModel.class);
                if (dataModel.getCode() == 1) {
                    // 提交成功，通知上一页面刷新并关闭当前页面
                    ShortToast.showToast(activity, "提交成功");
                    // Posted on the default EventBus so a subscriber for this message can refresh
                    // before this page finishes.
                    EventMessage eventMessage = new EventMessage("AggregateCodeUpdate");
                    EventBus.getDefault().post(eventMessage);
                    finish();
                } else {
                    ShortToast.showToast(activity, dataModel.getMessage());
                }
                break;
        }
    }

    /**
     * 错误
     */
    @Override
    public void onError(String error) {
        ShortToast.showToast(activity, error);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No data means the picker returned nothing, so nothing is uploaded and the pending slot
        // stays as set.
        if (data == null) {
            return;
        }
        // Only result code 111 is treated as a picked image; other result codes are ignored.
        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            String type = data.getStringExtra("type");
            // The "type" extra must be present, since equals is called on it. Example: a result
            // carrying "44" uploads with msType 4, "55" with 7, "66" with 6, and any other value
            // falls back to 5.
            int msType = 5;
            if (type.equals("44")) {
                msType = 4;
            } else if (type.equals("55")) {
                msType = 7;
            } else if (type.equals("66")) {
                msType = 6;
            }
            // The cast holds because createPresenter returns a ProfilePresenter.
            ProfilePresenter profilePresenter = (ProfilePresenter) presenter;
            MerchantApi.uploadImage(filePath, msType).compose(RxSchedulersHelper.io_main())
                    .subscribe(new ScanCodeImageUploadObserver(profilePresenter));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scancodeup_updata_qb;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ProfilePresenter();
    }

    @OnClick({R.id.hint, R.id.cashierDesk, R.id.doorPicture, R.id.interiorPhoto, R.id.btn_next})
    public void onViewClicked(View view) {
        // A tap that ClickDebounce reports as a double click is dropped, on top of the debouncing
        // listener set by the binding class.
        if (ClickDebounce.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.hint://提示点击
                if (hintDialog != null) {
                    hintDialog.dialog.dismiss();
                }
                hintDialog = new ConfirmDialog(activity, "商户简称支持中文数字英文，长度大于7小于20以内，需包含地级市＋关键字＋主营信息。例：深圳张三餐饮店；", false, true, "", "已知晓");
                hintDialog.setOnBtnOnClickListener(new ScanCodeDialogClick(this));
                hintDialog.dialog.show();
                break;
            case R.id.cashierDesk: // 收银台照
                // The slot is recorded before the picker opens because the image comes back later
                // through onActivityResult, which needs it to route the id.
                pendingPhotoType = 3;
                pickImage("55");
                break;
            case R.id.doorPicture: // 门店门头照
                pendingPhotoType = 1;
                pickImage("44");
                break;
            case R.id.interiorPhoto: // 门店内景照
                pendingPhotoType = 2;
                pickImage("66");
                break;
            case R.id.btn_next: // 提交
                // Both texts are read from the fields at submit time, so the last edits are what
                // gets sent.
                merchantName = ed_name.getText().toString();
                addressDetail = edt_detailed_address.getText().toString();
                // Checks run in a fixed order (door, interior, cashier, name, address); only the
                // first missing item is reported, then the method returns.
                if (TextUtils.isEmpty(storePhotoId)) {
                    ShortToast.showToast(activity, "请上传门店门头照");
                    return;
                }
                if (TextUtils.isEmpty(interiorPhotoId)) {
                    ShortToast.showToast(activity, "请上传门店内景照");
                    return;
                }
                if (TextUtils.isEmpty(cashierPhotoId)) {
                    ShortToast.showToast(activity, "请上传收银台照");
                    return;
                }
                if (TextUtils.isEmpty(merchantName)) {
                    ShortToast.showToast(activity, "请输入您的商户名称");
                    return;
                }
                if (TextUtils.isEmpty(addressDetail)) {
                    ShortToast.showToast(activity, "请填写详细地址");
                    return;
                }
                //提交：
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("addressDetail", addressDetail);
                jsonObject.put("cashierPhoto", cashierPhotoId);
                jsonObject.put("interiorPhoto", interiorPhotoId);
                jsonObject.put("merchantName", merchantName);
                jsonObject.put("storePhoto", storePhotoId);
                jsonObject.put("dmCode", storeData.getDmCode());
                // The request carries the "cookie" value from PrefsHelper as a header, and its
                // reply goes to MerchantInfoChangeObserver with the presenter.
                ProfilePresenter profilePresenter = (ProfilePresenter) presenter;
                String json = jsonObject.toJSONString();
                ((Observable) PostRequestAdapter.adaptRequest(1,
                        (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>("https://mapi.example/mapi/merchant/mer/gt/merchant/info/change")
                        .upJson(json)).headers("cookie", PrefsHelper.getString("cookie"))).converter(new ObjectResponseConverter())))
                        .compose(RxSchedulersHelper.io_main()).subscribe(new MerchantInfoChangeObserver(profilePresenter));
                break;
        }
    }


    /**
     * Requests camera and both storage permissions. Once all are granted, it opens CameraActivity
     * with request code 101 and the given type, so the result returns to onActivityResult. A plain
     * denial shows a notice pointing to settings, and a permanent denial does nothing.
     */
    public final void pickImage(String type) {
        PermissionHelper.requestPermissions(
                (FragmentActivity) activity,
                new PermissionCallback() {
                    @Override
                    public void onDeniedForever() {
                    }

                    @Override
                    public void onAllGranted() {
                        // 权限同意，跳转拍照/相册
                        Intent intent = new Intent(activity, CameraActivity.class);
                        // The "code" extra repeats the request code passed to
                        // startActivityForResult below.
                        intent.putExtra("code", 101);
                        intent.putExtra("type", type); // "55"=收银台, "44"=门头, "66"=内景
                        startActivityForResult(intent, 101);
                    }

                    @Override
                    public void onDenied() {
                        // 权限拒绝，引导去设置
                        showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
                    }
                },
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

}
