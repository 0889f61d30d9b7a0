/*
 * Shows a rejected record's ID card details (name, number, validity period, front and back images)
 * and lets the user photograph either side of the card again. Tapping a card image records the
 * side in pendingPhotoType and opens a permission dialog. The resulting file path comes back
 * through onActivityResult and is handed to the PhotoUploadPresenter, whose JSON answer arrives in
 * showResult, which builds a confirmation dialog for that side. The back-side dialog's date fields
 * open showDatePicker. rejectData is read from and returned under the "item" extra, both to the
 * next step started by btn_next and to the caller on ly_back.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.model.RejectDTO;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;
import app.util.UriUtils;
import app.util.ClickDebounce;

import app.callback.CallbackDispatcher;
import app.dialog.BasicRejectDismissClickListener;
import app.dialog.BasicStandardQBRejectImageClickListener;
import app.dialog.DatePickListener;
import app.dialog.DialogClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.DismissDialogClickListener;
import app.dialog.EditTextFocusClickListener;
import app.dialog.IdCardClickListener;
import app.dialog.BasicStandardQBReject2ExitClickListener;
import app.dialog.TextAppendUtil;
import app.dialog.TimePickerConfig;
import app.dialog.TimePickerHelper;
import app.dialog.TimePickerTypeConfig;
import app.dialog.TimePickerTitleConfig;
import app.dialog.ViewUtils;
import app.dialog.WindowHelper;
import app.lifecycle.ActivityStack;
import mvp.BasePresenter;
import app.presenter3.PhotoUploadPresenter;
import text.StringBuilderFactory;
import view.ErrorResultView;

import java.util.Calendar;

public class BasicStandardQBReject_2Activity extends BaseActivity implements ErrorResultView {


    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.tv_remark)
    public TextView tv_remark;

    @BindView(R.id.edt_card_num)
    public TextView edt_card_num;
    @BindView(R.id.edt_card_time)
    public TextView edt_card_time;
    @BindView(R.id.edt_name)
    public TextView edt_name;

    /**
     * Filled from the "item" extra in initView and replaced when the next step returns. initView,
     * onClick and the other reads below use it without a null check, so the starting Intent must
     * carry a RejectDTO.DataDTO under "item".
     */
    public RejectDTO.DataDTO rejectData;

    /**
     * Passed as the flags argument of WindowHelper.configure for both ID confirmation dialogs.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Stored on the activity because the Ok and Cancel listeners of the exit dialog receive only
     * the activity, and this field is how the dialog can be reached through it.
     */
    public Dialog basicDialog;


    @Override
    public BasePresenter createPresenter() {
        // onActivityResult casts presenter to PhotoUploadPresenter, so this must keep returning
        // that type.
        return new PhotoUploadPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_basicstandardqblegal;
    }

    /**
     * Date labels of the back-side confirmation dialog. They are reassigned each time showResult
     * builds that dialog and stay pointing at its views afterwards, where code given this activity
     * can reach them.
     */
    public TextView startTimeView;
    public TextView endTimeView;

    public String pendingText;
    public String secondaryPendingText;

    @BindView(R.id.iv_front_id_card)
    public ImageView iv_front_id_card;
    @BindView(R.id.iv_reverse_id_card)
    public ImageView iv_reverse_id_card;

    @Override
    public void initView() {
        // 设置状态栏颜色
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        ActivityStack.push(this);

        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(this.getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");
        // Read before the remark and field setup below, all of which dereference it.
        rejectData = (RejectDTO.DataDTO) getIntent().getSerializableExtra("item");

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // The back arrow does not finish the activity. It opens a non-cancelable
                // confirmation whose Ok button goes to BasicStandardQBReject2ExitClickListener and
                // whose Cancel button goes to BasicRejectDismissClickListener.
                BasicStandardQBReject_2Activity activity = BasicStandardQBReject_2Activity.this;
                // 创建Dialog
                activity.basicDialog = new Dialog(activity, R.style.DialogTheme);
                // 加载布局
                View view = View.inflate(activity, R.layout.dialog_basic, null);

                // 设置 Dialog 内容视图
                activity.basicDialog.setContentView(view);
                activity.basicDialog.setCancelable(false);
                DialogWindowLayoutHelper.applyWindowLayout(activity.basicDialog, Gravity.CENTER, R.style.main_menu_animStyle,
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                activity.basicDialog.show();

                Button btnCancel = view.findViewById(R.id.btn_cancel);
                Button btnOk = view.findViewById(R.id.btn_ok);

                btnOk.setOnClickListener(new BasicStandardQBReject2ExitClickListener(activity));

                btnCancel.setOnClickListener(new BasicRejectDismissClickListener(activity));
            }

            @Override
            public void rightClick() {

            }
        });

        // An empty or missing remark shows "-" after the label, so the reason row is never blank.
        TextAppendUtil.appendAndShow(StringBuilderFactory.create("失败原因："),
                TextUtils.isEmpty(rejectData.getRemark()) ? "-" :
                        rejectData.getRemark(), tv_remark);

        // An image loads only when its URL is non-empty; otherwise the ImageView is left as the
        // layout set it. DiskCacheStrategy.ALL caches both the fetched and the transformed image.
        if (!TextUtils.isEmpty(rejectData.getLegalIdcardFrontUrl())) {
            Glide.with(this)
                    .load(rejectData.getLegalIdcardFrontUrl())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_front_id_card);
        }

        if (!TextUtils.isEmpty(rejectData.getLegalIdcardBackUrl())) {
            Glide.with(this)
                    .load(rejectData.getLegalIdcardBackUrl())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_reverse_id_card);
        }


        if (!TextUtils.isEmpty(rejectData.getLegalIdcardName())) {
            edt_name.setText(rejectData.getLegalIdcardName());
        }
        if (!TextUtils.isEmpty(rejectData.getLegalIdcardNo())) {
            edt_card_num.setText(rejectData.getLegalIdcardNo());
        }
        // The period is filled only when both dates exist, joined as start, " 至 ", end. If either
        // date is missing, the field keeps its layout text.
        if (!TextUtils.isEmpty(rejectData.getLegalIdcardStartDate())
                &&
                !TextUtils.isEmpty(rejectData.getLegalIdcardEndDate())) {
            edt_card_time.setText(rejectData.getLegalIdcardStartDate() +" 至 "+rejectData.getLegalIdcardEndDate());
        }
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String message) {
        // The presenter's message is shown in the waiting dialog, not as a toast.
        showWaitingDialog(message);
    }

    @Override
    public void showResult(int type, String json) {
        // Only result type 1 is handled; other types are ignored. A code of 1 means success, and
        // pendingPhotoType, set in onClick before the photo flow began, decides which side's
        // dialog is built.
        if (type == 1) {
            UploadimgDTO response = JSON.parseObject(json, UploadimgDTO.class);
            if (response.getCode() == 1) {
                if (pendingPhotoType == 1) {
                    // A front-side result without a number stops here with a toast and no dialog.
                    if (TextUtils.isEmpty(response.getData().getNum())) {
                        ShortToast.showToast(activity, "获取身份证号失败!");
                        return;
                    }
                    // The dialog is shown before its window is configured, so the layout, flags
                    // and size below are applied to the live window.
                    AlertDialog mDialog = new AlertDialog.Builder(this).create();
                    mDialog.show();
                    mDialog.setCancelable(false);
                    Window mWindow = mDialog.getWindow();
                    if (mWindow != null) {
                        // 应用窗口样式
                        WindowHelper.configure(mWindow, R.layout.dialog_checkinfomation_idcard,
                                Gravity.CENTER, R.style.CameraDialog,
                                DEFAULT_FLAG);
                        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the
                        // EditTexts in this dialog.
                        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
                        // The width is 92% of the screen width, truncated to int. For example, a
                        // width of 1080 gives 993.6, stored as 993.
                        mLayoutParams.width = (int) (UriUtils.getScreenWidth(this) * 0.92f);
                        mLayoutParams.gravity = Gravity.CENTER;
                        mWindow.setAttributes(mLayoutParams);
                        Button btn_cancel = mWindow.findViewById(R.id.btn_cancel);
                        EditText name = mWindow.findViewById(R.id.name);
                        EditText number = mWindow.findViewById(R.id.number);
                        ImageView image_update = mWindow.findViewById(R.id.image_update);
                        ImageView image_update_1 = mWindow.findViewById(R.id.image_update_1);
                        Button btn_ok = mWindow.findViewById(R.id.btn_ok);
                        name.setText(response.getData().getName());
                        // The number arrives Base64-encoded and is decoded with the platform
                        // default charset before display.
                        String hide = new String(Base64.decode(response.getData().getNum(), Base64.DEFAULT));
                        number.setText(hide);
                        btn_cancel.setOnClickListener(new DismissDialogClickListener(mDialog, 5));
                        image_update.setOnClickListener(new EditTextFocusClickListener(name, 4));
                        image_update_1.setOnClickListener(new EditTextFocusClickListener(number, 5));
                        // IdCardClickListener receives the editable name and number fields
                        // together with the parsed response, so values the user corrects are
                        // available when Ok is tapped.
                        btn_ok.setOnClickListener(new IdCardClickListener(BasicStandardQBReject_2Activity.this, name, number, response, mDialog));
                    }

                } else if (pendingPhotoType == 2) {
                    // The back-side dialog is built the same way as the front-side one but shows
                    // the issue and loss dates instead of name and number.
                    AlertDialog mDialog = new AlertDialog.Builder(this).create();
                    mDialog.show();
                    mDialog.setCancelable(false);
                    Window mWindow = mDialog.getWindow();
                    if (mWindow != null) {
                        // 应用窗口样式
                        WindowHelper.configure(mWindow, R.layout.dialog_checkinfomation_idcard2,
                                Gravity.CENTER, R.style.CameraDialog,
                                DEFAULT_FLAG);
                        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
                        mLayoutParams.width = (int) (UriUtils.getScreenWidth(this) * 0.92f);
                        mLayoutParams.gravity = Gravity.CENTER;
                        mWindow.setAttributes(mLayoutParams);
                        Button btn_cancel = mWindow.findViewById(R.id.btn_cancel);
                        startTimeView = mWindow.findViewById(R.id.sTime);
                        endTimeView = mWindow.findViewById(R.id.eTime);
                        ImageView image_update = mWindow.findViewById(R.id.image_update);
                        ImageView image_update_1 = mWindow.findViewById(R.id.image_update_1);
                        Button btn_ok = mWindow.findViewById(R.id.btn_ok);
                        String sTime = response.getData().getIssueDate();
                        String eTime = response.getData().getLoseDate();
                        startTimeView.setText(sTime);
                        // A loss date of "2999-12-12" is displayed as "长期" instead of the raw
                        // value; showDatePicker handles the same value separately.
                        endTimeView.setText("2999-12-12".equals(eTime) ? "长期" : eTime);
                        // All four listeners share one class and are told apart only by the index
                        // 0 to 3 passed with the response.
                        startTimeView.setOnClickListener(new BasicStandardQBRejectImageClickListener(this, response, 0));
                        endTimeView.setOnClickListener(new BasicStandardQBRejectImageClickListener(this, response, 1));
                        image_update.setOnClickListener(new BasicStandardQBRejectImageClickListener(this, response, 2));
                        image_update_1.setOnClickListener(new BasicStandardQBRejectImageClickListener(this, response, 3));
                        btn_cancel.setOnClickListener(new DismissDialogClickListener(mDialog, 4));
                        btn_ok.setOnClickListener(new DialogClickListener(BasicStandardQBReject_2Activity.this, response, mDialog));
                    }
                }
            } else {
                // A code other than 1 shows the server's message as a toast.
                ShortToast.showToast(activity, response.getMessage());
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 111 carries a file path; data is read without a null check in this branch.
        // Types 11 and 1 are queried with key 0 and types 12 and 2 with key 2; any other type does
        // nothing.
        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            if (type == 11) {
                ((PhotoUploadPresenter) presenter).queryByKey(filePath, 0);
            } else if (type == 12) {
                ((PhotoUploadPresenter) presenter).queryByKey(filePath, 2);
            } else if (type == 1) {
                ((PhotoUploadPresenter) presenter).queryByKey(filePath, 0);
            } else if (type == 2) {
                ((PhotoUploadPresenter) presenter).queryByKey(filePath, 2);
            }
        }
        // requestCode 0 pairs with the request started by btn_next. The next step returns the
        // updated item under the same extra name.
        if (requestCode == 0 && resultCode == RESULT_CANCELED && data != null) {

            rejectData = (RejectDTO.DataDTO) data.getSerializableExtra("item");
        }
    }

    @Override
    public void onError(String error) {
        ShortToast.showToast(activity, error);
    }


    @OnClick({R.id.iv_front_id_card, R.id.iv_reverse_id_card, R.id.ly_back,R.id.btn_next})
    public void onClick(View v) {
        //防重复
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_next:
                // Next is refused unless rejectData already holds both card image URLs. The front
                // is checked first, so at most one message appears per tap.
                if (TextUtils.isEmpty(rejectData.getLegalIdcardFrontUrl())) {
                    ShortToast.showToast(activity,"请上传身份证人像面");
                    return;
                }
                if (TextUtils.isEmpty(rejectData.getLegalIdcardBackUrl())) {
                    ShortToast.showToast(activity,"请上传身份证国徽面");
                    return;
                }
                IntentBuilder intentBuilder = IntentBuilder.with(BasicStandardQBReject_2Activity.this);
                intentBuilder.getExtras().putSerializable("item", rejectData);
                intentBuilder.targetClass = TinyQBpreSettleReject_3Activity.class;
                // onActivityResult matches requestCode 0 to take back the updated item from this
                // step.
                intentBuilder.requestCode = 0;
                intentBuilder.start();
                break;
            case R.id.iv_front_id_card:
                // Set before the permission dialog so showResult later knows which side the upload
                // belongs to. Tapping the other image before a result arrives overwrites it.
                pendingPhotoType = 1;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "1");
                break;
            case R.id.iv_reverse_id_card:
                pendingPhotoType = 2;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "2");
                break;
            // The possibly edited rejectData goes back with RESULT_CANCELED. That is the same
            // contract onActivityResult here accepts from the next step.
            case R.id.ly_back:
                Intent resultIntent = new Intent();
                resultIntent.putExtra("item", rejectData);
                setResult(RESULT_CANCELED, resultIntent);
                finish();
                break;

        }
    }

    @SuppressLint("NewApi")
    public final void showDatePicker(UploadimgDTO response, boolean isEnd) {
        Calendar selectedDate = Calendar.getInstance();
        // selectedDate starts at the current time. If the stored date is null, too short or
        // non-numeric, the exception is caught before set runs, and the picker opens on the
        // current date.
        try {
            if (isEnd) {
                if (response.getData().getLoseDate().equals("2999-12-12")){
                    // The long-term value opens the picker at year 2099, month index 1 (February)
                    // and day 1.
                    selectedDate.set(2099, 1, 1);
                } else {
                    // Dates are read as eight digits, yyyyMMdd, once any dashes are removed. For
                    // example, "2020-03-15" gives year 2020, month index 2 (March, since Calendar
                    // months start at 0) and day 15.
                    selectedDate.set(Integer.parseInt(response.getData().getLoseDate().replace("-", "").substring(0, 4)),
                            Integer.parseInt(response.getData().getLoseDate().replace("-", "").substring(4, 6)) - 1,
                            Integer.parseInt(response.getData().getLoseDate().replace("-", "").substring(6, 8)));
                }
            } else {
               // The issue date uses the same dash-stripped yyyyMMdd parsing as the loss date.
               selectedDate.set(Integer.parseInt(response.getData().getIssueDate().replace("-", "").substring(0, 4)),
                       Integer.parseInt(response.getData().getIssueDate().replace("-", "").substring(4, 6)) - 1,
                       Integer.parseInt(response.getData().getIssueDate().replace("-", "").substring(6, 8)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 创建日期时间选择器
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(activity, new DatePickListener(this, isEnd), new CallbackDispatcher(this));

        // The builder passes through the type, title and general config helpers in turn. The flag
        // array turns on only the year, month and day columns, which match the first three labels.
        // The picker runs as a dialog attached to the activity's content view.
        TimePickerHelper.showTimePicker(
                TimePickerConfig.applyConfig(
                        TimePickerTitleConfig.applyConfig(
                                TimePickerTypeConfig.configureTimePicker(pickerBuilder, new boolean[]{true, true, true, false, false, false}, "取消", "确定", isEnd),
                                18, "日期选择", false, false),
                        2.5f, 3, selectedDate)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false)
                        .isDialog(true),
                (ViewGroup) ViewUtils.findViewById(activity, android.R.id.content));
    }

    /**
     * 1 for the front image, 2 for the back, and 0 until either image is tapped; read by
     * showResult to pick the confirmation dialog.
     */
    public int pendingPhotoType = 0;

    /**
     * Back presses and outside touches do not close this dialog. tv_ok goes to DialogClickListener
     * together with type, which is the same side code as pendingPhotoType but passed as a string.
     */
    public final void showPermissionDialog(String message, String type) {
        Dialog permissionDialog = new Dialog(this, R.style.DialogTheme);
        // 加载布局
        View view = View.inflate(this, R.layout.dialog_permission, null);
        // 设置 Dialog 内容视图
        permissionDialog.setContentView(view);
        // 设置不可取消
        permissionDialog.setCancelable(false);

        // 设置 Dialog 窗口属性（动画、位置等）
        DialogWindowHelper.showDialogWindow(permissionDialog, Gravity.CENTER, R.style.main_menu_animStyle,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView mDialogRuleTv = view.findViewById(R.id.tx_rule);
        TextView mOkButton = view.findViewById(R.id.tv_ok);

        mDialogRuleTv.setText(message);
        mOkButton.setOnClickListener(new DialogClickListener( this, permissionDialog, type));
    }
}
