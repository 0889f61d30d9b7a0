/*
 * Sets a TimePickerBuilder's title size and text, whether tapping outside cancels it, and whether
 * its wheels loop, then returns the chained builder.
 */
package app.dialog;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

public final class TimePickerTitleConfig {
    public static TimePickerBuilder applyConfig(TimePickerBuilder builder, int titleSize, String titleText, boolean outSideCancelable, boolean isCyclic) {
        return builder.setTitleSize(titleSize).setTitleText(titleText).setOutSideCancelable(outSideCancelable).isCyclic(isCyclic);
    }
}
