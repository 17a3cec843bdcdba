/*
 * Shows one evaluated work order in detail: type, info, creation time, status and, when evaluated,
 * a star rating with grade and text. initEvent takes the order from the Parcelable extra
 * evaluateBean and either fills the views through initView or, when the extra is missing or
 * reading it throws, shows a toast and closes the screen.
 */
package com.evbetra.intelligence.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.entity.EvaluateBean;
import com.evbetra.intelligence.ratingbar.AndRatingBar;
import com.evbetra.intelligence.utils_cs.MyUtils;

/**
 * 功能：评价详情
 */
public class EvaluateInfoActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tv_evaluate_type)
    TextView tv_evaluate_type;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_order_info)
    TextView tv_order_info;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_eva_timeout)
    TextView tv_eva_timeout;
    @BindView(R.id.ll_eva)
    LinearLayout ll_eva;
    @BindView(R.id.rb_star)
    AndRatingBar rb_star;
    @BindView(R.id.tv_evaluate_grade)
    TextView tv_evaluate_grade;
    @BindView(R.id.tv_eva_content)
    TextView tv_eva_content;
    private EvaluateBean.RowsBean rowsBean;

    @Override
    public int setView() {
        return R.layout.activity_evaluate_info;
    }

    @Override
    public void initEvent() {
        title_tv.setText("评价详情");
        try {
            // Any exception while reading the extra lands in the catch and ends the same way as a
            // null result.
            rowsBean = getIntent().getParcelableExtra("evaluateBean");
            if (rowsBean==null){
                finishAndShow("获取工单信息异常!");
                return;
            }
            initView();
        }catch (Exception e){
            e.printStackTrace();
            finishAndShow("获取工单信息异常!");
        }


    }

    private void initView() {
        if (rowsBean==null){
            return;
        }
        tv_evaluate_type.setText(""+rowsBean.getOrderType().label);
        tv_order_info.setText(""+rowsBean.getOrderInfo());
        tv_order_time.setText("创建时间:" + MyUtils.getFormatDateTime(rowsBean.getCreatedTime()));
        boolean isMark = false;
        // A null status leaves the three views as the layout defines them, and isMark stays false.
        if (rowsBean.getEvaluationStatus()!=null) {
            // Status 2 shows the evaluation block and enables the rating section below; 3 shows
            // the timeout notice; any other value hides the status text while keeping its space.
            switch (rowsBean.getEvaluationStatus().value) {
                case 2:
                    tv_status.setText(""+rowsBean.getEvaluationStatus().label);
                    ll_eva.setVisibility(View.VISIBLE);
                    tv_eva_timeout.setVisibility(View.GONE);
                    isMark = true;
                    break;
                case 3:
                    tv_status.setText(""+rowsBean.getEvaluationStatus().label);
                    tv_eva_timeout.setVisibility(View.VISIBLE);
                    ll_eva.setVisibility(View.GONE);
                    break;
                default:
                    tv_status.setVisibility(View.INVISIBLE);
                    tv_eva_timeout.setVisibility(View.GONE);
                    ll_eva.setVisibility(View.GONE);
                    break;
            }
        }


        if (isMark) {
            // For status 2 the bar is put in indicator mode and set from the level's value; a null
            // level leaves bar and grade text untouched.
            rb_star.setIsIndicator(true);
            if (rowsBean.getEvaluationLevel() != null) {
                rb_star.setRating(rowsBean.getEvaluationLevel().value);
                tv_evaluate_grade.setText(""+rowsBean.getEvaluationLevel().label);
            }


            if (!TextUtils.isEmpty(rowsBean.getEvaluationInfo())){
                tv_eva_content.setText(""+rowsBean.getEvaluationInfo());
            }else {
                // INVISIBLE keeps the content row's space, unlike the GONE used for the blocks
                // above.
                tv_eva_content.setVisibility(View.INVISIBLE);
            }
        }
    }


    @OnClick(R.id.left_iv)
    public void onClick(View view) {
        if (view.getId() == R.id.left_iv) {
            finish();
        }
    }

	/**
	 * The toast is shown first, then the activity closes.
	 */
	private void finishAndShow(String msg){
		showToast(msg);
		finish();
	}
}
