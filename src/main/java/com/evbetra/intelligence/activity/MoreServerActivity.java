/*
 * Shows a five-column grid of service icons built from a local list, and opens another screen when
 * an icon is tapped. initEvent sets the title and builds the grid. initListView fills topBtnList
 * through initStringAndPic, hands that list to MoreAdapter and sends item taps, by position, to
 * ItemClick. The back icon, bound to onClick, closes the activity.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.MoreAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.OnItemClickListener;
import com.evbetra.intelligence.entity.BtnAndImgC;
import com.evbetra.intelligence.tools.KLog;

import java.util.ArrayList;
import java.util.List;

public class MoreServerActivity extends BaseActivity {


    @BindView(R.id.rv_icon_list)
    RecyclerView rv_icon_list;
    private MoreAdapter adapter;
    @BindView(R.id.title_tv)
    TextView title_tv;
    /**
     * Backing list for the grid. It is filled in initStringAndPic before the adapter is created,
     * so the adapter has its entries from the first layout.
     */
    private List<BtnAndImgC> topBtnList = new ArrayList<>();

    @Override
    public void initEvent() {
        title_tv.setText("更多服务");
        initListView();
    }

    @OnClick({R.id.left_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Each entry pairs a label with a mipmap icon. Its index in this list is the position that
     * ItemClick switches on.
     */
    private void initStringAndPic() {
        topBtnList.add(new BtnAndImgC("服务评价", R.mipmap.server_icon));

    }

    private void initListView() {
        initStringAndPic();

        adapter = new MoreAdapter(this, R.layout.item_home_top, topBtnList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {

                KLog.d("当前 position :" + position);
                ItemClick(position);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o,
                                           int position) {
                return false;
            }
        });
        // Five cells per row; with the one entry added above, the grid shows a single cell.
        rv_icon_list.setLayoutManager(new GridLayoutManager(this, 5));
        rv_icon_list.setAdapter(adapter);
    }

    /**
     * Position 0 opens EvaluateActivity; any other position does nothing because no other case
     * exists.
     */
    private void ItemClick(int position) {

        switch (position) {
            case 0:
                startActivity(EvaluateActivity.class, false);
                break;


        }
    }

    @Override
    public int setView() {
        return R.layout.activity_more_server;
    }
}
