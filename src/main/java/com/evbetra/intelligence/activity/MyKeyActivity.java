/*
 * Key screen that shows a title from a string resource, and finishes the activity when the back
 * image is tapped.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbetra.intelligence.R;

public class MyKeyActivity extends BaseActivity {
     ImageView left_iv;
     TextView title_tv;

    @Override
    public void initEvent() {
        // title_tv must already be bound by the view binder, or this call throws.
        title_tv.setText(R.string.my_key);
    }

    @Override
    public int setView() {
        return R.layout.activity_key;
    }

    public void onClick(View view){
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
        }
    }
}
