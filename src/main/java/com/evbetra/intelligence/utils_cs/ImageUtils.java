/*
 * Turns an image file into a smaller JPEG in the app cache: getCompressBitmap limits the long side
 * to 1280 pixels, then the bitmap is written at quality 80.
 */
package com.evbetra.intelligence.utils_cs;

import android.graphics.Bitmap;

import com.evbetra.intelligence.app.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前的图片压缩
 */
public class ImageUtils {

    /**
     * 压缩图片到缓存目录，返回压缩后的文件；图片读不出或写文件失败时返回null
     */
    public static File compressUpImage(String path) {
        Bitmap bitmap = BitMapUtils.getCompressBitmap(path);
        if (bitmap == null) {
            return null;
        }
        // Files are named up_ plus the current time in milliseconds inside getCacheDir, so
        // clearAllCache in DataCleanManager removes them along with the rest of the cache.
        File file = new File(MyApplication.getAppContext().getCacheDir(), "up_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
