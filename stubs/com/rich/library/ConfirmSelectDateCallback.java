/*
 * Stand-in for the confirm callback of CalendarSelectView (com.rich.library), which no registry
 * serves here: told the chosen day (only a start) or range (start and end) when the user confirms.
 */
package com.rich.library;

public interface ConfirmSelectDateCallback {
    void selectSingleDate(DayTimeEntity timeEntity);

    void selectMultDate(DayTimeEntity startTimeEntity, DayTimeEntity endTimeEntity);
}
