/*
 * Collects the first page of a standard merchant registration: the merchant type, four shop
 * photos, the business scope, the region and a street address. Taps on the bound views start
 * pickers, hint dialogs or a permission prompt, and each presenter response comes back through
 * showResult, keyed by a type number from 1 to 4. A photo chosen on another screen returns to
 * onActivityResult with result code 111, and the presenter call made for it depends on PHOTO_TYPE,
 * the field shared by the click handler and the upload result. btn_next checks the collected
 * fields in a fixed order and passes all of them, plus the legal-person and bank values brought
 * back from the next page, to StandardLegal_1Activity under request code 0.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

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
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.model.AreaBean;
import com.obvetor.changshua.merchants.model.BusinessLicenseBean;
import com.obvetor.changshua.merchants.model.ScopeBean;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.picker.AreaPickerDialog;
import app.picker.EditTextUtil;
import app.picker.ScopePickerDialog;

import app.presenter.BasicStandardPresenter;

import app.dialog.BasicStandardLicenseClick;
import app.dialog.DialogClickBinder;
import app.dialog.AccountTypePickerListener;
import app.dialog.BankSelectionCallback;
import app.dialog.RegionSelectCallback;
import app.dialog.DatePickListener;
import app.dialog.ViewUtils;
import app.dialog.TimePickerConfig;
import app.dialog.TimePickerTitleConfig;
import app.dialog.TimePickerTypeConfig;
import app.dialog.TimePickerHelper;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.WindowHelper;
import app.dialog.EditTextFocusClickListener;
import app.dialog.IdCardClickListener;

import app.util.StatusBarHelper;
import util.ShortToast;
import app.util.ClickDebounce;
import app.util.FormatUtils;
import app.util.UriUtils;

import app.lifecycle.ActivityStack;
import app.lifecycle.ActivityRegistry;

import app.callback.CallbackDispatcher;

import mvp.BasePresenter;

import view.ErrorResultView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import android.Manifest;
import app.util.PermissionHelper;
import app.dialog.BasicStandard1CameraPermissionCallback;
/**
 * Supplies the hideLoading, showToast, showResult and onError overrides below, through which
 * presenter output reaches this screen.
 */
public class BasicStandard_1Activity extends BaseActivity implements ErrorResultView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    /**
     * Replaced by a new Dialog on each showExitDialog call, so it always points at the most recent
     * exit prompt.
     */
    public Dialog basicDialog;
    public EditText detailedAddressEdit;
    public TextView chooseMchText, nameText, cardNumText, cardTimeText, scopeText, cityText;
    public ImageView businessLicenseImage, doorHeadImage, cashierDeskImage, indoorSettingImage;
    /**
     * Rebuilt on every rl_choose tap, and options is cleared and refilled with its two entries
     * each time, so the picker indexes are 0 and 1.
     */
    public OptionsPickerView pvCustomOptions;
    public ArrayList<String> options = new ArrayList();
    /**
     * areaDialog is dismissed and rebuilt on every area result, while scopeDialog is built once
     * and then only has its list replaced.
     */
    public AreaPickerDialog areaDialog;
    public ScopePickerDialog scopeDialog;

    /**
     * These four image strings must all be non-empty before btn_next will leave the page; the last
     * three take the image URL from an upload result of type 4.
     */
    public String businessLicenseImg;//营业执照图
    public String storeFrontImg;//门头照
    public String checkstandPic;//收银台照
    public String indoorPic;//门店内景照
    /**
     * Sent to the next page unchanged under the same extra names.
     */
    public String merName; //营业执照第一面的商户名称
    public String busiLicCode;//营业执照编号
    public String busiLicEffective;//营业执照编号有效期起期
    public String busiLicExpired;//营业执照编号有效期止期
    public String mermcc;//经营范围行业码
    public String mermccName;//经营范围
    /**
     * The three names and the three codes are each joined with commas for the merArea and merCode
     * extras, e.g. "P" + "," + "C" + "," + "D" gives "P,C,D".
     */
    public String merAreaProvince; //省
    public String merAreaCity;//市
    public String merAreaDistrict;//区
    public String merCodeProvince;//省
    public String merCodeCity;//市
    public String merCodeDistrict;//区
    /**
     * 0 means no type has been picked yet, and the btn_next check in onClick rejects it.
     */
    public int merchantType = 0;//商户类型 选择标志
    /**
     * Starts as "" while the other legal-person and bank fields start as null; all of them are
     * overwritten when the next page is left with the back key.
     */
    public String legalName = "";//法人身份证姓名
    public String legalCerno;//法人身份证号
    public String idCardHeadsPic;//法人正面照
    public String idCardTailsPic;//法人反面照
    public String idCardBackStartDate;//法人有效期起期
    public String idCardBackEndDate;//法人有效期止期
    public String bankCardPic;//银行卡正面照
    public String screenNum;//银行卡尾号
    public String bankHeadname;//持卡人名称
    public String bankName;//所属银行
    /**
     * Read back with a default of 0 when the extra is missing.
     */
    public int settleAccType; // 结算账户类型
    public String openingProvince; // 开户行所在省份
    public String openingCity; // 开户行所在市
    /**
     * Set in onClick just before the permission dialog and read later, both in onActivityResult
     * and in showResult type 4, so it must not change while a photo is being taken or uploaded.
     */
    public int PHOTO_TYPE;//1营业执照   2门头照   3收银台照  4门店内景照
    /**
     * Used as the Calendar month index, where 0 is January.
     */
    private static final int DEFAULT_INDEX = 0;
    /**
     * Assigned only when a license dialog is built in showResult type 3, so they are null until
     * the first OCR result and then point at the views of the latest dialog.
     */
    public TextView startDateText, endDateText;

    @Override
    public int getLayoutId() {
        // The views bound with @BindView and @OnClick, and those found in initView, are expected
        // in this layout.
        return R.layout.activity_basic_stand_1;
    }

    @Override
    public BasePresenter createPresenter() {
        // onClick and onActivityResult cast presenter to BasicStandardPresenter, so this must keep
        // returning that type.
        return new BasicStandardPresenter();
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);

        // Registered in both stacks; the exit dialog calls ActivityRegistry.finishAll, which can
        // only close activities pushed here.
        ActivityStack.push(this);
        ActivityRegistry.push(this);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");
        // The back arrow and the hardware back key both lead to the same exit confirmation instead
        // of closing the page at once.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();

            }

            @Override
            public void rightClick() {

            }
        });
        //1 详细地址
        detailedAddressEdit = findViewById(R.id.edt_detailed_address);
        //2选择商户
        chooseMchText = findViewById(R.id.tv_choose_mch);
        //3 法人姓名
        nameText = findViewById(R.id.edt_name);
        //4 法人身份证号码
        cardNumText = findViewById(R.id.edt_card_num);
        //5 法人身份证号有效期
        cardTimeText = findViewById(R.id.edt_card_time);
        //6 经营范围
        scopeText = findViewById(R.id.tv_fanwei);
        cityText = findViewById(R.id.tv_city);
        // These locals are only looked up; clicks on these ids are handled by the @OnClick method.
        RelativeLayout rl_choose = findViewById(R.id.rl_choose);
        RelativeLayout rlfanwei = findViewById(R.id.rl_fanwei);
        RelativeLayout rladdress = findViewById(R.id.rl_address);
        businessLicenseImage = findViewById(R.id.img_businesslicense);
        doorHeadImage = findViewById(R.id.img_door_head);
        cashierDeskImage = findViewById(R.id.img_cashier_desk);
        indoorSettingImage = findViewById(R.id.img_indoor_setting);
        LinearLayout mchTextViewLy = findViewById(R.id.ly_mch);
        Button nextBtn = findViewById(R.id.btn_next);
    }

    @Override
    public void hideLoading() {
        // Closes the waiting dialog that showToast opens.
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String text) {
        // Sends the text to the waiting dialog instead of a toast, so hideLoading is what closes
        // it.
        showWaitingDialog(text);
    }

    @Override
    public void showResult(int type, String result) {
        // A response code of 1 means success in every branch; any other code shows the server
        // message as a toast. Type 1 is the scope list, 2 the area list, 3 the license OCR result
        // and 4 an image upload.
        if (type == 1) {
            ScopeBean scopeBean = JSON.parseObject(result, ScopeBean.class);
            if (scopeBean.getCode() == 1) {
                List<ScopeBean.DataDTO.RowsDTO> scopeBeanData = scopeBean.getData().getRows();
                // Later scope results only replace the list; show is called only when the dialog
                // is first built and given its listener.
                if (scopeDialog != null) {
                    scopeDialog.updateList(scopeBeanData);
                } else {
                    scopeDialog = new ScopePickerDialog(this, "请选择经营范围", scopeBeanData);
                    scopeDialog.setOnBtnOnClickListener(new BankSelectionCallback(this));
                    scopeDialog.dialog.show();
                }

            } else {
                ShortToast.showToast(activity, scopeBean.getMessage());
            }
        } else if (type == 2) {
            AreaBean areaBean = JSON.parseObject(result, AreaBean.class);
            if (areaBean.getCode() == 1) {
                // An empty area list is treated as a failure: a toast is shown and no picker
                // opens.
                if (areaBean.getData().size() == 0) {
                    ShortToast.showToast(activity, "获取地区失败");
                    return;
                }
                List<AreaBean.DataDTO> data = areaBean.getData();
                // The old picker is dismissed before a new one is built, so repeated taps leave
                // only one area dialog on screen.
                if (areaDialog != null) {                         // 重新拉起实例
                    areaDialog.dialog.dismiss();
                    areaDialog = null;
                }
                areaDialog = new AreaPickerDialog(this, "所在地区", data);
                areaDialog.setOnBtnOnClickListener(new RegionSelectCallback(this));
                areaDialog.dialog.show();
            } else {
                ShortToast.showToast(activity, areaBean.getMessage());
            }
        } else if (type == 3) {
            BusinessLicenseBean bean = JSON.parseObject(result, BusinessLicenseBean.class);
            if (bean.getCode() == 1) {
                BusinessLicenseBean.DataDTO data = bean.getData();
                // The dialog is shown before its window is set up, because an AlertDialog installs
                // its own content when shown and WindowHelper then replaces the layout of that
                // window.
                final AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    // 设置布局与动画样式
                    WindowHelper.configure(window, R.layout.dialog_business_license, Gravity.CENTER, R.style.CameraDialog, 0);
                    // An AlertDialog with no input view sets FLAG_ALT_FOCUSABLE_IM; clearing it
                    // lets the name and number edits open the soft keyboard.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                    // 窗口宽度与位置
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // 92% of the screen width, truncated by the int cast: on a 1080 px wide
                    // screen, 1080 * 0.92 = 993.6 gives 993 px.
                    lp.width = (int) (UriUtils.getScreenWidth(this) * 0.92f);
                    lp.gravity = Gravity.CENTER;
                    window.setAttributes(lp);


                    // 绑定控件
                    Button btnCancel = window.findViewById(R.id.btn_cancel);
                    EditText nameEdit = window.findViewById(R.id.name);
                    EditText numberEdit = window.findViewById(R.id.number);
                    ImageView imageUpdate = window.findViewById(R.id.image_update);
                    ImageView imageUpdate1 = window.findViewById(R.id.image_update_1);
                    // Stored in the activity fields rather than locals, replacing the views from
                    // any earlier license dialog.
                    startDateText = window.findViewById(R.id.startDate);
                    endDateText = window.findViewById(R.id.endDate);
                    Button btnOk = window.findViewById(R.id.btn_ok);

                    // 赋值数据
                    nameEdit.setText(data.getBusLicenseOcrDiscernVO().getDwmc());
                    numberEdit.setText(data.getBusLicenseOcrDiscernVO().getShxydm());

                    try {
                        // 营业执照有效期处理
                        // 处理 有效期起期
                        if (TextUtils.isEmpty(data.getBusLicenseOcrDiscernVO().getClrq()) || !FormatUtils.isValidChineseDate(bean.getData().getBusLicenseOcrDiscernVO().getClrq())) {
                            startDateText.setText("");
                        } else {
                            startDateText.setText(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getClrq()));
                        }

                        //处理有效期
                        if (bean.getData().getBusLicenseOcrDiscernVO().getYxq().equals("") || !FormatUtils.isValidChineseDate(bean.getData().getBusLicenseOcrDiscernVO().getYxq())) {
                            endDateText.setText("长期");
                        } else {
                            endDateText.setText(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getYxq()));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // 按钮点击事件
                    btnCancel.setOnClickListener(clicked -> dialog.dismiss());
                    imageUpdate.setOnClickListener(new EditTextFocusClickListener(nameEdit, 6));
                    imageUpdate1.setOnClickListener(new EditTextFocusClickListener(numberEdit, 7));
                    // 有效期点击事件
                    startDateText.setOnClickListener(new BasicStandardLicenseClick(this, data, 0));
                    endDateText.setOnClickListener(new BasicStandardLicenseClick(this, data, 1));
                    // Confirming hands both edits, the OCR data and the dialog to
                    // IdCardClickListener, so any hand edits are read at that moment.
                    btnOk.setOnClickListener(new IdCardClickListener(this, nameEdit, numberEdit, data, dialog));
                }
            } else {
                ShortToast.showToast(activity, bean.getMessage());
            }
        } else if (type == 4) {
            // PHOTO_TYPE 1 matches no branch in either block, so an upload result of type 4 for
            // the license changes no field and no view.
            UploadimgDTO upResult = JSON.parseObject(result, UploadimgDTO.class);
            if (upResult.getCode() == 1) {
                if (PHOTO_TYPE == 2) {
                    storeFrontImg = upResult.getData().getImgUrl();
                }else if(PHOTO_TYPE ==3){
                    checkstandPic = upResult.getData().getImgUrl();
                }else if (PHOTO_TYPE ==4){
                    indoorPic = upResult.getData().getImgUrl();
                }
                // The URL was stored first, so each case loads from its own field into the
                // matching view; centerCrop fills the view and DiskCacheStrategy.ALL caches both
                // the source image and the cropped result.
                switch (PHOTO_TYPE) {
                    case 2:
                        Glide.with(this)
                                .load(storeFrontImg)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(doorHeadImage);
                        break;
                    case 3:
                        Glide.with(this)
                                .load(checkstandPic)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(cashierDeskImage);
                        break;
                    case 4:
                        Glide.with(this)
                                .load(indoorPic)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(indoorSettingImage);
                        break;
                }

            } else {
                ShortToast.showToast(activity, upResult.getMessage());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A file path from result code 111 is routed only when its type extra is 13 or 3, which
        // are handled the same way: PHOTO_TYPE 1 goes to loadWithCode with 5, and 2 to 4 go to
        // loadItem. Any other type is ignored.
        if (resultCode == 111) {
            String path = result.getStringExtra("filePath");
            int type_1 = result.getIntExtra("type", 0);
            if (type_1 == 13) {
                if (PHOTO_TYPE == 1) {
                    ((BasicStandardPresenter) presenter).loadWithCode(path, 5);
                } else if (PHOTO_TYPE == 2) {
                    ((BasicStandardPresenter) presenter).loadItem(path);
                } else if (PHOTO_TYPE == 3) {
                    ((BasicStandardPresenter) presenter).loadItem(path);
                } else if (PHOTO_TYPE == 4) {
                    ((BasicStandardPresenter) presenter).loadItem(path);
                }
            } else if (type_1 == 3) {
                if (PHOTO_TYPE == 1) {
                    ((BasicStandardPresenter) presenter).loadWithCode(path, 5);
                } else if (PHOTO_TYPE == 2) {
                    ((BasicStandardPresenter) presenter).loadItem(path);
                } else if (PHOTO_TYPE == 3) {
                    ((BasicStandardPresenter) presenter).loadItem(path);
                } else if (PHOTO_TYPE == 4) {
                    ((BasicStandardPresenter) presenter).loadItem(path);
                }
            }

        }
        // Request code 0 is the next page that btn_next starts. RESULT_CANCELED is
        // what its back key returns.
        if (requestCode == 0) {  // 从第二页按返回键回来

            // The values entered on the next page are copied back so they survive the round trip
            // and are resent by the btn_next intent.
            if (resultCode == RESULT_CANCELED) {
                // A missing string extra is read as null and overwrites the previous value, so the
                // next page must send back every key it wants kept.
                openingProvince = result.getStringExtra("openingProvince");
                openingCity = result.getStringExtra("openingCity");
                settleAccType = result.getIntExtra("settleAccType", 0);
                bankHeadname = result.getStringExtra("bankHeadname");
                bankName = result.getStringExtra("bankName");
                screenNum = result.getStringExtra("screenNum");
                bankCardPic = result.getStringExtra("bankCardPic");

                idCardBackEndDate = result.getStringExtra("idCardBackEndDate");
                idCardBackStartDate = result.getStringExtra("idCardBackStartDate");
                idCardTailsPic = result.getStringExtra("idCardTailsPic");
                idCardHeadsPic = result.getStringExtra("idCardHeadsPic");
                legalCerno = result.getStringExtra("legalCerno");
                legalName = result.getStringExtra("legalName");
            }
        }
    }

    @OnClick({R.id.ly_mch, R.id.img_businesslicense, R.id.img_door_head, R.id.img_cashier_desk, R.id.img_indoor_setting, R.id.rl_choose, R.id.rl_fanwei, R.id.rl_address, R.id.btn_next})
    public void onClick(View view) {

        // The debounce check runs before the switch, so it applies to every bound view, including
        // btn_next.
        if (ClickDebounce.isQuickRepeat()) {              // 忽略快速重复点击
            return;
        }
        switch (view.getId()) {
            case R.id.btn_next:  // 下一步
                    // The first check that fails shows its toast and stops the handler; for
                    // example, with a type chosen and the license set but no storefront photo,
                    // only "请上传门头照" appears.
                    if (merchantType == 0) {
                        ShortToast.showToast(this, "请选择标准商户类型");
                        return;
                    } else if (TextUtils.isEmpty(businessLicenseImg)) {
                        ShortToast.showToast(this, "请上传营业执照");
                        return;
                    }else if (TextUtils.isEmpty(storeFrontImg)) {
                        ShortToast.showToast(this, "请上传门头照");
                        return;
                    }else if (TextUtils.isEmpty(checkstandPic)) {
                        ShortToast.showToast(this, "请上传收银台照");
                        return;
                    } else if (TextUtils.isEmpty(indoorPic)) {
                        ShortToast.showToast(this, "请上传门店内景照");
                        return;
                    }  else if (TextUtils.isEmpty(mermcc)) {
                        ShortToast.showToast(this, "请选择经营范围");
                        return;
                    }  else if (TextUtils.isEmpty(merCodeProvince)) {
                        ShortToast.showToast(this, "请选择所在地区");
                        return;
                    } else if (EditTextUtil.isEmpty(detailedAddressEdit)) {
                        ShortToast.showToast(this, "请输入详细地址");
                        return;
                    }

                    Intent intent = new Intent(this, StandardLegal_1Activity.class);
                    intent.putExtra("merchantType", merchantType);
                    intent.putExtra("businessLicenseImg", businessLicenseImg); // 营业执照图
                    intent.putExtra("storeFrontImg", storeFrontImg);//门头照
                    intent.putExtra("checkstandPic", checkstandPic);//收银台照
                    intent.putExtra("indoorPic", indoorPic);//门店内景照
                    intent.putExtra("merName", merName); //营业执照第一面的商户名称
                    intent.putExtra("busiLicCode", busiLicCode);//营业执照编号
                    intent.putExtra("busiLicEffective", busiLicEffective);//营业执照编号有效期起期
                    intent.putExtra("busiLicExpired", busiLicExpired);//营业执照编号有效期止期
                    intent.putExtra("mermcc", mermcc);//经营范围行业码
                    intent.putExtra("mermccName", mermccName);//经营范围
                    intent.putExtra("merArea", merAreaProvince + "," + merAreaCity + "," + merAreaDistrict);//所在地区
                    intent.putExtra("merCode", merCodeProvince + "," + merCodeCity + "," + merCodeDistrict);  //所在地区编码
                    // Removes ASCII spaces only, so "No. 5  Road" is sent as "No.5Road", while
                    // tabs and full-width spaces stay.
                    intent.putExtra("merAddress", detailedAddressEdit.getText().toString().replaceAll(" ", ""));//详细地址
                    // These fields are null on the first visit and carry values only after a
                    // return from the next page, so they are sent back to fill it again.
                    intent.putExtra("legalName", legalName);
                    intent.putExtra("legalCerno", legalCerno);
                    intent.putExtra("idCardHeadsPic", idCardHeadsPic);
                    intent.putExtra("idCardTailsPic", idCardTailsPic);
                    intent.putExtra("idCardBackStartDate", idCardBackStartDate);
                    intent.putExtra("idCardBackEndDate", idCardBackEndDate);
                    intent.putExtra("bankCardPic", bankCardPic);
                    intent.putExtra("screenNum", screenNum);
                    intent.putExtra("bankHeadname", bankHeadname);
                    intent.putExtra("bankName", bankName);
                    intent.putExtra("settleAccType", settleAccType);
                    intent.putExtra("openingProvince", openingProvince);
                    intent.putExtra("openingCity", openingCity);


                    // Request code 0 must match the check in onActivityResult, or the values from
                    // the next page are not restored.
                    startActivityForResult(intent, 0);

                break;
            case R.id.img_businesslicense:  // 营业执照
                // The type is set before the permission prompt, because the photo and its upload
                // result arrive later and read it then.
                PHOTO_TYPE = 1;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.img_door_head: //门头照
                PHOTO_TYPE = 2;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.img_cashier_desk:  // 收银台照
                PHOTO_TYPE = 3;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.img_indoor_setting: // 门店内景照
                PHOTO_TYPE = 4;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.ly_mch:  // 商户名称
                // A hint about the merchant name that cannot be cancelled; DialogClickBinder
                // attaches the dismiss to tv_ok.
                final Dialog dialogs = new Dialog(this, R.style.DialogTheme);
                View views = View.inflate(this, R.layout.dialog_shutdown, null);
                dialogs.setContentView(views);
                dialogs.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialogs, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

                TextView textView = views.findViewById(R.id.title);
                TextView tv_ok = views.findViewById(R.id.tv_ok);
                TextView tx_rule = views.findViewById(R.id.tx_rule);
                textView.setText("商户名称");
                tx_rule.setText("商户名称必须与营业执照上的名称一致");
                // 绑定确认按钮点击事件
                DialogClickBinder.bindDismissClick(dialogs, 4, tv_ok);
                break;

            case R.id.rl_choose:// 标准商户
                // Cleared first, otherwise every tap would add another copy of the two entries.
                options.clear();
                // 注意：如需自定义布局信息，使用 setLayoutRes
                pvCustomOptions = new OptionsPickerBuilder(this, new AccountTypePickerListener(this))
                        .setTextColorCenter(getResources().getColor(R.color.color_333333))
                        .setLayoutRes(R.layout.pickerview_custom_options, new BasicStandard1DialogLayout(this)).build();

                Dialog dialog = pvCustomOptions.getDialog();
                // getDialog is null when the picker is not in dialog mode, so the container and
                // window changes run only when a dialog exists.
                if (dialog != null) {
                    // A full-width container with zero side margins, held at the bottom of the
                    // dialog.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                        window.setGravity(Gravity.BOTTOM);
                        // A light dim of 0.1 behind the bottom sheet.
                        window.setDimAmount(0.1f);
                    }
                }
                options.add("个体");
                options.add("企业");
                pvCustomOptions.setPicker(options);
                pvCustomOptions.show();
                break;
            case R.id.rl_fanwei: // 经营范围
                ((BasicStandardPresenter) presenter).loadDetail("");
                break;
            case R.id.rl_address://所在地区
                ((BasicStandardPresenter) presenter).loadList();
                break;
        }
    }

    @Override
    public void onError(String reason) {
        // Errors are always shown as a toast and never close the page.
        ShortToast.showToast(activity, reason);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down is taken, so holding the key does not stack exit dialogs;
        // returning true stops the activity from finishing by default.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出弹框
     */
    public final void showExitDialog() {
        // Not cancelable, so the dialog closes only through its two buttons.
        basicDialog = new Dialog(this, R.style.DialogTheme);
        View dialogView = View.inflate(this, R.layout.dialog_basic, null);
        basicDialog.setContentView(dialogView);
        basicDialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(basicDialog, Gravity.CENTER,
                R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        basicDialog.show();

        // 绑定控件
        Button btn_ok = dialogView.findViewById(R.id.btn_ok);
        Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);

        btn_ok.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                basicDialog.dismiss();
                // Closes every activity in the registry, including this one, which was pushed in
                // initView.
                ActivityRegistry.finishAll();
            }
        });
        btn_cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Cancel only hides the prompt and leaves the form as it is.
                basicDialog.dismiss();
            }
        });
    }


    public final void showPermissionDialog(String ruleText) {
        // Not cancelable and with no other button, so tv_ok is the only way out, and it always
        // goes on to the permission request.
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tx_rule = view.findViewById(R.id.tx_rule);
        TextView tv_ok = view.findViewById(R.id.tv_ok);

        tx_rule.setText(ruleText);
        tv_ok.setOnClickListener(clicked -> {
            dialog.dismiss();
            // The dialog is dismissed first, then camera and storage permissions are requested
            // together; the callback receives this activity and "4".
            PermissionHelper.requestPermissions(this, new BasicStandard1CameraPermissionCallback(this, "4"), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
    }

    // 营业执照日期选择器
    @SuppressLint("NewApi")
    public final void showDatePicker(BusinessLicenseBean.DataDTO data, boolean Enddatetime) {
        TimePickerBuilder tTimePickerBuilder;
        Calendar startDate;
        // Defaults to the current time and keeps it if parsing below throws before the set call.
        startDate = Calendar.getInstance();
        try {
            // true picks the expiry date, false the start date, matching the 1 and 0 passed to
            // BasicStandardLicenseClick.
            if (Enddatetime) {// 有效期止期
                // 处理 有效期
                if (data.getBusLicenseOcrDiscernVO().getYxq().equals("") || !FormatUtils.isValidChineseDate(data.getBusLicenseOcrDiscernVO().getYxq())) {
                    startDate.set(2099, DEFAULT_INDEX, 1); // 无有效期时默认 2099-01-01
                } else {
                    // The parsed date has its dashes removed and is cut into year, month and day;
                    // e.g. "2030-05-17" becomes "20300517", giving year 2030, month 5 - 1 = 4
                    // (Calendar months run 0 to 11) and day 17.
                    startDate.set(Integer.parseInt(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getYxq()).replaceAll("-", "").substring(0, 4)),
                            Integer.parseInt(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getYxq()).replaceAll("-", "").substring(4, 6)) - 1, Integer.parseInt(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getYxq()).replaceAll("-", "").substring(6, 8)));// 要设置的时间month0到11
                }
            } else {
                // 处理 有效期起期
                if (TextUtils.isEmpty(data.getBusLicenseOcrDiscernVO().getClrq()) || !FormatUtils.isValidChineseDate(data.getBusLicenseOcrDiscernVO().getClrq())) {
                    // Sets today's own year, month and day, so a missing or invalid start date
                    // opens the picker on today.
                    startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));// 要设置的时间month0到11
                } else {
                    startDate.set(Integer.parseInt(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getClrq()).replaceAll("-", "").substring(0, 4)),
                            Integer.parseInt(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getClrq()).replaceAll("-", "").substring(4, 6)) - 1, Integer.parseInt(FormatUtils.parseChineseDate(data.getBusLicenseOcrDiscernVO().getClrq()).replaceAll("-", "").substring(6, 8)));// 要设置的时间month0到11
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The boolean array shows only the year, month and day columns; DatePickListener receives
        // the same flag as this method to know which date it updates.
        tTimePickerBuilder = TimePickerTypeConfig.configureTimePicker(
                new TimePickerBuilder(activity, new DatePickListener(this, Enddatetime), new CallbackDispatcher(this)),
                new boolean[]{true, true, true, false, false, false}, "取消", "确定", Enddatetime);
        // Six labels are given to match the six columns, and the picker is shown as a dialog over
        // the activity content view.
        TimePickerHelper.showTimePicker(
                TimePickerConfig.applyConfig(
                        TimePickerTitleConfig.applyConfig(tTimePickerBuilder, 18, "日期选择", false, false),
                        2.5f, 3, startDate
                ).setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).isDialog(true),
                (ViewGroup) ViewUtils.findViewById(activity, android.R.id.content)
        );

    }

}
