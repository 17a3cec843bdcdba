/*
 * Supplies the car-plate spinner rows and reuses their views through a holder stored in each
 * view's tag. Each row shows only the car's plate number.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.entity.CarBean;

import java.util.List;

public class CarSpinnerAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * The caller's list is kept by reference, not copied, so count and items always reflect that
     * list's current contents.
     */
    private final List<CarBean> mList;

    public CarSpinnerAdapter(Context context, List<CarBean> carList) {
        this.mContext = context;
        this.mList = carList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The item id is just the position, so ids are not stable if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view1, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row is inflated only when no recycled view is offered; otherwise the holder is
        // read back from the tag set here.
        if (view1 == null) {
            holder = new ViewHolder();
            //加上各种配置属性,转成view
            view1 = LayoutInflater.from(mContext).inflate(R.layout.item_car_plate, null);
            holder.tv_plate_no = (TextView) view1.findViewById(R.id.tv_plate_no);
            view1.setTag(holder);
        } else {
            holder = (ViewHolder) view1.getTag();
        }

        CarBean bean = mList.get(i);
        holder.tv_plate_no.setText(bean.getPlateNumber());
        return view1;
    }

    private static class ViewHolder {
        TextView tv_plate_no;
    }
}
