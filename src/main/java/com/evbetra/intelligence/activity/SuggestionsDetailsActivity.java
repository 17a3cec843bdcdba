/*
 * Shows one complaint record passed in through the launching Intent and lets the user rate it.
 * initEvent reads the parcelable "data" extra into contentBean. initViewData then fills the text
 * fields, the reply block, a five-column image grid and the rating buttons from that record.
 * Checking a rating button posts the rating to the server. In onResponse, a code of 200 narrows
 * the buttons to the chosen rating and sends message 1 to mHandler, which shows a success dialog
 * and closes the screen four seconds later; the field estimate carries the chosen value from
 * changeManyidu to onResponse.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.imagepicker.bean.ImageItem;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.SuggestionsImageAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.OnItemClickListener;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.dialog.ResultTipDialog;
import com.evbetra.intelligence.entity.SuggestionsBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.utils_cs.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuggestionsDetailsActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {

  @BindView(R.id.title_tv)
  TextView title_tv;
  @BindView(R.id.type_txt)
  TextView typeTxt;
  @BindView(R.id.title_txt)
  TextView titleTxt;
  @BindView(R.id.content_txt)
  TextView contentTxt;
  @BindView(R.id.date_txt)
  TextView dateTxt;
  @BindView(R.id.content_re)
  TextView huifuTxt;
  @BindView(R.id.replay_time)
  TextView replayTime;
  @BindView(R.id.replay_layout)
  LinearLayout replayLayout;
  @BindView(R.id.recyclerView)
  XRecyclerView imgGrid;
  @BindView(R.id.bumanyi_tb)
  RadioButton bumanyiRB;
  @BindView(R.id.yiban_tb)
  RadioButton yibanRB;
  @BindView(R.id.manyi_tb)
  RadioButton manyiRB;
  @BindView(R.id.pj_tip)
  TextView pjtip;
  @BindView(R.id.manyidu_group)
  RadioGroup manyiduGroup;

  /**
   * Backing list shared with imgAdapter; the click handler indexes into it by adapter position, so
   * it must keep the same order as the adapter's data.
   */
  private List<ImageItem> imgList = new ArrayList<>();
  private SuggestionsBean.DataBean.ContentBean contentBean;

  private SuggestionsImageAdapter imgAdapter;
  /**
   * Rating most recently sent, 1, 2 or 3 as mapped in changeManyidu, and 0 until a button is
   * checked; onResponse reuses it to redraw the buttons.
   */
  private int estimate = 0;

  @Override
  public int setView() {
    return R.layout.activity_suggestions_details;
  }

  @Override
  public void initEvent() {
    title_tv.setText("投诉建议");
    // initViewData dereferences contentBean at once, so the launching Intent must carry a
    // ContentBean under "data", as SuggestionsListActivity does.
    contentBean = getIntent().getParcelableExtra("data");
    initViewData();
  }

  private void initViewData() {

    typeTxt.setText(contentBean.getCplainType());
    titleTxt.setText(contentBean.getTitle());
    contentTxt.setText(contentBean.getContext());
    dateTxt.setText(contentBean.getCplainTime());

    // A handle state of 1 hides the reply block; any other value shows the reply text and its
    // time.
    if (contentBean.getHandleState() == 1) {
      replayLayout.setVisibility(View.GONE);
    } else {
      replayLayout.setVisibility(View.VISIBLE);
      huifuTxt.setText(contentBean.getReplyContext());
      replayTime.setText(contentBean.getHandleTime());
    }

    // The image field is parsed as a JSON array, and each non-empty entry becomes an item of type
    // "2"; a string that fails to parse is only logged and adds no images.
    String strImg = contentBean.getComplainImg();
    if (strImg != null) {
      KLog.d(strImg);
      try {
        JSONArray array = new JSONArray(strImg);
        if (array.length() > 0) {
          for (int i = 0; i < array.length(); i++) {
            if (array.getString(i) != null && !array.getString(i).isEmpty()) {
              imgList.add(new ImageItem(array.getString(i), "2"));
            }
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    // With no usable image, one placeholder of type "1" is added so the grid is never empty; the
    // click handler ignores type "1" items.
    if (imgList.size() == 0) {
      imgList.add(new ImageItem(getResources().getResourceName(R.mipmap.cap_pic_icon), "1"));
    }

    imgAdapter = new SuggestionsImageAdapter(this, R.layout.list_item_image22, imgList);
    // Five columns, with vertical scrolling turned off in the layout manager.
    GridLayoutManager manager = new GridLayoutManager(this, 5) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };

    imgGrid.setLayoutManager(manager);
    imgGrid.setHasFixedSize(true);
    imgGrid.setAdapter(imgAdapter);


    // A stored judgement is applied only when it is a non-empty numeric string; for example, "2"
    // calls initPJ(2), which leaves only the middle button shown and checked.
    String pjtag = contentBean.getCplainJudge();
    if (pjtag != null && !pjtag.isEmpty() && MyUtils.isNumeric(pjtag)) {
      initPJ(Integer.parseInt(pjtag));
    }

    imgAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(ViewGroup parent, View view, int position) {
        if (imgAdapter.getmDatas().get(position).mimeType.equals("1")) {
          return;
        }

        //显示大图
        Intent intent;
        intent = new Intent(SuggestionsDetailsActivity.this, LookImgActivity.class);
        intent.putExtra("image", imgList.get(position).path);
        startActivity(intent);
      }

      @Override
      public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
        return false;
      }
    });

    // This listener is registered after initPJ, so checking the saved rating during setup does not
    // post a new rating; any later check change does.
    manyiduGroup.setOnCheckedChangeListener((group, checkedId) -> {
      changeManyidu(checkedId);
    });
  }

  /**
   * Shows the progress dialog, maps the checked id to 1, 2 or 3 and posts it with the record id;
   * the reply comes back through onResponse or onFailure. An unmatched id leaves estimate at its
   * previous value.
   */
  private void changeManyidu(int checkedId) {
    showDialog(SuggestionsDetailsActivity.this);
    if (checkedId == R.id.bumanyi_tb) {
      estimate = 1;
    } else if (checkedId == R.id.yiban_tb) {
      estimate = 2;
    } else if (checkedId == R.id.manyi_tb) {
      estimate = 3;
    }
    String body = RequestFactory.getInstance().estimateSugg(contentBean.getId(), estimate);
    OkhttpUtil.postJSONBodyCL(Constans.estimateSugge, body, SuggestionsDetailsActivity.this);

  }

  @Override
  protected void onRestart() {
    super.onRestart();
  }


  @OnClick({
      R.id.left_iv
  })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.left_iv: {//返回
        finish();
      }
      break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A missing "tag" gives 0, which leaves all three buttons shown and unchecked before the
    // screen closes.
    initPJ(data.getIntExtra("tag", 0));
    finish();
  }

  /**
   * Shows all three buttons, then for 1, 2 or 3 hides the other two and checks the matching one. A
   * value of 0 or below changes nothing further; a value above 3 sets the thanks text without
   * checking any button.
   */
  private void initPJ(int pj) {
    bumanyiRB.setVisibility(View.VISIBLE);
    yibanRB.setVisibility(View.VISIBLE);
    manyiRB.setVisibility(View.VISIBLE);

    if (pj > 0) {
      if (pj == 1) {
        yibanRB.setVisibility(View.GONE);
        manyiRB.setVisibility(View.GONE);
        bumanyiRB.setChecked(true);
      } else if (pj == 2) {
        bumanyiRB.setVisibility(View.GONE);
        manyiRB.setVisibility(View.GONE);
        yibanRB.setChecked(true);
      } else if (pj == 3) {
        bumanyiRB.setVisibility(View.GONE);
        yibanRB.setVisibility(View.GONE);
        manyiRB.setChecked(true);
      }
      pjtip.setText("感谢您的评价！");
    }

  }

  /**
   * Message 1 shows the success dialog and schedules message 2 after 4000 ms; message 2 finishes
   * the activity.
   */
  public Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1:
          new ResultTipDialog(SuggestionsDetailsActivity.this, "提交成功", "感谢您的评价", R.mipmap.chenggong_green).show();
          mHandler.sendEmptyMessageDelayed(2, 4000);
          break;

        case 2:
          finish();
          break;
      }
    }
  };

  @Override
  public void onResponse(String url, String msg) {
    KLog.d(url + msg);

    closeDialog();
    try {
      JSONObject object = new JSONObject(msg);
      // Only code 200 counts as success; it locks the buttons to estimate, and either rating URL
      // then sends the same message 1.
      if (object.optInt("code") == 200) {
        initPJ(estimate);
        if (url.contains(Constans.estimateSteward)){
          mHandler.sendEmptyMessage(1);
        }else if (url.contains(Constans.estimateSugge)) {
          mHandler.sendEmptyMessage(1);
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(String url, String msg) {

    closeDialog();
    // On failure the buttons are not narrowed, so the checked choice stays visible next to the
    // other two.
    new ResultTipDialog(SuggestionsDetailsActivity.this, "评价失败", "请检查网络环境", R.mipmap.error_icon).show();
  }
}
