/*
 * Drives a terminal-binding screen: it loads the reporting status for a merchant code, checks a
 * typed or scanned serial number with the server, and then submits the binding, in some cases only
 * after a two-step face verification. Presenter and observer callbacks come back through the
 * DataView methods; showResult branches on a numeric tag to choose the model each response is
 * parsed into and the next request or screen. Fields such as dmCode, snStatus, faceStep,
 * requestId, orderNo and faceId carry state between those callbacks. The status load sets the
 * store fields and appointFlag that later remark taps read, and the serial check sets doubleAuth,
 * commissary, accountNum and willQuestion, which the submit path uses.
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
import android.view.ViewGroup;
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
import app.presenter.DeviceResultObserver;
import app.presenter.SettingsResultObserver;
import app.presenter.SettingsTypeObserver;
import app.presenter.ContentObserver;
import app.presenter.StringResultCallback;

import app.dialog.BundleUtil;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.EditTextCursorUtil;
import app.dialog.EditTextEqualsUtil;
import app.dialog.TextAppender;
import app.dialog.TextEqualsUtil;
import app.dialog.action.DialogActionListener;

import view.DataView;

import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;

import app.lifecycle.ActivityStack;
import app.event.EventPoster;
import app.listener.DismissDialogClickListener;
import app.listener.MerchantNoClickListener;
import app.listener.MachineInfoImageCompressTask;
import mvp.BasePresenter;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

/**
 * Implements DataView, so the presenter's results arrive in showResult, showTitle, showData,
 * showInfo, showTip and onError on this activity.
 */
public class MachineInformationActivity extends BaseActivity<DevicePresenter> implements DataView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.edt_machine_num)
    public EditText mEdtMachineNum;
    @BindView(R.id.iv_scan)
    public ImageView mIvScan;
    @BindView(R.id.rl_conmit)
    public RelativeLayout mRlConmit;
    @BindView(R.id.tv_sn_num_copy)
    public TextView mTvSnCopy;
    @BindView(R.id.tv_define)
    public TextView mTvDefine;
    @BindView(R.id.btn_submit)
    public Button mBtnSubmit;
    @BindView(R.id.tv_update)
    public TextView mTvUpdate;
    @BindView(R.id.ly_snimage)
    public LinearLayout ly_snimage;
    @BindView(R.id.sn_image)
    public ImageView sn_image;
    @BindView(R.id.sn_name)
    public TextView sn_name;
    @BindView(R.id.addressDetail)
    public TextView addressDetail;
    @BindView(R.id.mermccName)
    public TextView mermccName;
    @BindView(R.id.ly_baobeiInfo)
    public LinearLayout ly_baobeiInfo;
    //没有备案的界面
    @BindView(R.id.ly_update)
    public LinearLayout ly_update;
    @BindView(R.id.ly_remark)
    public LinearLayout ly_remark;
    @BindView(R.id.tv_remark)
    public TextView tv_remark;
    @BindView(R.id.unionAliasName)
    public TextView unionAliasName;
    @BindView(R.id.unionpayStatus)
    public TextView unionpayStatus;


    /**
     * Merchant code taken from the launching intent in initView, replaced by the serial check
     * response in showTitle, and sent with nearly every request on this screen.
     */
    public String dmCode;
    public String reportFailMsg;
    /**
     * storeStatus, appointState and storeRemark are copied from the tag 100 status response and
     * read later by the tag 1 branch and by the review dialog.
     */
    public String storeStatus;
    public String appointState;
    public String storeRemark;

    @Override
    public DevicePresenter createPresenter() {
        return new DevicePresenter();
    }

    /**
     * Last barcode text returned by the scanner in onActivityResult.
     */
    public String scanResult = "";
    /**
     * 1 after a successful serial check, 0 after a failed one or after tapping update; the text
     * watcher enables the submit button only while this is 1.
     */
    public int snStatus = 0;
    /**
     * Selects what a tag 111 signature response is used for: 0 builds the face-id request, 1
     * launches the verification SDK.
     */
    public int faceStep = 0;
    public String commissary = "";
    public String accountNum = "";
    /**
     * Copied from the serial check; 1 sends submit through face verification first, any other
     * value submits straight away.
     */
    public int doubleAuth = 0;
    /**
     * At 2 or above the face-id request sends the name and id number instead of the photo; at the
     * default 0 it sends the photo.
     */
    public int authType = 0;
    /**
     * willQuestion is the question the user answers during the will check, taken from the serial
     * check template; livingCardUrl is the image address handed to the compression task.
     */
    public String willQuestion = "", livingCardUrl;
    /**
     * Both are set from a successful tag 112 response and then used to start the SDK and to submit
     * the order.
     */
    public String orderNo, faceId;
    /**
     * Random nonce made on each face submit and reused for both signature requests, the face-id
     * request and the SDK input, so all of them share one value.
     */
    public String requestId;
    /**
     * 1 only for a refresh the user started from the update panel, so that the status response
     * shows a success toast; automatic reloads set it to 0.
     */
    public int queryMode = 0;
    /**
     * 1 makes the failure remark tappable; 0 makes a tap on it do nothing.
     */
    public int remarkMode = 0;
    /**
     * -1 until the first status response arrives; a value of 0 routes the tag 1 branch into the
     * store review checks instead of appointCustom.
     */
    public int appointFlag = -1;
    /**
     * Bytes Base64-encoded into the face-id request as the source photo when authType is below 2.
     */
    public byte[] photoBytes;
    public static final int DEFAULT_POS = 0;

    /**
     * Any of these three events reloads the status with queryMode 0, so the list refreshes without
     * a success toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage event) {
        //更新界面
        switch (event.getType()) {
            case "cardauthsuccess":
            case "reflashScanCodeUp":
            case "reflashRzStandard":
                queryMode = 0;
                presenter.postDmCode(dmCode, 0);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_machine_information;
    }

    /**
     * Registers with the event bus here and unregisters in onDestroy; the push onto ActivityStack
     * lets the exit dialog close this screen with finishAll.
     */
    @Override
    public void initView() {
        ActivityStack.push(this);
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        EventBus.getDefault().register(this);
        // Read before the first status request below, which needs it.
        dmCode = getIntent().getStringExtra("dmCode");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("小微商户注册");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void rightClick() {

            }

            @Override
            public void leftClick() {
                showExitDialog();

            }
        });

        // Keeps the copy row and the submit button in step with the serial field on each edit.
        mEdtMachineNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the copy row and greys out and disables submit, whatever
                // snStatus holds.
                if (s.toString().equals("")) {
                    mRlConmit.setVisibility(View.GONE);
                    mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent_gary22);
                    mBtnSubmit.setEnabled(false);
                } else {
                    mRlConmit.setVisibility(View.VISIBLE);
                    // Mirrors the typed serial into the copy row.
                    mTvSnCopy.setText(mEdtMachineNum.getText().toString());
                    // The button is enabled only for non-empty text after a passed SN check.
                    // snStatus is not reset while typing, so it stays 1 until a failed check or
                    // tapping update clears it.
                    if (snStatus == 1) {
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
        // The copy row stays visible while the field has focus, and after focus leaves only if the
        // field still has text.
        mEdtMachineNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mRlConmit.setVisibility(View.VISIBLE);
                } else {
                    if (TextEqualsUtil.textEquals(mEdtMachineNum, "")) {
                        mRlConmit.setVisibility(View.GONE);
                    } else {
                        mRlConmit.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // First status load; mode 0 keeps the success toast hidden.
        queryMode = 0;
        presenter.postDmCode(dmCode, 0);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Shows the waiting dialog with the message rather than a toast; hideLoading dismisses that
     * same dialog.
     */
    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    /**
     * Each tag selects the response model and the follow-up; a non-1 code in any branch shows the
     * server message, and tags not listed are ignored.
     */
    @Override
    public void showResult(int tag, String message) {
        if (tag == 1) {
            // Tag 1: the merchant's appoint flag decides between the failure report screen and the
            // store or appoint steps.
            UnionMerModel modeldata = JSON.parseObject(message, UnionMerModel.class);
            if (modeldata.getCode() == 1) {
                if (modeldata.getData().getAppointCustFlag() == 0) {
                    IntentBuilder builder = IntentBuilder.with(activity);
                    builder.targetClass = ReportFailureActivity.class;
                    builder.getExtras().putString("dmCode", dmCode);
                    builder.getExtras().putSerializable("model", modeldata.getData());
                    builder.start();
                } else if (modeldata.getData().getAppointCustFlag() == 1) {
                    // The store steps run only when the last status response gave appointFlag 0;
                    // with no storeStatus yet the store is fetched first.
                    if (appointFlag == 0) { // 认证门店
                        if (TextUtils.isEmpty(storeStatus)) {
                            MerchantApi.findStore(dmCode).compose(RxSchedulersHelper.io_main())
                                    .subscribe(new DeviceResultObserver(presenter));
                        } else {
                            // Only when both storeStatus and appointState are "0" is the pay
                            // method config requested; any status not listed here does nothing.
                            if ("0".equals(storeStatus) && "0".equals(appointState)) {
                                MerchantApi.payMethodConfig(dmCode).compose(RxSchedulersHelper.io_main())
                                        .subscribe(new SettingsResultObserver(presenter));
                            } else if ("3".equals(storeStatus)) { // 审核中
                                ShortToast.showToast(activity, "认证门店信息审核中，请耐心等待！");
                            } else if ("4".equals(storeStatus) || "5".equals(storeStatus) || "6".equals(storeStatus) || "8".equals(storeStatus)) {
                                // The last argument picks the dialog wording: 0 for statuses 4, 5,
                                // 6 and 8, 1 for status 9.
                                showTip(storeRemark, dmCode, 0);
                            } else if ("9".equals(storeStatus)) { // 审核关闭
                                showTip(storeRemark, dmCode, 1);
                            }
                        }
                    } else {
                        // A non-zero appointFlag, including the initial -1, asks the server to
                        // appoint the merchant; a tag 3 response follows from that path.
                        MerchantApi.appointCustom(dmCode).compose(RxSchedulersHelper.io_main())
                                .subscribe(new ContentObserver(presenter));
                    }
                }
            } else {
                ShortToast.showToast(activity, modeldata.getMessage());
            }
        } else if (tag == 2) {
            // Tag 2: the number of change types picks the next screen, and each screen gets the
            // code, the failure message and the model.
            UnionpayModel modeldata = JSON.parseObject(message, UnionpayModel.class);
            if (modeldata.getCode() == 1) {
                if (modeldata.getData().getChangTypes().size() == 0) {
                    ShortToast.showToast(activity, "不能指定商户，无法处理！");
                    return;
                }
                // With a single type, value 1 opens the merchant screen and value 2 the card
                // screen; for example [2] opens UnionpayCardActivity, while any other single value
                // opens nothing.
                if (modeldata.getData().getChangTypes().size() == 1) {
                    if (modeldata.getData().getChangTypes().get(0) == 1) {
                        IntentBuilder builder = IntentBuilder.with(this);
                        builder.targetClass = UnionpayMerActivity.class;
                        builder.getExtras().putString("dmCode", dmCode);
                        builder.getExtras().putString("reportFailMsg", reportFailMsg);
                        builder.getExtras().putSerializable("UnionpayModel", modeldata.getData());
                        builder.start();
                    } else if (modeldata.getData().getChangTypes().get(0) == 2) {
                        IntentBuilder builder = IntentBuilder.with(this);
                        builder.targetClass = UnionpayCardActivity.class;
                        builder.getExtras().putString("dmCode", dmCode);
                        builder.getExtras().putString("reportFailMsg", reportFailMsg);
                        builder.getExtras().putSerializable("UnionpayModel", modeldata.getData());
                        builder.start();
                    }
                }
                // Two types open the combined report screen; lists longer than two match no branch
                // and nothing happens.
                if (modeldata.getData().getChangTypes().size() == 2) {
                    IntentBuilder builder = IntentBuilder.with(this);
                    builder.targetClass = UnionpayreportActivity.class;
                    builder.getExtras().putString("dmCode", dmCode);
                    builder.getExtras().putString("reportFailMsg", reportFailMsg);
                    builder.getExtras().putSerializable("UnionpayModel", modeldata.getData());
                    builder.start();
                }
            } else {
                ShortToast.showToast(this, modeldata.getMessage());
            }
        } else if (tag == 3) {
            // Tag 3: a successful appoint reloads the status so the panels and store fields
            // refresh.
            AppointModel modeldata = JSON.parseObject(message, AppointModel.class);
            if (modeldata.getCode() == 1) {
                ShortToast.showToast(activity, "使用成功！");
                queryMode = 0;
                presenter.postDmCode(dmCode, 0);
            } else {
                ShortToast.showToast(activity, modeldata.getMessage());
            }
        } else if (tag == 4) {
            // Tag 4 dismisses dialogBinding, so it relies on showTip having created that dialog
            // before this response arrives.
            RzStoreModel modeldata = JSON.parseObject(message, RzStoreModel.class);
            if (modeldata.getCode() == 1) {
                dialogBinding.dismiss();
                IntentBuilder builder = IntentBuilder.with(this);
                // Passes the store model under "clearStand" and the old legal name as commissary
                // to the standard store screen.
                builder.getExtras().putSerializable("clearStand", modeldata.getData());
                builder.getExtras().putString("dmCode", dmCode);
                builder.getExtras().putString("commissary", modeldata.getData().getOldLegalName());
                builder.targetClass = RzStandardstoreActivity.class;
                builder.start();
            } else {
                ShortToast.showToast(this, modeldata.getMessage());
            }
        } else if (tag == 5) {
            // Tag 5 opens the same screen with only the code and old legal name, and no dialog is
            // dismissed.
            RzStoreModel modeldata = JSON.parseObject(message, RzStoreModel.class);
            if (modeldata.getCode() == 1) {
                IntentBuilder builder = IntentBuilder.with(this);
                builder.targetClass = RzStandardstoreActivity.class;
                builder.getExtras().putString("commissary", modeldata.getData().getOldLegalName());
                builder.getExtras().putString("dmCode", dmCode);
                builder.start();
            } else {
                ShortToast.showToast(this, modeldata.getMessage());
            }
        } else if (tag == 100) {
            // Tag 100 is the status load, from initView, from events, from the update panel or
            // after an appoint.
            TerminalbindModel model = JSON.parseObject(message, TerminalbindModel.class);
            if (model.getCode() == 1) {
                if (queryMode == 1) {
                    ToastUtils.s(this, "查询成功！");
                }
                // Status 1 shows the report details panel and hides the update panel; every other
                // status does the reverse.
                if (model.getData().getUnionpayStatus() == 1) {//报备成功
                    ly_baobeiInfo.setVisibility(View.VISIBLE);
                    ly_update.setVisibility(View.GONE);

                    // The name shown falls back from the business licence name to the union alias
                    // name and then to "-".
                    if (!TextUtils.isEmpty(model.getData().getBusiLicName()))
                        unionAliasName.setText(model.getData().getBusiLicName());  //营业执照名称busiLicName
                    else {
                        if (!TextUtils.isEmpty(model.getData().getUnionAliasName()))
                            unionAliasName.setText(model.getData().getUnionAliasName());
                        else
                            unionAliasName.setText("-");
                    }
                    addressDetail.setText(TextUtils.isEmpty(model.getData().getAddressDetail()) ? "-" : model.getData().getAddressDetail());
                    mermccName.setText(!TextUtils.isEmpty(model.getData().getMermccName()) ? model.getData().getMermccName() : "-");

                } else {
                    ly_baobeiInfo.setVisibility(View.GONE);
                    ly_update.setVisibility(View.VISIBLE);
                }
                // Saved here so the tag 1 branch and showTip can use them after the user taps the
                // remark.
                appointFlag = model.getData().getAppointBsCustFlag();
                storeStatus = model.getData().getStoreStatus();
                appointState = model.getData().getAppointState();
                storeRemark = model.getData().getStoreRemark();
                // 0 maps to the in-progress text and orange, 1 to the success text and green, and
                // any other value to the failure text and the app colour.
                unionpayStatus.setText(model.getData().getUnionpayStatus() == 0 ? "报备中" : (model.getData().getUnionpayStatus() == 1 ? "报备成功" : "报备失败"));
                unionpayStatus.setTextColor(getResources().getColor(model.getData().getUnionpayStatus() == 0 ? R.color.color_ff7d00 : (model.getData().getUnionpayStatus() == 1 ? R.color.color_1ab745 : R.color.color_app)));
                // The remark row is hidden first and shown again only for status 2, so it cannot
                // linger from an earlier response.
                ly_remark.setVisibility(View.GONE);
                if (model.getData().getUnionpayStatus() == 2) {
                    ly_remark.setVisibility(View.VISIBLE);
                    reportFailMsg = model.getData().getReportFailMsg();
                    // The remark gets the red action suffix and becomes tappable when the types
                    // list is non-empty or appointFlag is 0; for example, types null with
                    // appointFlag 1 gives remarkMode 0 and a plain message.
                    if ((model.getData().getTypes() != null && model.getData().getTypes().size() > 0) || appointFlag == 0) {
                        remarkMode = 1;
                        String failMsg = "<font color='#1D2129'>" + model.getData().getReportFailMsg() + "</font><font color='#FF3434'> 立即处理></font>";
                        tv_remark.setText(Html.fromHtml("报备失败原因：" + failMsg));
                    } else {
                        remarkMode = 0;
                        String failMsg = "<font color='#1D2129'>" + model.getData().getReportFailMsg() + "</font>";
                        tv_remark.setText(Html.fromHtml("报备失败原因：" + failMsg));
                    }
                }
            } else {
                ToastUtils.s(this, model.getMessage());
            }
        } else if (tag == 111) {
            // Tag 111 returns a signature in data; faceStep decides whether it signs the face-id
            // request or the SDK launch.
            BaseModel baseModel = JSON.parseObject(message, BaseModel.class);
            if (baseModel.getCode() == 1) {
                if (faceStep == 0) {
                    String sign = baseModel.getData();
                    GetFaceId.GetFaceIdParam param = new GetFaceId.GetFaceIdParam();
                    param.orderNo = "123";
                    param.appId = "YOUR_FACE_APP_ID";
                    param.version = "1.0.0";
                    param.userId = dmCode;
                    param.nonce = requestId;
                    param.sign = sign;
                    // With authType below 2 the photo is sent and name and id are empty; from 2 up
                    // the photo is empty and the commissary name and account number are sent.
                    param.sourcePhotoStr = authType >= 2 ? "" : Base64.encodeToString(photoBytes, Base64.NO_WRAP);
                    param.sourcePhotoType = "2";
                    param.name = authType >= 2 ? commissary : "";
                    param.idNo = authType >= 2 ? accountNum : "";
                    param.liveService = "2";
                    param.willType = "0";

                    param.speed = "1.5";
                    param.willLanguage = "0";
                    // A single will entry pairs the template question from the serial check with a
                    // fixed expected answer.
                    WbFaceWillContent wbFaceWillContent = new WbFaceWillContent();
                    wbFaceWillContent.id = "0";
                    wbFaceWillContent.question = willQuestion;
                    wbFaceWillContent.answer = "同意";
                    WbFaceWillContent[] wbFaceWillContents = new WbFaceWillContent[1];
                    wbFaceWillContents[0] = wbFaceWillContent;
                    param.willContentList = wbFaceWillContents;
                    presenter.requestFaceId(param);
                } else if (faceStep == 1) {
                    String sign = baseModel.getData();
                    String faceID = faceId; // 人脸id
                    String orderNos = orderNo;   // 订单号

                    // The SDK input reuses the faceId and orderNo from tag 112 and the same
                    // requestId as nonce, together with the new signature.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("inputData", new WbCloudFaceVerifySdk.InputData(faceID, orderNos, "YOUR_FACE_APP_ID",
                            "1.0.0", requestId, dmCode, sign, FaceVerifyStatus.Mode.GRADE, "YOUR_FACE_SDK_LICENCE"));
                    bundle.putBoolean("videoUpload", false);
                    bundle.putBoolean("playVoice", false);
                    bundle.putBoolean("isEnableLog", false);
                    // Sets the two will video flags on the bundle and starts the will SDK, with
                    // the callback bound to this activity.
                    BundleUtil.putTwoBooleans(bundle, "recordWillVideo", true, "checkWillVideo", false).initWillSdk(this, bundle, new MachineInformationFaceCallback(this));
                }
            } else {
                // A failed signature closes the waiting dialog so the user can submit again.
                dismissWaitingDialog();
                ToastUtils.s(this, baseModel.getMessage());
            }
        } else if (tag == 112) { // 创建订单
            // Tag 112 stores the face id and order number, then sets faceStep to 1 before asking
            // for a second signature, so that the next tag 111 response starts the SDK.
            GetFaceIdResult getFaceIdResult = JSON.parseObject(message, GetFaceIdResult.class);
            if (getFaceIdResult.getCode() == 1) {
                faceId = getFaceIdResult.getData().getFaceId();
                orderNo = getFaceIdResult.getData().getOrderNo();
                faceStep = 1;
                presenter.bindDevice("YOUR_FACE_APP_ID", requestId, dmCode);
            } else {
                dismissWaitingDialog();
                ToastUtils.s(this, getFaceIdResult.getMessage());
            }
        } else if (tag == 113) {
            // Tag 113 marks a successful verification and submits the order with the face flow's
            // orderNo and doubleAuth.
            BaseModel baseModel = JSON.parseObject(message, BaseModel.class);
            if (baseModel.getCode() == 1) {
                dismissWaitingDialog();
                ToastUtils.s(this, "刷脸成功");
                presenter.submitOrder(dmCode, mEdtMachineNum.getText().toString(), orderNo, doubleAuth);
            } else {
                dismissWaitingDialog();
                ToastUtils.s(this, baseModel.getMessage());
            }
        }

    }

    /**
     * Binding result: on success it tells other listeners the user status changed, then opens the
     * merchants screen.
     */
    @Override
    public void showData(DataModel reason) {
        if (reason.getCode() == 1) {
            EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
            ShortToast.showToast(this, "绑定成功！");
            startActivity(new Intent(this, MerchantsActivity.class));
        } else {
            ShortToast.showToast(this, reason.getMessage());
        }
    }


    /**
     * Serial check result; on success it stores the values the submit and face paths use and locks
     * the serial field.
     */
    @Override
    public void showTitle(String reason) {
        SubmitSnBean submitSnBean = JSON.parseObject(reason, SubmitSnBean.class);
        if (submitSnBean.getCode() == 1) {
            willQuestion = submitSnBean.getData().getTemplateContent();
            String freezeAmount = submitSnBean.getData().getFreezeAmount();
            commissary = submitSnBean.getData().getCommissary();
            accountNum = submitSnBean.getData().getAccountNum();
            doubleAuth = submitSnBean.getData().getIsDoubleAuth();
            livingCardUrl = submitSnBean.getData().getLivingCardInfoUrl();
            // The response's merchant code replaces the intent's value for all later requests.
            dmCode = submitSnBean.getData().getDmCode();
            // Runs the compression on a separate thread so the download and compression of the
            // image stay off the main thread.
            new Thread(new MachineInfoImageCompressTask(this, livingCardUrl)).start();
            // Setting snStatus before the views lets the submit button stay enabled while the
            // field is locked.
            snStatus = 1;
            mEdtMachineNum.setEnabled(false);
            mIvScan.setVisibility(View.GONE);
            mTvUpdate.setVisibility(View.VISIBLE);
            mRlConmit.setVisibility(View.GONE);
            ly_snimage.setVisibility(View.VISIBLE);
            mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent22);
            mBtnSubmit.setEnabled(true);
            Glide.with(this)
                    .load(submitSnBean.getData().getMachineUrl())
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存所有版本的图像
                    .into(sn_image);
            // Product type "1" to "4" picks the device label prefix, with the machine type in
            // brackets; any other value leaves sn_name unchanged.
            if (submitSnBean.getData().getProductType().equals("1")) {
                sn_name.setText("蓝牙机" + "(" + submitSnBean.getData().getMachineType() + ")");
            } else if (submitSnBean.getData().getProductType().equals("2")) {
                sn_name.setText("传统机" + "(" + submitSnBean.getData().getMachineType() + ")");
            } else if (submitSnBean.getData().getProductType().equals("3")) {
                sn_name.setText("自备机" + "(" + submitSnBean.getData().getMachineType() + ")");
            } else if (submitSnBean.getData().getProductType().equals("4")) {
                sn_name.setText("电签机" + "(" + submitSnBean.getData().getMachineType() + ")");
            }
        } else {
            ShortToast.showToast(activity, submitSnBean.getMessage());
            // A failed check resets snStatus and hides the device preview, so submit stays
            // disabled until a check passes.
            snStatus = 0;
            ly_snimage.setVisibility(View.GONE);
            mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent_gary22);
            mBtnSubmit.setEnabled(false);
        }
    }


    @Override
    public void showInfo(String reason) {
        ShortToast.showToast(this, reason);
        // Also hides the device preview, so a stale device image is not left on screen.
        ly_snimage.setVisibility(View.GONE);
    }

    @Override
    public void showTip(String reason) {
        ShortToast.showToast(this, reason);
    }


    /**
     * Request code 200 carries the scanner result; result_type 1 is decoded text and 2 is a decode
     * failure.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                scanResult = bundle.getString("result_string");
                mTvSnCopy.setText(scanResult);
                // Setting the text runs the text watcher, which updates the copy row and the
                // button state.
                mEdtMachineNum.setText(scanResult);
                mEdtMachineNum.requestFocus();
                // Puts the cursor after the scanned text.
                mEdtMachineNum.setSelection(String.valueOf(scanResult).length());
            } else if (bundle.getInt("result_type") == 2) {
                ShortToast.showToast(this, "解析条码失败");
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no events are delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onError(String msg) {
        ShortToast.showToast(this, msg);
    }

    /**
     * A back press goes to the exit dialog; returning true consumes it, so the activity is not
     * closed directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles taps on the scan icon, submit, update, check, update panel and remark.
     */
    @OnClick({R.id.iv_scan, R.id.btn_submit, R.id.tv_update, R.id.tv_define, R.id.ly_update, R.id.tv_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_remark:
                // Remark taps act only when the status response marked the failure as actionable.
                if (remarkMode == 0) {
                    return;
                } else {
                    MerchantApi.queryUnionMer(dmCode).compose(RxSchedulersHelper.io_main())
                            .subscribe(new SettingsTypeObserver(presenter));
                }
                break;
            case R.id.ly_update:
                // Mode 1 makes the status response show the success toast.
                queryMode = 1;
                presenter.postDmCode(dmCode, 1);
                break;
            case R.id.btn_submit:
                // Submit needs a non-empty serial field.
                if (EditTextEqualsUtil.equalsText(mEdtMachineNum, "")) {
                    ShortToast.showToast(this, "请输入sn");
                    return;
                }
                if (doubleAuth == 1) { // 刷脸认证
                    // A UUID string is 36 characters; removing its 4 dashes leaves a 32-character
                    // nonce. faceStep goes back to 0 so the first signature builds the face-id
                    // request.
                    requestId = UUID.randomUUID().toString().replaceAll("-", "");
                    faceStep = 0;
                    presenter.bindDevice("YOUR_FACE_APP_ID", requestId, dmCode);
                } else {
                    presenter.submitOrder(dmCode, mEdtMachineNum.getText().toString(), orderNo, doubleAuth);
                }
                break;
            case R.id.tv_update:
                // Unlocks the serial for editing and clears snStatus, so the text watcher keeps
                // submit disabled until the serial is checked again.
                snStatus = 0;
                mEdtMachineNum.setEnabled(true);
                mEdtMachineNum.requestFocus();
                EditTextCursorUtil.moveCursorToEnd(mEdtMachineNum);
                mIvScan.setVisibility(View.VISIBLE);
                mRlConmit.setVisibility(View.VISIBLE);
                mTvUpdate.setVisibility(View.GONE);
                break;
            case R.id.tv_define:
                if (EditTextEqualsUtil.equalsText(mEdtMachineNum, "")) {
                    ShortToast.showToast(this, "请输入sn");
                    return;
                }
                // Sends the typed serial for checking; the presenter's observer handles the
                // response.
                MerchantApi.fetchTerminalTypeBySn(mEdtMachineNum.getText().toString()).compose(RxSchedulersHelper.io_main())
                        .subscribe(new StringResultCallback(presenter));
                break;
            case R.id.iv_scan:
                // The scan icon first shows a non-cancelable camera permission prompt; its OK
                // listener handles what follows.
                final Dialog dialog = new Dialog(this, R.style.DialogTheme);
                View dialogView = View.inflate(this, R.layout.dialog_permission, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView text = dialogView.findViewById(R.id.tx_rule);
                TextView ok = dialogView.findViewById(R.id.tv_ok);
                text.setText("扫描需要打开您的相机权限");
                ok.setOnClickListener(new DialogActionListener(this, dialog));
                break;
            default:
                break;
        }
    }


    //认证门店审核提示
    public Dialog dialogBinding;

    /**
     * The tag picks the title wording; the body text reads the storeRemark field, with "-" when it
     * is empty.
     */
    private void showTip(String reason, String dmCode, int tag) {
        dialogBinding = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_binging, null);
        dialogBinding.setContentView(view);
        dialogBinding.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(dialogBinding, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogBinding.show();
        TextView text = view.findViewById(R.id.tx_rule);
        TextAppender.appendAndSetText(new StringBuilder(tag == 0 ? "认证门店信息审核未通过(" : "认证门店信息审核关闭("), !TextUtils.isEmpty(storeRemark) ? storeRemark : "-", "),请立即修改。", text);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView ok = view.findViewById(R.id.tv_ok);
        ok.setText("立即修改");
        // Both buttons get the tag, so the edit and cancel actions know which review result the
        // dialog showed.
        ok.setOnClickListener(new MerchantNoClickListener(this, dmCode, tag));
        cancel.setOnClickListener(new DismissDialogClickListener(this, tag));
    }

    //退出登录提示
    public Dialog dialogOut;

    /**
     * OK closes every activity in ActivityStack and posts the user status update event; cancel
     * only closes the dialog.
     */
    public final void showExitDialog() {
        dialogOut = new Dialog(this, R.style.DialogTheme);
        View dialogView = View.inflate(this, R.layout.dialog_bind_out, null);
        dialogOut.setContentView(dialogView);
        dialogOut.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(dialogOut, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogOut.show();
        Button cancel = dialogView.findViewById(R.id.btn_cancel);
        Button ok = dialogView.findViewById(R.id.btn_ok);
        ok.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialogOut.dismiss();
                ActivityStack.finishAll();
                EventPoster.postMessage("userStatusUpdate", EventBus.getDefault());
            }
        });
        cancel.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialogOut.dismiss();
            }
        });
    }
}
