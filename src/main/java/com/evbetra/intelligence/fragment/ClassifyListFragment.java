/*
 * Shows a fixed list of title-and-text help entries chosen by an integer category passed in
 * through the fragment arguments. newInstance stores the category in a Bundle. onViewCreated sets
 * up the XRecyclerView and an adapter over mingBeanList, reads the category back and calls
 * initvalue. initvalue refills that list with hard-coded ShuoMingBean entries and tells the
 * adapter to redraw.
 */
package com.evbetra.intelligence.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.ShuoMingAdapter;
import com.evbetra.intelligence.entity.ShuoMingBean;

import java.util.ArrayList;
import java.util.List;

public class ClassifyListFragment extends BaseFragment {

    @BindView(R.id.shuoming_list)
    public XRecyclerView shuoming_list;
    /**
     * Bundle key under which newInstance stores the category and onViewCreated reads it back.
     */
    private static final String ARG_OPRTCATNO = "oprtCatNo";
    private int oprtCatNo;
    private List<ShuoMingBean> mingBeanList = new ArrayList<>();
    ShuoMingAdapter adapter;

    /**
     * Create the fragment through this factory, not the bare constructor: onViewCreated reads the
     * category from getArguments(), which is null when no Bundle was set, so the read would throw
     * a NullPointerException.
     */
    public static ClassifyListFragment newInstance(int param1) {
        ClassifyListFragment fragment = new ClassifyListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_OPRTCATNO, param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        shuoming_list.setLayoutManager(layoutManager);
        shuoming_list.setPullRefreshEnabled(false);// 禁用下拉刷新
        shuoming_list.setLoadingMoreProgressStyle(25);
        shuoming_list.setRefreshProgressStyle(-1);
        shuoming_list.setLoadingMoreEnabled(true);//启用加载更多
        // The adapter is built and attached before the category is read, because initvalue ends by
        // notifying it and would fail on a null adapter.
        adapter = new ShuoMingAdapter(mContext, R.layout.layout_shuoming_item, mingBeanList);
        shuoming_list.setAdapter(adapter);
        oprtCatNo = getArguments().getInt(ARG_OPRTCATNO);
        initvalue(oprtCatNo);
    }

    /**
     * Clears the list first, so calling this again with another category replaces the entries
     * instead of appending to them. Category 0 yields one entry, 1 yields three and 2 yields two.
     * Any other value matches no case, so the list stays empty and the adapter still redraws to
     * show nothing. The list is refilled in place; it is the same object given to the adapter in
     * onViewCreated.
     */
    public void initvalue(int oprtCatNo) {
        mingBeanList.clear();
        switch (oprtCatNo) {
            case 2:
                ShuoMingBean shuoMingBean = new ShuoMingBean();
                shuoMingBean.setTitle("小区公告");
                shuoMingBean.setContent("即时接收物业管理处发送的小区公告，最新公告会在啊“消息”首页显示。");
                mingBeanList.add(shuoMingBean);
                ShuoMingBean shuoMingBean1 = new ShuoMingBean();
                shuoMingBean1.setTitle("联系物业");
                shuoMingBean1.setContent("通过拍照留言的方式联系物业处理问题，也可以直接拨打电话与物业取 得联系。");
                mingBeanList.add(shuoMingBean1);

                break;
            case 1:
                ShuoMingBean shuoMingBean2 = new ShuoMingBean();
                shuoMingBean2.setTitle("APP开门");
                shuoMingBean2.setContent("授权成功后，打开APP首页，点击首页下相关的设备可直接开门。");
                mingBeanList.add(shuoMingBean2);
                ShuoMingBean shuoMingBean3 = new ShuoMingBean();
                shuoMingBean3.setTitle("呼叫开门");
                shuoMingBean3.setContent("在门禁主机按键区域输入房号（如拨打1栋1单元601室用户，拨号010 10601即可），如是单元门口机直接输入呼叫的用户房间号，此时该房 号的用户APP会收到来电界面，用户可直接开门或接听后实现可视对讲， 判断身份后开门。");
                mingBeanList.add(shuoMingBean3);
                ShuoMingBean shuoMingBean4 = new ShuoMingBean();
                shuoMingBean4.setTitle("刷卡开门");
                shuoMingBean4.setContent("将已经由物业管理处授权的有效磁卡贴近磁卡感应区，即可开门（支持 IC卡、身份证、居住证）。");
                mingBeanList.add(shuoMingBean4);

                break;
            case 0:
                ShuoMingBean shuoMingBean5 = new ShuoMingBean();
                shuoMingBean5.setTitle("物业授权");
                shuoMingBean5.setContent("携带有效身份证件前往物业管理处进行授权。");
                mingBeanList.add(shuoMingBean5);


                break;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int contentView() {
        return R.layout.layout_shuoming;
    }

    @Override
    public void initEvents() {

    }
}
