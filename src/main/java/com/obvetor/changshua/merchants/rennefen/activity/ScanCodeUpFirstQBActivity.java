/*
 * Runs the first step of a merchant onboarding form: it prefills fields and images from the
 * serialized "dataEcho" extra, collects photos, business scope, area and address, validates them
 * and forwards everything to ScanCodeUpSecendQBActivity. Each photo takes a round trip: a tap
 * records photoType and opens CameraActivity after a permission check, then onActivityResult
 * uploads the returned file, and showResult case 1 stores the resource id and URL for the slot
 * photoType names. Scope and area lists arrive in showResult cases 2 and 3 and feed picker
 * dialogs. merchantType picks the visible layout and the validation branch, and the later step's
 * result refreshes the bank and ID fields.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import api.MerchantApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.AreaQBBean;
import com.obvetor.changshua.merchants.model.GScanCodeUpModel;
import com.obvetor.changshua.merchants.model.ScopeQBBean;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.picker.AreaQBPickerDialog;
import app.picker.ConfirmDialog;
import app.picker.QbScopeSearchDialog;

import app.dialog.ScanCodeUpFirstCallback;
import app.dialog.ScanCodeUpRegionCallback;
import app.dialog.DetailedAddressWatcher;
import app.dialog.NameInputWatcher;
import app.dialog.DialogDismissCallback;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.TextAppendUtil;

import app.util.StatusBarHelper;
import util.ShortToast;
import app.util.IntentBuilder;
import app.util.PermissionHelper;

import app.presenter3.ScanCodeImageUploadObserver;
import app.presenter3.MccCodesObserver;
import app.presenter3.SysAreaObserver;
import app.presenter3.ProfilePresenter;

import app.lifecycle.ActivityStack;

import mvp.BasePresenter;
import app.permission.PermissionCallback;

import view.ErrorResultView;

import java.util.List;

public class ScanCodeUpFirstQBActivity extends BaseActivity implements ErrorResultView {
    public static final int DEFAULT_INDEX = 0;

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.ed_name)
    public EditText ed_name;
    @BindView(R.id.ly_xiaowei)
    public LinearLayout ly_xiaowei;
    @BindView(R.id.ly_license)
    public LinearLayout ly_license;
    @BindView(R.id.ly_biaozhun)
    public LinearLayout ly_biaozhun;
    @BindView(R.id.doorPicture)
    public ImageView doorPicture;
    @BindView(R.id.img_interiorPhoto)
    public ImageView img_interiorPhoto;
    @BindView(R.id.img_licensePic)
    public ImageView img_licensePic;
    @BindView(R.id.edt_detailed_address)
    public EditText edt_detailed_address;
    @BindView(R.id.cashierDesk)
    public ImageView cashierDesk;
    @BindView(R.id.tv_busiLicenseName)
    public TextView tv_busiLicenseName;
    @BindView(R.id.tv_busiLicenseCode)
    public TextView tv_busiLicenseCode;
    @BindView(R.id.tv_busiLicenseTime)
    public TextView tv_busiLicenseTime;
    @BindView(R.id.businessCategory)
    public TextView businessCategory;
    @BindView(R.id.tv_city)
    public TextView tv_city;
    @BindView(R.id.btn_next)
    public Button btn_next;
    /**
     * Holds the exit confirmation; every showExitDialog call replaces it with a newly built
     * dialog.
     */
    public Dialog dialog;
    /**
     * Built on the first successful scope reply and kept; later replies refill its list in place
     * instead of creating another dialog.
     */
    public QbScopeSearchDialog scopeDialog;//经营范围
    /**
     * Rebuilt on every successful, non-empty area reply after the previous instance is dismissed.
     */
    public AreaQBPickerDialog areaDialog;//经营地址
    public ConfirmDialog hintDialog;//填写提示
    /**
     * Copied from merchantData in initView. The value 1 selects the small-merchant layout and
     * checks; any other value selects the standard layout, and queryMccCodes is sent 1 or 2
     * accordingly.
     */
    public int merchantType;
    /**
     * Names the photo slot the next upload reply belongs to: 1 door, 2 interior, 3 cashier, 4
     * licence, as set in onViewClicked. It is read when the reply arrives, not when the upload
     * starts, so it must still hold the slot of the pending upload.
     */
    public int photoType = 0;
    /**
     * Each photo is kept as a pair of resource id and display URL from the upload reply; btn_next
     * checks only the URL of each pair, but both are forwarded.
     */
    public String storePhoto,storePhotoUrl;
    public String interiorPhoto,interiorPhotoUrl;
    public String cashierPhoto,cashierPhotoUrl;
    public String licensePic,licensePicUrl;
    public String merchantName;
    public String provinceName,provinceCode;
    public String cityName,cityCode;
    public String districtName,districtCode;
    public String addressDetail;
    public String mcc,mccName;

    public String idCardFrontPhoto,idCardFrontPhotoUrl;//身份证正面
    public String idCardBackPhoto,idCardBackPhotoUrl;//身份证反面
    public String bankCardPhoto,bankCardPhotoUrl;//银行卡照
    public String bankPhone,bankName;//手机号，银行名称
    public String bankProvinceName, bankCityName, subbranch, subbranchCode;//省，市，支行，联行号

    /**
     * Source of every prefilled value; it is also passed on unchanged to the next step under the
     * same key.
     */
    public GScanCodeUpModel.DataDTO merchantData;

    @Override
    public int getLayoutId() {

        return R.layout.activity_scancodeup_qb_firststep;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ProfilePresenter();
    }

    @Override
    public void initView() {
        // The "dataEcho" extra must be present, since merchantData is dereferenced below without a
        // null check.
        merchantData = (GScanCodeUpModel.DataDTO) getIntent().getSerializableExtra("dataEcho");
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // Pushing this screen lets ActivityStack.finishAll, called by the exit dialog's confirm
        // button, close it as well.
        ActivityStack.push(this);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // The title bar's left button goes through the same confirmation as the hardware
                // back key in onKeyDown.
                showExitDialog();
            }

            @Override
            public void rightClick() {

            }
        });
        merchantType = merchantData.getMerchantType(); // 商户类型：1 小微，否则标准
        // Type 1 hides the licence and standard sections and shows the small-merchant section;
        // every other type does the reverse.
        ly_license.setVisibility(merchantType==1?View.GONE:View.VISIBLE);
        ly_xiaowei.setVisibility(merchantType==1?View.VISIBLE:View.GONE);
        ly_biaozhun.setVisibility(merchantType==1?View.GONE:View.VISIBLE);

        //被回显的数据
        storePhoto = merchantData.getStorePhoto();
        storePhotoUrl = merchantData.getStorePhotoUrl();
        interiorPhoto = merchantData.getInteriorPhoto();
        interiorPhotoUrl = merchantData.getInteriorPhotoUrl();
        cashierPhoto = merchantData.getCashierPhoto();
        cashierPhotoUrl = merchantData.getCashierPhotoUrl();
        licensePic = merchantData.getLicensePic();
        licensePicUrl = merchantData.getLicensePicUrl();
        merchantName = merchantData.getMerchantName();
        provinceName = merchantData.getProvinceName();
        provinceCode = merchantData.getProvinceCode();
        cityName = merchantData.getCityName();
        cityCode = merchantData.getCityCode();
        districtName = merchantData.getDistrictName();
        districtCode = merchantData.getDistrictCode();
        addressDetail = merchantData.getAddressDetail();
        mcc = merchantData.getMcc();
        mccName = merchantData.getMccName();

        //小微回显参数
        idCardFrontPhoto =  merchantData.getIdCardFrontPhoto();
        idCardFrontPhotoUrl =  merchantData.getIdCardFrontPhotoUrl();
        idCardBackPhoto =   merchantData.getIdCardBackPhoto();
        idCardBackPhotoUrl =  merchantData.getIdCardBackPhotoUrl();
        bankCardPhoto =  merchantData.getBankCardPhoto();
        bankCardPhotoUrl =  merchantData.getBankCardPhotoUrl();
        bankPhone =  merchantData.getBankPhone();
        // Images load only for non-empty URLs, so a missing echo leaves the image view as the
        // layout defines it.
        if (!TextUtils.isEmpty(storePhotoUrl)){
            Glide.with(activity).load(storePhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(doorPicture);
        }
        if (!TextUtils.isEmpty(interiorPhotoUrl)){
            Glide.with(activity).load(interiorPhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_interiorPhoto);
        }
        if (!TextUtils.isEmpty(cashierPhotoUrl)){
            Glide.with(activity).load(cashierPhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(cashierDesk);
        }
        businessCategory.setText(mccName);

        TextAppendUtil.appendAndShow(new StringBuilder().append(provinceName).append(cityName), districtName,tv_city);

        edt_detailed_address.setText(addressDetail);
        // The name input is prefilled only for type 1; other types show the licence image, name,
        // code and validity instead.
        if (merchantType == 1){
            ed_name.setText(merchantName);
        }else {
            if (!TextUtils.isEmpty(licensePicUrl)){
                Glide.with(activity).load(licensePicUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_licensePic);
            }
            tv_busiLicenseName.setText(merchantData.getBusiLicenseName());
            tv_busiLicenseCode.setText(merchantData.getBusiLicenseCode());
            // Both licence dates must be non-null here, because replaceAll is called on them; each
            // '-' inside a date becomes '.', and the two dates are then joined with a single '-'.
            tv_busiLicenseTime.setText(merchantData.getBusiLicenseStartDate().replaceAll("-","."
            ) +"-"+ merchantData.getBusiLicenseEndDate().replaceAll("-","."
            ));

        }
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        // The presenter's loading hooks map onto the waiting dialog: this opens it with the
        // message and hideLoading dismisses it.
        showWaitingDialog(msg);
    }


    @Override
    public void onError(String msg) {
        ShortToast.showToast(activity,msg);
    }

    @Override
    public void showResult(int flag, String data) {
        // Dispatches on the flag: 1 is an upload reply, 2 a scope list, 3 an area list; any other
        // flag is ignored.
        switch (flag) {
            case 1:
                //点击相机拍照返回的图片信息
                UploadimgDTO upLoadFileDTO = JSON.parseObject(data, UploadimgDTO.class);
                // A code of 1 marks success; any other code only shows the server message and
                // leaves the stored photo unchanged.
                if (upLoadFileDTO.getCode() == 1) {
                    // Example: after a tap on doorPicture, photoType is 1, so the reply's resource
                    // id and URL go to storePhoto and storePhotoUrl and are drawn into
                    // doorPicture. If photoType is 0, nothing is stored.
                    if (photoType==1){  //门头照上传回调
                        storePhoto = upLoadFileDTO.getData().getResourceId();
                        storePhotoUrl = upLoadFileDTO.getData().getImgUrl();
                        Glide.with(this).load(storePhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(doorPicture);
                    }else if (photoType==2){ //内景照上传回调
                        interiorPhoto = upLoadFileDTO.getData().getResourceId();
                        interiorPhotoUrl = upLoadFileDTO.getData().getImgUrl();
                        Glide.with(this).load(interiorPhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_interiorPhoto);
                    }else if (photoType==3){ //前台收银台照片上传回调
                        cashierPhoto = upLoadFileDTO.getData().getResourceId();
                        cashierPhotoUrl = upLoadFileDTO.getData().getImgUrl();
                        Glide.with(this).load(cashierPhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(cashierDesk);
                    }else if (photoType==4){ //营业执照上传回调
                        licensePic = upLoadFileDTO.getData().getResourceId();
                        licensePicUrl = upLoadFileDTO.getData().getImgUrl();
                        Glide.with(this).load(licensePicUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_licensePic);
                    }

                } else {
                    ShortToast.showToast(activity, upLoadFileDTO.getMessage());
                }
                break;
            case 2://查询经营范围
                ScopeQBBean mopeTypeBean = JSON.parseObject(data, ScopeQBBean.class);
                if (mopeTypeBean.getCode() == 1) {
                    List<ScopeQBBean.DataDTO> dataList = mopeTypeBean.getData();
                    // When the dialog exists, its list is replaced in place and the empty view
                    // toggled, but show is not called again here.
                    if (scopeDialog != null) {
                        scopeDialog.dataList.clear();
                        scopeDialog.dataList.addAll(dataList);
                        if (scopeDialog.dataList.size() == 0) {   // 如果没有数据，则显示空页面
                            scopeDialog.emptyLayout.setVisibility(View.VISIBLE);
                            scopeDialog.recyclerView.setVisibility(View.GONE);
                        } else {
                            scopeDialog.emptyLayout.setVisibility(View.GONE);
                            scopeDialog.recyclerView.setVisibility(View.VISIBLE);
                        }
                        // The adapter is notified only when the recycler has one; refilling
                        // dataList in place keeps the same list object.
                        if (scopeDialog.recyclerView != null && scopeDialog.recyclerView.getAdapter() != null) {
                            scopeDialog.recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    } else {
                        // The first reply builds the dialog with this list and the selection
                        // callback, then shows it.
                        scopeDialog = new QbScopeSearchDialog(this, "请选择经营范围", dataList);
                        scopeDialog.setOnBtnOnClickListener(new ScanCodeUpFirstCallback(this));
                        scopeDialog.dialog.show();
                    }
                } else {
                    ShortToast.showToast(activity, mopeTypeBean.getMessage());
                }
                break;
            case 3:
                AreaQBBean bankDTO = JSON.parseObject(data, AreaQBBean.class);
                if (bankDTO.getCode() == 1) {
                    // An empty but successful reply only shows a toast and leaves any existing
                    // area dialog as it is.
                    if (bankDTO.getData().size() == 0) {
                        ShortToast.showToast(activity, "获取地区失败");
                    } else {
                        List<AreaQBBean.DataDTO> list = bankDTO.getData();
                        // The old picker is dismissed and dropped before a new one is built, so at
                        // most one area dialog is held.
                        if (areaDialog != null) {
                            areaDialog.dialog.dismiss();
                            areaDialog = null;
                        }
                        areaDialog = new AreaQBPickerDialog(this, "所在地区", list);
                        areaDialog.setOnBtnOnClickListener(new ScanCodeUpRegionCallback(this));
                        areaDialog.dialog.show();
                    }
                } else {
                    ShortToast.showToast(activity, bankDTO.getMessage());
                }
                break;
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent is ignored whatever its code, so nothing below runs for it.
        if (data==null){
            return;
        }
        // 111 is handled as a captured photo: the intent must carry filePath and a non-null type,
        // because equals is called on type.
        if (resultCode == 111){
            String path = data.getStringExtra("filePath");
            String typer = data.getStringExtra("type");
            ProfilePresenter profilePresenter = (ProfilePresenter) presenter;
            // The type tag is mapped to the upload argument: "44" gives 4, "55" gives 7, "66"
            // gives 6, and anything else, including the "77" sent for the licence photo, gives 5.
            int pointC=0;
            if (typer.equals("44")){
                pointC = 4;
            }else if (typer.equals("55")){ //前台收银台照片
                pointC = 7;
            }else if (typer.equals("66")){ //内景照
                pointC = 6;
            }else {
                pointC = 5;
            }
            // The reply goes to an observer that holds the presenter rather than to this method,
            // so the photo fields change later, in showResult case 1.
            MerchantApi.uploadImage(path,pointC).compose(RxSchedulersHelper.io_main()).subscribe(new ScanCodeImageUploadObserver(profilePresenter));
        }else if (resultCode==100){  //储蓄卡返回
            // All twelve bank and ID fields are overwritten, and any extra the result lacks
            // becomes null; the next btn_next forwards these returned values.
            idCardFrontPhoto =  data.getStringExtra("idCardFrontPhoto");
            idCardFrontPhotoUrl =  data.getStringExtra("idCardFrontPhotoUrl");
            idCardBackPhoto =  data.getStringExtra("idCardBackPhoto");
            idCardBackPhotoUrl =  data.getStringExtra("idCardBackPhotoUrl");
            bankCardPhoto =  data.getStringExtra("bankCardPhoto");
            bankCardPhotoUrl =  data.getStringExtra("bankCardPhotoUrl");
            bankPhone =  data.getStringExtra("bankPhone");
            bankName =  data.getStringExtra("bankName");
            bankProvinceName =  data.getStringExtra("bankProvinceName");
            bankCityName =  data.getStringExtra("bankCityName");
            subbranch =  data.getStringExtra("subbranch");
            subbranchCode =  data.getStringExtra("subbranchCode");

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The address and name watchers are attached after super.onCreate, and both receive this
        // activity.
        edt_detailed_address.addTextChangedListener(new DetailedAddressWatcher(ScanCodeUpFirstQBActivity.this));
        ed_name.addTextChangedListener(new NameInputWatcher(ScanCodeUpFirstQBActivity.this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is intercepted, so the exit dialog opens once per press and
        // the default finish never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            // Returning true consumes the event, so the screen closes only through the dialog's
            // confirm button.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.businessCategoryRel,R.id.btn_next,R.id.img_licensePic, R.id.doorPicture, R.id.cashierDesk, R.id.hint, R.id.img_interiorPhoto,R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.businessCategoryRel:
                ProfilePresenter queryBusiness = (ProfilePresenter) presenter;
                // A request is sent on every tap; its reply reaches the presenter through
                // MccCodesObserver rather than this method.
                MerchantApi.queryMccCodes(merchantType==1?1:2,"").compose(RxSchedulersHelper.io_main()).subscribe(new MccCodesObserver(queryBusiness));
                break;
            case R.id.img_licensePic:
                // photoType is set before the camera opens because the later upload reply is
                // matched against it.
                photoType=4;
                checkPermissionsAndOpenCamera("77");
                break;
            case R.id.doorPicture:
                photoType=1;
                checkPermissionsAndOpenCamera("44");
                break;
            case R.id.cashierDesk:
                photoType=3;
                checkPermissionsAndOpenCamera("55");
                break;
            case R.id.hint:
                // The first tap builds the hint dialog; later taps dismiss the kept instance and
                // show it again below with the same callback and left-aligned text.
                if (hintDialog != null) {
                    hintDialog.dialog.dismiss();
                } else {
                    hintDialog = new ConfirmDialog(activity, "支持中文数字英文，长度大于7小于20以内.需包含地级市＋关键字＋主营信息。例：深圳张三餐饮店；", false, true, "", "已知晓");
                }
                hintDialog.setOnBtnOnClickListener(new DialogDismissCallback(ScanCodeUpFirstQBActivity.this));
                hintDialog.setContentGravity(Gravity.LEFT);
                hintDialog.dialog.show();
                break;
            case R.id.tv_city:    //获取经营地址
                ProfilePresenter sysArea = (ProfilePresenter) presenter;
                // A request is sent on every tap; its reply goes through SysAreaObserver to the
                // presenter instead of this method.
                MerchantApi.sysArea().compose(RxSchedulersHelper.io_main()).subscribe(new SysAreaObserver(sysArea));
                break;
            case R.id.img_interiorPhoto:
                photoType=2;
                checkPermissionsAndOpenCamera("66");
                break;

            case R.id.btn_next:  //下一步
                // Name and address are read from the inputs before any check, so the fields keep
                // the typed text even when validation stops early.
                merchantName = ed_name.getText().toString();  //商户名称
                addressDetail = edt_detailed_address.getText().toString(); //详细地址
                // Checks run in a fixed order and stop at the first failure with a toast: door,
                // interior and cashier photos, then the name for type 1 or the licence for other
                // types, then category, province and detailed address.
                if (TextUtils.isEmpty(storePhotoUrl)) { //门脸照
                    ShortToast.showToast(activity, "请上传门头照");
                    return;
                }
                if (TextUtils.isEmpty(interiorPhotoUrl)) { //内景照
                    ShortToast.showToast(activity, "请上门店内景照");
                    return;
                }
                if (TextUtils.isEmpty(cashierPhotoUrl)) { //前台收银台照片
                    ShortToast.showToast(activity, "请上传收银台照");
                    return;
                }
                // Type 1 never needs a licence and other types never need a typed name, yet both
                // values are forwarded.
                if (merchantType==1){
                    if (TextUtils.isEmpty(merchantName)){
                        ShortToast.showToast(activity, "请输入您的商户名称");
                        return;
                    }
                }else {
                    if (TextUtils.isEmpty(licensePicUrl)) { //营业执照照
                        ShortToast.showToast(activity, "请上传营业执照");
                        return;
                    }
                }

                if (TextUtils.isEmpty(mcc)) {
                    ShortToast.showToast(activity, "请选择经营类目");
                    return;
                }
                // Only provinceName is checked for the area choice; city and district names and
                // codes are forwarded as they are.
                if (TextUtils.isEmpty(provinceName)) {
                    ShortToast.showToast(activity, "请选择经营地址");
                    return;
                }
                if (TextUtils.isEmpty(addressDetail)) {
                    ShortToast.showToast(activity, "请输入详细地址");
                    return;
                }
                // Every collected value is forwarded as a string extra, including the
                // small-merchant bank and ID fields, which may still be null.
                IntentBuilder intentBuilder = IntentBuilder.with(activity);
                intentBuilder.targetClass = ScanCodeUpSecendQBActivity.class;
                intentBuilder.getExtras().putString("storePhoto", storePhoto);
                intentBuilder.getExtras().putString("storePhotoUrl", storePhotoUrl);
                intentBuilder.getExtras().putString("interiorPhoto", interiorPhoto);
                intentBuilder.getExtras().putString("interiorPhotoUrl", interiorPhotoUrl);
                intentBuilder.getExtras().putString("cashierPhoto", cashierPhoto);
                intentBuilder.getExtras().putString("cashierPhotoUrl", cashierPhotoUrl);
                intentBuilder.getExtras().putString("licensePic", licensePic);
                intentBuilder.getExtras().putString("licensePicUrl", licensePicUrl);
                intentBuilder.getExtras().putString("merchantName", merchantName);
                intentBuilder.getExtras().putString("provinceName", provinceName);
                intentBuilder.getExtras().putString("provinceCode", provinceCode);
                intentBuilder.getExtras().putString("cityName", cityName);
                intentBuilder.getExtras().putString("cityCode", cityCode);
                intentBuilder.getExtras().putString("districtName", districtName);
                intentBuilder.getExtras().putString("districtCode", districtCode);
                intentBuilder.getExtras().putString("addressDetail", addressDetail);
                intentBuilder.getExtras().putString("mcc", mcc);
                intentBuilder.getExtras().putString("mccName", mccName);
                //小微参数
                intentBuilder.getExtras().putString("idCardFrontPhoto", idCardFrontPhoto);
                intentBuilder.getExtras().putString("idCardFrontPhotoUrl", idCardFrontPhotoUrl);
                intentBuilder.getExtras().putString("idCardBackPhoto", idCardBackPhoto);
                intentBuilder.getExtras().putString("idCardBackPhotoUrl", idCardBackPhotoUrl);
                intentBuilder.getExtras().putString("bankCardPhoto", bankCardPhoto);
                intentBuilder.getExtras().putString("bankCardPhotoUrl",  bankCardPhotoUrl);
                intentBuilder.getExtras().putString("bankPhone", bankPhone);
                intentBuilder.getExtras().putString("bankName", bankName);
                intentBuilder.getExtras().putString("bankProvinceName", bankProvinceName);
                intentBuilder.getExtras().putString("bankCityName", bankCityName);
                intentBuilder.getExtras().putString("subbranch", subbranch);
                intentBuilder.getExtras().putString("subbranchCode", subbranchCode);
                intentBuilder.getExtras().putSerializable("dataEcho", merchantData);
                // The later step's reply lands in onActivityResult, where result code 100
                // refreshes the bank and ID fields.
                intentBuilder.requestCode = 100;
                intentBuilder.start();
                break;
        }
    }


    public final void checkPermissionsAndOpenCamera(String type) {
        // Camera and both storage permissions must all be granted before the camera opens. A plain
        // denial shows a notice; a permanent denial gets PermissionHelper's own settings tip.
        PermissionHelper.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDenied() {
                showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onAllGranted() {
                // CameraActivity gets request 101 and the slot's type tag; onActivityResult
                // handles result code 111 with filePath and type.
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("code", 101);
                intent.putExtra("type", type);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onDeniedForever() {

            }
        }, Manifest.permission.CAMERA
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public final void showExitDialog(){
        // 创建对话框实例，并使用自定义样式
        dialog = new Dialog(this, R.style.DialogTheme);

        // 加载自定义布局
        View dialogView = View.inflate(this, R.layout.dialog_basic, null);
        dialog.setContentView(dialogView);

        // 设置对话框参数
        dialog.setCancelable(false); // 点击外部不可取消
        DialogWindowLayoutHelper.applyWindowLayout(dialog, Gravity.CENTER, R.style.main_menu_animStyle,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // 取消按钮逻辑
        Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
        // 确定按钮逻辑
        Button btnOk = dialogView.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                // Confirming closes the dialog and then finishes every activity kept by
                // ActivityStack, this one included.
                ActivityStack.finishAll();
            }
        });
        btnCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Cancelling only dismisses the dialog and leaves the form and its entered values
                // untouched.
                dialog.dismiss();
            }
        });
    }
}
