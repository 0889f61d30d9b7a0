/*
 * Applies line spacing, visible item count and the initial date to a TimePickerBuilder in one
 * chain and returns the builder the chain yields.
 */
package app.dialog;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public final class TimePickerConfig {
    public static TimePickerBuilder applyConfig(TimePickerBuilder builder, float lineSpacingMultiplier, int itemVisibleCount, Calendar date) {
        return builder.setLineSpacingMultiplier(lineSpacingMultiplier).setItemVisibleCount(itemVisibleCount).setDate(date);
    }
}
