/*
 * A grab bag of app helpers: toasts, MD5 hex, money and date formatting, phone and ID checks, and
 * bitmap export to Base64 or to a JPEG file. A few methods only forward to StringUtils or
 * PhotoFromPhotoAlbum.
 */
package com.evbetra.intelligence.utils_cs;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.evbetra.intelligence.app.MyApplication;
import com.evbetra.intelligence.tools.PhotoFromPhotoAlbum;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

public class Utils {

    /**
     * Shared by every showToast call for the life of the process, and built on the application
     * context.
     */
    private static Toast mToast;

    /**
     * 短时间提示，复用同一个Toast，连续调用时只显示最后一条
     */
    public static void showToast(Context context, String msg) {
        if (mToast == null) {
            // The application context keeps the toast from holding on to the calling activity.
            mToast = Toast.makeText(context.getApplicationContext(), null, Toast.LENGTH_SHORT);
        }
        mToast.setText(msg);
        mToast.show();
    }

    /**
     * 每次新建一个Toast的提示
     */
    public static void showToastA(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * MD5，32位小写十六进制
     */
    public static String MD5(String str) {
        try {
            // The text is hashed as UTF-8 bytes, so the same text gives the same digest on every
            // device.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff removes the sign and %02x pads, so 16 bytes give 32 characters; byte -1
                // becomes "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            // MD5 and UTF-8 are required on every Java platform, so this wrap only covers the
            // checked exceptions.
            throw new RuntimeException(e);
        }
    }

    // 日期转毫秒数
    public static long str2millis(Date date) {
        return date.getTime();
    }

    // 金额保留两位小数
    public static String doubleOFormat(double d) {
        // DecimalFormat rounds half-even: 0.125 gives "0.12" and 2.5 gives "2.50".
        return new DecimalFormat("0.00").format(d);
    }

    // 手机号：1开头的11位数字
    public static boolean isMobileNO(String mobile) {
        // Requires exactly 11 digits, starting with 1, with a second digit from 3 to 9.
        return Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    // 身份证号：15位数字，或17位数字加数字/X
    public static boolean isIDCARD(String id) {
        return Pattern.matches("(^\\d{15}$)|(^\\d{17}[0-9Xx]$)", id);
    }

    // 字符串中的所有数字（没有数字时返回空串）
    public static String getStringNumber(String str) {
        return StringUtils.getStringNumber(str);
    }

    public static String getSubString(int start, int end, String str) {
        // end is exclusive, and indexes outside the string throw StringIndexOutOfBoundsException.
        return str.substring(start, end);
    }

    // 用逗号连接
    public static String listToString(ArrayList<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // A comma goes only between items: [a, b] gives "a,b", and an empty list gives "".
            if (i > 0) {
                sb.append(",");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * yyyy-MM-dd 加上若干个月
     */
    public static String subMonth(String date, int month) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(format.parse(date));
        // A negative month subtracts. A day past the end of the target month is clamped, so the
        // 31st plus one month, landing in a 30-day month, gives the 30th.
        calendar.add(Calendar.MONTH, month);
        return format.format(calendar.getTime());
    }

    // 图片转Base64（JPEG，质量100）
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Base64.DEFAULT inserts line breaks into the output.
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * 把图片以JPEG保存到应用目录下的intelligent文件夹，返回只含这个文件的数组（上传用）
     */
    public static File[] saveFile(Bitmap bitmap, String fileName) throws IOException {
        // Entry 0 is the app's primary external files directory.
        File dir = new File(ContextCompat.getExternalFilesDirs(MyApplication.getAppContext(), null)[0], "intelligent");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        // An existing file with this name is overwritten.
        FileOutputStream fos = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.flush();
        fos.close();
        return new File[]{file};
    }

    // 相册返回的Uri转文件路径
    public static String getPath(Context context, Uri uri) {
        return PhotoFromPhotoAlbum.getRealPathFromUri(context, uri);
    }
}
