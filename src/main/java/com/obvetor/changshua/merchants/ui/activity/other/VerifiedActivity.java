/*
 * Runs the real-name verification screen: the user photographs the front, back and handheld ID
 * card, the presenter uploads each photo, and recognized data is confirmed in dialogs before the
 * form is posted. Tapping a card image opens a photo dialog that requests camera and storage
 * permissions, and the captured file returns through onActivityResult, which starts an upload with
 * type code 0, 1 or 2, the codes showImageUpload branches on. The three URL fields are shared
 * state that updateSubmitButton and the submit branch both test. showVerified receives the
 * verification verdict, and showDetailData the result of a later binding request.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.model.pojo.VerifiedBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.dialog.action.DialogActionListener;

import butterknife.BindView;
import butterknife.OnClick;

import view.VerifiedView;

import app.dialog.DialogClickBinder;
import app.dialog.DialogOkClickListener;
import app.dialog.DialogDismissListener;
import app.dialog.DialogViewInflater;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.IdCardClickListener;
import app.dialog.UploadBeanImageHelper;

import app.picker.ConfirmDialog;
import app.picker.VerifyDialog;

import app.lifecycle.ActivityStack;

import app.listener.VerifiedCameraListener;

import mvp.BasePresenter;

import api.JsonParamsBuilder;
import api.MerchantApi2;
import api.PostRequestAdapter;
import api.VerifiedBeanResponseConverter;

import org.greenrobot.eventbus.EventBus;

import app.presenter.VerifiedPresenter;
import app.presenter.RealNameObserver;

import app.request.PostRequest;


import app.util.PermissionHelper;
import app.util.PrefsHelper;
import util.ShortToast;

import java.util.ArrayList;
import java.util.Objects;

/*实名认证*/
public class VerifiedActivity extends BaseActivity implements VerifiedView {
    /**
     * Uploaded image URLs for the front, back and handheld photos; empty means not uploaded yet,
     * and submit proceeds only when all three are non-empty.
     */
    public String frontUrl = "";
    public String backUrl = "";
    public String handheldUrl = "";
    @BindView(R.id.front_of_id_card)
    public ImageView front_of_id_card;
    @BindView(R.id.reverse_side_of_id_card)
    public ImageView reverse_side_of_id_card;
    @BindView(R.id.handheld_id_card)
    public ImageView handheld_id_card;
    @BindView(R.id.ed_name)
    public TextView ed_name;
    @BindView(R.id.idcard_number)
    public TextView idcard_number;
    @BindView(butterknife.R.id.time)
    public TextView time;
    @BindView(R.id.submit_btn)
    public LinearLayout submit_btn;
    /**
     * Filled from the upload result's loss date in the type 2 branch of showImageUpload, then
     * replaced by its display form YYYY年MM月DD日.
     */
    public String expiryDate = "";
    /**
     * Reassigned by each showPhotoDialog call; the dialog's buttons read this field when they are
     * clicked.
     */
    public Dialog photoDialog;
    public static final int defaultValue = 0;
    public TextView dateView;
    /**
     * Kept so showDetailData can dismiss the binding prompt opened for verification type 2; it
     * stays null until that branch runs.
     */
    public Dialog bindingDialog;

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;

    public VerifiedActivity() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public void showVerified(VerifiedBean verifiedBean) {
        EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
        if (verifiedBean.getType() == 1) {
            Dialog rulesDialog = new Dialog(activity, R.style.DialogTheme);
            View view = DialogViewInflater.inflateIntoDialog(activity, R.layout.dialog_bingphone, null, rulesDialog, false);
            DialogWindowHelper.showDialogWindow(rulesDialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            TextView tx_rule = view.findViewById(R.id.tx_rule);
            tx_rule.setText("该身份证注册商户并已绑定账号" + verifiedBean.getPhone() + "可直接登录使用");
            TextView tv_ok = view.findViewById(R.id.tv_ok);
            DialogClickBinder.bindDismissClick(rulesDialog, 25, tv_ok);

        } else if (verifiedBean.getType() == 2) {
            bindingDialog = new Dialog(this, R.style.DialogTheme);
            //填充对话框的布局
            View dialogView = View.inflate(this, R.layout.dialog_binging, null);
            //将布局设置给Dialog
            bindingDialog.setContentView(dialogView);
            // Not cancelable, so only the cancel and ok buttons close the binding prompt.
            bindingDialog.setCancelable(false);
            DialogWindowLayoutHelper.applyWindowLayout(bindingDialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            //显示dialog
            bindingDialog.show();
            TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
            TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
            tv_ok.setOnClickListener(new DialogActionListener(this, verifiedBean));
            tv_cancel.setOnClickListener(clicked -> bindingDialog.dismiss());

        } else if (verifiedBean.getType() == 3) {
            ShortToast.showToast(this, "实名认证成功");
            Intent intent = new Intent(this, BasicDataActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void showDetailData(DataModel model) {
        // Code 1 means binding succeeded; the prompt from showVerified type 2 is closed first, so
        // this path expects bindingDialog to have been created, otherwise it throws
        // NullPointerException.
        if (model.getCode() == 1) {
            bindingDialog.dismiss();
            EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
            ShortToast.showToast(this, "绑定成功");
            finish();
        } else {
            ShortToast.showToast(this, model.getMessage());
        }

    }


    @Override
    public void showOrderData(DataModel model) {

    }

    @Override
    public void showUrl(String url) {
        ShortToast.showToast(this, url);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verified_name;
    }

    @Override
    public void initView() {

        ActivityStack.push(this);

        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.back_btn);
        titlebarView.setBackgroundResource(R.color.colorAccent);
        titlebarView.setTitleColor(getResources().getColor(R.color.white));
        titlebarView.setTitle("实名认证");
        // The left button shows the same leave confirmation as onBackPressed, so both ways out go
        // through that dialog.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                final ConfirmDialog dialog = new ConfirmDialog(VerifiedActivity.this, "实名认证还未完成，确认离开？", false, false, "取消", "确定");
                dialog.setOnBtnOnClickListener(new ConfirmDialog.OnConfirmActionListener() {
                    @Override
                    public void onConfirm(View v) {
                        dialog.dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onCancel(View v) {
                        dialog.dialog.dismiss();
                    }
                });
                dialog.dialog.show();
            }

            @Override
            public void rightClick() {

            }
        });

    }

    @Override
    public void showImageUpload(UploadImageBean bean, int type) {
        if (type == 0) {
            // An empty number means recognition failed, so the user gets a toast and no dialog.
            if (TextUtils.isEmpty(bean.getNum())) {
                ShortToast.showToast(activity, "获取身份证号失败!");
                return;
            }
            //弹窗显示
            final VerifyDialog dialog = new VerifyDialog(activity, R.style.DialogTheme);
            //填充对话框的布局
            View dialogView = View.inflate(activity, R.layout.dialog_renzheng, null);
            //将布局设置给Dialog
            dialog.setContentView(dialogView);
            // Not cancelable, so the recognized data must be confirmed or cancelled explicitly.
            dialog.setCancelable(false);
            //获取窗体的布局样式
            Window dialogWindow = dialog.getWindow();
            //设置弹出dialog的位置
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
            dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            //显示dialog
            dialog.show();
            EditText ed_name = dialogView.findViewById(R.id.ed_name);
            EditText ed_card = dialogView.findViewById(R.id.ed_card);
            ed_name.setText(bean.getName());
            // The number arrives Base64-encoded; it is decoded and turned into a String with the
            // platform default charset before going into the editable field.
            byte[] decodedBytes = Base64.decode(bean.getNum(), Base64.DEFAULT);
            String decodedString = new String(decodedBytes);
            ed_card.setText(decodedString);
            TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
            TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
            // The confirm listener gets the edit fields rather than the bean's raw values, so
            // whatever the user typed is what it reads.
            tv_ok.setOnClickListener(new IdCardClickListener(this, ed_name, ed_card, bean, dialog));
            tv_cancel.setOnClickListener(new DialogDismissListener(dialog, 5));
        } else if (type == 2) {
            //弹窗显示
            Dialog dateDialog = new Dialog(activity, R.style.DialogTheme);
            View timeDialogView = DialogViewInflater.inflateIntoDialog(activity, R.layout.dialog_renzheng_time, null, dateDialog, false);
            DialogWindowHelper.showDialogWindow(dateDialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

            dateView = timeDialogView.findViewById(R.id.ed_name);
            expiryDate = bean.getLoseDate();
            // Expects loseDate as three dash-separated parts, and fewer parts throw
            // ArrayIndexOutOfBoundsException; YYYY-MM-DD becomes YYYY年MM月DD here, with 日 appended
            // on the next line.
            String data = expiryDate.split("-")[0] + "年" + expiryDate.split("-")[1] + "月" + expiryDate.split("-")[2];
            String displayDate = data + "日";
            // From here expiryDate holds the display form, not the server's dashed form.
            expiryDate = displayDate;
            // The far-future sentinel that submit sends for 长期 is shown as 长期 rather than as a
            // date, so the long-term meaning survives the round trip.
            if (displayDate.equals("2999年12月12日")) {
                dateView.setText("长期");
            } else {
                dateView.setText(data + "日");
            }
            TextView tv_cancel = timeDialogView.findViewById(R.id.tv_cancel);
            TextView tv_ok = timeDialogView.findViewById(R.id.tv_ok);
            dateView.setOnClickListener(new DialogActionListener(this, bean));
            tv_ok.setOnClickListener(new DialogOkClickListener(this, dateDialog, bean));
            DialogClickBinder.bindDismissClick(dateDialog, 24, tv_cancel);
        } else if (type == 1) {
            // Setting the handheld URL can complete the set of three, so the submit button is
            // restyled at once.
            handheldUrl = bean.getImgUrl();
            updateSubmitButton();

            // Glide loads the uploaded image into the handheld card view with all disk caching
            // enabled.
            RequestBuilder requestBuilder = (RequestBuilder) UploadBeanImageHelper.loadUploadBeanImage(bean, Glide.with(this));
            ((RequestBuilder) requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL)).into(handheld_id_card);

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


    @Override
    public void showMsg(String msg) {
        ShortToast.showToast(this, msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 111 carries a photo, and the data intent must then be non-null; camera codes
        // 11 or 1 upload as type 0, 12 or 2 as type 2, 13 or 3 as type 1, and any other code
        // leaves the file unused.
        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            if (type == 11) {
                ((VerifiedPresenter) presenter).uploadImage(filePath, 0);
            } else if (type == 12) {
                ((VerifiedPresenter) presenter).uploadImage(filePath, 2);
            } else if (type == 13) {
                ((VerifiedPresenter) presenter).uploadImage(filePath, 1);
            } else if (type == 1) {
                ((VerifiedPresenter) presenter).uploadImage(filePath, 0);
            } else if (type == 2) {
                ((VerifiedPresenter) presenter).uploadImage(filePath, 2);
            } else if (type == 3) {
                ((VerifiedPresenter) presenter).uploadImage(filePath, 1);
            }
        } else if (resultCode == 0) {
            ShortToast.showToast(this, "取消");
        }

    }

    @Override
    public void onBackPressed() {
        final ConfirmDialog dialog = new ConfirmDialog(this, "实名认证还未完成，确认离开？", false, false, "取消", "确定");
        dialog.setOnBtnOnClickListener(new ConfirmDialog.OnConfirmActionListener() {
            @Override
            public void onConfirm(View v) {
                dialog.dialog.dismiss();
                finish();
            }

            @Override
            public void onCancel(View v) {
                dialog.dialog.dismiss();

            }
        });
        dialog.dialog.show();
    }


    @OnClick({R.id.front_of_id_card, R.id.reverse_side_of_id_card, R.id.handheld_id_card, R.id.submit_btn})
    public void onViewClicked(View view) {
        // The three card images open the photo dialog with type 1, 2 or 3, which picks its guide
        // image; the submit button posts the form.
        switch (view.getId()) {
            case R.id.front_of_id_card:
                //正面
                showPhotoDialog("1");
                break;
            case R.id.reverse_side_of_id_card:
                showPhotoDialog("2");
                //反面
                break;
            case R.id.handheld_id_card:
                //手持
                showPhotoDialog("3");
                break;
            case R.id.submit_btn:
                // Returns silently unless all three image URLs are set, the same condition
                // updateSubmitButton uses to highlight the button.
                if (!TextUtils.isEmpty(frontUrl) && !TextUtils.isEmpty(backUrl) && !TextUtils.isEmpty(handheldUrl)) {
                } else {
                    return;
                }
                if (frontUrl.equals("")) {
                    ShortToast.showToast(this, "请上传身份证正面");
                    return;
                } else if (backUrl.equals("")) {
                    ShortToast.showToast(this, "请上传身份证反面");
                    return;
                } else if (handheldUrl.equals("")) {
                    ShortToast.showToast(this, "请上传手持身份证");
                    return;
                } else {
                    VerifiedPresenter verifiedPresenter = (VerifiedPresenter) presenter;
                    String ownerName = ed_name.getText().toString();
                    String ownerCertId = idcard_number.getText().toString();
                    String time1 = "";
                    // Converts the date label back to the server's form: 长期 becomes the sentinel
                    // 2999-12-12, and YYYY年MM月DD日 becomes YYYY-MM-DD by swapping the unit
                    // characters.
                    if (time.getText().toString().equals("长期")) {
                        time1 = "2999-12-12";
                    } else {
                        time1 = time.getText().toString();
                        time1 = time1.replace("年", "-");
                        time1 = time1.replace("月", "-");
                        time1 = time1.replace("日", "");
                    }
                    //提交一次
                    Objects.requireNonNull(verifiedPresenter);
                    String baseUrl = MerchantApi2.baseUrl;
                    // Sends the three image URLs together with the name, certificate number and
                    // back-side date read from the bound views.
                    JSONObject params = JsonParamsBuilder.buildParams("idCardFrontUrl", frontUrl, "idCardBackUrl", backUrl);
                    params.put("idCardInfoUrl", handheldUrl);
                    params.put("ownerName", ownerName);
                    params.put("ownerCertId", ownerCertId);
                    params.put("idCardBackDate", time1);
                    // Posts the JSON with the stored cookie header and converts the response to a
                    // VerifiedBean. Work runs on io with results on main, handled by
                    // RealNameObserver.
                    String url = MerchantApi2.realNameUrl;
                    PostRequestAdapter.adaptRequest(1,
                            (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(url).upJson(params.toJSONString()))
                                    .headers("cookie", PrefsHelper.getString("cookie"))).converter(new VerifiedBeanResponseConverter()))
                            .compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                            .subscribe(new RealNameObserver(verifiedPresenter));
                }
                break;
        }
    }


    @Override
    public BasePresenter createPresenter() {
        return new VerifiedPresenter();
    }

    // Highlights the submit button once all three ID card images are uploaded
    public final void updateSubmitButton() {
        // Applies the same all-three-non-empty test as submit, so the highlighted style shows when
        // a tap on submit would go ahead.
        if (!TextUtils.isEmpty(frontUrl) && !TextUtils.isEmpty(backUrl) && !TextUtils.isEmpty(handheldUrl)) {
            submit_btn.setBackgroundResource(R.drawable.shape_loginbtn);
        } else {
            submit_btn.setBackgroundResource(R.drawable.shape_loginbtn_unselect);
        }
    }

    /**
     * Type 1 shows the front guide image, 2 the reverse one, and any other value the handheld one.
     */
    public final void showPhotoDialog(String type) {
        //弹窗显示
        photoDialog = new Dialog(this, R.style.DialogTheme);
        //填充对话框的布局
        View dialogView = View.inflate(this, R.layout.dialog_photo, null);
        //将布局设置给Dialog
        photoDialog.setContentView(dialogView);
        // Not cancelable, so it closes only through the camera or cancel button.
        photoDialog.setCancelable(false);
        //设置弹出dialog的位置
        DialogWindowLayoutHelper.applyWindowLayout(photoDialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //显示dialog
        photoDialog.show();
        ImageView image_bg_card = dialogView.findViewById(R.id.image_bg_card);
        if ("1".equals(type)) {
            image_bg_card.setImageResource(R.mipmap.dialog_front_id_card_bg);
        } else if ("2".equals(type)) {
            image_bg_card.setImageResource(R.mipmap.dialog_reverse_id_card);
        } else {
            image_bg_card.setImageResource(R.mipmap.dialog_holding_id_card);
        }
        ImageView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        LinearLayout opencarmer_btn = dialogView.findViewById(R.id.opencarmer_btn);
        // The camera button closes the dialog and then requests camera and storage permissions;
        // the listener gets this activity and the type so the capture that follows belongs to this
        // card side.
        opencarmer_btn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                photoDialog.dismiss();
                PermissionHelper.requestPermissions((FragmentActivity) activity, new VerifiedCameraListener(VerifiedActivity.this, type), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
        tv_cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                photoDialog.dismiss();
            }
        });
    }
}
