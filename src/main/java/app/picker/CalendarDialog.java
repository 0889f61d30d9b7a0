/*
 * Shows a bottom calendar picker and turns the user's confirmed day or range into year-month-day
 * strings for a DateCallback. Construction only stores the inputs; onCreate builds the selectable
 * range, which runs from a default start date up to today, and preselects either the given
 * start/end pair or today. The library calls calendarListener, which formats the dates and
 * forwards them to the callback registered with onOnclickListener.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import app.util.FormatUtils;

import com.rich.library.CalendarSelectView;
import com.rich.library.ConfirmSelectDateCallback;
import com.rich.library.DayTimeEntity;
import com.obvetor.linkage.merchants.R;

import java.util.Calendar;

public class CalendarDialog extends Dialog {
    /**
     * Optional "yyyy-M-d" string that sets where the selectable range starts; empty or null falls
     * back to a fixed date.
     */
    public String defaultDate;
    public CalendarSelectView calendarView;
    public String startDate;
    public String endDate;
    /**
     * Passed to CalendarSelectView.setNitCrossMonth in onCreate.
     */
    public boolean crossMonth;

    /**
     * Passes the confirmed day or range on to the DateCallback set with onOnclickListener, as
     * year-month-day strings ("2024-03-05"); a single day is both start and end. The callers
     * dismiss the dialog themselves.
     */
    public ConfirmSelectDateCallback calendarListener = new ConfirmSelectDateCallback() {
        @Override
        public void selectSingleDate(DayTimeEntity timeEntity) {
            if (callback != null) {
                callback.onDatesSelected(formatDay(timeEntity), formatDay(timeEntity));
            }
        }

        @Override
        public void selectMultDate(DayTimeEntity startTimeEntity, DayTimeEntity endTimeEntity) {
            if (callback != null) {
                callback.onDatesSelected(formatDay(startTimeEntity), formatDay(endTimeEntity));
            }
        }
    };

    /** DayTimeEntity months are zero-based, like Calendar's. */
    private static String formatDay(DayTimeEntity day) {
        return String.format(java.util.Locale.US, "%d-%02d-%02d", day.year, day.month + 1, day.day);
    }

    public CalendarDialog(Context context, String startDate, String endDate, boolean crossMonth, int theme) {
        super(context, theme);
        this.startDate = startDate;
        this.endDate = endDate;
        this.crossMonth = crossMonth;
    }

    public CalendarDialog(Context context, String startDate, String endDate, String defaultTime, boolean crossMonth, int theme) {
        super(context, theme);
        this.startDate = startDate;
        this.endDate = endDate;
        this.crossMonth = crossMonth;
        this.defaultDate = defaultTime;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mycalendar);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setWindowAnimations(R.style.MyCalendarDialog);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(lp);
        // Both Calendar objects start at now; only the start is moved below, so the selectable
        // range always ends at the current date.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        calendarView = findViewById(R.id.calendar_select);

        calendarView.setNitCrossMonth(crossMonth);
        if (TextUtils.isEmpty(defaultDate)) {
            startDate.set(2022,6,1);
        } else {
            // The string's month is one-based while Calendar months are zero-based: "2024-03-05"
            // gives set(2024, 2, 5). A string without three numeric dash-separated parts makes
            // parseInt or the index throw.
            startDate.set(Integer.parseInt(defaultDate.split("-")[0]), Integer.parseInt(defaultDate.split("-")[1]) - 1, Integer.parseInt(defaultDate.split("-")[2]));
        }
        int year = 0;
        int month = 0;
        int day = 0;
        // The preselected range is used only when both strings are non-empty; otherwise today is
        // preselected as a single day.
        if (!TextUtils.isEmpty(this.startDate) && !TextUtils.isEmpty(this.endDate)) {

            int year2 = 0;
            int month2 = 0;
            int day2 = 0;

            // A string that does not split into exactly three parts leaves its year, month and day
            // at 0, so the entity is built with month -1.
            if (this.startDate.split("-").length == 3) {
                year = Integer.parseInt(this.startDate.split("-")[0]);
                month = Integer.parseInt(this.startDate.split("-")[1]);
                day = Integer.parseInt(this.startDate.split("-")[2]);
            }
            if (this.endDate.split("-").length == 3) {
                year2 = Integer.parseInt(this.endDate.split("-")[0]);
                month2 = Integer.parseInt(this.endDate.split("-")[1]);
                day2 = Integer.parseInt(this.endDate.split("-")[2]);
            }
            // The -1 subtraction converts the one-based month from the string into the zero-based
            // month that formatDay adds back.
            DayTimeEntity dateTime1 = new DayTimeEntity(year, month - 1, day, -1, -1);
            DayTimeEntity dateTime2 = new DayTimeEntity(year2, month2 - 1, day2, -1, -1);
            calendarView.setCalendarRange(startDate, endDate, dateTime1, dateTime2, false);
        } else {
            // Today is read through FormatUtils as strings and parsed, with the same
            // one-based-to-zero-based month shift.
            DayTimeEntity dateTime = new DayTimeEntity(Integer.parseInt(FormatUtils.getCurrentYear()), Integer.parseInt(FormatUtils.getMonthOfYear()) - 1, Integer.parseInt(FormatUtils.getDayOfMonth()), -1, -1);
            calendarView.setCalendarRange(startDate, endDate, dateTime, dateTime, true);
        }
        calendarView.setConfirmCallback(calendarListener);

    }


    public interface DateCallback {
        void onDatesSelected(String startDate, String endDate);
    }

    public DateCallback callback;


    public void onOnclickListener(final DateCallback callback) {
        this.callback = callback;

    }

}
