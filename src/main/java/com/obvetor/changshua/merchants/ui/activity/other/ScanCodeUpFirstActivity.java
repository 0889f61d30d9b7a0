/*
 * Runs the first step of a merchant onboarding flow for the merchant identified by the dmCode
 * extra. On start it requests the merchant's saved data and fills the photos, license fields and
 * address from it. Taps open the camera or the category and region pickers; photo results are sent
 * to RegisterPresenter for upload, and the returned resource ids are kept in fields. On Next the
 * inputs are checked, copied into a GScanCodeUpDataEcho and passed, with bank and ID-card data, to
 * ScanCodeUpSecendActivity. The fields are public, so the listener and watcher objects built with
 * this activity can read and write them.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import api.ObjectResponseConverter;
import api.MerchantApi;
import api.GetRequestAdapter;

import app.dialog.DialogWindowLayoutHelper;
import app.dialog.EditTextEqualsUtil;

import app.lifecycle.ActivityStack;

import app.listener.BusiLicenseNameWatcher;
import app.listener.NameInputWatcher;
import app.listener.ScanCodeAddressTextWatcher;
import app.listener.ScanCodeDismissListener;
import app.listener.ScanCodeRegionPickerListener;
import app.listener.ScanCodeUpFirstCallback;

import app.picker.ConfirmDialog;
import app.picker.EditTextUtil;
import app.picker.TextViewHelper;
import app.picker.ThreeLevelLinkageDialog;

import app.presenter.FetchDataObserver;
import app.presenter.LoadingObserver;
import app.presenter.RegisterPresenter;
import app.presenter.ReceiveJsonObserver;


import io.reactivex.Observable;
import com.obvetor.changshua.merchants.model.ResponseData;

import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.Logger;
import app.util.PermissionHelper;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.DataRegModel;
import com.obvetor.changshua.merchants.model.GScanCodeUpCity;
import com.obvetor.changshua.merchants.model.GScanCodeUpDataEcho;
import com.obvetor.changshua.merchants.model.GScanCodeUpScop;
import com.obvetor.changshua.merchants.model.ScanCodeUploadImage;
import com.obvetor.changshua.merchants.model.pojo.IntoBean;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import app.permission.PermissionCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import view.RegisterView;
import app.request.GetRequest;

/**
 * Implements RegisterView so the presenter can report back through showResult, showScanUpload,
 * showTip, onError and the loading callbacks.
 */
public class ScanCodeUpFirstActivity extends BaseActivity implements RegisterView {

    @BindView(R.id.img_licensePic)
    public ImageView img_licensePic;  //扫描上传视图
    @BindView(R.id.tv_busiLicenseName)
    public EditText tv_busiLicenseName;
    @BindView(R.id.tv_busiLicenseCode)
    public TextView tv_busiLicenseCode;
    @BindView(R.id.tv_busiLicenseTime)
    public TextView tv_busiLicenseTime;
    @BindView(R.id.ly_license)
    public LinearLayout ly_license;
    @BindView(R.id.doorPicture)
    public ImageView doorPicture;
    @BindView(R.id.interiorPhoto)
    public ImageView interiorPhoto;
    @BindView(R.id.cashierDesk)
    public ImageView cashierDesk;
    @BindView(R.id.businessCategory)
    public TextView businessCategory;
    @BindView(R.id.edt_detailed_address)
    public EditText edt_detailed_address;  //address
    @BindView(R.id.btn_next)
    public Button btn_next;
    @BindView(R.id.ed_name)
    public EditText ed_name;
    @BindView(R.id.ly_biaozhun)
    public LinearLayout ly_biaozhun;
    @BindView(R.id.tv_city)
    public TextView tv_city;
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    /**
     * Replaced each time category data arrives, and the old dialog is dismissed first, so at most
     * one category picker built here is open.
     */
    public ThreeLevelLinkageDialog categoryPicker;
    /**
     * A new Dialog is built on every showExitDialog call and this field points at the latest one.
     */
    public Dialog exitDialog;
    /**
     * Built on the first hint tap with that tap's text, then reused and shown again on later taps.
     */
    public ConfirmDialog hintDialog;
    /**
     * Set from the server's saved data, or created fresh on Next. On Next it is updated from the
     * screen and sent to the next step as a Serializable extra.
     */
    public GScanCodeUpDataEcho dataEcho;//echoed merchant data

    /**
     * Resource ids of uploaded photos. Each is set either from the saved data or from an upload
     * result, and an empty id blocks Next.
     */
    public String doorPictureId;
    /**
     * -1 when the intent carries no auditStatus. It is only passed on, unchanged, to the next
     * step.
     */
    public int auditStatus;
    /**
     * Sent as the query parameter of the saved-data request and passed on to the next step.
     */
    public String dmCode;
    public String busiLicenseName, busiLicenseCode, busiLicenseStartDate, busiLicenseEndDate;
    /**
     * Copied into dataEcho on Next with whatever value they hold at that moment.
     */
    public String mcc, mccName;
    public String cardInfoUrl;
    /**
     * Bank details the second step sends back with resultCode 100. They are kept here so that
     * pressing Next again passes them forward, and the user does not lose them on a round trip.
     */
    public String cardInfoId, bankPhone, bankCardNo, bankName, bankProvinceName, bankCityName, subbranchCode, subbranchName;
    public String idCardFrontPhoto, idCardBackPhoto;
    /**
     * Start as empty strings, so before any result comes back they are forwarded as "" and not
     * null. A later result may replace them with null if an extra is absent.
     */
    public String idCardFront = "", idCardBack = "", corporateName = "", idNumber = "", issueDate = "", loseDate = "", legalPersonPhone = "";
    public String licensePic, interiorPhotoId, cashierPhoto;
    /**
     * Intent extra, default 0, later replaced by the server's value. Type 1 hides the license and
     * standard sections and skips the license checks. Types 2 and 3 require a license photo and a
     * license name.
     */
    public int merchantType;

    @Override
    public void showTip(String msg) {
        // Both showTip and onError give the user a short toast.
        ShortToast.showToast(activity, msg);
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(activity, msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scancodeup_firststep;
    }

    @Override
    public void initView() {
        // Reads the extras and sets the section visibility from the intent's merchantType. It then
        // requests the saved merchant data, so the screen is usable before the response arrives.
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white); //修改状态栏颜色和字体颜色

        // Registering here lets ActivityStack.finishAll in the exit dialog close this screen along
        // with the others.
        ActivityStack.push(activity);

        auditStatus = getIntent().getIntExtra("auditStatus", -1);
        dmCode = getIntent().getStringExtra("dmCode");
        merchantType = getIntent().getIntExtra("merchantType", 0);

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // The title's left button uses the same exit confirmation as the hardware back
                // key.
                showExitDialog();
            }

            @Override
            public void rightClick() {

            }
        });
        //Merchant type 1 hides both the license section and the standard section
        ly_license.setVisibility(merchantType == 1 ? View.GONE : View.VISIBLE);
        // Set here from the intent value; the saved-data branch of showResult sets it again from
        // the server's merchant type.
        ly_biaozhun.setVisibility(merchantType == 1 ? View.GONE : View.VISIBLE);

        //Get default information
        RegisterPresenter presenter = (RegisterPresenter) this.presenter;
        ((Observable) GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(MerchantApi.DATA_ECHO_URL)
                .params("dmCode", dmCode, new boolean[0])
                .headers("cookie", PrefsHelper.getString("cookie"))
                .converter(new ObjectResponseConverter())))
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new LoadingObserver(presenter));
    }

    @Override
    public BasePresenter createPresenter() {
        // The returned RegisterPresenter is the object cast from presenter everywhere else in this
        // class.
        return new RegisterPresenter();
    }

    /**
     * Camera and both storage permissions must all be granted before the camera opens. A plain
     * denial shows the settings notice; on "never ask again" PermissionHelper shows its own settings
     * tip. The camera is started with requestCode 101.
     */
    public final void openCamera(String type) {
        PermissionHelper.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDenied() {
                showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！" );
            }

            @Override
            public void onAllGranted() {
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("code", 101);
                // The type code ("44", "55", "66" or "77") travels through CameraActivity and
                // comes back in the result. There it selects which photo slot the upload fills.
                intent.putExtra("type", type);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onDeniedForever() {

            }

        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void showResult(int type, String result) {
        // Dispatches on the result type: 300 fills the screen from saved data, 301 opens the
        // category picker, 302 builds and opens the region picker.
        if (type == 300) {//初始化
            // A null parse result skips the whole fill, and the screen keeps its current values.
            dataEcho = JSON.parseObject(result, GScanCodeUpDataEcho.class);
            if (dataEcho != null) {
                merchantType = dataEcho.getMerchantType();
                ly_license.setVisibility(merchantType == 1 ? View.GONE : View.VISIBLE);
                ly_biaozhun.setVisibility(merchantType == 1 ? View.GONE : View.VISIBLE);
                // Each photo is taken only when its URL is non-empty. The id shown to the server
                // comes from the paired non-URL getter, and the URL only feeds Glide.
                if (!TextUtils.isEmpty(dataEcho.getStorePhotoUrl())) {
                    doorPictureId = dataEcho.getStorePhoto();
                    Glide.with(activity).load(dataEcho.getStorePhotoUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(doorPicture);

                }
                if (!TextUtils.isEmpty(dataEcho.getInteriorPhotoUrl())) {
                    interiorPhotoId = dataEcho.getInteriorPhoto();
                    Glide.with(activity).load(dataEcho.getInteriorPhotoUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(interiorPhoto);

                }
                if (!TextUtils.isEmpty(dataEcho.getCashierPhotoUrl())) {
                    cashierPhoto = dataEcho.getCashierPhoto();
                    Glide.with(activity).load(dataEcho.getCashierPhotoUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(cashierDesk);

                }
                if (!TextUtils.isEmpty(dataEcho.getLicensePicUrl())) {
                    licensePic = dataEcho.getLicensePic();
                    Glide.with(activity).load(dataEcho.getLicensePicUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_licensePic);

                }

                // The merchant name is prefilled only for types 2 and 3.
                if (merchantType == 2 || merchantType == 3) {
                    ed_name.setText(TextUtils.isEmpty(dataEcho.getMerchantName()) ? "" : dataEcho.getMerchantName());//name
                }

                // Kept in fields because Next sends the code and dates from these fields, not from
                // the views.
                busiLicenseName = dataEcho.getBusiLicenseName();
                busiLicenseCode = dataEcho.getBusiLicenseCode();
                busiLicenseStartDate = dataEcho.getBusiLicenseStartDate();
                busiLicenseEndDate = dataEcho.getBusiLicenseEndDate();

                tv_busiLicenseName.setText(busiLicenseName);
                tv_busiLicenseCode.setText(busiLicenseCode);

                // The dates are shown only when both are present. For example, "20200115" and
                // "20300114" are parsed as yyyyMMdd, formatted as yyyy-MM-dd, and shown with dots
                // as "2020.01.15-2030.01.14". An end value equal to 长期 is shown verbatim, giving
                // "2020.01.15-长期".
                if (!TextUtils.isEmpty(busiLicenseStartDate) && !TextUtils.isEmpty(busiLicenseEndDate)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String formattedStartDate = null;
                    String formattedEndDate = null;
                    try {
                        formattedStartDate = inputDateFormat.format(sdf.parse(busiLicenseStartDate));
                        if ("长期".equals(busiLicenseEndDate)) {
                            formattedEndDate = busiLicenseEndDate;
                            tv_busiLicenseTime.setText(formattedStartDate.replaceAll("-", ".") + "-" + formattedEndDate);
                        } else {
                            formattedEndDate = inputDateFormat.format(sdf.parse(busiLicenseEndDate));
                            tv_busiLicenseTime.setText(formattedStartDate.replaceAll("-", ".") + "-" + formattedEndDate.replaceAll("-", "."));
                        }
                    } catch (ParseException e) {
                        // A date not in yyyyMMdd form throws ParseException, which is rethrown
                        // unchecked.
                        throw new RuntimeException(e);
                    }
                }

                edt_detailed_address.setText(dataEcho.getAddressDetail());
            }
        } else if (type == 301) {//scope
            List<GScanCodeUpScop> beanList = JSON.parseArray(result, GScanCodeUpScop.class);

            // Closes the previous picker before a repeated tap builds a new one, so dialogs do not
            // stack.
            if (categoryPicker != null) {//dismiss the previous picker
                categoryPicker.dialog.dismiss();
                categoryPicker = null;
            }
            categoryPicker = new ThreeLevelLinkageDialog(this, "经营类目", beanList);
            // The selection callback receives this activity so it can write the chosen category
            // back into the screen.
            categoryPicker.setOnBtnOnClickListener(new ScanCodeUpFirstCallback(ScanCodeUpFirstActivity.this));
            categoryPicker.dialog.show();
        } else if (type == 302) {//city
            // Turns the province→city→district tree into the three parallel lists
            // OptionsPickerView expects, aligned by index. For example, if province 0 has cities A
            // and B, and A has districts x and y, then districtNames[0] = [A, B] and
            // districtChildNames[0][0] = [x, y].
            cityList = JSON.parseArray(result, GScanCodeUpCity.class);
            // The name lists are cleared so a second tap on the city field does not append a
            // duplicate copy. cityList itself is replaced by the new parse.
            districtNames.clear();
            districtChildNames.clear();
            //Parse data to provide suitable data for the picker
            for (int i = 0; i < cityList.size(); i++) {//The first-level list cycle constructs three lists of data
                ArrayList<String> cityList2 = new ArrayList<>();
                ArrayList<ArrayList<String>> districtNamesUpdate = new ArrayList<>();//Secondary zone
                for (int j = 0; j < cityList.get(i).getChildren().size(); j++) {//City Lists
                    cityList2.add(cityList.get(i).getChildren().get(j).getRegionName());
                    //district
                    ArrayList<String> cityDistrictNames = new ArrayList<>();
                    for (int k = 0; k < cityList.get(i).getChildren().get(j).getChildren().size(); k++) {
                        String childrenName = cityList.get(i).getChildren().get(j).getChildren().get(k).getRegionName();
                        cityDistrictNames.add(cityList.get(i).getChildren().get(j).getChildren().get(k).getRegionName());
                    }
                    districtNamesUpdate.add(cityDistrictNames);
                }
                // Both lists grow once per province, which keeps index i in step with cityList.
                districtNames.add(cityList2);//Incoming city list
                districtChildNames.add(districtNamesUpdate);//Incoming area list
            }
            //The options selector is used to choose the region
            OptionsPickerView mRegionPickerView = new OptionsPickerBuilder(this, new ScanCodeRegionPickerListener(this))
                    .setTitleText("选择地区")
                    .setDividerColor(getResources().getColor(R.color.color_f5f5f5))
                    .setTextColorCenter(getResources().getColor(R.color.color_1d2129))//Center text color
                    .setTitleBgColor(Color.WHITE)
                    .setTitleSize(15)
                    .setLineSpacingMultiplier(2.3f)
                    .setItemVisibleCount(4)
                    .setSubmitColor(getResources().getColor(R.color.colorAccent))//Button color
                    .setCancelColor(getResources().getColor(R.color.colorAccent))
                    .setContentTextSize(16)
                    .setSubCalSize(15)
                    .build();
            // The province level is passed as GScanCodeUpCity objects and the lower levels as
            // names. The listener built with this activity receives the selected indexes into
            // these same lists.
            mRegionPickerView.setPicker(cityList, districtNames, districtChildNames);
            mRegionPickerView.show();
        }
    }

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void showScanUpload(ScanCodeUploadImage image, int i) {//For scanning
        Logger.logDebug("i=" + i);
        if (i == 5) {
            cashierPhoto=image.getResourceId();
            Glide.with(activity).load(image.getImageUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(cashierDesk);

        } else if (i == 4) {
            doorPictureId=image.getResourceId();
            Glide.with(activity).load(image.getImageUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(doorPicture);

        } else if (i == 6) {//interior
            interiorPhotoId=image.getResourceId();
            Glide.with(activity).load(image.getImageUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(interiorPhoto);

        } else if (i == 7) {//Business license

            licensePic=image.getResourceId();
            Glide.with(activity).load(image.getImageUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_licensePic);


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logDebug("resultCode=" + resultCode + "  requestCode=" + requestCode);
        // A result with no Intent, such as a cancelled activity, is ignored.
        if (data == null) {
            return;
        }
        if (resultCode == 111) {
            String file = data.getStringExtra("filePath");
            // Type codes other than "44", "55" and "66" all fall through to 7, the license slot.
            // For example, "77" gives uploadScanCode(file, 7).
            String type = data.getStringExtra("type");
            //photo type codes 44/55/66/77 map to upload types 4/5/6/7
            ((RegisterPresenter) presenter).uploadScanCode(file, type.equals("44") ? 4 : type.equals("55") ? 5 : type.equals("66") ? 6 : 7);

        }else if (resultCode==100){//Next step
            // These values are only stored; the next Next tap sends them all forward again.
            cardInfoUrl=data.getStringExtra("cardInfoUrl");
            cardInfoId=data.getStringExtra("cardInfoId");
            bankPhone=data.getStringExtra("bankPhone");
            bankCardNo=data.getStringExtra("bankCardNo");
            bankName=data.getStringExtra("bankName");
            bankProvinceName=data.getStringExtra("bankProvinceName");
            bankCityName=data.getStringExtra("bankCityName");
            subbranchCode=data.getStringExtra("subbranchCode");
            subbranchName=data.getStringExtra("subbranchName");
            //Return information
            idCardFrontPhoto=data.getStringExtra("idCardFrontPhoto");
            idCardBackPhoto=data.getStringExtra("idCardBackPhoto");
            idCardFront=data.getStringExtra("idCardFront");
            idCardBack=data.getStringExtra("idCardBack");
            corporateName=data.getStringExtra("corporateName");
            idNumber=data.getStringExtra("idNumber");
            issueDate=data.getStringExtra("issueDate");
            loseDate=data.getStringExtra("loseDate");
            legalPersonPhone=data.getStringExtra("legalPersonPhone");

        }
    }

    /*Address selection */

    @Override
    public void showAreas(List<AreaBeanVO> areaList) {

    }

    /**
     * Region values read on Next. An empty provinceCode blocks Next with the choose-region toast.
     */
    public String cityCode;
    public String districtCode;
    public String districtName;//county
    /**
     * The region list from the latest city response, indexed in step with districtNames and
     * districtChildNames.
     */
    public List<GScanCodeUpCity> cityList = new ArrayList<>();
    public ArrayList<ArrayList<String>> districtNames = new ArrayList<>();//Secondary zone
    public ArrayList<ArrayList<ArrayList<String>>> districtChildNames = new ArrayList<>();//Street

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The watchers are attached to the bound views after super.onCreate, so those views must
        // already exist at this point.
        super.onCreate(savedInstanceState);

        edt_detailed_address.addTextChangedListener(new ScanCodeAddressTextWatcher(this));
        ed_name.addTextChangedListener(new NameInputWatcher(ScanCodeUpFirstActivity.this));
        tv_busiLicenseName.addTextChangedListener(new BusiLicenseNameWatcher(ScanCodeUpFirstActivity.this));

    }


    @OnClick({R.id.btn_next, R.id.businessCategoryRel,
            R.id.doorPicture, R.id.cashierDesk, R.id.interiorPhoto, R.id.img_licensePic, R.id.hint, R.id.tv_city})
    public void onViewClicked(View view) {
        // A repeated tap arriving too soon after the last one is dropped before any dialog,
        // request or camera starts.
        if (ClickDebounce.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.hint:
                // Merchant type 1 gets the naming rule for merchants without a license; the other
                // types get the rule tied to the license and shop sign.
                String hintMessage = merchantType == 1 ? "支持中文数字英文，长度大于7小于20以内.需包含地级市＋关键字＋主营信息。例：深圳张三餐饮店；" : "需与营业执照和门头招牌有关联；支持中文数字英文，长度大于7小于20以内，不能为纯数字。";
                if (hintDialog != null) {
                    hintDialog.dialog.dismiss();
                } else {
                    hintDialog = new ConfirmDialog(activity, hintMessage, false, true, "", "已知晓");
                }
                hintDialog.setOnBtnOnClickListener(new ScanCodeDismissListener(this));
                hintDialog.setContentGravity(3);
                hintDialog.dialog.show();
                break;
            // The checks run in a fixed order: door, interior and cashier photos; the license
            // photo for types 2 and 3; the short name; the license name; the category; the region;
            // the address. The first failure shows a toast and stops, so only one message appears
            // per tap.
            case R.id.btn_next:
                if (TextUtils.isEmpty(doorPictureId)) {
                    ShortToast.showToast(activity, "请上传门店门头照！");
                    return;
                }

                if (TextUtils.isEmpty(interiorPhotoId)) {
                    ShortToast.showToast(activity, "请上传门店内景照！");
                    return;
                }
                if (TextUtils.isEmpty(cashierPhoto)) {
                    ShortToast.showToast(activity, "请上传收银台照！");
                    return;
                }

                if ((merchantType == 2 || merchantType == 3) && TextUtils.isEmpty(licensePic)) {//  Business license
                    ShortToast.showToast(activity, "请上传营业执照！");
                    return;
                }
                if (EditTextUtil.isEmpty(ed_name)) {
                    ShortToast.showToast(activity, "请输入商户简称！" );
                    return;
                } else if (ed_name.getText().length() < 7) {
                    ShortToast.showToast(activity, "商户简称需要大于等于7小于等于20字符！" );
                    return;
                }
                if (merchantType == 2 || merchantType == 3) {

                    if (EditTextUtil.isEmpty(tv_busiLicenseName)) {
                        ShortToast.showToast(activity, "请输入执照名称！" );
                        return;
                    } else if (tv_busiLicenseName.getText().length() < 7) {
                        ShortToast.showToast(activity, "执照名称需要大于等于7小于等于20字符！" );
                        return;
                    }
                }
                // The category counts as chosen only when the category text view is non-empty.
                if (TextViewHelper.isEmpty(businessCategory)) {
                    ShortToast.showToast(activity, "请选择经营类目！" );
                    return;
                }
                if (TextUtils.isEmpty(provinceCode)) {
                    ShortToast.showToast(activity, "请选择地区！" );
                    return;
                }
                if (EditTextEqualsUtil.equalsText(edt_detailed_address, "")) {
                    ShortToast.showToast(activity, "请填写详细地址！" );
                    return;
                } else {//The address must contain Chinese characters
                    // The address must contain at least one character in the range U+4E00–U+9FA5
                    // anywhere. For example, "科技园12号" passes and "Room 12" fails.
                    if (!edt_detailed_address.getText().toString().matches("^.*[\\u4e00-\\u9fa5]+.*$")) {
                        ShortToast.showToast(activity, "详细地址请填写街道、门牌信息！" );
                        return;
                    }
                }

                //Save the required information
                if (dataEcho == null) {
                    dataEcho = new GScanCodeUpDataEcho();
                }
                dataEcho.setMerchantType(merchantType);
                dataEcho.setStorePhoto(doorPictureId);
                dataEcho.setInteriorPhoto(interiorPhotoId);
                dataEcho.setCashierPhoto(cashierPhoto);
                dataEcho.setLicensePic(licensePic);

                // Both branches set the merchant name. Only types other than 1 also send the
                // license name, code and dates, and the code and dates come from the saved-data
                // fields.
                if (merchantType == 1) {
                    dataEcho.setMerchantName(ed_name.getText().toString());
                } else {
                    dataEcho.setMerchantName(ed_name.getText().toString());
                    dataEcho.setBusiLicenseName(tv_busiLicenseName.getText().toString());
                    dataEcho.setBusiLicenseCode(busiLicenseCode);
                    dataEcho.setBusiLicenseStartDate(busiLicenseStartDate);
                    dataEcho.setBusiLicenseEndDate(busiLicenseEndDate);
                }
                dataEcho.setMcc(mcc);
                dataEcho.setMccName(mccName);

                dataEcho.setProvinceName(provinceName);
                dataEcho.setCityName(cityName);
                dataEcho.setDistrictName(districtName);

                dataEcho.setProvinceCode(provinceCode);
                dataEcho.setCityCode(cityCode);
                dataEcho.setDistrictCode(districtCode);

                dataEcho.setAddressDetail(edt_detailed_address.getText().toString());

                //Next-step information
                IntentBuilder builder = IntentBuilder.with(activity);
                builder.targetClass = ScanCodeUpSecendActivity.class;
                builder.getExtras().putString("dmCode", dmCode);
                builder.getExtras().putString("cardInfoUrl", cardInfoUrl);
                builder.getExtras().putString("cardInfoId", cardInfoId);
                builder.getExtras().putString("bankPhone", bankPhone);
                builder.getExtras().putString("bankCardNo", bankCardNo);
                builder.getExtras().putString("bankName", bankName);
                builder.getExtras().putString("bankProvinceName", bankProvinceName);
                builder.getExtras().putString("bankCityName", bankCityName);
                builder.getExtras().putString("subbranchCode", subbranchCode);
                builder.getExtras().putString("subbranchName", subbranchName);
                builder.getExtras().putInt("auditStatus", auditStatus);
                builder.getExtras().putString("idCardFrontPhoto", idCardFrontPhoto);
                builder.getExtras().putString("idCardBackPhoto", idCardBackPhoto);
                builder.getExtras().putString("idCardFront", idCardFront);
                builder.getExtras().putString("idCardBack", idCardBack);
                builder.getExtras().putString("corporateName", corporateName);
                builder.getExtras().putString("idNumber", idNumber);
                builder.getExtras().putString("issueDate", issueDate);
                builder.getExtras().putString("loseDate", loseDate);
                builder.getExtras().putString("legalPersonPhone", legalPersonPhone);
                builder.getExtras().putSerializable("dataEcho", dataEcho);
                builder.requestCode = 100;
                builder.start();

                break;
            case R.id.tv_city:
                // Fetches the region tree. FetchDataObserver passes the result on through the
                // presenter, and the city branch of showResult uses it.
                RegisterPresenter cityPresenter = (RegisterPresenter) presenter;
                MerchantApi.getCityList().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                        .subscribe(new FetchDataObserver(cityPresenter));

                break;
            case R.id.doorPicture:
                // Each photo view opens the camera with its own type code, which onActivityResult
                // maps back to the upload slot.
                openCamera("44");
                break;
            case R.id.cashierDesk:
                openCamera("55");
                break;
            case R.id.img_licensePic:
                openCamera("77");
                break;
            case R.id.interiorPhoto:
                openCamera("66");
                break;
            case R.id.businessCategoryRel:
                // Fetches the business categories with the stored cookie. A ReceiveJsonObserver
                // bound to the presenter handles the response, and the category branch of
                // showResult uses it.
                RegisterPresenter scopePresenter = (RegisterPresenter) presenter;
                ((Observable) GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(MerchantApi.SCOPE_URL)
                        .headers("cookie", PrefsHelper.getString("cookie"))
                        .converter(new ObjectResponseConverter())))
                        .compose(RxSchedulersHelper.io_main())
                        .compose(RxResultHelper.handleResult())
                        .subscribe(new ReceiveJsonObserver(scopePresenter));
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key press is consumed and sends the user to the exit confirmation, so this
        // screen is not simply popped.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public String provinceName;
    public String cityName;
    public String provinceCode;


    /**
     * This screen takes no action on these view callbacks.
     */
    @Override
    public void showIntoResult(IntoBean msg){ }

    @Override
    public void showRegModel(DataRegModel model) { }

    @Override
    public void showImageUpload(UploadImageBean bean, int i) { }

    @Override
    public void showImageResult(UploadImageBean bean) { }

    @Override
    public void initData() { }

    @Override
    public void hideLoading() {
        // Closes the waiting dialog opened by showToast.
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        // Shows msg in the waiting dialog rather than as a toast; hideLoading closes it.
        showWaitingDialog(msg);
    }

    public final void showExitDialog() {
        // The dialog cannot be cancelled, so only its two buttons close it. Confirming closes
        // every activity in ActivityStack, not just this one.
        exitDialog = new Dialog(ScanCodeUpFirstActivity.this, R.style.DialogTheme);
        View view = View.inflate(ScanCodeUpFirstActivity.this, R.layout.dialog_basic, null);
        exitDialog.setContentView(view);
        exitDialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(exitDialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        exitDialog.show();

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
}
