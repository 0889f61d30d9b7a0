/*
 * Shows one step of a merchant data resubmission: the bank-account page, where the user confirms a
 * bank card photo, reserved phone, bank, region and branch before everything is submitted.
 * initView copies the values gathered on earlier steps from intent extras into fields and fills
 * the form. Pickers started from onViewClicked report back through onActivityResult (codes 100,
 * 110, 101, 188). Presenter-driven requests report back through showResult, which handles code 500
 * (submission), 1 (card photo recognition) and 111 (region list). Leaving by the back row returns
 * this step's values to the caller with result code 100. The next button validates the fields,
 * then posts one JSON body holding every field.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import com.obvetor.changshua.merchants.model.ResponseData;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.MerchantApi2;
import api.PostRequestAdapter;
import api.ObjectResponseConverter;

import app.dialog.CityPickerListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.ScanCodeDismissClickListener;
import app.dialog.ScanCodeUpThreedQBExitClickListener;
import app.lifecycle.ActivityStack;
import app.presenter3.RegionQueryObserver;
import app.presenter3.RejectInfoChangeObserver;
import app.presenter3.SettleQueryPresenter;
import app.util.DensityUtils;
import app.util.ImageCompressor;
import app.util.IntentBuilder;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import app.util.StorageUtils;
import util.ShortToast;
import view.ErrorResultView;

import io.reactivex.Observable;

import mvp.BasePresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.Manifest;
import app.dialog.ScanCodeUpThreedQBCardCameraPermissionCallback;
import app.util.PermissionHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.GScanCodeUpCity;
import com.obvetor.changshua.merchants.model.GScanCodeUpDataEcho;
import com.obvetor.changshua.merchants.model.GScanCodeUpModel;
import com.obvetor.changshua.merchants.model.ScanningMerchantAllModel;
import com.obvetor.changshua.merchants.model.UpateBankDTO;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpBankListActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import app.request.PostRequest;

/**
 * The public fields are the shared state: intent extras, child-activity results and presenter
 * callbacks write them, and the back and next handlers read them.
 */
public class ScanCodeUpThreedQBActivtiy  extends BaseActivity<SettleQueryPresenter> implements ErrorResultView {

    public static final int DEFAULT_CODE = 0x00;


    /**
     * Copied from intent extras in initView and passed unchanged into the submission JSON; nothing
     * on this screen modifies them.
     */
    public String storePhoto;
    public String storePhotoUrl;
    public String interiorPhoto;
    public String interiorPhotoUrl;
    public String cashierPhoto;
    public String cashierPhotoUrl;
    public String licensePic;
    public String licensePicUrl;
    public String merchantName;
    public String provinceName;
    public String provinceCode;
    public String cityName;
    public String cityCode;
    public String districtName;
    public String districtCode;
    public String addressDetail;
    public String idCardFrontPhoto;
    public String idCardFrontPhotoUrl;
    public String idCardBackPhoto;
    public String idCardBackPhotoUrl;
    /**
     * Editable on this screen. The card photo pair is replaced after a matching recognition
     * result, bankPhone is read from the edit text on back and next, bankName comes from the bank
     * list and the subbranch pair from the branch list.
     */
    public String bankCardPhoto;
    public String bankCardPhotoUrl;
    public String bankPhone;
    public String bankName;
    /**
     * Only set from intent extras in the shown code. The branch picker needs bankProvinceName, and
     * submission needs both values.
     */
    public String bankProvinceName;
    public String bankCityName;
    public String subbranchCode;
    public String subbranchName;


    @BindView(R.id.title)
    public TitlebarView titlebarView;


    /**
     * Serialized echo of the merchant's stored data. It supplies the commissary name, card number,
     * licence and ID fields, so initView needs the extra to be present.
     */
    public GScanCodeUpModel.DataDTO dataEcho;

    /**
     * Rebuilt each time the branch list opens, so the list always gets the bank and region as
     * currently selected.
     */
    public GScanCodeUpDataEcho bankDataEcho;

    @BindView(R.id.edt_name)
    public TextView edt_name;

    @BindView(R.id.edt_phoneNumber)
    public EditText edt_phoneNumber;

    @BindView(R.id.bank_num)
    public TextView bank_num;

    @BindView(R.id.add_card_rl)
    public ImageView add_card_rl;

    @BindView(R.id.edt_Bank)
    public TextView edt_Bank;

    @BindView(R.id.tv_city)
    public TextView tv_city;

    @BindView(R.id.bankBranch)
    public TextView bankBranch;

    /**
     * A new exit-confirmation dialog is created on every title-bar left click; the two button
     * listeners receive the activity.
     */
    public Dialog dialog;


    @BindView(R.id.btn_next)
    public LinearLayout btn_next;

    /**
     * Target directory and name for the compressed gallery image. fileName is the current millis
     * plus ".jpg", for example "1234567890123.jpg", which keeps uploads from overwriting each
     * other.
     */
    public String photoDir = "";
    public String fileName;

    /**
     * Parallel lists for the two-level region picker: districtNameLists.get(i) holds the child
     * region names of cityList.get(i). Both are rebuilt on every region response.
     */
    public List<GScanCodeUpCity> cityList = new ArrayList<>();
    public ArrayList<ArrayList<String>> districtNameLists = new ArrayList<>();


    public ScanCodeUpThreedQBActivtiy() {
        new LocalMedia();
    }



    /**
     * The presenter receives the file uploads (queryByType) and is handed to the Rx observers,
     * which route responses back to showResult and onError.
     */
    @Override
    public SettleQueryPresenter createPresenter() {
        return new SettleQueryPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scancodesetup_threedstep_qb;
    }

    /**
     * Extras are read before any view is filled, because the text setters below depend on them and
     * on dataEcho.
     */
    @Override
    public void initView() {



        storePhoto = getIntent().getStringExtra("storePhoto");
        storePhotoUrl = getIntent().getStringExtra("storePhotoUrl");
        interiorPhoto = getIntent().getStringExtra("interiorPhoto");
        interiorPhotoUrl = getIntent().getStringExtra("interiorPhotoUrl");
        cashierPhoto = getIntent().getStringExtra("cashierPhoto");
        cashierPhotoUrl = getIntent().getStringExtra("cashierPhotoUrl");
        licensePic = getIntent().getStringExtra("licensePic");
        licensePicUrl = getIntent().getStringExtra("licensePicUrl");
        merchantName = getIntent().getStringExtra("merchantName");
        provinceName = getIntent().getStringExtra("provinceName");
        provinceCode = getIntent().getStringExtra("provinceCode");
        cityName = getIntent().getStringExtra("cityName");
        cityCode = getIntent().getStringExtra("cityCode");
        districtName = getIntent().getStringExtra("districtName");
        districtCode = getIntent().getStringExtra("districtCode");
        getIntent().getStringExtra("mcc");
        getIntent().getStringExtra("mccName");
        addressDetail = getIntent().getStringExtra("addressDetail");
        idCardFrontPhoto = getIntent().getStringExtra("idCardFrontPhoto");
        idCardFrontPhotoUrl = getIntent().getStringExtra("idCardFrontPhotoUrl");
        idCardBackPhoto = getIntent().getStringExtra("idCardBackPhoto");
        idCardBackPhotoUrl = getIntent().getStringExtra("idCardBackPhotoUrl");
        bankCardPhoto = getIntent().getStringExtra("bankCardPhoto");
        bankCardPhotoUrl = getIntent().getStringExtra("bankCardPhotoUrl");
        bankPhone = getIntent().getStringExtra("bankPhone");
        bankName = getIntent().getStringExtra("bankName");
        bankProvinceName = getIntent().getStringExtra("bankProvinceName");
        bankCityName = getIntent().getStringExtra("bankCityName");
        subbranchName = getIntent().getStringExtra("subbranch");
        subbranchCode = getIntent().getStringExtra("subbranchCode");
        dataEcho = (GScanCodeUpModel.DataDTO) getIntent().getSerializableExtra("dataEcho");

        // Pushing onto ActivityStack lets ActivityStack.finishAll in the successful submit branch
        // close this page along with the other stacked pages.
        StatusBarHelper.setStatusBarColorAndDarkMode(ScanCodeUpThreedQBActivtiy.this, true, R.color.white);
        ActivityStack.push(this);

        // Left title click opens a non-cancelable confirmation, so the back key cannot dismiss it
        // and one of its two buttons must be pressed.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {

                dialog = new Dialog(ScanCodeUpThreedQBActivtiy.this, R.style.DialogTheme);
                View view = View.inflate(ScanCodeUpThreedQBActivtiy.this, R.layout.dialog_basic, null);

                dialog.setContentView(view);
                dialog.setCancelable(false);

                DialogWindowLayoutHelper.applyWindowLayout(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                dialog.show();

                Button btn_cancel = view.findViewById(R.id.btn_cancel);
                Button btn_ok = view.findViewById(R.id.btn_ok);

                btn_cancel.setOnClickListener(new ScanCodeDismissClickListener(ScanCodeUpThreedQBActivtiy.this));
                btn_ok.setOnClickListener(new ScanCodeUpThreedQBExitClickListener(ScanCodeUpThreedQBActivtiy.this));
            }

            @Override
            public void rightClick() {


            }
        });


        // An earlier photo is loaded only when a URL was passed in; otherwise the layout's
        // placeholder image stays.
        if (!TextUtils.isEmpty(bankCardPhotoUrl)) {

            Glide.with(activity).load(bankCardPhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);
        }


        // Name and card number come from dataEcho rather than extras. The card number shown here
        // is also the one a new photo must match.
        edt_name.setText(dataEcho.getCommissary());
        edt_phoneNumber.setText(bankPhone);
        bank_num.setText(dataEcho.getBankCardNo());
        edt_Bank.setText(TextUtils.isEmpty(bankName)?"":bankName);
        // Province and city are concatenated with no separator, e.g. "A" + "B" shows "AB". If the
        // province is empty, the field is empty.
        tv_city.setText(TextUtils.isEmpty(bankProvinceName)?"":bankProvinceName+bankCityName);
        bankBranch.setText(!TextUtils.isEmpty(subbranchName)?subbranchName:"");

    }


    /**
     * Closes the waiting dialog opened by showToast.
     */
    @Override
    public void hideLoading() {
        dismissWaitingDialog();

    }

    /**
     * The message appears in the waiting dialog, not a toast, so it stays until hideLoading runs.
     */
    @Override
    public void showToast(String msg) {

        showWaitingDialog(msg);

    }

    /**
     * Dispatches on the request code the presenter used; any other code is ignored.
     */
    @Override
    public void showResult(int requestCode, String result) {
        switch (requestCode) {

            // Submission response. Code 1 means accepted: show a review-pending toast, broadcast
            // "userStatusUpdate" on the EventBus, then finish every stacked page. Otherwise show
            // the server message.
            case 500:
                ScanningMerchantAllModel scanCodeUpModel = JSON.parseObject(result, ScanningMerchantAllModel.class);

                if (scanCodeUpModel.getCode() == 1) {

                    ShortToast.showToast(activity, "您的资料正在审核，请耐心等待");

                    EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                    ActivityStack.finishAll();

                } else {
                    ShortToast.showToast(activity, scanCodeUpModel.getMessage());
                }


                break;
            // Bank card recognition response for a photo uploaded with type 3.
            case 1:
                UpateBankDTO upateBankDTO = JSON.parseObject(result, UpateBankDTO.class);

                if (upateBankDTO.getCode() == 1) {

                    String bankCardNo = upateBankDTO.getData().getBankCardNumber();

                    // the recognized card number comes back Base64 encoded
                    String decodedBankCardNo = new String(Base64.decode(bankCardNo.getBytes(), Base64.DEFAULT));

                    // The recognized number must equal the echoed one. For example, echoed 1234
                    // and decoded 1235 shows a mismatch toast and returns, so the previous photo
                    // and URL are kept.
                    String echoedBankCardNo = dataEcho.getBankCardNo();

                    if (!echoedBankCardNo.equals(decodedBankCardNo)) {
                        ShortToast.showToast(activity, "银行卡图片与卡号不一致！");

                        return;
                    }

                    // Only a matching photo replaces the stored id and URL. The next button's
                    // photo check therefore passes only for a verified photo or one passed in by
                    // extras.
                    bankCardPhoto = upateBankDTO.getData().getResourceId();
                    bankCardPhotoUrl = upateBankDTO.getData().getImgUrl();

                    Glide.with(ScanCodeUpThreedQBActivtiy.this).load(bankCardPhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);

                } else {
                    ShortToast.showToast(activity, upateBankDTO.getMessage());

                }
                break;

            // Region list response. The first picker level shows cityList entries; the second
            // shows the matching districtNameLists entry. CityPickerListener handles the
            // selection.
            case 111:

                cityList = JSON.parseArray(result, GScanCodeUpCity.class);
                // Cleared first so reopening the picker does not append a second copy of every
                // district list.
                districtNameLists.clear();


                for (int i = 0; i < cityList.size(); i++) {

                    ArrayList<String> districtNameList = new ArrayList<>();

                    for (int j = 0; j < cityList.get(i).getChildren().size(); j++) {

                        districtNameList.add(cityList.get(i).getChildren().get(j).getRegionName());
                    }

                    districtNameLists.add(districtNameList);
                }


                OptionsPickerView pvOptions = new OptionsPickerBuilder(ScanCodeUpThreedQBActivtiy.this, new CityPickerListener(ScanCodeUpThreedQBActivtiy.this))
                        .setTitleText("选择地区")
                        .setDividerColor(getResources().getColor(R.color.color_f5f5f5))
                        .setTextColorCenter(getResources().getColor(R.color.color_1d2129)) //设置选中项文字颜色
                        .setTitleBgColor(Color.WHITE)
                        .setTitleSize(15)
                        .setLineSpacingMultiplier(2.3f)
                        .setItemVisibleCount(4)
                        .setSubmitColor(getResources().getColor(R.color.home_color))
                        .setCancelColor(getResources().getColor(R.color.home_color))
                        .setContentTextSize(16)
                        .setSubCalSize(15).build();


                pvOptions.setPicker(cityList, districtNameLists);
                pvOptions.show();


                break;

        }

    }


    /**
     * Only RESULT_OK results are handled; a cancelled child screen leaves every field unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                // Branch list result, started from bankBranchRel with request code 100.
                case 100:

                    subbranchCode = data.getStringExtra("subbranchCode");
                    subbranchName = data.getStringExtra("subbranchName");
                    bankBranch.setText(subbranchName);

                    break;
                // Bank list result. Because a branch belongs to a bank, choosing a bank clears the
                // branch, and the next button then asks for a new branch.
                case 110:

                    bankName = data.getStringExtra("bankName");

                    edt_Bank.setText(bankName);

                    subbranchName="";
                    subbranchCode="";
                    bankBranch.setText("");
                    break;
                // Another screen returns a ready file path, which is uploaded with the same type 3
                // as gallery images.
                case 101: {

                    if (data == null)
                        return;

                    String path = data.getStringExtra("filePath");
                    presenter.queryByType(path, 3);

                    break;
                }
                // Gallery result: the first selection's compressed path is shrunk again before
                // upload.
                case 188:

                    if (PictureSelector.obtainMultipleResult(data).get(0) != null) {


                        LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                        String path = localMedia.getCompressPath();
                        try {
                            photoDir = StorageUtils.getStorageRoot(this);
                            File folder = new File(photoDir);
                            if (!folder.exists()) {
                                folder.mkdirs();
                            }
                            fileName = System.currentTimeMillis() + ".jpg";
                            // Bounds are a square of 80dp converted to pixels, e.g. 240×240 px at
                            // density 3.
                            int size = DensityUtils.dipToPx(this, 80);


                            ImageCompressor.compressToBounds(path, photoDir + fileName, size, size, false);

                            // Upload happens only if the compressor produced the file; otherwise
                            // nothing is sent and no message appears.
                            File file = new File(photoDir + fileName);

                            String filepath = "";
                            if (file.exists()) {
                                filepath = photoDir + fileName;
                                presenter.queryByType(filepath, 3);

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            ShortToast.showToast(activity, "上传失败！");
                        }
                    }

                    break;


            }


        }

    }

    @Override
    public void onError(String error) {
        ShortToast.showToast(activity, error);
    }


    /**
     * Single handler for all six clickable ids wired by the view binding.
     */
    @OnClick({R.id.ly_back, R.id.add_card_rl, R.id.btn_next,R.id.bankBranchRel,R.id.cityRel,R.id.bankRel})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Returns this step's values with result code 100 so the previous step can restore
            // them if the user comes back. The phone is read here because it is only stored on
            // back or next.
            case R.id.ly_back:
                bankPhone = edt_phoneNumber.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("bankCardPhoto", bankCardPhoto);
                intent.putExtra("bankCardPhotoUrl", bankCardPhotoUrl);
                intent.putExtra("bankPhone", bankPhone);
                intent.putExtra("bankName", bankName);
                intent.putExtra("bankProvinceName", bankProvinceName);
                intent.putExtra("bankCityName", bankCityName);
                intent.putExtra("subbranch", subbranchName);
                intent.putExtra("subbranchCode", subbranchCode);


                setResult(100, intent);

                finish();

                break;

            // Region list request. RegionQueryObserver gets the response and passes it to the
            // presenter.
            case R.id.cityRel:

                MerchantApi2.queryRegion()
                        .compose(RxSchedulersHelper.io_main())
                        .compose(RxResultHelper.handleResult())
                        .subscribe(new RegionQueryObserver(presenter));

                break;

            // Explains the permission need first; camera and storage permissions are requested
            // only after OK. ScanCodeUpThreedQBCardCameraPermissionCallback continues the flow.
            case R.id.add_card_rl:

                final Dialog permissionDialog = new Dialog(ScanCodeUpThreedQBActivtiy.this, R.style.DialogTheme);
                View dialogView = View.inflate(ScanCodeUpThreedQBActivtiy.this, R.layout.dialog_permission, null);

                permissionDialog.setContentView(dialogView);
                permissionDialog.setCancelable(false);


                DialogWindowHelper.showDialogWindow(permissionDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
                tx_rule.setText("上传照片需要打开您的相机和读写照片权限");
                TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
                tv_ok.setOnClickListener(clicked -> {
                    permissionDialog.dismiss();
                    PermissionHelper.requestPermissions(ScanCodeUpThreedQBActivtiy.this, new ScanCodeUpThreedQBCardCameraPermissionCallback(ScanCodeUpThreedQBActivtiy.this), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                });

                break;


            // Checks run in order: card photo, phone, bank, province and city, branch. The first
            // failure shows its message and returns.
            case R.id.btn_next:

                bankPhone = edt_phoneNumber.getText().toString();

                if (TextUtils.isEmpty(bankCardPhotoUrl)) {
                    ShortToast.showToast(activity, "请上传银行卡照片");
                    return;
                }

                if(TextUtils.isEmpty(bankPhone)){
                    ShortToast.showToast(activity,"请填写银行预留手机号码");
                    return;
                }

                if (TextUtils.isEmpty(bankName)) {
                    ShortToast.showToast(activity, "请选择开户银行");
                    return;
                }

                if (TextUtils.isEmpty(bankProvinceName) || TextUtils.isEmpty(bankCityName)) {
                    ShortToast.showToast(activity, "请选择省市地区");
                    return;
                }

                if (TextUtils.isEmpty(subbranchCode) || TextUtils.isEmpty(subbranchName)) {
                    ShortToast.showToast(activity, "请选择开户支行");
                    return;
                }


                // One body merges the intent-carried merchant fields, the dataEcho fields and this
                // page's bank fields. The card number is taken from dataEcho, the same value the
                // photo was checked against.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("addressDetail", addressDetail);
                jsonObject.put("bankCardNo", dataEcho.getBankCardNo());
                jsonObject.put("bankCardPhoto", bankCardPhoto);
                jsonObject.put("bankCardPhotoUrl", bankCardPhotoUrl);
                jsonObject.put("bankCityName", bankCityName);
                jsonObject.put("bankName", bankName);
                jsonObject.put("bankPhone", bankPhone);
                jsonObject.put("bankProvinceName", bankProvinceName);
                jsonObject.put("busiLicenseCode", dataEcho.getBusiLicenseCode());
                jsonObject.put("busiLicenseEndDate", dataEcho.getBusiLicenseEndDate());
                jsonObject.put("busiLicenseName", dataEcho.getBusiLicenseName());
                jsonObject.put("busiLicenseStartDate", dataEcho.getBusiLicenseStartDate());
                jsonObject.put("cashierPhoto", cashierPhoto);
                jsonObject.put("cashierPhotoUrl", cashierPhotoUrl);
                jsonObject.put("cityCode", cityCode);
                jsonObject.put("cityName", cityName);
                jsonObject.put("commissary", dataEcho.getCommissary());
                jsonObject.put("districtCode", districtCode);
                jsonObject.put("districtName", districtName);
                jsonObject.put("dmCode", dataEcho.getDmCode());
                jsonObject.put("idCardBackPhoto", idCardBackPhoto);
                jsonObject.put("idCardBackPhotoUrl", idCardBackPhotoUrl);
                jsonObject.put("idCardFrontPhoto", idCardFrontPhoto);
                jsonObject.put("idCardFrontPhotoUrl", idCardFrontPhotoUrl);
                jsonObject.put("idCardNo", dataEcho.getIdCardNo());
                jsonObject.put("interiorPhoto", interiorPhoto);
                jsonObject.put("interiorPhotoUrl", interiorPhotoUrl);
                jsonObject.put("licensePic", licensePic);
                jsonObject.put("licensePicUrl", licensePicUrl);
                jsonObject.put("merchantName", merchantName);
                jsonObject.put("merchantType", Integer.valueOf(dataEcho.getMerchantType()));
                jsonObject.put("provinceCode", provinceCode);
                jsonObject.put("provinceName", provinceName);
                jsonObject.put("storePhoto", storePhoto);
                jsonObject.put("storePhotoUrl", storePhotoUrl);
                jsonObject.put("subbranch", subbranchName);
                jsonObject.put("subbranchCode", subbranchCode);
                String param = jsonObject.toJSONString();

                ((Observable) PostRequestAdapter.adaptRequest(1,
                        new PostRequest<ResponseData<Object>>("https://api.merchant-pay.example/mapi/merchant/mer/gt/merchant/info/reject/change")
                                .upJson(param)
                                .headers("cookie", PrefsHelper.getString("cookie"))
                                .converter(new ObjectResponseConverter())))
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new RejectInfoChangeObserver(presenter));


                break;
            // Opened with no extras and request code 110; the selected bank comes back in the 110
            // branch of onActivityResult.
            case R.id.bankRel:

                IntentBuilder bankListBuilder = IntentBuilder.with(activity);
                bankListBuilder.targetClass = ScanCodeUpBankListActivity.class;
                bankListBuilder.requestCode = 110;
                bankListBuilder.start();



                break;
            // The branch list needs a bank and province first. The same list activity receives
            // them in bankDataEcho and answers under code 100.
            case R.id.bankBranchRel:

                if(TextUtils.isEmpty(bankName)){
                    ShortToast.showToast(activity,"请先选择开户银行");

                    return;
                }

                if(TextUtils.isEmpty(bankProvinceName)){
                    ShortToast.showToast(activity,"请先选择开户省市");

                    return;
                }


                bankDataEcho = new GScanCodeUpDataEcho();
                bankDataEcho.setBankName(bankName);
                bankDataEcho.setBankProvinceName(bankProvinceName);
                bankDataEcho.setBankCityName(bankCityName);

                IntentBuilder branchListBuilder = IntentBuilder.with(activity);
                branchListBuilder.targetClass = ScanCodeUpBankListActivity.class;
                branchListBuilder.getExtras().putSerializable("dataEcho", bankDataEcho);
                branchListBuilder.requestCode = 100;
                branchListBuilder.start();


                break;
        }


    }
}
