package com.evbetra.intelligence.wxpicdemo.imageloader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.intelligence.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Picked photos of the repair, complaint and suggestion forms, in a grid. While fewer than
 * maxImgCount are picked, a last "add" cell follows them; tapping it reports position -1, tapping
 * a photo its index.
 */
public class RepairsImagePickerAdapter extends RecyclerView.Adapter<RepairsImagePickerAdapter.SelectedPicViewHolder> {
    /**
     * Position reported for the "add" cell.
     */
    private static final int IMAGE_ITEM_ADD = -1;

    private final Activity mContext;
    private final int maxImgCount;
    private List<ImageItem> mData;
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public RepairsImagePickerAdapter(Activity mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows a copy of data, so the caller may go on changing its list.
     */
    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        return mData;
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        int size = (int) (80 * mContext.getResources().getDisplayMetrics().density);
        int padding = (int) (4 * mContext.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new SelectedPicViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * The photos, plus the "add" cell while fewer than maxImgCount are picked.
     */
    @Override
    public int getItemCount() {
        return mData.size() < maxImgCount ? mData.size() + 1 : mData.size();
    }

    class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView iv_img;
        private int clickPosition;

        SelectedPicViewHolder(ImageView itemView) {
            super(itemView);
            iv_img = itemView;
            iv_img.setOnClickListener(this);
        }

        void bind(int position) {
            if (position == mData.size()) {
                iv_img.setImageResource(R.mipmap.cap_pic_icon);
                clickPosition = IMAGE_ITEM_ADD;
            } else {
                new GlideImageLoader().displayImage(mContext, mData.get(position).path, iv_img, 0, 0);
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }
}
