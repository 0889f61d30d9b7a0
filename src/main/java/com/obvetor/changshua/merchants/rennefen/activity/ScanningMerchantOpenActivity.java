/*
 * Collects a scan-code merchant's name, contact phone and settlement card, sends it for opening,
 * and then finishes the opening with the SMS code sent for the returned sign number. Clicks in
 * onClick start the bank and branch list pages, the card photo permission flow and the region
 * query. Their answers come back through onActivityResult (requests 101, 110 and 100) or through
 * presenter observers into showResult with a numeric code. The bank, province, city, branch and
 * photo fields are filled by those answers and read by the branch lookup and by submit, and
 * picking a new bank clears the branch. pendingQuery must be set before each request whose answer
 * arrives as result 3, because that code alone cannot tell a photo upload from a region list.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.GScanCodeUpCity;
import com.obvetor.changshua.merchants.model.GScanCodeUpDataEcho;
import com.obvetor.changshua.merchants.model.GScanCodeUpMerCommit;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpBankListActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import api.MerchantApi;
import api.MerchantApi2;
import api.ObjectResponseConverter;
import app.request.PostRequest;
import app.util.PrefsHelper;
import com.lzy.okrx2.adapter.ObservableBody;
import io.reactivex.Observable;
import app.dialog.DialogClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.IpAddressFetcher;
import app.dialog.ScanningCameraCardCallback;
import app.dialog.ScanningCityPickerListener;
import app.dialog.ScanningOpenDialogListener;
import app.dialog.ScanningOpenDismissListener;
import app.picker.ConfirmDialog;
import app.presenter3.UpgradeCodeObserver;
import app.presenter3.UpgradeQueryObserver;
import app.presenter3.UpgradeStatusObserver;
import app.presenter3.UpgradeStatusPresenter;
import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.PermissionHelper;
import app.util.StatusBarHelper;
import util.ShortToast;
import view.ErrorResultView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通扫码小微商户 (QB): merchant name, contact phone and the settlement card (photo, number,
 * reserved phone, bank, bank city and branch). Submitting answers with a sign number; the SMS code
 * sent for it is entered in a dialog (DialogClickListener) to finish the opening.
 * Results: 3 is the card photo upload or the region list (by pendingQuery), 4 the submit, 5 the
 * signing.
 */
public class ScanningMerchantOpenActivity extends BaseActivity<UpgradeStatusPresenter> implements ErrorResultView {
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.edit_name)
    public EditText edit_name;
    @BindView(R.id.edt_contract_phone)
    public EditText edt_contract_phone;
    @BindView(R.id.tv_zhizhaoName)
    public TextView tv_zhizhaoName;
    @BindView(R.id.add_card_rl)
    public ImageView add_card_rl;
    @BindView(R.id.tv_name_right)
    public TextView tv_name_right;
    @BindView(R.id.edt_card_phone)
    public EditText edt_card_phone;
    @BindView(R.id.edt_cardNumber)
    public EditText edt_cardNumber;
    @BindView(R.id.tv_bank)
    public TextView tv_bank;
    @BindView(R.id.tv_city)
    public TextView tv_city;
    @BindView(R.id.tv_branch)
    public TextView tv_branch;

    /**
     * Read from the "dmCode" intent extra in initView and sent unchanged in the submit body; it is
     * null when the extra is absent.
     */
    public String dmCode;
    /**
     * Read from the "commissary" intent extra; shown as the card holder name and sent as
     * "commissary" in the submit body.
     */
    public String commissary;
    /** The device's public address, sent with the opening. */
    public String incomeLocation = "";
    /**
     * Only the latest tip dialog is kept, so showTip can dismiss it before opening another and no
     * two tips stack.
     */
    public ConfirmDialog tipDialog;
    /** The SMS code dialog. */
    public Dialog dialog;
    /** What a result 3 answers: 1 the card photo upload, 2 the region list. */
    public int pendingQuery = 0;

    /**
     * Set from a successful card photo upload (result 3 with pendingQuery 1); submit treats an
     * empty cardPhotoId as "no photo" and refuses to send.
     */
    public String cardPhotoId = "", cardPhotoUrl = "";
    /**
     * Filled from the bank list page (request 110); both the branch lookup and submit refuse to go
     * on while it is empty.
     */
    public String bankName = "";
    /**
     * Parsed from the region response; its order is the first picker column, and regionOptions
     * must stay index-aligned with it.
     */
    public List<GScanCodeUpCity> cities = new ArrayList<>();
    public ArrayList<ArrayList<String>> regionOptions = new ArrayList<>();
    /**
     * The branch lookup needs provinceName and submit needs both provinceName and cityName, so
     * these are read before any network call.
     */
    public String provinceName = "", provinceId = "", cityName = "", cityId = "";
    /**
     * branchCode comes back from the branch list (request 100) and is cleared whenever a new bank
     * is picked, because a branch of the old bank must not be sent with the new one.
     */
    public String branchCode = "", branchName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_scanning_merchant_open;
    }

    @Override
    public UpgradeStatusPresenter createPresenter() {
        return new UpgradeStatusPresenter();
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        dmCode = getIntent().getStringExtra("dmCode");
        commissary = getIntent().getStringExtra("commissary");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("开通收款码");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // The card must be the merchant's own, so its holder is the legal person.
        tv_name_right.setText(commissary);
        tv_zhizhaoName.setText(commissary);
        // Runs on a plain background thread with this activity; incomeLocation starts as an empty
        // string, so a submit sent before it is filled carries an empty value rather than null.
        new Thread(new IpAddressFetcher(this)).start();
    }

    @OnClick({R.id.add_card_rl, R.id.ly_name, R.id.bankRel, R.id.rl_address, R.id.rl_branch, R.id.btn_next})
    public void onClick(View view) {
        // Quick repeated taps are dropped so that a double tap cannot open two pickers or send the
        // same request twice.
        if (ClickDebounce.isQuickRepeat()) return;
        switch (view.getId()) {
            case R.id.add_card_rl:
                showPermissionDialog();
                break;
            case R.id.ly_name:
                showTip("商户名称为收款时顾客看到的名称，请填写与经营内容相符的名称。");
                break;
            case R.id.bankRel: {
                IntentBuilder builder = IntentBuilder.with(activity);
                builder.targetClass = ScanCodeUpBankListActivity.class;
                // Request 110 is read in onActivityResult as a bank name; that branch also resets
                // the chosen branch.
                builder.requestCode = 110;
                builder.start();
                break;
            }
            case R.id.rl_address:
                // Must be set before the request goes out, because showResult reads the answer,
                // code 3, as a region list only when pendingQuery is 2.
                pendingQuery = 2;
                MerchantApi2.getRegionAddresses().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                        .subscribe(new UpgradeQueryObserver(presenter));
                break;
            case R.id.rl_branch: {
                // A branch is looked up by bank and bank city.
                if (TextUtils.isEmpty(bankName)) {
                    ShortToast.showToast(activity, "开户银行不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(provinceName)) {
                    ShortToast.showToast(activity, "请选择开户省市！");
                    return;
                }
                // The same list page as the bank picker is opened, but with the bank and city
                // passed as "dataEcho" and request 100, whose answer is read back as subbranchCode
                // and subbranchName.
                GScanCodeUpDataEcho echo = new GScanCodeUpDataEcho();
                echo.setBankName(bankName);
                echo.setBankProvinceName(provinceName);
                // cityName may still be empty here because only the province is checked; submit
                // checks the city separately.
                echo.setBankCityName(cityName);
                IntentBuilder builder = IntentBuilder.with(activity);
                builder.targetClass = ScanCodeUpBankListActivity.class;
                builder.getExtras().putSerializable("dataEcho", echo);
                builder.requestCode = 100;
                builder.start();
                break;
            }
            case R.id.btn_next:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Dismisses any earlier tip before building the new one, then wires its button to a listener
     * that holds this activity.
     */
    public final void showTip(String message) {
        if (tipDialog != null) {
            tipDialog.dialog.dismiss();
        }
        tipDialog = new ConfirmDialog(this, message, false, true, "我知道了");
        tipDialog.setOnBtnOnClickListener(new ScanningOpenDialogListener(this));
        tipDialog.dialog.show();
    }

    /**
     * The explanation dialog cannot be cancelled, so the only way out is OK, which closes it and
     * then asks for the camera and both storage permissions through the callback.
     */
    public final void showPermissionDialog() {
        Dialog permissionDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_permission, null);
        permissionDialog.setContentView(view);
        permissionDialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(permissionDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txRule = view.findViewById(R.id.tx_rule);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        txRule.setText("上传照片需要打开您的相机和读写照片权限");
        tvOk.setOnClickListener(clicked -> {
            permissionDialog.dismiss();
            PermissionHelper.requestPermissions(this, new ScanningCameraCardCallback(this), Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
    }

    /** Checks the form in screen order and sends the opening (result 4). */
    public final void submit() {
        String name = edit_name.getText().toString().trim();
        String contactPhone = edt_contract_phone.getText().toString().trim();
        // Every space is removed, not only the ends, so a grouped entry such as "6222 0200 1234"
        // is sent as "622202001234".
        String cardNo = edt_cardNumber.getText().toString().replace(" ", "");
        String cardPhone = edt_card_phone.getText().toString().trim();
        // Checks run in screen order and stop at the first failure, so only one message is shown
        // per tap.
        if (TextUtils.isEmpty(name)) {
            ShortToast.showToast(activity, "请填写商户名称");
        } else if (contactPhone.length() != 11) {
            ShortToast.showToast(activity, "请填写正确的联系电话");
        } else if (TextUtils.isEmpty(cardPhotoId)) {
            ShortToast.showToast(activity, "请上传银行卡照片");
        } else if (TextUtils.isEmpty(cardNo)) {
            ShortToast.showToast(activity, "银行卡号不能为空");
        } else if (cardPhone.length() != 11) {
            ShortToast.showToast(activity, "请填写正确的预留手机号码");
        } else if (TextUtils.isEmpty(bankName)) {
            ShortToast.showToast(activity, "请选择开户银行");
        } else if (TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName)) {
            ShortToast.showToast(activity, "请选择开户省市");
        } else if (TextUtils.isEmpty(branchCode)) {
            ShortToast.showToast(activity, "请选择开户支行");
        } else {
            // Built only when every check passed; the keys are the server's field names, with the
            // card number sent as "screenNum" and the reserved phone as "settleBindTel".
            JSONObject json = new JSONObject();
            json.put("dmCode", dmCode);
            json.put("merchantName", name);
            json.put("contactPhone", contactPhone);
            json.put("commissary", commissary);
            json.put("bankCardPhoto", cardPhotoId);
            json.put("screenNum", cardNo);
            json.put("settleBindTel", cardPhone);
            json.put("bankName", bankName);
            json.put("provinceName", provinceName);
            json.put("cityName", cityName);
            json.put("subbranch", branchName);
            json.put("subbranchCode", branchCode);
            json.put("incomeLocation", incomeLocation);
            // Sent next to the signing request (sign/income), with the stored cookie.
            ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>("https://mapi.merchant.example/mapi/merchant/mer/gt/merchant/info/income")
                    .upJson(json.toJSONString())).headers("cookie", PrefsHelper.getString("cookie"))).converter(new ObjectResponseConverter()))
                    .adapt(new ObservableBody<>())).compose(RxSchedulersHelper.io_main()).subscribe(new UpgradeStatusObserver(presenter));
        }
    }

    /** Asks for the SMS code of the sign number; DialogClickListener sends it (result 5). */
    public final void showSignDialog(String signNo) {
        // Kept in a field so that a successful result 5 can dismiss it after the code has been
        // accepted.
        dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_sign_code, null);
        dialog.setContentView(view);
        // The dialog cannot be cancelled, so it closes only through cancel, which is handled by
        // ScanningOpenDismissListener, or through a successful signing.
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        EditText codeInput = view.findViewById(R.id.edit_code);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(new ScanningOpenDismissListener(this));
        // The sign number and the code field go to DialogClickListener together, so a code is
        // always sent with the sign number it was requested for.
        tvOk.setOnClickListener(new DialogClickListener(this, signNo, codeInput));
    }

    @Override
    public void showResult(int code, String json) {
        // Result 3 carries either a photo upload or a region list, so pendingQuery, set just
        // before the request, chooses how to parse it.
        if (code == 3 && pendingQuery == 1) {
            UploadimgDTO upload = JSON.parseObject(json, UploadimgDTO.class);
            if (upload.getCode() == 1) {
                cardPhotoId = upload.getData().getResourceId();
                cardPhotoUrl = upload.getData().getImgUrl();
                // The photo shown is the uploaded image URL, not the local file, so what the user
                // sees is what the server stored.
                Glide.with(this).load(cardPhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);
            } else {
                ShortToast.showToast(activity, upload.getMessage());
            }
        } else if (code == 3 && pendingQuery == 2) {
            cities = JSON.parseArray(json, GScanCodeUpCity.class);
            regionOptions = new ArrayList<>();
            // regionOptions.get(i) holds the city names of cities.get(i).
            for (GScanCodeUpCity province : cities) {
                ArrayList<String> names = new ArrayList<>();
                for (int j = 0; j < province.getChildren().size(); j++) {
                    names.add(province.getChildren().get(j).getRegionName());
                }
                regionOptions.add(names);
            }
            OptionsPickerView picker = new OptionsPickerBuilder(this, new ScanningCityPickerListener(this))
                    .setTitleText("选择地区")
                    .setTitleBgColor(Color.WHITE)
                    .setContentTextSize(16)
                    .build();
            // The two lists are paired by index: cities holds the provinces and regionOptions
            // holds each province's child names.
            picker.setPicker(cities, regionOptions);
            picker.show();
        } else if (code == 4) {
            GScanCodeUpMerCommit commit = JSON.parseObject(json, GScanCodeUpMerCommit.class);
            if (commit.getCode() == 1) {
                // A successful submit does not finish the opening; it only returns the sign number
                // whose SMS code the user must then type.
                showSignDialog(commit.getData().getSignNo());
            } else {
                ShortToast.showToast(activity, commit.getMessage());
            }
        } else if (code == 5) {
            BaseModel model = JSON.parseObject(json, BaseModel.class);
            // On success the code dialog is closed, other screens are told through EventBus with
            // "userStatusUpdate", the audit page is opened, and this page finishes so Back does
            // not return to the form.
            if (model.getCode() == 1) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                ShortToast.showToast(activity, "提交成功，请等待审核");
                EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                IntentBuilder builder = IntentBuilder.with(this);
                builder.targetClass = ScanningMerchantauditActivity.class;
                builder.start();
                finish();
            } else {
                ShortToast.showToast(activity, model.getMessage());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, so earlier choices stay as they were.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 101) {
            // Set before the upload so its answer, also result 3, is read as a card photo; the
            // image is uploaded with type 7.
            pendingQuery = 1;
            MerchantApi.uploadImage(data.getStringExtra("filePath"), 7).compose(RxSchedulersHelper.io_main())
                    .subscribe(new UpgradeQueryObserver(presenter));
        } else if (requestCode == 110) {
            bankName = data.getStringExtra("bankName");
            tv_bank.setText(bankName);
            // A branch belongs to one bank.
            branchCode = "";
            branchName = "";
            tv_branch.setText("");
        } else if (requestCode == 100) {
            // Both code and name come from the list page; the code is what submit checks, and the
            // name is what the user sees and what is sent as "subbranch".
            branchCode = data.getStringExtra("subbranchCode");
            branchName = data.getStringExtra("subbranchName");
            tv_branch.setText(branchName);
        }
    }

    /**
     * showToast below shows the waiting dialog with the message rather than a toast, and
     * hideLoading closes that dialog.
     */
    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void onError(String msg) {
        // Errors reported by the observers appear as short toasts, and the form keeps its state so
        // the user can retry.
        ShortToast.showToast(activity, msg);
    }
}
