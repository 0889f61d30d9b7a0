/*
 * Collects the bank-account step of a merchant application: account name, bank phone, card number,
 * bank, province and city, branch and a card photo. initView fills the fields from the serialized
 * dataEcho extra first, then overrides them with flat extras under the same keys that the back
 * button writes into its result intent. Bank and branch lists come back through onActivityResult.
 * City-list, upload, commit and sign responses arrive in showResult, keyed by flags 300 to 305.
 * btn_next validates, copies every field into dataEcho and posts it as JSON to one of two URLs
 * chosen by auditStatus. Success ends in an SMS sign dialog or in closing every stacked activity.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.action.DialogActionListener;

import api.JsonRequestFactory;
import api.ObjectResponseConverter;
import api.MerchantApi;
import api.PostRequestAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.DataRegModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.GScanCodeUpCity;
import com.obvetor.changshua.merchants.model.GScanCodeUpDataEcho;
import com.obvetor.changshua.merchants.model.GScanCodeUpMerCommit;
import com.obvetor.changshua.merchants.model.ScanCodeUploadImage;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.EditTextLengthUtil;
import app.dialog.TextAppendUtil;

import app.lifecycle.ActivityStack;

import app.listener.IpAddressFetchTask;
import app.listener.ScanCodeOptionsListener;
import app.listener.ScanCodeUploadCallback;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import app.presenter.CityListObserver;
import app.presenter.SignObserver;
import app.presenter.WithdrawSubmitObserver;
import app.presenter.MerchantRegTask;
import app.presenter.ScanCodeUploadObserver;

import app.util.IntentBuilder;
import app.util.LocationCacheUtils;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import view.DataRegView;

import app.picker.EditTextUtil;
import app.picker.SmsCodeDialog;
import app.picker.TextViewHelper;

import java.util.ArrayList;
import java.util.List;

import app.request.PostRequest;
/**
 * 码上送第三步
 */
public class ScanCodeUpThreedActivtiy extends BaseActivity implements DataRegView {


    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.edt_name)
    public TextView edt_name;
    @BindView(R.id.edt_phoneNumber)
    public EditText edt_phoneNumber;
    @BindView(R.id.bank_num)
    public EditText bank_num;
    @BindView(R.id.add_card_rl)
    public ImageView add_card_rl;
    @BindView(R.id.edt_Bank)
    public TextView edt_Bank;//开户银行名称
    @BindView(R.id.tv_city)
    public TextView tv_city;
    @BindView(R.id.bankBranch)
    public TextView bankBranch;//开户支行
    @BindView(R.id.btn_next)
    public LinearLayout btn_next;//下一步

    /**
     * Shared form model. initView reads it, the branch button updates its bank and region before
     * passing it on, and btn_next fills the rest and serializes it as the request body.
     */
    public GScanCodeUpDataEcho dataEcho;//接收入参

    public Dialog basicDialog;//弹框
    /**
     * Kept as a field so the 302 and 303/304 results can reach the dialog opened by the 301
     * result, and so a new 301 result can dismiss the old dialog.
     */
    public SmsCodeDialog signDialog;//签约弹框
    /**
     * Defaults to -1 when the extra is absent. Only the value 1 sends the submit to
     * infoModifySubmitUrl instead of merCommitUrl.
     */
    public int auditStatus;
    /**
     * Copied into dataEcho only at submit time.
     */
    public String dmCode;
    /**
     * Selection state that mirrors the UI. cardPhotoId, not the image view, is what submit
     * validation checks. subbranchCode and subbranchName are reset whenever a new bank is chosen.
     */
    public String bankProvinceName = "", bankCityName = "", subbranchCode = "", subbranchName = "", cardPhotoUrl = "", cardPhotoId = "";
    /**
     * Filled in initView from the location cache when the cached type is 1. It stays empty here
     * for other types unless something else sets it.
     */
    public String incomeLocation = "";

    public ScanCodeUpThreedActivtiy() {
        new LocalMedia();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_scancodesetup_threedstep;
    }

    @Override
    public BasePresenter createPresenter() {
        // onViewClicked casts presenter to MerchantRegTask for every observer, so this must keep
        // returning that type.
        return new MerchantRegTask();
    }


    @Override
    public void initView() {
        //设置状态栏颜色
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // Registers this screen so that ActivityStack.finishAll, used on exit and after a
        // successful review submit, closes it together with the earlier steps.
        ActivityStack.push(activity);

        Bundle extras = getIntent().getExtras();
        auditStatus = getIntent().getIntExtra("auditStatus", -1);
        dataEcho = (GScanCodeUpDataEcho) extras.getSerializable("dataEcho");
        dmCode = getIntent().getStringExtra("dmCode");
        Logger.logDebug("dataEcho=" + JSON.toJSONString(dataEcho));
        // The title-bar back arrow goes through the same confirm dialog as the hardware back key.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() {
            }

        });
        // Prefills from the echoed model. The region label is shown only when both province and
        // city are non-empty, for example "A" and "B" give "A-B".
        if (dataEcho != null) {
            edt_name.setText(dataEcho.getAccountName());
            edt_phoneNumber.setText(dataEcho.getBankPhone());
            cardPhotoId = dataEcho.getBankCardPhoto();
            cardPhotoUrl = dataEcho.getBankCardPhotoUrl();
            if (!TextUtils.isEmpty(cardPhotoUrl)) {
                Glide.with(activity)
                        .load(cardPhotoUrl)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(add_card_rl);
            }
            bank_num.setText(dataEcho.getBankCardNo());
            bankProvinceName = dataEcho.getBankProvinceName();
            bankCityName = dataEcho.getBankCityName();
            if (!TextUtils.isEmpty(bankProvinceName) && !TextUtils.isEmpty(bankCityName)) {
                TextAppendUtil.appendAndShow(new StringBuilder().append(bankProvinceName).append("-"), bankCityName, tv_city);
            }
        }

        // These locals shadow the fields, hence the explicit this below. They are applied after
        // dataEcho, so any non-empty value here wins over the echoed one.
        String cardInfoUrl = extras.getString("cardInfoUrl");
        String cardInfoId = extras.getString("cardInfoId");
        String bankPhone = extras.getString("bankPhone");
        String bankCardNo = extras.getString("bankCardNo");
        String bankName = extras.getString("bankName");
        String bankProvinceName = extras.getString("bankProvinceName");
        String bankCityName = extras.getString("bankCityName");
        String subbranchCode = extras.getString("subbranchCode");
        String subbranchName = extras.getString("subbranchName");
        //银行卡照片
        if (!TextUtils.isEmpty(cardInfoUrl)) {
            this.cardPhotoUrl = cardInfoUrl;
            this.cardPhotoId = cardInfoId;
            Glide.with(activity)
                    .load(cardInfoUrl)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(add_card_rl);
        }
        //电话
        if (!TextUtils.isEmpty(bankPhone)) {
            edt_phoneNumber.setText(bankPhone);
        }
        //银行卡号
        if (!TextUtils.isEmpty(bankCardNo)) {
            bank_num.setText(bankCardNo);
        }
        //开户银行
        if (!TextUtils.isEmpty(bankName)) {
            edt_Bank.setText(bankName);
        }
        //选择省市
        if (!TextUtils.isEmpty(bankProvinceName) && !TextUtils.isEmpty(bankCityName)) {
            this.bankProvinceName = bankProvinceName;
            this.bankCityName = bankCityName;
            tv_city.setText(bankProvinceName + "-" + bankCityName);
        }
        //开户支行
        if (!TextUtils.isEmpty(subbranchName)) {
            // The code is copied together with the name, but only the name is tested. An empty
            // code would still block submit at the subbranchCode check.
            this.subbranchCode = subbranchCode;
            this.subbranchName = subbranchName;
            bankBranch.setText(subbranchName);
        }
        //按定位类型取进件位置
        if (LocationCacheUtils.getLocationType(activity) == 1) {
            incomeLocation = LocationCacheUtils.getLocation(activity);
        } else if (LocationCacheUtils.getLocationType(activity) == 2) {
            new Thread(new IpAddressFetchTask(this)).start();
        }

    }

    @Override
    public void initData() {

    }

    public void showLoading(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        ShortToast.showToast(this, msg);
    }

    @Override
    public void showError(String msg) {
        ShortToast.showToast(this, msg);
    }

    /** The registration's failure message. */
    @Override
    public void showUrl(String msg) {
        ShortToast.showToast(this, msg);
    }

    /**
     * Single sink for presenter results. The flag tells which request answered, and result is the
     * raw JSON for that response.
     */
    @Override
    public void showResult(int flag, String result) {
        // When code is 1 and signStatus is "0", any earlier SMS dialog is dismissed and a new one
        // opens for the returned business phone. Its button callback carries signNo. Any other
        // signStatus only shows signRemark.
        if (flag == 301) {//申请提交
            GScanCodeUpMerCommit model = JSON.parseObject(result, GScanCodeUpMerCommit.class);
            if (model.getCode() == 1) {
                if (model.getData().getSignStatus().equals("0")) {
                    String signNo = model.getData().getSignNo();
                    String businessPhone = model.getData().getBusinessPhone();
                    if (signDialog != null) {
                        signDialog.dialog.dismiss();
                    }
                    signDialog = new SmsCodeDialog(activity, businessPhone);
                    signDialog.setOnBtnOnClickListener(new ScanCodeUploadCallback(this, signNo));
                    signDialog.dialog.show();
                } else {
                    ShortToast.showToast(activity, model.getData().getSignRemark());
                }
            } else {
                ShortToast.showToast(activity, model.getMessage());
            }
        } else if (flag == 302) {//签约接口
            // A sign response is ignored when no SMS dialog exists. Success starts the dialog's
            // resend countdown.
            if (signDialog != null) {
                BaseModel model = JSON.parseObject(result, BaseModel.class);
                if (model.getCode() == 1) {
                    signDialog.startCountdown();
                } else {
                    ShortToast.showToast(activity, model.getMessage());
                }
            }
        } else if (flag == 303 || flag == 304) {//信息修改提交审核
            // Both review flags share handling. On success the dialog closes, a
            // "reflashScanCodeUp" event is posted and all stacked activities finish.
            BaseModel model = JSON.parseObject(result, BaseModel.class);
            if (model.getCode() == 1) {
                if (signDialog != null) {
                    signDialog.dialog.dismiss();
                }
                ShortToast.showToast(activity, "提示申请成功，请耐心等待审核！");
                EventBus.getDefault().post(new EventMessage("reflashScanCodeUp"));
                ActivityStack.finishAll();
            } else {
                ShortToast.showToast(activity, model.getMessage());
            }
        } else if (flag == 300) {//地区
            // cityOptions is rebuilt parallel to cityList, so index i holds the child region names
            // of province i. Two provinces with 3 and 5 children give lists of size 3 and 5.
            // Clearing it first stops repeated taps from appending duplicates.
            cityList = JSON.parseArray(result, GScanCodeUpCity.class);
            cityOptions.clear();
            //循环遍历出一级数据
            for (int i = 0; i < cityList.size(); i++) {
                //二级数据
                ArrayList<String> item = new ArrayList<>();
                for (int j = 0; j < cityList.get(i).getChildren().size(); j++) {
                    item.add(cityList.get(i).getChildren().get(j).getRegionName());
                }
                cityOptions.add(item);
            }
            // The chosen province and city are handled by ScanCodeOptionsListener, which receives
            // this activity.
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new ScanCodeOptionsListener(this))
                    .setTitleText("选择地区")
                    .setDividerColor(getResources().getColor(R.color.color_f5f5f5))
                    .setTextColorCenter(getResources().getColor(R.color.color_1d2129))
                    .setTitleBgColor(Color.WHITE)
                    .setTitleSize(15)
                    .setLineSpacingMultiplier(2.3f)
                    .setItemVisibleCount(4)
                    .setSubmitColor(getResources().getColor(R.color.home_color))
                    .setCancelColor(getResources().getColor(R.color.home_color))
                    .setContentTextSize(16)
                    .setSubCalSize(15)
                    .build();
            pvOptions.setPicker(cityList, cityOptions);//二级选择器
            pvOptions.show();
        } else if (flag == 305) {//图片上传
            // Both values are replaced together. The id is what btn_next requires, and the URL is
            // drawn into the card image.
            ScanCodeUploadImage uploadImage = JSON.parseObject(result, ScanCodeUploadImage.class);
            cardPhotoUrl = uploadImage.getImageUrl();
            cardPhotoId = uploadImage.getResourceId();

            Glide.with(activity)
                    .load(cardPhotoUrl)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(add_card_rl);
        }
    }

    /**
     * activity回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logDebugWithTag("onActivityResult", "requestCode=" + requestCode + "resultCode=" + resultCode);
        // A result without an intent is dropped, even for a known request code.
        if (data == null) {
            return;
        }
        // Result code 111 carries a file path. The upload observer is given the presenter, and the
        // 305 branch of showResult applies the returned URL and id.
        if (resultCode == 111) {//拍照回调
            String filePath = data.getStringExtra("filePath");
            //上传银行卡照片
            MerchantApi.uploadImage(filePath, 3).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                    .subscribe(new ScanCodeUploadObserver((MerchantRegTask) presenter));
        } else {
            if (resultCode == RESULT_OK) {//选择银行、支行回调
                switch (requestCode) {
                    // Request 100 is the branch list started by bankBranchRel.
                    case 100://支行
                        subbranchCode = data.getStringExtra("subbranchCode");
                        subbranchName = data.getStringExtra("subbranchName");
                        bankBranch.setText(subbranchName);
                        break;
                    // Request 110 is the bank list. A branch belongs to one bank, so the old
                    // branch code, name and label are cleared and must be picked again.
                    case 110://银行
                        String bankNmae = data.getStringExtra("bankName");
                        edt_Bank.setText(bankNmae);
                        subbranchCode = "";
                        subbranchName = "";
                        bankBranch.setText("");
                        break;
                }
            }
        }
    }

    /**
     * 监听返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键或者返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Returning true consumes the key, so the activity is not popped without the confirm
            // dialog.
            showExitDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 按钮点击事件
     */
    @OnClick({R.id.btn_next, R.id.add_card_rl, R.id.ly_back, R.id.cityRel, R.id.bankBranchRel, R.id.bankRel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Shows a non-cancelable notice about camera and photo permissions. What follows OK is
            // left to DialogActionListener, which gets the dialog.
            case R.id.add_card_rl://上传图片
                Dialog dialog = new Dialog(this, R.style.DialogTheme);
                View dialogView = View.inflate(this, R.layout.dialog_permission, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
                TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
                tx_rule.setText("上传照片需要打开您的相机和读写照片权限");
                tv_ok.setOnClickListener(new DialogActionListener(this, dialog));
                break;
            case R.id.bankRel://开户银行名称
                // Opens the bank list with request 110, which lands in the 110 case of
                // onActivityResult.
                IntentBuilder bankBuilder = IntentBuilder.with(activity);
                bankBuilder.targetClass = ScanCodeUpBankListActivity.class;
                bankBuilder.requestCode = 110;
                bankBuilder.start();
                break;
            case R.id.cityRel://开户区域
                //省市区选择
                MerchantApi.getCityList().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                        .subscribe(new CityListObserver((MerchantRegTask) presenter));
                break;
            case R.id.bankBranchRel://开户支行
                // A branch needs a bank and a province first. The current bank and region are
                // written into dataEcho and sent along with request 100.
                if (TextViewHelper.isEmpty(edt_Bank)) {
                    ShortToast.showToast(activity, "开户银行不能为空！");
                } else if (TextUtils.isEmpty(bankProvinceName)) {
                    ShortToast.showToast(activity, "请选择开户省市！");
                } else {
                    dataEcho.setBankName(edt_Bank.getText().toString());
                    dataEcho.setBankProvinceName(bankProvinceName);
                    dataEcho.setBankCityName(bankCityName);
                    IntentBuilder branchBuilder = IntentBuilder.with(activity);
                    branchBuilder.targetClass = ScanCodeUpBankListActivity.class;
                    branchBuilder.getExtras().putSerializable("dataEcho", dataEcho);
                    branchBuilder.requestCode = 100;
                    branchBuilder.start();
                }
                break;
            case R.id.btn_next://提交信息
                // Checks run in a fixed order and only the first failure is shown. The phone must
                // be exactly 11 characters, so a 10-character entry gets the "correct number"
                // message.
                if (TextUtils.isEmpty(cardPhotoId)) {
                    ShortToast.showToast(activity, "请上传银行卡！");
                } else if (EditTextUtil.isEmpty(edt_phoneNumber)) {
                    ShortToast.showToast(activity, "请填写银行预留手机号码！");
                } else if (EditTextLengthUtil.getLength(edt_phoneNumber) != 11) {
                    ShortToast.showToast(activity, "请填写正确的银行预留手机号码！");
                } else if (EditTextUtil.isEmpty(bank_num)) {
                    ShortToast.showToast(activity, "银行卡号不能为空！");
                } else if (TextViewHelper.isEmpty(edt_Bank)) {
                    ShortToast.showToast(activity, "开户银行不能为空！");
                } else if (TextUtils.isEmpty(bankProvinceName)) {
                    ShortToast.showToast(activity, "请选择开户省市！");
                } else if (TextUtils.isEmpty(subbranchCode)) {
                    ShortToast.showToast(activity, "请选择开户支行！");
                } else {
                    dataEcho.setDmCode(dmCode);
                    dataEcho.setBankPhone(edt_phoneNumber.getText().toString());
                    dataEcho.setBankCardNo(bank_num.getText().toString());
                    dataEcho.setBankName(edt_Bank.getText().toString());
                    dataEcho.setBankProvinceName(bankProvinceName);
                    dataEcho.setBankCityName(bankCityName);
                    dataEcho.setBankCardPhoto(cardPhotoId);
                    dataEcho.setSubbranch(subbranchName);
                    dataEcho.setSubbranchCode(subbranchCode);
                    if (TextUtils.isEmpty(incomeLocation)) {
                        incomeLocation = "192.168.3.175";
                    }
                    dataEcho.setIncomeLocation(incomeLocation);
                    //提交信息
                    if (auditStatus == 1) {
                        MerchantRegTask regTask = (MerchantRegTask) presenter;
                        String json = JSON.toJSONString(dataEcho);
                        PostRequestAdapter.adaptRequest(1,
                                (PostRequest) ((PostRequest) ((PostRequest) JsonRequestFactory.createJsonRequest(MerchantApi.infoModifySubmitUrl, json))
                                        .headers("cookie", PrefsHelper.getString("cookie"))).converter(new ObjectResponseConverter()))
                                .compose(RxSchedulersHelper.io_main()).subscribe(new WithdrawSubmitObserver(regTask));
                    } else {
                        MerchantRegTask regTask = (MerchantRegTask) presenter;
                        String json = JSON.toJSONString(dataEcho);
                        String commitUrl = MerchantApi.merCommitUrl;
                        PostRequestAdapter.adaptRequest(1,
                                (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(commitUrl).headers("cookie", PrefsHelper.getString("cookie")))
                                        .upJson(json)).converter(new ObjectResponseConverter()))
                                .compose(RxSchedulersHelper.io_main()).subscribe(new SignObserver(regTask));
                    }
                }
                break;
            case R.id.ly_back://返回
                // Sends the current entries back under the same keys initView reads, with result
                // code 100, then finishes without the exit dialog.
                Intent intent = new Intent();
                intent.putExtra("cardInfoUrl", cardPhotoUrl);
                intent.putExtra("cardInfoId", cardPhotoId);
                intent.putExtra("bankPhone", edt_phoneNumber.getText().toString());
                intent.putExtra("bankCardNo", bank_num.getText().toString());
                intent.putExtra("bankName", edt_Bank.getText().toString());
                intent.putExtra("bankProvinceName", bankProvinceName);
                intent.putExtra("bankCityName", bankCityName);
                intent.putExtra("subbranchCode", subbranchCode);
                intent.putExtra("subbranchName", subbranchName);
                setResult(100, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 退出提示
     */
    public final void showExitDialog() {
        basicDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_basic, null);
        basicDialog.setContentView(view);
        basicDialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(basicDialog, Gravity.CENTER, R.style.main_menu_animStyle,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        basicDialog.show();
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                basicDialog.dismiss();
                ActivityStack.finishAll();
            }
        });
        btn_cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                basicDialog.dismiss();
            }
        });
    }

    /**
     * 省市区
     */
    public ArrayList<ArrayList<String>> cityOptions = new ArrayList<>();
    public static final int DEFAULT_INDEX = 0;
    /**
     * First-level picker data, replaced by each parsed region response.
     */
    public List<GScanCodeUpCity> cityList = new ArrayList<>();

    @Override
    public void showRegModel(DataRegModel dataRegModel) {

    }

}
