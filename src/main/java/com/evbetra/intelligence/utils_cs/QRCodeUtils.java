/*
 * Builds a "$"-prefixed, "#"-separated string of bitwise-complemented numbers from car, device,
 * user and key IDs plus the current date, formats the current time in several fixed layouts, and
 * renders a string as a square QR code bitmap with an optional centred image. getToken depends on
 * getTime(6) for its date field. Create2DCode turns the ZXing bit matrix into an ARGB pixel array,
 * then passes the bitmap through addLogoToQRCode. The class holds no state, and each call reads
 * the clock afresh.
 */
package com.evbetra.intelligence.utils_cs;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.TimeZone;

/**
 * 二维码生成及时间格式化工具类.
 */
public class QRCodeUtils {

    // 各字段取按位取反后以 "#" 拼接
    public static String getToken(String carID, String devID, String keyID, String userID) {
        // Shorter IDs give an empty string instead of a substring exception; carID must supply 10
        // digits, split 4+6, and devID 11, split 5+6. Non-numeric parts, or a userID or keyID that
        // is not an int, still throw NumberFormatException.
        if (carID.length() < 10 || devID.length() < 11) {
            return "";
        } else {
            // Each numeric field becomes ~n, which equals -n-1, so a carID prefix "1234" is
            // written as "-1235".
            return "$"
                    + String.valueOf(~Integer.parseInt(carID.substring(0, 4)))
                    + "#"
                    + String.valueOf(~Integer.parseInt(carID.substring(4, 10)))
                    + "#"
                    + String.valueOf(~Integer.parseInt(userID))
                    + "#"
                    + String.valueOf(~Integer.parseInt(devID.substring(0, 5))) + "#"
                    + String.valueOf(~Integer.parseInt(devID.substring(5, 11)))
                    + "#"
                    // 当前日期（yyyyMMdd）
                    + String.valueOf(~Integer.parseInt(getTime(6))) + "#"
                    + String.valueOf(~Integer.parseInt(keyID)) + "#local&";
        }
    }

    /**
     * Reads the calendar once and returns the layout chosen by pattern; any value other than 0 to
     * 7 falls through to the full date, weekday and time layout. Month and day are zero-padded
     * only in pattern 6, so month 3 and day 5 give "35" in pattern 3 but "0305" in pattern 6.
     */
    public static String getTime(int pattern) {
        Calendar cal = Calendar.getInstance();
        // A fixed UTC+8 offset is used regardless of the device's own time zone.
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String year = String.valueOf(cal.get(Calendar.YEAR));// 年
        String month = String.valueOf(cal.get(Calendar.MONTH) + 1);// 月
        String day = String.valueOf(cal.get(Calendar.DATE));// 日
        String week = String.valueOf(cal.get(Calendar.DAY_OF_WEEK));// 星期
        String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));// 时
        String minute = String.valueOf(cal.get(Calendar.MINUTE));// 分
        String seconds = String.valueOf(cal.get(Calendar.SECOND));// 秒
        // Hour, minute and second are padded to two digits before any layout is built, so every
        // pattern that uses them sees "07" rather than "7".
        int intHour = Integer.parseInt(hour);
        int intMinute = Integer.parseInt(minute);
        int intSecond = Integer.parseInt(seconds);
        if (intHour >= 0 && intHour <= 9) {
            hour = "0" + hour;
        }
        if (intMinute >= 0 && intMinute <= 9) {
            minute = "0" + minute;
        }
        if (intSecond >= 0 && intSecond <= 9) {
            seconds = "0" + seconds;
        }
        String milliSeconds = String.valueOf(cal
                .get(Calendar.MILLISECOND));// 毫秒
        // Calendar.DAY_OF_WEEK counts 1 as Sunday through 7 as Saturday, and each is mapped to its
        // Chinese weekday character.
        if ("1".equals(week)) {
            week = "日";
        } else if ("2".equals(week)) {
            week = "一";
        } else if ("3".equals(week)) {
            week = "二";
        } else if ("4".equals(week)) {
            week = "三";
        } else if ("5".equals(week)) {
            week = "四";
        } else if ("6".equals(week)) {
            week = "五";
        } else if ("7".equals(week)) {
            week = "六";
        }

        if (pattern == 0) {
            return year + " 年 " + month + " 月 " + day + " 日      星期" + week;
        } else if (pattern == 1) {
            // Milliseconds are not padded here, and the last separator is a full-width colon.
            return minute + ":" + seconds + "：" + milliSeconds;
        } else if (pattern == 2) {
            return hour + ":" + minute + ":" + seconds;
        } else if (pattern == 3) {
            return year + month + day + hour + minute + seconds;
        } else if (pattern == 4) {
            return year + "." + month + "." + day;
        } else if (pattern == 5) {
            return month + "-" + day + "  " + hour + ":" + minute;
        } else if (pattern == 6) {
            // 如果小于10，则在前面加0。
            if (Integer.parseInt(month) < 10) {
                month = "0" + month;
            }
            if (Integer.parseInt(day) < 10) {
                day = "0" + day;
            }
            return year + month + day;// 年月日
        } else if (pattern == 7) {// 当前时间加5分钟
            // Adds five minutes and carries into the hour on overflow: 14:58 gives minute1 63, so
            // hour becomes 15 and minute1 3, returning "1503". The hour is re-parsed before
            // padding because it may already hold a padded value such as "09".
            String minute1 = String.valueOf(cal.get(Calendar.MINUTE) + 5);
            if (Integer.parseInt(minute1) >= 60) {
                int hour1 = Integer.parseInt(hour);
                hour = String.valueOf(hour1 + 1);
                minute1 = String.valueOf(Integer.parseInt(minute1) - 60);
            }
            // 如果小于10，则在前面加0。
            if (Integer.parseInt(hour) >= 0 && Integer.parseInt(hour) <= 9) {
                hour = "0" + Integer.parseInt(hour);
            }
            if (Integer.parseInt(minute1) >= 0
                    && Integer.parseInt(minute1) <= 9) {
                minute1 = "0" + minute1;
            }
            return hour + minute1;
        } else {
            return year + " 年 " + month + " 月 " +
                    day + " 日 星期" + week + "   " + hour + ":" + minute + ":"
                    + seconds;
        }
    }

    /**
     * Encodes str as UTF-8 with low error correction and no quiet zone, at size by size pixels.
     * Set modules get Color and the rest get bg. Any exception returns null, and a null btm leaves
     * the plain code.
     */
    public static Bitmap Create2DCode(String str, int size, int Color, int bg, Bitmap btm) {
        try {
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            //设置字符编码
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //设置容错等级
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
            hst.put(EncodeHintType.MARGIN, 0);
            //实例化一个二维码编码类
            MultiFormatWriter writer = new MultiFormatWriter();
            //创建位图矩阵
            BitMatrix mat = writer.encode(str, BarcodeFormat.QR_CODE, size, size, hst);
            //像素数组
            int[] pix = new int[size * size];
            // Row i and column j map to pix[i * size + j]; BitMatrix.get takes the column first,
            // hence get(j, i).
            for (int i = 0; i < size; i++) {
                for (int j = 0; j < size; j++) {
                    //将位图矩阵转换为像素并且设置颜色
                    if (mat.get(j, i)) {
                        pix[i * size + j] = Color;
                    } else {
                        pix[i * size + j] = bg;
                    }
                }
            }
            // A stride of size matches the row-major layout of pix.
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pix, 0, size, 0, 0, size, size);
            bitmap = addLogoToQRCode(bitmap,btm);
            return bitmap;
        } catch (Exception ex) {
            return null;
        }
    }

    private static Bitmap addLogoToQRCode(Bitmap qr, Bitmap logo) {
        if (qr == null || logo == null)
            return qr;
        int qrWidth = qr.getWidth();
        int qrHeight = qr.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // Makes the logo one fifth of the QR width: a 500 px code with a 200 px logo gives 500 / 5
        // / 200 = 0.5.
        float scaleFactor = qrWidth * 1.0f / 5 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qr, 0, 0, null);
            // Scaling about the centre and then drawing the logo centred in unscaled coordinates
            // keeps it centred after scaling. Height shrinks by the same factor, so the logo's
            // aspect ratio is kept.
            canvas.scale(scaleFactor, scaleFactor, qrWidth / 2, qrHeight / 2);
            canvas.drawBitmap(logo, (qrWidth - logoWidth) / 2, (qrHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // A drawing failure yields null, which Create2DCode passes on to its caller.
            bitmap = null;
        }
        return bitmap;
    }
}
