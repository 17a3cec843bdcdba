/*
 * Shows one type of message as a paged list and opens the screen that a tapped message points to.
 * The type and title come from the launching Intent. initEvent builds the XRecyclerView and posts
 * readMessage. onResume, pull-to-refresh and load-more each call getMessage, which posts a page
 * request with this activity as the listener. onResponse acts only on getMessageList replies and
 * uses the shared load, maxNum and index fields to replace or append the adapter's rows. A
 * failure, a non-200 code or an empty page swaps the list for the none_data view.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.MessageListAdapter;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;
import com.evbetra.intelligence.entity.MessageListBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.left_iv)
    LinearLayout left_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.message_list)
    XRecyclerView news_xrview;
    /**
     * Page number sent as pageNum. It starts at 1, is reset to 1 on refresh and goes up by one on
     * each load-more that sends a request.
     */
    private int load = 1;
    /**
     * Page count taken from the last non-empty reply's totalSize. Load-more stops once load
     * reaches it. It starts at 1, so until a reply sets it, a load-more only shows the end-of-list
     * toast.
     */
    private int maxNum = 1;
    /**
     * Message type sent with every request and handed to the adapter. initEvent overwrites it from
     * the Intent, with 1000 when the extra is missing.
     */
    private int type = 1;
    /**
     * Mode of the latest getMessage call: 1 is refresh, 2 is load-more, 3 is resume. There is one
     * field for all requests, so each reply is handled with the mode of the most recent call.
     */
    private int index = 1;
    private MessageListAdapter adapter;
    /**
     * Last parsed getMessageList reply; only onResponse uses it.
     */
    private MessageListBean messageListBean;

    @Override
    public int setView() {
        return R.layout.message_list_activity;
    }

    @Override
    public void initEvent() {
        String title = getIntent().getStringExtra("title");
        title_tv.setText(title);
        // The loading dialog stays up until the first onResponse or onFailure, whichever request
        // that reply belongs to.
        showDialog(this);
        // type must be read before initAdapter, which passes it to the adapter constructor.
        type = getIntent().getIntExtra("type", 1000);
        initAdapter();
        KLog.e("当前类型" + type);
        // Its reply also reaches onResponse, which acts on getMessageList urls only, so for this
        // reply it just closes the dialog.
        readMessage();
    }

    /**
     * Posts the community code, login name and message type to Constans.removeMessage. Unlike
     * getMessage, it sends no pageNum or pageSize.
     */
    private void readMessage() {
        Map<String, Object> param = new HashMap<>();
        param.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        param.put("user", SharePrefsUtil.getInstance().getLoginName());
        param.put("messageType", type);
        OkhttpUtil.postJSONBodyCL(Constans.removeMessage, JsonUtil.getJsonFromObj(param), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first show and on every return. Mode 3 replaces the adapter rows with page load,
        // and load keeps whatever value it had.
        getMessage(3);
    }

    /**
     * 初始化适配器
     */
    public void initAdapter() {
        // Called once from initEvent. multiClickListener is a field initializer, so it is already
        // set when the adapter is built here.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        news_xrview.setLayoutManager(layoutManager);
        news_xrview.setLoadingMoreProgressStyle(25);
        news_xrview.setRefreshProgressStyle(-1);
        news_xrview.setPullRefreshEnabled(true);
        news_xrview.setLoadingMoreEnabled(true);
        // The adapter starts with null data; rows arrive only through setDatas in onResponse.
        adapter = new MessageListAdapter(this, R.layout.message_new_list_item, null, type,multiClickListener);
        news_xrview.setAdapter(adapter);
        news_xrview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, and mode 1 then replaces the rows.
                load = 1;
                getMessage(1);
                // Called straight after posting, before the reply arrives.
                news_xrview.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // With maxNum 3 and load 3, no request is sent and the toast shows. With load 2,
                // load becomes 3 and page 3 is requested in mode 2.
                if (load == maxNum) {
                    showToast("到底了，仅显示最近1年的消息");
                } else {
                    load += 1;
                    getMessage(2);
                }
                // Runs on both branches, so the load-more footer always stops.
                news_xrview.loadMoreComplete();
            }
        });
    }

    @OnClick({R.id.left_iv})
    public void onClick(View v) {
        // Only left_iv is wired to this method, and it closes the screen.
        if (v.getId() == R.id.left_iv) {
            finish();
        }
    }

    /**
     * 获取消息
     */
    public void getMessage(int index) {
        // Requests page load of 200 rows. The argument only sets index; the page itself comes from
        // load. The 200 must match the divisor in onResponse.
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", load);
        param.put("pageSize", 200);
        param.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        param.put("user", SharePrefsUtil.getInstance().getLoginName());
        param.put("messageType", type);
        // Stored before posting, so the reply is handled in this mode.
        this.index = index;
        OkhttpUtil.postJSONBodyCL(Constans.getMessageList, JsonUtil.getJsonFromObj(param), this);
    }

    @Override
    public void onResponse(String url, String response) {
        KLog.d(url + response);
        // Closes the dialog for a reply to either request.
        closeDialog();
        try {
            // A non-JSON body throws JSONException, which is caught below and shows none_data.
            JSONObject jsonObject = new JSONObject(response);
            if (url.contains(Constans.getMessageList)) {
                // Any code other than 200 shows the empty view and leaves the adapter's rows as
                // they were.
                if (jsonObject.optInt("code") == 200) {
                    messageListBean = JsonUtil.getObjFromJson(response, MessageListBean.class);
                    // Rows must be non-null and non-empty. An empty page hides the list, even when
                    // it answers a load-more.
                    if (messageListBean != null && messageListBean.getData() != null && messageListBean.getData().getRows() != null && messageListBean.getData().getRows().size() > 0) {
                        findViewById(R.id.none_data).setVisibility(View.GONE);
                        findViewById(R.id.message_list).setVisibility(View.VISIBLE);
                        int num = messageListBean.getData().getTotalSize();
                        KLog.d("最多" + num);
                        // Rounds totalSize up to whole pages of 200, the page size asked for. For
                        // example, 450 rows gives 450 / 200 = 2, and 450 > 400, so maxNum = 3.
                        maxNum = num / 200;
                        if (num > maxNum * 200) {
                            maxNum++;
                        }
                        if (adapter != null) {
                            // Modes 1 and 3 replace the rows with this page, and mode 2 appends
                            // it. Any other index also replaces.
                            if (index == 1 || index == 3) {
                                adapter.setDatas(messageListBean.getData().getRows());
                            } else if (index == 2) {
                                // Appends the new page to the list that getmDatas returns and
                                // hands that list back to setDatas.
                                List<MessageListBean.DataBean.RowsBean> list = adapter.getmDatas();
                                list.addAll(messageListBean.getData().getRows());
                                adapter.setDatas(list);
                            } else {
                                adapter.setDatas(messageListBean.getData().getRows());
                            }
                        }
                    } else {
                        findViewById(R.id.none_data).setVisibility(View.VISIBLE);
                        findViewById(R.id.message_list).setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.none_data).setVisibility(View.VISIBLE);
                    findViewById(R.id.message_list).setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Bad JSON is treated the same as an empty list.
            findViewById(R.id.none_data).setVisibility(View.VISIBLE);
            findViewById(R.id.message_list).setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(String url, String error) {
        // A failure on any request, including readMessage's, closes the dialog and shows the empty
        // view.
        closeDialog();
        findViewById(R.id.none_data).setVisibility(View.VISIBLE);
        findViewById(R.id.message_list).setVisibility(View.GONE);
    }

    /**
     * 多重点击
     */
    private OnMultiClickListener multiClickListener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View view) {
            // The tag on the clicked view is taken as the row's position in the adapter data. It
            // must hold an Integer, or the unboxing cast throws.
            int position = (int) view.getTag();
            MessageListBean.DataBean.RowsBean rowsBean = adapter.getmDatas().get(position);
            MessageListBean.DataBean.RowsBean.MessageTypeBean messageTypeBean = rowsBean.getMessageType();
            // A null message type, or a code not listed below, opens nothing.
            if (messageTypeBean != null) {
                switch (messageTypeBean.getCode()) {
                    case 3001:
                        // A 3001 message whose push content contains 评价 opens EvaluateActivity.
                        // Otherwise the work-order body decides the screen.
                        if (rowsBean.getAppPushContent().contains("评价")) {
                            startActivity(EvaluateActivity.class, false);
                            return;
                        } else {
                            Intent intent;
                            List<MessageListBean.DataBean.RowsBean.MessageBodyBean> messageBodyBeanList = rowsBean.getMessageBody();
                            if (messageBodyBeanList != null && messageBodyBeanList.size() > 0) {
                                String mark = null;
                                // Takes the first body entry keyed 工单编号 and lowercases its value,
                                // so the matches below ignore case.
                                for (int i = 0; i < messageBodyBeanList.size(); i++) {
                                    if ("工单编号".equals(messageBodyBeanList.get(i).getKey())) {
                                        mark = messageBodyBeanList.get(i).getValue().toLowerCase();
                                        break;
                                    }
                                }
                                // The checks run in order, so a value containing both ts and jy
                                // opens ComplaintsActivity. A value containing TS becomes ts and
                                // also opens ComplaintsActivity. No marker, no bodies, bx or any
                                // other value opens RepairsActivity. Every branch puts two = 1.
                                if (mark == null) {
                                    intent = new Intent(MessageListActivity.this, RepairsActivity.class);
                                    intent.putExtra("two", 1);
                                } else if (mark.contains("ts")) {
                                    intent = new Intent(MessageListActivity.this, ComplaintsActivity.class);
                                    intent.putExtra("two", 1);
                                } else if (mark.contains("jy")) {
                                    intent = new Intent(MessageListActivity.this, SuggestsActivity.class);
                                    intent.putExtra("two", 1);
                                } else if (mark.contains("bx")) {
                                    intent = new Intent(MessageListActivity.this, RepairsActivity.class);
                                    intent.putExtra("two", 1);
                                } else {
                                    intent = new Intent(MessageListActivity.this, RepairsActivity.class);
                                    intent.putExtra("two", 1);
                                }
                            } else {
                                intent = new Intent(MessageListActivity.this, RepairsActivity.class);
                                intent.putExtra("two", 1);
                            }
                            startActivity(intent);
                        }
                        break;
                    case 1010:
                        startActivity(MyCarActivity.class, false);
                        break;
                    case 1011:
                    case 1012:
                        startActivity(StoredActivity.class, false);
                        break;
                    case 1007:
                    case 1008:
                    case 1009:
                        startActivity(Payment_Manager_Activity.class, false);
                        break;
                    case 1005:
                        String peopleId = SharePrefsUtil.getInstance().getextPeopleId();
                        String commCode = SharePrefsUtil.getInstance().getCommoCode();
                        String roomId = SharePrefsUtil.getInstance().getextextRoomId();
                        // Invite_Manager_Activity opens only when both the community code and the
                        // room id are stored. A null peopleId is still passed through.
                        if (commCode == null || roomId == null) {
                            startActivity(InviteActivity.class, false);
                        } else {
                            Intent intent = new Intent(MessageListActivity.this, Invite_Manager_Activity.class);
                            intent.putExtra("extPeopleId", peopleId);
                            intent.putExtra("commCode", commCode);
                            intent.putExtra("extRoomId", roomId);
                            startActivity(intent);
                        }
                        break;
                    case 1004:
                        startActivity(PublicInfoActivity.class, false);
                        break;
                    default:
                        break;
                }
            }
            rowsBean.getSourceId();
        }
    };
}
