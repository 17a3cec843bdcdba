/*
 * Binds each holder-application history row, showing the applicant's name, phone number and an
 * audit-status icon. What the row shows depends on two fields: deleteFlag decides whether the row
 * is filled in at all, and handleStatus picks the icon.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.entity.UpHolderInfoBean;

import java.util.List;

public class AddHolderHistoryAdapter extends BaseRcvAdapter<UpHolderInfoBean.BodyBean> {
    public AddHolderHistoryAdapter(Context context, int itemLayoutID, List<UpHolderInfoBean.BodyBean> dataList) {
        super(context, itemLayoutID, dataList);
    }

    @Override
    public void convert(ViewHolder holder, UpHolderInfoBean.BodyBean bean) {
        // Only rows with deleteFlag 1 get name, phone and status set; for any other value this
        // method clears the row's views.
        if(bean.getDeleteFlag()==1) {
            holder.setText(R.id.login_name, bean.getName());
            holder.setText(R.id.login_phone, bean.getPhoneNo());
            // Only the four values -1, 0, 1 and 2 set an icon. Any other status leaves whatever
            // image the recycled row last showed, because there is no default branch.
            switch (bean.getHandleStatus()) {
                case -1://  未通过
                    holder.setImageResource(R.id.status_img, R.mipmap.audit_failur);
                    break;
                case 0:// 审核中
                    holder.setImageResource(R.id.status_img, R.mipmap.audit_ing);
                    break;
                case 1://审核通过
                    holder.setImageResource(R.id.status_img, R.mipmap.audit_by);
                    break;
                case 2://已拒绝
                    holder.setImageResource(R.id.status_img, R.mipmap.yijujue);
                    break;
            }
        } else {
            // Rows are recycled, so each field is reset here. Without this, an earlier bean's
            // name, phone and icon would stay visible.
            holder.setText(R.id.login_name, "");
            holder.setText(R.id.login_phone, "");
            holder.setImageResource(R.id.status_img, 0);
        }
    }
}
