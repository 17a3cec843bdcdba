/*
 * Stand-in for the jzxiang TimePickerDialog library (com.jzxiang.pickerview), which no registry
 * serves. A dialog built in code around Android's DatePicker (Type.YEAR_MONTH_DAY) or 24-hour
 * TimePicker (Type.HOURS_MINS), under a title bar with cancel and sure. Sure takes the current
 * millis, replaces the picked fields, keeps the result within min..max and passes it to the
 * callback. The field labels, cyclic wheels and wheel colours and size are not used.
 */
package com.jzxiang.pickerview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private OnDateSetListener mCallBack;
    private String mCancelString = "取消";
    private String mSureString = "确定";
    private String mTitleString = "";
    private long mMinMillseconds;
    private long mMaxMillseconds;
    private long mCurrentMillseconds;
    private int mThemeColor = Color.DKGRAY;
    private Type mType = Type.YEAR_MONTH_DAY;

    private DatePicker mDatePicker;
    private TimePicker mTimePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getContext());
        bar.setBackgroundColor(mThemeColor);
        TextView cancel = barText(mCancelString);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(mTitleString);
        title.setGravity(Gravity.CENTER);
        TextView sure = barText(mSureString);
        sure.setOnClickListener(v -> sure());
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        root.addView(bar);

        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(mCurrentMillseconds);
        if (mType == Type.HOURS_MINS) {
            mTimePicker = new TimePicker(getContext());
            mTimePicker.setIs24HourView(true);
            mTimePicker.setCurrentHour(current.get(Calendar.HOUR_OF_DAY));
            mTimePicker.setCurrentMinute(current.get(Calendar.MINUTE));
            root.addView(mTimePicker);
        } else {
            mDatePicker = new DatePicker(getContext());
            mDatePicker.setMinDate(mMinMillseconds);
            mDatePicker.setMaxDate(mMaxMillseconds);
            mDatePicker.updateDate(current.get(Calendar.YEAR), current.get(Calendar.MONTH),
                    current.get(Calendar.DAY_OF_MONTH));
            root.addView(mDatePicker);
        }
        return root;
    }

    private TextView barText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    @SuppressWarnings("deprecation")
    private void sure() {
        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(mCurrentMillseconds);
        if (mTimePicker != null) {
            picked.set(Calendar.HOUR_OF_DAY, mTimePicker.getCurrentHour());
            picked.set(Calendar.MINUTE, mTimePicker.getCurrentMinute());
        } else {
            picked.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        }
        long millseconds = Math.max(mMinMillseconds, Math.min(mMaxMillseconds, picked.getTimeInMillis()));
        dismiss();
        if (mCallBack != null) {
            mCallBack.onDateSet(this, millseconds);
        }
    }

    /** The min, max and current millis must be set. */
    public static class Builder {

        private final TimePickerDialog mDialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) {
            mDialog.mCallBack = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            mDialog.mCancelString = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            mDialog.mSureString = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            mDialog.mTitleString = text;
            return this;
        }

        public Builder setYearText(String text) {
            return this;
        }

        public Builder setMonthText(String text) {
            return this;
        }

        public Builder setDayText(String text) {
            return this;
        }

        public Builder setHourText(String text) {
            return this;
        }

        public Builder setMinuteText(String text) {
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            mDialog.mMinMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            mDialog.mMaxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            mDialog.mCurrentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            mDialog.mThemeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            mDialog.mType = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        public TimePickerDialog build() {
            return mDialog;
        }
    }
}
