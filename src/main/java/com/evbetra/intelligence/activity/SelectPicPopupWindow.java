/*
 * Shows a bottom popup with go and cancel choices as a separate activity; both buttons close it,
 * and only go sets result code 10 for the caller.
 */
package com.evbetra.intelligence.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbetra.intelligence.R;

public class SelectPicPopupWindow extends Activity implements View.OnClickListener {

    private LinearLayout layout;

    private TextView btn_cancel;
    private TextView btn_go;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.bottom_popupwindow);
        btn_go =(TextView) findViewById(R.id.go_btn);
        btn_cancel =(TextView) findViewById(R.id.cancel_btn);
        btn_cancel.setOnClickListener(this);
        btn_go.setOnClickListener(this);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

   @Override
   public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                break;
            case R.id.go_btn:
                setResult(10);
                break;
        }
        // Finishing after the switch makes cancel dismiss the popup too.
        finish();
    }
}
