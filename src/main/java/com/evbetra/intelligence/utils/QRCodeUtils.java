/*
 * Renders text as a QR code bitmap with an optional logo scaled into its centre, and builds a
 * token string from time, date, week and ac fields. Create2DCode encodes the content with ZXing,
 * paints each module into an ARGB pixel array and hands the bitmap to addLogoToQRCode. getToken
 * complements each numeric field and calls getTime(6) for the current date. getTime formats the
 * current moment in the GMT+8 zone in one of several layouts, chosen by its int argument.
 */
package com.evbetra.intelligence.utils;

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

public class QRCodeUtils {
    /**
     * Returns null if encoding or bitmap creation throws, for example when ZXing rejects the
     * content or the size. A null bitmap argument yields the plain code with no logo.
     */
    public static Bitmap Create2DCode(String content, int size, int foregroundColor, int backgroundColor, Bitmap bitmap) {
        try {
            Hashtable hashtable = new Hashtable();
            // The hints set UTF-8 for the payload, the lowest error-correction level and a zero
            // quiet zone, so the modules fill the whole size-by-size area.
            hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
            hashtable.put(EncodeHintType.MARGIN, 0);
            // ZXing scales the symbol up to the requested width and height, so the matrix has
            // exactly size columns and rows and can be read pixel for pixel.
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hashtable);
            int pixelCount = size * size;
            int[] pixels = new int[pixelCount];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (matrix.get(x, y)) {
                        // Pixels are stored row by row: with size 100, module (x=3, y=2) lands at
                        // index 2*100+3 = 203, matching the stride passed to setPixels below.
                        pixels[(y * size) + x] = foregroundColor;
                    } else {
                        pixels[(y * size) + x] = backgroundColor;
                    }
                }
            }
            Bitmap bitmap2 = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // Offset 0 and stride size copy the array row by row into the full bitmap.
            bitmap2.setPixels(pixels, 0, size, 0, 0, size, size);
            return addLogoToQRCode(bitmap2, bitmap);
        } catch (Exception e) {
            return null;
        }
    }

    private static Bitmap addLogoToQRCode(Bitmap src, Bitmap logo) {
        // With no code or no logo there is nothing to overlay, so the source comes back unchanged.
        if (src == null || logo == null) {
            return src;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // The factor resizes the logo to one fifth of the code width: a 500-pixel code and a
        // 200-pixel logo give 500/5/200 = 0.5, so the logo is drawn 100 pixels wide.
        float scaleFactor = ((((srcWidth * 1.0f) / 5.0f) / logoWidth));
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(src, 0, 0, null);
            // Scaling pivots on the bitmap centre, and the logo is then placed centred in unscaled
            // coordinates, so its centre stays on the code's centre after scaling. The pivot
            // values use integer division.
            canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
            return bitmap;
        } catch (Exception e) {
            // Any drawing failure drops the whole result, so Create2DCode then returns null rather
            // than the code without a logo.
            return null;
        }
    }

    /**
     * Precondition: time has at least 10 characters and date at least 11; shorter input returns an
     * empty string. Null input, or a field that does not parse as an int, throws from length() or
     * Integer.parseInt and is not caught here.
     */
    public static String getToken(String time, String date, String week, String ac) {
        if (time.length() < 10 || date.length() < 11) {
            return "";
        }
        // time is split into characters 0-3 and 4-9, and date into 0-4 and 5-10; each piece must
        // parse as an int.
        String timeHead = time.substring(0, 4);
        String min = time.substring(4, 10);

        String dateHead = date.substring(0, 5);
        String dateTail = date.substring(5, 11);

        String acValue = ac;

        // Each number is bitwise-complemented, which gives -n-1 (for example ~1234 = -1235). The
        // seven values are joined with '#', prefixed with '$' and closed with the fixed word and
        // '&'. getTime(6) supplies the current date as one yyyyMMdd number.
        return "$"
                + String.valueOf(~Integer.parseInt(timeHead)) + "#" + String.valueOf(~Integer.parseInt(min)) + "#"
                + String.valueOf(~Integer.parseInt(acValue)) + "#" + String.valueOf(~Integer.parseInt(dateHead)) + "#"
                + String.valueOf(~Integer.parseInt(dateTail)) + "#" + String.valueOf(~Integer.parseInt(getTime(6))) + "#"
                + String.valueOf(~Integer.parseInt(week)) + "#" + "local" + "&";
    }

    /**
     * The Calendar is read in the GMT+8 zone, not the device zone, so every layout reflects that
     * offset.
     */
    public static String getTime(int i) {
        Calendar instance = Calendar.getInstance();

        instance.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // The numeric arguments are Calendar field constants: 1 YEAR, 2 MONTH (zero-based, hence
        // the +1), 5 DAY_OF_MONTH, 7 DAY_OF_WEEK with 1 for Sunday, 11 HOUR_OF_DAY, 12 MINUTE, 13
        // SECOND and 14 MILLISECOND.
        String year = String.valueOf(instance.get(1));
        String month = String.valueOf(instance.get(2) + 1);
        String day = String.valueOf(instance.get(5));
        String week = String.valueOf(instance.get(7));
        String hour = String.valueOf(instance.get(11));
        String minute = String.valueOf(instance.get(12));
        String second = String.valueOf(instance.get(13));
        int hourValue = Integer.parseInt(hour);
        int minuteValue = Integer.parseInt(minute);
        int secondValue = Integer.parseInt(second);
        // Hour, minute and second are zero-padded to two digits. Month and day stay unpadded
        // except in layout 6, and milliseconds are never padded.
        if (hourValue >= 0 && hourValue <= 9) {
            hour = "0" + hour;
        }
        if (minuteValue >= 0 && minuteValue <= 9) {
            minute = "0" + minute;
        }
        if (secondValue >= 0 && secondValue <= 9) {
            second = "0" + second;
        }
        String millis = String.valueOf(instance.get(14));
        // The day-of-week number is swapped for a Chinese weekday character, starting with Sunday,
        // for layout 0 and the default layout.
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
        // Layouts by argument: 0 date with weekday, 1 minute:second with milliseconds, 2
        // hour:minute:second, 3 digits run together, 4 dotted date, 5 month-day with hour:minute,
        // 6 yyyyMMdd, 7 hour and minute five minutes ahead. Any other value gives the full date,
        // weekday and time.
        if (i == 0) {
            return year + " 年 " + month + " 月 " + day + " 日      星期" + week;
        } else if (i == 1) {
            return minute + ":" + second + "：" + millis;
        } else if (i == 2) {
            return hour + ":" + minute + ":" + second;
        } else if (i == 3) {
            // Month and day are unpadded here, so the length of this string changes with the date.
            return year + month + day + hour + minute + second;
        } else if (i == 4) {
            return year + "." + month + "." + day;
        } else if (i == 5) {
            return month + "-" + day + "  " + hour + ":" + minute;
        } else if (i == 6) {
            // Only this layout pads month and day, giving a fixed eight-digit value that getToken
            // parses as an int.
            if (Integer.parseInt(month) < 10) {
                month = "0" + month;
            }
            if (Integer.parseInt(day) < 10) {
                day = "0" + day;
            }
            return year + month + day;
        } else if (i == 7) {
            // This uses the raw minute plus five, and a result of 60 or more carries into the
            // hour. At 14:57 the minute becomes 62, so the hour turns 15 and the minute 2, which
            // is padded to give "1502".
            String laterMinute = String.valueOf(instance.get(12) + 5);
            if (Integer.parseInt(laterMinute) >= 60) {
                hour = String.valueOf(Integer.parseInt(hour) + 1);
                laterMinute = String.valueOf(Integer.parseInt(laterMinute) - 60);
            }
            if (hour.length() == 1) {
                hour = "0" + hour;
            }
            if (Integer.parseInt(laterMinute) >= 0 && Integer.parseInt(laterMinute) <= 9) {
                laterMinute = "0" + laterMinute;
            }
            return hour + laterMinute;
        } else {
            return year + " 年 " + month + " 月 " + day + " 日 " + "星期" + week + "   " + hour + ":" + minute + ":" + second;
        }
    }
}
