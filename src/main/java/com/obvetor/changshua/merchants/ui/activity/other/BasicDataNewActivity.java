/*
 * Collects a merchant's basic registration data and submits it through
 * MerchantApi.registerMerchant. The data covers a live-body photo, up to three store photos, the
 * name, business scope (mcc), area, address, ID card and settlement details. A serialized record
 * passed in the intent can prefill the fields. The ID-card and settlement screens return their
 * values through onActivityResult, and captured photos are handed to the presenter for upload. The
 * presenter reports back through the RegisterView callbacks, which write into the public fields
 * that the submit handler reads. uploadTarget must be set by a store-photo click before that
 * photo's result arrives, because it decides which slot receives the URL.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import api.MerchantApi;

import mvp.BasePresenter;
import app.dialog.DialogOkClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.EditTextEqualsUtil;
import app.event.EventPoster;
import app.lifecycle.ActivityStack;
import app.listener.AreaSelectListener;
import app.listener.BasicDataNewResultCallback;
import app.picker.AddressPickerDialog;
import app.picker.MccSearchDialog;
import app.presenter.RegisterPresenter;
import app.presenter.RegistrationObserver;
import app.util.IntentBuilder;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.AllBasicDataDTO;
import com.obvetor.changshua.merchants.model.BasicDTO;
import com.obvetor.changshua.merchants.model.DataRegModel;
import com.obvetor.changshua.merchants.model.ScanCodeUploadImage;
import com.obvetor.changshua.merchants.model.TingMccListModel;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.model.pojo.IntoBean;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.dallanex.livedetect.UMFPelriLio;

import org.greenrobot.eventbus.EventBus;

import view.RegisterView;

import java.util.List;

/**
 * @desc 商户基础信息录入界面（新商户）
 * @package com.obvetor.changshua.merchants.ui.activity.other
 */
public class BasicDataNewActivity extends BaseActivity implements RegisterView {
  /**
   * Fallback for the "newBasic" extra when the intent does not carry it; 0 means the prefilled
   * business name is blanked and ly_1 stays visible.
   */
  public static final int DEFAULT_INDEX = 0;

  // view views
  @BindView(butterknife.R.id.title) public TitlebarView titlebarView;
  /**
   * Business name, read and trimmed into merchantName on each submit click.
   */
  @BindView(com.obvetor.linkage.merchants.R.id.edt_business_name) public EditText mEdtBusinessName;
  /**
   * Status label for the ID-card data: "待补充" when a required ID field is empty, "已更新" after the ID
   * screen returns.
   */
  @BindView(com.obvetor.linkage.merchants.R.id.ed_cardName) public TextView ed_cardName;
  /**
   * Status label for the settlement data, driven the same way by the settlement fields and
   * resultCode 99.
   */
  @BindView(com.obvetor.linkage.merchants.R.id.ed_cardNo) public TextView ed_cardNo;
  @BindView(com.obvetor.linkage.merchants.R.id.img_door_head) public ImageView img_door_head;
  @BindView(com.obvetor.linkage.merchants.R.id.img_cashier_desk) public ImageView img_cashier_desk;
  @BindView(com.obvetor.linkage.merchants.R.id.img_indoor_setting) public ImageView img_indoor_setting;
  /**
   * Live-body photo slot; tapping it opens the permission dialog with type "0", and
   * showImageResult later fills it.
   */
  @BindView(com.obvetor.linkage.merchants.R.id.iv_living_id) public ImageView mLiving;
  @BindView(com.obvetor.linkage.merchants.R.id.tv_city) public TextView tv_city;
  /**
   * Shows the chosen business-scope name; tapping it opens the mcc picker.
   */
  @BindView(com.obvetor.linkage.merchants.R.id.tv_fanwei) public TextView tv_fanwei;
  @BindView(com.obvetor.linkage.merchants.R.id.edt_detailed_address) public EditText edt_detailed_address;
  @BindView(com.obvetor.linkage.merchants.R.id.tv_1) public TextView tv_1;
  @BindView(com.obvetor.linkage.merchants.R.id.tv_2) public TextView tv_2;
  @BindView(com.obvetor.linkage.merchants.R.id.tv_3) public TextView tv_3;
  /**
   * Hidden when newBasic is 1, shown for every other value.
   */
  @BindView(com.obvetor.linkage.merchants.R.id.ly_1) public ImageView ly_1;
  @BindView(com.obvetor.linkage.merchants.R.id.btn_next) public Button btn_next;

  // 数据字段
  public String commissary = "", accountNum = "";
  /**
   * mccName and mccCode are set together by the mcc dialog's onConfirm or by the prefill; submit
   * only checks mccCode.
   */
  public String mccName;
  public String mccCode;
  public String idCardFrontUrl = "", idCardBackUrl = "";
  public String merchantName;
  /**
   * Area names, taken from the prefilled merArea; at submit they are joined with commas into
   * merArea.
   */
  public String province, city, district;
  /**
   * Rebuilt on every submit click from the three codes, e.g. codes "11","01","02" give "11,01,02";
   * a null part becomes the text "null" through string concatenation.
   */
  public String areaCodeJoined = "";
  public String merArea = "";
  public String provinceCode, cityCode, districtCode;
  public String detailAddress;
  /**
   * Date part only, the text before the first space of the prefilled values; expireTime may
   * instead hold the long-term label "长期".
   */
  public String handleTime = "", expireTime = "";
  public String livingCardUrl = "";
  public String cardInfoUrl = "";
  public String settleAccNo = "";
  /**
   * Settlement account type; stays 0 unless the prefill or the settlement result sets it.
   */
  public int settleAccType;
  public String settleBankName = "";
  public String merNo = "";
  public String storeFrontPic = "";
  public String storeCashdeskPic = "";
  public String storeIndoorPic = "";
  public String loginUserName = "";

  /**
   * 1 keeps the prefilled name, hides ly_1 and finishes after a successful type "0" registration;
   * 0 blanks the name and continues to the machine-information screen.
   */
  public int newBasic;
  /**
   * Store-photo slot: 2 door, 3 cashier desk, 4 indoor. Both onActivityResult and showResult read
   * it; other values cause the photo to be ignored.
   */
  public int uploadTarget;
  /**
   * Set from the type 1 server result; while true, all three store photos are required before
   * submit. It stays false until that result arrives.
   */
  public boolean dataFlag;
  /**
   * Passed as extras to the settlement and ID-card screens so they open with the current holder.
   */
  public String cardHolderName;
  public String cardHolderNo;

  /**
   * Replaced by a new dialog on each showExitDialog call.
   */
  public Dialog exitDialog;
  public Dialog pendingDialog;
  /**
   * Prefill record from the "clearBasic" extra; null when the screen starts empty.
   */
  public AllBasicDataDTO.DataDTO clearBasic;
  /**
   * Cached mcc list from the type 3 result, reused on later taps while it holds data.
   */
  public TingMccListModel mccListModel;
  /**
   * Non-null only while an mcc dialog is open; both callbacks reset it to null.
   */
  public MccSearchDialog mccDialog;
  /**
   * Current area picker; showAreas dismisses it before creating a new one.
   */
  public AddressPickerDialog areaPicker;

  @Override
  public BasePresenter createPresenter() {
    return new RegisterPresenter();
  }

  @Override
  public int getLayoutId() {
    return com.obvetor.linkage.merchants.R.layout.activity_basic_data_new;
  }

  @Override
  public void initData() {
    ((RegisterPresenter) presenter).loadBankOptions();
  }

  @Override
  public void onError(String errorMsg) {
    showToast(errorMsg);
  }

  @Override
  public void initView() {
    // Registers this screen in the shared activity stack before anything else is set up.
    ActivityStack.push(this);
    StatusBarHelper.setStatusBarColorAndDarkMode(this, true, com.obvetor.linkage.merchants.R.color.white);
    
    // Read before the prefill block, because it decides whether the prefilled name is kept.
    newBasic = getIntent().getIntExtra("newBasic", DEFAULT_INDEX);
    clearBasic = (AllBasicDataDTO.DataDTO) getIntent().getSerializableExtra("clearBasic");

    titlebarView.setTitleSize(18);
    titlebarView.setLeftDrawable(com.obvetor.linkage.merchants.R.mipmap.iback_black);
    titlebarView.setBackgroundResource(com.obvetor.linkage.merchants.R.color.white);
    titlebarView.setTitleColor(getResources().getColor(com.obvetor.linkage.merchants.R.color.color_1d2129));
    titlebarView.setTitle("新增商户");
    // Only the left (back) button reacts: it opens the same exit confirmation as the hardware back
    // key.
    titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
      @Override
      public void leftClick() {
        showExitDialog();
      }

      @Override
      public void rightClick() {
      }
    });
    
    // The result callback is constructed with this activity, so detection results are routed back
    // to this screen.
    UMFPelriLio.init(this, false, "YOUR_FACE_LICENSE_ID", "idl-license.face-android", new BasicDataNewResultCallback(this));

    // Without a prefill record all fields keep their defaults, and the user must supply every item
    // before submit passes.
    if (clearBasic != null) {
      merNo = clearBasic.getMerNo();
      if (newBasic == 0) {
        mEdtBusinessName.setText("");
      } else {
        mEdtBusinessName.setText(clearBasic.getBusinessName());
      }

      // merArea is expected as three comma-separated parts. For example "P,C,D" is shown as "PCD"
      // and split into province, city and district. areaCode is split the same way into the three
      // codes.
      tv_city.setText(clearBasic.getMerArea().replace(",", ""));
      String[] split = clearBasic.getMerArea().split(",");
      province = split[0];
      city = split[1];
      district = split[2];

      String[] areaCodes = clearBasic.getAreaCode().split(",");
      provinceCode = areaCodes[0];
      cityCode = areaCodes[1];
      districtCode = areaCodes[2];

      edt_detailed_address.setText(clearBasic.getAddressDetail());
      idCardFrontUrl = clearBasic.getIdCardFrontUrl();
      idCardBackUrl = clearBasic.getIdCardBackUrl();
      livingCardUrl = clearBasic.getLivingCardInfoUrl();
      storeFrontPic = clearBasic.getStoreFrontPic();
      storeCashdeskPic = clearBasic.getStoreCashdeskPic();
      storeIndoorPic = clearBasic.getStoreIndoorPic();

      // The live-body slot shows a local placeholder image, while livingCardUrl is still copied
      // from the record, so the live-photo check at submit passes if that URL is non-empty.
      Glide.with(this)
        .load(com.obvetor.linkage.merchants.R.mipmap.living_body)
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(mLiving);

      Glide.with(this)
        .load(storeFrontPic)
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(img_door_head);

      Glide.with(this)
        .load(storeCashdeskPic)
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(img_cashier_desk);

      Glide.with(this)
        .load(storeIndoorPic)
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(img_indoor_setting);

      // cardHolderName and cardHolderNo start from the prefill values. The resultCode 101 branch
      // updates them together with commissary and accountNum, so later screens receive the
      // current values.
      commissary = clearBasic.getCommissary();
      accountNum = clearBasic.getAccountNum();
      cardHolderName = clearBasic.getCommissary();
      cardHolderNo = clearBasic.getAccountNum();
      
      // An empty prefilled mcc clears the code, so the user must pick a scope before submit.
      if (TextUtils.isEmpty(clearBasic.getMermcc())) {
        mccCode = "";
        tv_fanwei.setText("");
      } else {
        mccName = clearBasic.getMermccName();
        mccCode = clearBasic.getMermcc();
        tv_fanwei.setText(mccName);
      }

      // The date part of the expiry is compared with a fixed value; on a match the long-term label
      // is stored, otherwise the date part itself. For example "X 00:00:00" becomes "X".
      if (clearBasic.getExpireTime().split(" ")[0].equals("2999-12-12")) {
        expireTime = "长期";
      } else {
        expireTime = clearBasic.getExpireTime().split(" ")[0];
      }

      handleTime = clearBasic.getHandleTime().split(" ")[0];
      cardInfoUrl = clearBasic.getCardInfoUrl();
      settleAccNo = clearBasic.getScreenNum();
      settleAccType = clearBasic.getSettleAccType();
      settleBankName = clearBasic.getBankName();

      // Same six-field test as the ID check on submit, so a record that would be rejected is
      // flagged in advance.
      if (TextUtils.isEmpty(commissary) || TextUtils.isEmpty(accountNum) || TextUtils.isEmpty(handleTime) ||
          TextUtils.isEmpty(expireTime) || TextUtils.isEmpty(idCardFrontUrl) || TextUtils.isEmpty(idCardBackUrl)) {
        ed_cardName.setText("待补充");
        ed_cardName.setTextColor(getResources().getColor(com.obvetor.linkage.merchants.R.color.colorAccent));
      }
      
      // Same three-field test as the settlement check on submit.
      if (TextUtils.isEmpty(cardInfoUrl) || TextUtils.isEmpty(settleAccNo) || TextUtils.isEmpty(settleBankName)) {
        ed_cardNo.setText("待补充");
        ed_cardNo.setTextColor(getResources().getColor(com.obvetor.linkage.merchants.R.color.colorAccent));
      }
    }
    
    ly_1.setVisibility(newBasic == 1 ? View.GONE : View.VISIBLE);
  }

  @OnClick({ com.obvetor.linkage.merchants.R.id.iv_living_id, com.obvetor.linkage.merchants.R.id.btn_next,
      com.obvetor.linkage.merchants.R.id.img_door_head, com.obvetor.linkage.merchants.R.id.img_cashier_desk,
      com.obvetor.linkage.merchants.R.id.img_indoor_setting, com.obvetor.linkage.merchants.R.id.tv_fanwei,
      com.obvetor.linkage.merchants.R.id.tv_city, com.obvetor.linkage.merchants.R.id.img_Settle,
      com.obvetor.linkage.merchants.R.id.img_Card })
  public void onViewClicked(View v) {
    // Each branch either opens a picker or sub-screen, or validates the form and submits it.
    switch (v.getId()) {
      case com.obvetor.linkage.merchants.R.id.iv_living_id:
        // 活体照片
        showPermissionDialog("上传活体照片需要打开您的相机和读写照片权限", "0");
        break;
      case com.obvetor.linkage.merchants.R.id.img_Settle: {
        // 结算账号
        IntentBuilder settleBuilder = IntentBuilder.with(this);
        settleBuilder.targetClass = SettleAccountActivity.class;
        settleBuilder.getExtras().putString("cardName", cardHolderName);
        // The request code is not read later: onActivityResult matches on the resultCode the
        // sub-screen returns, 99 for settlement.
        settleBuilder.requestCode = 99;
        settleBuilder.start();
        break;
      }
      case com.obvetor.linkage.merchants.R.id.img_Card: {
        // 身份证识别
        IntentBuilder cardBuilder = IntentBuilder.with(this);
        cardBuilder.targetClass = IdentityCardActivity.class;
        cardBuilder.getExtras().putString("cardName", cardHolderName);
        cardBuilder.getExtras().putString("cardNo", cardHolderNo);
        // Returned data is recognised by resultCode 101, not by this request code.
        cardBuilder.requestCode = 101;
        cardBuilder.start();
        break;
      }
      case com.obvetor.linkage.merchants.R.id.tv_city:
        // 所在地区
        ((RegisterPresenter) presenter).loadMerchantList();
        break;
      case com.obvetor.linkage.merchants.R.id.tv_fanwei:
        // 经营范围
        if (mccListModel != null && mccListModel.getData() != null && mccListModel.getData().size() != 0) {
          showMccDialog("请选择经营范围", mccListModel.getData());
        } else {
          ((RegisterPresenter) presenter).loadConfig();
        }
        break;
      case com.obvetor.linkage.merchants.R.id.img_door_head:
        // 门头照
        uploadTarget = 2;
        showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "4");
        break;
      case com.obvetor.linkage.merchants.R.id.img_cashier_desk:
        // 收银台照
        uploadTarget = 3;
        showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "4");
        break;
      case com.obvetor.linkage.merchants.R.id.img_indoor_setting:
        // 经营场所照
        uploadTarget = 4;
        showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "4");
        break;
      case com.obvetor.linkage.merchants.R.id.btn_next:
        // 核对资料（新增商户）
        loginUserName = PrefsHelper.getString("userName");
        merchantName = mEdtBusinessName.getText().toString().trim();
        detailAddress = edt_detailed_address.getText().toString().trim();
        // The joined area strings are built before validation, so they are refreshed on every
        // attempt, even one that fails.
        areaCodeJoined = provinceCode + "," + cityCode + "," + districtCode;
        merArea = province + "," + city + "," + district;

        // The checks run in a fixed order and stop at the first failure with one toast: live
        // photo, store photos (only when dataFlag), name, scope, area, address, ID card,
        // settlement.
        if (TextUtils.isEmpty(livingCardUrl)) {
          showToast("请上传活体照片");
          return;
        }

        if (dataFlag) {
          if (TextUtils.isEmpty(storeFrontPic)) {
            showToast("请上传门头照");
            return;
          }
          if (TextUtils.isEmpty(storeCashdeskPic)) {
            showToast("请上传收银台照");
            return;
          }
          if (TextUtils.isEmpty(storeIndoorPic)) {
            showToast("请上传经营场所照");
            return;
          }
        }

        if (EditTextEqualsUtil.equalsText(mEdtBusinessName, "")) {
          showToast("请填写商户名称");
          return;
        }

        if (TextUtils.isEmpty(mccCode)) {
          showToast("请选择经营范围");
          return;
        }

        // Only provinceCode is tested; city and district codes are not checked separately.
        if (TextUtils.isEmpty(provinceCode)) {
          showToast("请选择地区");
          return;
        }

        if (EditTextEqualsUtil.equalsText(edt_detailed_address, "")) {
          showToast("请填写详细地址");
          return;
        }

        // Any missing ID-card value blocks submit until the ID screen returns a resultCode 101
        // result.
        if (TextUtils.isEmpty(commissary) || TextUtils.isEmpty(accountNum) ||
            TextUtils.isEmpty(handleTime) || TextUtils.isEmpty(expireTime) ||
            TextUtils.isEmpty(idCardFrontUrl) || TextUtils.isEmpty(idCardBackUrl)) {
          showToast("请更新身份证信息");
          return;
        }

        if (TextUtils.isEmpty(cardInfoUrl) || TextUtils.isEmpty(settleAccNo) || TextUtils.isEmpty(settleBankName)) {
          showToast("请更新结算信息");
          return;
        }

        RegisterPresenter registerPresenter = (RegisterPresenter) presenter;
        // Positional arguments; their order must match registerMerchant's parameters, and the
        // final argument is the constant 1. The response is consumed by a RegistrationObserver
        // built around the presenter.
        MerchantApi.registerMerchant(
          livingCardUrl, handleTime, expireTime, detailAddress, areaCodeJoined, merArea,
          idCardFrontUrl, idCardBackUrl, merchantName, accountNum, commissary,
          cardInfoUrl, loginUserName, settleAccNo, settleAccType, settleBankName,
          mccCode, mccName, newBasic, merNo, storeFrontPic, storeCashdeskPic, storeIndoorPic, 1
        ).compose(RxSchedulersHelper.io_main()).subscribe(new RegistrationObserver(registerPresenter));
        break;
      default:
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    
    // Dispatch uses only resultCode; requestCode is ignored. For codes 101, 99 and 111 the
    // returned Intent is read without a null check.
    if (resultCode == 101) {
      commissary = data.getStringExtra("commissary");
      accountNum = data.getStringExtra("cardNo");
      cardHolderName = commissary;
      cardHolderNo = accountNum;
      // issueDate and loseDate replace the prefilled dates as returned, without the space
      // splitting used during prefill.
      handleTime = data.getStringExtra("issueDate");
      expireTime = data.getStringExtra("loseDate");
      idCardFrontUrl = data.getStringExtra("idCardFront");
      idCardBackUrl = data.getStringExtra("idCardBack");
      ed_cardName.setText("已更新");
      ed_cardName.setTextColor(getResources().getColor(com.obvetor.linkage.merchants.R.color.color_999999));
    } else if (resultCode == 99) {
      cardInfoUrl = data.getStringExtra("cardInfoUrl");
      settleAccNo = data.getStringExtra("settle_acc_no");
      settleBankName = data.getStringExtra("settle_bank_name");
      // Falls back to 0 when the settlement screen omits the type.
      settleAccType = data.getIntExtra("settle_acc_type", 0);
      ed_cardNo.setText("已更新");
      ed_cardNo.setTextColor(getResources().getColor(com.obvetor.linkage.merchants.R.color.color_999999));
    }

    // 选取或拍摄的照片
    if (resultCode == 111) {
      String filePath = data.getStringExtra("filePath");
      int type = data.getIntExtra("type", 0);
      
      if (type == 11) {
        ((RegisterPresenter) presenter).uploadImageResult(filePath, 0);
      } else if (type == 12) {
        ((RegisterPresenter) presenter).uploadImageResult(filePath, 2);
      } else if (type == 13) {
        switch (uploadTarget) {
          case 2:
          case 3:
          case 4:
            ((RegisterPresenter) presenter).uploadFileByPath(filePath);
            break;
        }
      } else if (type == 1) {
        ((RegisterPresenter) presenter).uploadImageResult(filePath, 0);
      } else if (type == 2) {
        ((RegisterPresenter) presenter).uploadImageResult(filePath, 2);
      } else if (type == 3) {
        switch (uploadTarget) {
          case 2:
          case 3:
          case 4:
            ((RegisterPresenter) presenter).uploadFileByPath(filePath);
            break;
        }
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with UMFPelriLio.init in initView so the callback does not outlive this screen.
    UMFPelriLio.removeCallback();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Consumes the back key so the screen only closes through the exit dialog's confirm button.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
      showExitDialog();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  public final void showExitDialog() {
    exitDialog = new Dialog(this, com.obvetor.linkage.merchants.R.style.DialogTheme);
    View dialogView = View.inflate(this, com.obvetor.linkage.merchants.R.layout.dialog_basic, null);
    exitDialog.setContentView(dialogView);
    // Not cancelable, so only the two buttons can close the dialog.
    exitDialog.setCancelable(false);
    DialogWindowLayoutHelper.applyWindowLayout(exitDialog, Gravity.CENTER, com.obvetor.linkage.merchants.R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    exitDialog.show();
    
    Button btn_cancel = dialogView.findViewById(com.obvetor.linkage.merchants.R.id.btn_cancel);
    Button btn_ok = dialogView.findViewById(com.obvetor.linkage.merchants.R.id.btn_ok);

    btn_ok.setOnClickListener(new BaseActivity.SingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        // Confirming closes the screen; nothing entered here is saved.
        exitDialog.dismiss();
        finish();
      }
    });
    
    btn_cancel.setOnClickListener(new BaseActivity.SingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        exitDialog.dismiss();
      }
    });
  }

  public final void showPermissionDialog(String tip, String type) {
    Dialog dialog = new Dialog(this, com.obvetor.linkage.merchants.R.style.DialogTheme);
    View view = View.inflate(this, com.obvetor.linkage.merchants.R.layout.dialog_permission, null);
    dialog.setContentView(view);
    // Not cancelable; only tv_ok gets a listener here, and that listener gets the dialog and the
    // type code.
    dialog.setCancelable(false);
    DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, com.obvetor.linkage.merchants.R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    
    TextView txRule = view.findViewById(com.obvetor.linkage.merchants.R.id.tx_rule);
    TextView txOk = view.findViewById(com.obvetor.linkage.merchants.R.id.tv_ok);
    txRule.setText(tip);
    txOk.setOnClickListener(new DialogOkClickListener(this, dialog, type));
  }

  @Override
  public void showResult(int type, String json) {
    // The presenter's JSON reply is parsed by type: 1 carries the store-photo flag, 2 an uploaded
    // store photo, 3 the mcc list. A code of 1 means success; any other code shows the server
    // message.
    if (type == 1) {
      // 是否需要上传门店照片
      BasicDTO basicDTO = JSON.parseObject(json, BasicDTO.class);
      if (basicDTO.getCode() == 1) {
        // true hides the tv_1 to tv_3 views and makes the three store photos mandatory at submit.
        dataFlag = basicDTO.isData();
        tv_1.setVisibility(dataFlag ? View.GONE : View.VISIBLE);
        tv_2.setVisibility(dataFlag ? View.GONE : View.VISIBLE);
        tv_3.setVisibility(dataFlag ? View.GONE : View.VISIBLE);
      } else {
        ShortToast.showToast(this, basicDTO.getMessage());
      }
    } else if (type == 2) {
      // 上传图片
      UploadimgDTO uploadimgDTO = JSON.parseObject(json, UploadimgDTO.class);
      if (uploadimgDTO.getCode() == 1) {
        // The URL goes into the slot chosen by the last store-photo click; for example
        // uploadTarget 3 stores it in storeCashdeskPic and shows it in img_cashier_desk.
        switch (uploadTarget) {
          case 2:
            storeFrontPic = uploadimgDTO.getData().getImgUrl();
            Glide.with(this)
              .load(storeFrontPic)
              .centerCrop()
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .into(img_door_head);
            break;
          case 3:
            storeCashdeskPic = uploadimgDTO.getData().getImgUrl();
            Glide.with(this)
              .load(storeCashdeskPic)
              .centerCrop()
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .into(img_cashier_desk);
            break;
          case 4:
            storeIndoorPic = uploadimgDTO.getData().getImgUrl();
            Glide.with(this)
              .load(storeIndoorPic)
              .centerCrop()
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .into(img_indoor_setting);
            break;
        }
      } else {
        ShortToast.showToast(activity, uploadimgDTO.getMessage());
      }
    } else if (type == 3) {
      // 经营范围列表
      mccListModel = JSON.parseObject(json, TingMccListModel.class);
      if (mccListModel.getCode() == 1) {
        showMccDialog("请选择经营范围", mccListModel.getData());
      } else {
        ShortToast.showToast(activity, mccListModel.getMessage());
      }
    }
  }

  public final void showMccDialog(String title, List<TingMccListModel.DataDTO> list) {
    // When a dialog is already open, this call only closes it, and no new one is shown; the next
    // call opens a fresh one.
    if (mccDialog != null) {
      mccDialog.dialog.dismiss();
      mccDialog = null;
    } else {
      mccDialog = new MccSearchDialog(this, title, list);
      mccDialog.setOnBtnOnClickListener(new MccSearchDialog.MccSearchCallback() {
        @Override
        public void onConfirm(String name, String code) {
          // The name and code are saved together, and the field is reset so a later tap opens a
          // new dialog.
          mccName = name;
          mccCode = code;
          tv_fanwei.setText(name);
          mccDialog = null;
        }

        @Override
        public void cancel() {
          mccDialog = null;
        }
      });
      mccDialog.dialog.show();
    }
  }

  @Override
  public void showAreas(List<AreaBeanVO> areas) {
    // An empty list shows a toast and leaves any open picker untouched.
    if (areas.isEmpty()) {
      ShortToast.showToast(activity, "暂无地区信息");
      return;
    }
    
    if (areaPicker != null) {
      areaPicker.dialog.dismiss();
      areaPicker = null;
    }

    areaPicker = new AddressPickerDialog(this, "所在地区", areas);
    // The selection listener is built with this activity and receives the picked area.
    areaPicker.setOnBtnOnClickListener(new AreaSelectListener(this));
    areaPicker.dialog.show();
  }

  @Override
  public void showRegModel(DataRegModel dataRegModel) {
    // On success, type "0" posts "userStatusUpdate" to the default EventBus. Then newBasic 1
    // finishes the screen, and any other value opens the machine-information screen with the
    // returned dmCode. Any other type opens the review-status screen, passing newBasic and the
    // type.
    if (dataRegModel.getCode() == 1) {
      String type = dataRegModel.getData().getType();
      if (type.equals("0")) {
        EventPoster.postMessage("userStatusUpdate", EventBus.getDefault());
        if (newBasic == 1) {
          finish();
        } else {
          IntentBuilder machineBuilder = IntentBuilder.with(this);
          machineBuilder.targetClass = MachineInformationNewActivity.class;
          machineBuilder.getExtras().putString("dmCode", dataRegModel.getData().getDmCode());
          machineBuilder.start();
        }
      } else {
        Intent intent = new Intent(this, IncomingReviewStatusNewActivity.class);
        intent.putExtra("newBasic", newBasic);
        intent.putExtra("type", dataRegModel.getData().getType());
        startActivity(intent);
      }
    } else {
      showToast(dataRegModel.getMessage());
    }
  }

  @Override
  public void showImageResult(UploadImageBean bean) {
    // Setting this URL is what lets the first submit check (the live photo) pass.
    livingCardUrl = bean.getImgUrl();
    
    Glide.with(this)
      .load(livingCardUrl)
      .centerCrop()
      .diskCacheStrategy(DiskCacheStrategy.ALL)
      .into(mLiving);
  }

  @Override
  public void showToast(String msg) {
    ShortToast.showToast(this, msg);
  }

  @Override
  public void showTip(String msg) {
    ShortToast.showToast(this, msg);
  }

  /**
   * Shows the base class's waiting dialog; hideLoading dismisses it.
   */
  public void showLoading(String msg) {
    showWaitingDialog(msg);
  }

  @Override
  public void hideLoading() {
    dismissWaitingDialog();
  }

  /**
   * This screen takes no action for these three view callbacks.
   */
  @Override
  public void showImageUpload(UploadImageBean bean, int type) {
  }

  @Override
  public void showScanUpload(ScanCodeUploadImage bean, int type) {
  }

  @Override
  public void showIntoResult(IntoBean bean) {
  }
}
