/*
 * An Android screen where a merchant reviews the settlement card for a store report and submits
 * the report again. initView copies the report fields from the launching Intent into public fields
 * and requests the card info for dmCode. Results arrive through showResult, whose code picks the
 * response type: card info fills the card views, a submit result opens the success screen, and an
 * upload result replaces authorCertificatePic. OnClick shows the dialogs, hands the fields back to
 * the caller and builds the submit JSON. Its ID-card fields come from the old set when accountType
 * is 1 and from the current set when it is 2. The title bar's left button and a first back key
 * press both go through showExitDialog.
 */
package com.obvetor.changshua.merchants.ui.activity.standard;


import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.MerchantApi;
import api.JsonRequestFactory;
import api.PostRequestAdapter;
import api.ObjectResponseConverter;

import text.StringBuilderFactory;

import butterknife.BindView;
import butterknife.OnClick;

import ui.click.CardActionClickListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.RzStandardSuccessModel;
import com.obvetor.changshua.merchants.model.RzStoreModel;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.dialog.DialogDismissClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.TextAppender;

import app.lifecycle.ActivityRegistry;

import app.presenter.RzStandardPresenter;
import presenter.StoreCardInfoObserver;
import presenter.StoreSubmitObserver;
import app.presenter.RzStandardCardUploadObserver;

import app.request.PostRequest;

import app.util.ClickDebounce;
import app.util.EventTracker;
import app.util.IntentBuilder;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import view.ErrorResultView;

/**
 * Implements ErrorResultView, whose hideLoading, showToast, showResult and onError overrides below
 * are this screen's response hooks; createPresenter supplies the base class's presenter.
 */
public class RzStandardCardActivtiy extends BaseActivity<RzStandardPresenter> implements ErrorResultView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    /**
     * Set each time ly_mubanDown is clicked, from the template dialog's image after it is measured
     * and laid out; null until then.
     */
    public Bitmap templateBitmap = null;
    public IWXAPI wxApi;
    /**
     * Value 1 or 2 picks the settlement mode throughout: remark text, which card views are shown,
     * which ID-card set is submitted and whether authorCertificatePic is required.
     */
    public int accountType = 1;
    public int merchantType;
    public String businessLicenseImg;
    public String storeFrontImg;
    public String checkstandPic;
    public String indoorPic;
    public String busiLicCode;
    public String busiLicEffective;
    public String busiLicExpired;
    public String mermcc;
    public String mermccName;
    public String merArea;
    public String merCode;
    public String merAddress;
    public String legalName;
    public String legalCerno;
    public String idCardHeadsPic;
    public String idCardTailsPic;
    public String idCardBackStartDate;
    public String idCardBackEndDate;
    public String merName;
    /**
     * Previous legal-person values, read from extras whose keys start with a lowercase "old"
     * (oldlegalName and so on); accountType 1 submits these instead of the current ones.
     */
    public String oldLegalName;
    public String oldLegalCerno;
    public String oldIdCardHeadsPic;
    public String oldIdCardTailsPic;
    public String oldIdCardBackEndDate;
    public String oldIdCardBackStartDate;
    /**
     * Authorization image URL: first read from the Intent, then replaced by clearStandData's value
     * when that is present, and replaced again by a successful upload in showResult.
     */
    public String authorCertificatePic;
    /**
     * Non-null only when the launcher passed a clearStand extra; when present it also makes the
     * submit include bsMerNo.
     */
    public RzStoreModel.DataDTO clearStandData;
    @BindView(R.id.add_card_rl)
    public ImageView add_card_rl;
    @BindView(R.id.iv_authorization)
    public ImageView iv_authorization;
    @BindView(R.id.tv_remark)
    public TextView tv_remark;
    @BindView(R.id.ly_Iscard)
    public LinearLayout ly_Iscard;
    @BindView(R.id.tv_name_right)
    public TextView tv_name_right;
    @BindView(R.id.edt_card_num)
    public TextView edt_card_num;
    @BindView(R.id.edt_phone)
    public TextView edt_phone;
    /**
     * commissary is placed inside the remark text for accountType 2; dmCode keys both the
     * card-info request and the submit; bsMerNo is sent only when clearStandData is present.
     */
    public String commissary;
    public String dmCode;
    public String bsMerNo;


    @Override
    public int getLayoutId() {
        return R.layout.activity_standardcard_rz;
    }


    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // Registered with ActivityRegistry, whose finishAll is what the exit dialog's OK button
        // calls.
        ActivityRegistry.push(this);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        clearStandData = (RzStoreModel.DataDTO) getIntent().getSerializableExtra("clearStand");
        commissary = getIntent().getStringExtra("commissary");
        dmCode = getIntent().getStringExtra("dmCode");
        bsMerNo = getIntent().getStringExtra("bsMerNo");


        // The field initializer is overwritten here. A missing extra gives 0, so the remark takes
        // the else branch and the submit sends neither ID-card set.
        accountType = getIntent().getIntExtra("accountType", 0);
        merchantType = getIntent().getIntExtra("merchantType", 0);
        businessLicenseImg = getIntent().getStringExtra("businessLicenseImg");
        storeFrontImg = getIntent().getStringExtra("storeFrontImg");
        checkstandPic = getIntent().getStringExtra("checkstandPic");
        indoorPic = getIntent().getStringExtra("indoorPic");
        merName = getIntent().getStringExtra("merName");
        busiLicCode = getIntent().getStringExtra("busiLicCode");
        busiLicEffective = getIntent().getStringExtra("busiLicEffective");
        busiLicExpired = getIntent().getStringExtra("busiLicExpired");
        mermcc = getIntent().getStringExtra("mermcc");
        mermccName = getIntent().getStringExtra("mermccName");
        merArea = getIntent().getStringExtra("merArea");
        merCode = getIntent().getStringExtra("merCode");
        merAddress = getIntent().getStringExtra("merAddress");
        legalName = getIntent().getStringExtra("legalName");
        legalCerno = getIntent().getStringExtra("legalCerno");
        idCardHeadsPic = getIntent().getStringExtra("idCardHeadsPic");
        idCardTailsPic = getIntent().getStringExtra("idCardTailsPic");
        idCardBackStartDate = getIntent().getStringExtra("idCardBackStartDate");
        idCardBackEndDate = getIntent().getStringExtra("idCardBackEndDate");


        oldLegalName = getIntent().getStringExtra("oldlegalName");
        oldLegalCerno = getIntent().getStringExtra("oldlegalCerno");
        oldIdCardHeadsPic = getIntent().getStringExtra("oldidCardHeadsPic");
        oldIdCardTailsPic = getIntent().getStringExtra("oldidCardTailsPic");
        oldIdCardBackStartDate = getIntent().getStringExtra("oldidCardBackStartDate");
        oldIdCardBackEndDate = getIntent().getStringExtra("oldidCardBackEndDate");
        authorCertificatePic = getIntent().getStringExtra("authorCertificatePic");


        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("门店报备失败处理");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() {

            }
        });
        // accountType 1 gets a fixed remark. Any other value builds the remark by putting
        // commissary between a fixed prefix and suffix, written into tv_remark through
        // TextAppender.
        if (accountType == 1) {
            tv_remark.setText("仅支持结算到已注册商户结算卡");
        } else {
            TextAppender.appendAndSetText(StringBuilderFactory.create("仅支持结算至当前商户结算卡；请上传法人授权商户注册人("),
                    commissary, ")结算授权书", tv_remark);
        }
        // Runs after the Intent read above, so clearStandData's authorization image overrides the
        // authorCertificatePic extra, even when that value is null.
        if (clearStandData != null) {
            authorCertificatePic = clearStandData.getAuthorCertificatePic();
        }
        // Card-info request for dmCode, scheduled through io_main. The observer is given the
        // presenter rather than this Activity, and the card views are filled only in showResult.
        MerchantApi.findStoreCardInfo(dmCode).compose(RxSchedulersHelper.io_main())
                .subscribe(new StoreCardInfoObserver(presenter));
    }

    @OnClick({R.id.ly_back, R.id.iv_authorization, R.id.btn_next, R.id.ly_mubanDown, R.id.img_demo})
    public void OnClick(View v) {
        // Drops a click that ClickDebounce reports as a quick repeat, on top of the
        // DebouncingOnClickListener that the binding class installs.
        if (ClickDebounce.isQuickRepeat()) return;
        switch (v.getId()) {
            case R.id.iv_authorization:
                // Permission prompt dialog. Because it is not cancelable, back and outside touches
                // do not close it. Its OK button gets a CardActionClickListener built from this
                // Activity, the dialog and action 0.
                final Dialog permissionDialog = new Dialog(RzStandardCardActivtiy.this, R.style.DialogTheme);
                View permissionView = View.inflate(RzStandardCardActivtiy.this, R.layout.dialog_permission, null);
                permissionDialog.setContentView(permissionView);
                permissionDialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(permissionDialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView tx_rule = permissionView.findViewById(R.id.tx_rule);
                TextView tx_ok = permissionView.findViewById(R.id.tv_ok);
                tx_rule.setText("上传照片需要打开您的相机和读写照片权限");


                tx_ok.setOnClickListener(new CardActionClickListener(this,permissionDialog,0));


                break;
            case R.id.ly_back:
                // Returns every field read in initView under the same extra keys, including the
                // old-prefixed ones, with result code 0, then finishes. authorCertificatePic
                // carries any override or upload made on this screen.
                Intent intent = new Intent();
                intent.putExtra("accountType", accountType);
                intent.putExtra("merchantType", merchantType);
                intent.putExtra("businessLicenseImg", businessLicenseImg);
                intent.putExtra("storeFrontImg", storeFrontImg);
                intent.putExtra("checkstandPic", checkstandPic);
                intent.putExtra("indoorPic", indoorPic);
                intent.putExtra("merName", merName);
                intent.putExtra("busiLicCode", busiLicCode);
                intent.putExtra("busiLicEffective", busiLicEffective);
                intent.putExtra("busiLicExpired", busiLicExpired);
                intent.putExtra("mermcc", mermcc);
                intent.putExtra("mermccName", mermccName);
                intent.putExtra("merArea", merArea);
                intent.putExtra("merCode", merCode);
                intent.putExtra("merAddress", merAddress);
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
                setResult(0, intent);
                finish();
                break;
            case R.id.ly_mubanDown:
                // Non-cancelable template dialog. Its close image gets a
                // DialogDismissClickListener, and its cancel and OK buttons get
                // CardActionClickListener actions 1 and 2 with the same dialog.
                final Dialog templateDialog = new Dialog(RzStandardCardActivtiy.this, R.style.DialogTheme);
                View templateView = View.inflate(RzStandardCardActivtiy.this, R.layout.dialog_authorizationdown, null);
                templateDialog.setContentView(templateView);
                templateDialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(templateDialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                ImageView imageView = templateView.findViewById(R.id.img_pic);
                ImageView img_close = templateView.findViewById(R.id.img_close);
                Button btn_cancel = templateView.findViewById(R.id.btn_cancel);
                Button btn_ok = templateView.findViewById(R.id.btn_ok);
                img_close.setOnClickListener(new DialogDismissClickListener(templateDialog,26));
                //创建新的DisplayMetrics对象
                DisplayMetrics displayMetrics = new DisplayMetrics();
                //获取屏幕像素
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The image is measured to exactly the screen width and at most the screen height,
                // then laid out at its measured size. A view that has not been measured and laid
                // out has no size, so these steps must come before it is drawn into a bitmap.
                int widthPixels = displayMetrics.widthPixels;
                int heightPixels = displayMetrics.heightPixels;
                //布局大小
                imageView.layout(0, 0, widthPixels, heightPixels);
                //开始布局
                imageView.measure(View.MeasureSpec.makeMeasureSpec(widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(heightPixels, View.MeasureSpec.AT_MOST));
                imageView.layout(0, 0, imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
                templateBitmap = EventTracker.viewToBitmap(imageView);
                btn_cancel.setOnClickListener(new CardActionClickListener(this,templateDialog,1));

                btn_ok.setOnClickListener(new CardActionClickListener(this,templateDialog,2));


                break;
            case R.id.btn_next:
                // accountType 2 cannot submit without an authorization image. For example,
                // accountType 2 with authorCertificatePic null or empty shows the toast and
                // returns before any JSON is built or request sent.
                if (accountType == 2){
                    if (TextUtils.isEmpty(authorCertificatePic)){
                        ShortToast.showToast(activity, "请上传结算授权书图片！");
                        return;
                    }
                }
                // fastjson object whose keys are the server's field names. Several screen fields
                // are renamed here: merAddress goes out as busiAddress, merName as busiLicName,
                // storeFrontImg as storeHeadPhoto.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("accountType", accountType);
                if (accountType == 2) {
                    jsonObject.put("authorCertificatePic", authorCertificatePic);
                }
                jsonObject.put("busiAddress", merAddress);
                jsonObject.put("busiLicCode", busiLicCode);
                jsonObject.put("busiLicEffective", busiLicEffective);
                jsonObject.put("busiLicExpired", busiLicExpired);
                jsonObject.put("busiLicName", merName);
                jsonObject.put("businessLicensePhoto", businessLicenseImg);
                jsonObject.put("dmCode", dmCode);
                // accountType 1 sends the old legal-person and ID-card values and 2 sends the
                // current ones; any other value, such as the 0 from a missing extra, sends no ID
                // fields at all.
                if (accountType == 1) {
                    jsonObject.put("idCardFront", oldIdCardHeadsPic);
                    jsonObject.put("idCardBack", oldIdCardTailsPic);
                    jsonObject.put("legalCerExpired", oldIdCardBackEndDate);
                    jsonObject.put("legalCerEffective", oldIdCardBackStartDate);
                    jsonObject.put("legalCerno", oldLegalCerno);
                    jsonObject.put("legalName", oldLegalName);
                } else if (accountType == 2) {
                    jsonObject.put("idCardFront", idCardHeadsPic);
                    jsonObject.put("idCardBack", idCardTailsPic);
                    jsonObject.put("legalCerExpired", idCardBackEndDate);
                    jsonObject.put("legalCerEffective", idCardBackStartDate);
                    jsonObject.put("legalCerno", legalCerno);
                    jsonObject.put("legalName", legalName);
                }
                jsonObject.put("merArea", merArea);
                jsonObject.put("merCode", merCode);
                jsonObject.put("merchantType", merchantType);
                jsonObject.put("mermcc", mermcc);
                jsonObject.put("mermccName", mermccName);
                jsonObject.put("storeHeadPhoto", storeFrontImg);
                jsonObject.put("storeCashierPhoto", checkstandPic);
                jsonObject.put("storeHallPhoto", indoorPic);
                // bsMerNo is added only when the screen was opened with clearStand data, and it is
                // added even if bsMerNo itself is null.
                if (clearStandData != null) {
                    jsonObject.put("bsMerNo", bsMerNo);
                }
                String json = jsonObject.toJSONString();
                // Submit the report with the stored cookie; the presenter receives the result
                PostRequestAdapter.adaptRequest(1,
                        (PostRequest) ((PostRequest) ((PostRequest) JsonRequestFactory.createJsonRequest(MerchantApi.STORE_SUBMIT_URL, json))
                                .headers("cookie", PrefsHelper.getString("cookie")))
                                .converter(new ObjectResponseConverter()))
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new StoreSubmitObserver(presenter));
                break;
            case R.id.img_demo:
                // Non-cancelable demo dialog; its close image gets a DialogDismissClickListener
                // with the dialog and 27.
                final Dialog dialog = new Dialog(RzStandardCardActivtiy.this, R.style.DialogTheme);
                View view = View.inflate(RzStandardCardActivtiy.this, R.layout.dialog_demo, null);
                dialog.setContentView(view);
                dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                ImageView img_close1 = view.findViewById(R.id.img_close);
                img_close1.setOnClickListener(new DialogDismissClickListener(dialog,27));
                break;
        }
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String string) {
        // Sends the message to the waiting dialog, the same one hideLoading dismisses, rather than
        // to a toast.
        showWaitingDialog(string);
    }

    @Override
    public void showResult(int code, String result) {
        // code selects how result is parsed: 1 as RzStoreModel, 2 as RzStandardSuccessModel, 3 as
        // UploadimgDTO; any other code is ignored. In each branch an inner code of 1 means
        // success, and any other inner code toasts the model's message.
        if (code == 1) {
            RzStoreModel rzStoreModel = JSON.parseObject(result, RzStoreModel.class);
            if (rzStoreModel.getCode() == 1) {
                RzStoreModel.DataDTO data = rzStoreModel.getData();
                // Both modes load the card image and show the old legal name, screen number and
                // bank name. Only accountType 2 makes ly_Iscard visible and loads the server's
                // authorization image into iv_authorization; any other accountType fills nothing.
                if (accountType == 1) {
                    ly_Iscard.setVisibility(View.GONE);
                    Glide.with(this).load(data.getCardInfoUrl())
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(add_card_rl);
                    tv_name_right.setText(data.getOldLegalName());
                    edt_card_num.setText(data.getScreenNum());
                    edt_phone.setText(data.getBankName());
                } else if (accountType == 2) {
                    ly_Iscard.setVisibility(View.VISIBLE);
                    Glide.with(this).load(data.getCardInfoUrl())
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(add_card_rl);
                    Glide.with(this).load(data.getAuthorCertificatePic())
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(iv_authorization);
                    tv_name_right.setText(data.getOldLegalName());
                    edt_card_num.setText(data.getScreenNum());
                    edt_phone.setText(data.getBankName());
                }
            } else {
                ShortToast.showToast(activity, rzStoreModel.getMessage());
            }
        } else if (code == 2) {
            RzStandardSuccessModel rzStandardSuccessModel = JSON.parseObject(result, RzStandardSuccessModel.class);
            if (rzStandardSuccessModel.getCode() == 1) {
                IntentBuilder intentBuilder = IntentBuilder.with(activity);
                // targetClass must be set on the builder before start, which opens the success
                // screen.
                intentBuilder.targetClass = RzStandardstoreSuccessActivity.class;
                intentBuilder.start();
            } else {
                ShortToast.showToast(activity, rzStandardSuccessModel.getMessage());
            }
        } else if (code == 3) {
            UploadimgDTO model = JSON.parseObject(result, UploadimgDTO.class);
            if (model.getCode() == 1) {
                // The uploaded URL replaces authorCertificatePic, so the next btn_next submit
                // sends it for accountType 2 and ly_back returns it.
                authorCertificatePic = model.getData().getImgUrl();
                Glide.with(this).load(authorCertificatePic)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv_authorization);
            } else {
                ShortToast.showToast(activity, model.getMessage());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111 is handled, and the returned Intent must carry filePath. Types 13
        // and 3 both upload the file with the same observer; other types are ignored.
        if (resultCode == 111) {
            String filepath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            if (type == 13) {
                MerchantApi.uploadImage(filepath).compose(RxSchedulersHelper.io_main())
                        .subscribe(new RzStandardCardUploadObserver(presenter));
            } else if (type == 3) {
                MerchantApi.uploadImage(filepath).compose(RxSchedulersHelper.io_main())
                        .subscribe(new RzStandardCardUploadObserver(presenter));
            }
        }
    }

    @Override
    public void onError(String result) {
        ShortToast.showToast(activity, result);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press opens the exit dialog and consumes the event;
        // repeats from a held key go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public RzStandardPresenter createPresenter() {
        return new RzStandardPresenter();
    }

    /**
     * Non-cancelable confirm dialog shared by the title bar's left button and the back key. OK
     * dismisses it and calls ActivityRegistry.finishAll; cancel only dismisses it.
     */
    public final void showExitDialog() {
        final Dialog dialog = new Dialog(RzStandardCardActivtiy.this, R.style.DialogTheme);
        View view = View.inflate(RzStandardCardActivtiy.this, R.layout.dialog_basic, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The dialog is dismissed before finishAll so its window is not left attached to a
                // finishing Activity.
                dialog.dismiss();
                ActivityRegistry.finishAll();
            }
        });
        btn_cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
