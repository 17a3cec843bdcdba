package com.evbetra.intelligence.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.activity.MessageListActivity;
import com.evbetra.intelligence.adapter.MessageFragmentNewAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.OnItemClickListener;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.entity.MessageTypeBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息中心: one row per message type (1000, 2000, 3000) with its unread count. A tap opens
 * MessageListActivity for that type.
 */
public class MessageFragment extends BaseFragment implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.left_iv)
    LinearLayout left_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.message_type_list)
    RecyclerView messageList;
    @BindView(R.id.none_msg)
    RelativeLayout noneMsg;
    private MessageFragmentNewAdapter adapter;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_message_tab;
    }

    @Override
    protected void initEvents() {
        left_iv.setVisibility(View.GONE);
        title_tv.setText("消息中心");
        initListView();
    }

    /**
     * Counts are reloaded on every resume, so they drop after MessageListActivity marked a type
     * as read.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUnreadCount();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getUnreadCount();
        }
    }

    private void initListView() {
        adapter = new MessageFragmentNewAdapter(mContext, R.layout.item_message_type_row, new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                MessageTypeBean.DataBean.RowsBean row = adapter.getmDatas().get(position);
                // MessageListActivity reads these two extras: the type it lists and its title.
                Intent intent = new Intent(mContext, MessageListActivity.class);
                intent.putExtra("type", row.getType());
                intent.putExtra("title", row.getName());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return false;
            }
        });
        messageList.setLayoutManager(new LinearLayoutManager(mContext));
        messageList.setAdapter(adapter);
    }

    /**
     * 获取各类消息的未读数
     */
    private void getUnreadCount() {
        Map<String, Object> param = new HashMap<>();
        param.put("cloudCode", SharePrefsUtil.getInstance().getCommoCode());
        param.put("user", SharePrefsUtil.getInstance().getLoginName());
        OkhttpUtil.postJSONBodyCL(Constans.getMessageListUnreadCount, JsonUtil.getJsonFromObj(param), this);
    }

    @Override
    public void onResponse(String url, String response) {
        KLog.d(url + response);
        if (!url.contains(Constans.getMessageListUnreadCount)) return;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("code") == 200) {
                MessageTypeBean bean = JsonUtil.getObjFromJson(response, MessageTypeBean.class);
                if (bean != null && bean.getData() != null && bean.getData().getRows() != null && bean.getData().getRows().size() > 0) {
                    messageList.setVisibility(View.VISIBLE);
                    noneMsg.setVisibility(View.GONE);
                    adapter.setDatas(bean.getData().getRows());
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        messageList.setVisibility(View.GONE);
        noneMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String url, String error) {
        KLog.e(url + ">>>" + error);
        messageList.setVisibility(View.GONE);
        noneMsg.setVisibility(View.VISIBLE);
    }
}
