/*
 * Shows a list of TextBean entries as chat lines in a RecyclerView. setData swaps in a new list
 * and asks for a full rebind. Each row inflates chat_item, and its holder shows either the send
 * text or the receive text, chosen by the entry's type.
 */
package com.melrelix.minewmodule.demo;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.MyViewHolder> {

    /**
     * Null until setData runs; getItemCount reports 0 in that case, so onBindViewHolder is not
     * called before a list exists.
     */
    private List<TextBean> mTextBeans;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.chat_item, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.setDataAndUi(mTextBeans.get(position));
    }

    @Override
    public int getItemCount() {
        if (mTextBeans != null) {
            return mTextBeans.size();
        } else {
            return 0;
        }
    }

    /**
     * Keeps the given list itself; notifyDataSetChanged makes RecyclerView ask getItemCount again
     * and rebind every visible row.
     */
    public void setData(List<TextBean> textBeans) {
        mTextBeans = textBeans;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView mSend_text;
        private final TextView mReceive_text;

        public MyViewHolder(View itemView) {
            super(itemView);
            mSend_text = ((TextView) itemView.findViewById(R.id.send_text));
            mReceive_text = ((TextView) itemView.findViewById(R.id.receive_text));
        }

        public void setDataAndUi(TextBean textBean) {
            // Type 1 means a sent line and any other value a received one. The unused view is
            // hidden each time because holders are recycled: a row first bound as sent may later
            // be rebound as received.
            if (textBean.getType() == 1) {
                mSend_text.setText("Send:" + textBean.getData());
                mSend_text.setVisibility(View.VISIBLE);
                mReceive_text.setVisibility(View.GONE);
            } else {
                mReceive_text.setText("Receive:" + textBean.getData());
                mReceive_text.setVisibility(View.VISIBLE);
                mSend_text.setVisibility(View.GONE);
            }
        }
    }
}
