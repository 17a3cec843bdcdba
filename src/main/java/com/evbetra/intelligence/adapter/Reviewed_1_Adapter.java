/*
 * Binds visitor invitation records to rows. Each row shows the avatar, name, masked phone and ID
 * number, party size, reason, visit time and a validity time, plus date, agree and refuse
 * controls. The three click listeners come from the constructor and are registered together with
 * the row position, so the calling screen picks the record by index. addData, removeData and
 * setDataItem edit mDatas and then notify only the single affected position.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;
import com.evbetra.intelligence.entity.FindInvite_Record_Bean;
import com.evbetra.intelligence.utils_cs.StringUtils;

import java.util.List;

public class Reviewed_1_Adapter extends BaseRcvAdapter<FindInvite_Record_Bean.DataBean.ContentBean> {
    private Context context;
    /**
     * Shared by rq_btn1 and yx_time_txt, so tapping either one triggers the same date action.
     */
    private OnMultiClickListener dateClick;
    private OnMultiClickListener refuseClick,agreeClick;

    public Reviewed_1_Adapter(Context context, int layoutId, List<FindInvite_Record_Bean.DataBean.ContentBean> datas, OnMultiClickListener refuseClick, OnMultiClickListener agreeClick, OnMultiClickListener dateClick) {
        super(context,layoutId, datas);
        this.context=context;
        this.refuseClick=refuseClick;
        this.agreeClick=agreeClick;
        this.dateClick=dateClick;
    }

    @Override
    public void convert(int position, ViewHolder holder, FindInvite_Record_Bean.DataBean.ContentBean bean) {
        super.convert(position, holder, bean);
        if (bean.getFaceImg().contains("http://") || bean.getFaceImg().contains("https://")){
            holder.setImageURI(context,R.id.head_img, bean.getFaceImg());
        }else {
            Constans constans = new Constans();
            holder.setImageURI(context,R.id.head_img, constans.CLIP+bean.getFaceImg());
        }
        holder.setText(R.id.fk_name,bean.getName());
        holder.setText(R.id.fk_phone, StringUtils.hidePhone(bean.getPhoneNum()));
        holder.setText(R.id.fk_idcard, StringUtils.hideId(bean.getIdCard()));
        // The party size is shown with the "人" suffix, for example 3 becomes "3人".
        holder.setText(R.id.fk_num,bean.getPeopleNum()+"人");
        holder.setText(R.id.fk_yuanyin,bean.getVisitorReason());
        // A visit time shorter than 14 characters keeps its first 10. A longer one keeps its first
        // 16, so a 19-character value loses its last 3.
        if (bean.getVisitorTime().length()<14){
            holder.setText(R.id.fk_time, bean.getVisitorTime().substring(0,10));
        }else {
            holder.setText(R.id.fk_time, bean.getVisitorTime().substring(0,16));
        }

        // Once isCommit is true, the chosen setTime replaces the prompt "请选择有效时间".
        if (bean.isCommit()){
            holder.setText(R.id.yx_time_txt, bean.getSetTime());
        }else {
            holder.setText(R.id.yx_time_txt,"请选择有效时间");
        }
        // Each listener is registered with this position so the click handler can tell which
        // record was tapped.
        holder.setOnClickListener(R.id.rq_btn1,dateClick,position);
        holder.setOnClickListener(R.id.yx_time_txt,dateClick,position);
        holder.setOnClickListener(R.id.btn_agree,agreeClick,position);
        holder.setOnClickListener(R.id.btn_refuse,refuseClick,position);

    }

    @Override
    public void convert(ViewHolder holder, FindInvite_Record_Bean.DataBean.ContentBean contentBean) {

    }

    /**
     * Inserts at positon and notifies only that insertion. positon must be between 0 and the list
     * size.
     */
    public void addData(int positon, FindInvite_Record_Bean.DataBean.ContentBean bean) {
        mDatas.add(positon, bean);
        notifyItemInserted(positon);
    }

    public void removeData(int positon) {
        // Removes the record at positon and notifies that single removal.
        mDatas.remove(positon);
        notifyItemRemoved(positon);
    }
    public void setDataItem(int positon, FindInvite_Record_Bean.DataBean.ContentBean bean) {
        // Replaces the record in place and notifies a change at that index only.
        mDatas.set(positon, bean);
        notifyItemChanged(positon);
    }

    /**
     * Item ids equal positions, so an id follows the slot, not the record.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
