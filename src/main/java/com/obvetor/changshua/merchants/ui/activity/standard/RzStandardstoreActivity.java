/*
 * Drives a form for redoing a failed store registration (titled 门店报备失败处理). It prefills from a
 * serialized store record passed in the intent. The user can then replace four photos (business
 * licence, storefront, cashier desk, interior), pick the settlement and merchant types, business
 * scope, region and licence dates, and submit. Submitting validates everything and forwards it to
 * RzStandardLegalActivity. Server replies reach showResult as JSON tagged with a type number from
 * 1 to 4. The shared field pickType is set when a photo tile is tapped, and it must stay unchanged
 * until onActivityResult and the later type-4 reply in showResult have both read it.
 */
package com.obvetor.changshua.merchants.ui.activity.standard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.MerchantApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.AreaBean;
import com.obvetor.changshua.merchants.model.BusinessLicenseBean;
import com.obvetor.changshua.merchants.model.RzStoreModel;
import com.obvetor.changshua.merchants.model.ScopeBean;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import view.ErrorResultView;

import app.picker.AreaPickerDialog;
import app.picker.ScopePickerDialog;
import app.picker.EditTextUtil;
import app.picker.TextViewHelper;

import app.presenter.HostResultObserver;
import app.presenter.HostSubmitObserver;
import app.presenter.JsonQueryPresenter;

import app.dialog.ViewUtils;
import app.dialog.TimePickerHelper;
import app.dialog.DialogClickBinder;
import app.dialog.DatePickListener;
import app.dialog.EditTextTrimmedLengthUtil;
import app.dialog.TimePickerConfig;
import app.dialog.TimePickerTitleConfig;
import app.dialog.TimePickerTypeConfig;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.TextAppender;

import util.ShortToast;
import app.util.FormatUtils;
import app.util.StatusBarHelper;
import app.util.ClickDebounce;
import app.util.EventTracker;

import app.listener.ListenerDispatcher;

import ui.click.DialogDismissClickListener;
import ui.click.StoreCardActionClickListener;
import ui.click.StoreRequestClickListener;
import ui.click.StoreAddressCallback;
import ui.click.StoreRegionCallback;

import app.lifecycle.ActivityRegistry;

import text.StringBuilderFactory;
import mvp.BasePresenter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Serves as the ErrorResultView for the JsonQueryPresenter returned by createPresenter, receiving
 * its loading, result and error callbacks.
 */
public class RzStandardstoreActivity extends BaseActivity implements ErrorResultView {
    public static final int DEFAULT_INDEX = 0;

    /**
     * The three store photo tiles: tapping interior, cashier desk or door head sets pickType to 4,
     * 3 or 2 respectively before the permission dialog opens.
     */
    @BindView(R.id.img_indoor_setting)
    public ImageView img_indoor_setting;
    @BindView(R.id.img_cashier_desk)
    public ImageView img_cashier_desk;
    @BindView(R.id.img_door_head)
    public ImageView img_door_head;

    /**
     * Earlier submission read from the "clearStand" extra in initView. When null, the form starts
     * empty. It is passed on under the same key on submit.
     */
    public RzStoreModel.DataDTO storeData;

    @BindView(R.id.edt_card_num)
    public EditText edt_card_num;
    @BindView(R.id.edt_card_time)
    public TextView edt_card_time;
    @BindView(R.id.edt_card_time_end)
    public TextView edt_card_time_end;
    @BindView(R.id.edt_name)
    public EditText edt_name;
    @BindView(R.id.edt_detailed_address)
    public EditText edt_detailed_address;

    /**
     * Licence tile (pickType 1). Unlike the other photos, its picked file goes through the
     * auto-recognise or manual choice dialog before anything is sent.
     */
    @BindView(R.id.img_businesslicense)
    public ImageView img_businesslicense;

    /**
     * Visible only for non-legal settlement (accountType 2). Every place that switches the
     * settlement type hides it again for accountType 1.
     */
    @BindView(R.id.rl_bzOrOwer)
    public RelativeLayout rl_bzOrOwer;
    public String commissary;

    /**
     * Legal-person and ID-card values returned by RzStandardLegalActivity in onActivityResult. The
     * old* fields hold values returned under "old"-prefixed keys. All of them are sent back out on
     * the next submit, so edits made on that screen survive a round trip.
     */
    public String oldLegalName, oldLegalCerno, oldIdCardHeadsPic, oldIdCardTailsPic, oldIdCardBackStartDate, oldIdCardBackEndDate,
            idCardTailsPic, idCardBackStartDate, idCardBackEndDate, authorCertificatePic;

    @BindView(R.id.tv_settle)
    public TextView tv_settle;//法人，非法人
    @BindView(R.id.tv_choose_mch)
    public TextView tv_choose_mch;//个体或者企业
    @BindView(R.id.tv_city)
    public TextView tv_city;//所在地区
    @BindView(R.id.tv_remark)
    public TextView tv_remark;//提示内容
    @BindView(R.id.tv_fanwei)
    public TextView tv_fanwei;

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    public int accountType = 1; // 1:法人结算 2:非法人结算
    public int merchantType = 0;//个体：1，企业：2
    public String bsMerNo;
    public String dmCode;
    public IWXAPI wxApi;
    /**
     * URLs of the four photos. onRetry holds the cashier-desk photo and onToast the interior
     * photo. Each is set from storeData in initView or from a successful type-4 reply, and an
     * empty one blocks submission.
     */
    public String businessLicensePhoto, storeHeadPhoto, onRetry, onToast;
    /**
     * OCR result for the licence, set only by a successful type-3 reply. showDatePicker reads its
     * dates to choose the picker's starting date.
     */
    public BusinessLicenseBean.DataDTO licenseData;
    /**
     * legalName starts as an empty string, while the other two start as null; all three are
     * overwritten by the legal-screen reply.
     */
    public String legalName = "", legalCerno, idCardHeadsPic;
    /**
     * Scope code and name plus two region triples. provinceCode, cityCode and districtCode come
     * from storeData's merArea, and provinceNo, cityNo and districtNo from merCode. On submit both
     * triples are joined back with commas in the same order.
     */
    public String busiLicEffective, busiLicExpired, mermccName, mermcc, provinceCode, cityCode, districtCode, provinceNo,
            cityNo, districtNo;


    /**
     * scopeDialog is reused across scope replies, areaDialog is rebuilt on every region reply, and
     * optionsPicker is rebuilt on every call to showOptionsPicker.
     */
    public ScopePickerDialog scopeDialog;
    public OptionsPickerView optionsPicker;
    public AreaPickerDialog areaDialog;


    /**
     * Opens a year-month-day picker for the licence start date (isEnd false) or end date (isEnd
     * true). It starts from the date the OCR read from the licence when that date is usable. The
     * chosen date goes to a DatePickListener built with this activity and isEnd.
     */
    @SuppressLint("NewApi")
    public final void showDatePicker(BusinessLicenseBean.DataDTO data, boolean isEnd) {
        // 初始化时间并设置为当前时间
        Calendar defaultDate = Calendar.getInstance();
        // Any exception while reading or parsing the OCR dates is caught, including the null data
        // passed when no OCR reply has arrived yet. In that case defaultDate stays at the current
        // date and time, even for the end date.
        try {
            if (isEnd) {
                // A blank end date, or one FormatUtils does not accept as a Chinese date, falls
                // back to 1 January 2099. The month argument is 0 because Calendar months are
                // zero-based.
                if ("".equals(data.getBusLicenseOcrDiscernVO().getYxq()) || !FormatUtils.isValidChineseDate(data.getBusLicenseOcrDiscernVO().getYxq())) {
                    defaultDate.set(2099, 0, 1); // 设置2099年1月1日为默认日期
                } else {
                    // parseChineseDate's result has its dashes removed and is cut into yyyyMMdd
                    // pieces, so it must yield at least eight digits in that order. For example,
                    // 2021-03-05 becomes 20210305, giving year 2021, month 3 minus 1 = 2 (March
                    // for Calendar) and day 5.
                    defaultDate.set(

                            Integer.parseInt(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getYxq()).replaceAll("-", "").substring(0, 4)),
                            Integer.parseInt(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getYxq()).replaceAll("-", "").substring(4, 6)) - 1,
                            Integer.parseInt(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getYxq()).replaceAll("-", "").substring(6, 8))
                    );
                }
            } else {
                // A missing or invalid start date keeps today: the call writes back the calendar's
                // own year, month and day.
                if (TextUtils.isEmpty(data.getBusLicenseOcrDiscernVO().getClrq()) || !FormatUtils.isValidChineseDate(data.getBusLicenseOcrDiscernVO().getClrq())) {
                    defaultDate.set(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH), defaultDate.get(Calendar.DAY_OF_MONTH));
                } else {

                    defaultDate.set(

                            Integer.parseInt(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getClrq()).replaceAll("-", "").substring(0, 4)),
                            Integer.parseInt(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getClrq()).replaceAll("-", "").substring(4, 6)) - 1,
                            Integer.parseInt(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getClrq()).replaceAll("-", "").substring(6, 8))
                    );
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 创建时间选择器并设置显示类型
        TimePickerBuilder builder = new TimePickerBuilder(activity, new DatePickListener(this, isEnd), new ListenerDispatcher(this));

        // Flags for year, month, day, hour, minute and second, in that order; only the three date
        // columns are shown.
        boolean[] type = {true, true, true, false, false, false}; // 年、月、日显示

        // The builder passes through the type, title and general config helpers in turn, each
        // result feeding the next. The picker is shown in dialog mode with the activity's content
        // view passed as its parent.
        TimePickerHelper.showTimePicker(

                TimePickerConfig.applyConfig(
                        TimePickerTitleConfig.applyConfig(
                                TimePickerTypeConfig.configureTimePicker(builder, type, "取消", "确定", isEnd),
                                18, "日期选择", false, false
                        ), 2.5f, 3, defaultDate)

                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false)
                        .isDialog(true), (ViewGroup) ViewUtils.findViewById(activity, android.R.id.content));

    }


    /**
     * Sets up the title bar and reads the launch extras. When a stored record is present, it
     * prefills every field, photo and code from it.
     */
    @Override
    public void initView() {

        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // Registers this screen so that ActivityRegistry.finishAll, called from the exit dialog,
        // closes it along with the other registered screens.
        ActivityRegistry.push(this);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // dmCode and commissary are forwarded unchanged on submit; commissary also appears inside
        // the legal-settlement remark text.
        dmCode = getIntent().getStringExtra("dmCode");
        commissary = getIntent().getStringExtra("commissary");
        storeData = (RzStoreModel.DataDTO) getIntent().getSerializableExtra("clearStand");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("门店报备失败处理");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // The title bar's back arrow opens the same exit confirmation as the hardware back
                // key.
                showExitDialog();
            }

            @Override
            public void rightClick() {

            }
        });

        // accountType still holds its field value of 1 unless something set it earlier. This block
        // therefore applies the legal-settlement texts as the default, and the storeData block
        // below applies the stored type when a record exists.
        if (accountType == 1) {
            tv_settle.setText("法人结算");
            TextAppender.appendAndSetText(StringBuilderFactory.create("请上传商户注册人("), commissary, ")的营业执照信息", tv_remark);
            rl_bzOrOwer.setVisibility(View.GONE);
        } else {
            tv_settle.setText("非法人结算");
            tv_remark.setText("请上传新的营业执照与法人身份信息，结算信息需上传结算授权书与法人身份证合影图片");
            rl_bzOrOwer.setVisibility(View.VISIBLE);

        }

        // Prefill runs only when a record was passed. Otherwise merchantType stays 0 and the photo
        // URLs stay null, which the submit checks reject.
        if (storeData != null) {
            bsMerNo = storeData.getBsMerNo();
            accountType = storeData.getAccountType();

            if (accountType == 1) {
                tv_settle.setText("法人结算");
                TextAppender.appendAndSetText(StringBuilderFactory.create("请上传商户注册人("), commissary, ")的营业执照信息", tv_remark);
                rl_bzOrOwer.setVisibility(View.GONE);
            } else {
                tv_settle.setText("非法人结算");
                tv_remark.setText("请上传新的营业执照与法人身份信息，结算信息需上传结算授权书与法人身份证合影图片");
                rl_bzOrOwer.setVisibility(View.VISIBLE);
            }
            merchantType = storeData.getMerchantType();
            // Any stored merchantType other than 1 is labelled 企业.
            tv_choose_mch.setText(merchantType == 1 ? "个体" : "企业");

            // The photo URLs are kept as well as displayed, so an untouched photo is resubmitted
            // with its stored URL.
            businessLicensePhoto = storeData.getBusinessLicensePhoto();
            storeHeadPhoto = storeData.getStoreHeadPhoto();
            onRetry = storeData.getStoreCashierPhoto();
            onToast = storeData.getStoreHallPhoto();
            Glide.with(this).load(businessLicensePhoto).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_businesslicense);
            Glide.with(this).load(storeHeadPhoto).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_door_head);
            Glide.with(this).load(onRetry).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_cashier_desk);
            Glide.with(this).load(onToast).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_indoor_setting);


            String name = storeData.getBusiLicName();
            edt_name.setText(name);
            String card = storeData.getBusiLicCode();
            edt_card_num.setText(card);
            busiLicEffective = storeData.getBusiLicEffective();
            busiLicExpired = storeData.getBusiLicExpired();
            edt_card_time.setText(busiLicEffective);
            edt_card_time_end.setText(busiLicExpired);
            mermccName = storeData.getMermccName();
            mermcc = storeData.getMermcc();
            tv_fanwei.setText(mermccName);
            // merArea must have at least three comma-separated parts, and so must merCode. For
            // example, "A,B,C" displays as "ABC" and yields provinceCode A, cityCode B and
            // districtCode C.
            tv_city.setText(storeData.getMerArea().replaceAll(",", ""));
            String[] strings = storeData.getMerArea().split(",");
            provinceCode = strings[0];
            cityCode = strings[1];
            districtCode = strings[2];

            String[] merCodes = storeData.getMerCode().split(",");
            provinceNo = merCodes[0];
            cityNo = merCodes[1];
            districtNo = merCodes[2];
            edt_detailed_address.setText(storeData.getBusiAddress());
        }

    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String message) {
        showWaitingDialog(message);
    }

    /**
     * Parses a JSON reply by type: 1 business-scope list, 2 region list, 3 licence OCR, 4 single
     * image upload. A code of 1 means success. Any other code only toasts the reply's message and
     * leaves the form unchanged.
     */
    @Override
    public void showResult(int type, String result) {
        if (type == 1) {
            ScopeBean baseModel = JSON.parseObject(result, ScopeBean.class);
            if (baseModel.getCode() == 1) {
                List<ScopeBean.DataDTO.RowsDTO> list = baseModel.getData().getRows();

                // An existing scope dialog just receives the new rows; only a freshly built one is
                // shown here, with StoreAddressCallback handling its confirm button.
                if (scopeDialog != null) {
                    scopeDialog.updateList(list);
                } else {
                    scopeDialog = new ScopePickerDialog(this, "请选择经营范围", list);
                    scopeDialog.setOnBtnOnClickListener(new StoreAddressCallback(this));
                    scopeDialog.dialog.show();
                }

            } else {
                ShortToast.showToast(activity, baseModel.getMessage());
            }
        } else if (type == 2) {
            AreaBean baseModel = JSON.parseObject(result, AreaBean.class);
            if (baseModel.getCode() == 1) {
                // A successful reply with an empty region list is still treated as a failure for
                // the user.
                if (baseModel.getData().size() == 0) {
                    ShortToast.showToast(activity, "获取地区失败");
                } else {
                    List<AreaBean.DataDTO> list = baseModel.getData();
                    // The old region dialog is dismissed and dropped before the new one is built,
                    // so only one is ever on screen.
                    if (areaDialog != null) {
                        areaDialog.dialog.dismiss();
                        areaDialog = null;
                    }
                    areaDialog = new AreaPickerDialog(this, "所在地区", list);
                    areaDialog.setOnBtnOnClickListener(new StoreRegionCallback(this));
                    areaDialog.dialog.show();

                }
            } else {
                ShortToast.showToast(activity, baseModel.getMessage());
            }
        } else if (type == 3) {
            BusinessLicenseBean licenseBean = JSON.parseObject(result, BusinessLicenseBean.class);
            if (licenseBean.getCode() == 1) {
                // Closes the auto or manual choice dialog opened by showBindingDialog; that dialog
                // must exist when this reply arrives.
                bindingDialog.dismiss();
                licenseData = licenseBean.getData();
                // The licence photo URL is replaced by the one in the OCR reply.
                businessLicensePhoto = licenseBean.getData().getImgUrl();

                Glide.with(this).load(businessLicensePhoto).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_businesslicense);

                // Name, registration number and address from the OCR overwrite whatever was typed.
                edt_name.setText(licenseData.getBusLicenseOcrDiscernVO().getDwmc());
                edt_card_num.setText(licenseData.getBusLicenseOcrDiscernVO().getShxydm());
                edt_detailed_address.setText(licenseData.getBusLicenseOcrDiscernVO().getDz());
                try {
                    // An unreadable start date leaves the field blank, so submit will ask for it.
                    // An unreadable or blank end date is shown as 长期 instead.
                    if (TextUtils.isEmpty(licenseData.getBusLicenseOcrDiscernVO().getClrq()) || !FormatUtils.isValidChineseDate(licenseData.getBusLicenseOcrDiscernVO().getClrq())) {
                        edt_card_time.setText("");
                    } else {
                        edt_card_time.setText(FormatUtils.parseChineseDate(licenseData.getBusLicenseOcrDiscernVO().getClrq()));
                    }
                    if (licenseData.getBusLicenseOcrDiscernVO().getYxq().equals("") || !FormatUtils.isValidChineseDate(licenseData.getBusLicenseOcrDiscernVO().getYxq())) {
                        edt_card_time_end.setText("长期");
                    } else {
                        edt_card_time_end.setText(FormatUtils.parseChineseDate(licenseData.getBusLicenseOcrDiscernVO().getYxq()));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else {
                ShortToast.showToast(activity, licenseBean.getMessage());
            }


        } else if (type == 4) {
            UploadimgDTO uploadimgDTO = JSON.parseObject(result, UploadimgDTO.class);
            if (uploadimgDTO.getCode() == 1) {
                // pickType, set when a tile was tapped, decides which URL and image to replace.
                if (pickType == 1) {
                    // A licence uploaded without OCR also closes the choice dialog and clears the
                    // five licence fields so they are entered by hand.
                    bindingDialog.dismiss();
                    businessLicensePhoto = uploadimgDTO.getData().getImgUrl();
                    Glide.with(this).load(businessLicensePhoto).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_businesslicense);
                    edt_name.setText("");
                    edt_card_num.setText("");
                    edt_card_time.setText("");
                    edt_card_time_end.setText("");
                    edt_detailed_address.setText("");
                } else if (pickType == 2) {
                    storeHeadPhoto = uploadimgDTO.getData().getImgUrl();
                    Glide.with(this).load(storeHeadPhoto).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_door_head);


                } else if (pickType == 3) {
                    onRetry = uploadimgDTO.getData().getImgUrl();
                    Glide.with(this).load(onRetry).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_cashier_desk);

                } else if (pickType == 4) {
                    onToast = uploadimgDTO.getData().getImgUrl();
                    Glide.with(this).load(onToast).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_indoor_setting);
                }
            } else {
                ShortToast.showToast(activity, uploadimgDTO.getMessage());
            }

        }
    }


    /**
     * Which photo slot is in progress: 1 licence, 2 storefront, 3 cashier desk, 4 interior. It is
     * written in onClick and read later in onActivityResult and in type-4 replies.
     */
    public int pickType;

    /**
     * Handles two kinds of return. One is a picked or captured photo (result code 111). The other
     * is the reply from RzStandardLegalActivity (request and result code 0).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file path arrives in "filePath". Type values 13 and 3 are handled identically, and
        // any other type is ignored.
        if (resultCode == 111) {
            String file = data.getStringExtra("filePath");
            int isCapture = data.getIntExtra("type", 0);
            if (isCapture == 13) {
                // The licence goes to the OCR choice dialog first. The other three photos go
                // straight to the presenter's queryByKey, and pickType stays set for the reply.
                if (pickType == 1) {
                    showBindingDialog(file);
                } else if (pickType == 2) {
                    ((JsonQueryPresenter) presenter).queryByKey(file);
                } else if (pickType == 3) {
                    ((JsonQueryPresenter) presenter).queryByKey(file);
                } else if (pickType == 4) {
                    ((JsonQueryPresenter) presenter).queryByKey(file);
                }
            } else if (isCapture == 3) {

                if (pickType == 1) {
                    showBindingDialog(file);
                } else if (pickType == 2) {
                    ((JsonQueryPresenter) presenter).queryByKey(file);
                } else if (pickType == 3) {
                    ((JsonQueryPresenter) presenter).queryByKey(file);
                } else if (pickType == 4) {
                    ((JsonQueryPresenter) presenter).queryByKey(file);
                }
            }
        }

        // Request code 0 is the launch of RzStandardLegalActivity in onClick. The keys mirror
        // those sent there, so the returned values are sent again on the next submit.
        if (requestCode == 0 && resultCode == 0) {

            idCardBackEndDate = data.getStringExtra("idCardBackEndDate");
            idCardBackStartDate = data.getStringExtra("idCardBackStartDate");
            idCardTailsPic = data.getStringExtra("idCardTailsPic");
            idCardHeadsPic = data.getStringExtra("idCardHeadsPic");
            legalCerno = data.getStringExtra("legalCerno");
            legalName = data.getStringExtra("legalName");
            oldIdCardBackEndDate = data.getStringExtra("oldidCardBackEndDate");
            oldIdCardBackStartDate = data.getStringExtra("oldidCardBackStartDate");
            oldIdCardTailsPic = data.getStringExtra("oldidCardTailsPic");
            oldIdCardHeadsPic = data.getStringExtra("oldidCardHeadsPic");
            oldLegalCerno = data.getStringExtra("oldlegalCerno");
            oldLegalName = data.getStringExtra("oldlegalName");
            authorCertificatePic = data.getStringExtra("authorCertificatePic");
        }


    }


    /**
     * Handles every tappable control on the form; each case either opens a dialog, starts a
     * request or validates and submits.
     */
    @OnClick({R.id.rl_choose_settle, R.id.rl_choose, R.id.edt_card_time_end, R.id.rl_fanwei, R.id.rl_address, R.id.tvDemo, R.id.btn_next,
            R.id.img_businesslicense, R.id.img_door_head, R.id.img_cashier_desk, R.id.img_indoor_setting, R.id.edt_card_time, R.id.ly_mubanDown, R.id.ly_mch})
    public void onClick(View v) {
        // Taps repeated too quickly are dropped before any dialog or request starts.
        if (ClickDebounce.isQuickRepeat()) return;
        switch (v.getId()) {
            // Explains that the merchant name must match the licence. The dialog is not
            // cancelable, so its OK button is the only way to close it.
            case R.id.ly_mch:
                Dialog merchantNameDialog = new Dialog(this, R.style.DialogTheme);
                View view = View.inflate(this, R.layout.dialog_shutdown, null);
                merchantNameDialog.setContentView(view);
                merchantNameDialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(merchantNameDialog, Gravity.CENTER, R.style.main_menu_animStyle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                TextView mch_title = view.findViewById(butterknife.R.id.title);
                TextView tx_rule = view.findViewById(R.id.tx_rule);
                mch_title.setText("商户名称");
                tx_rule.setText("商户名称必须与营业执照上的名称一致");
                DialogClickBinder.bindDismissClick(merchantNameDialog, 29, view.findViewById(R.id.tv_ok));//确定

                break;
            // Shows the authorization-letter template. Its cancel and OK buttons are bound to
            // StoreCardActionClickListener with modes 1 and 2.
            case R.id.ly_mubanDown:
                Dialog templateDialog = new Dialog(this, R.style.DialogTheme);
                View templateView = View.inflate(this, R.layout.dialog_authorizationdown, null);
                templateDialog.setContentView(templateView);
                templateDialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(templateDialog, Gravity.CENTER, R.style.main_menu_animStyle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ImageView img = templateView.findViewById(R.id.img_pic);

                ImageView close = templateView.findViewById(R.id.img_close);
                Button btn_cancel2 = templateView.findViewById(R.id.btn_cancel);
                Button btn_ok = templateView.findViewById(R.id.btn_ok);
                close.setOnClickListener(new DialogDismissClickListener(templateDialog, 1));

                // The dialog has only just been shown, so its image has not been through a layout
                // pass. It is measured at exactly the screen width and at most the screen height,
                // then laid out at that size before captureView, whose result is kept in
                // templateBitmap.
                DisplayMetrics dm = new DisplayMetrics();
                RzStandardstoreActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;
                int screenHeight = dm.heightPixels;
                img.layout(0, 0, screenWidth, screenHeight);
                img.measure(
                        View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
                img.layout(0, 0, img.getMeasuredWidth(), img.getMeasuredHeight());
                templateBitmap = EventTracker.captureView(img);

                btn_cancel2.setOnClickListener(new StoreCardActionClickListener(this,templateDialog,1));
                btn_ok.setOnClickListener(new StoreCardActionClickListener(this,templateDialog,2));

                break;
            // Sample-photo dialog, closable only through its close icon.
            case R.id.tvDemo:
                Dialog demoDialog = new Dialog(this, R.style.DialogTheme);
                View demoView = View.inflate(this, R.layout.dialog_demo, null);
                demoDialog.setContentView(demoView);
                demoDialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(demoDialog, Gravity.CENTER, R.style.main_menu_animStyle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ImageView demoClose = demoView.findViewById(R.id.img_close);
                demoClose.setOnClickListener(new DialogDismissClickListener(demoDialog, 0));
                break;
            case R.id.img_indoor_setting:
                // pickType is set before the permission dialog because the picked file only comes
                // back later, in onActivityResult.
                pickType = 4;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.img_cashier_desk:
                pickType = 3;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");

                break;
            case R.id.img_door_head:
                pickType = 2;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.img_businesslicense:

                pickType = 1;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");


                break;
            // The checks run in form order, and the first failure shows a toast and stops the
            // submit. merchantType 0 means neither 个体 nor 企业 has been chosen.
            case R.id.btn_next:
                if (merchantType == 0) {
                    ShortToast.showToast(this, "请选择标准门店类型");
                    return;
                }
                if (TextUtils.isEmpty(businessLicensePhoto)) {
                    ShortToast.showToast(this, "请上传营业执照");
                    return;
                }
                if (TextUtils.isEmpty(storeHeadPhoto)) {
                    ShortToast.showToast(this, "请上传门头照");
                    return;
                }
                if (TextUtils.isEmpty(onRetry)) {
                    ShortToast.showToast(this, "请上传收银台照");
                    return;
                }
                if (TextUtils.isEmpty(onToast)) {
                    ShortToast.showToast(this, "请上传门店内景照");
                    return;
                }
                if (EditTextUtil.isEmpty(edt_name)) {
                    ShortToast.showToast(this, "请输入营业执照名称");
                    return;
                }
                // The trimmed name must be at least two characters long.
                if (EditTextTrimmedLengthUtil.getTrimmedLength(edt_name) < 2) {
                    ShortToast.showToast(this, "营业执照名称必须2-40位");
                    return;
                }
                if (EditTextUtil.isEmpty(edt_card_num)) {
                    ShortToast.showToast(this, "请输入营业执照编号");
                    return;
                }
                // The licence number may be at most 32 characters after trimming.
                if (EditTextTrimmedLengthUtil.getTrimmedLength(edt_card_num) > 32) {
                    ShortToast.showToast(this, "营业执照编号格式错误！");
                    return;
                }
                if (TextViewHelper.isEmpty(edt_card_time)) {
                    ShortToast.showToast(this, "请选择开始日期");
                    return;
                }
                if (TextViewHelper.isEmpty(edt_card_time_end)) {
                    ShortToast.showToast(this, "请选择结束日期");
                    return;
                }
                // mermcc and provinceNo come either from storeData or from the scope and region
                // choices. Only provinceNo is checked for the region.
                if (TextUtils.isEmpty(mermcc)) {
                    ShortToast.showToast(this, "请选择经营范围");
                    return;
                }
                if (TextUtils.isEmpty(provinceNo)) {
                    ShortToast.showToast(this, "请选择所在地区");
                    return;
                }
                if (EditTextUtil.isEmpty(edt_detailed_address)) {
                    ShortToast.showToast(this, "请输入详细地址");
                    return;
                }
                // Sends every form value with request code 0, so the legal screen's reply lands in
                // the second branch of onActivityResult. The photo URLs are sent under different
                // key names: storeFrontImg, checkstandPic and indoorPic.
                Intent intent = new Intent(this, RzStandardLegalActivity.class);
                intent.putExtra("commissary", commissary);
                intent.putExtra("dmCode", dmCode);
                intent.putExtra("bsMerNo", bsMerNo);
                intent.putExtra("accountType", accountType);
                intent.putExtra("merchantType", merchantType);
                intent.putExtra("businessLicenseImg", businessLicensePhoto);
                intent.putExtra("storeFrontImg", storeHeadPhoto);
                intent.putExtra("checkstandPic", onRetry);
                intent.putExtra("indoorPic", onToast);
                intent.putExtra("merName", edt_name.getText().toString());
                intent.putExtra("busiLicCode", edt_card_num.getText().toString());
                intent.putExtra("busiLicEffective", edt_card_time.getText().toString());
                intent.putExtra("busiLicExpired", edt_card_time_end.getText().toString());
                intent.putExtra("mermcc", mermcc);
                intent.putExtra("mermccName", mermccName);
                // The region triples are joined back with commas, the reverse of the split done in
                // initView.
                intent.putExtra("merArea", provinceCode + "," + cityCode + "," + districtCode);
                intent.putExtra("merCode", provinceNo + "," + cityNo + "," + districtNo);
                // Spaces are removed from the address; for example, "A 1 B" becomes "A1B". The
                // other text fields are sent as displayed.
                intent.putExtra("merAddress", edt_detailed_address.getText().toString().replaceAll(" ", ""));
                intent.putExtra("clearStand", storeData);
                intent.putExtra("legalName", legalName);
                intent.putExtra("legalCerno", legalCerno);
                intent.putExtra("idCardHeadsPic", idCardHeadsPic);
                intent.putExtra("idCardTailsPic", idCardTailsPic);
                intent.putExtra("idCardBackStartDate", idCardBackStartDate);
                intent.putExtra("idCardBackEndDate", idCardBackEndDate);
                intent.putExtra("oldlegalName", oldLegalName);
                intent.putExtra("oldlegalCerno", oldLegalCerno);
                intent.putExtra("oldidCardHeadsPic", oldIdCardHeadsPic);
                intent.putExtra("oldidCardTailsPic", oldIdCardTailsPic);
                intent.putExtra("oldidCardBackStartDate", oldIdCardBackStartDate);
                intent.putExtra("oldidCardBackEndDate", oldIdCardBackEndDate);
                intent.putExtra("authorCertificatePic", authorCertificatePic);
                startActivityForResult(intent, 0);
                break;
            // Both date pickers read licenseData, which stays null until an OCR reply has arrived.
            case R.id.edt_card_time:
                showDatePicker(licenseData, false);
                break;
            case R.id.edt_card_time_end:
                showDatePicker(licenseData, true);
                break;
            case R.id.rl_fanwei:
                // 请求经营范围列表
                MerchantApi.getScopeList("").compose(RxSchedulersHelper.io_main()).subscribe(new HostResultObserver((JsonQueryPresenter) presenter));
                break;
            case R.id.rl_address:
                // 请求地区列表
                MerchantApi.fetchCityAreas().compose(RxSchedulersHelper.io_main()).subscribe(new HostSubmitObserver((JsonQueryPresenter) presenter));
                break;
            case R.id.rl_choose:
                // The item list is cleared before each build so it holds only the two options for
                // this picker. The picker is shown after showOptionsPicker has filled it.
                pickerItems.clear();
                showOptionsPicker(2);
                optionsPicker.show();
                break;
            case R.id.rl_choose_settle:
                pickerItems.clear();
                showOptionsPicker(1);
                optionsPicker.show();
                break;
        }
    }


    @Override
    public void onError(String message) {
        ShortToast.showToast(activity, message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:

                // Only the first event of a press opens the dialog and is consumed. Auto-repeat
                // events from a held key fall through to the default handling.
                if (event.getRepeatCount() == 0) {
                    showExitDialog();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public BasePresenter createPresenter() {
        return new JsonQueryPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_standard_authentication;
    }

    /**
     * Shared by showOptionsPicker's fill step and its select listener, which looks items up by the
     * selected index. Callers clear it before each build.
     */
    public ArrayList<String> pickerItems = new ArrayList<>();

    /**
     * Builds a fresh single-column picker each call: type 1 chooses settlement (法人结算 or 非法人结算),
     * type 2 chooses merchant type (个体 or 企业). The caller must show it afterwards.
     */
    public final void showOptionsPicker(int type) {
        final Dialog[] dialog = new Dialog[1];
        optionsPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The choice is matched by label text, so these strings must stay identical to the
                // ones added at the end of this method.
                if (type == 1) {
                    // Picking a settlement type updates accountType, the label, the remark text
                    // and rl_bzOrOwer together, as initView does.
                    if (pickerItems.get(options1).equals("法人结算")) {
                        accountType = 1;
                        tv_settle.setText(pickerItems.get(options1));
                        TextAppender.appendAndSetText(StringBuilderFactory.create("请上传商户注册人"), commissary, "的营业执照信息", tv_remark);
                        rl_bzOrOwer.setVisibility(View.GONE);
                    } else if (pickerItems.get(options1).equals("非法人结算")) {
                        accountType = 2;
                        tv_settle.setText(pickerItems.get(options1));
                        tv_remark.setText("请上传新的营业执照与法人身份信息，结算信息需上传结算授权书与法人身份证合影图片");
                        rl_bzOrOwer.setVisibility(View.VISIBLE);
                    }
                } else if (type == 2) {
                    if (pickerItems.get(options1).equals("个体")) {
                        merchantType = 1;
                    } else if (pickerItems.get(options1).equals("企业")) {
                        merchantType = 2;
                    }
                    tv_choose_mch.setText(pickerItems.get(options1));
                }
                optionsPicker.dismiss();
            }
        }).setTextColorCenter(getResources().getColor(R.color.color_333333))
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setTextColor(getResources().getColor(R.color.color_333333));
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                //点击确定按钮之后，回传选中的数据
                                optionsPicker.returnData();

                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                optionsPicker.dismiss();

                            }
                        });
                    }
                }).build();

        // Reshapes the picker dialog into a full-width sheet anchored to the bottom, with the
        // library's slide animation and a light 0.1 dim.
        dialog[0] = optionsPicker.getDialog();
        if (dialog[0] != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            optionsPicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog[0].getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        // Items are added after build, and setPicker applies them; index 0 and 1 follow the order
        // added here.
        if (type == 1) {
            pickerItems.add("法人结算");
            pickerItems.add("非法人结算");
        } else if (type == 2) {
            pickerItems.add("个体");
            pickerItems.add("企业");
        }
        optionsPicker.setPicker(pickerItems);

    }

    /**
     * Held as a field so the button listeners can dismiss the dialog.
     */
    public Dialog basicDialog;

    /**
     * Confirms leaving the form. OK dismisses the dialog and finishes every activity registered
     * with ActivityRegistry, including this one. Cancel only closes the dialog.
     */
    public final void showExitDialog() {

        basicDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_basic, null);
        basicDialog.setContentView(view);
        basicDialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(basicDialog, Gravity.CENTER, R.style.main_menu_animStyle,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        basicDialog.show();
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_ok = view.findViewById(R.id.btn_ok);

        btn_ok.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                basicDialog.dismiss();
                ActivityRegistry.finishAll();
            }
        });

        btn_cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                basicDialog.dismiss();
            }
        });

    }

    /**
     * Held as a field so showResult can close it when an OCR or licence upload reply arrives.
     */
    public Dialog bindingDialog;

    /**
     * Asks whether to recognise the licence picture automatically. Both buttons get a
     * StoreRequestClickListener with the file path: mode 0 for 自动识别 and mode 1 for 手动填写. The
     * dialog is not cancelable, so one of the two must be tapped.
     */
    public final void showBindingDialog(String file) {

        bindingDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_binging, null);
        bindingDialog.setContentView(view);
        bindingDialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(bindingDialog, Gravity.CENTER, R.style.main_menu_animStyle,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bindingDialog.show();
        TextView tx_rule = view.findViewById(R.id.tx_rule);
        tx_rule.setText("是否自动识别营业执照图片信息填入?");
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_cancel.setTextColor(getResources().getColor(R.color.color_666666));
        tv_cancel.setText("手动填写");
        tv_ok.setText("自动识别");
        tv_ok.setOnClickListener(new StoreRequestClickListener(this, file, 0));
        tv_cancel.setOnClickListener(new StoreRequestClickListener(this, file, 1));

    }


    /**
     * Explains the camera and photo permission need before a photo is taken. The dialog cannot be
     * cancelled with back or an outside tap. Its only button is handed, along with the dialog, to
     * StoreCardActionClickListener with mode 0.
     */
    public final void showPermissionDialog(String text) {

        Dialog permissionDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_permission, null);
        permissionDialog.setContentView(view);
        permissionDialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(permissionDialog, Gravity.CENTER, R.style.main_menu_animStyle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tx_rule = view.findViewById(R.id.tx_rule);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tx_rule.setText(text);
        tv_ok.setOnClickListener(new StoreCardActionClickListener(this,permissionDialog,0));
    }


    /**
     * Snapshot of the authorization template image, set when the template dialog opens; null until
     * then.
     */
    public Bitmap templateBitmap = null;




}
