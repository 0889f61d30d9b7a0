/*
 * A filter screen for a transaction list. The caller passes a time type, optional custom start and
 * end dates, and two lists of integer codes, for payment types and settlement statuses. The screen
 * shows these on four time chips and ten check boxes, lets the user change them, and on submit
 * returns them under the same extra keys with result code 100. The check boxes are handed to
 * CheckBoxBinder with this activity and a fixed index each. Custom dates are picked in a
 * CalendarDialog whose listener wraps this activity. selectTimeType keeps the chip highlight and
 * the custom range row in line with timeType.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.callback.CallbackDispatcher;
import app.dialog.action.CheckBoxBinder;
import app.picker.CalendarDialog;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class TransactionScreeningActivity extends BaseActivity {


    @BindView(R.id.payTv1)
    public CheckBox payTv1;

    @BindView(R.id.payTv2)
    public CheckBox payTv2;

    @BindView(R.id.payTv3)
    public CheckBox payTv3;

    @BindView(R.id.payTv4)
    public CheckBox payTv4;

    @BindView(R.id.settleType1)
    public CheckBox settleType1;
    @BindView(R.id.settleType2)
    public CheckBox settleType2;
    @BindView(R.id.settleType3)
    public CheckBox settleType3;
    @BindView(R.id.settleType4)
    public CheckBox settleType4;
    @BindView(R.id.settleType5)
    public CheckBox settleType5;
    @BindView(R.id.settleType6)
    public CheckBox settleType6;


    @BindView(R.id.endTime)
    public TextView endTimeTv;


    @BindView(R.id.startTime)
    public TextView startTimeTv;
    @BindView(R.id.timeRel)
    public RelativeLayout timeRel;


    @BindView(R.id.timeData1)
    public TextView timeData1;
    @BindView(R.id.timeData2)
    public TextView timeData2;
    @BindView(R.id.timeData3)
    public TextView timeData3;
    @BindView(R.id.timeData4)
    public TextView timeData4;

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    /**
     * Payment type codes. initView maps -1, 1, 2 and 3 to payTv1 through payTv4.
     */
    public List<Integer> payTypes = new ArrayList<>();//支付方式
    /**
     * Settlement status codes. They map out of box order: -1 to settleType1, 0 to settleType3, 1
     * to settleType2, 2 to settleType4, 3 to settleType6 and 4 to settleType5.
     */
    public List<Integer> settlementStatuses = new ArrayList<>();
    /**
     * Kept so that an open calendar dialog is dismissed before another one is created.
     */
    public CalendarDialog timeDialog;
    public String endTime; //结束时间
    public String startTime; //开始时间


    /**
     * The time type used when the intent has no "timetype" extra. Types 0 to 3 match timeData1 to
     * timeData4, and type 3 is the custom range.
     */
    public static final int DEFAULT_TIME_TYPE = 0;

    //当前的筛选时间
    public int timeType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_screening;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // The first child of the content frame fits system windows, so the layout sits below the
        // white status bar instead of under it.
        final View decorView = getWindow().findViewById(android.R.id.content);
        final View childView = ((ViewGroup) decorView).getChildAt(0);
        if (childView != null) {
            childView.setFitsSystemWindows(true);
        }

        StatusBarHelper.setStatusBarColor(this, R.color.white);

        StatusBarHelper.setStatusBarDarkMode(this, true, true);

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            // These keys match the ones written on submit, so a caller can pass back the previous
            // result unchanged.
            timeType = intent.getIntExtra("timetype", DEFAULT_TIME_TYPE);
            payTypes = intent.getIntegerArrayListExtra("payType");
            settlementStatuses = intent.getIntegerArrayListExtra("settlementStatus");
            startTime = intent.getStringExtra("startTime");
            endTime = intent.getStringExtra("endTime");
            // timeType is already assigned, so the row visibility that selectTimeType reads from
            // the field matches the incoming type.
            selectTimeType(timeType);
            // For a custom range, these lines replace the dot-formatted text that selectTimeType
            // may have set with the strings exactly as passed.
            if (timeType == 3) {//自定义
                startTimeTv.setText(startTime);
                endTimeTv.setText(endTime);
            }
            Logger.logDebug("带过来的数据为timetype= " + timeType);
            Logger.logDebug("带过来的数据为payType= " + payTypes);
            Logger.logDebug("带过来的数据为settlementStatus= " + settlementStatuses);
            // Each known code checks its box; unknown codes are ignored and duplicate codes just
            // check the same box again.
            for (int i = 0; i < payTypes.size(); i++) {
                if (payTypes.get(i) == -1) {
                    payTv1.setChecked(true);
                } else if (payTypes.get(i) == 1) {
                    payTv2.setChecked(true);
                } else if (payTypes.get(i) == 2) {
                    payTv3.setChecked(true);
                } else if (payTypes.get(i) == 3) {
                    payTv4.setChecked(true);
                }
            }
            // The codes and boxes do not line up in order. For example, code 0 checks settleType3
            // and code 4 checks settleType5.
            for (int i = 0; i < settlementStatuses.size(); i++) {
                if (settlementStatuses.get(i) == -1) {
                    settleType1.setChecked(true);
                } else if (settlementStatuses.get(i) == 0) {
                    settleType3.setChecked(true);
                } else if (settlementStatuses.get(i) == 1) {
                    settleType2.setChecked(true);
                } else if (settlementStatuses.get(i) == 2) {
                    settleType4.setChecked(true);
                } else if (settlementStatuses.get(i) == 3) {
                    settleType6.setChecked(true);
                } else if (settlementStatuses.get(i) == 4) {
                    settleType5.setChecked(true);
                }
            }
        }
        // An empty list falls back to code -1 with the first box checked. Like the checks above,
        // this happens before the boxes are handed to CheckBoxBinder.
        if (payTypes.size() == 0) {
            payTv1.setChecked(true);
            payTypes.add(-1);
        }
        // Indices 6 to 9 identify the payment boxes and 0 to 5 the settlement boxes. The same
        // CheckBoxBinder call carries both groups, and only the index tells them apart.
        CheckBoxBinder.bindCheckListener(this, 6, payTv1);
        CheckBoxBinder.bindCheckListener(this, 7, payTv2);
        CheckBoxBinder.bindCheckListener(this, 8, payTv3);
        CheckBoxBinder.bindCheckListener(this, 9, payTv4);
        if (settlementStatuses.size() == 0) {
            settleType1.setChecked(true);
            settlementStatuses.add(-1);
        }
        CheckBoxBinder.bindCheckListener(this, 0, settleType1);
        CheckBoxBinder.bindCheckListener(this, 1, settleType2);
        CheckBoxBinder.bindCheckListener(this, 2, settleType3);
        CheckBoxBinder.bindCheckListener(this, 3, settleType4);
        CheckBoxBinder.bindCheckListener(this, 4, settleType5);
        CheckBoxBinder.bindCheckListener(this, 5, settleType6);
    }

    @OnClick({R.id.reset, R.id.submit, R.id.timeData1, R.id.timeData2, R.id.timeData3, R.id.timeData4, R.id.timeRel})
    public void onClick(View view) {
        switch (view.getId()) {
            // selectTimeType sets the row visibility from the previous timeType, so each chip case
            // sets it again for the new choice. Only timeData4, the custom type, shows the row.
            case R.id.timeData1:
                selectTimeType(0);
                timeRel.setVisibility(View.GONE);
                break;
            case R.id.timeData2:
                selectTimeType(1);
                timeRel.setVisibility(View.GONE);
                break;
            case R.id.timeData3:
                selectTimeType(2);
                timeRel.setVisibility(View.GONE);
                break;
            case R.id.timeData4:
                selectTimeType(3);
                timeRel.setVisibility(View.VISIBLE);
                break;
            // The dates are cleared and timeType returns to 0, but no chip is highlighted: all
            // four are drawn grey. The custom row's visibility is left unchanged.
            case R.id.reset:
                //清空数据
                startTime = "";
                endTime = "";
                startTimeTv.setText("");
                endTimeTv.setText("");
                timeType = 0;
                timeData1.setBackgroundResource(R.drawable.shape_colorf5_4);
                timeData2.setBackgroundResource(R.drawable.shape_colorf5_4);
                timeData3.setBackgroundResource(R.drawable.shape_colorf5_4);
                timeData4.setBackgroundResource(R.drawable.shape_colorf5_4);
                timeData1.setTextColor(getResources().getColor(R.color.text_font_color2));
                timeData2.setTextColor(getResources().getColor(R.color.text_font_color2));
                timeData3.setTextColor(getResources().getColor(R.color.text_font_color2));
                timeData4.setTextColor(getResources().getColor(R.color.text_font_color2));

                // Only the check boxes are reset here; payTypes and settlementStatuses are not
                // edited in this case.
                payTv1.setChecked(true);
                payTv2.setChecked(false);
                payTv3.setChecked(false);
                payTv4.setChecked(false);
                settleType1.setChecked(true);
                settleType2.setChecked(false);
                settleType3.setChecked(false);
                settleType4.setChecked(false);
                settleType5.setChecked(false);
                settleType6.setChecked(false);
                break;
            case R.id.timeRel:
                // Outside the custom type, the dates are cleared so the calendar opens with no
                // range.
                if (timeType != 3) {
                    startTime = "";
                    endTime = "";
                }
                if (timeDialog != null) {
                    timeDialog.dismiss();
                }
                // The date part of the stored "createTime" preference, the text before its first
                // space, is passed to the dialog together with the current range.
                timeDialog = new CalendarDialog(activity, startTime, endTime, PrefsHelper.getString("createTime").split(" ")[0], false, R.style.MyDialog);
                // The picked range comes back through a CallbackDispatcher that wraps this
                // activity.
                timeDialog.onOnclickListener(new CallbackDispatcher(this));
                timeDialog.show();
                break;
            case R.id.submit:
                //确认
                Logger.logDebug("payType=" + JSON.toJSONString(payTypes)+" settlementStatus"+settlementStatuses+"  "+startTime+"  "+endTime);
                Intent intent = new Intent();
                intent.putExtra("timetype", timeType);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                // The casts hold because in this class both lists are only ever assigned ArrayList
                // instances, either created here or read by getIntegerArrayListExtra.
                intent.putIntegerArrayListExtra("payType", (ArrayList<Integer>) payTypes);
                intent.putIntegerArrayListExtra("settlementStatus", (ArrayList<Integer>) settlementStatuses);
                // The caller has to check for result code 100 to read these extras.
                setResult(100, intent);
                finish();
                break;
        }
    }

    //选择时间类型
    public final void selectTimeType(int i) {
        // Chip i gets the accent background and white text, and the others are drawn grey. For
        // example, i = 2 highlights timeData3 only.
        timeData1.setBackgroundResource(i == 0 ? R.drawable.shape_coloraccent4 : R.drawable.shape_colorf5_4);
        timeData2.setBackgroundResource(i == 1 ? R.drawable.shape_coloraccent4 : R.drawable.shape_colorf5_4);
        timeData3.setBackgroundResource(i == 2 ? R.drawable.shape_coloraccent4 : R.drawable.shape_colorf5_4);
        timeData4.setBackgroundResource(i == 3 ? R.drawable.shape_coloraccent4 : R.drawable.shape_colorf5_4);
        timeData1.setTextColor(i == 0 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_font_color2));
        timeData2.setTextColor(i == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_font_color2));
        timeData3.setTextColor(i == 2 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_font_color2));
        timeData4.setTextColor(i == 3 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_font_color2));
        // This reads the field, which still holds the previous type until the assignment at the
        // end of the method.
        timeRel.setVisibility(timeType == 3 ? View.VISIBLE : View.GONE);
        // Dates are rewritten only when both are set, with hyphens shown as dots.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            startTimeTv.setText(startTime.replaceAll("-", "."));
            endTimeTv.setText(endTime.replaceAll("-", "."));
        }
        // Updated last, after the visibility check above has used the old value.
        timeType = i;

    }
}
