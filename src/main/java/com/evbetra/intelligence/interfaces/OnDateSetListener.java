/*
 * Callback that receives a time picker dialog and a long time value.
 */
package com.evbetra.intelligence.interfaces;

import android.app.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
