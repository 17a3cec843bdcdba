/*
 * Full-screen image viewer. It takes an image path from the image intent extra, appends it to
 * Constans.CLIP, loads the result with Glide into the bound view, and closes when the image is
 * clicked.
 */
package com.evbetra.intelligence.activity;

import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;

public class LookImgActivity extends BaseActivity {

    @BindView(R.id.img_view)
    SimpleDraweeView imageView;

    @Override
    public void initEvent() {
        String paht = getIntent().getStringExtra("image");
        Constans constans = new Constans();
        // This is plain string concatenation, so a missing extra appends the text null to the
        // base.
        Glide.with(this).load(constans.CLIP + paht).into(imageView);
        imageView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int setView() {
        return R.layout.look_img_activity;
    }
}
