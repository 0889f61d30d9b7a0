package calendar;

/**
 * Receives the range the user confirms in the calendar view (CalendarSelectView). Dates are year,
 * month and day joined by '-'; both are empty when the user confirms without a range.
 */
public interface DateConfirmCallback {

    void onConfirm(String startDate, String endDate);
}
