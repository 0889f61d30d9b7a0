/*
 * Screen for adding a merchant device: the user types or scans a serial number, the server checks
 * it, an optional face-verification flow runs, and the device is bound. It also shows the
 * merchant's report status, loaded by postDmCode. For a failed report it routes to follow-up
 * screens based on the appoint flags and store status. The presenter answers through DataView
 * callbacks: showResult dispatches on a request code, showTitle handles the serial check and
 * showData handles the final bind. Fields such as storeStatus, appointBsCustFlag, faceStep, nonce
 * and orderNo carry values between these callbacks, so a branch that reads one depends on an
 * earlier response having set it.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.MerchantApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillContent;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.AppointModel;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.GetFaceId;
import com.obvetor.changshua.merchants.model.GetFaceIdResult;
import com.obvetor.changshua.merchants.model.RzStoreModel;
import com.obvetor.changshua.merchants.model.TerminalbindModel;
import com.obvetor.changshua.merchants.model.UnionMerModel;
import com.obvetor.changshua.merchants.model.UnionpayModel;
import com.obvetor.changshua.merchants.model.pojo.SubmitSnBean;
import com.obvetor.changshua.merchants.ui.activity.standard.RzStandardstoreActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.presenter.DevicePresenter;
import presenter.FindStoreObserver;
import presenter.ReportChangeObserver;
import presenter.StoreAppointObserver;
import presenter.UnionMerObserver;

import app.dialog.EditTextCursorUtil;
import app.dialog.TextEqualsUtil;
import app.dialog.EditTextEqualsUtil;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.BundleUtil;
import app.dialog.TextAppender;
import app.dialog.action.DialogActionListener;

import view.DataView;

import app.util.StatusBarHelper;
import util.ShortToast;
import app.util.IntentBuilder;


import app.listener.MachineInfoDialogDismissListener;
import app.listener.MerchantNumberRetryListener;
import app.listener.MachineInfoNewImageCompressTask;

import app.lifecycle.ActivityStack;
import app.event.EventPoster;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.UUID;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

/**
 * Implements DataView so that DevicePresenter can deliver raw JSON strings or parsed models back
 * to this screen; every response is parsed here with fastjson.
 */
public class MachineInformationNewActivity extends BaseActivity<DevicePresenter> implements DataView {
    @BindView(R.id.iv_scan)
    public ImageView mIvScan;
    @BindView(R.id.tv_update)
    public TextView mTvUpdate;
    @BindView(R.id.edt_machine_num)
    public EditText mEdtMachineNum;
    @BindView(R.id.rl_conmit)
    public RelativeLayout mRlConmit;
    @BindView(R.id.btn_submit)
    public Button mBtnSubmit;
    @BindView(R.id.tv_sn_num_copy)
    public TextView mTvSnCopy;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.tv_define)
    public TextView mTvDefine;
    /**
     * Last serial number returned by the barcode scanner in onActivityResult; it is copied into
     * the input field.
     */
    public String snNumber = "";
    /**
     * Gate for the submit button: it is 1 only after showTitle accepts the serial, and 0 after a
     * rejected check or after the user unlocks the field with tv_update.
     */
    public int snValid = 0;

    @BindView(R.id.ly_baobeiInfo)
    public LinearLayout ly_baobeiInfo;
    @BindView(R.id.ly_update)
    public LinearLayout ly_update;
    @BindView(R.id.ly_snimage)
    public LinearLayout ly_snimage;
    @BindView(R.id.sn_image)
    public ImageView sn_image;
    @BindView(R.id.sn_name)
    public TextView sn_name;
    @BindView(R.id.unionAliasName)
    public TextView unionAliasName;
    @BindView(R.id.addressDetail)
    public TextView addressDetail;
    @BindView(R.id.mermccName)
    public TextView mermccName;
    @BindView(R.id.unionpayStatus)
    public TextView unionpayStatus;
    @BindView(R.id.ly_remark)
    public LinearLayout ly_remark;
    @BindView(R.id.tv_remark)
    public TextView tv_remark;
    /**
     * Rebuilt on every showBindOutDialog call, so it always refers to the most recently shown
     * leave-confirmation dialog.
     */
    public Dialog bindOutDialog;
    /**
     * Merchant code used by every server call on this screen; it comes from the launching intent
     * and is replaced by the value in a successful serial-check response.
     */
    public String dmCode;

    /**
     * Failure reason from the latest status response whose report status is 2; it is forwarded to
     * the union-pay handling screens in the request-code 2 branch.
     */
    public String reportFailMsg;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds the store-status dialog built in the request-code 1 branch for store status 9 or
     * 4/5/6/8; the request-code 4 branch dismisses it before opening the store form.
     */
    public Dialog statusDialog;

    /**
     * Runs on the main thread because it touches views indirectly through the status refresh;
     * queryFlag is reset to 0 so the refresh shows no success toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage message) {
        if (message.getType().equals("cardauthsuccess") || message.getType().equals("reflashScanCodeUp") || message.getType().equals("reflashRzStandard")) {
            queryFlag = 0;
            presenter.postDmCode(dmCode, 0);
        }
    }

    /**
     * Pushes this activity onto ActivityStack so that ActivityStack.finishAll in showData and the
     * leave dialog also closes it. Registering with EventBus here pairs with the unregister in
     * onDestroy.
     */
    @Override
    public void initView() {
        ActivityStack.push(this);
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        EventBus.getDefault().register(this);
        dmCode = getIntent().getStringExtra("dmCode");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("新增商户");

        // The title-bar back arrow shows the same leave confirmation as the hardware back key
        // instead of finishing directly.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showBindOutDialog();
            }

            @Override
            public void rightClick() {

            }
        });

        mEdtMachineNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Keeps the copy row and the submit button in step with the text. An empty field hides
            // the row and disables submit; otherwise the row mirrors the text, and submit is
            // enabled only if snValid is already 1.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("")) {
                    mRlConmit.setVisibility(View.GONE);
                    mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent_gary22);
                    mBtnSubmit.setEnabled(false);
                } else {
                    mRlConmit.setVisibility(View.VISIBLE);
                    mTvSnCopy.setText(mEdtMachineNum.getText().toString());
                    if (snValid == 1) {
                        mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent22);
                        mBtnSubmit.setEnabled(true);
                    } else {
                        mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent_gary22);
                        mBtnSubmit.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // On focus the copy row always shows; on losing focus it stays visible only while the
        // field holds text, so an empty unfocused field shows no row.
        mEdtMachineNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mRlConmit.setVisibility(View.VISIBLE);
                } else {
                    if (EditTextEqualsUtil.equalsText(mEdtMachineNum, "")) {
                        mRlConmit.setVisibility(View.GONE);
                    } else {
                        mRlConmit.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Initial status load with queryFlag 0, so the request-code 100 branch fills the view
        // without a "query success" toast.
        queryFlag=0;
        presenter.postDmCode(dmCode, 0);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_machineinformationnew;
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Messages passed to showToast appear as the waiting dialog's text rather than as a toast;
     * hideLoading closes it.
     */
    @Override
    public void showToast(String message) {
        showWaitingDialog(message);
    }

    /**
     * Set to 1 only by the ly_update tap, so the request-code 100 branch shows "query success"
     * only for a user-triggered refresh; the event handler, the initial load and the request-code
     * 3 branch set it back to 0.
     */
    public int queryFlag = 0;

    /**
     * Single dispatch point for presenter responses, chosen by requestCode. Code 1 is the union
     * merchant query, 2 the change types, 3 the appoint result and 4/5 the store data. Code 100 is
     * the report status, 111 the signature, 112 the face id and 113 the face result. An unknown
     * code is ignored.
     */
    @Override
    public void showResult(int requestCode, String data) {
        if (requestCode == 1) {
            UnionMerModel model = JSON.parseObject(data, UnionMerModel.class);
            if (model.getCode() == 1) {
                // appointCustFlag 0 opens ReportFailureActivity with the merchant data. Flag 1
                // continues with the flags cached by the request-code 100 branch, and any other
                // value does nothing.
                if (model.getData().getAppointCustFlag() == 0) {
                    IntentBuilder intentBuilder = IntentBuilder.with(activity);
                    intentBuilder.targetClass = ReportFailureActivity.class;
                    intentBuilder.getExtras().putString("dmCode", dmCode);
                    intentBuilder.getExtras().putSerializable("model", model.getData());
                    intentBuilder.start();
                } else if (model.getData().getAppointCustFlag() == 1) {   //指定用户
                    // appointBsCustFlag starts at -1 and is only set by the request-code 100
                    // branch. So before any status has loaded, and for any value other than 0,
                    // this falls through to the reportChange call.
                    if (appointBsCustFlag == 0) {
                        // With no cached store status, the store is queried first through
                        // FindStoreObserver instead of deciding here.
                        if (TextUtils.isEmpty(storeStatus)) {
                            MerchantApi.findStore(dmCode).compose(RxSchedulersHelper.io_main()).subscribe(new FindStoreObserver(presenter));
                        } else {
                            // storeStatus and appointState are strings from the status response,
                            // compared with the constant on the left. Example: "0"/"0" queries the
                            // store appointment. "3" toasts that review is in progress. "9" and
                            // "4","5","6","8" show dialogs. Any other pair, such as "0" with
                            // appointState "1", matches no branch and shows nothing.
                            if ("0".equals(storeStatus) && "0".equals(appointState)) {
                                MerchantApi.queryStoreAppoint(dmCode).compose(RxSchedulersHelper.io_main()).subscribe(new StoreAppointObserver(presenter));
                            } else if ("3".equals(storeStatus)) {//门店审核
                                ShortToast.showToast(activity, "认证门店信息审核中，请耐心等待！");
                            } else if ("9".equals(storeStatus)) { //门店关闭
                                // Store-closed dialog: not cancelable, so the user must pick one
                                // of its two buttons. Both listeners get mode 0, which separates
                                // this case from the failed-review dialog below that passes 1.
                                statusDialog = new Dialog(this, R.style.DialogTheme);
                                View view = View.inflate(this, R.layout.dialog_binging, null);
                                //设置dialog的布局
                                statusDialog.setContentView(view);
                                statusDialog.setCancelable(false);
                                //获取窗口对象以及属性
                                DialogWindowLayoutHelper.applyWindowLayout(statusDialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                statusDialog.show();

                                TextView tx_rule = view.findViewById(R.id.tx_rule);
                                // An empty or null storeRemark is shown as "-" inside the
                                // parentheses.
                                TextAppender.appendAndSetText(new StringBuilder("认证门店信息审核关闭("), TextUtils.isEmpty(storeRemark) ? "-" : storeRemark, "),请立即修改。", tx_rule);
                                TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                                TextView tv_ok = view.findViewById(R.id.tv_ok);
                                tv_ok.setText("立即修改");
                                tv_ok.setOnClickListener(new MerchantNumberRetryListener(this, dmCode, 0));
                                tv_cancel.setOnClickListener(new MachineInfoDialogDismissListener(this, 0));

                            } else if ("4".equals(storeStatus) || "5".equals(storeStatus) || "6".equals(storeStatus) || "8".equals(storeStatus)) { //认证门店失败
                                // Failed-review dialog for store statuses 4, 5, 6 and 8; it uses
                                // the same layout as the closed case, but its listeners get mode
                                // 1.
                                statusDialog = new Dialog(this, R.style.DialogTheme);
                                View view = View.inflate(this, R.layout.dialog_binging, null);
                                //设置dialog的布局
                                statusDialog.setContentView(view);
                                statusDialog.setCancelable(false);
                                //获取窗口对象以及属性
                                DialogWindowLayoutHelper.applyWindowLayout(statusDialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                statusDialog.show();

                                TextView tx_rule = view.findViewById(R.id.tx_rule);
                                TextAppender.appendAndSetText(new StringBuilder("认证门店信息审核未通过("), TextUtils.isEmpty(storeRemark) ? "-" : storeRemark, "),请立即修改。", tx_rule);
                                TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                                TextView tv_ok = view.findViewById(R.id.tv_ok);
                                tv_ok.setText("立即修改");
                                tv_ok.setOnClickListener(new MerchantNumberRetryListener(this, dmCode, 1));
                                tv_cancel.setOnClickListener(new MachineInfoDialogDismissListener(this, 1));
                            }
                        }
                    } else {
                        MerchantApi.reportChange(dmCode).compose(RxSchedulersHelper.io_main()).subscribe(new ReportChangeObserver(presenter));
                    }
                }
            } else {
                ShortToast.showToast(activity, model.getMessage());
            }
        } else if (requestCode == 2) {
            UnionpayModel model = JSON.parseObject(data, UnionpayModel.class);
            if (model.getCode() == 1) {
                // changTypes decides the next screen. With no entries the merchant can't be
                // handled, so the branch stops. One entry equal to 1 opens UnionpayMerActivity,
                // and one entry equal to 2 opens UnionpayCardActivity. Exactly two entries open
                // UnionpayreportActivity. A list of three or more entries, or a single entry with
                // another value, opens nothing.
                if (model.getData().getChangTypes().size() == 0) {
                    ShortToast.showToast(activity, "不能指定商户，无法处理！");
                    return;
                }

                if (model.getData().getChangTypes().size() == 1) {
                    if (model.getData().getChangTypes().get(0) == 1) {
                        IntentBuilder intentBuilder = IntentBuilder.with(this);
                        intentBuilder.targetClass = UnionpayMerActivity.class;
                        intentBuilder.getExtras().putString("dmCode", dmCode);
                        intentBuilder.getExtras().putString("reportFailMsg", reportFailMsg);
                        intentBuilder.getExtras().putSerializable("UnionpayModel", model.getData());
                        intentBuilder.start();
                    } else if (model.getData().getChangTypes().get(0) == 2) {
                        IntentBuilder intentBuilder = IntentBuilder.with(this);
                        intentBuilder.targetClass = UnionpayCardActivity.class;
                        intentBuilder.getExtras().putString("dmCode", dmCode);
                        intentBuilder.getExtras().putString("reportFailMsg", reportFailMsg);
                        intentBuilder.getExtras().putSerializable("UnionpayModel", model.getData());
                        intentBuilder.start();
                    }
                }
                if (model.getData().getChangTypes().size() == 2) {
                    IntentBuilder intentBuilder = IntentBuilder.with(this);
                    intentBuilder.targetClass = UnionpayreportActivity.class;
                    intentBuilder.getExtras().putString("dmCode", dmCode);
                    intentBuilder.getExtras().putString("reportFailMsg", reportFailMsg);
                    intentBuilder.getExtras().putSerializable("UnionpayModel", model.getData());
                    intentBuilder.start();
                }
            } else {
                ShortToast.showToast(this, model.getMessage());
            }
        } else if (requestCode == 3) {
            AppointModel model = JSON.parseObject(data, AppointModel.class);
            // After a successful appointment the status is reloaded silently, so the cached flags
            // and store status are refreshed before the user acts again.
            if (model.getCode() == 1) {
                ShortToast.showToast(activity, "使用成功！");
                queryFlag=0;
                presenter.postDmCode(dmCode, 0);
            } else {
                ShortToast.showToast(activity, model.getMessage());
            }
        } else if (requestCode == 4) {
            RzStoreModel model = JSON.parseObject(data, RzStoreModel.class);
            if (model.getCode() == 1) {
                // Closes the store-status dialog before moving on, then passes the returned store
                // data as clearStand along with the old legal name as commissary.
                statusDialog.dismiss();
                IntentBuilder intentBuilder = IntentBuilder.with(this);
                intentBuilder.getExtras().putSerializable("clearStand", model.getData());
                intentBuilder.getExtras().putString("dmCode", dmCode);
                intentBuilder.getExtras().putString("commissary", model.getData().getOldLegalName());
                intentBuilder.targetClass = RzStandardstoreActivity.class;
                intentBuilder.start();
            } else {
                ShortToast.showToast(this, model.getMessage());
            }
        } else if (requestCode == 5) {
            RzStoreModel model = JSON.parseObject(data, RzStoreModel.class);
            if (model.getCode() == 1) {
                // Same store form as the request-code 4 branch, but without the clearStand data.
                IntentBuilder intentBuilder = IntentBuilder.with(this);
                intentBuilder.targetClass = RzStandardstoreActivity.class;
                intentBuilder.getExtras().putString("commissary", model.getData().getOldLegalName());
                intentBuilder.getExtras().putString("dmCode", dmCode);
                intentBuilder.start();
            } else {
                ShortToast.showToast(this, model.getMessage());
            }
        } else if (requestCode == 100) {
            TerminalbindModel model = JSON.parseObject(data, TerminalbindModel.class);
            if (model.getCode() == 1) {
                // queryFlag is 1 only for a tap on ly_update, so the success toast appears only
                // for that refresh.
                if (queryFlag==1){
                    ToastUtils.s(this,"查询成功！");
                }
                // The registration details block shows only for report status 1; for other
                // statuses the refresh row shows instead. The name prefers busiLicName, then
                // unionAliasName, then "-".
                if (model.getData().getUnionpayStatus() == 1) {
                    ly_baobeiInfo.setVisibility(View.VISIBLE);
                    ly_update.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(model.getData().getBusiLicName())) {
                        unionAliasName.setText(model.getData().getBusiLicName());
                    } else {
                        if (!TextUtils.isEmpty(model.getData().getUnionAliasName())) {
                            unionAliasName.setText(model.getData().getUnionAliasName());
                        } else {
                            unionAliasName.setText("-");
                        }
                    }

                    addressDetail.setText(TextUtils.isEmpty(model.getData().getAddressDetail()) ? "-" : model.getData().getAddressDetail());
                    mermccName.setText(!TextUtils.isEmpty(model.getData().getMermccName()) ? model.getData().getMermccName() : "-");
                } else {
                    ly_baobeiInfo.setVisibility(View.GONE);
                    ly_update.setVisibility(View.VISIBLE);
                }
                // These cached values drive the request-code 1 branch the next time the user taps
                // the failure remark, so they must come from this response before that tap is
                // handled.
                appointBsCustFlag = model.getData().getAppointBsCustFlag();
                storeStatus = model.getData().getStoreStatus();
                appointState = model.getData().getAppointState();
                storeRemark = model.getData().getStoreRemark();
                // Status 0 maps to reporting (orange), 1 to success (green), and any other value
                // to failure in the app colour.
                unionpayStatus.setText(model.getData().getUnionpayStatus() == 0 ? "报备中" : (model.getData().getUnionpayStatus() == 1 ? "报备成功" : "报备失败"));
                unionpayStatus.setTextColor(getResources().getColor(model.getData().getUnionpayStatus() == 0 ? R.color.color_ff7d00 : (model.getData().getUnionpayStatus() == 1 ? R.color.color_1ab745 : R.color.color_app)));
                // The remark row is hidden first and re-shown only for status 2, so a refresh that
                // moves away from failure hides it. reportFailFlag keeps its previous value in
                // that case.
                ly_remark.setVisibility(View.GONE);
                if (model.getData().getUnionpayStatus() == 2) {
                    ly_remark.setVisibility(View.VISIBLE);
                    reportFailMsg = model.getData().getReportFailMsg();
                    // The "handle now" link is offered when the response lists failure types or
                    // the appoint flag is 0. Example: types empty and appointBsCustFlag 1 gives
                    // reportFailFlag 0 and a plain failure text that tapping does nothing with.
                    if ((model.getData().getTypes() != null && model.getData().getTypes().size() > 0) || appointBsCustFlag == 0) {
                        reportFailFlag = 1;          //可进入立即处理
                        String s = "报备失败原因：<font color='#1D2129'>" + model.getData().getReportFailMsg() + "</font><font color='#FF3434'> 立即处理></font>";
                        tv_remark.setText(Html.fromHtml(s));
                    } else {
                        reportFailFlag = 0;          //不可进入立即处理
                        String s = "报备失败原因：<font color='#1D2129'>" + model.getData().getReportFailMsg() + "</font>";
                        tv_remark.setText(Html.fromHtml(s));
                    }
                }

            } else {
                ToastUtils.s(this, model.getMessage());
            }
        } else if (requestCode == 111) {                        //获取getSign参数
            BaseModel model = JSON.parseObject(data, BaseModel.class);
            if (model.getCode() == 1) {
                // faceStep tells which signature this is: 0 for the first one, used to request a
                // face id, and 1 for the second one, used to launch the face-verify SDK. It is set
                // before each bindDevice call.
                int i = faceStep;
                if (i == 0) {
                    String sign = model.getData();

                    // 初始化参数部分
                    GetFaceId.GetFaceIdParam param = new GetFaceId.GetFaceIdParam();

                    param.orderNo = "123";
                    param.appId = "YOUR_APP_ID";
                    param.version = "1.0.0";

                    param.userId = dmCode;
                    param.nonce = nonce;
                    param.sign = sign;
                    // With authType below 2, the identity source is the Base64 photo held in
                    // photoData, so that array must already be filled. From 2 upward, the name and
                    // id number from the serial check are sent instead. authType keeps its initial
                    // 0 in this class.
                    param.sourcePhotoStr = authType >= 2 ? "" : Base64.encodeToString(photoData, Base64.NO_WRAP);
                    param.sourcePhotoType = "2";
                    param.name = authType >= 2 ? commissary : "";
                    param.idNo = authType >= 2 ? accountNum : "";
                    param.liveService = "2";
                    param.willType = "0";
                    param.speed = "1.5";
                    param.willLanguage = "0";
                    // Builds the single will-confirmation item: the question is the template text
                    // from the serial check, and the expected spoken answer is fixed to "同意".
                    WbFaceWillContent wbFaceWillContent = new WbFaceWillContent();
                    wbFaceWillContent.id = "0";
                    wbFaceWillContent.question = templateContent;
                    wbFaceWillContent.answer = "同意";
                    WbFaceWillContent[] wbFaceWillContents = new WbFaceWillContent[1];
                    wbFaceWillContents[0] = wbFaceWillContent;
                    param.willContentList = wbFaceWillContents;
                    //获取wbfaceid相关参数
                    presenter.requestFaceId(param);


                } else if (i == 1) {
                    // Second signature: uses the faceId and orderNo stored by the request-code 112
                    // branch and the same nonce generated at submit time, then starts the SDK with
                    // video recording of the will check on and its checking off.
                    String sign = model.getData();
                    WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                            faceId, orderNo,
                            "YOUR_APP_ID",
                            "1.0.0",
                            nonce,
                            dmCode,
                            sign,
                            FaceVerifyStatus.Mode.GRADE,
                            "YOUR_KEY_LICENCE");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("inputData", inputData);
                    //设置是否上传视频
                    bundle.putBoolean("videoUpload", false);

                    //验证码是否支持语音录制
                    bundle.putBoolean("playVoice", false);
                    //是否开启日志
                    bundle.putBoolean("isEnableLog", false);
                    //开启双录，不校验双录视频，并发起刷脸
                    BundleUtil.putTwoBooleans(bundle, "recordWillVideo", true, "checkWillVideo", false)
                            .initWillSdk(this, bundle, new MachineInformationNewFaceCallback(this));
                }
            } else {
                // Any failure in this multi-step flow closes the waiting dialog, so the screen
                // isn't left blocked.
                dismissWaitingDialog();
                ToastUtils.s(this, model.getMessage());
            }
        } else if (requestCode == 112) {                //获取 wbfaceId 参数
            GetFaceIdResult model = JSON.parseObject(data, GetFaceIdResult.class);
            if (model.getCode() == 1) {
                // Stores the face id and order number, then switches faceStep to 1 and asks for a
                // new signature with the same nonce, so the next request-code 111 response takes
                // the SDK-launch path.
                faceId = model.getData().getFaceId();
                orderNo = model.getData().getOrderNo();
                faceStep = 1;
                presenter.bindDevice("YOUR_APP_ID",
                        nonce,
                        dmCode);

            } else {
                dismissWaitingDialog();
                ToastUtils.s(this, model.getMessage());
            }
        } else if (requestCode == 113) {    //刷脸结果
            BaseModel model = JSON.parseObject(data, BaseModel.class);
            if (model.getCode() == 1) {
                dismissWaitingDialog();
                ToastUtils.s(this, "刷脸成功");

                // Once the face check succeeds, the bind is submitted with the orderNo from this
                // flow and the doubleAuth flag, the same call the submit button makes directly
                // when no face check is required.
                presenter.submitOrder(dmCode, mEdtMachineNum.getText().toString(), orderNo, doubleAuth);
            } else {
                dismissWaitingDialog();
                ToastUtils.s(this, model.getMessage());
            }
        }
    }

    /**
     * A message routed here also hides the device image block, so a stale device picture is not
     * left on screen.
     */
    @Override
    public void showInfo(String msg) {
        ShortToast.showToast(this, msg);
        ly_snimage.setVisibility(View.GONE);
    }

    /**
     * Handles the serial-check response. On success it caches the authentication inputs used later
     * by the face flow and adopts the returned dmCode. It starts a background task on
     * livingCardUrl, locks the field and enables submit.
     */
    @Override
    public void showTitle(String msg) {
        SubmitSnBean submitSnBean = JSON.parseObject(msg, SubmitSnBean.class);
        if (submitSnBean.getCode() == 1) {
            templateContent = submitSnBean.getData().getTemplateContent();
            submitSnBean.getData().getFreezeAmount();
            commissary = submitSnBean.getData().getCommissary();
            accountNum = submitSnBean.getData().getAccountNum();
            doubleAuth = submitSnBean.getData().getIsDoubleAuth();
            livingCardUrl = submitSnBean.getData().getLivingCardInfoUrl();
            dmCode = submitSnBean.getData().getDmCode();
            // Runs off the main thread with livingCardUrl just set above.
            new Thread(new MachineInfoNewImageCompressTask(this,livingCardUrl)).start();
            // snValid and the disabled field together keep the checked serial fixed until the user
            // taps tv_update.
            snValid = 1;
            mEdtMachineNum.setEnabled(false);
            mIvScan.setVisibility(View.GONE);
            mTvUpdate.setVisibility(View.VISIBLE);
            mRlConmit.setVisibility(View.GONE);
            ly_snimage.setVisibility(View.VISIBLE);
            mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent22);
            mBtnSubmit.setEnabled(true);
            Glide.with(this).load(submitSnBean.getData().getMachineUrl())
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(sn_image);
            // productType "1" to "4" selects the device-kind label before the machine type; any
            // other value leaves sn_name unchanged.
            if (submitSnBean.getData().getProductType().equals("1")) {
                sn_name.setText("蓝牙机(" + submitSnBean.getData().getMachineType() + ")");
            } else if (submitSnBean.getData().getProductType().equals("2")) {
                sn_name.setText("传统机(" + submitSnBean.getData().getMachineType() + ")");
            } else if (submitSnBean.getData().getProductType().equals("3")) {
                sn_name.setText("自备机(" + submitSnBean.getData().getMachineType() + ")");
            } else if (submitSnBean.getData().getProductType().equals("4")) {
                sn_name.setText("电签机(" + submitSnBean.getData().getMachineType() + ")");
            }
        } else {
            // A rejected serial clears snValid and disables submit, so the text watcher will not
            // re-enable the button while the user edits.
            ShortToast.showToast(activity, submitSnBean.getMessage());
            snValid = 0;
            ly_snimage.setVisibility(View.GONE);
            mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent_gary22);
            mBtnSubmit.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 is the scanner result. A missing intent or missing extras is ignored.
        // result_type 1 carries the scanned text and 2 means decoding failed.
        if (requestCode == 200) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                snNumber = bundle.getString("result_string");
                mTvSnCopy.setText(snNumber);
                // Setting the text fires the text watcher, which shows the copy row and keeps
                // submit tied to snValid. The cursor is then placed after the last character.
                mEdtMachineNum.setText(snNumber);
                mEdtMachineNum.requestFocus();
                mEdtMachineNum.setSelection(String.valueOf(snNumber).length());
            } else if (bundle.getInt("result_type") == 2) {
                ShortToast.showToast(MachineInformationNewActivity.this, "解析条码失败");
            }
        }
    }

    public String appointState;

    @Override
    public void showData(DataModel data) {
        // On a successful bind, other screens are told to refresh user status, and every activity
        // on ActivityStack, including this one, is finished.
        if (data.getCode() == 1) {
            EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
            ShortToast.showToast(MachineInformationNewActivity.this, "绑定成功！");
            ActivityStack.finishAll();
        } else {
            ShortToast.showToast(MachineInformationNewActivity.this, data.getMessage());
        }
    }

    /**
     * Leave confirmation. It can't be cancelled by touch or back, so one of the two buttons must
     * close it. Confirming finishes every stacked activity and posts the same userStatusUpdate
     * event as a successful bind.
     */
    public final void showBindOutDialog() {
        bindOutDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_bind_out, null);
        //设置dialog的布局
        bindOutDialog.setContentView(view);
        bindOutDialog.setCancelable(false);
        //获取窗口对象以及属性
        DialogWindowLayoutHelper.applyWindowLayout(bindOutDialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bindOutDialog.show();
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                bindOutDialog.dismiss();
                ActivityStack.finishAll();
                EventPoster.postMessage("userStatusUpdate", EventBus.getDefault());
            }
        });

        btn_cancel.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                bindOutDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initView, so events no longer reach this
        // finished screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String err) {
        ShortToast.showToast(MachineInformationNewActivity.this, err);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of the back key is consumed; it opens the leave dialog instead of
        // finishing, and other keys keep their default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            showBindOutDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public DevicePresenter createPresenter() {
        return new DevicePresenter();
    }

    /**
     * Photo bytes that the request-code 111 branch sends Base64-encoded as the identity source
     * when authType is below 2.
     */
    public byte[] photoData;

    /**
     * Random UUID without dashes, created on each face-flow submit. It is reused for both
     * bindDevice calls and the SDK input, so a signature and its later use share the same value.
     */
    public String nonce;
    public String faceId;
    public String orderNo;
    /**
     * 0 while waiting for the first signature, 1 while waiting for the second; the submit button
     * resets it to 0 for each new attempt.
     */
    public int faceStep = 0;
    public String storeStatus;
    public String storeRemark;
    /**
     * -1 until a status response arrives. Only 0 leads the request-code 1 branch into the store
     * checks; every other value calls reportChange.
     */
    public int appointBsCustFlag=-1;
    public String livingCardUrl;
    public String templateContent = "";
    public String commissary = "";
    public String accountNum = "";
    /**
     * Taken from the serial check: 1 sends submit through the face flow, and any other value
     * submits directly.
     */
    public int doubleAuth = 0;
    public int authType = 0;

    @OnClick({R.id.tv_define, R.id.iv_scan, R.id.tv_update, R.id.btn_submit, R.id.tv_remark, R.id.ly_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A user-triggered status refresh; queryFlag 1 makes the request-code 100 branch
            // confirm it with a toast.
            case R.id.ly_update:
                queryFlag=1;
                presenter.postDmCode(dmCode, 1);
                break;
            case R.id.tv_remark:
                // The remark tap only does something when the last failure status offered the
                // "handle now" link.
                if (reportFailFlag == 0) { //为0时不可进入立即处理
                    return;
                }
                MerchantApi.queryUnionMer(dmCode).compose(RxSchedulersHelper.io_main()).subscribe(new UnionMerObserver(presenter));
                break;
            case R.id.tv_define:
                // An empty field stops the check with a prompt; otherwise the serial and merchant
                // code go to checkBinding.
                if (TextEqualsUtil.textEquals(mEdtMachineNum, "")) {
                    ShortToast.showToast(this, "请输入sn");
                    return;
                }
                presenter.checkBinding(dmCode, mEdtMachineNum.getText().toString());
                break;
            case R.id.iv_scan:
                // Shows a camera-permission notice first; the OK button's DialogActionListener
                // takes over from there.
                Dialog dialog = new Dialog(this, R.style.DialogTheme);
                View dialogView = View.inflate(this, R.layout.dialog_permission, null);
                //设置dialog的布局
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                //获取窗口对象以及属性
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
                TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
                tx_rule.setText("扫描需要打开您的相机权限");
                tv_ok.setOnClickListener(new DialogActionListener(this, dialog));
                break;
            case R.id.tv_update: //update
                // The field is unlocked for a new SN. snValid is cleared so submit stays disabled
                // until the next successful check.
                snValid = 0;
                mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent_gary22);
                mBtnSubmit.setEnabled(false);
                mEdtMachineNum.setEnabled(true);
                mEdtMachineNum.requestFocus();
                EditTextCursorUtil.moveCursorToEnd(mEdtMachineNum);
                mIvScan.setVisibility(View.VISIBLE);
                mRlConmit.setVisibility(View.VISIBLE);
                mTvUpdate.setVisibility(View.GONE);
                break;
            case R.id.btn_submit: //上传sn
                if (TextEqualsUtil.textEquals(mEdtMachineNum, "")) {
                    ShortToast.showToast(this, "请输入sn");
                } else {
                    // With doubleAuth 1, submit first starts the face flow: it makes a fresh
                    // nonce, resets faceStep and requests the first signature. Without it, the
                    // bind goes straight out with whatever orderNo is stored, which is null if no
                    // face flow has run.
                    if (doubleAuth == 1) {
                        nonce = UUID.randomUUID().toString().replaceAll("-", "");
                        faceStep = 0;
                        presenter.bindDevice("YOUR_APP_ID",
                                nonce,
                                dmCode);
                    } else {
                        presenter.submitOrder(dmCode, mEdtMachineNum.getText().toString(), orderNo, doubleAuth);
                    }
                }
                break;
        }
    }

    @Override
    public void showTip(String msg) {
        ShortToast.showToast(this, msg);
    }

    /**
     * Set only in the request-code 100 branch when the report status is 2.
     */
    public int reportFailFlag = 0; //0-不可进入立即处理  1-可进入立即处理
}
