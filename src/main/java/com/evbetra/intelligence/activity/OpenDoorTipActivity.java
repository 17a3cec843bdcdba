/*
 * Shows a four-column grid of door-opening guide buttons, each a title with an icon, and opens
 * HelpImgActivity with a type chosen by the tapped position. initEvent fills the titles and icons
 * into list before building the adapter on that same list. It then wires the back control to
 * finish the activity.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.EstaeBtnAdapter;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;
import com.evbetra.intelligence.custom_view.OnMultiItemClickListener;
import com.evbetra.intelligence.entity.BtnAndImgC;

import java.util.ArrayList;
import java.util.List;

public class OpenDoorTipActivity extends BaseActivity {


    @Override
    public int setView() {
        return R.layout.estate_management;
    }

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.btn_list)
    XRecyclerView btnList;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.left_iv)
    LinearLayout leftIv;

    /**
     * Titles and icons are paired by index, so entry i of titleList goes with entry i of imgepic.
     * Both lists must keep the same order, and the icon list must be at least as long as the title
     * list.
     */
    private List<String> titleList = new ArrayList<String>();
    private ArrayList<Integer> imgepic = null;
    private List<BtnAndImgC> list = new ArrayList<BtnAndImgC>();

    private EstaeBtnAdapter mBtnAdapter;

    @Override
    public void initEvent() {
        titleTv.setText("开门指引");
        initStringAndPic();
        initListView();
        leftIv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
    }

    /**
     * With four items and a span count of 4, all the buttons sit in a single row. Pull-to-refresh
     * and load-more are switched off, so the list shows only the fixed items.
     */
    private void initListView() {
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        btnList.setLayoutManager(manager);
        btnList.setPullRefreshEnabled(false);
        btnList.setNestedScrollingEnabled(false);
        btnList.setHasFixedSize(true);
        btnList.setLoadingMoreProgressStyle(25);
        btnList.setRefreshProgressStyle(-1);
        btnList.setLoadingMoreEnabled(false);
        btnList.setFocusableInTouchMode(false);
        btnList.requestFocus();

        mBtnAdapter=new EstaeBtnAdapter(this,R.layout.btn_item_layout,list);
        btnList.setAdapter(mBtnAdapter);

        mBtnAdapter.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            protected void OnMultiItemClick(ViewGroup parent, View view, int position) {
                click(position);
            }

            @Override
            public boolean onItemLongClick(ViewGroup view, View viewType, Object data, int position) {
                return false;
            }
        });

    }

    /**
     * Position order does not match the type numbers: position 0 sends type 2, 1 sends 3, 2 sends
     * 1 and 3 sends 4. Any other position opens nothing.
     */
    private void click(int position) {

        switch (position) {
            case 0:
                goHelpImgActivity(2);
                break;
            case 1:
                goHelpImgActivity(3);
                break;
            case 2:
                goHelpImgActivity(1);
                break;
            case 3:
                goHelpImgActivity(4);
                break;
        }
    }

    private void goHelpImgActivity(int type) {
        Intent intent = new Intent(OpenDoorTipActivity.this, HelpImgActivity.class);
        // The type travels as an int extra under the key "type".
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Each call appends to titleList and list. It runs once, from initEvent, before initListView
     * hands list to the adapter.
     */
    private void initStringAndPic() {
        titleList.add("网络开门");
        titleList.add("无网开门");
        titleList.add("密码开门");
        titleList.add("二维码开门");

        imgepic = new ArrayList<Integer>();

        if (imgepic.size() == 0) {
            imgepic.add(R.mipmap.openthenetwork);
            imgepic.add(R.mipmap.nodooropening);
            imgepic.add(R.mipmap.passwordtoopenthedoor);
            imgepic.add(R.mipmap.qrcodetoopenthedoor);
        }

        for (int i = 0; i < titleList.size(); i++) {
            BtnAndImgC btnAndImgC = new BtnAndImgC(titleList.get(i), imgepic.get(i));
            list.add(btnAndImgC);
        }
    }

}
