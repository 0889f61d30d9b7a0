/*
 * Collects the legal representative's ID card for a merchant registration flow. initView copies
 * the values gathered by earlier steps from the launching Intent into public fields, then prefills
 * the name, ID number, validity range and both card images. Tapping a card image records the side
 * in uploadSide and opens a permission dialog. Results with code 111 pass a saved file path to
 * MerchantPresenter.queryMerchant, and showResult answers type 2 replies with a confirmation
 * dialog for that side. The next button needs both card pictures and calls submitMerchant; a
 * successful type 1 reply starts StandardCard_1Activtiy with the fields. The fields also come back
 * from that step, and go back to the previous one, as RESULT_CANCELED extras.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.callback.CallbackDispatcher;
import view.ErrorResultView;
import app.dialog.DatePickListener;
import app.dialog.DialogClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.DismissDialogClickListener;
import app.dialog.EditTextFocusClickListener;
import app.dialog.IdCardClickListener;
import app.dialog.TextAppendUtil;
import app.dialog.TimePickerConfig;
import app.dialog.TimePickerHelper;
import app.dialog.TimePickerTypeConfig;
import app.dialog.TimePickerTitleConfig;
import app.dialog.StandardLegal1DateClickListener;
import app.dialog.ViewUtils;
import app.dialog.WindowHelper;
import app.lifecycle.ActivityRegistry;
import app.lifecycle.ActivityStack;
import mvp.BasePresenter;
import app.presenter.MerchantPresenter;
import app.util.StatusBarHelper;
import util.ShortToast;
import app.util.UriUtils;

import java.util.Calendar;

//商户法人信息
public class StandardLegal_1Activity extends BaseActivity implements ErrorResultView, View.OnClickListener {

    public static final int defaultIndex = 0;

    /**
     * Holds the exit dialog built by showExitDialog. Each call replaces it with a new instance,
     * and the confirm and cancel listeners read this field when they run, so they dismiss
     * whichever dialog it holds at that moment.
     */
    public Dialog dialog;

    public LinearLayout backLayout;
    public LinearLayout nextLayout;
    /**
     * Tapping this image or reverseIdCardImage starts the upload for the front or back side.
     * initView also loads any card photo it received into each of them.
     */
    public ImageView frontIdCardImage;
    public ImageView reverseIdCardImage;
    public TextView nameView;

    public TextView cardNumView;
    /**
     * Both date views belong to the back-side confirmation dialog, not the activity layout. They
     * stay null until showResult builds that dialog, and they are pointed at the new dialog's
     * views each time it opens.
     */
    public TextView loseDateView;
    public TextView issueDateView;
    /**
     * Shows the card validity as the start date, 至, then the end date. initView sets it only when
     * both dates are present.
     */
    public TextView cardTimeView;

    /**
     * Registration data carried between steps. initView reads each field from the launching
     * Intent. The back button returns all of them, showResult forwards them to the next step, and
     * onActivityResult overwrites them from that step's result. linkPhone is the one field the
     * forward Intent leaves out, and onActivityResult does not reload it.
     */
    public String linkPhone;
    public int merchantType;
    public String businessLicenseImg;
    public String storeFrontImg;
    public String checkstandPic;
    public String indoorPic;
    public String merName;
    public String busiLicCode;
    public String busiLicEffective;
    public String busiLicExpired;
    public String mermcc;
    public String mermccName;
    public String merArea;
    public String merCode;
    public String merAddress;
    /**
     * These six fields are the ones shown on this screen. The next button refuses to submit until
     * both picture fields are non-empty, and legalCerNo, legalName and idCardBackEndDate are
     * passed to submitMerchant.
     */
    public String legalName;
    public String legalCerNo;
    public String idCardHeadsPic;
    public String idCardTailsPic;
    public String idCardBackStartDate;
    public String idCardBackEndDate;
    public String bankCardPic;
    public String screenNum;
    public String bankName;
    public String bankHeadName;
    /**
     * Travels under the key settleAccType as an int; a missing extra reads as 0.
     */
    public int settleAccountType;
    public String openingProvince;
    public String openingCity;

    /**
     * Starts empty and goes unchanged as the last argument of submitMerchant.
     */
    public String extraInfo = "";

    /**
     * Side of the last upload: 0 before any tap, 1 after the front image is tapped, 2 after the
     * back image. showResult reads it to choose the confirmation dialog, so it must be set before
     * the reply arrives. With 0, a successful type 2 reply opens no dialog.
     */
    public int uploadSide = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_standardlegal_1;
    }

    /**
     * Restores the flow fields, registers this activity with both ActivityStack and
     * ActivityRegistry, sets up the title bar, wires the clicks and prefills the views. Extra keys
     * must match the senders' spellings, including legalCerno and bankHeadname. A missing string
     * extra becomes null and a missing int becomes 0.
     */
    @Override
    public void initView() {
        linkPhone = getIntent().getStringExtra("linkPhone");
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
        legalCerNo = getIntent().getStringExtra("legalCerno");
        idCardHeadsPic = getIntent().getStringExtra("idCardHeadsPic");
        idCardTailsPic = getIntent().getStringExtra("idCardTailsPic");
        idCardBackStartDate = getIntent().getStringExtra("idCardBackStartDate");
        idCardBackEndDate = getIntent().getStringExtra("idCardBackEndDate");
        bankCardPic = getIntent().getStringExtra("bankCardPic");
        screenNum = getIntent().getStringExtra("screenNum");
        bankName = getIntent().getStringExtra("bankName");
        bankHeadName = getIntent().getStringExtra("bankHeadname");
        settleAccountType = getIntent().getIntExtra("settleAccType", 0);
        openingProvince = getIntent().getStringExtra("openingProvince");
        openingCity = getIntent().getStringExtra("openingCity");
        // Registering in ActivityRegistry lets the exit dialog's confirm button close this screen
        // together with the others through ActivityRegistry.finishAll.
        ActivityStack.push(this);
        ActivityRegistry.push(this);
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        TitlebarView titlebarView = findViewById(butterknife.R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitle("注册商户");
        titlebarView.setTitleColor(getResources().getColor(R.color.black));
        // The title bar's back arrow opens the same exit confirmation as the hardware back key
        // instead of leaving at once.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() {

            }
        });
        frontIdCardImage = findViewById(R.id.iv_front_id_card);
        reverseIdCardImage = findViewById(R.id.iv_reverse_id_card);
        nameView = findViewById(R.id.edt_name);
        cardNumView = findViewById(R.id.edt_card_num);
        cardTimeView = findViewById(R.id.edt_card_time);
        backLayout = findViewById(R.id.ly_back);
        nextLayout = findViewById(R.id.btn_next);
        frontIdCardImage.setOnClickListener(this);
        reverseIdCardImage.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        nextLayout.setOnClickListener(this);

        // Each value is set only when non-empty, so a null or empty extra leaves the view's
        // current text in place.
        if (!TextUtils.isEmpty(legalName)) nameView.setText(legalName);
        if (!TextUtils.isEmpty(legalCerNo)) cardNumView.setText(legalCerNo);
        // Both dates are required; when only one of them arrived, the validity view is left
        // unchanged.
        if (!TextUtils.isEmpty(idCardBackStartDate) && !TextUtils.isEmpty(idCardBackEndDate)) {
            TextAppendUtil.appendAndShow(new StringBuilder().append(idCardBackStartDate).append(" 至 "), idCardBackEndDate, cardTimeView);
        }
        // Glide loads the stored photo reference, crops it to fill the view and caches both the
        // source data and the transformed image on disk.
        if (!TextUtils.isEmpty(idCardHeadsPic)) {
            Glide.with(this)
                    .load(idCardHeadsPic)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(frontIdCardImage);
        }
        if (!TextUtils.isEmpty(idCardTailsPic)) {
            Glide.with(this)
                    .load(idCardTailsPic)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(reverseIdCardImage);
        }

    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    /**
     * Handles replies by type. Type 1 is parsed as BaseModel and type 2 as UploadimgDTO; any other
     * type is ignored. In both cases a code of 1 means success, and any other code shows the
     * model's message in a toast.
     */
    @Override
    public void showResult(int type, String jsonBean) {
        if (type == 1) {
            BaseModel baseModel = JSON.parseObject(jsonBean, BaseModel.class);
            if (baseModel.getCode() == 1) {
                // On success the next step starts with request code 0. onActivityResult checks
                // that code to restore the fields when the user comes back from that step.
                Intent intent = new Intent(StandardLegal_1Activity.this, StandardCard_1Activtiy.class);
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
                intent.putExtra("legalCerno", legalCerNo);
                intent.putExtra("idCardHeadsPic", idCardHeadsPic);
                intent.putExtra("idCardTailsPic", idCardTailsPic);
                intent.putExtra("idCardBackStartDate", idCardBackStartDate);
                intent.putExtra("idCardBackEndDate", idCardBackEndDate);
                intent.putExtra("bankCardPic", bankCardPic);
                intent.putExtra("screenNum", screenNum);
                intent.putExtra("bankName", bankName);
                intent.putExtra("bankHeadname", bankHeadName);
                intent.putExtra("settleAccType", settleAccountType);
                intent.putExtra("openingProvince", openingProvince);
                intent.putExtra("openingCity", openingCity);
                startActivityForResult(intent, 0);

            } else {
                ShortToast.showToast(activity, baseModel.getMessage());
            }

        } else if (type == 2) {
            // Image reply: what happens next depends on which side uploadSide says was last
            // tapped.
            UploadimgDTO uploadimgDTO = JSON.parseObject(jsonBean, UploadimgDTO.class);
            if (uploadimgDTO.getCode() == 1) {
                // The front side needs an ID number. An empty num ends here with a toast and no
                // dialog.
                if (uploadSide == 1) {
                    if (TextUtils.isEmpty(uploadimgDTO.getData().getNum())) {
                        ShortToast.showToast(activity, "获取身份证号失败!");
                        return;
                    }
                    // Shown before its window is configured, and not cancelable, so neither the
                    // back key nor an outside tap closes it; only its buttons can.
                    final AlertDialog editDialog = new AlertDialog.Builder(this).create();
                    editDialog.show();
                    editDialog.setCancelable(false);
                    //添加布局（xml)
                    Window dialogWindow = editDialog.getWindow();
                    if (dialogWindow != null) {
                        int layoutId = R.layout.dialog_checkinfomation_idcard;
                        int gravity = Gravity.CENTER;
                        int animation = R.style.CameraDialog;
                        final float maxWidthPercent = 0.92f;
                        WindowHelper.configure(dialogWindow, layoutId, gravity, animation, 0);
                        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditTexts in the custom layout
                        // bring up the soft keyboard.
                        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        WindowManager.LayoutParams params = dialogWindow.getAttributes();
                        int width = UriUtils.getScreenWidth(this);
                        // The width is 92% of the screen width, truncated. A 1080-pixel screen
                        // gives 993, since 993.6 is cut down.
                        params.width = (int) (width * maxWidthPercent);
                        params.gravity = Gravity.CENTER;
                        dialogWindow.setAttributes(params);

                        Button btn_cancel = dialogWindow.findViewById(R.id.btn_cancel);
                        EditText name = dialogWindow.findViewById(R.id.name);
                        EditText number = dialogWindow.findViewById(R.id.number);
                        ImageView image_update = dialogWindow.findViewById(R.id.image_update);
                        ImageView image_update1 = dialogWindow.findViewById(R.id.image_update_1);
                        Button btn_ok = dialogWindow.findViewById(R.id.btn_ok);

                        name.setText(uploadimgDTO.getData().getName());
                        // The ID number arrives Base64-encoded and is decoded with the platform
                        // default charset before it is shown for editing. A num that is not valid
                        // Base64 makes Base64.decode throw IllegalArgumentException.
                        number.setText(new String(Base64.decode(uploadimgDTO.getData().getNum(), Base64.DEFAULT)));

                        // Cancel gets code 13 here, while the back-side dialog's cancel uses 12.
                        // The two image_update icons give focus to the name field (10) or the
                        // number field (11). Confirm hands both fields, the reply and the dialog
                        // to IdCardClickListener.
                        btn_cancel.setOnClickListener(new DismissDialogClickListener(editDialog, 13));
                        image_update.setOnClickListener(new EditTextFocusClickListener(name, 10));
                        image_update1.setOnClickListener(new EditTextFocusClickListener(number, 11));
                        btn_ok.setOnClickListener(new IdCardClickListener(
                                StandardLegal_1Activity.this,name, number, uploadimgDTO, editDialog));
                    }
                } else if (uploadSide == 2) {
                    // The back side has no ID number check; its dialog shows the issue and expiry
                    // dates from the reply instead.
                    final AlertDialog editDialog = new AlertDialog.Builder(this).create();
                    editDialog.show();
                    editDialog.setCancelable(false);
                    //添加布局（xml)
                    Window dialogWindow = editDialog.getWindow();
                    if (dialogWindow != null) {
                        int layoutId = R.layout.dialog_checkinfomation_idcard2;
                        int gravity = Gravity.CENTER;
                        int animation = R.style.CameraDialog;
                        final float maxWidthPercent = 0.92f;
                        // Window setup matches the front dialog, including the 92% width, but uses
                        // the second layout.
                        WindowHelper.configure(dialogWindow, layoutId, gravity, animation, 0);
                        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        WindowManager.LayoutParams params = dialogWindow.getAttributes();
                        int width = UriUtils.getScreenWidth(this);
                        params.width = (int) (width * maxWidthPercent);
                        params.gravity = Gravity.CENTER;
                        dialogWindow.setAttributes(params);

                        Button btn_cancel = dialogWindow.findViewById(R.id.btn_cancel);
                        // These assignments point the public date fields at this newest dialog,
                        // replacing views from any earlier one.
                        issueDateView = dialogWindow.findViewById(R.id.sTime);
                        loseDateView = dialogWindow.findViewById(R.id.eTime);
                        ImageView image_update = dialogWindow.findViewById(R.id.image_update);
                        ImageView image_update1 = dialogWindow.findViewById(R.id.image_update_1);
                        Button btn_ok = dialogWindow.findViewById(R.id.btn_ok);

                        String startTime = uploadimgDTO.getData().getIssueDate();
                        String endTime = uploadimgDTO.getData().getLoseDate();
                        issueDateView.setText(startTime);
                        // An expiry of 2999-12-12 is shown as 长期 rather than as a date; any other
                        // value is shown unchanged.
                        loseDateView.setText("2999-12-12".equals(endTime) ? "长期" : endTime);

                        // Each date listener gets the activity, the reply and an index: 0 for the
                        // issue date view, 1 for the expiry view, and 2 and 3 for the two update
                        // icons.
                        issueDateView.setOnClickListener(new StandardLegal1DateClickListener(this,uploadimgDTO,0));
                        loseDateView.setOnClickListener(new StandardLegal1DateClickListener(this,uploadimgDTO,1));
                        image_update.setOnClickListener(new StandardLegal1DateClickListener(this,uploadimgDTO,2));
                        image_update1.setOnClickListener(new StandardLegal1DateClickListener(this,uploadimgDTO,3));
                        btn_cancel.setOnClickListener(new DismissDialogClickListener(editDialog, 12));
                        // Confirm passes the reply and this dialog to DialogClickListener, the
                        // class the permission dialog also uses through another constructor.
                        btn_ok.setOnClickListener(new DialogClickListener(
                                StandardLegal_1Activity.this,uploadimgDTO, editDialog));
                    }
                }

            } else {
                ShortToast.showToast(activity, uploadimgDTO.getMessage());
            }


        }

    }

    /**
     * Two checks run one after the other. A result code of 111 carries an image path for
     * queryMerchant, and request code 0 with RESULT_CANCELED brings the flow fields back from the
     * next step.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 111) {
            String savePath = data.getStringExtra("filePath");

            // A missing type reads as 0, which matches no branch, so nothing is sent.
            int type = data.getIntExtra("type", 0);
            // Types 11 and 1 map to 0, types 12 and 2 to 2, and types 13 and 3 to 1 as
            // queryMerchant's second argument. For example, type 13 calls queryMerchant(savePath,
            // 1).
            if (type == 11) {
                ((MerchantPresenter) presenter).queryMerchant(savePath, 0);
            } else if (type == 12) {
                ((MerchantPresenter) presenter).queryMerchant(savePath, 2);
            } else if (type == 13) {
                ((MerchantPresenter) presenter).queryMerchant(savePath, 1);
            } else if (type == 1) {
                ((MerchantPresenter) presenter).queryMerchant(savePath, 0);
            } else if (type == 2) {
                ((MerchantPresenter) presenter).queryMerchant(savePath, 2);
            } else if (type == 3) {
                ((MerchantPresenter) presenter).queryMerchant(savePath, 1);
            }
        }

        // Coming back from the next step with request code 0 and RESULT_CANCELED overwrites every
        // field from the returned extras. A missing extra becomes null, or 0 for the two int
        // fields.
        if (requestCode == 0 && resultCode == RESULT_CANCELED) {
            openingProvince = data.getStringExtra("openingProvince");
            openingCity = data.getStringExtra("openingCity");
            settleAccountType = data.getIntExtra("settleAccType", 0);
            bankHeadName = data.getStringExtra("bankHeadname");
            bankName = data.getStringExtra("bankName");
            screenNum = data.getStringExtra("screenNum");
            bankCardPic = data.getStringExtra("bankCardPic");
            idCardBackEndDate = data.getStringExtra("idCardBackEndDate");
            idCardBackStartDate = data.getStringExtra("idCardBackStartDate");
            idCardTailsPic = data.getStringExtra("idCardTailsPic");
            idCardHeadsPic = data.getStringExtra("idCardHeadsPic");
            legalCerNo = data.getStringExtra("legalCerno");
            legalName = data.getStringExtra("legalName");
            merAddress = data.getStringExtra("merAddress");
            merCode = data.getStringExtra("merCode");
            merArea = data.getStringExtra("merArea");
            mermccName = data.getStringExtra("mermccName");
            mermcc = data.getStringExtra("mermcc");
            busiLicExpired = data.getStringExtra("busiLicExpired");
            busiLicEffective = data.getStringExtra("busiLicEffective");
            busiLicCode = data.getStringExtra("busiLicCode");
            merName = data.getStringExtra("merName");
            indoorPic = data.getStringExtra("indoorPic");
            checkstandPic = data.getStringExtra("checkstandPic");
            storeFrontImg = data.getStringExtra("storeFrontImg");
            businessLicenseImg = data.getStringExtra("businessLicenseImg");
            merchantType = data.getIntExtra("merchantType", 0);
        }

    }

    /**
     * Routes taps on the two card images, the back layout and the next button by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_front_id_card:
                // uploadSide is set before the permission dialog opens so that a later image reply
                // is matched to this side. The tag passed to the dialog is the string form of the
                // same number.
                uploadSide = 1;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "1");
                break;
            case R.id.iv_reverse_id_card:
                uploadSide = 2;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "2");
                break;
            case R.id.ly_back:
                // Going back returns every collected value with RESULT_CANCELED. This is the same
                // set of keys this screen reads back from the step after it.
                Intent intent = new Intent();
                intent.putExtra("linkPhone", linkPhone);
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
                intent.putExtra("legalCerno", legalCerNo);
                intent.putExtra("idCardHeadsPic", idCardHeadsPic);
                intent.putExtra("idCardTailsPic", idCardTailsPic);
                intent.putExtra("idCardBackStartDate", idCardBackStartDate);
                intent.putExtra("idCardBackEndDate", idCardBackEndDate);
                intent.putExtra("bankCardPic",bankCardPic);
                intent.putExtra("screenNum",screenNum);
                intent.putExtra("bankName",bankName);
                intent.putExtra("bankHeadname",bankHeadName);
                intent.putExtra("settleAccType",settleAccountType);
                intent.putExtra("openingProvince",openingProvince);
                intent.putExtra("openingCity",openingCity);
                // setResult comes before finish so the Intent is delivered with the result.
                setResult(RESULT_CANCELED, intent);
                finish();
                break;
            case R.id.btn_next:
                // The front is checked before the back, so with both missing only the front
                // message shows. Only the two picture fields are checked; name, number and dates
                // are sent as they are, even when empty.
                if (TextUtils.isEmpty(idCardHeadsPic)) {
                    ShortToast.showToast(activity, "请上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(idCardTailsPic)) {
                    ShortToast.showToast(activity, "请上传身份证反面");
                    return;
                }
                ((MerchantPresenter) presenter).submitMerchant(legalCerNo, legalName, merName, idCardBackEndDate, 0, extraInfo);

                break;

        }
    }

    @Override
    public void onError(String errorMsg) {
        ShortToast.showToast(activity, errorMsg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { //按返回键操作
        // Only the first key-down of a back press opens the exit dialog and consumes the event.
        // Repeats from holding the key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The presenter made here is the one this class casts to MerchantPresenter to call
     * queryMerchant and submitMerchant.
     */
    @Override
    public BasePresenter createPresenter() {
        return new MerchantPresenter();
    }

    /**
     * Builds a new non-cancelable dialog on each call. Confirming finishes every activity
     * registered in ActivityRegistry, this one included; cancel only dismisses the dialog.
     */
    public final void showExitDialog() {
        dialog = new Dialog(StandardLegal_1Activity.this, R.style.DialogTheme);
        View view = View.inflate(StandardLegal_1Activity.this, R.layout.dialog_basic, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        //使得点击对话框外部不消失对话框
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        DialogWindowLayoutHelper.applyWindowLayout(dialog, Gravity.CENTER, R.style.main_menu_animStyle, width, height);

        dialog.show();

        Button btnCancel, btnOk;
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnOk = view.findViewById(R.id.btn_ok);

        btnOk.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                ActivityRegistry.finishAll();

            }
        });

        btnCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Shows the explanation in rule and hands the dialog and tag to DialogClickListener. onClick
     * passes 1 for the front side and 2 for the back. The dialog is a local, so nothing else in
     * this class can dismiss it.
     */
    public final void showPermissionDialog(String rule, String tag) {
        Dialog dialog = new Dialog(StandardLegal_1Activity.this, R.style.DialogTheme);
        View view = View.inflate(StandardLegal_1Activity.this, R.layout.dialog_permission, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);

        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        TextView ruleTextView;
        TextView btnOk;
        ruleTextView = view.findViewById(R.id.tx_rule);
        btnOk = view.findViewById(R.id.tv_ok);

        ruleTextView.setText(rule);


        btnOk.setOnClickListener(new DialogClickListener(
                this,dialog, tag));

    }

    /**
     * Opens a year-month-day picker. With isLong true it starts on the expiry date, otherwise on
     * the issue date, and the pick goes to a DatePickListener built with the same flag.
     */
    @SuppressLint("NewApi")
    public final void showDatePicker(UploadimgDTO uploadimgDTO, boolean isLong) {
        Calendar calendar = Calendar.getInstance();
        // Any failure while reading a date is caught and printed: a null date, fewer than eight
        // characters once dashes are removed, or non-digits. The calendar then keeps the current
        // date, since parsing happens before set.
        try {
            if (isLong) {
                // The long-term value 2999-12-12 starts the picker at 2099 with month index 1,
                // which Calendar reads as February 1, 2099.
                if (uploadimgDTO.getData().getLoseDate().equals("2999-12-12")) {
                    calendar.set(2099, 1, 1);
                } else {
                    // The date is read as yyyyMMdd once any dashes are removed, and Calendar months count from 0. For example,
                    // "20240315" sets year 2024, month index 2, day 15.
                    calendar.set((Integer.parseInt(uploadimgDTO.getData().getLoseDate().replace("-", "").substring(0, 4))),
                            (Integer.parseInt(uploadimgDTO.getData().getLoseDate().replace("-", "").substring(4, 6))) - 1,
                            (Integer.parseInt(uploadimgDTO.getData().getLoseDate().replace("-", "").substring(6, 8))));
                }
            } else {
                // The issue date is parsed the same way. For 2019-07-30 the dashes go, giving
                // 20190730: year 2019, month index 6, day 30.
                calendar.set((Integer.parseInt(uploadimgDTO.getData().getIssueDate().replace("-", "").substring(0, 4))),
                        (Integer.parseInt(uploadimgDTO.getData().getIssueDate().replace("-", "").substring(4, 6))) - 1,
                        (Integer.parseInt(uploadimgDTO.getData().getIssueDate().replace("-", "").substring(6, 8))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the year, month and day wheels are enabled; hours, minutes and seconds stay hidden.
        boolean[] type = {true, true, true, false, false, false}; // 是否显示年、月、日、时、分、秒
        String cancelStr = "取消";                                // 取消按钮文字
        String submitStr = "确定";                                // 确定按钮文字
        String titleStr = "日期选择";                             // 时间选择器标题
        int textSizeMultiplier = 18;                             // 标题字体大小
        boolean showCurrentTime = false;
        boolean applyLeftPadding = false;
        float lineSpacingMultiplier = 2.5f;                      // 时间项间距
        int itemsVisibleCount = 3;
        boolean isDialog = true;                                 // 显示对话框
        String labelYear = "年";                                  // 年标签
        String labelMonth = "月";                                  // 月标签
        String labelDay = "日";                                  // 日标签
        String labelHours = "时";                                  // 时标签
        String labelMinutes = "分";                                  // 分标签
        String labelSeconds = "秒";                                  // 秒标签
        boolean isCenterLabel = false;                           // 是否启用中心标签

        // The builder gets the date listener and a CallbackDispatcher for this activity. Three
        // helpers then apply the wheel types and button texts, the title settings, and the
        // spacing, visible item count and start date.
        TimePickerBuilder builder = new TimePickerBuilder(activity,
                new DatePickListener(this, isLong),
                new CallbackDispatcher(this)
        );
        TimePickerTypeConfig.configureTimePicker(builder, type, cancelStr, submitStr, isLong);
        TimePickerTitleConfig.applyConfig(builder, textSizeMultiplier, titleStr, showCurrentTime, applyLeftPadding);
        TimePickerConfig.applyConfig(builder, lineSpacingMultiplier, itemsVisibleCount, calendar);

        builder.setLabel(labelYear, labelMonth, labelDay, labelHours, labelMinutes, labelSeconds)
                .isCenterLabel(isCenterLabel)
                .isDialog(isDialog);

        // The picker is attached to the activity's content view, found through
        // android.R.id.content.
        ViewGroup viewById = (ViewGroup) ViewUtils.findViewById(activity, android.R.id.content);
        TimePickerHelper.showTimePicker(builder, viewById);
    }

}
