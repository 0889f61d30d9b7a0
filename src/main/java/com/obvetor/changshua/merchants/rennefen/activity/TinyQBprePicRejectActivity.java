/*
 * Lets a merchant whose registration was rejected review and replace three store photos, then
 * resubmit the full set of registration photo data. The launching intent supplies every photo ID
 * and URL plus a rejection record. Tapping a photo sets uploadTarget and shows a permission
 * prompt; the picked file path that arrives in onActivityResult is then uploaded through
 * ReportPresenter. Replies come back through showResult, which uses a mark value to choose its
 * action. It either swaps the chosen slot's ID, URL and image, or, on a successful submit, posts a
 * status event and closes every activity in ActivityStack.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.ObjectResponseConverter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.RejectDTO;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import api.PostRequestAdapter;

import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.TinyQBPicRejectCloseListener;
import app.dialog.TinyQBPicRejectDismissListener;

import app.lifecycle.ActivityStack;

import app.presenter3.ReportPresenter;
import presenters.ReportSubscriber;

import app.util.ClickDebounce;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import view.ErrorResultView;

import io.reactivex.Observable;
import app.request.PostRequest;
import android.Manifest;
import app.util.PermissionHelper;
import app.dialog.CameraPermissionCallback;
/**
 * Implements ErrorResultView so the presenter can report loading state, messages, results and
 * errors back to this screen.
 */
public class TinyQBprePicRejectActivity extends BaseActivity implements ErrorResultView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.img_door_head)
    public ImageView img_door_head;
    @BindView(R.id.img_cashier_desk)
    public ImageView img_cashier_desk;
    @BindView(R.id.img_indoor_setting)
    public ImageView img_indoor_setting;
    //结算人证件反面照片
    public String legalIdcardBackId;
    //结算人证件反面照片
    public String legalIdcardBackUrl;
    //结算人证件正面照片
    public String legalIdcardFrontId;
    //结算人证件正面照片
    public String legalIdcardFrontUrl;
    //结算银行卡照片
    public String settleCardPhotoId;
    //结算银行卡照片
    public String settleCardPhotoUrl;
    // 结算卡开户手机号
    public String settlePhone;
    //收银台照片
    public String storeCashdeskId;
    //收银台照片
    public String storeCashdeskUrl;
    //店门头照片
    public String storeFrontId;
    //店门头照片
    public String storeFrontUrl;
    //店内景照片
    public String storeIndoorId;
    //店内景照片
    public String storeIndoorUrl;
    /**
     * Result code passed to setResult when leaving through ly_back; its value 0 equals
     * Activity.RESULT_CANCELED.
     */
    public static final int DEFAULT_TYPE = 0;
    /**
     * Holds the most recent back-confirmation dialog; each left title-bar tap builds a new one and
     * overwrites this field.
     */
    public Dialog confirmDialog;
    /**
     * Photo slot the next upload belongs to: 1 door head, 2 cashier desk, 3 indoor, and 0 until a
     * slot is tapped. It is set on tap and read both when the picked file returns and when the
     * upload reply arrives, so it always reflects the last slot tapped.
     */
    public int uploadTarget = 0;
    /**
     * Rejection record from the "data" extra; btn_next reads the ID number and its validity dates
     * from it, so it must be non-null by then.
     */
    public RejectDTO.DataDTO rejectData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tinyqbprepic;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // Registered on ActivityStack so that ActivityStack.finishAll after a successful submit
        // also closes this screen.
        ActivityStack.push(this);
        rejectData = (RejectDTO.DataDTO) getIntent().getSerializableExtra("data");
        // Any extra absent from the intent leaves its field null.
        legalIdcardBackId = getIntent().getStringExtra("legalIdcardBackId");
        legalIdcardBackUrl = getIntent().getStringExtra("legalIdcardBackUrl");
        legalIdcardFrontId = getIntent().getStringExtra("legalIdcardFrontId");
        legalIdcardFrontUrl = getIntent().getStringExtra("legalIdcardFrontUrl");
        settleCardPhotoId = getIntent().getStringExtra("settleCardPhotoId");
        settleCardPhotoUrl = getIntent().getStringExtra("settleCardPhotoUrl");
        settlePhone = getIntent().getStringExtra("settlePhone");
        storeCashdeskId = getIntent().getStringExtra("storeCashdeskId");
        storeCashdeskUrl = getIntent().getStringExtra("storeCashdeskUrl");
        storeFrontId = getIntent().getStringExtra("storeFrontId");
        storeFrontUrl = getIntent().getStringExtra("storeFrontUrl");
        storeIndoorId = getIntent().getStringExtra("storeIndoorId");
        storeIndoorUrl = getIntent().getStringExtra("storeIndoorUrl");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");
        // The left title-bar button asks for confirmation instead of finishing directly; the right
        // button does nothing.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showConfirmDialog(TinyQBprePicRejectActivity.this, R.style.DialogTheme);
            }

            @Override
            public void rightClick() {

            }
        });
        // Only the three replaceable store photos are displayed; the ID card and bank card values
        // are carried through to the submit without being shown.
        Glide.with(this).load(storeFrontUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_door_head);
        Glide.with(this).load(storeCashdeskUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_cashier_desk);
        Glide.with(this).load(storeIndoorUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_indoor_setting);
        // The binding wires only ly_back and btn_next, so the three photo slots are wired here.
        img_door_head.setOnClickListener(this::onClick);
        img_cashier_desk.setOnClickListener(this::onClick);
        img_indoor_setting.setOnClickListener(this::onClick);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String text) {
        showWaitingDialog(text);
    }

    @Override
    public void showResult(int mark, String data) {
        // Mark 1 handles an image upload reply and mark 100 a resubmission reply; any other mark
        // is ignored.
        switch (mark) {
            case 1:
                UploadimgDTO uploadimgDTO = JSON.parseObject(data, UploadimgDTO.class);
                // On code 1 the new resource ID and URL replace the slot picked by uploadTarget,
                // and that image reloads. For example, uploadTarget 2 updates storeCashdeskId,
                // storeCashdeskUrl and img_cashier_desk, while uploadTarget 0 changes nothing. Any
                // other code shows the server message.
                if (uploadimgDTO.getCode() == 1) {
                    if(uploadTarget==1){
                        storeFrontId = uploadimgDTO.getData().getResourceId();
                        storeFrontUrl = uploadimgDTO.getData().getImgUrl();
                        Glide.with(this).load(storeFrontUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_door_head);
                    }else if(uploadTarget==2){
                        storeCashdeskId = uploadimgDTO.getData().getResourceId();
                        storeCashdeskUrl = uploadimgDTO.getData().getImgUrl();
                        Glide.with(this).load(storeCashdeskUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_cashier_desk);
                    }else if(uploadTarget==3){
                        storeIndoorId = uploadimgDTO.getData().getResourceId();
                        storeIndoorUrl = uploadimgDTO.getData().getImgUrl();
                        Glide.with(this).load(storeIndoorUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_indoor_setting);
                    }
                } else {
                    ShortToast.showToast(activity, uploadimgDTO.getMessage());
                }
                break;
            case 100:
                DataModel dataModel = JSON.parseObject(data, DataModel.class);
                if (dataModel.getCode() == 1) {
                    ShortToast.showToast(activity, "提交成功！");
                    // Notifies subscribers that the user status changed before closing every
                    // activity on the stack.
                    EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                    ActivityStack.finishAll();
                } else {
                    ShortToast.showToast(activity, dataModel.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick can deliver a null intent, in which case nothing is uploaded.
        if (data == null) {
            return;
        }
        // Only result code 111 carrying type 13 or 3 starts an upload. Both types use the same
        // slot-to-code mapping: slot 1 sends 4, slot 2 sends 7, slot 3 sends 6.
        if (resultCode == 111) {
            String path = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            if (type == 13) {
                if(uploadTarget==1){
                    ((ReportPresenter) presenter).submitReport(path,4);
                }else if(uploadTarget==2){
                    ((ReportPresenter) presenter).submitReport(path,7);
                }else if(uploadTarget==3){
                    ((ReportPresenter) presenter).submitReport(path,6);
                }

            } else if (type == 3) {
                if(uploadTarget==1){
                    ((ReportPresenter) presenter).submitReport(path,4);
                }else if(uploadTarget==2){
                    ((ReportPresenter) presenter).submitReport(path,7);
                }else if(uploadTarget==3){
                    ((ReportPresenter) presenter).submitReport(path,6);
                }
            }

        }
    }

    @OnClick({R.id.btn_next, R.id.ly_back, R.id.img_door_head, R.id.img_cashier_desk, R.id.img_indoor_setting})
    public void onClick(View view) {

        // Every click first passes ClickDebounce; a click it reports as a quick repeat is dropped
        // before any case runs.
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_next:
                // Sends all thirteen photo and phone fields as they currently stand, so replaced
                // slots carry their new IDs and URLs and the rest echo the intent's values.
                // fastjson's default serialization omits keys whose value is null.
                JSONObject params = new JSONObject();
                params.put("legalIdcardBackId",legalIdcardBackId);
                params.put("legalIdcardBackUrl",legalIdcardBackUrl);
                params.put("legalIdcardFrontId",legalIdcardFrontId);
                params.put("legalIdcardFrontUrl",legalIdcardFrontUrl);
                params.put("settleCardPhotoId",settleCardPhotoId);
                params.put("settleCardPhotoUrl",settleCardPhotoUrl);
                params.put("settlePhone",settlePhone);
                params.put("storeCashdeskId",storeCashdeskId);
                params.put("storeCashdeskUrl",storeCashdeskUrl);
                params.put("storeFrontId",storeFrontId);
                params.put("storeFrontUrl",storeFrontUrl);
                params.put("storeIndoorId",storeIndoorId);
                params.put("storeIndoorUrl",storeIndoorUrl);
                // The settlement identity number and its start and end dates come from rejectData
                // rather than from extras.
                params.put("settleAcctIdNo",rejectData.getLegalIdcardNo());
                params.put("settleIdcardStartDate",rejectData.getLegalIdcardStartDate());
                params.put("settleIdcardEndDate",rejectData.getLegalIdcardEndDate());
                // The POST carries the JSON body and the stored cookie header, runs on the io
                // scheduler and is observed on main, and its reply goes to a ReportSubscriber
                // bound to the same presenter.
                ReportPresenter reportPresenter = (ReportPresenter) presenter;
                String json = params.toJSONString();
                // 提交驳回后的资料
                ((Observable) PostRequestAdapter.adaptRequest(1,
                        (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>("https://api.merchant-pay.example/mapi/merchant/qb/merchant/reject")
                                .upJson(json)).headers("cookie", PrefsHelper.getString("cookie")))
                                .converter(new ObjectResponseConverter())))
                        .compose(RxSchedulersHelper.io_main()).subscribe(new ReportSubscriber(reportPresenter));
                break;
            case R.id.img_door_head:
                // Recording the slot before the permission prompt lets the later file result and
                // upload reply land on this photo.
                uploadTarget = 1;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.img_cashier_desk:
                uploadTarget = 2;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.img_indoor_setting:
                uploadTarget = 3;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.ly_back:
                // Returns only the three store photo IDs and URLs to the caller; the identity,
                // bank card and phone fields are not passed back.
                Intent intent = new Intent();
                intent.putExtra("storeCashdeskId", storeCashdeskId);
                intent.putExtra("storeCashdeskUrl", storeCashdeskUrl);
                intent.putExtra("storeFrontId", storeFrontId);
                intent.putExtra("storeFrontUrl", storeFrontUrl);
                intent.putExtra("storeIndoorId", storeIndoorId);
                intent.putExtra("storeIndoorUrl", storeIndoorUrl);
                setResult(DEFAULT_TYPE, intent);
                finish();
                break;
        }
    }

    @Override
    public void onError(String message) {
        // Shows presenter errors as a toast.
        ShortToast.showToast(activity, message);
    }

    @Override
    public BasePresenter createPresenter() {
        // onActivityResult and btn_next cast presenter to ReportPresenter, so this must return
        // one.
        return new ReportPresenter();
    }

    /**
     * 点击返回时的确认对话框
     */
    private void showConfirmDialog(Context context, int id) {
        //实例化Dialog
        confirmDialog = new Dialog(context, id);
        //调用这个方法时，按对话框以外的地方不起作用。按返回键也不起作用
        confirmDialog.setCancelable(false);
        //dialog的布局,活动布局。
        View view = View.inflate(context, R.layout.dialog_basic, null);
        confirmDialog.setContentView(view); //自定义布局应该在这里添加，要在dialog.show()的前面

        // Applies centered placement, the animation style and wrap-content size to the dialog
        // window.
        DialogWindowLayoutHelper.applyWindowLayout(confirmDialog, Gravity.CENTER, R.style.main_menu_animStyle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        confirmDialog.show();
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        // The buttons are wired after show, and each listener receives this activity. Because the
        // dialog is not cancelable, these two buttons are the only way to close it.
        btn_ok.setOnClickListener(new TinyQBPicRejectDismissListener(this));
        btn_cancel.setOnClickListener(new TinyQBPicRejectCloseListener(this));
    }

    /**
     * Explains why permissions are needed before asking. The dialog closes only through tv_ok,
     * which dismisses it and requests camera and storage access with a CameraPermissionCallback
     * built from this activity and "4".
     */
    public final void showPermissionDialog(String msg) {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        final View dialogView = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(dialogView);
        //调用这个方法时，按对话框以外的地方不起作用。按返回键也不起作用
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
        tx_rule.setText(msg);
        tv_ok.setOnClickListener(clicked -> {
            dialog.dismiss();
            PermissionHelper.requestPermissions(this, new CameraPermissionCallback(this, "4"), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
    }

}
