/*
 * Binds life service items to rows, and each row shows only a picture.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.Life_ItemBean;

import java.util.List;

/**
 * 生活服务列表
 */
public class LifeListAdapter extends BaseRcvAdapter<Life_ItemBean> {

    public LifeListAdapter(Context context, int layoutResId, List<Life_ItemBean> datalist) {
        super(context, layoutResId, datalist);
    }

    @Override
    public void convert(ViewHolder holder, Life_ItemBean bean) {
        // getPic() is applied as the background of item_img, and nothing else in the row is bound.
        holder.setBackgroundRes(R.id.item_img, bean.getPic());
    }
}
