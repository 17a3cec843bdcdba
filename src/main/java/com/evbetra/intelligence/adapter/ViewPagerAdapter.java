/*
 * Pages through image URLs in a ViewPager. The constructor creates one SimpleDraweeView per URL up
 * front, and each view is reused for its position. instantiateItem configures that view each time
 * with aspect ratio 4, a new hierarchy with 20-pixel rounded corners and a Fresco controller for
 * the URL, then adds it to the container. destroyItem removes the same view by position. A static
 * helper also draws a bitmap scaled into a rounded rectangle with an optional green border.
 */
package com.evbetra.intelligence.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    /**
     * Holds the view last handled by instantiateItem or destroyItem. It is one shared field, not
     * per-page state.
     */
    private SimpleDraweeView mImageView;
    /**
     * Built once in the constructor with one view per URL; the index equals the page position.
     */
    private List<SimpleDraweeView> mViews = new ArrayList<>();
    private Context context;
    private ArrayList<String> imagepic;
    //1 构造
    public ViewPagerAdapter(Context context, ArrayList<String> imagepic) {
        this.imagepic = imagepic;
        this.context = context;
        // getCount reads imagepic, so the field assignment above must come first.
        int count = getCount();
//        for循环一次性创建
        for (int i = 0; i < count; i++) {
            SimpleDraweeView mImageView = new SimpleDraweeView(context);
            mViews.add(mImageView);
        }
    }
    //2 getCount
    @Override
    public int getCount() {
        return imagepic.size();
    }
//    3 isViewFromObject
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Each page object is the view itself, so an identity check is enough.
        return arg0 == arg1;
    }
//    4 instantiateItem
    @Override
    public Object instantiateItem(View container, int position) {
        // The same view object is returned for a position every time it is instantiated.
        mImageView = mViews.get(position);
        mImageView.setAdjustViewBounds(true);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // 设置宽高比
        mImageView.setAspectRatio(4);
        // 设置圆角
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setCornersRadius(20);
        // A new hierarchy is built and set on every instantiate, so the rounding applies again
        // each time the page is shown.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources()).build();
        hierarchy.setRoundingParams(roundingParams);
        mImageView.setHierarchy(hierarchy);

        // 使用PipelineDraweeControllerBuilder()方法为已经加载好的simpleDraweeView设置新的图片资源
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder().setUri(imagepic.get(position));
        AbstractDraweeController build = controller.build();

        // 加载新的资源
        mImageView.setController(build);
        ((ViewPager) container).addView(mImageView, 0);
        // Returning the view itself lets isViewFromObject match it by identity.
        return mImageView;
    }



    //    5 destroyItem
    @Override
    public void destroyItem(View container, int position, Object object) {
        // Looks the view up by position. It is the same object instantiateItem returned for that
        // position.
        mImageView = mViews.get(position);
        ((ViewPager) container).removeView(mImageView);
    }

    public ImageView createImageView(Context context) {
        // Returns a new, unattached SimpleDraweeView typed as ImageView.
        return new SimpleDraweeView(context);
    }

    /**
     *   使用BitmapShader绘制圆角
     *  @param radius         圆角半径
     *  @param borderWidth    外边框宽度
     **/

    public static Bitmap getRoundBitmapByShader(Bitmap bitmap,
                                                int outWidth, int outHeight, int radius, int borderWidth) {
        // A null bitmap gives null, and nothing is drawn.
        if (bitmap == null) {
            return null;
        }
        Bitmap output;//创建一个空图 Bitmap
        // The scale factors are set separately per axis, so the aspect ratio is not kept. A
        // 200x100 bitmap drawn into 100x100 gives sx 0.5 and sy 1.0, squashing it horizontally.
        float sx = outWidth * 1f / bitmap.getWidth();
        float sy = outHeight * 1f / bitmap.getHeight();
        Matrix matrix = new Matrix();//创建矩阵
        matrix.setScale(sx, sy);//缩放倍数
        output = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);//创建一个空图Bitmap
        Canvas canvas = new Canvas(output);//创建画布
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);//抗锯齿
        // CLAMP extends the edge pixels past the bitmap bounds, and the local matrix applies the
        // scaling when the shader paints.
        BitmapShader bitmapShader = new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP);
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
//      绘制圆角
        RectF rect = new RectF(borderWidth, borderWidth, outWidth - borderWidth,
                outHeight - borderWidth);
        // The fill rectangle is inset by borderWidth on each side. A 100x100 output with border 4
        // gives (4, 4, 96, 96).
        canvas.drawRoundRect(rect, radius, radius, paint);
//         绘制边框
        if (borderWidth > 0) {
            // The border is stroked along the same rectangle, and the stroke is centred on that
            // edge, so half of it lies inside the filled area.
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setColor(Color.GREEN);
            borderPaint.setStyle(Paint.Style.STROKE);//描边
            borderPaint.setStrokeWidth(borderWidth);//设置画笔宽度
            canvas.drawRoundRect(rect, radius, radius, borderPaint);//圆角
        }
        // Returns a new ARGB_8888 bitmap of exactly outWidth by outHeight; the input bitmap is not
        // modified.
        return output;
    }
}
