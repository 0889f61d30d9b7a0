/*
 * Stand-in for DayTimeEntity (com.rich.library, a range calendar), which no registry serves here.
 * Written from the app's callers: one day of the calendar (month 0-based, as in Calendar) and, when
 * known, its position in the calendar's list of months and days (-1 when not).
 */
package com.rich.library;

public class DayTimeEntity {
    public int year;
    public int month;
    public int day;
    public int monthPosition;
    public int dayPosition;

    public DayTimeEntity(int year, int month, int day, int monthPosition, int dayPosition) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.monthPosition = monthPosition;
        this.dayPosition = dayPosition;
    }
    /** Orders days by date: negative, zero or positive. */
    int compareDate(DayTimeEntity other) {
        if (year != other.year) {
            return year - other.year;
        }
        if (month != other.month) {
            return month - other.month;
        }
        return day - other.day;
    }

    @Override
    public String toString() {
        return year + "-" + (month + 1) + "-" + day;
    }
}
