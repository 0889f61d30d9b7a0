/*
 * Collects ID-card photos and details and posts them as an update to the owner's ID information.
 * Tapping one of three card images opens a photo dialog whose camera button asks for camera and
 * storage permissions. The captured file returns through onActivityResult and is uploaded by
 * VerifiedPresenter with a flag. Each upload reply comes back to showImageUpload: flag 0 opens a
 * confirmation dialog for the name and number, flag 2 a dialog for the expiry date, and flag 1
 * stores the handheld photo. Submit requires all three image URLs, converts the shown expiry text
 * back to a dash-separated date and posts everything as JSON, and showOrderData finishes the
 * screen on success.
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

import api.DataModelConverter;
import api.JsonParamsBuilder;
import api.MerchantApi;
import api.PostRequestAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.model.pojo.VerifiedBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.dialog.action.DialogActionListener;
import app.dialog.DialogClickBinder;
import app.dialog.DialogOkClickListener;
import app.dialog.DialogDismissListener;
import app.dialog.DialogViewInflater;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.IdCardClickListener;
import app.dialog.UploadBeanImageHelper;
import app.listener.UpdateVerifiedCameraListener;
import mvp.BasePresenter;
import app.picker.VerifyDialog;
import app.presenter.VerifiedPresenter;
import app.presenter.IdCardInfoUpdateObserver;
import app.util.FormatUtils;
import app.util.PermissionHelper;
import app.util.PrefsHelper;
import util.ShortToast;
import view.VerifiedView;

import app.request.PostRequest;
public class UpdateVerifiedActivity extends BaseActivity implements VerifiedView {

    public static final int DEFAULT_FLAG = 0;

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.ed_name)
    public TextView ed_name;
    @BindView(R.id.idcard_number)
    public TextView idcard_number;
    @BindView(R.id.front_of_id_card)
    public ImageView front_of_id_card;
    @BindView(R.id.reverse_side_of_id_card)
    public ImageView reverse_side_of_id_card;
    @BindView(R.id.handheld_id_card)
    public ImageView handheld_id_card;
    @BindView(R.id.submit_btn)
    public LinearLayout submit_btn;
    @BindView(butterknife.R.id.time)
    public TextView time;
    /**
     * Submit sends nothing unless this and the other two URLs are non-empty; updateSubmitButton
     * reads all three.
     */
    public String frontImageUrl = "";
    public String reverseImageUrl = "";
    public String handheldImageUrl = "";


    /**
     * Read from the "name" intent extra in initView and shown through FormatUtils.maskAllButLast.
     */
    public String ownerName = "";//名字
    /**
     * After an expiry reply this holds the date rewritten in 年/月/日 form.
     */
    public String expiryDate = ""; //到期时间
    /**
     * Replaced on every showPhotoDialog call; the dialog's click handlers dismiss whichever dialog
     * this field holds when they run.
     */
    public Dialog photoDialog;
    /**
     * Kept as a field so handlers outside this class can reach the expiry date view.
     */
    public TextView expiryDateView;

    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }
    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verified;
    }

    @Override
    public BasePresenter createPresenter() {
        return new VerifiedPresenter();
    }

    @Override
    public void initView() {
        ownerName = getIntent().getStringExtra("name");
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.back_btn);
        titlebarView.setBackgroundResource(R.color.colorAccent);
        titlebarView.setTitleColor(getResources().getColor(R.color.white));
        titlebarView.setTitle("更新信息");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        name.setText(FormatUtils.maskAllButLast(ownerName));
    }

    @Override
    public void showImageUpload(UploadImageBean result, int flag) {

        // The flags match the uploadImage calls in onActivityResult: 0 is the front of the card, 2
        // the reverse and 1 the handheld photo.
        if (0 == flag) {
            /*身份证正面*/
            if (TextUtils.isEmpty(result.getNum())) {
                ShortToast.showToast(activity, "获取身份证号失败!");
                return;
            }
            VerifyDialog progressDialog = new VerifyDialog(activity, R.style.DialogTheme);
            View contentView = View.inflate(activity, R.layout.dialog_renzheng, null);
            progressDialog.setContentView(contentView);
            // Not cancelable, so only the OK and cancel buttons close it.
            progressDialog.setCancelable(false);
            Window window = progressDialog.getWindow();
            window.setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置为居中
            window.setWindowAnimations(R.style.main_menu_animStyle);  //添加动画
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            progressDialog.show();
            EditText editTextName = contentView.findViewById(R.id.ed_name);
            EditText ed_card = contentView.findViewById(R.id.ed_card);
            editTextName.setText(result.getName());
            // The number arrives Base64-encoded and is decoded with the platform default charset
            // into an editable field for the user to check.
            String string = new String(Base64.decode(result.getNum(), Base64.DEFAULT));
            ed_card.setText(string);
            TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
            TextView tv_ok = contentView.findViewById(R.id.tv_ok);
            // Confirmation goes to IdCardClickListener, which gets both fields, the dialog and the
            // upload reply.
            tv_ok.setOnClickListener(new IdCardClickListener(this, editTextName, ed_card, progressDialog, result));
            tv_cancel.setOnClickListener(new DialogDismissListener(progressDialog, 4));

        } else if (2 == flag) {
            /*到期时间*/
            Dialog progressDialog = new Dialog(activity, R.style.DialogTheme);
            View contentView = DialogViewInflater.inflateIntoDialog(activity, R.layout.dialog_renzheng_time, null, progressDialog, false);
            DialogWindowHelper.showDialogWindow(progressDialog,
                    Gravity.CENTER,
                    R.style.main_menu_animStyle,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);

            expiryDateView = (TextView) contentView.findViewById(R.id.ed_name);
            // getLoseDate must have at least three '-'-separated parts, or the splits throw;
            // YYYY-MM-DD becomes YYYY年MM月DD日.
            expiryDate = result.getLoseDate();
            String first = expiryDate.split("-")[0];
            String mouth = expiryDate.split("-")[1];
            String day = expiryDate.split("-")[2];
            StringBuilder stringBuilder = new StringBuilder()
                    .append(first)
                    .append("年")
                    .append(mouth)
                    .append("月")
                    .append(day)
                    .append("日");
            expiryDate = stringBuilder.toString();
            // The 2999年12月12日 sentinel is shown as 长期, while expiryDate keeps the formatted date;
            // submit turns 长期 back into 2999-12-12.
            expiryDateView.setText(expiryDate.equals("2999年12月12日") ? "长期" : stringBuilder.toString());

            TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
            TextView tv_ok = contentView.findViewById(R.id.tv_ok);
            // The date text, the OK button and the cancel button each get their own handler, and
            // each one holds the dialog or the reply it needs.
            expiryDateView.setOnClickListener(new DialogActionListener(this, result));
            tv_ok.setOnClickListener(new DialogOkClickListener(this, progressDialog, result));
            DialogClickBinder.bindDismissClick(progressDialog, 23, tv_cancel);
        } else if (1 == flag) {

            //手持身份证
            handheldImageUrl = result.getImgUrl();
            updateSubmitButton();
            UploadBeanImageHelper.loadUploadBeanImage(result, Glide.with(this))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(handheld_id_card);
        }
    }
    @Override
    public void showMsg(String message) {

    }

    @Override
    public void showDetailData(DataModel model) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111 carries a photo, and its data must hold the "filePath" and "type"
        // extras.
        if (111 == resultCode) {
            String imgPath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            //正面
            if (11 == type) {
                ((VerifiedPresenter) presenter).uploadImage(imgPath, 0);
            } //反面
            else if (12 == type) {
                ((VerifiedPresenter) presenter).uploadImage(imgPath, 2);
            } //手持
            else if (13 == type) {
                ((VerifiedPresenter) presenter).uploadImage(imgPath, 1);
            } else if (1 == type) {
                ((VerifiedPresenter) presenter).uploadImage(imgPath, 0);
            } //反面
            else if (2 == type) {
                ((VerifiedPresenter) presenter).uploadImage(imgPath, 2);
            } //手持
            else if (3 == type) {
                ((VerifiedPresenter) presenter).uploadImage(imgPath, 1);
            }

        } else if (0 == resultCode) {
            // Result code 0 is the platform's RESULT_CANCELED value; any other code is ignored.
            ShortToast.showToast(this, "取消");
        }

    }

    @OnClick(value = {R.id.front_of_id_card, R.id.reverse_side_of_id_card, R.id.handheld_id_card, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.front_of_id_card:
                // The string "1", "2" or "3" only picks the sample image shown in the photo
                // dialog.
                showPhotoDialog("1");
                break;
            case R.id.reverse_side_of_id_card:
                showPhotoDialog("2");
                break;
            case R.id.handheld_id_card:
                showPhotoDialog("3");
                break;
            case R.id.submit_btn:
                // The checks run front, reverse, then handheld, so only the first missing photo is
                // reported.
                if (frontImageUrl.equals("")) {
                    ShortToast.showToast(this, "请上传身份证正面");
                    return;
                }
                if (reverseImageUrl.equals("")) {
                    ShortToast.showToast(this, "请上传身份证反面");
                    return;
                }
                if (handheldImageUrl.equals("")) {
                    ShortToast.showToast(this, "请上传手持身份证");
                    return;
                }

                VerifiedPresenter verifiedPresenter = (VerifiedPresenter) presenter;
                String certName = ed_name.getText().toString();
                String certId = idcard_number.getText().toString();
                // 长期 goes back to the 2999-12-12 sentinel; otherwise YYYY年MM月DD日 becomes
                // YYYY-MM-DD by replacing the three characters.
                String backDate = time.getText().toString().equals("长期") ? "2999-12-12" : time.getText().toString().replace("年", "-").replace("月", "-").replace("日", "");
                // The JSON carries the three image URLs, the name and ID number read from their
                // text views, and the expiry date.
                JSONObject params = JsonParamsBuilder.buildParams("idCardFrontUrl", frontImageUrl, "idCardBackUrl", reverseImageUrl);
                params.put("idCardInfoUrl", handheldImageUrl);
                params.put("ownerName", certName);
                params.put("ownerCertId", certId);
                params.put("idCardBackDate", backDate);
                String url = MerchantApi.UPDATE_ID_CARD_INFO;
                // The builder calls return the base type, hence the casts; the body goes as JSON
                // with the saved cookie header, and the reply reaches IdCardInfoUpdateObserver on
                // the main thread.
                PostRequestAdapter.adaptRequest(1,
                        (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(url).upJson(params.toJSONString()))
                        .headers("cookie", PrefsHelper.getString("cookie"))).converter(new DataModelConverter()))
                        .compose(RxSchedulersHelper.io_main()).subscribe(new IdCardInfoUpdateObserver(verifiedPresenter));
                break;
        }
    }

    @Override
    public void showOrderData(DataModel model) {
        // Both toasts use the application context; only code 1 finishes the screen.
        if (model.getCode() != 1) {
            ShortToast.showToast(App.appContext, model.getMessage());
        } else {
            ShortToast.showToast(App.appContext, "更新成功！");
            finish();
        }
    }

    @Override
    public void showVerified(VerifiedBean result) {
        finish();
    }

    /**
     * Only the background style changes, and the button stays clickable, so submit repeats the
     * same checks itself.
     */
    public final void updateSubmitButton() {
        // 检查三个ImageView的图片URL是否都不为空
        boolean hasAllImages = !TextUtils.isEmpty(frontImageUrl) &&
                !TextUtils.isEmpty(reverseImageUrl) &&
                !TextUtils.isEmpty(handheldImageUrl);

        if (hasAllImages) {
            // 所有图片都已上传，按钮显示为可提交样式
            submit_btn.setBackgroundResource(R.drawable.shape_loginbtn);
        } else {
            // 尚未上传所有图片，按钮显示为不可提交样式
            submit_btn.setBackgroundResource(R.drawable.shape_loginbtn_unselect);
        }
    }

    @Override
    public void showUrl(String url) {
        ShortToast.showToast(this, url);
    }

    public final void showPhotoDialog(String type) {
        // A new dialog is built on each call, and the field then refers to it.
        photoDialog = new Dialog(this, R.style.DialogTheme);
        View contentView = View.inflate(this, R.layout.dialog_photo, null);
        photoDialog.setContentView(contentView);
        photoDialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(photoDialog,Gravity.CENTER,R.style.main_menu_animStyle,WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        photoDialog.show();
        ImageView image_bg_card = contentView.findViewById(R.id.image_bg_card);
        if ("1".equals(type)) {
            image_bg_card.setImageResource(R.mipmap.dialog_front_id_card_bg);
        } else if ("2".equals(type)) {
            image_bg_card.setImageResource(R.mipmap.dialog_reverse_id_card);
        } else {
            image_bg_card.setImageResource(R.mipmap.dialog_holding_id_card);
        }
        ImageView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        LinearLayout opencarmer_btn = contentView.findViewById(R.id.opencarmer_btn);
        // The dialog is dismissed before the permission request; UpdateVerifiedCameraListener
        // receives the type so the chosen side goes along with the camera step.
        opencarmer_btn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                photoDialog.dismiss();
                PermissionHelper.requestPermissions(
                        (FragmentActivity) activity,
                        new UpdateVerifiedCameraListener(UpdateVerifiedActivity.this,type),
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                );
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
