/*
 * Lists the user's complaint records and opens one in SuggestionsDetailsActivity when its details
 * button is tapped. initEvent reads the room id and community code from shared preferences, and
 * getSuggestionsList posts a paged filter built from them. In onResponse, a code of 200 parses the
 * reply into suggestionsBean and builds the adapter over its content list. The details click reads
 * from that same list, using the tag stored on the tapped view. Pull-to-refresh and load-more end
 * their spinners after three seconds.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.SuggestionsListAdapter;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.HttpStatusInfo;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;
import com.evbetra.intelligence.custom_view.OnMultiItemClickListener;
import com.evbetra.intelligence.entity.PostFindSuggestionsBean;
import com.evbetra.intelligence.entity.SuggestionsBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SuggestionsListActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {

  @BindView(R.id.title_tv)
  TextView title_tv;
  @BindView(R.id.list_view)
  XRecyclerView listView;
  @BindView(R.id.none_msg)
  RelativeLayout msg_layout;

  private SuggestionsListAdapter adapter;
  private SuggestionsBean suggestionsBean;
  /**
   * Filled once in initEvent from shared preferences and null before that.
   */
  private String commCode = null, extRoomId = null;
  /**
   * Paging values sent with each list request; onLoadMore changes both.
   */
  private int pagNum = HttpStatusInfo.pagNum, pagSize = HttpStatusInfo.pagSize;

  /**
   * Used only to delay the end of the refresh and load-more spinners.
   */
  private Handler handler = new Handler();

  @Override
  public int setView() {
    return R.layout.activity_suggestions_list;
  }

  @Override
  public void initEvent() {
    title_tv.setText("投诉记录");

    extRoomId = SharePrefsUtil.getInstance().getextextRoomId();
    commCode = SharePrefsUtil.getInstance().getCommoCode();

    getSuggestionsList();

  }

  /**
   * Shows the progress dialog and sends the stored community code and room id as the only
   * non-empty filters; the other six filters go out as empty strings, and the reply arrives in
   * onResponse.
   */
  private void getSuggestionsList() {
    showDialog(SuggestionsListActivity.this);

    PostFindSuggestionsBean postFindSuggestionsBean = new PostFindSuggestionsBean();
    PostFindSuggestionsBean.ColumnFiltersBean columnFiltersBean = new PostFindSuggestionsBean.ColumnFiltersBean();

    columnFiltersBean.setCloudCode(new PostFindSuggestionsBean.ColumnFiltersBean.CloudCodeBean("cloudCode", commCode));
    columnFiltersBean.setRoomNode(new PostFindSuggestionsBean.ColumnFiltersBean.RoomNodeBean("roomNode", extRoomId));
    columnFiltersBean.setCommCode(new PostFindSuggestionsBean.ColumnFiltersBean.CommCodeBean("commCode", ""));
    columnFiltersBean.setCplainJudge(new PostFindSuggestionsBean.ColumnFiltersBean.CplainJudgeBean("cplainJudge", ""));
    columnFiltersBean.setCplainType(new PostFindSuggestionsBean.ColumnFiltersBean.CplainTypeBean("cplainType", ""));
    columnFiltersBean.setHandleState(new PostFindSuggestionsBean.ColumnFiltersBean.HandleStateBean("handleState", ""));
    columnFiltersBean.setName(new PostFindSuggestionsBean.ColumnFiltersBean.NameBean("name", ""));
    columnFiltersBean.setRoomName(new PostFindSuggestionsBean.ColumnFiltersBean.RoomNameBean("roomName", ""));

    postFindSuggestionsBean.setColumnFilters(columnFiltersBean);
    // Page number and size start from the HttpStatusInfo defaults and are kept per screen. The
    // load-more callback changes them, so later requests from this screen get the new values.
    postFindSuggestionsBean.setPageNum(pagNum);
    postFindSuggestionsBean.setPageSize(pagSize);
    OkhttpUtil.postJSONBodyCL(Constans.getSuggestionsList, JsonUtil.getJsonFromObj(postFindSuggestionsBean), this);

  }


  /**
   * Must run only after suggestionsBean is parsed, since it reads getData().getContent() directly;
   * each call builds a new adapter and new listeners.
   */
  public void initAdapter() {
    LinearLayoutManager manager = new LinearLayoutManager(this);
    listView.setLayoutManager(manager);

    listView.setPullRefreshEnabled(true);
    listView.setLoadingMoreProgressStyle(25);
    listView.setRefreshProgressStyle(-1);
    listView.setLoadingMoreEnabled(true);

    KLog.d("当前几条数据" + suggestionsBean.getData().getContent().size());
    adapter = new SuggestionsListAdapter(this, R.layout.suggestionslist_item, suggestionsBean.getData().getContent(), clickListener);
    listView.setAdapter(adapter);

    adapter.setOnItemClickListener(new OnMultiItemClickListener() {
      @Override
      public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
        KLog.d("当前长按" + position);
        return false;
      }

      @Override
      protected void OnMultiItemClick(ViewGroup parent, View view, int position) {

      }
    });

    // Neither callback requests data; each only ends its spinner after 3000 ms. onLoadMore also
    // adds 1 to pagNum and 20 to pagSize, so a size of 10 becomes 30 after one load-more and 50
    // after two.
    listView.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        handler.postDelayed(new Runnable() {
          public void run() {
          listView.refreshComplete();
          }
        }, 3000);
      }

      @Override
      public void onLoadMore() {
        handler.postDelayed(new Runnable() {
          public void run() {
            pagNum++;
            pagSize = pagSize + 20;
            listView.loadMoreComplete();
          }
        }, 3000);
      }
    });
  }

  /**
   * Passed into the adapter; each tapped view's tag must be an Integer position in the content
   * list. A null entry shows a toast instead of opening details; otherwise the record goes out as
   * the "data" extra that SuggestionsDetailsActivity reads.
   */
  private OnMultiClickListener clickListener = new OnMultiClickListener() {
    @Override
    public void onMultiClick(View v) {
      int position = (int) v.getTag();
      KLog.d("点击了" + position + "的查看详情");

      SuggestionsBean.DataBean.ContentBean bean = suggestionsBean.getData().getContent().get(position);
      if (bean == null) {
        showToast("暂无详情数据");
        return;
      }
      Intent intent = new Intent(SuggestionsListActivity.this, SuggestionsDetailsActivity.class);
      intent.putExtra("data", bean);
      startActivity(intent);
    }
  };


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


  /**
   * Only the list URL is handled; a code other than 200 leaves the list unchanged, and a reply
   * that isn't JSON is only logged.
   */
  @Override
  public void onResponse(String url, String msg) {
    KLog.d(url + msg);

    closeDialog();
    try {
      JSONObject object = new JSONObject(msg);
      if (url.contains(Constans.getSuggestionsList)) {

        if (object.optInt("code") == 200) {
          suggestionsBean = JsonUtil.getObjFromJson(msg, SuggestionsBean.class);
          initAdapter();
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

  }

  @Override
  public void onFailure(String url, String msg) {

    // Failure only dismisses the progress dialog; no message is shown.
    closeDialog();
  }
}
