/*
 * Shows repair images in item_repair_info_image. An item whose mimeType equals "1" shows the
 * bundled cap_pic_icon_d picture. Any other item loads the image at Constans.CLIP followed by the
 * item's path.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;

import com.lzy.imagepicker.bean.ImageItem;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.LevyBaseAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.ViewHolder;
import com.evbetra.intelligence.app_api.Constans;

import java.util.List;

public class RepairInfoImgAdapter extends LevyBaseAdapter<ImageItem> {
    private Context context;
    public RepairInfoImgAdapter(Context arg0, List<ImageItem> arg1) {
        super(arg0, R.layout.item_repair_info_image, arg1);
        this.context=arg0;
    }
    @Override
    public void convert(ViewHolder holder, ImageItem item) {
        if (item.mimeType.equals("1")){
           holder.setImageResource(R.id.iv_img,R.mipmap.cap_pic_icon_d);
        }else {
            // CLIP is read from a new Constans instance on each bind. A path "a/b.jpg" becomes
            // CLIP + "a/b.jpg".
            Constans constans = new Constans();
            holder.setImageURI(context,R.id.iv_img, constans.CLIP+item.path);
        }
    }
}
