/*
 * Lets a merchant replace their settlement bank card. A card photo is taken after a permission
 * dialog and a camera screen, then uploaded, and the recognized number is shown for the user to
 * confirm. The bank, province/city and branch are picked through list screens and a region picker.
 * The BoundView callbacks, chiefly showResult, dispatch on an integer code and fill shared fields
 * such as resourceId, cardType, provinceName and subbranchCode. The next button is enabled only
 * while five displayed fields are non-empty; on click it rechecks the required fields and posts
 * them as JSON with the stored cookie.
 */
package com.obvetor.changshua.merchants.ui.activity.cardpackage;


import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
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

import api.DataModelConverter;
import api.JsonParamsBuilder;
import api.JsonParamsWriter;
import api.MerchantApi;
import api.ObjectResponseConverter;
import api.PostRequestAdapter;

import app.dialog.BankTypeUtil;
import app.dialog.DialogOkClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DismissDialogClickListener;
import app.dialog.EditTextReplaceUtil;
import app.dialog.WindowHelper;
import app.picker.EditTextUtil;
import app.picker.TextViewHelper;
import app.presenter.AccountPresenter;
import app.presenter.DataModelObserver;
import app.presenter.FetchJsonObserver;
import app.presenter.UploadJsonObserver;
import app.presenter.UploadResultObserver;
import app.util.IntentBuilder;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;
import app.util.UriUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BankAndType;
import com.obvetor.changshua.merchants.model.CircumscribedImageModel;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.GScanCodeUpCity;
import com.obvetor.changshua.merchants.model.GScanCodeUpDataEcho;
import com.obvetor.changshua.merchants.model.WaijieUploadimgDTO;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpBankListActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import listener.CityPickListener;
import listener.DialogButtonListener;

import org.greenrobot.eventbus.EventBus;

import view.BoundView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.request.PostRequest;
import android.Manifest;
import app.util.PermissionHelper;
import app.permission.PermissionCallback;
import com.obvetor.changshua.merchants.ui.activity.other.CameraCardActivity;
/**
 * Implements BoundView, whose callbacks below receive bound-account data, loading state and coded
 * results from the AccountPresenter created in createPresenter.
 */
public class ScanCodeUpdataCardActivity extends BaseActivity implements BoundView {

    @BindView(R.id.bank_num)
    public EditText bank_num;
    @BindView(R.id.edt_phone)
    public TextView edt_phone;
    @BindView(R.id.bank_carmen_btn)
    public LinearLayout bank_carmen_btn;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.edt_name)
    public TextView tv_name;
    @BindView(R.id.btn_next)
    public Button btn_next;
    @BindView(R.id.add_card_rl)
    public ImageView add_card_rl;
    @BindView(R.id.cityTv)
    public TextView cityTv;
    @BindView(R.id.branchTv)
    public TextView branchTv;

    /**
     * Card-confirmation dialog created in showResult for code 400; the code 3 branch with bankType
     * 2 dismisses it, so it must already exist by then.
     */
    public AlertDialog dialog;
    /**
     * Editable card number inside that dialog, prefilled with the decoded recognized number; its
     * text with spaces removed becomes cardNumber.
     */
    public EditText cardNumberEdit;
    /**
     * Path of the last photo passed to uploadBankPhoto, reused for the fallback upload on reply
     * code 4004.
     */
    public String imagePath;

    {
        new LocalMedia();
    }

    /**
     * Holder name read from tv_name at submit time; tv_name itself is filled by showBound.
     */
    public String commissary = "";
    /**
     * Sent with the submission through JsonParamsWriter; set from cardData and then from the bank
     * type lookup, where a debit match gives 1 and a credit match gives 2.
     */
    public int cardType;
    public String imageUrl = "";
    public String cardNumber = "";
    /**
     * Chooses the code 3 follow-up: at 2 the recognized card is copied into the form, while at any
     * other value only cardType is updated.
     */
    public int bankType = 0;
    /**
     * Uploaded photo resource id; submission is refused while it is empty, and in this class it is
     * set only in the code 3 branch from cardData.
     */
    public String resourceId;
    /**
     * Recognition result kept from a code 400 reply so the later code 3 branch can copy its
     * resource id, image URL and card type.
     */
    public CircumscribedImageModel.DataDTO cardData;

    //地区选择
    public String provinceName = "";//省
    public String cityName = "";//市
    public String subbranchCode = "";//选择地区后获取的银行支行编号
    public String subbranchName = "";//选择地区后获取的银行支行
    /**
     * Taken from the launching intent in initView and sent unchanged as dmCode; it is null if the
     * extra is absent.
     */
    public String dmCode;


    @Override
    public int getLayoutId() {
        return R.layout.activity_scancodeupdatacard;
    }

    @Override
    public BasePresenter createPresenter() {
        return new AccountPresenter();
    }

    @Override
    public void initData() {
        ((AccountPresenter) presenter).loadBound();
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        dmCode = getIntent().getStringExtra("dmCode");

        // All five displayed fields re-run the enable check in textWatcher on change, so
        // programmatic setText calls in showBound and onActivityResult also toggle the button.
        tv_name.addTextChangedListener(textWatcher);
        edt_phone.addTextChangedListener(textWatcher);
        bank_num.addTextChangedListener(textWatcher);
        cityTv.addTextChangedListener(textWatcher);
        branchTv.addTextChangedListener(textWatcher);

    }

    @Override
    public void showData(DataModel dataModel) {
        // Code 1 shows the pending-review toast, posts "toUpdatecard" on the default EventBus and
        // finishes the screen; any other code shows the server message instead.
        if (dataModel.getCode() == 1) {
            ShortToast.showToast(this, "申请成功请耐心等待审核");
            EventBus.getDefault().post(new EventMessage("toUpdatecard"));
            finish();
        } else {
            ShortToast.showToast(this, dataModel.getMessage());
        }
    }

    @Override
    public void showToast(String msg) {
        // Despite its name, this shows the waiting dialog with msg; hideLoading dismisses it.
        showWaitingDialog(msg);
    }

    @Override
    public void showError(String errorMsg) {
        ShortToast.showToast(this, errorMsg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }


    @OnClick({R.id.bank_carmen_btn, R.id.btn_next, R.id.add_card_rl,
            R.id.cityRel, R.id.bankBranchRel, R.id.bankRel, R.id.cardRel})
    public void onViewClicked(View view) {
        // All seven bound click targets arrive here; the three photo targets share one permission
        // prompt.
        switch (view.getId()) {
            case R.id.cardRel:
            case R.id.bank_carmen_btn:
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");


                break;
            case R.id.btn_next:
                // Checks run in this order and stop at the first failure: photo, bank name, holder
                // name, province, branch. textWatcher does not look at resourceId, provinceName or
                // subbranchCode, so an enabled button alone does not prove they are set.
                commissary = tv_name.getText().toString();

                if (TextUtils.isEmpty(resourceId)) {
                    ShortToast.showToast(this, "请上传银行卡照片");
                    return;
                }
                if (TextViewHelper.isEmpty(edt_phone)) {
                    ShortToast.showToast(this, "开户银行不能为空！");
                    return;
                }
                if (commissary.equals("")) {
                    ShortToast.showToast(this, "自动获取姓名为空");
                    return;
                }
                if (TextUtils.isEmpty(provinceName)) {
                    ShortToast.showToast(activity, "请选择开户省市！");
                    return;
                }
                if (TextUtils.isEmpty(subbranchCode)) {
                    ShortToast.showToast(activity, "请选择开户支行！");
                    return;
                }

                AccountPresenter accountPresenter = (AccountPresenter) presenter;
                String bankName = edt_phone.getText().toString();
                // The card number typed or filled into bank_num, with spaces replaced by empty
                // text before sending.
                String screenNum = EditTextReplaceUtil.replaceText(bank_num, " ", "");
                // cardType is 0 until the code 3 handling sets it from the recognized card or the
                // bank type lookup.
                // 组装提交的结算卡信息
                JSONObject object = JsonParamsBuilder.buildParams("bankCardPhoto", resourceId, "bankName", bankName);
                object.put("commissary", commissary);
                JsonParamsWriter.putParams(object, "screenNum", screenNum, cardType, "settleAccType");
                object.put("provinceName", provinceName);
                object.put("cityName", cityName);
                object.put("subbranch", subbranchName);
                object.put("subbranchCode", subbranchCode);
                object.put("dmCode", dmCode);
                String updateUrl = MerchantApi.UPDATE_BANK_CARD_URL;
                // Posts the JSON body with the saved cookie header; DataModelConverter parses the
                // reply and DataModelObserver receives it with the presenter.
                PostRequestAdapter.adaptRequest(1,
                        (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(updateUrl).upJson(object.toJSONString()))
                                .headers("cookie", PrefsHelper.getString("cookie"))).converter(new DataModelConverter()))
                        .compose(RxSchedulersHelper.io_main()).subscribe(new DataModelObserver(accountPresenter));
                break;
            case R.id.add_card_rl:
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");

                break;
            case R.id.bankRel:
                // Opens the bank list under request code 110; its result carries bankName.
                IntentBuilder bankListBuilder = IntentBuilder.with(activity);
                bankListBuilder.targetClass = ScanCodeUpBankListActivity.class;
                bankListBuilder.requestCode = 110;
                bankListBuilder.start();
                break;
            case R.id.cityRel:
                AccountPresenter regionPresenter = (AccountPresenter) presenter;
                // Fetches the region list through FetchJsonObserver; the picker itself is built in
                // showResult for code 300.
                MerchantApi.getRegionList().compose(RxSchedulersHelper.io_main())
                        .compose(RxResultHelper.handleResult())
                        .subscribe(new FetchJsonObserver(regionPresenter));
                break;
            case R.id.bankBranchRel:
                // A branch search needs both the bank and the province, so both are checked before
                // the list opens.
                if (TextViewHelper.isEmpty(edt_phone)) {
                    ShortToast.showToast(activity, "开户银行不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(provinceName)) {
                    ShortToast.showToast(activity, "请选择开户省市！");
                    return;
                }

                // dataEcho carries the bank, province and city to the same list screen, here under
                // request 100, whose result returns subbranchCode and subbranchName.
                dataEcho = new GScanCodeUpDataEcho();
                dataEcho.setBankName(edt_phone.getText().toString());
                dataEcho.setBankProvinceName(provinceName);
                dataEcho.setBankCityName(cityName);

                IntentBuilder branchListBuilder = IntentBuilder.with(activity);
                branchListBuilder.targetClass = ScanCodeUpBankListActivity.class;
                branchListBuilder.getExtras().putSerializable("dataEcho", dataEcho);
                branchListBuilder.requestCode = 100;
                branchListBuilder.start();

                break;

        }
    }

    public final void uploadBankPhoto(String path) {
        // Records the path for the 4004 fallback, then uploads it with type 3 through
        // UploadJsonObserver.
        imagePath = path;
        AccountPresenter presenter = (AccountPresenter) this.presenter;
        MerchantApi.uploadChannelIdentityImage(imagePath, 3).compose(RxSchedulersHelper.io_main())
                .subscribe(new UploadJsonObserver(presenter));
    }

    /**
     * Enables btn_next only when all five watched fields are non-empty and swaps its background to
     * match; it runs on every change to any of them.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 获取输入框当前的内容
            if (TextViewHelper.isEmpty(tv_name) || TextViewHelper.isEmpty(edt_phone) || EditTextUtil.isEmpty(bank_num)
                    || TextViewHelper.isEmpty(cityTv) || TextViewHelper.isEmpty(branchTv)) {
                btn_next.setBackgroundResource(R.drawable.shape_loginbtn_unselect);
                btn_next.setEnabled(false);
            } else {
                btn_next.setBackgroundResource(R.drawable.shape_loginbtn);
                btn_next.setEnabled(true);
            }
        }

        public void afterTextChanged(Editable s) {
            // 在文本发生改变后回调
        }
    };

    // 根据请求码处理接口返回的数据
    @Override
    public void showResult(int code, String dataModel) {
        // Dispatches on code: 400 handles card recognition, 500 a WaijieUploadimgDTO reply, 3 the
        // bank type lookup and 300 the region list; other codes are ignored.
        if (code == 400) {
            CircumscribedImageModel model = JSON.parseObject(dataModel, CircumscribedImageModel.class);
            // Recognition succeeded: cardData is kept and a non-cancelable dialog shows the number
            // for the user to check or edit.
            if (model.getCode() == 1) {
                cardData = model.getData();
                dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    WindowHelper.configure(window, R.layout.dialog_circumscribedcard, Gravity.CENTER, R.style.CameraDialog, 0);
                    // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the card
                    // number field inside this AlertDialog.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    WindowManager.LayoutParams params = window.getAttributes();
                    // The dialog is 80% of screen width; for example, a 1080 px screen gives 864
                    // px, and the int cast drops any fraction.
                    params.width = (int) (UriUtils.getScreenWidth(this) * 0.8f);
                    params.gravity = Gravity.CENTER;
                    window.setAttributes(params);
                    cardNumberEdit = window.findViewById(R.id.ed_card);
                    ImageView btn_up_1 = window.findViewById(R.id.btn_up_1);
                    TextView tv_cancel = window.findViewById(R.id.tv_cancel);
                    TextView tv_ok = window.findViewById(R.id.tv_ok);
                    // The card number arrives Base64-encoded; its decoded bytes become a String in
                    // the platform default charset.
                    String decodedStr = new String(android.util.Base64.decode(cardData.getBankCardNumber().getBytes(), android.util.Base64.DEFAULT));
                    cardNumberEdit.setText(decodedStr);
                    // Tags 0, 1 and 2 tell DialogButtonListener which of the three dialog controls
                    // was pressed.
                    btn_up_1.setOnClickListener(new DialogButtonListener(this, 0));
                    tv_cancel.setOnClickListener(new DialogButtonListener(this, 1));
                    tv_ok.setOnClickListener(new DialogButtonListener(this, 2));
                }
            } else if (model.getCode() == 4004) {
                // Code 4004: the same file is sent again as a multipart upload with type 3 to
                // UPLOAD_IMAGE_URL, and the reply goes to UploadResultObserver.
                AccountPresenter presenter = (AccountPresenter) this.presenter;
                String filePath = imagePath;
                String uploadUrl = MerchantApi.UPLOAD_IMAGE_URL;
                PostRequestAdapter.adaptRequest(1,
                        (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(uploadUrl).params("file", new File(filePath)))
                                .params("type", 3)).headers("cookie", PrefsHelper.getString("cookie")))
                                .converter(new ObjectResponseConverter()))
                        .compose(RxSchedulersHelper.io_main()).subscribe(new UploadResultObserver(presenter));

            } else {
                ShortToast.showToast(activity, model.getMessage());
            }

        } else if (code == 500) {
            WaijieUploadimgDTO dto = JSON.parseObject(dataModel, WaijieUploadimgDTO.class);
            if (dto.getCode() == 1) {
                // Shows a non-cancelable confirmation at 90% width (1080 px gives 972). Cancel
                // dismisses it with tag 21, and OK hands the dto and dialog to
                // DialogOkClickListener.
                AlertDialog dialogChange = new AlertDialog.Builder(this).create();
                dialogChange.show();
                dialogChange.setCancelable(false);
                Window window = dialogChange.getWindow();
                if (window != null) {
                    WindowHelper.configure(window, R.layout.dialog_upate_bank, Gravity.CENTER, R.style.CameraDialog, 0);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.width = (int) (UriUtils.getScreenWidth(this) * 0.9f);
                    params.gravity = Gravity.CENTER;
                    window.setAttributes(params);
                    Button btn_cancel = window.findViewById(R.id.btn_cancel);
                    Button btn_ok = window.findViewById(R.id.btn_ok);
                    btn_cancel.setOnClickListener(new DismissDialogClickListener(dialogChange, 21));
                    btn_ok.setOnClickListener(new DialogOkClickListener(this, dto, dialogChange));

                }
            } else {
                ShortToast.showToast(activity, dto.getMessage());

            }

        } else if (code == 3) {
            BankAndType model = JSON.parseObject(dataModel, BankAndType.class);
            if (model.getCode() == 1) {
                // At bankType 2 the recognized photo id, image and card number are copied into the
                // form, the number field is locked and the recognition dialog is closed. This
                // needs cardData, cardNumberEdit and dialog from an earlier code 400 reply.
                if (bankType == 1) {
                } else if (bankType == 2) {
                    resourceId = cardData.getResourceId();
                    imageUrl = cardData.getImgUrl();
                    cardType = cardData.getBankCardType();
                    cardNumber = EditTextReplaceUtil.replaceText(cardNumberEdit, " ", "");
                    bank_carmen_btn.setVisibility(View.GONE);
                    add_card_rl.setVisibility(View.VISIBLE);
                    Glide.with(this).load(imageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);
                    bank_num.setText(cardNumber);
                    bank_num.setEnabled(false);
                    dialog.dismiss();

                }
                // The lookup overrides cardType when it names a debit card (1) or a credit card
                // (2); otherwise the earlier value stays.
                if (BankTypeUtil.isBankType(model, "借记卡")) {
                    cardType = 1;
                } else if (BankTypeUtil.isBankType(model, "贷记卡")) {
                    cardType = 2;
                }
            } else {
                ShortToast.showToast(activity, model.getMessage());
            }

        } else if (code == 300) {
            // optionsList is rebuilt in step with cityList: entry i lists the child region names
            // of entry i. For example, two provinces with 3 and 5 cities give inner lists of sizes
            // 3 and 5, the two-level shape setPicker takes.
            cityList = JSON.parseArray(dataModel, GScanCodeUpCity.class);
            optionsList.clear();
            for (int i = 0; i < cityList.size(); i++) {
                ArrayList<String> options2Items01 = new ArrayList<>();
                for (int j = 0; j < cityList.get(i).getChildren().size(); j++) {
                    options2Items01.add(cityList.get(i).getChildren().get(j).getRegionName());
                }
                optionsList.add(options2Items01);
            }
            //条件选择器
            OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new CityPickListener(this))
                    .setTitleText("选择地区")//标题文字
                    .setDividerColor(getResources().getColor(R.color.color_f5f5f5))//设置分割线的颜色
                    .setTextColorCenter(getResources().getColor(R.color.color_1d2129))//设置选中项的颜色
                    .setTitleBgColor(0xFFFFFFFF)//设置标题栏的颜色
                    .setTitleSize(15)
                    .setLineSpacingMultiplier(2.3f)//设置两横线上下左右的间距
                    .setItemVisibleCount(4)
                    .setSubmitColor(getResources().getColor(R.color.home_color))//设置确定按钮的颜色
                    .setCancelColor(getResources().getColor(R.color.home_color))//设置取消按钮的颜色
                    .setContentTextSize(16)//设置内容的文字大小
                    .setSubCalSize(15)//取消和确认文字大小
                    .build();

            optionsPickerView.setPicker(cityList, optionsList);
            optionsPickerView.show();
        }


    }

    /**
     * Built fresh for each branch search in onViewClicked.
     */
    public GScanCodeUpDataEcho dataEcho;

    //地区选择
    public List<GScanCodeUpCity> cityList = new ArrayList<>();
    public ArrayList<ArrayList<String>> optionsList = new ArrayList<>();

    @Override
    public void showNotice(String noticeMsg) {
        ShortToast.showToast(this, noticeMsg);
    }

    @Override
    public void showBound(BoundBean data) {
        // Fills the holder name from the bound account; the submit reads this text as commissary.
        tv_name.setText(data.getCommissary());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so earlier selections stay.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Gallery result: the compressed path of the first chosen item is uploaded.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                String compressPath = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                uploadBankPhoto(compressPath);
            }
        } else if (requestCode == 110) {
            String bankName = data.getStringExtra("bankName");
            edt_phone.setText(bankName);
            // A new bank invalidates any branch chosen for the old one, so the branch code and
            // name are cleared and the branch text emptied, which also disables btn_next.
            subbranchCode = "";
            subbranchName = "";
            branchTv.setText(subbranchName);
        } else if (requestCode == 100) {
            subbranchCode = data.getStringExtra("subbranchCode");
            subbranchName = data.getStringExtra("subbranchName");
            branchTv.setText(subbranchName);
        } else if (requestCode == 101) {
            // Camera result: a missing intent means no photo; otherwise its filePath is uploaded.
            if (data == null) {
                return;
            }
            String filePath = data.getStringExtra("filePath");
            uploadBankPhoto(filePath);

        }
    }

    public final void showPermissionDialog(String msg) {
        // Shows a non-cancelable explanation dialog; only its OK button leads to the runtime
        // request for camera and storage permissions.
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View root = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(root);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_rule = root.findViewById(R.id.tx_rule);
        TextView tv_ok = root.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(clicked -> {
            dialog.dismiss();
            PermissionHelper.requestPermissions(this, new PermissionCallback() {
                @Override
                public void onAllGranted() {
                    // The card camera returns the photo path under request code 101.
                    IntentBuilder builder = IntentBuilder.with(ScanCodeUpdataCardActivity.this);
                    builder.targetClass = CameraCardActivity.class;
                    builder.getExtras().putString("type", "4");
                    builder.requestCode = 101;
                    builder.start();
                }

                @Override
                public void onDenied() {
                    showNotice("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
                }

                @Override
                public void onDeniedForever() {
                }
            }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
        tv_rule.setText(msg);
    }

}
