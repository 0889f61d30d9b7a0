/*
 * Lets the user pick transaction filters (a time-range tab, payment types and settlement states)
 * and hands them back to the calling screen. initView restores the previous selection from the
 * launching intent's extras. When a list is empty it falls back to the "all" option, then binds
 * the check boxes with fixed indices. onClick then handles submit, reset, the four time tabs and
 * the custom-range picker. timeType, startDate, endDate and the two lists are shared state that
 * submit copies into the result intent under the same keys initView read them from.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import app.dialog.CheckListenerBinder;
import app.picker.CalendarDialog;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;

import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class TransactionScreeningQBActivity extends BaseActivity  {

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
    @BindView(R.id.startTime)
    public TextView startTimeTv;
    @BindView(R.id.endTime)
    public TextView endTimeTv;
    @BindView(R.id.timeRel)
    public RelativeLayout timeRel;


    /**
     * Selected payment codes, replaced by the launching intent's list in initView. -1 means all,
     * and 1 to 3 map to payTv2 to payTv4.
     */
    public List<Integer> payTypes=new ArrayList<>();
    /**
     * Selected settlement codes. -1 means all, and 0 to 4 map to the other five boxes in a
     * non-sequential order, as decoded in initView.
     */
    public List<Integer> settleTypes=new ArrayList<>();

    /**
     * Active time tab, 0 to 3, where 3 is the custom range that shows timeRel. defaultTimeType is
     * used when the intent lacks the extra.
     */
    public int timeType=0;
    public static final int defaultTimeType=0;
    /**
     * Custom range bounds, either as received from the intent or as set by the picker. Reset
     * clears them to empty strings.
     */
    public String startDate;
    public String endDate;
    /**
     * Kept so an open picker can be dismissed before a new one is built.
     */
    public CalendarDialog timePickerDialog;

    @Override
    public BasePresenter createPresenter() {
        // No presenter: the screen only edits local state and returns it through setResult.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transactionqb_screening;
    }


    @Override
    public void initView() {
        // The first child of the content frame is told to fit system windows, so its content is
        // padded below the white status bar set next.
        View childView = ((ViewGroup) getWindow().findViewById(Window.ID_ANDROID_CONTENT)).getChildAt(0);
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

        Intent intent=getIntent();
        if(intent!=null){

         // These keys match those written on submit, so the caller can pass a previous result
         // straight back in.
         timeType   =intent.getIntExtra("timetype",defaultTimeType);
         payTypes=intent.getIntegerArrayListExtra("payType");
         settleTypes=intent.getIntegerArrayListExtra("settlementStatus");
         startDate=intent.getStringExtra("startTime");
         endDate=intent.getStringExtra("endTime");

            // For a custom range the raw strings are shown first. selectTimeTab below rewrites
            // them with dots when both are non-empty.
            if(timeType==3){
                //自定义

                startTimeTv.setText(startDate);
                endTimeTv.setText(endDate);
            }

            // Highlights the restored tab. selectTimeTab assigns timeType as its last step, so the
            // value read above is what it stores.
            selectTimeTab(timeType);
            Logger.logDebug("带过来的数据为timetype= "+timeType);
            Logger.logDebug("带过来的数据为payType= "+payTypes);
            Logger.logDebug("带过来的数据为settlementStatus= "+settleTypes);

            // Each received code checks its box, and several codes can check several boxes. Codes
            // outside -1, 1, 2 and 3 check nothing.
            for(int i=0;i<payTypes.size();i++){
                if(payTypes.get(i)==-1){
                    //全部
                    payTv1.setChecked(true);
                }else if(payTypes.get(i)==1){
                    payTv2.setChecked(true);
                }else if(payTypes.get(i)==2){
                    payTv3.setChecked(true);
                }else if(payTypes.get(i)==3){
                    payTv4.setChecked(true);
                }
            }

            // Codes map to boxes out of order: 0 to settleType3, 1 to settleType2, 2 to
            // settleType4, 3 to settleType6, 4 to settleType5. For example, a list [1, 4] checks
            // settleType2 and settleType5.
            for(int i=0;i<settleTypes.size();i++){
                if(settleTypes.get(i)==-1){
                    //全部
                    settleType1.setChecked(true);
                }else if(settleTypes.get(i)==0){
                    settleType3.setChecked(true);
                }else if(settleTypes.get(i)==1){
                    settleType2.setChecked(true);
                }else if(settleTypes.get(i)==2){
                    settleType4.setChecked(true);
                }else if(settleTypes.get(i)==3){
                    settleType6.setChecked(true);
                }else if(settleTypes.get(i)==4){
                    settleType5.setChecked(true);
                }
            }
        }

        // An empty list means nothing was chosen, so the all box is checked and -1 is stored.
        // Submit then sends [-1] rather than an empty list.
        if(payTypes.size()==0){
            payTv1.setChecked(true);
            payTypes.add(-1);
        }
        // Checked state is restored before binding. Indices 0 to 3 identify the payment boxes to
        // the binder, and 4 to 9 the settlement boxes.
        CheckListenerBinder.bindCheckListener(this,0,payTv1);
        CheckListenerBinder.bindCheckListener(this,1,payTv2);
        CheckListenerBinder.bindCheckListener(this,2,payTv3);
        CheckListenerBinder.bindCheckListener(this,3,payTv4);

        if(settleTypes.size()==0){
            settleType1.setChecked(true);
            settleTypes.add(-1);
        }
        CheckListenerBinder.bindCheckListener(this,4,settleType1);
        CheckListenerBinder.bindCheckListener(this,5,settleType2);
        CheckListenerBinder.bindCheckListener(this,6,settleType3);
        CheckListenerBinder.bindCheckListener(this,7,settleType4);
        CheckListenerBinder.bindCheckListener(this,8,settleType5);
        CheckListenerBinder.bindCheckListener(this,9,settleType6);
    }


    @OnClick({R.id.submit, R.id.timeData1, R.id.timeData2, R.id.timeData3, R.id.timeData4, R.id.timeRel, R.id.reset})
    public  void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit://提交修改

                Logger.logDebug("payType="+ JSON.toJSONString(payTypes)+" settlementStatus"+settleTypes+"  "+startDate+"  "+endDate);

                Intent intent=new Intent();
                // Same keys that initView reads, so the result can be fed back into this screen.
                intent.putExtra("timetype",timeType);
                intent.putExtra("startTime",startDate);
                intent.putExtra("endTime",endDate);
                // The casts hold while the lists come from the field initializer or from
                // getIntegerArrayListExtra, both of which produce ArrayList instances.
                intent.putIntegerArrayListExtra("payType", (ArrayList<Integer>) payTypes);
                intent.putIntegerArrayListExtra("settlementStatus", (ArrayList<Integer>) settleTypes);

                // Result code 100 tags this as a submitted filter, and finish then returns control
                // to the caller with it.
                setResult(100,intent);

                finish();
                break;
            case R.id.reset://重置已选条件

                // Reset empties the range, sets timeType to 0 and gives all four tabs the
                // unselected style. It then leaves only the two all boxes checked.
                startDate="";
                endDate="";
                startTimeTv.setText("");
                endTimeTv.setText("");
                timeType=0;
                timeData1.setBackgroundResource(R.drawable.shape_colorf5_4);
                timeData2.setBackgroundResource(R.drawable.shape_colorf5_4);
                timeData3.setBackgroundResource(R.drawable.shape_colorf5_4);
                timeData4.setBackgroundResource(R.drawable.shape_colorf5_4);
                timeData1.setTextColor(getResources().getColor(R.color.text_font_color2));
                timeData2.setTextColor(getResources().getColor(R.color.text_font_color2));
                timeData3.setTextColor(getResources().getColor(R.color.text_font_color2));
                timeData4.setTextColor(getResources().getColor(R.color.text_font_color2));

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
            case R.id.timeData1:
                // timeRel is set after the call because selectTimeTab decides its visibility from
                // the timeType held before it reassigns it.
                selectTimeTab(0);
                timeRel.setVisibility(View.GONE);
                break;
            case R.id.timeData2:
                selectTimeTab(1);
                timeRel.setVisibility(View.GONE);
                break;
            case R.id.timeData3:
                selectTimeTab(2);
                timeRel.setVisibility(View.GONE);
                break;
            case R.id.timeData4://自定义
                selectTimeTab(3);
                timeRel.setVisibility(View.VISIBLE);
                break;
            case R.id.timeRel://选择时间的布局
               // Outside custom mode the old bounds are dropped, so the picker opens with no
               // preselected range.
               if(timeType!=3){
                   startDate="";
                   endDate="";
               }
               // Any earlier picker is dismissed so that only one is showing.
               if(timePickerDialog!=null){
                   timePickerDialog.dismiss();
               }
                // The fourth argument is the stored createTime cut at the first space, so a value
                // shaped like "yyyy-MM-dd hh:mm:ss" becomes "yyyy-MM-dd". The picker's choice
                // comes back through a CallbackDispatcher bound to this activity.
                timePickerDialog=new CalendarDialog(activity,startDate,endDate,PrefsHelper.getString("createTime").split(" ")[0],false,R.style.MyDialog);
                timePickerDialog.onOnclickListener(new CallbackDispatcher(this));

                timePickerDialog.show();

                break;

        }
    }

    /**
     * Styles the tab at position as selected and the other three as unselected, refreshes the
     * range labels, and records position as timeType. A position outside 0 to 3 leaves every tab
     * unselected.
     */
    public final void selectTimeTab(int position) {
        timeData1.setBackgroundResource(position == 0 ? R.drawable.shape_coloraccent4 : R.drawable.shape_colorf5_4);
        timeData2.setBackgroundResource(position == 1 ? R.drawable.shape_coloraccent4 : R.drawable.shape_colorf5_4);
        timeData3.setBackgroundResource(position == 2 ? R.drawable.shape_coloraccent4 : R.drawable.shape_colorf5_4);
        timeData4.setBackgroundResource(position == 3 ? R.drawable.shape_coloraccent4 : R.drawable.shape_colorf5_4);
        timeData1.setTextColor(position == 0 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_font_color2));
        timeData2.setTextColor(position == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_font_color2));
        timeData3.setTextColor(position == 2 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_font_color2));
        timeData4.setTextColor(position == 3 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_font_color2));

        // Uses timeType as it was before this call, since the new position is assigned only at the
        // end.
        timeRel.setVisibility(timeType==3?View.VISIBLE:View.GONE);
        // Both bounds must be non-empty. Dashes become dots, so "yyyy-MM-dd" shows as
        // "yyyy.MM.dd".
        if(!TextUtils.isEmpty(startDate)&&!TextUtils.isEmpty(endDate)){
            startTimeTv.setText(startDate.replaceAll("-","."));
            endTimeTv.setText(endDate.replaceAll("-","."));
        }

     timeType=position;

    }
}
