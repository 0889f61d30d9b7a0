/*
 * Collects a micro merchant's basic registration data: ID card front and back images, a liveness
 * photo, three optional store photos, merchant name, business scope code, area and street address.
 * Presenter work goes through RegisterPresenter, which reports back through the RegisterView
 * callbacks here. showResult branches on an integer type for a flag that makes store photos
 * required, a store photo upload and the scope list. Camera results arrive in onActivityResult and
 * go to the presenter, and the shared uploadType field records which store photo slot a later
 * upload result fills. When Next passes validation the data is submitted, and showIntoResult opens
 * the billing screen with everything packed into extras.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.model.BasicDTO;
import com.obvetor.changshua.merchants.model.ClearBasicDataDTO;
import com.obvetor.changshua.merchants.model.DataRegModel;
import com.obvetor.changshua.merchants.model.ScanCodeUploadImage;
import com.obvetor.changshua.merchants.model.TingMccListModel;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.model.pojo.IntoBean;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;
import com.dallanex.livedetect.UMFPelriLio;

import app.picker.AddressPickerDialog;
import app.picker.MccSearchDialog;
import app.picker.VerifyDialog;

import app.presenter.RegisterPresenter;

import app.listener.BasicDataAddressCallback;
import app.listener.BasicDataImageClickListener;
import app.listener.FocusEditClickListener;
import app.listener.InputFocusClickListener;
import app.listener.ConstantResultFunction;

import app.dialog.DialogDismissClickListener;
import app.dialog.DialogDismissListener;
import app.dialog.DialogOkClickListener;
import app.dialog.TextAppendUtil;
import app.dialog.EditTextEqualsUtil;
import app.dialog.ViewUtils;
import app.dialog.TimePickerConfig;
import app.dialog.TimePickerTitleConfig;
import app.dialog.TimePickerTypeConfig;
import app.dialog.TimePickerHelper;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.DialogViewInflater;
import app.dialog.IdCardClickListener;
import app.dialog.DatePickListener;

import app.util.StatusBarHelper;
import util.ShortToast;

import app.lifecycle.ActivityStack;

import app.callback.CallbackDispatcher;

import view.RegisterView;

import mvp.BasePresenter;

import java.util.Calendar;
import java.util.List;

/**
 * 基础信息
 */

public class BasicDataActivity extends BaseActivity implements RegisterView {


    @BindView(R.id.iv_front_id_card)
    public ImageView mIvFront;
    @BindView(R.id.iv_reverse_id_card)
    public ImageView mIvReverse;
    @BindView(R.id.iv_living_id)
    public ImageView mLiving;
    /**
     * Shows the joined area text; tapping it sends a load request to the presenter.
     */
    @BindView(R.id.tv_city)
    public TextView tv_city;
    @BindView(R.id.edt_detailed_address)
    public EditText edt_detailed_address;
    @BindView(R.id.edt_business_name)
    public EditText mEdtBusinessName;
    @BindView(R.id.btn_next)
    public Button btn_next;
    @BindView(R.id.edt_card_num)
    public TextView edt_card_num;
    @BindView(R.id.ed_name)
    public TextView tv_name;
    /**
     * Shows the chosen scope name; tapping it opens the scope picker.
     */
    @BindView(R.id.tv_fanwei)
    public TextView tv_fanwei;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    /**
     * tv_1 to tv_3 are hidden when a type 1 result sets isRegistered to true, and shown otherwise.
     */
    @BindView(R.id.tv_1)
    public TextView tv_1;
    @BindView(R.id.tv_2)
    public TextView tv_2;
    @BindView(R.id.tv_3)
    public TextView tv_3;
    @BindView(R.id.img_door_head)
    public ImageView img_door_head;
    @BindView(R.id.img_cashier_desk)
    public ImageView img_cashier_desk;
    @BindView(R.id.img_indoor_setting)
    public ImageView img_indoor_setting;
    @BindView(R.id.ly_1)
    public LinearLayout ly_1;
    @BindView(R.id.ly_top_img)
    public ImageView ly_top_img;
    /**
     * Set only when the back-side dialog in showImageUpload is built, so it is null before that
     * dialog first opens; eTimeView below follows the same rule.
     */
    public TextView sTimeView;
    public Dialog tipDialog;
    public Dialog exitDialog;
    public String merchantName;
    public String detailAddress;
    /**
     * Filled from the prefill data in initView and read again from tv_name on every Next tap.
     */
    public String ownerName = "";
    public String ownerCertId = "";
    public String idCardFrontUrl = "";//身份证正面地址
    public String idCardBackUrl = "";//身份证反面地址
    public String areaCode = "";
    public String areaName = "";

    public TextView eTimeView;

    /**
     * Holds only the date part, for example "2020-05-01" from a handle time of "2020-05-01
     * 00:00:00"; loseDate holds "长期" instead when the expiry is "2999-12-12".
     */
    public String issueDate = "";
    public String loseDate = "";
    public String livingPhotoUrl = "";//活体照图片地址
    //上传照片类型
    public int uploadType;
    /**
     * Non-null only while a scope picker is open; showMccPicker and both of its callbacks set it
     * back to null.
     */
    public MccSearchDialog mccPickerDialog;
    /**
     * Becomes 1 when the screen opens with a "clearBasic" extra and stays 0 otherwise; it is sent
     * with merNo to submitMerchantInfo, and merNo stays empty in the 0 case.
     */
    public int hasLocalData = 0;
    public String merNo = "";
    public String mermcc;
    public String mermccName;
    public AddressPickerDialog areaPickerDialog;
    /**
     * Holds the first comma-separated segment of the area display text, not a code; cityName and
     * districtName hold the second and third, and areaName joins all three with commas again.
     */
    public String  provinceCode;
    public String  cityName;
    public  String districtName;
    /**
     * The three area code parts; areaCode is rebuilt from them on each Next tap, and an empty
     * province part blocks the submit.
     */
    public String  areaCodeProvince;
    public String  areaCodeCity;
    public String  areaCodeDistrict;
    /**
     * Cached scope list from a type 3 result, reused by later taps on the scope field.
     */
    public TingMccListModel mccListModel;
    /**
     * Set from a type 1 result; when true, the three store photos become required on Next.
     */
    public boolean isRegistered;
    /**
     * Prefill data from the "clearBasic" extra, or null; it is passed on unchanged to the billing
     * screen.
     */
    public ClearBasicDataDTO.DataDTO basicData;
    public String storeFrontPic = "";
    public String storeCashdeskPic = "";
    public String storeIndoorPic = "";
    /**
     * Compared with the IntoBean state; 0 means the submission was accepted.
     */
    public static final int NO_POSITION = 0;


    /**
     * Relies on onViewClicked having filled merchantName and detailAddress first, and spaces are
     * stripped from the address before packing. mermcc and mermccName go onto the intent directly
     * while the rest go into the bundle, and putExtras merges both into the same extras. Any other
     * state shows the returned text as a toast.
     */
    @Override
    public void showIntoResult(IntoBean intoBean) {
        if(intoBean.getState()==NO_POSITION){
            Intent intent = new Intent(BasicDataActivity.this, BilingInformationActivtiy.class);
            Bundle bundle = new Bundle();
            bundle.putString("issueDate", issueDate);
            bundle.putString("loseDate", loseDate);
            bundle.putString("idCardFront", idCardFrontUrl);
            bundle.putString("idCardBack", idCardBackUrl);
            bundle.putString("livingPhoto", livingPhotoUrl);
            bundle.putString("owner_name", ownerName);
            bundle.putString("owner_cert_id", ownerCertId);
            bundle.putSerializable("mch_name",  merchantName);
            intent.putExtra("mermcc",mermcc);
            intent.putExtra("mermccName", mermccName);
            bundle.putString("area_code",  areaCode);
            bundle.putString("area_name", areaName);
            bundle.putString("addressDetail", detailAddress.replaceAll(" ",""));
            bundle.putSerializable("clearBasic",  basicData);
            bundle.putString("storeFrontPic", storeFrontPic);
            bundle.putString("storeCashdeskPic", storeCashdeskPic);
            bundle.putString("storeIndoorPic", storeIndoorPic);
            intent.putExtras(bundle);
            startActivity(intent);
        }else {
            ShortToast.showToast(this,intoBean.getTxt());
        }

    }




    @Override
    public void onError(String msg) {
        ShortToast.showToast(this,msg);
    }

    /**
     * An empty list shows a toast and leaves any open picker as it is. Otherwise an open picker is
     * dismissed first, so only one exists, and a new one is built from the fresh list with a
     * callback that holds this activity.
     */
    @Override
    public void showAreas(List<AreaBeanVO> areaBeanVOS) {
        if (areaBeanVOS.isEmpty()) {
            ShortToast.showToast(activity, "暂无地区信息");
            return;
        } else {

            if (areaPickerDialog != null) {
                areaPickerDialog.dialog.dismiss();
                areaPickerDialog = null;
            }
        }
        areaPickerDialog = new AddressPickerDialog(this, "所在地区", areaBeanVOS);

        areaPickerDialog.setOnBtnOnClickListener(new BasicDataAddressCallback(this));

        areaPickerDialog.dialog.show();
    }

    @Override
    public void showTip(String txt) {
        ShortToast.showToast(this,txt);
    }


    @Override
    public void initView() {
        // Pushing onto the shared stack is what lets the exit dialog's finishAll close this
        // screen.
        ActivityStack.push(this);
        StatusBarHelper.setStatusBarColorAndDarkMode(this,true, R.color.white);
        basicData = (ClearBasicDataDTO.DataDTO) getIntent().getSerializableExtra("clearBasic");

        //顶部栏
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("小微注册商户");
        // The title bar's back arrow routes to the same exit dialog as the hardware back key.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() {

            }
        });
        // The result callback registered here is removed again in onDestroy.
        UMFPelriLio.init(this, false, "umf-mer-face-android", "idl-license.face-android", new ConstantResultFunction(this));
        if (basicData!=null) {
            hasLocalData = 1;
            merNo = basicData.getMerNo();
            mEdtBusinessName.setText(basicData.getBusinessName());
            // merArea and areaCode must each hold at least three comma-separated parts. For
            // example, "A,B,C" shows "ABC" and yields the segments A, B and C. Fewer parts throw
            // ArrayIndexOutOfBoundsException.
            tv_city.setText(basicData.getMerArea().replace(",",""));
            String[] split = basicData.getMerArea().split(",");//获取展示的地区名称
            provinceCode = split[0];
            cityName = split[1];
            districtName = split[2];
            String[] areaCodes = basicData.getAreaCode().split(",");//获取地区编码
             areaCodeProvince = areaCodes[0];
             areaCodeCity = areaCodes[1];
             areaCodeDistrict = areaCodes[2];
            edt_detailed_address.setText(basicData.getAddressDetail());
            idCardFrontUrl = basicData.getIdCardFrontUrl();
            idCardBackUrl = basicData.getIdCardBackUrl();
            // The liveness photo is not restored, so Next stays blocked until a new one is taken;
            // the view shows the placeholder image meanwhile.
            livingPhotoUrl = "";
            storeFrontPic = basicData.getStoreFrontPic();
            storeCashdeskPic = basicData.getStoreCashdeskPic();
            storeIndoorPic = basicData.getStoreIndoorPic();
            //设置图片
            Glide.with(this).load(idCardFrontUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvFront);
            Glide.with(this).load(idCardBackUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvReverse);
            Glide.with(this).load(R.mipmap.living_body).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mLiving);
            //设置门头照等图片的画
            Glide.with(this).load(storeFrontPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_door_head);
            Glide.with(this).load(storeCashdeskPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_cashier_desk);
            Glide.with(this).load(storeIndoorPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_indoor_setting);

            // The assignment inside setText stores the name in ownerName and shows it in one step;
            // the same pattern fills ownerCertId below.
            tv_name.setText(ownerName = basicData.getCommissary());
            if (TextUtils.isEmpty(basicData.getMermcc())) {
                // With no saved scope, mermcc becomes "" so the Next check asks for a scope.
                tv_fanwei.setText(mermcc ="");
            } else {
                mermccName = basicData.getMermccName();
                mermcc = basicData.getMermcc();
                tv_fanwei.setText(mermccName);
            }
            edt_card_num.setText(ownerCertId =basicData.getAccountNum());
            // An expiry of "2999-12-12" marks a long-term ID and is stored as "长期"; any other
            // value keeps the part before the first space.
            if (basicData.getExpireTime().split(" ")[0].equals("2999-12-12")) {
                loseDate = "长期";
            } else {
                loseDate = basicData.getExpireTime().split(" ")[0];
            }
            issueDate = basicData.getHandleTime().split(" ")[0];
            //显示日期
            TextAppendUtil.appendAndShow(new StringBuilder().append(issueDate).append(" 至 "), loseDate, time);
        }
        // The top image is shown and ly_1 hidden in every case, whether or not data was prefilled.
        ly_top_img.setVisibility(View.VISIBLE);
        ly_1.setVisibility(View.GONE);
    }

    /**
     * Branches on type: 1 parses a BasicDTO, 2 an upload result and 3 the scope list, and other
     * types are ignored. Each branch treats code 1 as success and otherwise shows the returned
     * message.
     */
    @Override
    public void showResult(int type, String result) {
        if (type == 1) {
            BasicDTO basicDTO = JSON.parseObject(result, BasicDTO.class);
            if (basicDTO.getCode() == 1) {
                 isRegistered = basicDTO.isData();
                tv_1.setVisibility(isRegistered ? View.GONE : View.VISIBLE);
                tv_2.setVisibility(isRegistered ? View.GONE : View.VISIBLE);
                tv_3.setVisibility(isRegistered ? View.GONE : View.VISIBLE);
            } else {
                ShortToast.showToast(this, basicDTO.getMessage());
            }
        } else if (type == 2) {
            UploadimgDTO uploadimgDTO = JSON.parseObject(result, UploadimgDTO.class);
            if (uploadimgDTO.getCode() == 1) {
                // uploadType was set when the slot was tapped, so the URL lands in the matching
                // field and view; a value outside 2 to 4 drops the URL.
                if (uploadType == 2) {
                    storeFrontPic = uploadimgDTO.getData().getImgUrl();
                    Glide.with(this).load(storeFrontPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).
                            into(img_door_head);
                } else if (uploadType == 3) {
                    storeCashdeskPic = uploadimgDTO.getData().getImgUrl();
                    Glide.with(this).load(storeCashdeskPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).
                            into(img_cashier_desk);
                } else if (uploadType == 4) {
                    storeIndoorPic = uploadimgDTO.getData().getImgUrl();
                    Glide.with(this).load(storeIndoorPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).
                            into(img_indoor_setting);
                }

            } else {
                ShortToast.showToast(activity, uploadimgDTO.getMessage());
            }
        } else if (type == 3) {
            mccListModel = JSON.parseObject(result, TingMccListModel.class);
            String logStr = result;
            // Logs the raw list in 1995-character chunks at info level and the remainder at debug.
            // For example, a 4500-character result logs 1995, then 1995, then 510 characters.
            while (logStr.length() > 1995) {
                String logSubStr = logStr.substring(0, 1995);
                Log.i("??????", logSubStr);
                logStr = logStr.substring(1995);
            }
            Log.d("??????", logStr);
            if (mccListModel.getCode() == 1) {
                // If a picker is already open, showMccPicker only closes it and shows nothing new.
                showMccPicker("请选择经营范围", mccListModel.getData());
            } else {
                ShortToast.showToast(activity, mccListModel.getMessage());
            }
        }
    }

    /**
     * Type 0 handles the front side and type 2 the back side, the same numbers onActivityResult
     * passes to uploadImageResult. Each type opens a confirmation dialog whose buttons hand the
     * shown values to listener classes; other types do nothing.
     */
    @Override
    public void showImageUpload(UploadImageBean uploadImageBean, int type) {
        if (type == 0) {
            // Without an ID number the toast is shown and no dialog opens.
            if (TextUtils.isEmpty(uploadImageBean.getNum())) {
                ShortToast.showToast(activity, "获取身份证号失败!");
                return;
            }
            VerifyDialog verifyDialog = new VerifyDialog(activity, R.style.DialogTheme);
            View view = View.inflate(activity, R.layout.dialog_renzheng, null);
            verifyDialog.setContentView(view);
            // Not cancelable, so it closes only through its own buttons.
            verifyDialog.setCancelable(false);
            Window window = verifyDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            verifyDialog.show();
            //相关控件
            EditText ed_name = view.findViewById(R.id.ed_name);
            EditText ed_card = view.findViewById(R.id.ed_card);
            ImageView btn_up = view.findViewById(R.id.btn_up);
            ImageView btn_up_1 = view.findViewById(R.id.btn_up_1);
            //相关数据
            ed_name.setText(uploadImageBean.getName());
            // The number arrives Base64-encoded and is decoded to text with the platform default
            // charset before it is shown for editing.
            byte[] decode = Base64.decode(uploadImageBean.getNum(), Base64.DEFAULT);
            ed_card.setText(new String(decode));
            //相关点击
            TextView tv_ok = view.findViewById(R.id.tv_ok);
            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            //相关事件
            btn_up.setOnClickListener(new FocusEditClickListener(this,ed_name));
            btn_up_1.setOnClickListener(new InputFocusClickListener(this,ed_card));
            // The OK listener receives both edit fields, the bean and the dialog, so the name and
            // number are read when it is clicked, including any edits made in the dialog.
            tv_ok.setOnClickListener(new IdCardClickListener(this,ed_name,ed_card,uploadImageBean,verifyDialog));

            tv_cancel.setOnClickListener(new DialogDismissListener(verifyDialog, 1));
        } else if (type == 2) {
            Dialog dialog = new Dialog(activity, R.style.DialogTheme);
            View view = DialogViewInflater.inflateIntoDialog(activity, R.layout.dialog_renzheng_time, null, dialog, false);
            DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            ImageView btn_up = view.findViewById(R.id.btn_up);
            ImageView btn_up_1 = view.findViewById(R.id.btn_up_1);

            // Kept in public fields rather than locals, so the date views stay reachable through
            // this activity after the method returns.
            sTimeView = view.findViewById(R.id.sTime);
            eTimeView = view.findViewById(R.id.eTime);

            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            TextView tv_ok = view.findViewById(R.id.tv_ok);

            String strIssueDate = uploadImageBean.getIssueDate();
            String strLoseDate = uploadImageBean.getLoseDate();

            sTimeView.setText(strIssueDate);
            // The "2999-12-12" expiry is shown as "长期", the same rule initView uses.
            eTimeView.setText("2999-12-12".equals(strLoseDate) ? "长期" : strLoseDate);



            // Index 0 and 1 attach the start and end date views to their listeners, and 2 and 3
            // the two btn_up images.
            sTimeView.setOnClickListener(new BasicDataImageClickListener(this,uploadImageBean,0));

            eTimeView.setOnClickListener(new BasicDataImageClickListener(this,uploadImageBean,1));
            btn_up.setOnClickListener(new BasicDataImageClickListener(this,uploadImageBean,2));
            btn_up_1.setOnClickListener(new BasicDataImageClickListener(this,uploadImageBean,3));
            tv_cancel.setOnClickListener(new DialogDismissClickListener(dialog, 13));
            tv_ok.setOnClickListener(new DialogOkClickListener(this,uploadImageBean,dialog));
        }
    }

    /**
     * Stores the liveness photo URL that Next requires and shows the photo.
     */
    @Override
    public void showImageResult(UploadImageBean uploadImageBean) {
        livingPhotoUrl = uploadImageBean.getImgUrl();
        Glide.with(this).load(livingPhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mLiving);
    }

    /**
     * 显示日期选择器
     */
    public final void showDatePicker(final UploadImageBean uploadImageBean, final boolean check) {
        // check true picks the end date and false the start date. The calendar starts at today and
        // is moved to the stored date. A long-term end date opens on 1 February 2099, because
        // month 1 is February in Calendar. A malformed date throws while parsing, the stack trace
        // is printed and the picker opens on today.
        Calendar calendar = Calendar.getInstance();
        try {
            if (check) {
                if (uploadImageBean.getLoseDate().equals("2999-12-12")) {
                    calendar.set(2099, 1, 1);
                } else {
                    // Dates are read as yyyyMMdd once any hyphens are removed. For example,
                    // "2030-03-15" gives 2030, month 3 and day 15, and Calendar months start at 0,
                    // so 3 becomes 2.
                    int eYear = Integer.parseInt(uploadImageBean.getLoseDate().replace("-", "").substring(0, 4));
                    int eMonth = Integer.parseInt(uploadImageBean.getLoseDate().replace("-", "").substring(4, 6));
                    int eDate = Integer.parseInt(uploadImageBean.getLoseDate().replace("-", "").substring(6, 8));
                    calendar.set(eYear, eMonth - 1, eDate);
                }
            } else {
                // The start date is parsed the same way as the end date above.
                int sYear = Integer.parseInt(uploadImageBean.getIssueDate().replace("-", "").substring(0, 4));
                int sMonth = Integer.parseInt(uploadImageBean.getIssueDate().replace("-", "").substring(4, 6));
                int sDate = Integer.parseInt(uploadImageBean.getIssueDate().replace("-", "").substring(6, 8));
                calendar.set(sYear, sMonth - 1, sDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //时间选择器
        TimePickerBuilder timePickerBuilder = TimePickerTypeConfig.configureTimePicker(
                new TimePickerBuilder(activity, new DatePickListener(this, check), new CallbackDispatcher(this)),
                new boolean[]{true, true, true, false, false, false}, "取消", "确定", check);

        // The builder passes through three helpers in turn, each returning the builder it
        // configured, and the last one is shown in dialog mode over the activity's content view.
        TimePickerBuilder titleConfig = TimePickerTitleConfig.applyConfig(timePickerBuilder, 18, "日期选择", false, false);
        TimePickerBuilder pickerConfig = TimePickerConfig.applyConfig(titleConfig, 2.5f, 3, calendar);

        TimePickerHelper.showTimePicker(pickerConfig
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true), (ViewGroup) ViewUtils.findViewById(activity, android.R.id.content));
    }


    @Override
    public void initData() {
        ((RegisterPresenter)presenter).loadBankOptions();
    }


    /**
     * 退出提示框
     */
    public final void showExitDialog() {
        // Builds a new dialog on every call and overwrites exitDialog, which both button listeners
        // dismiss. Confirm also calls ActivityStack.finishAll on the stack this activity joined in
        // initView, and cancel only closes the dialog.
        exitDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_basic, null);
        exitDialog.setContentView(view);
        exitDialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(exitDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        exitDialog.show(); //显示dialog

        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                exitDialog.dismiss();
                ActivityStack.finishAll();

            }
        });
        btn_cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                exitDialog.dismiss();
            }
        });
    }

    /**
     * 拍照读写权限弹窗
     */
    public final void showPermissionDialog(String content, String type) {
        // The type string goes to the OK listener with the dialog. onViewClicked uses "1" for the
        // front, "2" for the back, "0" for the liveness photo and "4" for all three store photos,
        // which uploadType tells apart.
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView perContent = view.findViewById(R.id.tx_rule);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        perContent.setText(content);
        tv_ok.setOnClickListener(new DialogOkClickListener(this,dialog,type));
    }


    /**
     * 页面点击
     */
    @OnClick({R.id.btn_next, R.id.iv_front_id_card, R.id.iv_reverse_id_card, R.id.tv_fanwei,
            R.id.iv_living_id, R.id.tv_city, R.id.img_door_head,
            R.id.img_cashier_desk, R.id.img_indoor_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                //点击下一步
                merchantName = mEdtBusinessName.getText().toString().trim();
                detailAddress = edt_detailed_address.getText().toString().trim();
                // The joined code and name strings are built before validation; if no area was
                // picked, the province check further down stops the submit.
                areaCode = areaCodeProvince + "," + areaCodeCity + "," + areaCodeDistrict;
                areaName = provinceCode + "," + cityName + "," + districtName;
                ownerName = tv_name.getText().toString();
                ownerCertId = edt_card_num.getText().toString();

                // Checks run in a fixed order and stop at the first missing item with its own
                // toast, so each tap reports only one problem.
                if (TextUtils.isEmpty(idCardFrontUrl)) {
                    ShortToast.showToast(BasicDataActivity.this, "请上传身份证人像面");
                    return;
                }
                if (TextUtils.isEmpty(idCardBackUrl)) {
                    ShortToast.showToast(BasicDataActivity.this, "请上传身份证国徽面");
                    return;
                }
                if (TextUtils.isEmpty(livingPhotoUrl)) {
                    ShortToast.showToast(BasicDataActivity.this, "请上传活体照片");
                    return;
                }
                if (isRegistered){ //需要门店照片时校验是否已上传
                    if (TextUtils.isEmpty(storeFrontPic)) {
                        ShortToast.showToast(BasicDataActivity.this, "请上传门头照");
                        return;
                    }
                    if (TextUtils.isEmpty(storeCashdeskPic)) {
                        ShortToast.showToast(BasicDataActivity.this, "请上传收银台照");
                        return;
                    }
                    if (TextUtils.isEmpty(storeIndoorPic)) {
                        ShortToast.showToast(BasicDataActivity.this, "请上传经营场所照");
                        return;
                    }
                }

                if (EditTextEqualsUtil.equalsText(mEdtBusinessName, "")) {
                    ShortToast.showToast(BasicDataActivity.this, "请填写商户名称");
                    return;
                }
                if (TextUtils.isEmpty(mermcc)) {
                    ShortToast.showToast(BasicDataActivity.this, "请选择经营范围");
                    return;
                }
                if (TextUtils.isEmpty(areaCodeProvince)) {
                    ShortToast.showToast(BasicDataActivity.this, "请选择地区");
                    return;
                }
                // Once every check passes, the address goes out with spaces removed, along with
                // hasLocalData and merNo from initView; the outcome comes back through
                // showIntoResult.
                if (EditTextEqualsUtil.equalsText(edt_detailed_address, "")) {
                    ShortToast.showToast(BasicDataActivity.this, "请填写详细地址");
                    return;
                }
                ((RegisterPresenter)presenter).submitMerchantInfo(loseDate, idCardFrontUrl, idCardBackUrl, ownerName, ownerCertId, merchantName, areaCode,
                        detailAddress.replace(" ", ""), hasLocalData, merNo);
                break;
            case R.id.iv_front_id_card:
                //点击身份证正面
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "1");

                break;
            case R.id.iv_reverse_id_card:
                //点击身份证反面
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "2");

                break;
            // uploadType is set before the prompt, so the later camera result and upload result
            // know which slot to fill; the two cases below do the same for 3 and 4.
            case R.id.img_door_head:
                //上传门头照
                uploadType = 2;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "4");
                break;
            case R.id.img_cashier_desk:
                //上传收银台照
                uploadType = 3;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "4");
                break;
            case R.id.img_indoor_setting:
                //上传经营场所照
                uploadType = 4;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "4");
                break;
            case R.id.iv_living_id:
                //点击活体照
                showPermissionDialog("上传活体照片需要打开您的相机和读写照片权限", "0");
                break;
            // Reuses the cached list when it has entries; otherwise it asks the presenter to load
            // it.
            case R.id.tv_fanwei:
                //点击经营范围
                if (mccListModel == null || mccListModel.getData().size() == 0) {
                    ((RegisterPresenter)presenter).loadConfig();
                } else {
                    showMccPicker("请选择经营范围", mccListModel.getData());
                }

                break;
            // Each tap asks the presenter to load again; nothing is cached here, unlike the scope
            // list.
            case R.id.tv_city:
                //点击城市
                ((RegisterPresenter)presenter).loadMerchantList();

                break;
        }
    }

    //经营范围选择
    public final void showMccPicker(String title, List<TingMccListModel.DataDTO> mcc) {

        // A call while a picker is open only closes it and returns, so a second call acts as a
        // toggle. Confirm stores the name and code and shows the name, and cancel only clears the
        // reference.
        if (mccPickerDialog != null) {
            mccPickerDialog.dialog.dismiss();
            mccPickerDialog = null;
            return;
        }
        mccPickerDialog = new MccSearchDialog(this, title, mcc);

        mccPickerDialog.setOnBtnOnClickListener(new MccSearchDialog.MccSearchCallback() {
            @Override
            public void onConfirm(String mccName, String mermccCode) {
                mermccName = mccName;
                mermcc = mermccCode;
                tv_fanwei.setText(mermccName);
                mccPickerDialog = null;
            }

            @Override
            public void cancel() {
                mccPickerDialog = null;
            }
        });

        mccPickerDialog.dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
           // 111 is the success code from the capture screen.
           // Type 11 and 1 both mean the ID portrait side, 12 and 2 the emblem side, and 13 and 3
           // a store photo.
           if (resultCode == 111) {
               // Result codes other than 111 and RESULT_CANCELED are ignored. The path comes from
               // the "filePath" extra, and type defaults to 0, which matches no branch.
               String filePath = data.getStringExtra("filePath");
               int type = data.getIntExtra("type", 0);
               if (type == 11) {
                   //身份证人像面
                   ((RegisterPresenter)presenter).uploadImageResult(filePath, 0);
               } else if (type == 12) {
                   //点击反面
                   ((RegisterPresenter)presenter).uploadImageResult(filePath, 2);
               } else if (type == 13) {
                   // All three store slots start the same upload. uploadType is not passed on, but
                   // it picks the target field when the type 2 result reaches showResult. While
                   // uploadType is still 0, no upload starts.
                   if (uploadType == 2) {
                       //点门头照
                       ((RegisterPresenter)presenter).uploadFileByPath(filePath);
                   } else if (uploadType == 3) {
                       //点击收银台
                       ((RegisterPresenter)presenter).uploadFileByPath(filePath);
                   } else if (uploadType == 4) {
                      //点击经营场所
                       ((RegisterPresenter)presenter).uploadFileByPath(filePath);
                   }
               } else if (type == 1) {
                   //身份证人像面
                   ((RegisterPresenter)presenter).uploadImageResult(filePath,0);
                   } else if (type == 2) {
                   //点击反面
                   ((RegisterPresenter)presenter).uploadImageResult(filePath, 2);
               } else if (type == 3) {
                   if (uploadType == 2) {
                       //点门头照
                       ((RegisterPresenter)presenter).uploadFileByPath(filePath);
                   } else if (uploadType == 3) {
                       //点击收银台
                       ((RegisterPresenter)presenter).uploadFileByPath(filePath);
                   } else if (uploadType == 4) {
                       //点击经营场所
                       ((RegisterPresenter)presenter).uploadFileByPath(filePath);
                   }
               }
           } else if (resultCode == RESULT_CANCELED) {
               ShortToast.showToast(this,"取消");
           }
    }

    @Override
    public void showScanUpload(ScanCodeUploadImage model, int type) {

    }

    /**
     * Removes the face-library callback that init registered in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UMFPelriLio.removeCallback();
    }

    /**
     * Shows the waiting dialog with the message rather than a toast; hideLoading closes it.
     */
    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public BasePresenter createPresenter() {
        // Every cast to RegisterPresenter in this class relies on the presenter created here.
        return new RegisterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_basic_data;
    }

    @Override
    public void showRegModel(DataRegModel model) {

    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }
    /**
     * Back on key down is consumed and opens the exit dialog instead of finishing the screen;
     * other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
