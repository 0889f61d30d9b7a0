/*
 * Screen for correcting a failed store report: it shows only the form sections named by the type
 * codes in the UnionpayModel extra, collects the missing data, then passes everything on to
 * UnionpayreportCardActivity. initView reads the intent extras, hides every section and reopens
 * those whose codes appear in getTypes(). Tapping an ID card image records the side in
 * pendingImageType. When an image returns through onActivityResult, that side is copied to
 * uploadImageType and the presenter uploads the file. showResult then stores the returned URL for
 * that side, or opens the business scope picker. btn_next checks each required type in list order
 * before building the next intent.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.MerchantApi;

import mvp.BasePresenter;
import app.dialog.DialogWindowHelper;
import app.dialog.TextAppendUtil;
import app.dialog.action.DialogActionListener;
import app.lifecycle.ActivityRegistry;
import app.listener.UnionpayRegionCallback;
import app.picker.AddressPickerDialog;
import app.picker.EditTextUtil;
import app.picker.MccSearchDialog;
import app.presenter.FileListObserver;
import app.presenter.FileUploadJsonObserver;
import app.presenter.FileUploadPresenter;
import app.util.AlphanumericTextWatcher;
import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.TingMccListModel;
import com.obvetor.changshua.merchants.model.UnionpayModel;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import view.AreaView;

import java.util.List;

/**
 * Implements AreaView so that the region list can be delivered to showAreas.
 */
public class UnionpayreportActivity extends BaseActivity implements AreaView {

    @BindView(R.id.tv_reportFailMsg)
    public TextView tv_reportFailMsg;
    @BindView(R.id.ly_idCard)
    public LinearLayout ly_idCard;//身份证上传
    @BindView(R.id.ly_front)
    public LinearLayout ly_front;//身份证正面
    @BindView(R.id.iv_front_id_card)
    public ImageView iv_front_id_card;
    @BindView(R.id.ly_reverse)
    public LinearLayout ly_reverse;//身份证反面
    @BindView(R.id.iv_reverse_id_card)
    public ImageView iv_reverse_id_card;
    @BindView(R.id.ly_name)
    public LinearLayout ly_name;//法人姓名
    @BindView(R.id.ly_shenfzNo)
    public LinearLayout ly_shenfzNo;//法人身份证号码
    @BindView(R.id.edit_name)
    public EditText edit_name;
    @BindView(R.id.tvIdCard)
    public TextView tvIdCard;
    @BindView(R.id.rl_front_tv)
    public RelativeLayout rl_front_tv;
    @BindView(R.id.ly_manage)
    public LinearLayout ly_manage;//经营范围
    @BindView(R.id.tv_fanwei)
    public TextView tv_fanwei;
    @BindView(R.id.ly_district)
    public LinearLayout ly_district;//所在地区
    @BindView(R.id.tv_city)
    public TextView tv_city;
    @BindView(R.id.rl_address)
    public RelativeLayout rl_address;//详细地址
    @BindView(R.id.edt_detailed_address)
    public EditText edt_detailed_address;

    @BindView(R.id.title)
    public TitlebarView titlebarView;//标题

    /**
     * Image side codes used across the class are NONE (0) before any choice, 1 for the ID card
     * front and 2 for the back; onClick sets them, and onActivityResult and showResult read them.
     */
    public static final int NONE = 0;
    // 当前待上传的图片类型
    public int pendingImageType = NONE;
    // 上传开始时的图片类型
    private int uploadImageType = NONE;
    /**
     * Caches the parsed business scope list, so later taps on tv_fanwei reopen the picker without
     * a new request when the list is non-empty.
     */
    public TingMccListModel scopeData;
    /**
     * Non-null while a scope picker is open; showScopeDialog treats a non-null value as a request
     * to close it.
     */
    public MccSearchDialog scopeDialog;
    public AddressPickerDialog areaDialog;
    public String reportFailMsg;//报备失败原因
    public String dmCode;//渠道码
    public String mermccName;//经营范围
    public String mermcc;//MccCode
    /**
     * The province, city and district codes are joined with commas into the merArea extra when
     * areaName is non-empty.
     */
    public String provinceCode;//省code
    public String cityCode;//市code
    public String districtCode;//区code
    /**
     * areaName is the only value btn_next checks to decide that a region was chosen; it is the
     * first part of the merCode extra.
     */
    public String areaName;//地区名称
    public String cityName;//市名称
    public String districtName;//区名称
    public String idCardFrontUrl;//身份证正面照地址
    public String idCardBackUrl;//身份证反面照地址
    public String legalName;//法人姓名
    public UnionpayModel.DataDTO unionpayData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unionpayreport;
    }

    @Override
    public BasePresenter createPresenter() {
        return new FileUploadPresenter();
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String message) {
        showWaitingDialog(message);
    }

    @Override
    public void onError(String errorMsg) {
        ShortToast.showToast(this, errorMsg);
    }

    @Override
    public void showResult(int requestCode, String respString) {
        switch (requestCode) {
            // The returned URL goes to the side that was recorded when the upload started.
            case 1://文件上传的回调
                // A code of 1 means success; any other code shows the server message instead.
                UploadimgDTO uploadimg = JSON.parseObject(respString, UploadimgDTO.class);
                if (uploadimg.getCode()==1) {
                    // If uploadImageType is still NONE, or any value other than 1 or 2, the URL is
                    // discarded and no image is shown.
                    if (uploadImageType == 1) {
                        idCardFrontUrl = uploadimg.getData().getImgUrl();
                        // Glide crops the image to fill the view, and DiskCacheStrategy.ALL caches
                        // both the downloaded data and the transformed result.
                        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(idCardFrontUrl).centerCrop();
                        requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_front_id_card);
                    } else if (uploadImageType == 2) {
                        idCardBackUrl = uploadimg.getData().getImgUrl();
                        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(idCardBackUrl).centerCrop();
                        requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_reverse_id_card);
                    }
                } else {
                    ShortToast.showToast(activity, uploadimg.getMessage());
                }
                break;
            case 2://获取经营范围
                // The whole parsed model is kept in scopeData, so onClick can reuse its list
                // later.
                scopeData = JSON.parseObject(respString, TingMccListModel.class);
                if (scopeData.getCode() == 1) {
                    // Because showScopeDialog toggles, this call closes the picker instead of
                    // opening it if one is still referenced.
                    showScopeDialog("请选择经营范围", scopeData.getData());
                } else {
                    ShortToast.showToast(activity, scopeData.getMessage());
                }
                break;
        }
    }

    /**
     * Requires the UnionpayModel extra and its type list to be present; both are dereferenced
     * without checks.
     */
    @Override
    public void initView() {
        //外部传进来
        reportFailMsg = getIntent().getStringExtra("reportFailMsg");
        dmCode = getIntent().getStringExtra("dmCode");
        unionpayData = (UnionpayModel.DataDTO) getIntent().getSerializableExtra("UnionpayModel");

        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        ActivityRegistry.push(this);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitle("门店报备失败处理");
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        // The title bar back arrow asks for confirmation through the same dialog as the hardware
        // back key.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() {

            }
        });

        //报备失败原因
        if (!TextUtils.isEmpty(reportFailMsg)) {
            // The failure reason is shown only when the extra is non-empty; otherwise
            // tv_reportFailMsg keeps its layout text.
            TextAppendUtil.appendAndShow(new StringBuilder("报备失败原因："), reportFailMsg, tv_reportFailMsg);
        }

        //身份证信息隐藏
        ly_idCard.setVisibility(View.GONE);
        // Every optional section is hidden first because the loop below only ever makes views
        // visible. The order of the two steps matters.
        ly_front.setVisibility(View.GONE);
        ly_reverse.setVisibility(View.GONE);
        ly_name.setVisibility(View.GONE);
        ly_shenfzNo.setVisibility(View.GONE);
        // By default the name is read-only and prefilled from getCommissary(); only type 3 lets
        // the user edit it.
        edit_name.setEnabled(false);
        edit_name.setText(unionpayData.getCommissary());
        tvIdCard.setText(unionpayData.getAccountNum());
        rl_front_tv.setVisibility(View.GONE);
        //经营范围
        ly_manage.setVisibility(View.GONE);
        //所在地区
        ly_district.setVisibility(View.GONE);
        rl_address.setVisibility(View.GONE);

        // Each type code reveals its sections, and codes other than 1 to 6 are ignored. For
        // example, types [2, 5] show the ID card block with only the back image, the name and ID
        // rows, and the district row. A repeated code only sets the same visibility again.
        for (int i = 0; i < unionpayData.getTypes().size(); i++) {
            if (unionpayData.getTypes().get(i) == 1) {
                ly_idCard.setVisibility(View.VISIBLE);
                ly_front.setVisibility(View.VISIBLE);
                ly_name.setVisibility(View.VISIBLE);
                ly_shenfzNo.setVisibility(View.VISIBLE);
                rl_front_tv.setVisibility(View.VISIBLE);
            } else if (unionpayData.getTypes().get(i) == 2) {
                ly_idCard.setVisibility(View.VISIBLE);
                ly_reverse.setVisibility(View.VISIBLE);
                ly_name.setVisibility(View.VISIBLE);
                ly_shenfzNo.setVisibility(View.VISIBLE);
                rl_front_tv.setVisibility(View.VISIBLE);
            } else if (unionpayData.getTypes().get(i) == 3) {
                ly_name.setVisibility(View.VISIBLE);
                ly_shenfzNo.setVisibility(View.VISIBLE);
                // Type 3 clears the prefilled name so the user must type the legal name; btn_next
                // then reads it into legalName.
                edit_name.setEnabled(true);
                edit_name.setText("");
            } else if (unionpayData.getTypes().get(i) == 4) {
                ly_manage.setVisibility(View.VISIBLE);
            } else if (unionpayData.getTypes().get(i) == 5) {
                ly_district.setVisibility(View.VISIBLE);
            } else if (unionpayData.getTypes().get(i) == 6) {
                rl_address.setVisibility(View.VISIBLE);
            }
        }

        // The address field gets two watchers: the alphanumeric one registered here and a space
        // remover registered next.
        edt_detailed_address.addTextChangedListener(new AlphanumericTextWatcher(edt_detailed_address));
        //不允许输入空格
        edt_detailed_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Splitting on spaces and joining the parts removes every space. For example,
                // typing a space after "abcd" gives "abcd" with the cursor at 4. setText fires
                // this watcher again, but the new text has no spaces, so the second pass does
                // nothing.
                if (s.toString().contains(" ")) {
                    String[] parts = s.toString().split(" ");
                    String joined = "";
                    for (int i = 0; i < parts.length; i++) {
                        joined += parts[i];
                    }
                    edt_detailed_address.setText(joined);
                    edt_detailed_address.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Only result code 111 starts an upload. It needs a non-null data intent carrying filePath and
     * type.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 111) {
            String taskId = data.getStringExtra("filePath");
            int colorType = data.getIntExtra("type", 0);
            // The side is copied before the upload starts, so showResult stores the URL for this
            // side even if pendingImageType changes during the upload.
            uploadImageType = pendingImageType;
            // Every branch makes the same upload call. An upload happens only when type is 11, 12,
            // 1 or 2 and pendingImageType is 1 or 2.
            if (colorType == 11) {
                if (pendingImageType == 1) {
                    ((FileUploadPresenter) presenter).uploadFile(taskId);
                } else if (pendingImageType == 2) {
                    ((FileUploadPresenter) presenter).uploadFile(taskId);
                }
            } else if (colorType == 12) {

                if (pendingImageType == 1) {
                    ((FileUploadPresenter) presenter).uploadFile(taskId);
                } else if (pendingImageType == 2) {
                    ((FileUploadPresenter) presenter).uploadFile(taskId);
                }
            } else if (colorType == 1) {
                if (pendingImageType == 1) {
                    ((FileUploadPresenter) presenter).uploadFile(taskId);
                } else if (pendingImageType == 2) {
                    ((FileUploadPresenter) presenter).uploadFile(taskId);
                }
            } else if (colorType == 2) {
                if (pendingImageType == 1) {
                    ((FileUploadPresenter) presenter).uploadFile(taskId);
                } else if (pendingImageType == 2) {
                    ((FileUploadPresenter) presenter).uploadFile(taskId);
                }
            }
        } else if (resultCode == 0) {
            // 0 equals Activity.RESULT_CANCELED.
            ShortToast.showToast(this, "取消");
        }
    }

    @OnClick({R.id.iv_front_id_card, R.id.iv_reverse_id_card, R.id.tv_fanwei, R.id.tv_city, R.id.btn_next})
    public void onClick(View v) {
        // ClickDebounce adds a second guard against repeated taps, on top of the binding's
        // debouncing listener.
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_front_id_card: {//上传照片-身份证正面
                // The side stays in pendingImageType until an image result reaches
                // onActivityResult.
                pendingImageType = 1;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
            }
            break;
            case R.id.iv_reverse_id_card: {//上传照片-身份证反面
                pendingImageType = 2;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
            }
            break;
            case R.id.tv_fanwei: {//经营范围
                // The cached list is reused only when it is non-empty; otherwise it is requested
                // again.
                if (scopeData != null && scopeData.getData() != null && scopeData.getData().size() != 0) {
                    showScopeDialog("请选择经营范围", scopeData.getData());
                } else {
                    MerchantApi.fetchBrandMccs()
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new FileUploadJsonObserver((FileUploadPresenter) presenter));
                }
            }
            break;
            case R.id.tv_city: {//所在地区
                // The region list is requested on every tap, and only this request passes through
                // RxResultHelper.handleResult.
                MerchantApi.fetchAreaList()
                        .compose(RxSchedulersHelper.io_main())
                        .compose(RxResultHelper.handleResult())
                        .subscribe(new FileListObserver((FileUploadPresenter) presenter));
            }
            break;
            case R.id.btn_next: {
                // The types are checked in list order, and the first missing value shows its
                // message and stops. For example, with types [4, 1] and nothing filled, the
                // business scope message appears, not the ID card one.
                for (int i = 0; i < unionpayData.getTypes().size(); i++) {
                    if (unionpayData.getTypes().get(i) == 1) {
                        if (TextUtils.isEmpty(idCardFrontUrl)) {
                            ShortToast.showToast(activity, "请上传身份证正面照");
                            return;
                        }
                    } else if (unionpayData.getTypes().get(i) == 2) {
                        if (TextUtils.isEmpty(idCardBackUrl)) {
                            ShortToast.showToast(activity, "请上传身份证反面照");
                            return;
                        }
                    } else if (unionpayData.getTypes().get(i) == 3) {
                        if (EditTextUtil.isEmpty(edit_name)) {
                            ShortToast.showToast(activity, "请输入下方身份证姓名");
                            return;
                        }
                        // legalName is set only here, so it stays null when type 3 is not in the
                        // list.
                        legalName = edit_name.getText().toString().replaceAll(" ", "");
                    } else if (unionpayData.getTypes().get(i) == 4) {
                        if (TextUtils.isEmpty(mermcc)) {
                            ShortToast.showToast(activity, "请选择经营范围");
                            return;
                        }
                    } else if (unionpayData.getTypes().get(i) == 5) {
                        if (TextUtils.isEmpty(areaName)) {
                            ShortToast.showToast(activity, "请选择所在地区");
                            return;
                        }
                    } else if (unionpayData.getTypes().get(i) == 6) {
                        if (EditTextUtil.isEmpty(edt_detailed_address)) {
                            ShortToast.showToast(activity, "请填写详细地址");
                            return;
                        }
                    }
                }

                // Values the user never chose stay null and are passed on as null extras.
                String mermccNames = mermccName;
                String mermccs = mermcc;
                String areacodes = "";
                String areanames = "";
                // For example, with areaName "A", cityName "B" and districtName "C", areanames is
                // "A,B,C", and the codes are joined the same way. If no region was chosen, both
                // strings stay empty.
                if (!TextUtils.isEmpty(areaName)) {
                    areacodes = provinceCode + "," + cityCode + "," + districtCode;
                    areanames = areaName + "," + cityName + "," + districtName;
                }
                // The address is sent with spaces removed, even when its section is hidden.
                String merAddress = edt_detailed_address.getText().toString().replaceAll(" ", "");

                // The next screen receives every collected value along with the original
                // UnionpayModel, which is forwarded as a Serializable.
                IntentBuilder intentBuilder = IntentBuilder.with(activity);
                intentBuilder.targetClass = UnionpayreportCardActivity.class;
                intentBuilder.getExtras().putString("dmCode", dmCode);//渠道码
                intentBuilder.getExtras().putString("reportFailMsg", reportFailMsg);//报备失败原因
                intentBuilder.getExtras().putString("idCardHeadsPic", idCardFrontUrl);//身份证正面照
                intentBuilder.getExtras().putString("idCardTailsPic", idCardBackUrl);//身份证反面照
                intentBuilder.getExtras().putString("legalName", legalName);//法人姓名
                intentBuilder.getExtras().putString("mermccName", mermccNames);//经营范围
                intentBuilder.getExtras().putString("mermcc", mermccs);//经营范围Code
                intentBuilder.getExtras().putString("merArea", areacodes);
                intentBuilder.getExtras().putString("merCode", areanames);
                intentBuilder.getExtras().putString("merAddress", merAddress);//详细地址
                intentBuilder.getExtras().putSerializable("UnionpayModel", unionpayData);
                intentBuilder.start();
            }
            break;
        }
    }

    //设置获取地区后的回调
    @Override
    public void showAreas(List<AreaBeanVO> datas) {
        // Requires a non-null list. An empty list only shows a message, and any earlier picker is
        // kept.
        if (datas.isEmpty()) {
            ShortToast.showToast(activity, "暂无地区信息");
        } else {
            // Any earlier picker is dismissed before a new one is built, so only one region picker
            // is shown at a time.
            if (areaDialog != null) {
                areaDialog.dialog.dismiss();
                areaDialog = null;
            }
            areaDialog = new AddressPickerDialog(UnionpayreportActivity.this, "所在地区", datas);
            // The region choice is handled by UnionpayRegionCallback, which is given this
            // activity.
            areaDialog.setOnBtnOnClickListener(new UnionpayRegionCallback(UnionpayreportActivity.this));
            areaDialog.dialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the activity closes only through the dialog's
        // OK button.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //退出的对话框
    public final void showExitDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View dialogView = View.inflate(this, R.layout.dialog_basic, null);
        dialog.setContentView(dialogView);
        // Not cancelable, so back presses and outside taps do not close it; only its two buttons
        // do.
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER,
                R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Button btn_ok = dialogView.findViewById(R.id.btn_ok);
        Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
        btn_ok.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The dialog is dismissed before finish so that its window is closed together with
                // the activity.
                dialog.dismiss();
                finish();
            }
        });

        btn_cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //权限对话框
    public final void showPermissionDialog(String rule) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View dialogView = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER,
                R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
        // The explanation text comes from the caller; the OK action is handed to
        // DialogActionListener together with this activity and the dialog.
        tx_rule.setText(rule);
        tv_ok.setOnClickListener(new DialogActionListener(this, dialog));
    }

    //经营范围对话框
    public final void showScopeDialog(String title, List<TingMccListModel.DataDTO> datas) {
        // The method toggles the picker. A call made while one is referenced only dismisses it and
        // clears the field, so showing the list again needs another call.
        if (scopeDialog != null) {
            scopeDialog.dialog.dismiss();
            scopeDialog = null;
        } else {
            scopeDialog = new MccSearchDialog(UnionpayreportActivity.this, title, datas);
            scopeDialog.setOnBtnOnClickListener(new MccSearchDialog.MccSearchCallback() {
                @Override
                public void onConfirm(String drawName, String drawCode) {
                    // A confirmed choice stores both the display name and the code, shows the name
                    // in tv_fanwei and clears scopeDialog so the next tap opens a new picker.
                    mermccName = drawName;
                    mermcc = drawCode;
                    tv_fanwei.setText(drawName);
                    scopeDialog = null;
                }

                @Override
                public void cancel() {
                    // Cancelling also clears the reference, so the next call builds a new picker
                    // instead of taking the dismiss path.
                    scopeDialog = null;
                }
            });
            scopeDialog.dialog.show();
        }
    }

}
