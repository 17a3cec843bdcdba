/*
 * Drives a countdown on a TextView, such as a resend button, for three minutes in one-second
 * steps. Every tick blocks clicks and shows the remaining seconds followed by "s", with the digits
 * coloured red. When the count ends, the view shows a retry label and accepts clicks again. The
 * caller starts it with start() and may stop it with cancel().
 */
package com.evbetra.intelligence.utils_view;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 描述：自定义倒计时类，实现了倒计时的功能
 */
public class CountDownTimerUtils extends CountDownTimer {
    public TextView mTextView;

    public CountDownTimerUtils(TextView textView) {
        // 180 * 1000 ms total with a tick every 1000 ms.
        super(180 * 1000, 1000);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);//设置不可点击
        mTextView.setText(millisUntilFinished / 1000 + "s");//设置倒计时时间
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());//获取按钮上的文字
        ForegroundColorSpan  span = new ForegroundColorSpan(Color.RED);
        // 数字部分（"s" 之前）显示为红色
        String str_1 = mTextView.getText().toString();
        int pos_1 = str_1.indexOf("s");
        // For 59500 ms left the text is "59s", so indexOf("s") is 2 and the red span covers
        // characters 0 to 2, the digits.
        spannableString.setSpan(span, 0,pos_1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);//重新获得点击
    }
}
