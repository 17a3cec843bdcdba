/*
 * Decodes image files at reduced size and derives new bitmaps from existing ones by scaling,
 * rotating, copying to ARGB_8888 or JPEG recompression.
 */
package com.evbetra.intelligence.utils_cs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 人脸照片等图片的压缩、缩放、旋转
 */
public class BitMapUtils {

    // 解码时长边的上限（像素）
    private static final int MAX_SIZE = 1280;

    /**
     * 按采样率读取图片，长边不超过MAX_SIZE，读不出时返回null
     */
    public static Bitmap getCompressBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // The sample size doubles until the long side fits: for 4000x3000 the long side reads
        // 4000, then 2000, then 1000, so the size is 4. An unreadable file leaves outWidth and
        // outHeight at -1, the loop never runs, and the second decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / inSampleSize > MAX_SIZE) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 按比例缩放
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float ratio) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 旋转degrees度
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 复制一份ARGB_8888的可修改图片
     */
    public static Bitmap newBitmap(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * 质量压缩到100KB以内
     */
    public static Bitmap compressImage100(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Integer division lets sizes under 101 KB pass. Quality steps 100, 90, and so on down to
        // 10, and stops there even if the data is still larger.
        while (baos.toByteArray().length / 1024 > 100 && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // Decoding the JPEG bytes gives a bitmap that carries that compression loss; the bitmap
        // passed in is not changed.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
    }
}
