/*
 * Screen for requesting a change of the settlement bank card: the user photographs the card,
 * confirms the recognized number, picks bank, province/city and branch, then submits. Taps on the
 * form go to onViewClicked, which either checks and posts the form, starts a network call whose
 * observer gets the presenter, or opens a list screen. Replies come back through showResult, where
 * the request code selects which model the JSON is parsed into. Picker screens return through
 * onActivityResult under request codes 100, 101, 110 and 188 and fill the fields that the submit
 * step checks. The card dialog built in showResult case 1 leaves bankInfo, dialogNumberEdit and
 * bankDialog behind, and case 4 reads them, so case 1 must have run before case 4 finds stepFlag
 * equal to 2.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import com.obvetor.changshua.merchants.model.ResponseData;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.MerchantApi;
import api.MerchantApi2;
import api.ObjectResponseConverter;

import app.dialog.BankCardDecoder;
import app.dialog.BankTypeUtil;
import app.dialog.DialogClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DismissDialogClickListener;
import app.dialog.EditTextReplaceUtil;
import app.dialog.RegionPickerListener;
import app.dialog.ScanCodeClickListener;
import app.dialog.WindowHelper;
import app.presenter.DetailPresenter;
import app.presenter3.BankCardRecognizeObserver;
import app.presenter3.BankCardRecognizeRetryObserver;
import app.presenter3.RegionAddressObserver;
import app.presenter3.SettleChangeObserver;
import app.request.PostRequest;
import app.util.DensityUtils;
import app.util.ImageCompressor;
import app.util.IntentBuilder;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import app.util.StorageUtils;
import util.ShortToast;
import app.util.UriUtils;

import view.ErrorResultView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BankAndType;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.GScanCodeUpCity;
import com.obvetor.changshua.merchants.model.GScanCodeUpDataEcho;
import com.obvetor.changshua.merchants.model.UpateBankDTO;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpBankListActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import android.Manifest;
import app.util.PermissionHelper;
import app.dialog.ScanCodeUpdataCardQBCardCameraPermissionCallback;
import api.PostRequestAdapter;
/**
 * Activity behind the card-change form; its ErrorResultView methods showResult, onError, showToast
 * and hideLoading are where parsed replies, errors and loading state arrive.
 */
public class ScanCodeUpdataCardQBActivity extends BaseActivity<DetailPresenter> implements ErrorResultView {

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.btn_next)
    public Button btn_next;
    /**
     * Bound to edt_name but typed as TextView; it only displays merchantName, set in initView.
     */
    @BindView(R.id.edt_name)
    public TextView tv_name;
    @BindView(R.id.bank_num)
    public EditText bank_num;
    /**
     * Despite its id, this shows the chosen bank name set from request 110; the reserved phone
     * number is typed into edt_card_phone.
     */
    @BindView(R.id.edt_phone)
    public TextView edt_phone;
    @BindView(R.id.edt_card_phone)
    public EditText edt_card_phone;
    @BindView(R.id.bank_carmen_btn)
    public LinearLayout bank_carmen_btn;
    @BindView(R.id.add_card_rl)
    public ImageView add_card_rl;
    @BindView(R.id.cityTv)
    public TextView cityTv;
    @BindView(R.id.branchTv)
    public TextView branchTv;
    /**
     * Rebuilt on each branch-list tap and passed as the "dataEcho" extra, carrying the bank,
     * province and city to the list screen.
     */
    public GScanCodeUpDataEcho echoData;
    /**
     * Required at submit; reset to "" whenever a new bank is picked, because a branch belongs to
     * the previous bank.
     */
    public String subbranchCode;
    public String subbranchName;// 添加成功之后 输出的支行


    public String bankName;
    /**
     * provinceName and cityName are not assigned in this class itself; RegionPickerListener is
     * given this activity, and submit needs both set.
     */
    public String provinceName;
    public String cityName;
    /**
     * Sent as settleAccType: 1 for a debit card, 2 for a credit card, as decided in showResult
     * case 4; it stays 0 if no card-type reply matched either label.
     */
    public int settleAccType;

    /**
     * Provinces from the region reply; cityOptions holds, at the same index, the names of each
     * province's children for the two-level picker.
     */
    public List<GScanCodeUpCity> cityList = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityOptions = new ArrayList<>();


    public String cardNumber;
    public String cardPhone;
    /**
     * Resource id of the accepted card photo, set only in showResult case 4; submit stops while it
     * is empty, so the photo step must finish first.
     */
    public String bankCardPhotoId;//  银行卡照片
    /**
     * Kept so that a 4004 recognition reply can upload the same file again with type 7.
     */
    public String currentImagePath; // 图片路径
    /**
     * Confirmation dialog opened in case 1 and dismissed in case 4 once the card is accepted.
     */
    public AlertDialog bankDialog;
    /**
     * Recognition reply kept from case 1; case 4 reads its resource id and image URL.
     */
    public UpateBankDTO bankInfo;
    /**
     * Number field inside bankDialog; the user may correct it before case 4 copies it, spaces
     * removed, into bank_num.
     */
    public EditText dialogNumberEdit;
    public String merchantName;//姓名


    /**
     * Used both as the first-item index into picker results and as the last argument to
     * WindowHelper.configure.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scancodeupdatacard_qb;
    }

    @Override
    public void initView() {
        // The name comes from the launching intent and cannot be edited here; submit aborts if it
        // is empty.
        merchantName = getIntent().getStringExtra("commissary");
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // Only the left title button has an action, and it closes the screen without saving
        // anything.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        tv_name.setText(merchantName);

    }

    /**
     * One handler for all form taps; the binding class routes each listed id here through a
     * debouncing listener.
     */
    @OnClick({R.id.bank_carmen_btn, R.id.btn_next, R.id.bankRel, R.id.add_card_rl, R.id.cardRel, R.id.cityRel, R.id.bankBranchRel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Read at tap time; bank_num may already hold the recognized number, because case
                // 4 fills it and locks it.
                cardNumber = bank_num.getText().toString();
                cardPhone = edt_card_phone.getText().toString();
                // Checks run in a fixed order and stop at the first failure, so the user sees one
                // message at a time; the photo is checked before any typed field.
                if (TextUtils.isEmpty(bankCardPhotoId)) {
                    ShortToast.showToast(activity, "请上传银行卡照片");
                    return;
                }
                if (TextUtils.isEmpty(merchantName)) {
                    ShortToast.showToast(activity, "自动获取姓名为空");
                    return;
                }
                if (TextUtils.isEmpty(cardPhone)) {
                    ShortToast.showToast(activity, "请填写预留手机号码");
                    return;
                }
                // Only the length is checked, so an 11-character entry passes and a 10-character
                // one stops here.
                if (cardPhone.length() != 11) {
                    ShortToast.showToast(activity, "手机号码格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(cardNumber)) {
                    ShortToast.showToast(activity, "银行卡号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(bankName)) {
                    ShortToast.showToast(activity, "请选择开户银行");
                    return;
                }
                if (TextUtils.isEmpty(provinceName)) {
                    ShortToast.showToast(activity, "请选择开户省市");
                    return;
                }
                if (TextUtils.isEmpty(cityName)) {
                    ShortToast.showToast(activity, "请选择开户省市");
                    return;
                }
                // The branch is checked by its code, which is cleared whenever the bank changes,
                // so choosing a new bank forces a new branch choice.
                if (TextUtils.isEmpty(subbranchCode)) {
                    ShortToast.showToast(activity, "请选择开户支行");
                    return;
                }
                // Keys are the server's field names; the card number travels as "screenNum", and
                // settleAccType is sent even while it is still 0.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("bankCardPhoto", bankCardPhotoId);
                jsonObject.put("bankName", bankName);
                jsonObject.put("cityName", cityName);
                jsonObject.put("commissary", merchantName);
                jsonObject.put("provinceName", provinceName);
                jsonObject.put("screenNum", cardNumber);
                jsonObject.put("settleAccType", settleAccType);
                jsonObject.put("subbranch", subbranchName);
                jsonObject.put("subbranchCode", subbranchCode);
                jsonObject.put("settleBindTel", cardPhone);
                String settleJson = jsonObject.toJSONString();
                // The reply goes to SettleChangeObserver; success closes the screen in showResult
                // case 5.
                PostRequestAdapter.adaptRequest(1, new PostRequest<ResponseData<Object>>("https://mapi.merchant-service.example/mapi/merchant/mer/gt/merchant/info/settle/change")
                        .upJson(settleJson)
                        .headers("cookie", PrefsHelper.getString("cookie"))
                        .converter(new ObjectResponseConverter()))
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new SettleChangeObserver(presenter));
                break;
            // Both scan entries and the photo tile show the same permission prompt; capture can
            // begin only after the permission callback runs.
            case R.id.bank_carmen_btn:
            case R.id.cardRel: // 银行卡扫描
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.add_card_rl:
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.cityRel:  // 省市区选择
                // The region list is fetched again on every tap; nothing is cached in this class.
                MerchantApi2.getRegionAddresses()
                        .compose(RxSchedulersHelper.io_main())
                        .compose(RxResultHelper.handleResult())
                        .subscribe(new RegionAddressObserver(presenter));
                break;
            case R.id.bankRel: // 开户行选择
                // Opens the bank list with no extras under request 110; onActivityResult takes the
                // chosen "bankName".
                IntentBuilder bankListBuilder = IntentBuilder.with(activity);
                bankListBuilder.targetClass = ScanCodeUpBankListActivity.class;
                bankListBuilder.requestCode = 110;
                bankListBuilder.start();

                break;
            case R.id.bankBranchRel: // 支行选择
                // Bank and province must be chosen first; the city is not checked here, so a null
                // cityName can go into echoData.
                if (TextUtils.isEmpty(bankName)) {
                    ShortToast.showToast(activity, "开户银行不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(provinceName)) {
                    ShortToast.showToast(activity, "请选择开户省市！");
                    return;
                }
                echoData = new GScanCodeUpDataEcho();
                echoData.setBankName(bankName);
                echoData.setBankProvinceName(provinceName);
                echoData.setBankCityName(cityName);
                // Same list screen as the bank choice, told apart by the dataEcho extra and
                // request code 100, whose result supplies subbranchCode and subbranchName.
                IntentBuilder branchListBuilder = IntentBuilder.with(activity);
                branchListBuilder.targetClass = ScanCodeUpBankListActivity.class;
                branchListBuilder.getExtras().putSerializable("dataEcho", echoData);
                branchListBuilder.requestCode = 100;
                branchListBuilder.start();
                break;

        }
    }

    @Override
    public DetailPresenter createPresenter() {
        return new DetailPresenter();
    }

    // 上传图片选择
    public final void showPermissionDialog(String title) {
        // The dialog cannot be cancelled, so the user must press OK; only then are camera and
        // storage permissions requested, with the outcome going to
        // ScanCodeUpdataCardQBCardCameraPermissionCallback.
        Dialog permissionDialog = new Dialog(this, R.style.DialogTheme);
        View dialogView = View.inflate(this, R.layout.dialog_permission, null);
        permissionDialog.setContentView(dialogView);
        permissionDialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(permissionDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 总文本
        TextView permissionText = dialogView.findViewById(R.id.tx_rule);
        TextView okText = dialogView.findViewById(R.id.tv_ok);
        permissionText.setText(title);
        okText.setOnClickListener(clicked -> {
            permissionDialog.dismiss();
            PermissionHelper.requestPermissions(this, new ScanCodeUpdataCardQBCardCameraPermissionCallback(this), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Shows msg in the waiting dialog rather than as a toast; hideLoading dismisses that dialog.
     */
    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    /**
     * Each case parses json into its own model and treats code 1 as success; an unknown
     * requestCode is ignored.
     */
    @Override
    public void showResult(int requestCode, String json) {
        switch (requestCode) {
            case 1:
                UpateBankDTO bankDTO = JSON.parseObject(json, UpateBankDTO.class);
                // Code 1 with a non-empty card number opens the confirmation dialog; code 1 with
                // an empty number does nothing, 4004 uploads again, and any other code shows the
                // server message.
                if (bankDTO.getCode() == 1) {
                    if (!TextUtils.isEmpty(bankDTO.getData().getBankCardNumber())) {
                        bankInfo = bankDTO;
                        //显示确认自动识别银行卡信息弹框
                        bankDialog = new AlertDialog.Builder(this).create();
                        bankDialog.show();
                        bankDialog.setCancelable(false);
                        Window window = bankDialog.getWindow();
                        if (window != null) {
                            WindowHelper.configure(window,
                                    R.layout.dialog_checkinfomation_bank_qb,
                                    Gravity.CENTER,
                                    R.style.CameraDialog,
                                    DEFAULT_VALUE
                            );
                            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            WindowManager.LayoutParams params = window.getAttributes();
                            // The dialog is 92% of screen width, e.g. a 1080 px screen gives
                            // 993.6, truncated to 993 px.
                            params.width = (int) (UriUtils.getScreenWidth(this) * 0.92f);
                            params.gravity = Gravity.CENTER;
                            window.setAttributes(params);
                            Button btnCancel = window.findViewById(R.id.btn_cancel);
                            dialogNumberEdit = window.findViewById(R.id.number);
                            ImageView uploadBankCardImg = window.findViewById(R.id.image_update);
                            Button btnOk = window.findViewById(R.id.btn_ok);
                            // Decoded from the reply with index 0 and shown editable so the user
                            // can correct the recognized digits.
                            String number = new String(BankCardDecoder.decodeBankCardNumber(bankDTO, 0));
                            dialogNumberEdit.setText(number);
                            //点击事件回调
                            uploadBankCardImg.setOnClickListener(new ScanCodeClickListener(this, 0));
                            btnCancel.setOnClickListener(new ScanCodeClickListener(this, 1));
                            btnOk.setOnClickListener(new ScanCodeClickListener(this, 2));
                        }
                    }
                } else if (bankDTO.getCode() == 4004) {
                    // Retries with the stored path and type 7; the first attempt in
                    // recognizeBankCard used type 3.
                    MerchantApi.uploadImage(currentImagePath, 7)
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new BankCardRecognizeRetryObserver(presenter));
                } else {
                    ShortToast.showToast(activity, bankDTO.getMessage());
                }
                break;
            case 2:
                // On success a confirm dialog opens and its OK listener gets the parsed reply;
                // other codes only show the server message.
                UpateBankDTO beans = JSON.parseObject(json, UpateBankDTO.class);
                if (beans.getCode() == 1) {
                    AlertDialog updataDialog = new AlertDialog.Builder(this).create();
                    updataDialog.show();
                    updataDialog.setCancelable(false);
                    Window window = updataDialog.getWindow();
                    if (window != null) {
                        WindowHelper.configure(window,
                                R.layout.dialog_upate_bank,
                                Gravity.CENTER,
                                R.style.CameraDialog,
                                DEFAULT_VALUE
                        );
                        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        WindowManager.LayoutParams params = window.getAttributes();
                        // 90% width here against 92% in case 1, e.g. a 1080 px screen gives 972
                        // px.
                        params.width = (int) (UriUtils.getScreenWidth(this) * 0.9f);
                        params.gravity = Gravity.CENTER;
                        window.setAttributes(params);
                        Button btnCancel = window.findViewById(R.id.btn_cancel);
                        Button btnOk = window.findViewById(R.id.btn_ok);
                        //点击事件回调
                        btnCancel.setOnClickListener(new DismissDialogClickListener(updataDialog, 10));
                        btnOk.setOnClickListener(new DialogClickListener(this, beans, updataDialog));
                    }
                } else {
                    ShortToast.showToast(activity, beans.getMessage());
                }
                break;
            case 3:
                cityList = JSON.parseArray(json, GScanCodeUpCity.class);
                // Cleared first so a later region reply replaces the entries rather than
                // appending; e.g. provinces A with children x and y and B with none give [[x, y],
                // []].
                cityOptions.clear();
                for (int i = 0; i < cityList.size(); i++) {
                    ArrayList<String> itemOptions = new ArrayList<>();
                    for (int j = 0; j < cityList.get(i).getChildren().size(); j++) {
                        itemOptions.add(cityList.get(i).getChildren().get(j).getRegionName());
                    }
                    cityOptions.add(itemOptions);
                }
                // The chosen indexes go to RegionPickerListener, which holds this activity.
                OptionsPickerView pickerView = new OptionsPickerBuilder(this, new RegionPickerListener(this))
                        .setTitleText("选择地区")//标题文字
                        .setDividerColor(getResources().getColor(R.color.color_f5f5f5))//设置分割线的颜色
                        .setTextColorCenter(getResources().getColor(R.color.color_1d2129))//设置选中项的颜色
                        .setTitleBgColor(Color.WHITE)//标题背景颜色
                        .setTitleSize(15)
                        .setLineSpacingMultiplier(2.3f) // 设置行间距
                        .setItemVisibleCount(4)
                        .setSubmitColor(getResources().getColor(R.color.home_color))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.home_color))//取消按钮文字颜色
                        .setContentTextSize(16)
                        .setSubCalSize(15)
                        .build();
                pickerView.setPicker(cityList, cityOptions);//二级选择器
                pickerView.show();
                break;
            case 4:
                BankAndType model = JSON.parseObject(json, BankAndType.class);
                if (model.getCode() == 1) {
                    // Only when stepFlag is 2 does the recognized card replace the form: photo id
                    // and image come from bankInfo, digits from the dialog field with spaces
                    // removed, e.g. "1234 5678" becomes "12345678".
                    if (stepFlag == 2) {
                        bankCardPhotoId = bankInfo.getData().getResourceId();
                        Glide.with(this).load(bankInfo.getData().getImgUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);
                        cardNumber = EditTextReplaceUtil.replaceText(dialogNumberEdit, " ", "");
                        bank_num.setText(cardNumber);
                        // Locked so the submitted number stays the one confirmed in the dialog.
                        bank_num.setEnabled(false);
                        bankDialog.dismiss();
                    }
                    // A type matching neither label leaves settleAccType as it was.
                    if (BankTypeUtil.isBankType(model, "借记卡")) {
                        settleAccType = 1;
                    } else if (BankTypeUtil.isBankType(model, "贷记卡")) {
                        settleAccType = 2;
                    }
                } else {
                    ShortToast.showToast(activity, model.getMessage());
                }
                break;
            case 5:
                DataModel dataModel = JSON.parseObject(json, DataModel.class);
                if (dataModel.getCode() == 1) {
                    ShortToast.showToast(activity, "申请成功请耐心等待审核");
                    // Posted before finish so that code subscribed to EventBus for
                    // "AggregateCodeUpdate" hears of the change.
                    EventBus.getDefault().post(new EventMessage("AggregateCodeUpdate"));
                    finish();
                } else {
                    ShortToast.showToast(activity, dataModel.getMessage());
                }
                break;
        }
    }

    /**
     * imageDir starts empty and is set to the storage root when a picture result arrives; the two
     * are joined directly to form the output path.
     */
    public String imageFileName, imageDir = "";

    /**
     * Starts at 0; showResult case 4 copies the recognized card into the form only when this
     * equals 2.
     */
    public int stepFlag = 0;

    // 图片上传
    public final void recognizeBankCard(String filePath) {
        // Stored before uploading so that a 4004 reply can retry with the same file.
        currentImagePath = filePath;
        MerchantApi.uploadImage(filePath, 3)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BankCardRecognizeObserver(presenter));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not OK, such as a cancelled picker, leaves the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100: // 支行
                    subbranchCode = data.getStringExtra("subbranchCode");
                    subbranchName = data.getStringExtra("subbranchName");
                    branchTv.setText(subbranchName);
                    break;
                case 101: // 照片获取
                    // Without data there is no path, so nothing is uploaded.
                    if (data == null) {
                        return;
                    }
                    String filePath = data.getStringExtra("filePath");
                    recognizeBankCard(filePath);
                    break;
                case 110: // 银行
                    bankName = data.getStringExtra("bankName");
                    edt_phone.setText(bankName);
                    // A new bank invalidates the chosen branch, so code and name are cleared and
                    // submit will ask for a branch again.
                    subbranchCode = "";
                    subbranchName = "";
                    branchTv.setText(subbranchName); // 清空支行显示
                    break;
                case 188:
                    // Uses the first picked item (index DEFAULT_VALUE) and its compressed file.
                    if (PictureSelector.obtainMultipleResult(data).get(DEFAULT_VALUE) != null) {
                        String compressPath = PictureSelector.obtainMultipleResult(data).get(DEFAULT_VALUE).getCompressPath();
                        try {
                            imageDir = StorageUtils.getStorageRoot(this);
                            File file = new File(imageDir);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            // Named by the current time in milliseconds so each pick writes a new
                            // file.
                            imageFileName = System.currentTimeMillis() + ".jpg";
                            // The image is scaled to fit an 80 dp square, converted to pixels for
                            // the current screen, before upload.
                            int dp2px = DensityUtils.dp2px(this, 80f);
                            ImageCompressor.compressToBounds(compressPath, imageDir + imageFileName, dp2px, dp2px, false);
                            // Recognition starts only if compression wrote the file; if it did
                            // not, nothing happens and no message is shown.
                            if (new File(imageDir + imageFileName).exists()) {
                                recognizeBankCard(imageDir + imageFileName);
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

}
