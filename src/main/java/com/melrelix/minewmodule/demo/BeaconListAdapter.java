/*
 * Shows MinewModule scan results in a RecyclerView, one row per module with its name, MAC, RSSI
 * and manufacturer data. setData stores the caller's list and redraws the list, and getItemCount
 * reports 0 until that happens. Row clicks go to an optional OnItemClickLitener. That listener
 * must be set before rows are bound, because the click handlers are attached only during binding.
 * getData lets the listener map a clicked position back to its module.
 */
package com.melrelix.minewmodule.demo;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrelix.minewmodule.MinewModule;

import java.util.List;

public class BeaconListAdapter extends RecyclerView.Adapter<BeaconListAdapter.MyViewHolder> {
    /**
     * Null until setData is called. It holds the caller's list itself, so a list sorted by the
     * caller before setData appears in that order.
     */
    private List<MinewModule> mMinewModules;
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row's root is created without the RecyclerView's layout
        // params.
        View view = View.inflate(parent.getContext(), R.layout.main_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        holder.setDataAndUi(mMinewModules.get(position));

        // Rows bound while no listener is set get no click handlers, even if a listener is set
        // later.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so the
                    // index stays current if the row moves without being rebound.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning true consumes the long press, so no normal click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mMinewModules != null)
            return mMinewModules.size();
        return 0;
    }

    public void setData(List<MinewModule> mMinewModules) {
        this.mMinewModules = mMinewModules;
        this.notifyDataSetChanged();
    }

    /**
     * Expects setData to have been called with a list that covers pos.
     */
    public MinewModule getData(int pos) {
        return this.mMinewModules.get(pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView mDevice_name;
        private final TextView mMac;
        private final TextView mRssi;
        private final TextView mManufacturerdata;

        private MinewModule mMinewBeacon;

        public MyViewHolder(View itemView) {
            super(itemView);
            mDevice_name = ((TextView) itemView.findViewById(R.id.device_name));
            mMac = ((TextView) itemView.findViewById(R.id.mac));
            mRssi = ((TextView) itemView.findViewById(R.id.rssi));
            mManufacturerdata = ((TextView) itemView.findViewById(R.id.manufacturerdata));
        }

        public void setDataAndUi(MinewModule minewBeacon) {
            this.mMinewBeacon = minewBeacon;
            mDevice_name.setText(minewBeacon.getName());
            mMac.setText(minewBeacon.getMacAddress());
            // Appending "" turns the RSSI into text, so the string form of setText is used.
            mRssi.setText(minewBeacon.getRssi() + "");

            // Present manufacturer data is wrapped in angle brackets. The field is cleared when
            // the data is absent, so a recycled row does not keep the previous module's value.
            if (minewBeacon.getManufacturerdata()!=null)
                mManufacturerdata.setText("<"+minewBeacon.getManufacturerdata()+">");
            else
                mManufacturerdata.setText("");

        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
