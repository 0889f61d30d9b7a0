/*
 * Handles the ID-card step of a multi-screen form and carries every value collected so far from
 * the incoming intent to the next screen. initView copies all intent extras into fields, shows any
 * ID-card images passed in, and fills the name and ID number from dataEcho. Tapping either card
 * image records uploadType and opens a permission dialog. The captured file comes back through
 * onActivityResult with result code 111 and goes to PhotoUploadPresenter.queryByKey, whose JSON
 * reply arrives in showResult. There the front side is checked against dataEcho's ID number, the
 * back side against its expiry date, and the resource id and URL are stored only if the check
 * passes. Back returns the ID and bank values with result code 100, Next forwards everything with
 * request code 100, and a result 100 from that next screen updates the bank fields.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.model.GScanCodeUpModel;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.dialog.DialogClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.ScanCodeDismissClick;
import app.dialog.ScanCodeUpSecendQBClickListener;

import app.lifecycle.ActivityStack;

import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;

import app.presenter3.PhotoUploadPresenter;

import mvp.BasePresenter;

import view.ErrorResultView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implements ErrorResultView so the presenter can report loading state, errors and upload results
 * through the callbacks below.
 */
public class ScanCodeUpSecendQBActivity extends BaseActivity implements ErrorResultView {


    /**
     * Its left button opens the exit confirmation dialog built in initView; the right button does
     * nothing.
     */
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.iv_front_id_card)//身份证正面
    public ImageView mIvFront;

    @BindView(R.id.iv_reverse_id_card)//身份证反面
    public ImageView mIvReverse;


    @BindView(R.id.corporateNameTv)//法人名称
    public TextView corporateNameTv;

    @BindView(R.id.idNumberTv)//法人身份证号
    public TextView idNumberTv;


    /////////////上页传过来的参数///////////////
    //店面照片
    public String storePhoto;
    /**
     * The store, interior, cashier and license values are only read from the intent and forwarded
     * on Next; nothing on this screen changes them.
     */
    public String storePhotoUrl;

    public String interiorPhoto;
    public String interiorPhotoUrl;

    public String cashierPhoto;
    public String cashierPhotoUrl;

    //营业执照或者三证合一
    public String licensePic;
    public String licensePicUrl;

    //商户信息
    public String merchantName;
    /**
     * Merchant details are likewise read once and forwarded on Next unchanged; the back result
     * does not include them.
     */
    public String provinceName;
    public String provinceCode;
    public String cityName;
    public String cityCode;
    public String districtName;
    public String districtCode;
    public String mcc;
    public String addressDetail;

    public String mccName;





    //身份证信息

    public String idCardFrontPhoto;
    /**
     * After a successful front upload, idCardFrontPhoto holds the returned resource id and this
     * holds its image URL; both are sent back on Back and forward on Next.
     */
    public String idCardFrontPhotoUrl;

    public String idCardBackPhoto;
    public String idCardBackPhotoUrl;


    //结算卡信息
    public String bankCardPhoto;//结算卡照片
    /**
     * Bank values are not shown here; they are carried through and replaced when the next screen
     * returns result code 100.
     */
    public String bankCardPhotoUrl;//结算卡照片

    public String bankPhone;//结算卡预留手机号
    public String bankName;//银行名称

    public String bankProvinceName;//开户行省名称
    public String bankCityName;//开户行城市名称

    public String subbranch;//开户支行名称
    public String subbranchCode;//开户支行code

    /**
     * Source of the displayed name and ID number and of the expected ID number for the front-side
     * check; initView and showResult use it without a null check, so the launching intent must
     * supply it.
     */
    public GScanCodeUpModel.DataDTO dataEcho;

    public static final int DEFAULT_CODE = 0;
    /**
     * A new dialog is created on every title-bar left click; the field holds only the latest one.
     */
    public Dialog confirmDialog;//对话框

    /**
     * Set by onClick just before the permission dialog opens and read by showResult to decide
     * which card side an upload reply belongs to; it keeps the last tapped side until another
     * image is tapped.
     */
    public int uploadType = 0;// 上传文件类型(1:身份证正面,2:身份证反面)

    /**
     * Every field the rest of the activity relies on is filled here from the intent, so onClick,
     * showResult and onActivityResult assume this has already run.
     */
    @Override
    public void initView() {

        storePhoto = getIntent().getStringExtra("storePhoto");
        storePhotoUrl = getIntent().getStringExtra("storePhotoUrl");

        interiorPhoto = getIntent().getStringExtra("interiorPhoto");
        interiorPhotoUrl = getIntent().getStringExtra("interiorPhotoUrl");

        cashierPhoto = getIntent().getStringExtra("cashierPhoto");
        cashierPhotoUrl = getIntent().getStringExtra("cashierPhotoUrl");

        licensePic = getIntent().getStringExtra("licensePic");
        licensePicUrl = getIntent().getStringExtra("licensePicUrl");


        merchantName = getIntent().getStringExtra("merchantName");
        provinceName = getIntent().getStringExtra("provinceName");
        provinceCode = getIntent().getStringExtra("provinceCode");
        cityName = getIntent().getStringExtra("cityName");
        cityCode = getIntent().getStringExtra("cityCode");
        districtName = getIntent().getStringExtra("districtName");
        districtCode = getIntent().getStringExtra("districtCode");
        mcc = getIntent().getStringExtra("mcc");
        mccName = getIntent().getStringExtra("mccName");

        addressDetail = getIntent().getStringExtra("addressDetail");

        idCardFrontPhoto = getIntent().getStringExtra("idCardFrontPhoto");
        idCardFrontPhotoUrl = getIntent().getStringExtra("idCardFrontPhotoUrl");

        idCardBackPhoto = getIntent().getStringExtra("idCardBackPhoto");
        idCardBackPhotoUrl = getIntent().getStringExtra("idCardBackPhotoUrl");



        //银行信息
        bankCardPhoto = getIntent().getStringExtra("bankCardPhoto");
        bankCardPhotoUrl = getIntent().getStringExtra("bankCardPhotoUrl");

        bankPhone = getIntent().getStringExtra("bankPhone");
        bankName = getIntent().getStringExtra("bankName");

        bankProvinceName = getIntent().getStringExtra("bankProvinceName");
        bankCityName = getIntent().getStringExtra("bankCityName");

        subbranch = getIntent().getStringExtra("subbranch");
        subbranchCode = getIntent().getStringExtra("subbranchCode");

        // Serializable extras come back untyped, hence the cast; a missing extra yields null here.
        dataEcho = (GScanCodeUpModel.DataDTO) getIntent().getSerializableExtra("dataEcho");

        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);

        ActivityStack.push(this);

        // The left title button does not leave at once: it shows a confirmation dialog whose
        // cancel and ok buttons are handled by listener classes that receive this activity.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                ScanCodeUpSecendQBActivity activity = ScanCodeUpSecendQBActivity.this;

                // 创建confirmDialog对象
                confirmDialog = new Dialog(activity, R.style.DialogTheme);
                // 填充对话框的布局
                View view = View.inflate(activity, R.layout.dialog_basic, null);

                // 初始化控件
                Button btn_cancel = view.findViewById(R.id.btn_cancel);
                Button btn_ok = view.findViewById(R.id.btn_ok);
                // 将布局设置给confirmDialog
                confirmDialog.setContentView(view);
                // Not cancelable, so only the two buttons can close this dialog.
                confirmDialog.setCancelable(false);// 按对话框以外的地方不起作用。按返回键也不起作用

                DialogWindowLayoutHelper.applyWindowLayout(confirmDialog,
                        Gravity.CENTER,
                        R.style.main_menu_animStyle,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                confirmDialog.show();// 显示对话框
                btn_cancel.setOnClickListener(new ScanCodeDismissClick(activity));
                btn_ok.setOnClickListener(new ScanCodeUpSecendQBClickListener(activity));
            }

            @Override
            public void rightClick() {
            }
        });


        // Images are loaded only when a URL was passed in; otherwise the layout's own image stays.
        if (!TextUtils.isEmpty(idCardFrontPhotoUrl)) {
            Glide.with(activity).load(idCardFrontPhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvFront);
        }

        if (!TextUtils.isEmpty(idCardBackPhotoUrl)) {
            Glide.with(activity).load(idCardBackPhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvReverse);
        }

        // Both labels come from dataEcho rather than from an upload, so they show even before any
        // card is photographed.
        corporateNameTv.setText(dataEcho.getCommissary());

        idNumberTv.setText(dataEcho.getIdCardNo());

    }


    @OnClick({ R.id.iv_front_id_card, R.id.iv_reverse_id_card, R.id.btn_next,R.id.ly_back })
    public void onClick(View view) {

        // A second guard on top of ButterKnife's debouncing; a tap judged a quick repeat is
        // ignored entirely.
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_front_id_card:
                // uploadType must be set before the dialog opens because the upload result arrives
                // later and carries no side of its own; the "1" or "2" string goes to
                // DialogClickListener.
                uploadType = 1;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "1");
                break;
            case R.id.iv_reverse_id_card:
                uploadType = 2;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "2");
                break;

            // Returns only the ID-card and bank values, with result code 100, so the previous
            // screen can restore them; the store and merchant values are not included.
            case R.id.ly_back:

                Intent intent = new Intent();
                intent.putExtra("idCardFrontPhoto", idCardFrontPhoto);
                intent.putExtra("idCardFrontPhotoUrl", idCardFrontPhotoUrl);

                intent.putExtra("idCardBackPhoto", idCardBackPhoto);
                intent.putExtra("idCardBackPhotoUrl", idCardBackPhotoUrl);

                //bank
                intent.putExtra("bankCardPhoto", bankCardPhoto);
                intent.putExtra("bankCardPhotoUrl", bankCardPhotoUrl);

                intent.putExtra("bankPhone", bankPhone);//银行预留手机号
                intent.putExtra("bankName", bankName);//银行名称


                intent.putExtra("bankProvinceName", bankProvinceName);//银行开户省
                intent.putExtra("bankCityName", bankCityName);//银行开户市

                intent.putExtra("subbranch", subbranch);//银行开户支行
                intent.putExtra("subbranchCode", subbranchCode);//银行开户支行

                setResult(100, intent);
                finish();
                break;

            case R.id.btn_next:

            {

                // Next rebuilds the whole set of collected values for the following screen, plus
                // dataEcho for display there.
                IntentBuilder builder = IntentBuilder.with(activity);
                builder.targetClass = ScanCodeUpThreedQBActivtiy.class;
                //店面照片
                builder.getExtras().putString("storePhoto", storePhoto);
                builder.getExtras().putString("storePhotoUrl", storePhotoUrl);

                //内部照片
                builder.getExtras().putString("interiorPhoto", interiorPhoto);
                builder.getExtras().putString("interiorPhotoUrl", interiorPhotoUrl);
                //收银台
                builder.getExtras().putString("cashierPhoto", cashierPhoto);
                builder.getExtras().putString("cashierPhotoUrl", cashierPhotoUrl);
                //三证合一
                builder.getExtras().putString("licensePic", licensePic);
                builder.getExtras().putString("licensePicUrl", licensePicUrl);


                //商户信息
                builder.getExtras().putString("merchantName", merchantName);
                builder.getExtras().putString("provinceName", provinceName);
                builder.getExtras().putString("provinceCode", provinceCode);
                builder.getExtras().putString("cityName", cityName);
                builder.getExtras().putString("cityCode", cityCode);
                builder.getExtras().putString("districtName", districtName);
                builder.getExtras().putString("districtCode", districtCode);
                builder.getExtras().putString("addressDetail", addressDetail);
                builder.getExtras().putString("mcc", mcc);

                builder.getExtras().putString("mccName", mccName);

                //身份证信息
                builder.getExtras().putString("idCardFrontPhoto", idCardFrontPhoto);
                builder.getExtras().putString("idCardFrontPhotoUrl", idCardFrontPhotoUrl);

                builder.getExtras().putString("idCardBackPhoto", idCardBackPhoto);
                builder.getExtras().putString("idCardBackPhotoUrl", idCardBackPhotoUrl);

                //银行信息
                builder.getExtras().putString("bankCardPhoto", bankCardPhoto);
                builder.getExtras().putString("bankCardPhotoUrl", bankCardPhotoUrl);

                builder.getExtras().putString("bankPhone", bankPhone);//银行预留手机号
                builder.getExtras().putString("bankName", bankName);//银行名称

                builder.getExtras().putString("bankProvinceName", bankProvinceName);//银行开户省
                builder.getExtras().putString("bankCityName", bankCityName);//银行开户市

                builder.getExtras().putString("subbranch", subbranch);//银行开户支行
                builder.getExtras().putString("subbranchCode", subbranchCode);//银行开户支行

                //回显用
                builder.getExtras().putSerializable("dataEcho", dataEcho);
                // Request code 100 makes the next screen's result come back to onActivityResult,
                // where result code 100 refreshes the bank fields.
                builder.requestCode = 100;
                builder.start();
            }

            break;
        }
    }

    /**
     * The presenter's progress message appears in the waiting dialog rather than as a toast;
     * hideLoading dismisses that dialog.
     */
    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Errors from the presenter are shown as a short toast and change no state.
     */
    @Override
    public void onError(String msg) {
        ShortToast.showToast(activity, msg);
    }

    /**
     * Only replies with what equal to 1 are handled; the JSON is parsed into UploadimgDTO and code
     * 1 counts as success, any other code shows its message.
     */
    @Override
    public void showResult(int what, String data) {
        if (what == 1) {
            UploadimgDTO uploadimgDTO = JSON.parseObject(data, UploadimgDTO.class);
            if (uploadimgDTO.getCode() == 1) {

                if (uploadType == 1) {
                    // The front side must return an ID number; without one the upload is rejected
                    // and the previous front photo stays.
                    if (TextUtils.isEmpty(uploadimgDTO.getData().getNum())) {
                        ShortToast.showToast(activity, "获取身份证号失败!");
                        return;
                    }
                    // The number arrives Base64-encoded and is decoded with the platform default
                    // charset before it is compared with dataEcho's ID number, and a mismatch
                    // rejects the photo.
                    String curID = new String(Base64.decode(uploadimgDTO.getData().getNum(), Base64.DEFAULT));
                    if (!dataEcho.getIdCardNo().equals(curID)) {
                        ShortToast.showToast(activity, "身份证图片与身份证号不一致！");
                        return;
                    }
                    //身份证正面照片
                    idCardFrontPhoto=uploadimgDTO.getData().getResourceId();

                    idCardFrontPhotoUrl = uploadimgDTO.getData().getImgUrl();

                    Glide.with(this).load(idCardFrontPhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvFront);
                } else if (uploadType == 2) {

                    // Both dates become eight-digit yyyyMMdd integers by dropping the dashes, so
                    // numeric order matches date order; a lose date equal to today gives equal
                    // numbers and passes, and a lose date that is not digits and dashes makes
                    // parseInt throw.
                    int curNum = Integer.parseInt(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())).replaceAll("-", ""));
                    int loseNum = Integer.parseInt(uploadimgDTO.getData().getLoseDate().replaceAll("-", ""));
                    if (curNum > loseNum) {
                        ShortToast.showToast(activity, "身份证已过期！");
                        return;
                    }
                    //身份证反面照片
                    idCardBackPhoto=uploadimgDTO.getData().getResourceId();

                    idCardBackPhotoUrl = uploadimgDTO.getData().getImgUrl();

                    Glide.with(this).load(idCardBackPhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvReverse);
                }
            } else ShortToast.showToast(activity, uploadimgDTO.getMessage());
        }
    }



    /**
     * Handles the photo result (111) and the next-screen result (100); any other result code is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 111) {
            // Both result codes read from data without a null check, so the returning screen must
            // supply an intent.
            String file = data.getStringExtra("filePath");
            int mType = data.getIntExtra("type", 0);
            // Types 11 and 1 are both queried with 0, and types 12 and 2 with 2; any other type
            // sends nothing to the presenter.
            if (mType == 11) {
                ((PhotoUploadPresenter) presenter).queryByKey(file, 0);
            } else if (mType == 12) {
                ((PhotoUploadPresenter) presenter).queryByKey(file, 2);
            } else if (mType == 1) {
                ((PhotoUploadPresenter) presenter).queryByKey(file, 0);
            } else if (mType == 2) {
                ((PhotoUploadPresenter) presenter).queryByKey(file, 2);
            }
        }

        if (resultCode == 100) {

            // getStringExtra returns null for a missing key, so a result that omits a bank value
            // clears the stored one.
            bankCardPhoto = data.getStringExtra("bankCardPhoto");//结算卡照片
            bankCardPhotoUrl = data.getStringExtra("bankCardPhotoUrl");//结算卡照片

            bankPhone = data.getStringExtra("bankPhone");//结算卡预留手机号
            bankName = data.getStringExtra("bankName");//银行名称

            bankProvinceName = data.getStringExtra("bankProvinceName");//开户行省名称
            bankCityName = data.getStringExtra("bankCityName");//开户行城市名称

            subbranch = data.getStringExtra("subbranch");//开户支行名称
            subbranchCode = data.getStringExtra("subbranchCode");//开户支行code
        }
    }


    /**
     * Shows the given message with a single ok button; the button's listener receives the dialog
     * and the nums tag that onClick passed for the card side.
     */
    public final void showPermissionDialog(String text, String nums) {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_permission, null);

        dialog.setContentView(view);
        // Not cancelable, so the dialog closes only through the ok button's listener.
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_title = view.findViewById(R.id.tx_rule);
        TextView ok = view.findViewById(R.id.tv_ok);
        tv_title.setText(text);

        ok.setOnClickListener(new DialogClickListener(this, dialog, nums));
    }

    /**
     * onActivityResult casts presenter to PhotoUploadPresenter, so this must keep returning that
     * type.
     */
    @Override
    public BasePresenter createPresenter() {
        return new PhotoUploadPresenter();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id that the view binding class looks up, or binding fails
        // when the activity starts.
        return R.layout.activity_scancodeup_secendstep_qb;
    }
}
