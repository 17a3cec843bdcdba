/*
 * Binds invitation records with a name, phone, avatar and status icon. The avatar URL is used as
 * it is when it contains an http or https scheme; otherwise Constans.CLIP is put in front of it.
 * For approved records the current time, formatted as text, is compared with the failure time to
 * choose between the in-effect and expired icons. Refused and other records get fixed icons.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.entity.FindInvite_Record_Bean;
import com.evbetra.intelligence.tools.KLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FindInviteRecordAdapter extends BaseRcvAdapter<FindInvite_Record_Bean.DataBean.ContentBean> {
    private Context context;

    public FindInviteRecordAdapter(Context mContext, int cellId, List<FindInvite_Record_Bean.DataBean.ContentBean> mDatas) {
        super(mContext, cellId, mDatas);
        this.context = mContext;

    }


    @Override
    public void convert(com.evbetra.intelligence.adapter.rcvadapter.ViewHolder holder, FindInvite_Record_Bean.DataBean.ContentBean bean) {

        holder.setText(R.id.login_name, bean.getName());
        holder.setText(R.id.login_phone, bean.getPhoneNum());
        //设置头像
        if ( bean.getFaceImg().contains("http://") || bean.getFaceImg().contains("https://")) {
            holder.setImageURI(context,R.id.iv_header,bean.getFaceImg());
        } else {
            //需要拼接本地图片地址
            Constans constans = new Constans();
            // Relative paths are appended to Constans.CLIP by plain string concatenation.
            holder.setImageURI(context,R.id.iv_header, Constans.CLIP + bean.getFaceImg());
        }
        //进行判断是否失效或已过期 auditStatus 2成功 3拒绝
        String failureTime = bean.getFailureTime();
        // With no expiry time the status icon is cleared.
        if (failureTime == null) {
            // Returning here skips the audit check entirely, so even a refused or pending record
            // with no failure time shows no icon.
            holder.setBackgroundRes(R.id.status_img, 0);
            return;
        }
        Calendar instance = Calendar.getInstance();
        Date time = instance.getTime();
        // The pattern has fixed-width, zero-padded fields ordered from year down to second, so
        // character order of two such strings matches time order.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = dateFormat.format(time);

        KLog.d("预约失效时间" + failureTime + "===当前时间" + format);

        if (bean.getAuditStatus() == 2) {
            // 通过两个时间比较 判断正在生效 还是已失效

            KLog.d(format.compareTo(failureTime) + "比较结果" );
            // compareTo is a plain string comparison and matches time order only when failureTime
            // uses the same pattern. A negative result means now sorts before the failure time and
            // picks the in-effect icon; an equal or later time picks the expired one.
            if (format.compareTo(failureTime) < 0) {
                //表示还没有失效 依然在生效期间
                holder.setBackgroundRes(R.id.status_img, R.mipmap.yishengxiao);
            } else {
                holder.setBackgroundRes(R.id.status_img, R.mipmap.yishixiao);

            }

        } else if (bean.getAuditStatus() == 3) {
            holder.setBackgroundRes(R.id.status_img, R.mipmap.yijujue);
        } else {
            // Any audit status other than 2 or 3 gets the audit-in-progress icon.
            holder.setBackgroundRes(R.id.status_img, R.mipmap.audit_ing);

        }

    }
}
