/*
 * Binds HouseBean body entries to rows, showing each entry's real name and login name.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.HouseBean;
import com.evbetra.intelligence.tools.KLog;

import java.util.List;

public class MyFriendAdapter extends BaseRcvAdapter<HouseBean.BodyBean> {

    private Context context;

    public MyFriendAdapter(Context context, int layoutResId, List<HouseBean.BodyBean> datalist) {
        super(context, layoutResId, datalist);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, HouseBean.BodyBean bodyBean) {
        // The login name is logged on each bind before it is shown.
        KLog.d(bodyBean.getLoginName());
        holder.setText(R.id.login_name, bodyBean.getRealName());
        // The login name goes into the view named login_phone, while the real name fills
        // login_name.
        holder.setText(R.id.login_phone, bodyBean.getLoginName());
    }
}
