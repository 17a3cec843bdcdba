/*
 * Stand-in for the jzxiang TimePickerDialog library (com.jzxiang.pickerview), which no registry
 * serves. Which fields the dialog lets the user pick.
 */
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY, HOURS_MINS
}
