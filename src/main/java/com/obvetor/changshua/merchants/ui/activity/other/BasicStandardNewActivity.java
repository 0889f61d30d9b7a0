/*
 * Collects a standard merchant's onboarding details and submits them as one JSON request. When a
 * DataDTO arrives under "clearBasic", initView copies its values into the String fields and views.
 * Otherwise the fields start empty and are filled from several sources: sub-screens returning
 * result codes 101 and 99, image uploads returning result code 111, and presenter responses
 * handled in showResult types 1 to 4. Before each upload, imageUploadType must be set from the
 * tapped image, because onActivityResult and showResult type 4 both read it later. Tapping
 * btn_next checks every required field in a fixed order and posts the body, and showResult type
 * 100 handles the submission response.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.JsonParamsWriter;
import api.MerchantApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.AllBasicDataDTO;
import com.obvetor.changshua.merchants.model.AreaBean;
import com.obvetor.changshua.merchants.model.BusinessLicenseBean;
import com.obvetor.changshua.merchants.model.IncomingDTO;
import com.obvetor.changshua.merchants.model.ScopeBean;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.lifecycle.ActivityStack;
import app.dialog.DialogClickBinder;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.DatePickListener;
import app.dialog.EditTextFocusClickListener;
import app.dialog.IdCardClickListener;
import app.dialog.TextAppendUtil;
import app.dialog.TimePickerConfig;
import app.dialog.TimePickerHelper;
import app.dialog.TimePickerTypeConfig;
import app.dialog.TimePickerTitleConfig;
import app.dialog.ViewUtils;
import app.dialog.WindowHelper;
import app.dialog.action.DialogActionListener;
import app.listener.BasicStandardNewMerchantTypeListener;
import app.listener.BasicStandardAddressCallback;
import app.listener.BasicStandardNewScopeCallback;
import app.listener.BasicStandardNewLicenseDateClickListener;
import app.listener.ListenerDispatcher;
import app.picker.AreaPickerDialog;
import app.picker.EditTextUtil;
import app.picker.ScopePickerDialog;
import mvp.BasePresenter;
import app.presenter.DetailObserver;
import app.presenter.BasicStandardPresenter;
import app.util.ClickDebounce;
import app.util.FormatUtils;
import app.util.IntentBuilder;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;
import app.util.UriUtils;

import view.ErrorResultView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 标准商户信息填写页面
 * 负责展示和编辑标准商户注册信息，包括营业执照、经营范围、结算账户等
 */
public class BasicStandardNewActivity extends BaseActivity implements ErrorResultView {

    public static final int defaultIndex = 0;

    /**
     * Bound by ButterKnife and styled in initView. The other views are looked up with findViewById
     * in initView, so they stay null until it runs.
     */
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    /**
     * Rebuilt on every successful area load in showResult type 2; any earlier instance is
     * dismissed first.
     */
    public AreaPickerDialog areaPicker;
    /**
     * Created once on the first successful scope load and reused afterwards, with only its list
     * replaced.
     */
    public ScopePickerDialog scopePicker;

    public ImageView businessLicenseImage,doorHeadImage,cashierDeskImage,indoorSettingImage;

    /**
     * cardNameView and cardNoView show a status word for the ID card and settlement sections
     * ("待补充" or "已更新"), not the underlying values.
     */
    public TextView cardNumView,cardTimeView,scopeView,nameView,merchantTypeView,cardNameView,cardNoView,
            cityView;
    public EditText detailedAddressView;
    public OptionsPickerView pickerView;
    /**
     * Copied from basicData only when newBasicFlag is 1, and sent with the submission only in that
     * same case.
     */
    public  String merNo;
    public Dialog exitDialog;
    /**
     * Options for the merchant type picker, cleared and refilled each time the picker opens.
     */
    public ArrayList<String> entityTypes = new ArrayList<>();
    /**
     * Form state read by the btn_next handler. The merArea and areaCode triples (province, city,
     * district) are filled together, and at submit each triple is joined with commas.
     */
    public String busiLicCode,storeFrontPic,storeCashdeskPic,storeIndoorPic
            ,accountNum,areaCodeProvince,areaCodeCity,cardLegalCerno,screenNum,merAreaProvince,openingProvince,
            areaCodeDistrict,bankName,merAreaCity,busiLicExpired,cardName,bankHeadname,bankCardPic,mermccName,
            merName,idCardBackUrl,legalName = "",openingCity,idCardFrontUrl,merAreaDistrict,
            busiLicEffective,idCardStartDate,idCardEndDate,businessLicenseImg,mermcc;

    /**
     * Comes from basicData or from a result-code-99 return, where it defaults to 0 if the extra is
     * absent.
     */
    public int settleAccType;
    /**
     * Prefill data passed in the intent; null when the caller supplies none, in which case nothing
     * is prefilled.
     */
    public AllBasicDataDTO.DataDTO basicData;
    public int merchantType=0;//0未选
    /**
     * A value of 1 sends merNo with the request; any other value, including the default 0, sends
     * isRepeat 1 instead.
     */
    public int newBasicFlag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_basic_stand_new;
    }

    @Override
    public void initView() {
        // 设置状态栏颜色
        StatusBarHelper.setStatusBarColorAndDarkMode(this,true,R.color.white);
        // Registers this screen in ActivityStack as soon as its views are set up.
        ActivityStack.push(this);
        // 获取传入的参数
        newBasicFlag = getIntent().getIntExtra("newBasic",0);
        basicData = (AllBasicDataDTO.DataDTO) getIntent().getSerializableExtra("clearBasic");
        // 初始化标题栏
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(com.obvetor.linkage.merchants.R.mipmap.iback_black);
        titlebarView.setBackgroundResource(com.obvetor.linkage.merchants.R.color.white);
        titlebarView.setTitleColor(getResources().getColor(com.obvetor.linkage.merchants.R.color.color_1d2129));
        titlebarView.setTitle("新增商户");
        // The back arrow opens the same confirm-exit dialog as the hardware back key in onKeyDown.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();
            }
            @Override
            public void rightClick() {
            }
        });
        // 初始化输入控件
        detailedAddressView = findViewById(R.id.edt_detailed_address);
        merchantTypeView = findViewById(R.id.tv_choose_mch);
        nameView = findViewById(R.id.edt_name);
        cardNumView = findViewById(R.id.edt_card_num);
        cardTimeView = findViewById(R.id.edt_card_time);
        scopeView = findViewById(R.id.tv_fanwei);
        cityView = findViewById(R.id.tv_city);
        RelativeLayout choose = findViewById(R.id.rl_choose);
        RelativeLayout fanwei = findViewById(R.id.rl_fanwei);
        RelativeLayout address = findViewById( R.id.rl_address);
        businessLicenseImage = findViewById( R.id.img_businesslicense);
        doorHeadImage = findViewById( R.id.img_door_head);
        cashierDeskImage = findViewById( R.id.img_cashier_desk);
        indoorSettingImage = findViewById( R.id.img_indoor_setting);
        LinearLayout ly_mch = findViewById(R.id.ly_mch);
        Button nextButton = findViewById(R.id.btn_next);
        cardNameView =findViewById(R.id.ed_cardName);
        cardNoView =findViewById( R.id.ed_cardNo);
        ImageView img_Card = findViewById(R.id.img_Card);
        ImageView img_Settle = findViewById(R.id.img_Settle);
        // Prefill runs only when a DTO was passed; without one, every form field stays unset and
        // the images stay blank.
        if(basicData!=null){
            if (newBasicFlag==1){
                merNo=basicData.getMerNo();
            }
            // Settlement values (bank card picture, account number, bank names, opening province
            // and city) are copied so a resubmission need not reopen the settlement screen.
            bankCardPic=basicData.getCardInfoUrl();
            screenNum=basicData.getScreenNum();
            bankName=basicData.getBranchBankName();
            bankHeadname=basicData.getBankName();
            openingProvince=basicData.getProvince();
            openingCity=basicData.getCity();
            settleAccType=basicData.getSettleAccType();
            legalName=basicData.getCommissary();
            accountNum=basicData.getAccountNum();
            // cardName and cardLegalCerno take the same values as legalName and accountNum. They
            // are passed as extras when the ID and settlement screens are opened.
            cardName=basicData.getCommissary();
            cardLegalCerno=basicData.getAccountNum();
            idCardFrontUrl=basicData.getIdCardFrontUrl();
            idCardBackUrl=basicData.getIdCardBackUrl();
            idCardStartDate=basicData.getHandleTime();
            idCardEndDate=basicData.getExpireTime();
            businessLicenseImg=basicData.getBusinessLicenseImg();
            storeFrontPic=basicData.getStoreFrontPic();
            storeCashdeskPic=basicData.getStoreCashdeskPic();
            storeIndoorPic=basicData.getStoreIndoorPic();
            // Loads each of the four stored picture URLs into its matching image slot, with Glide
            // centre-cropping and caching on disk.
            Glide.with(BasicStandardNewActivity.this).load(businessLicenseImg).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(businessLicenseImage);
            Glide.with(BasicStandardNewActivity.this).load(storeFrontPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(doorHeadImage);
            Glide.with(BasicStandardNewActivity.this).load(storeCashdeskPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(cashierDeskImage);
            Glide.with(BasicStandardNewActivity.this).load(storeIndoorPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(indoorSettingImage);
            //营业执照信息
            busiLicCode=basicData.getBusiLicCode();
            cardNumView.setText(busiLicCode);
            busiLicEffective=basicData.getBusiLicEffective();
            busiLicExpired=basicData.getBusiLicExpired();
            // The date range is blanked only when both ends are empty. Otherwise it reads
            // effective date, "  至  ", expiry, for example "2020-01-01  至  2040-01-01".
            if (TextUtils.isEmpty(busiLicEffective)&&TextUtils.isEmpty(busiLicExpired)){
                cardTimeView.setText("");
            }else {
                TextAppendUtil.appendAndShow(new StringBuilder().append(busiLicEffective).append("  至  "), busiLicExpired, cardTimeView);
            }
            //经营范围
            mermccName=basicData.getMermccName();
            mermcc=basicData.getMermcc();
            scopeView.setText(mermccName);
            //所在地区
            cityView.setText(basicData.getMerArea().replaceAll(",", ""));
            String region[]=basicData.getMerArea().split(",");
            merAreaProvince=region[0];
            merAreaCity=region[1];
            merAreaDistrict=region[2];

            // The area code string follows the same three-part, comma-separated layout as the area
            // names and is split the same way.
            String merCode[]=basicData.getAreaCode().split(",");
            areaCodeProvince=merCode[0];
            areaCodeCity=merCode[1];
            areaCodeDistrict=merCode[2];
            detailedAddressView.setText( basicData.getAddressDetail());
            // If any ID card item is missing, the section shows "待补充" in red so the user knows to
            // open the ID screen before submitting.
            if (TextUtils.isEmpty(legalName)||
                    TextUtils.isEmpty(accountNum)||TextUtils.isEmpty(idCardFrontUrl)
                    ||  TextUtils.isEmpty(idCardBackUrl)
                    ||TextUtils.isEmpty(idCardStartDate)||TextUtils.isEmpty(idCardEndDate)){
                cardNameView.setText("待补充");
                cardNameView.setTextColor(getResources().getColor(R.color.color_ff3434));
            }
            // Same treatment for the settlement section: any missing bank item marks it "待补充" in
            // red.
            if (TextUtils.isEmpty(bankCardPic)||
                    TextUtils.isEmpty(screenNum)||TextUtils.isEmpty(bankName)
                    ||  TextUtils.isEmpty(bankHeadname)
                    ||TextUtils.isEmpty(openingProvince)||TextUtils.isEmpty(openingCity)){
                cardNoView.setText("待补充");
                cardNoView.setTextColor(getResources().getColor(R.color.color_ff3434));
            }

        }
    }

    @Override
    public void onError(String msg) {
        // Server or presenter errors are shown as a short toast.
        ShortToast.showToast(activity,msg);
    }

    @Override
    public void hideLoading() {
        // Closes the waiting dialog opened through showToast below.
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        // The message is shown in the waiting dialog rather than as a toast, which pairs it with
        // hideLoading.
        showWaitingDialog(msg);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by resultCode, not requestCode, so the ID screen must finish with
        // code 101. Its extras replace all six ID fields, and the status label turns grey "已更新".
        if (resultCode==101){
            legalName=data.getStringExtra("commissary");
            accountNum=data.getStringExtra("cardNo");
            idCardStartDate=data.getStringExtra("issueDate");
            idCardEndDate=data.getStringExtra("loseDate");
            idCardFrontUrl=data.getStringExtra("idCardFront");
            idCardBackUrl=data.getStringExtra("idCardBack");
            cardNameView.setText("已更新");
            cardNameView.setTextColor(getResources().getColor(R.color.color_999999));


        }
        else if (resultCode==99){
            bankCardPic=data.getStringExtra("bankCardPic");
            screenNum=data.getStringExtra("screenNum");
            bankHeadname=data.getStringExtra("bankHeadname");
            bankName=data.getStringExtra("bankName");
            openingProvince=data.getStringExtra("openingProvince");
            openingCity=data.getStringExtra("openingCity");
            settleAccType=data.getIntExtra("settleAccType",0);
            cardNoView.setText("已更新");
            cardNoView.setTextColor(getResources().getColor(R.color.color_999999));
        }
        // This check is separate from the chain above and runs when a picture was chosen.
        // imageUploadType, set when the image slot was tapped, decides which presenter call
        // uploads the file.
        if (resultCode==111) {
            String filePath =data.getStringExtra("filePath");
            int type=data.getIntExtra("type",0);
            // Extra types 13 and 3 route identically. Slot 1 calls loadWithCode with 5 and slots 2
            // to 4 call loadItem; other type values and other slot numbers do nothing.
            if (type==13){
                if (imageUploadType == 1) {
                    ((BasicStandardPresenter) presenter).loadWithCode(filePath,5);
                }
                else if (imageUploadType == 2) {
                    ((BasicStandardPresenter) presenter).loadItem(filePath);
                }
                else if (imageUploadType == 3) {
                    ((BasicStandardPresenter) presenter).loadItem(filePath);//参数1 是本地路径
                }
                else if (imageUploadType == 4) {
                    ((BasicStandardPresenter) presenter).loadItem(filePath);
                }
            }else if (type==3){
                if (imageUploadType == 1) {
                    ((BasicStandardPresenter) presenter).loadWithCode(filePath,5);
                }
                else if (imageUploadType == 2) {
                    ((BasicStandardPresenter) presenter).loadItem(filePath);
                }
                else if (imageUploadType == 3) {
                    ((BasicStandardPresenter) presenter).loadItem(filePath);//参数1 是本地路径
                }
                else if (imageUploadType == 4) {
                    ((BasicStandardPresenter) presenter).loadItem(filePath);
                }
            }
        }
    }


    /**
     * One handler serves every tappable view on the page, dispatching on the view id.
     */
    @OnClick({R.id.img_businesslicense,R.id.img_door_head,R.id.img_cashier_desk,R.id.img_indoor_setting,R.id.rl_choose,
            R.id.rl_fanwei,R.id.rl_address,R.id.btn_next,R.id.ly_mch,R.id.img_Card,R.id.img_Settle})
    public void onClick(View view) {
        //防止快速重复点击
        if (ClickDebounce.isQuickRepeat()) return;
        switch (view.getId()) {
            case R.id.btn_next:
                //标准商户界面下一步
                if (merchantType==0){
                    ShortToast.showToast(BasicStandardNewActivity.this,"请选择标准商户类型");
                    return;
                }
                if (TextUtils.isEmpty(businessLicenseImg)){
                    ShortToast.showToast(BasicStandardNewActivity.this,"请上传营业执照");
                    return;
                }
                if (TextUtils.isEmpty(storeFrontPic)){
                    ShortToast.showToast(BasicStandardNewActivity.this,"请上传门头照");
                    return;
                }
                if (TextUtils.isEmpty(storeCashdeskPic)){
                    ShortToast.showToast(BasicStandardNewActivity.this,"请上传收银台照");
                    return;
                }
                if (TextUtils.isEmpty(storeIndoorPic)){
                    ShortToast.showToast(BasicStandardNewActivity.this,"请上传门店内景照");
                    return;
                }
                if (TextUtils.isEmpty(mermcc)){
                    ShortToast.showToast(BasicStandardNewActivity.this,"请选择经营范围");
                    return;
                }
                if (TextUtils.isEmpty(areaCodeProvince)){
                    ShortToast.showToast(BasicStandardNewActivity.this,"请选择所在地区");
                    return;
                }
                if (EditTextUtil.isEmpty(detailedAddressView)){
                    ShortToast.showToast(BasicStandardNewActivity.this,"请输入详细地址");
                    return;
                }
                if (TextUtils.isEmpty(accountNum)||TextUtils.isEmpty(idCardFrontUrl)||TextUtils.isEmpty(idCardBackUrl)
                        ||TextUtils.isEmpty(idCardStartDate)||TextUtils.isEmpty(idCardEndDate)){
                    ShortToast.showToast(BasicStandardNewActivity.this,"请补充身份证信息");
                    return;
                }
                if (TextUtils.isEmpty(bankCardPic)||TextUtils.isEmpty(screenNum)||TextUtils.isEmpty(bankName)
                        ||TextUtils.isEmpty(bankHeadname)||TextUtils.isEmpty(openingProvince)||TextUtils.isEmpty(openingCity)){
                    ShortToast.showToast(BasicStandardNewActivity.this,"请补充结算信息");
                    return;
                }
                // Field names differ from the server keys: storeCashdeskPic goes out as
                // checkstandPic, idCardFrontUrl as idCardHeadsPic, and idCardBackUrl as
                // idCardTailsPic.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("bankCardPic",bankCardPic);
                jsonObject.put("bankHeadname",bankHeadname);
                jsonObject.put("bankName",bankName);
                jsonObject.put("busiLicCode",busiLicCode);
                jsonObject.put("busiLicEffective",busiLicEffective);
                jsonObject.put("busiLicExpired",busiLicExpired);
                jsonObject.put("businessLicenseImg",businessLicenseImg);
                jsonObject.put("checkstandPic",storeCashdeskPic);
                jsonObject.put("idCardBackEndDate",idCardEndDate);
                jsonObject.put("idCardBackStartDate",idCardStartDate);
                jsonObject.put("idCardHeadsPic",idCardFrontUrl);
                jsonObject.put("idCardTailsPic",idCardBackUrl);
                jsonObject.put("indoorPic",storeIndoorPic);
                // accountNum holds the "cardNo" extra returned with result code 101, so it is sent
                // as legalCerno.
                jsonObject.put("legalCerno",accountNum);
                jsonObject.put("legalName",legalName);
                // The contact phone is read from the saved preference "userName".
                jsonObject.put("linkPhone",PrefsHelper.getString("userName"));
                // All spaces are stripped from the typed address, so "A 1 号" is sent as "A1号".
                jsonObject.put("merAddress",detailedAddressView.getText().toString().replaceAll(" ", ""));
                // Rejoins the triples split in initView or chosen in the area picker, giving
                // "province,city,district" and the matching codes.
                jsonObject.put("merArea",merAreaProvince+","+merAreaCity+","+merAreaDistrict);
                jsonObject.put("merCode",areaCodeProvince+","+areaCodeCity+","+areaCodeDistrict);
                jsonObject.put("merName",merName);
                jsonObject.put("mermcc",mermcc);
                jsonObject.put("mermccName",mermccName);
                jsonObject.put("screenNum",screenNum);
                jsonObject.put("settleAccType",settleAccType);
                JsonParamsWriter.putParams(jsonObject, "storeFrontImg", storeFrontPic, 1, "logonMode");
                jsonObject.put("merchantType",merchantType);
                // An existing merchant (flag 1) is sent with merNo through JsonParamsWriter; a new
                // one gets isRepeat set to 1.
                if (newBasicFlag==1){
                    JsonParamsWriter.putParams(jsonObject, "merNo", merNo, 0, "isRepeat");
                }
                else {
                    jsonObject.put("isRepeat", 1);
                }
                //调用提交标准商户信息
                BasicStandardPresenter basicStandardPresenter = (BasicStandardPresenter) presenter;
                String jsonParams = jsonObject.toJSONString();
                // The request is composed with RxSchedulersHelper.io_main() and observed by a
                // DetailObserver built on the presenter.
                MerchantApi.postStandard(jsonParams).compose(RxSchedulersHelper.io_main()).subscribe(new DetailObserver(basicStandardPresenter));
                break;
            case R.id.img_businesslicense:
                // The slot number is stored before the permission dialog opens, so the later
                // upload result can be routed to this image.
                imageUploadType = 1;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.img_door_head:
                imageUploadType = 2;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.img_cashier_desk:
                imageUploadType = 3;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.img_indoor_setting:
                imageUploadType = 4;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.rl_choose:
                // Clearing first keeps the two options from being added again each time the picker
                // reopens.
                entityTypes.clear();
                // A new picker is built on every tap, using the custom options layout and
                // BasicStandardNewMerchantTypeListener for the selection.
                pickerView = new OptionsPickerBuilder(this, new BasicStandardNewMerchantTypeListener(this))
                        .setTextColorCenter(getResources().getColor(R.color.color_333333))
                        .setLayoutRes(R.layout.pickerview_custom_options, new BasicStandardNewLayoutListener(this))
                        .build();
                Dialog mDialog = pickerView.getDialog();
                // Full-width layout parameters anchor the picker to the bottom of the screen, with
                // a slide animation and a light 0.1 dim behind it.
                if ( mDialog != null) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM);
                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    pickerView.getDialogContainerLayout().setLayoutParams(params);
                    Window dialogWindow = mDialog.getWindow();
                    if (dialogWindow != null) {
                        dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                        dialogWindow.setGravity(Gravity.BOTTOM);
                        dialogWindow.setDimAmount(0.1f);
                    }
                }
                // The two options sit at indices 0 and 1; turning the selection into merchantType
                // is left to BasicStandardNewMerchantTypeListener.
                entityTypes.add("个体");
                entityTypes.add("企业");
                pickerView.setPicker(entityTypes);
                pickerView.show();
                break;
            case R.id.img_Settle:
                //点击结算信息
                IntentBuilder builderSettle = IntentBuilder.with(this);
                builderSettle.targetClass = StandardCardNewActivtiy.class;
                builderSettle.getExtras().putString("cardName", cardName);
                builderSettle.requestCode = 99;
                builderSettle.start();
                break;
            //经营范围
            case R.id.rl_fanwei:
                ((BasicStandardPresenter) presenter).loadDetail("");
                break;
            case R.id.rl_address:
                ((BasicStandardPresenter) presenter).loadList();
                break;
            case R.id.img_Card:
                //身份证信息
                IntentBuilder builder = IntentBuilder.with(this);
                builder.targetClass = IdentityCardStandardActivity.class;
                builder.getExtras().putString("cardName", cardName);
                builder.getExtras().putString("legalCerno", cardLegalCerno);
                builder.requestCode = 101;
                builder.start();
                break;
            case R.id.ly_mch:
                // 商户名称提示信息
                final Dialog dialog = new Dialog(this, R.style.DialogTheme);
                View dialogView = View.inflate(this, R.layout.dialog_shutdown, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog,Gravity.CENTER,R.style.main_menu_animStyle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView name = dialogView.findViewById(butterknife.R.id.title);
                TextView notice = dialogView.findViewById(R.id.tx_rule);
                name.setText("商户名称");
                notice.setText("商户名称必须与营业执照上的名称一致");
                DialogClickBinder.bindDismissClick(dialog,15,(TextView) dialogView.findViewById(R.id.tv_ok));
                break;
        }

    }

    /**
     * Asks before leaving the page. It is reached from the back arrow and from the back key.
     */
    public final void showExitDialog() {
        // Stored in a field so the button listeners created below can dismiss it.
        exitDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_basic, null);
        exitDialog.setContentView(view);
        exitDialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(exitDialog,Gravity.CENTER,R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        exitDialog.show();

        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnOK =  view.findViewById(R.id.btn_ok);
        // OK dismisses the dialog and finishes the activity, dropping everything entered; Cancel
        // only dismisses.
        btnOK.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                exitDialog.dismiss();
                finish();
            }
        });
        btnCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                exitDialog.dismiss();
            }
        });
    }

    /**
     * Shows the given permission notice in a non-cancellable dialog. What tv_ok does next is
     * decided by DialogActionListener, which receives this activity and the dialog.
     */
    public final void showPermissionDialog(String info) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog,Gravity.CENTER,R.style.main_menu_animStyle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textPermission = view.findViewById(R.id.tx_rule);
        TextView btnOK = view.findViewById(R.id.tv_ok);
        textPermission.setText(info);
        btnOK.setOnClickListener(new DialogActionListener(this, dialog));
    }

    /**
     * 显示时间选择器
     *
     * @param data  传入的信息
     * @param isEnd 结束时间
     */
    @SuppressLint("NewApi")
    public final void showDatePicker(BusinessLicenseBean.DataDTO data,boolean isEnd) {
        // The calendar starts at the current moment and keeps that value when no date is set
        // below.
        Calendar calendar = Calendar.getInstance();
        try {
            // isEnd picks the getYxq() value and otherwise getClrq(). The else after the inner
            // block belongs to if (isEnd), so the two cases never mix.
            if (isEnd)
                if (!TextUtils.isEmpty(data.getBusLicenseOcrDiscernVO().getYxq())&&FormatUtils.isValidChineseDate(data.getBusLicenseOcrDiscernVO().getYxq())) {
                // The parsed date, with its dashes removed, must start with eight digits. For
                // example, "2030-05-17" becomes "20300517", giving year 2030, month index 4 (May)
                // and day 17.
                calendar.set(Integer.parseInt(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getYxq()).replaceAll("-", "").substring(0, 4)),
                        Integer.parseInt(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getYxq()).replaceAll("-", "").substring(4, 6)) - 1,
                        Integer.parseInt(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getYxq()).replaceAll("-", "").substring(6, 8)));
            } else {
                //不是日期
                calendar.set(2099, 0, 1);
            }
            else
                if(!TextUtils.isEmpty(data.getBusLicenseOcrDiscernVO().getClrq())&&FormatUtils.isValidChineseDate(data.getBusLicenseOcrDiscernVO().getClrq())){
                calendar.set(Integer.parseInt(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getClrq()).replaceAll("-", "").substring(0, 4)),
                        Integer.parseInt(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getClrq()).replaceAll("-", "").substring(4, 6)) - 1,
                        Integer.parseInt(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getClrq()).replaceAll("-", "").substring(6, 8)));
            }else{
                    // If the start value is not a valid date, the picker opens on today's date.
                    calendar.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //时间选择器
        TimePickerHelper.showTimePicker(
                TimePickerConfig.applyConfig(
                        TimePickerTitleConfig.applyConfig(
                                TimePickerTypeConfig.configureTimePicker(
                                        new TimePickerBuilder(activity, new DatePickListener(BasicStandardNewActivity.this, isEnd), new ListenerDispatcher(this)),
                                        new boolean[]{true, true, true, false, false, false}, "取消", "确定", isEnd
                                ),
                                18, "日期选择", false, false
                        ),
                        2.5f, 3, calendar
                ).setLabel("年","月","日","时","分","秒").isCenterLabel(false).isDialog(true),
                (ViewGroup) ViewUtils.findViewById(activity, android.R.id.content) // 获取根布局
        );


    }


    @Override
    public BasePresenter createPresenter() {
        // Every presenter cast in this class relies on this return type.
        return new BasicStandardPresenter();
    }

    @Override
    public void showResult(int type, String t) {
        // Responses are dispatched on type: 1 scope list, 2 area list, 3 business-licence data, 4
        // image upload, 100 submission. A code of 1 means success; any other code shows the server
        // message.
        if (type == 1) {
            ScopeBean bean = JSON.parseObject(t, ScopeBean.class);
            if (bean.getCode() == 1) {
                List<ScopeBean.DataDTO.RowsDTO> data = bean.getData().getRows();
                // On later loads only the list is replaced; show() is called here only when the
                // picker is first created.
                if (scopePicker!=null){
                   scopePicker.updateList(data);
                }else{
                    scopePicker = new ScopePickerDialog(BasicStandardNewActivity.this,"请选择经营范围",data);
                    scopePicker.setOnBtnOnClickListener(new BasicStandardNewScopeCallback(BasicStandardNewActivity.this));
                    scopePicker.dialog.show();
                }
            } else {
                ShortToast.showToast(activity, bean.getMessage());
            }
        } else if (type == 2) {
            AreaBean areaBean = JSON.parseObject(t, AreaBean.class);
            if (areaBean.getCode() == 1) {
                // A successful response with no areas still counts as a failure and shows
                // "获取地区失败".
                if (areaBean.getData().size() == 0) {
                    ShortToast.showToast(activity, "获取地区失败");
                    return;
                }
                List<AreaBean.DataDTO> data = areaBean.getData();
                // Any earlier area picker is dismissed and dropped, so only one is ever on screen.
                if (areaPicker != null) {
                    areaPicker.dialog.dismiss();
                    areaPicker = null;
                }
                areaPicker = new AreaPickerDialog(BasicStandardNewActivity.this,"所在地区", data);
                areaPicker.setOnBtnOnClickListener(new BasicStandardAddressCallback(BasicStandardNewActivity.this));
                areaPicker.dialog.show();
            } else {
                ShortToast.showToast(activity, areaBean.getMessage());
            }
        } else if (type == 3) {
            String data = t;
            BusinessLicenseBean bean = JSON.parseObject(data, BusinessLicenseBean.class);
            if (bean.getCode() == 1) {
                BusinessLicenseBean.DataDTO dto = bean.getData();
                AlertDialog dialog = new AlertDialog.Builder(BasicStandardNewActivity.this).create();
                dialog.show();
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    // The layout is applied only after dialog.show(). An AlertDialog installs its
                    // own content when first shown, which would replace a layout set earlier.
                    WindowHelper.configure(window, R.layout.dialog_business_license,
                            Gravity.CENTER, R.style.CameraDialog, 0);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // The dialog is 92% of the screen width; on a 1080-pixel-wide screen, 1080 ×
                    // 0.92 = 993.6, truncated to 993.
                    lp.width = (int) (UriUtils.getScreenWidth(BasicStandardNewActivity.this) * 0.92F);
                    lp.gravity = Gravity.CENTER;
                    window.setAttributes(lp);

                    Button btn_cancel = window.findViewById(R.id.btn_cancel);
                    EditText name = window.findViewById(R.id.name);
                    EditText number = window.findViewById(R.id.number);
                    ImageView image_update = window.findViewById(R.id.image_update);
                    ImageView image_update_1 = window.findViewById(R.id.image_update_1);
                    // Kept in fields rather than locals, so objects given this activity can update
                    // the date text after a pick.
                    startDateView = window.findViewById(R.id.startDate);
                    endDateView=window.findViewById(R.id.endDate);
                    Button btnOk = window.findViewById(R.id.btn_ok);
                    name.setText(dto.getBusLicenseOcrDiscernVO().getDwmc());
                    number.setText(dto.getBusLicenseOcrDiscernVO().getShxydm());
                    try {
                        // An invalid or empty start value leaves the field blank, while an invalid
                        // end value shows "长期".
                        if (!TextUtils.isEmpty(dto.getBusLicenseOcrDiscernVO().getClrq())&&FormatUtils.isValidChineseDate(dto.getBusLicenseOcrDiscernVO().getClrq())){
                            startDateView.setText(FormatUtils.parseChineseDate(dto.getBusLicenseOcrDiscernVO().getClrq()));
                        }else{
                            startDateView.setText("");
                        }
                        if (!TextUtils.isEmpty(dto.getBusLicenseOcrDiscernVO().getYxq())&&FormatUtils.isValidChineseDate((dto.getBusLicenseOcrDiscernVO().getYxq()))){
                            endDateView.setText(FormatUtils.parseChineseDate(dto.getBusLicenseOcrDiscernVO().getYxq()));
                        }else{
                            endDateView.setText("长期");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    btn_cancel.setOnClickListener(new DialogActionListener(BasicStandardNewActivity.this, dialog));
                    // The two pencil images hand focus to the name and number fields through
                    // EditTextFocusClickListener.
                    image_update.setOnClickListener(new EditTextFocusClickListener(name,16));
                    image_update_1.setOnClickListener(new EditTextFocusClickListener(number,17));
                    // The last argument, 0 for start and 1 for end, tells the listener which date
                    // is being edited.
                    startDateView.setOnClickListener(new BasicStandardNewLicenseDateClickListener(this,dto,0));
                    endDateView.setOnClickListener(new BasicStandardNewLicenseDateClickListener(this,dto,1));
                    // dialog监听事件
                    btnOk.setOnClickListener(new IdCardClickListener(this,name, number, dto, dialog));
                }
            } else {
                ShortToast.showToast(activity, bean.getMessage());
            }
        } else if (type == 4) {
            String data = t;
            UploadimgDTO bean = JSON.parseObject(data, UploadimgDTO.class);
            // Only slots 2 to 4 store the returned URL and refresh their image here; a slot-1
            // response changes no field in this branch.
            if (bean.getCode() == 1) {
                if (imageUploadType == 2) {
                    storeFrontPic=bean.getData().getImgUrl();
                    Glide.with(BasicStandardNewActivity.this).load(storeFrontPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(doorHeadImage);
                } else if (imageUploadType == 3) {
                    storeCashdeskPic=bean.getData().getImgUrl();
                    Glide.with(BasicStandardNewActivity.this).load(storeCashdeskPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(cashierDeskImage);
                } else if (imageUploadType == 4) {
                    storeIndoorPic=bean.getData().getImgUrl();
                    Glide.with(BasicStandardNewActivity.this).load(storeIndoorPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(indoorSettingImage);
                }
            } else {
                ShortToast.showToast(activity, bean.getMessage());
            }
        }else if (type==100){
            // 标准商户信息提交结果
            String data=t;
            IncomingDTO incomingDTO=JSON.parseObject(data, IncomingDTO.class);
            // On success the review status screen opens with the same newBasic flag; this screen
            // itself is not finished here.
            if (incomingDTO.getCode()==1){
                IntentBuilder incomingBuilder = IntentBuilder.with(this);
                incomingBuilder.targetClass = IncomingReviewStatusNewActivity.class;
                incomingBuilder.getExtras().putInt("newBasic", newBasicFlag);
                incomingBuilder.start();
            }else {
                ShortToast.showToast(activity, incomingDTO.getMessage());
            }
        }
    }

    /**
     * 1 is the business licence, 2 the door photo, 3 the cashier desk and 4 the indoor photo. It
     * is written on tap and read when the picture result and upload response arrive.
     */
    public int imageUploadType;

    /**
     * Assigned only when the business-licence dialog in showResult type 3 is built.
     */
    public TextView startDateView, endDateView;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press opens the exit dialog and is consumed; repeat events from a
        // held key go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
