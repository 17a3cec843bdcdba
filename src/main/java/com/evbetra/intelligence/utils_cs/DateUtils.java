/*
 * Gives the day count of the current month, 29 for a leap February.
 */
package com.evbetra.intelligence.utils_cs;

import java.util.Calendar;

public class DateUtils {

    // 当月的最后一天（即当月天数）
    public static int getCurrentMonthLastDay() {
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
