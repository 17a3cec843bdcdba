/*
 * Binds reviewed visitor invitations to read-only rows. Each row shows the avatar, name, masked
 * phone and ID number, party size, reason, visit time and failure time, plus a status image chosen
 * from the audit status and the current time. It has no click handlers, unlike the adapter that
 * takes the review actions.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.entity.FindInvite_Record_Bean;
import com.evbetra.intelligence.utils_cs.StringUtils;
import com.evbetra.intelligence.utils_cs.TimeUtil;

import java.util.List;

public class Reviewed_2_Adapter extends BaseRcvAdapter<FindInvite_Record_Bean.DataBean.ContentBean> {
    private Context context;

    public Reviewed_2_Adapter(Context context, int layoutId, List<FindInvite_Record_Bean.DataBean.ContentBean> datas) {
        super(context,layoutId, datas);
        this.context=context;
    }

    @Override
    public void convert(ViewHolder holder, FindInvite_Record_Bean.DataBean.ContentBean bean) {
        if (bean.getFaceImg().contains("http://") || bean.getFaceImg().contains("https://")){
            holder.setImageURI(context,R.id.head_img, bean.getFaceImg());
        }else {
            Constans constans = new Constans();
            holder.setImageURI(context,R.id.head_img, constans.CLIP+bean.getFaceImg());
        }
        holder.setText(R.id.fk_name,bean.getName());
        holder.setText(R.id.fk_phone, StringUtils.hidePhone(bean.getPhoneNum()));
        holder.setText(R.id.fk_idcard, StringUtils.hideId(bean.getIdCard()));
        holder.setText(R.id.fk_num,bean.getPeopleNum()+"人");
        holder.setText(R.id.fk_yuanyin,bean.getVisitorReason());
        // A visit time longer than 10 characters drops its last 3, so 19 characters become 16 and
        // 16 become 13. A value of exactly 10 characters keeps all 10.
        if (bean.getVisitorTime().length()>10){
            holder.setText(R.id.fk_time, bean.getVisitorTime().substring(0, bean.getVisitorTime().length() - 3));
        }else {
            holder.setText(R.id.fk_time, bean.getVisitorTime().substring(0,10));
        }

        if (bean.getFailureTime().length()>10){
            // The failure time is trimmed the same way: over 10 characters it loses its last 3,
            // and otherwise its first 10 are kept.
            holder.setText(R.id.yx_time_txt, bean.getFailureTime().substring(0, bean.getFailureTime().length() - 3));
        }else {
            holder.setText(R.id.yx_time_txt, bean.getFailureTime().substring(0,10));
        }

        // Status 2 shows yitongguo, which is swapped for yishixiao when timeCompare of now against
        // failure time returns 1. Status 3 shows yijujue, and other statuses clear the image.
        if (bean.getAuditStatus()==2) {
            holder.setBackgroundRes(R.id.state_img, R.mipmap.yitongguo);
            // TimeUtil.getTime() is read on every bind, so the expired image only appears once the
            // row is bound again after the failure time.
            if (TimeUtil.timeCompare(TimeUtil.getTime(),bean.getFailureTime())==1){
                holder.setBackgroundRes(R.id.state_img, R.mipmap.yishixiao);
            }
        }else if (bean.getAuditStatus()==3){
            holder.setBackgroundRes(R.id.state_img, R.mipmap.yijujue);
        }else {
            holder.setBackgroundRes(R.id.state_img, 0);
        }

    }
}
