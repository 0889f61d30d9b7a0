/*
 * Lets a user refresh the identity-card details of a named person. initView reads the person's
 * name and expected card number from the launching Intent. The front and back image taps open a
 * permission dialog. Image results that come back to onActivityResult go to RegisterPresenter for
 * upload, as side 0 or side 2. showImageUpload, a RegisterView callback, opens a confirmation
 * dialog either for name and number (side 0) or for the validity dates (side 2). showDatePicker
 * builds a wheel date picker seeded from the bean's dates. The submit tap checks the state fields
 * and returns them to the caller with result code 101.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.obvetor.changshua.merchants.model.DataRegModel;
import com.obvetor.changshua.merchants.model.ScanCodeUploadImage;
import com.obvetor.changshua.merchants.model.pojo.IntoBean;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.picker.VerifyDialog;
import app.presenter.RegisterPresenter;

import app.dialog.DialogDismissClickListener;
import app.dialog.DialogDismissListener;
import app.dialog.DialogViewInflater;
import app.dialog.DialogOkClickListener;
import app.dialog.ViewUtils;
import app.dialog.TimePickerConfig;
import app.dialog.TimePickerTitleConfig;
import app.dialog.TimePickerTypeConfig;
import app.dialog.TimePickerHelper;
import app.dialog.DatePickListener;
import app.dialog.IdCardClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.TextAppender;

import app.util.StatusBarHelper;
import util.ShortToast;

import listener.DateClickListener;
import app.listener.IdentityCardEditFocusListener;
import app.listener.FocusEditTextClick;
import app.listener.ListenerDispatcher;

import text.StringBuilderFactory;
import mvp.BasePresenter;
import view.RegisterView;

import java.util.Calendar;
import java.util.List;

/**
 * 身份证信息更新
 */
public class IdentityCardActivity extends BaseActivity implements RegisterView {
    /**
     * Filled by IdentityCardActivity_ViewBinding, which resolves this id and the time id through
     * butterknife's R, while the other fields use the app's R.
     */
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.tv_commissary)
    public TextView tv_commissary;

    @BindView(R.id.iv_front_id_card)
    public ImageView mIvFront;

    @BindView(R.id.iv_reverse_id_card)
    public ImageView mIvReverse;

    @BindView(R.id.ed_name)
    public TextView tv_name;

    @BindView(R.id.edt_card_num)
    public TextView edt_card_num;
    @BindView(butterknife.R.id.time)
    public TextView   time;

    public static final int TYPE_NONE = 0;

    /**
     * cardName and cardNo come from the launching Intent. commissary has no initial value, and the
     * other fields start empty. All of them except cardName form the result Intent on submit.
     */
    public String cardName;
    /**
     * Compared with cardNo on submit. Its empty default matches only an empty cardNo, so submit is
     * refused until it holds the recognised number.
     */
    public String ocrCardNo = "";
    public String commissary;
    public String idCardFront = "";  //人像面
    public String idCardBack = "";  //国徽面
    public String issueDate = "";   //身份证的签发日期
    public String loseDate = ""; //身份证的有效期至
    public String cardNo = "";

    @Override
    public void showTip(String tip) {
        ShortToast.showToast(this,tip);
    }
    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this,true, R.color.white);
        Intent intent = getIntent();
        // cardName is used once in the prompt below, and cardNo is the expected number for the
        // submit check.
        cardName = intent.getStringExtra("cardName");
        cardNo =intent.getStringExtra("cardNo");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("身份证信息更新");
        // The left tap finishes without setting a result, so the caller sees no data; the right
        // tap does nothing.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // Prefix, name and suffix are joined and shown in tv_commissary; for cardName "A" the text
        // reads *请更新“A”本人身份证信息。
        StringBuilder prompt = StringBuilderFactory.create("*请更新“");
        TextAppender.appendAndSetText(prompt, cardName, "”本人身份证信息。", tv_commissary);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_identitycard;
    }

    @Override
    public BasePresenter createPresenter() {
        return new RegisterPresenter();
    }


    /**
     * Required by RegisterView; this screen takes no action on these results or on the scan and
     * result callbacks further down.
     */
    @Override
    public void showIntoResult(IntoBean result) {

    }

    @Override
    public void showAreas(List<AreaBeanVO> list) {

    }

    @Override
    public void showRegModel(DataRegModel testModel) {

    }

    @Override
    public void showImageResult(UploadImageBean result) {

    }
    /**
     * Public and reassigned each time the side-2 dialog opens, so they always refer to the date
     * views of the most recent dialog.
     */
    public TextView  startTimeView, endTimeView;
    @Override
    public void showImageUpload(UploadImageBean data, int side) {//side为0时确认姓名和证件号，为2时确认有效期
        // An empty number stops here with a toast, before any dialog is built.
        if (side == 0) {
            if (TextUtils.isEmpty(data.getNum())) {
                ShortToast.showToast(activity, "获取身份证号失败!");
                return;
            }
            VerifyDialog verifyDialog = new VerifyDialog(activity, R.style.DialogTheme);
            View view = View.inflate(activity, R.layout.dialog_renzheng, null);
            //设置布局
            verifyDialog.setContentView(view);
            // Not cancelable, so only the dialog's own buttons close it.
            verifyDialog.setCancelable(false);
            //设置位置、动画和大小
            Window window = verifyDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            verifyDialog.show();
            EditText ed_name, edt_card;
            ImageView btn_up, btn_up_1;
            String base64Str, card_num;
            ed_name = view.findViewById(R.id.ed_name);
            edt_card = view.findViewById(R.id.ed_card);
            btn_up = view.findViewById(R.id.btn_up);
            btn_up_1 = view.findViewById(R.id.btn_up_1);
            base64Str = data.getName();
            ed_name.setText(base64Str);
            // The number arrives Base64-encoded and is decoded with the platform default charset
            // before display, while the name above is shown exactly as received.
            card_num = data.getNum();
            edt_card.setText(new String(android.util.Base64.decode(card_num, android.util.Base64.DEFAULT)));
            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            TextView tv_ok = view.findViewById(R.id.tv_ok);
            btn_up.setOnClickListener(new IdentityCardEditFocusListener(this, ed_name));
            btn_up_1.setOnClickListener(new FocusEditTextClick(this, edt_card));
            // The confirm listener receives both edit fields, the bean and the dialog, so it reads
            // whatever the user edited rather than the original values.
            tv_ok.setOnClickListener(new IdCardClickListener(this, ed_name, edt_card, data, verifyDialog));
            tv_cancel.setOnClickListener(new DialogDismissListener(verifyDialog, 2));
        } else if (side == 2) {
            // Same layout size, gravity and animation as the side-0 dialog, but built and shown
            // through the helper classes.
            Dialog dialog = new Dialog(activity, R.style.DialogTheme);
            View view = DialogViewInflater.inflateIntoDialog(activity, R.layout.dialog_renzheng_time, null, dialog, false);
            DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // 设置相关的点击事件和逻辑
            ImageView btn_up = view.findViewById(R.id.btn_up);
            ImageView btn_up_1 = view.findViewById(R.id.btn_up_1);
            startTimeView = view.findViewById(R.id.sTime);
            endTimeView = view.findViewById(R.id.eTime);
            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            TextView tv_ok = view.findViewById(R.id.tv_ok);
            String startTime = data.getIssueDate();
            String endTime = data.getLoseDate();
            startTimeView.setText(startTime);
            // The date 2999-12-12 is shown as the 长期 label; any other end date is shown as
            // received.
            endTimeView.setText("2999-12-12".equals(endTime) ? "长期" : endTime);
            // Each of the four views gets its own DateClickListener, told apart by modes 0 to 3,
            // all sharing the same bean.
            startTimeView.setOnClickListener(new DateClickListener(this,data, 0)); // 开始时间
            endTimeView.setOnClickListener(new DateClickListener(this,data, 1)); // 结束时间
            btn_up.setOnClickListener(new DateClickListener(this,data, 2));
            btn_up_1.setOnClickListener(new DateClickListener(this,data, 3));
            tv_cancel.setOnClickListener(new DialogDismissClickListener(dialog, 18));
            tv_ok.setOnClickListener(new DialogOkClickListener(this,data, dialog));
        }
    }

    /**
     * With isSigningDate true the picker starts from loseDate, otherwise from issueDate. Either
     * string must give at least eight digits once hyphens are removed. Any exception during
     * parsing is caught before calendar.set runs, so the picker then opens at the current date and
     * time.
     */
    public final void showDatePicker(final UploadImageBean uploadImageBean,boolean isSigningDate) {
        // 初始化 Calendar 实例
        Calendar calendar = Calendar.getInstance();

        // 根据 isSigningDate 参数确定是设置开始日期还是结束日期
        try {
            if (isSigningDate) {
                // The 2999-12-12 end date cannot be parsed into a normal date, so the picker is
                // preset to 2099 with month index 1 (February), day 1.
                if (uploadImageBean.getLoseDate().equals("2999-12-12")) {
                    calendar.set(2099,1, 1);
                }else{
                    // The date is read as yyyyMMdd once any hyphens are removed, and the month is
                    // reduced by 1 because Calendar months start at 0. For example, "2020-03-15"
                    // gives 2020, index 2 (March), day 15.
                    calendar.set(Integer.parseInt(uploadImageBean.getLoseDate().replace("-", "").substring(0, 4)), Integer.parseInt(uploadImageBean.getLoseDate().replace("-", "").substring(4, 6)) - 1, Integer.parseInt(uploadImageBean.getLoseDate().replace("-", "").substring(6, 8)));
                }

            } else {
                // Same yyyyMMdd parse applied to the issue date; for example, "2010-07-01" gives
                // 2010, index 6 (July), day 1.
                calendar.set(Integer.parseInt(uploadImageBean.getIssueDate().replace("-", "").substring(0, 4)), Integer.parseInt(uploadImageBean.getIssueDate().replace("-", "").substring(4, 6)) - 1, Integer.parseInt(uploadImageBean.getIssueDate().replace("-", "").substring(6, 8)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 创建时间选择器构建器
        TimePickerBuilder builder = new TimePickerBuilder(this.activity,
                // 日期选择完成后的回调
                new DatePickListener(this,isSigningDate),
                new ListenerDispatcher(this)
        );
        // 配置时间选择器的显示类型和按钮文本
        builder = TimePickerTypeConfig.configureTimePicker(builder, new boolean[]{true, true, true, false, false, false},"取消", "确定", isSigningDate);

        // 配置标题
        builder = TimePickerTitleConfig.applyConfig(builder, 18, "日期选择", false, false);

        // 配置其他视图属性
        builder = TimePickerConfig.applyConfig(builder, 2.5f, 3, calendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true);

        // The picker is attached under the activity's content view.
        TimePickerHelper.showTimePicker(builder, (ViewGroup) ViewUtils.findViewById(this.activity, android.R.id.content));  // 使用 ViewUtils 进行视图查找


    }




    @Override
    public void showScanUpload(ScanCodeUploadImage data, int result) {

    }

    @Override
    public void showResult(int result, String msg) {

    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        // Shows msg in the waiting dialog that hideLoading dismisses, not as a toast.
        showWaitingDialog(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111 uploads. Type 11 or 1 uploads as side 0 and type 12 or 2 as side 2;
        // type 13 and any other type are ignored. For example, type 12 sends the path with side 2.
        // Result code 0 shows a cancel toast.
        if (resultCode == 111) {
            String path = data.getStringExtra("filePath");
            int code = data.getIntExtra("type", 0);
            if (11 == code) {//正面照片
                ((RegisterPresenter) presenter).uploadImageResult(path, 0);
            } else if (12 == code) {//反面照片
                ((RegisterPresenter) presenter).uploadImageResult(path, 2);
            } else if (13 == code) {
                // 不处理
            } else if (1 == code) {
                ((RegisterPresenter) presenter).uploadImageResult(path, 0);
            } else if (2 == code) {
                ((RegisterPresenter) presenter).uploadImageResult(path, 2);
            }

        } else if (resultCode == 0) {
            ShortToast.showToast(this, "取消");
        }
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(this, msg);
    }


    /**
     * The image taps open the permission dialog with type "1" or "2". Submit checks, in order, the
     * front image, the back image and the number match, and only the first failing check is
     * reported.
     */
    @OnClick({R.id.iv_front_id_card, R.id.iv_reverse_id_card, R.id.ly_submit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_front_id_card: {
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "1");
                break;
            }
            case R.id.iv_reverse_id_card: {
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "2");
                break;
            }
            case R.id.ly_submit: {
                if (TextUtils.isEmpty(idCardFront)) {
                    ShortToast.showToast(this, "请上传身份证人像面");
                } else if (TextUtils.isEmpty(idCardBack)) {
                    ShortToast.showToast(this, "请上传身份证国徽面");
                } else if (!cardNo.equals(ocrCardNo)) {
                    ShortToast.showToast(this, "身份信息非“" + cardName + "”本人！");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("commissary", commissary);
                    intent.putExtra("cardNo", ocrCardNo);
                    intent.putExtra("issueDate", issueDate);
                    intent.putExtra("loseDate", loseDate);
                    intent.putExtra("idCardFront", idCardFront);
                    intent.putExtra("idCardBack", idCardBack);
                    // The caller receives code 101 with six extras; the cardName extra from the
                    // launching Intent is not returned.
                    setResult(101, intent);
                    finish();
                }
            }
            break;
        }
    }
    /**
     * Opens a non-cancelable dialog showing rule. type goes to the OK listener; the values used
     * here, "1" and "2", are the same as the type codes 1 and 2 that onActivityResult maps to
     * sides 0 and 2.
     */
    public final void showPermissionDialog(String rule,String type) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tx_rule = view.findViewById(R.id.tx_rule);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tx_rule.setText(rule);
        tv_ok.setOnClickListener(new DialogOkClickListener(this,dialog,type));
    }
}
