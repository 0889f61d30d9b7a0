/*
 * Stand-in for CalendarSelectView (com.rich.library, a range calendar), which no registry serves
 * here. Written from the app's callers: a month calendar limited to a range of days, on which the
 * user taps a start day and an end day; "确定" hands the range (or the single start day) to the
 * ConfirmSelectDateCallback. setNitCrossMonth(true) keeps a range within one month (an end in
 * another month starts a new range).
 */
package com.rich.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Builds its whole interface in code: a header with arrows for the previous and next month, a row
 * of weekday names, a day grid that render() rebuilds after every change, and a footer with the
 * selected range and the confirm button. Taps on days inside the range set selectStart and
 * selectEnd through onDayClick, and confirm() passes them to the callback.
 */
public class CalendarSelectView extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_SELECTED = 0xFF2F6BFF;
    private static final int COLOR_IN_RANGE = 0x332F6BFF;

    private boolean notCrossMonth;
    private ConfirmSelectDateCallback confirmCallback;
    private DayTimeEntity rangeStart;
    private DayTimeEntity rangeEnd;
    private DayTimeEntity selectStart;
    private DayTimeEntity selectEnd;
    /** The month on screen. */
    private int shownYear;
    private int shownMonth;

    private final TextView monthTitle;
    private final TextView prev;
    private final TextView next;
    private final LinearLayout grid;
    private final TextView selectionText;

    public CalendarSelectView(Context context) {
        this(context, null);
    }

    public CalendarSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        Calendar now = Calendar.getInstance();
        rangeStart = new DayTimeEntity(now.get(Calendar.YEAR) - 1, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), -1, -1);
        rangeEnd = new DayTimeEntity(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), -1, -1);
        shownYear = rangeEnd.year;
        shownMonth = rangeEnd.month;

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        prev = cell(context, "‹", 20);
        prev.setOnClickListener(v -> moveMonth(-1));
        next = cell(context, "›", 20);
        next.setOnClickListener(v -> moveMonth(1));
        monthTitle = cell(context, "", 16);
        header.addView(prev, new LayoutParams(dp(48), dp(44)));
        header.addView(monthTitle, new LayoutParams(0, dp(44), 1f));
        header.addView(next, new LayoutParams(dp(48), dp(44)));
        addView(header);

        LinearLayout week = new LinearLayout(context);
        week.setOrientation(HORIZONTAL);
        for (String w : WEEK) {
            TextView t = cell(context, w, 13);
            t.setTextColor(0xFF999999);
            week.addView(t, new LayoutParams(0, dp(32), 1f));
        }
        addView(week);

        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);

        LinearLayout footer = new LinearLayout(context);
        footer.setOrientation(HORIZONTAL);
        footer.setGravity(Gravity.CENTER_VERTICAL);
        footer.setPadding(dp(16), dp(8), dp(16), dp(8));
        selectionText = new TextView(context);
        selectionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        selectionText.setTextColor(0xFF333333);
        footer.addView(selectionText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView confirm = cell(context, "确定", 15);
        confirm.setTextColor(Color.WHITE);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(COLOR_SELECTED);
        bg.setCornerRadius(dp(4));
        confirm.setBackground(bg);
        confirm.setPadding(dp(20), dp(8), dp(20), dp(8));
        confirm.setOnClickListener(v -> confirm());
        footer.addView(confirm, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(footer);
        render();
    }

    private int dp(float v) {
        return (int) (0.5f + v * getResources().getDisplayMetrics().density);
    }

    private TextView cell(Context context, String text, int sp) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(0xFF333333);
        return t;
    }

    /** true: a range must stay within one month. */
    public void setNitCrossMonth(boolean notCrossMonth) {
        this.notCrossMonth = notCrossMonth;
    }

    public void setConfirmCallback(ConfirmSelectDateCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    /**
     * Limits the calendar to the days from {@code startCalendar} to {@code endCalendar} and shows
     * {@code startDay}..{@code endDay}. With {@code defaultOnly} false that range is preselected;
     * with true the days only set the month shown and nothing is selected yet.
     */
    public void setCalendarRange(Calendar startCalendar, Calendar endCalendar, DayTimeEntity startDay,
                                 DayTimeEntity endDay, boolean defaultOnly) {
        rangeStart = new DayTimeEntity(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
                startCalendar.get(Calendar.DAY_OF_MONTH), -1, -1);
        rangeEnd = new DayTimeEntity(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH),
                endCalendar.get(Calendar.DAY_OF_MONTH), -1, -1);
        if (rangeEnd.compareDate(rangeStart) < 0) {
            DayTimeEntity t = rangeStart;
            rangeStart = rangeEnd;
            rangeEnd = t;
        }
        if (defaultOnly) {
            selectStart = null;
            selectEnd = null;
        } else {
            selectStart = inRange(startDay) ? startDay : null;
            selectEnd = selectStart != null && inRange(endDay) && endDay.compareDate(selectStart) >= 0 ? endDay : null;
        }
        DayTimeEntity show = endDay != null && inRange(endDay) ? endDay : (startDay != null && inRange(startDay) ? startDay : rangeEnd);
        shownYear = show.year;
        shownMonth = show.month;
        render();
    }

    private boolean inRange(DayTimeEntity d) {
        return d != null && d.compareDate(rangeStart) >= 0 && d.compareDate(rangeEnd) <= 0;
    }

    private void moveMonth(int delta) {
        int m = shownMonth + delta;
        int y = shownYear + Math.floorDiv(m, 12);
        m = Math.floorMod(m, 12);
        if (y * 12 + m < rangeStart.year * 12 + rangeStart.month || y * 12 + m > rangeEnd.year * 12 + rangeEnd.month) {
            return;
        }
        shownYear = y;
        shownMonth = m;
        render();
    }

    private void onDayClick(DayTimeEntity day) {
        if (selectStart == null || selectEnd != null || day.compareDate(selectStart) < 0
                || (notCrossMonth && (day.year != selectStart.year || day.month != selectStart.month))) {
            selectStart = day;
            selectEnd = null;
        } else {
            selectEnd = day;
        }
        render();
    }

    private void confirm() {
        if (confirmCallback == null || selectStart == null) {
            return;
        }
        if (selectEnd == null) {
            confirmCallback.selectSingleDate(selectStart);
        } else {
            confirmCallback.selectMultDate(selectStart, selectEnd);
        }
    }

    private void render() {
        monthTitle.setText(shownYear + "年" + (shownMonth + 1) + "月");
        int shownIndex = shownYear * 12 + shownMonth;
        prev.setEnabled(shownIndex > rangeStart.year * 12 + rangeStart.month);
        next.setEnabled(shownIndex < rangeEnd.year * 12 + rangeEnd.month);
        prev.setAlpha(prev.isEnabled() ? 1f : 0.3f);
        next.setAlpha(next.isEnabled() ? 1f : 0.3f);
        grid.removeAllViews();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth, 1);
        int firstWeekday = c.get(Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int monthPosition = shownIndex - (rangeStart.year * 12 + rangeStart.month);
        int cellIndex = 0;
        LinearLayout row = null;
        for (int i = 0; i < 42; i++) {
            if (i % 7 == 0) {
                if (cellIndex >= firstWeekday + days) {
                    break;
                }
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                grid.addView(row);
            }
            int dayNumber = i - firstWeekday + 1;
            TextView t = cell(getContext(), "", 14);
            if (dayNumber >= 1 && dayNumber <= days) {
                final DayTimeEntity day = new DayTimeEntity(shownYear, shownMonth, dayNumber, monthPosition, i);
                t.setText(String.valueOf(dayNumber));
                boolean enabled = inRange(day);
                boolean isEnd = (selectStart != null && day.compareDate(selectStart) == 0)
                        || (selectEnd != null && day.compareDate(selectEnd) == 0);
                boolean between = selectStart != null && selectEnd != null
                        && day.compareDate(selectStart) > 0 && day.compareDate(selectEnd) < 0;
                if (isEnd) {
                    t.setBackgroundColor(COLOR_SELECTED);
                    t.setTextColor(Color.WHITE);
                } else if (between) {
                    t.setBackgroundColor(COLOR_IN_RANGE);
                }
                if (enabled) {
                    t.setOnClickListener(v -> onDayClick(day));
                } else {
                    t.setTextColor(0xFFCCCCCC);
                }
            }
            row.addView(t, new LayoutParams(0, dp(40), 1f));
            cellIndex++;
        }
        if (selectStart == null) {
            selectionText.setText("");
        } else if (selectEnd == null) {
            selectionText.setText(selectStart + " ~");
        } else {
            selectionText.setText(selectStart + " ~ " + selectEnd);
        }
    }
}
