/*
 * Shows one public notice passed in through the intent: a fixed page title, the notice title, its
 * HTML body as styled text and its creation time. The back area finishes the activity.
 */
package com.evbetra.intelligence.activity;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.entity.PublicInfoBean;

public class InfoDetailActivity extends BaseActivity {
	@BindView(R.id.left_iv)
	LinearLayout left_iv;
	@BindView(R.id.title_tv)
	TextView title_tv;
	@BindView(R.id.tv_record)
	TextView tvRecord;
	@BindView(R.id.content_tv)
	TextView contentTv;
	@BindView(R.id.time_tv)
	TextView timeTv;
	@BindView(R.id.info_img)
	ImageView info_img;
	@BindView(R.id.infotitle_tv)
	TextView inTitle;

	private PublicInfoBean.BodyBean bodyBean;

	@Override
	public void initEvent() {
		title_tv.setText("公告详情");
		// Reads the notice under the extra key "data"; the caller must put a
		// PublicInfoBean.BodyBean parcelable under that key.
		bodyBean = getIntent().getParcelableExtra("data");
		// Without the extra the notice views keep whatever the layout gives them.
		if (bodyBean != null) {
			inTitle.setText(bodyBean.getTitle());
			// Html.fromHtml turns the notice body's markup into styled text before it is shown.
			contentTv.setText(Html.fromHtml(bodyBean.getInfo()));
			timeTv.setText(bodyBean.getCreateTime());
			if (bodyBean.getFilePath() != null) {
				bodyBean.getFilePath().isEmpty();
			}
		}

	}

	@OnClick({R.id.left_iv})
	public void onClick(View view){
		int id = view.getId();
		if (id == R.id.left_iv) {
			this.finish();
		}
	}


	@Override
	public int setView() {
		return R.layout.info_detail_layout;
	}

}
