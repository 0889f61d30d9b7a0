/*
 * Applies the column type, the cancel and submit labels, and the lunar flag (as setLongVisible) to
 * a TimePickerBuilder, returning the result of the chained setters.
 */
package app.dialog;

public final class TimePickerTypeConfig {
    public static com.bigkoo.pickerview.builder.TimePickerBuilder configureTimePicker(com.bigkoo.pickerview.builder.TimePickerBuilder builder, boolean[] type, String cancelText, String submitText, boolean isLunarCalendar) {
        return builder.setType(type).setCancelText(cancelText).setSubmitText(submitText).setLongVisible(isLunarCalendar);
    }
}
