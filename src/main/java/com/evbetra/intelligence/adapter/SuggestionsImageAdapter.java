/*
 * Shows suggestion images in a row layout chosen by the caller. An item whose mimeType equals "1"
 * shows the bundled cap_pic_icon_d picture. Any other item loads from Constans.CLIP followed by
 * its path.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.lzy.imagepicker.bean.ImageItem;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.BaseRcvAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.app_api.Constans;

import java.util.List;

public class SuggestionsImageAdapter extends BaseRcvAdapter<ImageItem> {
    private Context context;
    public SuggestionsImageAdapter(Context context, int layoutId, List<ImageItem> datas) {
        super(context,layoutId, datas);
        this.context=context;
    }

    @Override
    public void convert(ViewHolder holder, ImageItem imageItem) {
        if (imageItem.mimeType.equals("1")){
            holder.setImageResource(R.id.iv_img,R.mipmap.cap_pic_icon_d);
        }else {
            // A new Constans is built per bind to read CLIP. The path "x.png" becomes CLIP +
            // "x.png".
            Constans constans = new Constans();
            holder.setImageURI(context,R.id.iv_img, constans.CLIP+imageItem.path);
        }
    }

}
