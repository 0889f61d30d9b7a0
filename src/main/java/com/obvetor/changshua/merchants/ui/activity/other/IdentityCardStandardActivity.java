/*
 * Collects a person's national ID card details for the person named by the cardName extra and
 * hands them back to the caller. Tapping either card image opens a permission prompt tagged "1" or
 * "2". A result with code 111 sends the image path to RegisterPresenter. Upload results reach
 * showImageUpload, which opens a name-and-number dialog for kind 0 or a validity-dates dialog for
 * kind 2. Listeners built with this activity drive those dialogs, and showDatePicker opens a date
 * wheel for the issue or expiry date. Submit checks the public fields and, if they pass, returns
 * them with result code 101.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import app.dialog.DatePickListener;
import app.dialog.DialogOkClickListener;
import app.dialog.DialogDismissClickListener;
import app.dialog.DialogDismissListener;
import app.dialog.DialogViewInflater;
import app.dialog.DialogWindowHelper;
import app.dialog.IdCardClickListener;
import app.dialog.TextAppender;
import app.dialog.TimePickerConfig;
import app.dialog.TimePickerHelper;
import app.dialog.TimePickerTypeConfig;
import app.dialog.TimePickerTitleConfig;
import app.dialog.ViewUtils;
import app.util.StatusBarHelper;
import util.ShortToast;
import app.listener.IdCardFieldFocusClickListener;
import app.listener.IdentityCardStandardClick;
import app.listener.ListenerDispatcher;
import view.RegisterView;
import mvp.BasePresenter;
import text.StringBuilderFactory;

import java.util.Calendar;
import java.util.List;

/**
 * Describe:国标身份证
 */

public class IdentityCardStandardActivity extends BaseActivity implements RegisterView {
    /**
     * Bound from the title id, which, like time, comes from butterknife.R rather than the app's R.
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
    public TextView time;
    /**
     * Both are set only when the kind-2 dialog is built in showImageUpload and point into that
     * dialog; they are null before then.
     */
    public TextView sTime;//身份证开始时间
    public TextView eTime;//身份证结束时间


    public String commissary;
    public String cardName;
    /**
     * Submit compares cardNo with legalCerno and returns these fields; they start empty, so submit
     * stops at its first check until idCardFront holds a value.
     */
    public String cardNo = "";//身份证号
    public String idCardFront = "";
    public String idCardBack = "";
    public String issueDate = "";
    public String loseDate = "";
    /**
     * Read from the legalCerno extra in initView; submit requires an exact string match with
     * cardNo.
     */
    public String legalCerno = ""; //商户法人身份证
    /**
     * Upload kind that opens the name-and-number dialog in showImageUpload; kind 2 opens the dates
     * dialog instead.
     */
    public static final int defaultType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_identitycard;
    }


    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true,R.color.white);
        // Both extras are read once here: cardName fills the prompt line and the mismatch message,
        // and legalCerno is the number that submit must match.
        cardName = getIntent().getStringExtra("cardName");
        legalCerno = getIntent().getStringExtra("legalCerno");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("身份证信息更新");
        // The back arrow finishes without setting a result; the right action does nothing.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }

        });

        // Builds the prompt with the cardName extra between the quotation marks, e.g. a cardName
        // of X yields the prompt with X inside the quotes.
        TextAppender.appendAndSetText(StringBuilderFactory.create("*请更新“"), cardName, "”本人身份证信息。", tv_commissary);
    }

    @Override
    public BasePresenter createPresenter() {
        // onActivityResult casts the presenter to RegisterPresenter, so returning any other type
        // would make those casts fail.
        return new RegisterPresenter();
    }

    /**
     * This and the five RegisterView callbacks after it are left empty; only showImageUpload, the
     * loading calls and the message calls act on this screen.
     */
    @Override
    public void showResult(int type, String text) {

    }

    @Override
    public void showAreas(List<AreaBeanVO> areaBeans) {

    }

    @Override
    public void showRegModel(DataRegModel modelBean) {

    }

    @Override
    public void showImageResult(UploadImageBean uploadImageBean) {

    }

    @Override
    public void showIntoResult(IntoBean intoBean) {

    }

    @Override
    public void showScanUpload(ScanCodeUploadImage scanCodeUploadImage, int type) {

    }

    /**
     * Kind 0 opens the name-and-number dialog, kind 2 the validity-dates dialog, and any other
     * kind is ignored.
     */
    @Override
    public void showImageUpload(UploadImageBean uploadImageBean, int type) {
        if (type == defaultType) {
            // Checked before decoding: an empty or null number shows a toast and no dialog opens.
            if (TextUtils.isEmpty(uploadImageBean.getNum())) {
                ShortToast.showToast(activity, "获取身份证号失败!");
                return;
            }
            final VerifyDialog cardDialog = new VerifyDialog(activity, R.style.DialogTheme);
            View dialogView = View.inflate(activity, R.layout.dialog_renzheng, null);
            cardDialog.setContentView(dialogView);
            // Not cancelable, so back press and outside taps leave it open; only the cancel and OK
            // listeners, both handed the dialog, are wired to close it.
            cardDialog.setCancelable(false);
            Window window = cardDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);//设置宽高
            cardDialog.show();

            EditText nameView = dialogView.findViewById(R.id.ed_name);
            EditText cardView = dialogView.findViewById(R.id.ed_card);
            ImageView rightImg = dialogView.findViewById(R.id.btn_up);
            ImageView rightImg1 = dialogView.findViewById(R.id.btn_up_1);

            nameView.setText(uploadImageBean.getName());
            // The number arrives Base64-encoded and is decoded to text with the platform default
            // charset; input that Base64.decode cannot parse throws IllegalArgumentException,
            // which is not caught here.
            cardView.setText(new String(Base64.decode(uploadImageBean.getNum(), Base64.DEFAULT)));

            TextView cancelBtn = dialogView.findViewById(R.id.tv_cancel);
            TextView okBtn = dialogView.findViewById(R.id.tv_ok);
            // Each edit icon is paired with its own field; the OK listener gets both fields, the
            // upload result and the dialog.
            rightImg.setOnClickListener(new IdCardFieldFocusClickListener(this, nameView));
            rightImg1.setOnClickListener(new IdCardFieldFocusClickListener(this, cardView));
            okBtn.setOnClickListener(new IdCardClickListener(this, nameView, cardView, uploadImageBean, cardDialog));
            cancelBtn.setOnClickListener(new DialogDismissListener(cardDialog, 3));
        } else if (type == 2) {
            // Same dialog pattern as kind 0, built through the helpers, showing the issue and
            // expiry dates from the upload result.
            final Dialog cardDialog = new Dialog(activity, R.style.DialogTheme);
            View dialogView = DialogViewInflater.inflateIntoDialog(activity, R.layout.dialog_renzheng_time,
                    null, cardDialog, false);
            DialogWindowHelper.showDialogWindow(cardDialog, Gravity.CENTER, R.style.main_menu_animStyle,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ImageView rightImg = dialogView.findViewById(R.id.btn_up);
            ImageView rightImg1 = dialogView.findViewById(R.id.btn_up_1);

            // These assignments replace the fields, so later reads of sTime and eTime refer to the
            // most recently opened dates dialog.
            sTime = dialogView.findViewById(R.id.sTime);
            eTime = dialogView.findViewById(R.id.eTime);
            TextView cancelBtn = dialogView.findViewById(R.id.tv_cancel);
            TextView okBtn = dialogView.findViewById(R.id.tv_ok);

            // These locals shadow the issueDate and loseDate fields, which this branch leaves
            // unchanged.
            String issueDate = uploadImageBean.getIssueDate();
            String loseDate = uploadImageBean.getLoseDate();
            sTime.setText(issueDate);
            // An expiry of 2999-12-12 is shown as 长期 (long-term); any other value is shown as
            // given.
            eTime.setText("2999-12-12".equals(loseDate) ? "长期" : loseDate);

            // Each clickable view gets its own code from 0 to 3 along with the same upload result.
            sTime.setOnClickListener(new IdentityCardStandardClick(this, uploadImageBean, 0));
            eTime.setOnClickListener(new IdentityCardStandardClick(this, uploadImageBean, 1));
            rightImg.setOnClickListener(new IdentityCardStandardClick(this, uploadImageBean, 2));
            rightImg1.setOnClickListener(new IdentityCardStandardClick(this, uploadImageBean, 3));
            cancelBtn.setOnClickListener(new DialogDismissClickListener(cardDialog, 19));
            okBtn.setOnClickListener(new DialogOkClickListener(this, uploadImageBean, cardDialog));
        }

    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String toast) {
        // Shows the text in the waiting dialog rather than a toast; hideLoading dismisses it.
        showWaitingDialog(toast);
    }

    @Override
    public void showTip(String tip) {
        // showTip and onError both show a short toast with the given text.
        ShortToast.showToast(this, tip);
    }

    @Override
    public void onError(String error) {
        ShortToast.showToast(this, error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 111 carries an image path and a type; a cancel only shows a toast, and any
        // other code is ignored.
        if (resultCode == 111) {
            String path = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);

            // Types 11 and 1 upload as kind 0, types 12 and 2 as kind 2, and 13 or any other type
            // does nothing; e.g. type 12 with path p calls uploadImageResult(p, 2).
            if (type == 11) {
                ((RegisterPresenter) presenter).uploadImageResult(path, 0);
            } else if (type == 12) {
                ((RegisterPresenter) presenter).uploadImageResult(path, 2);
            } else if (type == 13) {
                // 类型13不处理
            }else if(type==1){
                ((RegisterPresenter)presenter).uploadImageResult(path,0);
            }else if(type==2){
                ((RegisterPresenter)presenter).uploadImageResult(path,2);
            }
        } else if (resultCode == RESULT_CANCELED) {
            ShortToast.showToast(this, "取消");
        }

    }
    /**
     * Opens a year-month-day wheel preset to the stored expiry date when isEnd is true, or to the
     * issue date otherwise; the picked date goes to DatePickListener with the same isEnd flag.
     */
    public final void showDatePicker(UploadImageBean bean,boolean isEnd) {
        Calendar calendar = Calendar.getInstance();
        try {
            if(isEnd){
                // An expiry of 2999-12-12 presets the wheel to 2099-02-01, since Calendar months
                // start at 0 and month 1 is February.
                if(bean.getLoseDate().equals("2999-12-12")){
                    calendar.set(2099, 1,1);
                }else {
                    // Expects yyyyMMdd once any hyphens are removed, e.g. "2035-03-15" gives 2035,
                    // month index 2 (March), day 15. Any parse failure, including a shorter string,
                    // is caught and leaves the calendar at today.
                    calendar.set(Integer.parseInt(bean.getLoseDate().replace("-", "").substring(0, 4)),
                            Integer.parseInt(bean.getLoseDate().replace("-", "").substring(4, 6))-1,
                            Integer.parseInt(bean.getLoseDate().replace("-", "").substring(6, 8)));
                }
            }else {
                // The issue date uses the same yyyyMMdd parsing; a missing or malformed value is
                // caught below and leaves the calendar at today.
                calendar.set(Integer.parseInt(bean.getIssueDate().replace("-", "").substring(0, 4)),
                        Integer.parseInt(bean.getIssueDate().replace("-", "").substring(4, 6))-1,
                        Integer.parseInt(bean.getIssueDate().replace("-", "").substring(6, 8)));
            }
        } catch (Exception e) {
            // A parse failure is only logged; the exception comes before calendar.set, so the
            // picker still opens at today.
            e.printStackTrace();
        }

// 创建TimePickerBuilder并配置参数
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(activity, new DatePickListener(this, isEnd), new ListenerDispatcher(this));

// 配置时间选择器
        timePickerBuilder = TimePickerTypeConfig.configureTimePicker(
                timePickerBuilder,
                new boolean[]{true, true, true, false, false, false},
                "取消",
                "确定",
                isEnd
        );

// 应用标题配置
        timePickerBuilder = TimePickerTitleConfig.applyConfig(
                timePickerBuilder,
                18,
                "日期选择",
                false,
                false
        );

// 应用选择器配置
        timePickerBuilder = TimePickerConfig.applyConfig(
                timePickerBuilder,
                2.5f,
                3,
                calendar
        );

// 完成TimePickerBuilder的配置
        TimePickerBuilder finalBuilder = timePickerBuilder
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true);

// 展示时间选择器
        TimePickerHelper.showTimePicker(finalBuilder, (ViewGroup) ViewUtils.findViewById(activity, android.R.id.content));

    }
    /**
     * The front and back images first show the permission prompt with type "1" or "2"; submit
     * validates the fields and returns the data.
     */
    @OnClick({R.id.iv_front_id_card, R.id.iv_reverse_id_card, R.id.ly_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_front_id_card:
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "1");
                break;

            case R.id.iv_reverse_id_card:
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "2");
                break;
            case R.id.ly_submit:

                // Checks run in order and stop at the first failure: front image, back image, then
                // an exact match of cardNo with legalCerno; e.g. with both images set, a non-empty
                // legalCerno and cardNo still empty, the not-this-person message shows.
                if (TextUtils.isEmpty(idCardFront)) {
                    ShortToast.showToast(this, "请上传身份证人像面");
                    return;
                }
                if (TextUtils.isEmpty(idCardBack)) {
                    ShortToast.showToast(this, "请上传身份证国徽面");
                    return;
                }
                if (!legalCerno.equals(cardNo)) {
                    ShortToast.showToast(this, StringBuilderFactory.create("身份信息非“").append(cardName).append("”本人！").toString());
                    return;
                }
                // On success the six values go back with result code 101 and the screen finishes.
                Intent intent = new Intent();
                intent.putExtra("commissary", commissary);
                intent.putExtra("cardNo", cardNo);
                intent.putExtra("issueDate", issueDate);
                intent.putExtra("loseDate", loseDate);
                intent.putExtra("idCardFront", idCardFront);
                intent.putExtra("idCardBack", idCardBack);
                setResult(101, intent);
                finish();
                break;

        }
    }

    /**
     * The type string is handed to the OK listener together with the dialog; only the OK button is
     * wired, and the dialog is not cancelable.
     */
    public final void showPermissionDialog(final String content, final String type) {
        final Dialog permissionDialog = new Dialog(this, R.style.DialogTheme);
        View permissionView = View.inflate(this, R.layout.dialog_permission, null);
        permissionDialog.setContentView(permissionView);
        permissionDialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(permissionDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView txRuleView = permissionView.findViewById(R.id.tx_rule);
        TextView okBtn = permissionView.findViewById(R.id.tv_ok);
        txRuleView.setText(content);
        okBtn.setOnClickListener(new DialogOkClickListener(this, permissionDialog, type));
    }


}
