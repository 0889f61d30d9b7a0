/*
 * Runs the first step of standard merchant onboarding: it collects merchant type, business
 * license, three store photos, business scope, area and detailed address, and prefills them when a
 * ClearStandDataDTO.DataDTO arrives as the "clearStand" extra. Presenter requests come back
 * through showResult, which branches on code 1 (scope list), 2 (area list), 3 (license
 * recognition) and 4 (image upload). The shared field picType is set by an image click and decides
 * which photo a later camera result or upload result fills. When btn_next passes validation, every
 * field goes to StandardLegalActivity, together with legal and bank values that activity handed
 * back earlier, so a second forward trip resends them. Both the back key and the title bar's back
 * button open an exit dialog that finishes every activity in ActivityStack.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.model.AreaBean;
import com.obvetor.changshua.merchants.model.BusinessLicenseBean;
import com.obvetor.changshua.merchants.model.ClearStandDataDTO;
import com.obvetor.changshua.merchants.model.ScopeBean;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.dialog.action.DialogActionListener;
import mvp.BasePresenter;
import app.dialog.DatePickListener;
import app.dialog.DialogClickBinder;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.EditTextFocusClickListener;
import app.dialog.IdCardClickListener;
import app.dialog.TimePickerConfig;
import app.dialog.TimePickerHelper;
import app.dialog.TimePickerTypeConfig;
import app.dialog.TimePickerTitleConfig;
import app.dialog.ViewUtils;
import app.dialog.WindowHelper;
import app.lifecycle.ActivityStack;
import app.listener.BasicStandardMerchantTypeListener;
import app.listener.BasicStandardScopeCallback;
import app.listener.BasicStandardRegionCallback;
import app.listener.BasicStandardLicenseDateClickListener;
import app.listener.ListenerDispatcher;
import app.picker.AreaPickerDialog;
import app.picker.EditTextUtil;
import app.picker.ScopePickerDialog;
import app.presenter.BasicStandardPresenter;
import app.util.ClickDebounce;
import app.util.FormatUtils;
import app.util.StatusBarHelper;
import util.ShortToast;
import app.util.UriUtils;
import view.ErrorResultView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

//基础信息
public class BasicStandardActivity extends BaseActivity implements ErrorResultView {

    /**
     * Exit confirmation dialog; showExitDialog replaces it with a new instance on every call.
     */
    public Dialog baseDialog;
    /**
     * Rebuilt on each rl_choose click; the submit and cancel handlers inside the custom layout
     * reach the picker through this field.
     */
    public OptionsPickerView optionsPicker;
    public EditText detailedAddressEdit;
    public TextView mchTypeText,nameText,cardNumText,cardTimeText,fanweiText,cityText,startDateText, endDateText;
    public ImageView businessLicenseImage,doorHeadImage,cashierDeskImage,indoorSettingImage;
    /**
     * Created on the first successful scope result; later results only refresh its rows.
     */
    public ScopePickerDialog scopeDialog;
    /**
     * Replaced on every successful area result, so an area dialog is never reused.
     */
    public AreaPickerDialog areaDialog;
    /**
     * Photo slot being captured: 1 license, 2 storefront, 3 checkstand, 4 indoor. It is set before
     * the permission dialog opens and read later in onActivityResult and in showResult code 4.
     */
    public int picType;
    /**
     * Image URLs; btn_next refuses to continue while any of the four is empty.
     */
    public String businessLicenseImg,storeFrontImg,checkstandPic,indoorPic;

    /**
     * These fields are public, so listener classes given this activity can assign them; in this
     * file they are only filled from clearStandData.
     */
    public String merName,busiLicCode,busiLicEffective,busiLicExpired;
    /**
     * Area names and area codes, each split into three parts; btn_next joins each set back into a
     * comma-separated string.
     */
    public String mermcc,merAreaProvince,merAreaCity,merAreaDistrict,mermccName,merCodeProvince,merCodeCity,merCodeDistrict;
    public ClearStandDataDTO.DataDTO clearStandData;
    /**
     * Picker labels; position 0 is 个体 and 1 is 企业.
     */
    public ArrayList<String> typeList = new ArrayList<>();
    /**
     * 0 means no type chosen yet, and btn_next stops there. The prefill maps 1 to 个体 and any other
     * value to 企业.
     */
    public int merchantType = 0;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    /**
     * Legal and bank values stay null (legalName stays "") until StandardLegalActivity returns
     * them; this activity only stores them and forwards them.
     */
    public String legalName = "";
    public String legalCerno;
    public String idCardHeadsPic;
    public String idCardTailsPic;
    public String idCardBackStartDate;
    public String idCardBackEndDate;
    public String bankCardPic;
    public String screenNum;
    public String bankHeadname;
    public String bankName;
    public int settleAccType;
    public String openingProvince;
    public String openingCity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_basic_stand;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // Registering here is what lets ActivityStack.finishAll in the exit dialog close this
        // screen.
        ActivityStack.push(this);
        // Null on a fresh entry, in which case every field stays unset and the form starts empty.
        clearStandData = (ClearStandDataDTO.DataDTO) getIntent().getSerializableExtra("clearStand");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("标准商户进件");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() {

            }
        });
        detailedAddressEdit = findViewById(R.id.edt_detailed_address);
        mchTypeText = findViewById(R.id.tv_choose_mch);
        nameText = findViewById(R.id.edt_name);
        cardNumText = findViewById(R.id.edt_card_num);
        cardTimeText = findViewById(R.id.edt_card_time);
        fanweiText = findViewById(R.id.tv_fanwei);
        cityText = findViewById(R.id.tv_city);
        RelativeLayout chooseLayout = findViewById(R.id.rl_choose);
        RelativeLayout fanweiLayout = findViewById(R.id.rl_fanwei);
        RelativeLayout cityLayout = findViewById(R.id.rl_address);
        businessLicenseImage = findViewById(R.id.img_businesslicense);
        doorHeadImage = findViewById(R.id.img_door_head);
        cashierDeskImage = findViewById(R.id.img_cashier_desk);
        indoorSettingImage = findViewById(R.id.img_indoor_setting);
        LinearLayout mchLayout = findViewById(R.id.ly_mch);
        Button okBtn = findViewById(R.id.btn_next);
        if(clearStandData != null) {

            merchantType = clearStandData.getMerchantType();
            mchTypeText.setText(merchantType == 1 ? "个体" : "企业");

            businessLicenseImg = clearStandData.getBusinessLicenseImg();
            storeFrontImg = clearStandData.getStoreFrontImg();
            checkstandPic = clearStandData.getCheckstandPic();
            indoorPic = clearStandData.getIndoorPic();

            Glide.with(BasicStandardActivity.this).load(businessLicenseImg).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(businessLicenseImage);
            Glide.with(BasicStandardActivity.this).load(storeFrontImg).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(doorHeadImage);
            Glide.with(BasicStandardActivity.this).load(checkstandPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(cashierDeskImage);
            Glide.with(BasicStandardActivity.this).load(indoorPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(indoorSettingImage);

            merName = clearStandData.getMerName();
            nameText.setText(merName);

            busiLicCode = clearStandData.getBusiLicCode();
            cardNumText.setText(busiLicCode);

            busiLicEffective = clearStandData.getBusiLicEffective();

            busiLicExpired = clearStandData.getBusiLicExpired();
            cardTimeText.setText(busiLicEffective + "  至  " + busiLicExpired);

            mermccName = clearStandData.getMermccName();
            mermcc = clearStandData.getMermcc();
            fanweiText.setText(mermccName);

            // Shows the area without separators, e.g. "A,B,C" becomes "ABC".
            cityText.setText(clearStandData.getMerArea().replaceAll(",", ""));

            String merArea = clearStandData.getMerArea();
            // The area string must hold at least three comma-separated parts, otherwise split[2]
            // throws ArrayIndexOutOfBoundsException; "P,C,D" gives P, C and D.
            String[] split = merArea.split(",");
            merAreaProvince = split[0];
            merAreaCity = split[1];
            merAreaDistrict = split[2];

            // Same three-part rule for the codes. btn_next treats a non-empty merCodeProvince as
            // proof that an area was chosen.
            String merCode = clearStandData.getMerCode();
            String[] splitOne = merCode.split(",");
            merCodeProvince = splitOne[0];
            merCodeCity = splitOne[1];
            merCodeDistrict = splitOne[2];

            detailedAddressEdit.setText(clearStandData.getMerAddress());
        }
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Shows msg in the waiting dialog rather than as a toast; hideLoading dismisses it.
     */
    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    /**
     * Dispatches presenter results by code. Each branch parses the JSON into its bean and shows
     * the bean's message as a toast when the bean's own code is not 1.
     */
    @Override
    public void showResult(int code, String result) {
        if(code == 1) {

            // Code 1 carries the business scope list.
            ScopeBean scopeBean = JSON.parseObject(result, ScopeBean.class);
            if(scopeBean.getCode() == 1) {
                List<ScopeBean.DataDTO.RowsDTO> rows = scopeBean.getData().getRows();
                // Later results only hand the rows to updateList on the existing dialog; show is
                // not called again here.
                if(scopeDialog != null) {
                    scopeDialog.updateList(rows);
                } else {
                    scopeDialog = new ScopePickerDialog(this,"请选择经营范围",rows);
                    scopeDialog.setOnBtnOnClickListener(new BasicStandardScopeCallback(BasicStandardActivity.this));
                    scopeDialog.dialog.show();
                }
            } else {
                ShortToast.showToast(activity,scopeBean.getMessage());
            }

        } else if(code == 2) {

            AreaBean areaBean = JSON.parseObject(result,AreaBean.class);
            if(areaBean.getCode() == 1) {
                // An empty area list is treated as a failure, and no dialog opens.
                if(areaBean.getData().size() == 0) {
                    ShortToast.showToast(activity,"获取地区失败");
                } else {
                    List<AreaBean.DataDTO> listData = areaBean.getData();
                    // Any earlier area dialog is dismissed and dropped before a fresh one is built
                    // from the new list.
                    if(areaDialog != null) {
                        areaDialog.dialog.dismiss();
                        areaDialog = null;
                    }
                    areaDialog = new AreaPickerDialog(this,"所在地区",listData);
                    areaDialog.setOnBtnOnClickListener(new BasicStandardRegionCallback(this));
                    areaDialog.dialog.show();
                }
            } else {
                ShortToast.showToast(activity,areaBean.getMessage());
            }
        } else if(code == 3) {

            // Code 3 carries recognised business license data; the dialog built below lets the
            // user check and correct it.
            BusinessLicenseBean businessLicenseBean = JSON.parseObject(result,BusinessLicenseBean.class);
            if(businessLicenseBean.getCode() == 1) {
                BusinessLicenseBean.DataDTO data = businessLicenseBean.getData();

                // The dialog is shown before its window is configured, and setCancelable(false)
                // means only its buttons close it.
                AlertDialog dialog = new AlertDialog.Builder(BasicStandardActivity.this).create();
                dialog.show();
                dialog.setCancelable(false);

                Window window = dialog.getWindow();
                if (window != null) {
                    WindowHelper.configure(window, R.layout.dialog_business_license, Gravity.CENTER, R.style.CameraDialog, 0);
                    // AlertDialog may keep FLAG_ALT_FOCUSABLE_IM set, which stops the soft
                    // keyboard from opening for the EditTexts below; clearing it lets the user
                    // type.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                    // Width is 92% of the screen width, truncated to int; a 1080 px screen gives
                    // 993.
                    WindowManager.LayoutParams layoutParams = window.getAttributes();

                    //设置宽度
                    layoutParams.width = (int) (UriUtils.getScreenWidth(BasicStandardActivity.this) * 0.92f);
                    layoutParams.gravity = Gravity.CENTER;
                    window.setAttributes(layoutParams);

                    // 初始化Dialog视图控件
                    Button cancelBtn = window.findViewById(R.id.btn_cancel);
                    EditText busName = window.findViewById(R.id.name);
                    EditText busNumber = window.findViewById(R.id.number);
                    ImageView imgOne = window.findViewById(R.id.image_update);
                    ImageView imgTwo = window.findViewById(R.id.image_update_1);
                    // Start and end date views are kept in fields rather than locals, so they stay
                    // reachable after this method returns.
                    startDateText = window.findViewById(R.id.startDate);
                    endDateText = window.findViewById(R.id.endDate);
                    Button okBtn = window.findViewById(R.id.btn_ok);

                    // 设置数据到视图
                    busName.setText(data.getBusLicenseOcrDiscernVO().getDwmc());
                    busNumber.setText(data.getBusLicenseOcrDiscernVO().getShxydm());
                    // An empty or invalid start date leaves the field blank, and an empty,
                    // missing or invalid end date shows 长期. A ParseException in the start date
                    // skips the end date entirely.
                    try {
                        // 处理开始日期
                        if (!TextUtils.isEmpty(data.getBusLicenseOcrDiscernVO().getClrq()) &&
                                FormatUtils.isValidChineseDate(data.getBusLicenseOcrDiscernVO().getClrq())) {
                            startDateText.setText(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getClrq()));
                        } else {
                            startDateText.setText(""); // 清空或设置默认值
                        }

                        // 处理结束日期
                        if (!TextUtils.isEmpty(data.getBusLicenseOcrDiscernVO().getYxq()) &&
                                FormatUtils.isValidChineseDate(data.getBusLicenseOcrDiscernVO().getYxq())) {
                            endDateText.setText(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getYxq()));
                        } else {
                            endDateText.setText("长期");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    //点击取消
                    cancelBtn.setOnClickListener(new DialogActionListener(BasicStandardActivity.this, dialog));

                    // Each image button is tied to its own EditText; the second argument is passed
                    // through unchanged.
                    imgOne.setOnClickListener(new EditTextFocusClickListener(busName, 14));

                    imgTwo.setOnClickListener(new EditTextFocusClickListener(busNumber, 15));

                    // The last argument tells the listener which date it edits: 0 for the start
                    // date, 1 for the end date.
                    startDateText.setOnClickListener(new BasicStandardLicenseDateClickListener(BasicStandardActivity.this, data, 0));

                    endDateText.setOnClickListener(new BasicStandardLicenseDateClickListener(BasicStandardActivity.this, data, 1));

                    //点击确认
                    okBtn.setOnClickListener(new IdCardClickListener(BasicStandardActivity.this, busName, busNumber, data, dialog));
                }
            } else {
                ShortToast.showToast(activity,businessLicenseBean.getMessage());
            }
        } else if(code == 4) {
            //上传图片成功回调
            UploadimgDTO uploadimgDTO = JSON.parseObject(result, UploadimgDTO.class);
            // Code 4 is an upload result; the returned URL goes into the slot picked by picType,
            // and values outside 2 to 4 are ignored.
            if(uploadimgDTO.getCode() == 1) {
                if(picType == 2) {
                    storeFrontImg = uploadimgDTO.getData().getImgUrl();
                    Glide.with(BasicStandardActivity.this).load(storeFrontImg).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(doorHeadImage);
                } else if(picType == 3) {
                    checkstandPic = uploadimgDTO.getData().getImgUrl();
                    Glide.with(BasicStandardActivity.this).load(checkstandPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(cashierDeskImage);
                } else if(picType == 4) {
                    indoorPic = uploadimgDTO.getData().getImgUrl();
                    Glide.with(BasicStandardActivity.this).load(indoorPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(indoorSettingImage);
                }
            } else {
                ShortToast.showToast(activity,uploadimgDTO.getMessage());
            }
        }
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(activity,msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 111 is the result code this screen expects from photo capture; the data carries the file
        // in "filePath" and a source in "type".
        if (resultCode == 111) {
            String message = data.getStringExtra("filePath");
            int PHOTO_TYPE = data.getIntExtra("type", 0);
            // Types 13 and 3 are handled the same way, and any other type is ignored. picType 1
            // sends the file through loadWithCode with 5, while 2 to 4 use loadItem.
            if (PHOTO_TYPE == 13) {
                if(picType == 1) {
                    ((BasicStandardPresenter) presenter).loadWithCode(message, 5);
                } else if(picType == 2) {
                    ((BasicStandardPresenter) presenter).loadItem(message);
                } else if(picType == 3) {
                    ((BasicStandardPresenter) presenter).loadItem(message);
                } else if(picType == 4) {
                    ((BasicStandardPresenter) presenter).loadItem(message);
                }
            } else if (PHOTO_TYPE == 3) {
                if(picType == 1) {
                    ((BasicStandardPresenter) presenter).loadWithCode(message, 5);
                } else if(picType == 2) {
                    ((BasicStandardPresenter) presenter).loadItem(message);
                } else if(picType == 3) {
                    ((BasicStandardPresenter) presenter).loadItem(message);
                } else if(picType == 4) {
                    ((BasicStandardPresenter) presenter).loadItem(message);
                }
            }
        }

        // requestCode 0 matches the startActivityForResult call in btn_next. resultCode 0 is
        // Activity.RESULT_CANCELED, which a finished activity reports unless it sets another code.
        // The returned legal and bank extras are stored so the next trip forward sends them back.
        if(requestCode == 0 && resultCode == 0) {
            openingProvince = data.getStringExtra("openingProvince");
            openingCity = data.getStringExtra("openingCity");
            settleAccType = data.getIntExtra("settleAccType",0);
            bankHeadname = data.getStringExtra("bankHeadname");
            bankName = data.getStringExtra("bankName");
            screenNum = data.getStringExtra("screenNum");
            bankCardPic = data.getStringExtra("bankCardPic");
            idCardBackEndDate = data.getStringExtra("idCardBackEndDate");
            idCardBackStartDate = data.getStringExtra("idCardBackStartDate");
            idCardTailsPic = data.getStringExtra("idCardTailsPic");
            idCardHeadsPic = data.getStringExtra("idCardHeadsPic");
            legalCerno = data.getStringExtra("legalCerno");
            legalName = data.getStringExtra("legalName");
        }
    }

    @OnClick({R.id.rl_choose, R.id.rl_fanwei, R.id.rl_address, R.id.img_businesslicense, R.id.img_door_head,
            R.id.img_cashier_desk, R.id.img_indoor_setting, R.id.btn_next, R.id.ly_mch})
    public void onClick(View v) {
        // Drops taps that come too soon after the previous one, so a double tap cannot open two
        // dialogs or start the next screen twice.
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_choose:

                // Without clearing, every reopen would append two more labels to the same list.
                typeList.clear();
                // The chosen position goes to BasicStandardMerchantTypeListener, which maps it
                // back through typeList.
                optionsPicker = new OptionsPickerBuilder(BasicStandardActivity.this, new BasicStandardMerchantTypeListener(BasicStandardActivity.this))
                        .setTextColorCenter(getResources().getColor(R.color.color_333333))
                        .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                            @Override public void customLayout(View v) {
                                TextView tvSubmit = v.findViewById(R.id.tv_finish);
                                ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                                tvSubmit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // returnData() must run before dismiss() so the chosen
                                        // position reaches BasicStandardMerchantTypeListener.
                                        optionsPicker.returnData();
                                        optionsPicker.dismiss();
                                    }
                                });
                                ivCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        optionsPicker.dismiss();
                                    }
                                });
                            }
                        })
                        .build();
                // Stretches the picker across the full width and pins it to the bottom with no
                // side margins.
                Dialog dialog = optionsPicker.getDialog();
                if (dialog != null) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM);

                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    optionsPicker.getDialogContainerLayout().setLayoutParams(params);
                    Window dialogWindow = dialog.getWindow();
                    if (dialogWindow != null) {
                        dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                        dialogWindow.setDimAmount(0.1f);//调整背景透明度
                    }
                }
                // The order sets the positions the listener receives: 0 is 个体, 1 is 企业.
                typeList.add("个体");
                typeList.add("企业");
                optionsPicker.setPicker(typeList);
                optionsPicker.show();
                break;
            // Only asks the presenter for the scope list; the scope dialog itself is opened from
            // showResult code 1.
            case R.id.rl_fanwei:

                ((BasicStandardPresenter) presenter).loadDetail("");

                break;
            // Only asks the presenter for the area list; the area dialog itself is opened from
            // showResult code 2.
            case R.id.rl_address:

                ((BasicStandardPresenter) presenter).loadList();
                break;
            case R.id.img_businesslicense:
                // picType has to be set before the permission dialog opens, because the photo
                // result later reads it.
                picType = 1;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.img_door_head:
                picType = 2;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");

                break;
            case R.id.img_cashier_desk:
                picType = 3;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");

                break;
            case R.id.img_indoor_setting:
                picType = 4;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");

                break;
            case R.id.btn_next:
                //下一步

                if(merchantType == 0) {
                    ShortToast.showToast(BasicStandardActivity.this,"请选择标准商户类型");
                    return;
                }

                if(TextUtils.isEmpty(businessLicenseImg)) {
                    ShortToast.showToast(BasicStandardActivity.this,"请上传营业执照");
                    return;
                }

                if(TextUtils.isEmpty(storeFrontImg)) {
                    ShortToast.showToast(BasicStandardActivity.this,"请上传门头照");
                    return;
                }

                if(TextUtils.isEmpty(checkstandPic)) {
                    ShortToast.showToast(BasicStandardActivity.this,"请上传收银台照");
                    return;
                }

                if(TextUtils.isEmpty(indoorPic)) {
                    ShortToast.showToast(BasicStandardActivity.this,"请上传门店内景照");
                    return;
                }

                if(TextUtils.isEmpty(mermcc)) {
                    ShortToast.showToast(BasicStandardActivity.this,"请选择经营范围");
                    return;
                }

                // The area check looks only at merCodeProvince.
                if(TextUtils.isEmpty(merCodeProvince)) {
                    ShortToast.showToast(BasicStandardActivity.this,"请选择所在地区");
                    return;
                }

                if(EditTextUtil.isEmpty(detailedAddressEdit)) {
                    ShortToast.showToast(BasicStandardActivity.this,"请输入详细地址");
                    return;
                }


                Intent intent = new Intent(BasicStandardActivity.this,StandardLegalActivity.class);
                intent.putExtra("merchantType",merchantType);
                intent.putExtra("businessLicenseImg",businessLicenseImg);
                intent.putExtra("storeFrontImg",storeFrontImg);
                intent.putExtra("checkstandPic",checkstandPic);
                intent.putExtra("indoorPic",indoorPic);
                intent.putExtra("merName", merName);
                intent.putExtra("busiLicCode", busiLicCode);
                intent.putExtra("busiLicEffective", busiLicEffective);
                intent.putExtra("busiLicExpired", busiLicExpired);
                intent.putExtra("mermcc", mermcc);
                intent.putExtra("mermccName", mermccName);
                // Rejoins the three parts, e.g. P, C and D become "P,C,D".
                intent.putExtra("merArea", merAreaProvince + "," + merAreaCity + "," + merAreaDistrict);
                intent.putExtra("merCode", merCodeProvince + "," + merCodeCity + "," + merCodeDistrict);
                // Removes every space, not just leading and trailing ones; "No 5 Road" is sent as
                // "No5Road".
                intent.putExtra("merAddress", detailedAddressEdit.getText().toString().replaceAll(" ",""));
                // The original prefill object is forwarded too, so later steps can read the data
                // it carried.
                intent.putExtra("clearStand",clearStandData);
                intent.putExtra("legalName",legalName);
                intent.putExtra("legalCerno",legalCerno);
                intent.putExtra("idCardHeadsPic",idCardHeadsPic);
                intent.putExtra("idCardTailsPic",idCardTailsPic);
                intent.putExtra("idCardBackStartDate",idCardBackStartDate);
                intent.putExtra("idCardBackEndDate",idCardBackEndDate);
                intent.putExtra("bankCardPic",bankCardPic);
                intent.putExtra("screenNum",screenNum);
                intent.putExtra("bankHeadname",bankHeadname);
                intent.putExtra("bankName",bankName);
                intent.putExtra("settleAccType",settleAccType);
                intent.putExtra("openingProvince",openingProvince);
                intent.putExtra("openingCity",openingCity);
                // Request code 0 is matched in onActivityResult, where the values returned from
                // this screen are kept.
                startActivityForResult(intent,0);

                break;
            case R.id.ly_mch:
                // Information-only dialog explaining that the merchant name must match the
                // license; only its OK view is bound.
                Dialog dialog1 = new Dialog(BasicStandardActivity.this, R.style.DialogTheme);
                View dialogView = View.inflate(BasicStandardActivity.this, R.layout.dialog_shutdown, null);
                dialog1.setContentView(dialogView);
                dialog1.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog1,Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView title = dialogView.findViewById(R.id.title);
                TextView content = dialogView.findViewById(R.id.tx_rule);
                TextView btnOk = dialogView.findViewById(R.id.tv_ok);
                title.setText("商户名称");
                content.setText("商户名称必须与营业执照上的名称一致");
                DialogClickBinder.bindDismissClick(dialog1, 14, btnOk);
                break;
            default:
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // The casts to BasicStandardPresenter elsewhere in this class depend on this return type.
        return new BasicStandardPresenter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first key-down opens the exit dialog, so holding the key does not stack
        // dialogs. Returning true stops the default back action from finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void showExitDialog() {
        // A new dialog is built on every call; setCancelable(false) leaves its two buttons as the
        // only way out.
        baseDialog = new Dialog(this, R.style.DialogTheme);
        View dialogView = View.inflate(this, R.layout.dialog_basic, null);
        baseDialog.setContentView(dialogView);
        baseDialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(baseDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        baseDialog.show();

        Button cancelBtn = dialogView.findViewById(R.id.btn_cancel);
        Button okBtn = dialogView.findViewById(R.id.btn_ok);


        // Confirming finishes every activity pushed to ActivityStack, this one included.
        okBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                baseDialog.dismiss();
                ActivityStack.finishAll();
            }
        });

        cancelBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                baseDialog.dismiss();
            }
        });
    }

    /**
     * Shows content with a single confirm view; what follows the confirmation is decided by
     * DialogActionListener, which receives this dialog.
     */
    public final void showPermissionDialog(String content) {
        Dialog dialog = new Dialog(BasicStandardActivity.this, R.style.DialogTheme);
        View dialogView = View.inflate(BasicStandardActivity.this, R.layout.dialog_permission, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog,Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView rule = dialogView.findViewById(R.id.tx_rule);
        TextView confirm = dialogView.findViewById(R.id.tv_ok);
        rule.setText(content);
        confirm.setOnClickListener(new DialogActionListener(BasicStandardActivity.this,dialog));
    }

    /**
     * 日期选择器
     */
    @SuppressLint("NewApi")
    public final void showDatePicker(BusinessLicenseBean.DataDTO dataDTO, boolean type) {
        //时间选择器
        Calendar calendar = Calendar.getInstance();
        try {
            // false selects the license start date (clrq) and true the end date (yxq). The
            // calendar starts on the recognised date when there is a valid one.
            if (type == false) {
                if (!TextUtils.isEmpty(dataDTO.getBusLicenseOcrDiscernVO().getClrq()) &&
                        FormatUtils.isValidChineseDate(dataDTO.getBusLicenseOcrDiscernVO().getClrq())) {
                    // The parsed date loses its dashes and is cut by position: if parseChineseDate
                    // gives 2020-03-15, "20200315" yields year 2020, month 3 - 1 = 2 (Calendar
                    // months start at zero) and day 15.
                    calendar.set(Integer.parseInt(FormatUtils.parseChineseDate(dataDTO.getBusLicenseOcrDiscernVO().getClrq()).replaceAll("-", "").substring(0, 4)),
                            Integer.parseInt(FormatUtils.parseChineseDate(dataDTO.getBusLicenseOcrDiscernVO().getClrq()).replaceAll("-", "").substring(4, 6)) - 1,
                            Integer.parseInt(FormatUtils.parseChineseDate(dataDTO.getBusLicenseOcrDiscernVO().getClrq()).replaceAll("-", "").substring(6, 8)));
                } else {
                    // Without a valid start date the picker opens on today.
                    calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                }
            } else {
                if (!TextUtils.isEmpty(dataDTO.getBusLicenseOcrDiscernVO().getYxq()) &&
                        FormatUtils.isValidChineseDate(dataDTO.getBusLicenseOcrDiscernVO().getYxq())) {
                    calendar.set(Integer.parseInt(FormatUtils.parseChineseDate(dataDTO.getBusLicenseOcrDiscernVO().getYxq()).replaceAll("-", "").substring(0, 4)),
                            Integer.parseInt(FormatUtils.parseChineseDate(dataDTO.getBusLicenseOcrDiscernVO().getYxq()).replaceAll("-", "").substring(4, 6)) - 1,
                            Integer.parseInt(FormatUtils.parseChineseDate(dataDTO.getBusLicenseOcrDiscernVO().getYxq()).replaceAll("-", "").substring(6, 8)));
                } else {
                    // Without a valid end date the picker opens on 1 January 2099, the case where
                    // the license dialog shows 长期.
                    calendar.set(2099, 0, 1);
                }
            }
        } catch (Exception e) {
            // Any failure while reading the date is only logged. Because the arguments are
            // evaluated before set runs, the calendar keeps the current date.
            e.printStackTrace();
        }

        // type goes to DatePickListener so it knows which of the two dates the chosen value
        // belongs to.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(activity, new DatePickListener(BasicStandardActivity.this, type), new ListenerDispatcher(this));
        // The flag array shows year, month and day and hides hour, minute and second.
        TimePickerBuilder builder = TimePickerTypeConfig.configureTimePicker(timePickerBuilder,
                new boolean[]{true, true, true, false, false, false}, "取消", "确定", type);
        TimePickerBuilder titleBuilder = TimePickerTitleConfig.applyConfig(builder, 18, "日期选择", false, false);
        TimePickerBuilder displayBuilder = TimePickerConfig.applyConfig(titleBuilder, 2.5f, 3, calendar);
        TimePickerBuilder beliefBuilder = displayBuilder.setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).isDialog(true);
        // The picker is attached to the activity's content view.
        TimePickerHelper.showTimePicker(beliefBuilder, (ViewGroup) ViewUtils.findViewById(activity, android.R.id.content));
    }
}
