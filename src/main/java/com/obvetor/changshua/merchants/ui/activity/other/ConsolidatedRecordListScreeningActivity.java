package com.obvetor.changshua.merchants.ui.activity.other;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.listener.ListenerDispatcher;
import app.picker.CalendarDialog;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import mvp.BasePresenter;

/**
 * Filter screen for the settled-order records: the user picks a date range in the calendar
 * (ListenerDispatcher stores it here and shows it in transactionHour) and submits it back to the
 * caller, like the transaction filter screen. The range arrives and leaves under "startTime" and
 * "endTime"; result code 100 marks a submitted filter.
 */
public class ConsolidatedRecordListScreeningActivity extends BaseActivity {

    public TitlebarView titlebarView;
    /** Shows the chosen range as "a.b.c - d.e.f"; tapping it opens the calendar. */
    public TextView transactionHour;
    public CalendarDialog timeDialog;
    public String startTime = "";
    public String endTime = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_consolidatedrecordlist_screening;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        titlebarView = findViewById(R.id.title);
        transactionHour = findViewById(R.id.transactionHour);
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
            startTime = intent.getStringExtra("startTime") == null ? "" : intent.getStringExtra("startTime");
            endTime = intent.getStringExtra("endTime") == null ? "" : intent.getStringExtra("endTime");
        }
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            transactionHour.setText(startTime.replaceAll("-", ".") + " - " + endTime.replaceAll("-", "."));
        }
        transactionHour.setOnClickListener(this::onClick);
        findViewById(R.id.reset).setOnClickListener(this::onClick);
        findViewById(R.id.submit).setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.transactionHour) {
            // Only one calendar is on screen at a time.
            if (timeDialog != null) {
                timeDialog.dismiss();
            }
            timeDialog = new CalendarDialog(activity, startTime, endTime, PrefsHelper.getString("createTime").split(" ")[0], false, R.style.MyDialog);
            timeDialog.onOnclickListener(new ListenerDispatcher(this));
            timeDialog.show();
        } else if (id == R.id.reset) {
            startTime = "";
            endTime = "";
            transactionHour.setText("");
        } else if (id == R.id.submit) {
            Intent intent = new Intent();
            intent.putExtra("startTime", startTime);
            intent.putExtra("endTime", endTime);
            setResult(100, intent);
            finish();
        }
    }
}
