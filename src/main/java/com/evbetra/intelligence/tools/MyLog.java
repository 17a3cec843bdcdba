/*
 * Wraps android.util.Log with a global on/off switch and a level filter, and also appends each
 * logged line to a per-day text file in the app's first external files directory. All public
 * w/e/d/i/v overloads funnel into log, which picks the Log method and then calls writeLogtoFile.
 * delFile removes the single daily file dated a configured number of days back. Both file methods
 * get their context from MyApplication.getAppContext, so that must be available before the first
 * call.
 */
package com.evbetra.intelligence.tools;

import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.evbetra.intelligence.app.MyApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

    public class MyLog {

        private static Boolean MYLOG_SWITCH = true; // 日志文件总开关
        private static Boolean MYLOG_WRITE_TO_FILE = MYLOG_SWITCH;// 日志写入文件开关
        /**
         * With 'v', every level passes its check in log and goes to its matching Log method.
         */
        private static char MYLOG_TYPE = 'v';// 输入日志类型，w代表只输出告警信息等，v代表输出所有信息
        private static String MYLOG_PATH_SDCARD_DIR = "/sdcard/kantu/log";// 日志文件在sdcard中的路径
        /**
         * Subtracted from today in getDateBefore; at 0, delFile targets the file for the current
         * day.
         */
        private static int SDCARD_LOG_FILE_SAVE_DAYS = 0;// sd卡中日志文件的最多保存天数
        private static String MYLOGFILEName = "Log.txt";// 本类输出的日志文件名称
        /**
         * Both formatters are shared static instances, and they are used only inside the two
         * synchronized static methods, so their calls never overlap.
         */
        private static SimpleDateFormat myLogSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 日志的输出格式
        private static SimpleDateFormat logfile = new SimpleDateFormat("yyyy-MM-dd");// 日志文件格式
        public Context context;

        /**
         * warn（tag, msg）
         *
         * @param tag
         * @param msg
         */
        public static void w(String tag, Object msg) { // 警告信息
            // The Object overloads call toString on msg, so msg must not be null; a plain String
            // argument binds to the String overload below instead.
            log(tag, msg.toString(), 'w');
        }

        /**
         * error（tag, msg）
         *
         * @param tag
         * @param msg
         */
        public static void e(String tag, Object msg) { // 错误信息
            log(tag, msg.toString(), 'e');
        }

        /**
         * debug（）
         *
         * @param tag
         * @param msg
         */
        public static void d(String tag, Object msg) {// 调试信息
            log(tag, msg.toString(), 'd');
        }

        /**
         * info（）
         *
         * @param tag
         * @param msg
         */
        public static void i(String tag, Object msg) {
            log(tag, msg.toString(), 'i');
        }

        /**
         * verbose（）
         *
         * @param tag
         * @param msg
         */
        public static void v(String tag, Object msg) {
            log(tag, msg.toString(), 'v');
        }

        public static void w(String tag, String text) { // 警告信息
            log(tag, text, 'w');
        }

        public static void e(String tag, String text) { // 错误信息
            log(tag, text, 'e');
        }

        public static void d(String tag, String text) {// 调试信息
            log(tag, text, 'd');
        }

        public static void i(String tag, String text) {
            log(tag, text, 'i');
        }

        public static void v(String tag, String text) {
            log(tag, text, 'v');
        }

        /**
         * 根据tag, msg和等级，输出日志
         *
         * @param tag
         * @param msg
         * @param level
         */
        private static void log(String tag, String msg, char level) {
            // When the switch is off, nothing is printed or written. A level whose condition
            // fails, for example 'w' when MYLOG_TYPE is 'e', falls through to Log.v rather than
            // being dropped.
            if (MYLOG_SWITCH) {
                if ('e' == level && ('e' == MYLOG_TYPE || 'v' == MYLOG_TYPE)) { // 输出错误信息
                    Log.e(tag, msg);
                } else if ('w' == level && ('w' == MYLOG_TYPE || 'v' == MYLOG_TYPE)) {
                    Log.w(tag, msg);
                } else if ('d' == level && ('d' == MYLOG_TYPE || 'v' == MYLOG_TYPE)) {
                    Log.d(tag, msg);
                } else if ('i' == level && ('d' == MYLOG_TYPE || 'v' == MYLOG_TYPE)) {
                    Log.i(tag, msg);
                } else {
                    Log.v(tag, msg);
                }

                // The file copy is written after the Logcat output whichever branch ran above,
                // tagged with the one-letter level.
                if (MYLOG_WRITE_TO_FILE)
                    writeLogtoFile(String.valueOf(level), tag, msg);
            }
        }

        /**
         * 打开日志文件并写入日志
         *
         * @param mylogtype
         * @param tag
         * @param text
         */

        private static synchronized void writeLogtoFile(String mylogtype, String tag, String text) {
            Date nowtime = new Date();
            // With the yyyy-MM-dd pattern followed by MYLOGFILEName, each calendar day gets its
            // own file named by its date plus Log.txt.
            String needWriteFiel = logfile.format(nowtime);// 文件名的日期部分

            // Each line holds the timestamp, level, tag and text, separated by four spaces.
            String needWriteMessage = myLogSdf.format(nowtime) + "    " + mylogtype + "    " + tag + "    " + text;
            // getExternalFilesDirs returns one entry per storage volume, and the first one is the
            // primary volume.
            File[] externalFilesDirs = ContextCompat.getExternalFilesDirs(MyApplication.getAppContext(), null);
            File FilePath = externalFilesDirs[0];
            File file = FilePath;
            if (!file.exists())
                file.mkdirs();

            File disFile = new File(file.toString(), needWriteFiel + MYLOGFILEName);
            if (!disFile.exists()) {
                try {
                    // An exception here is ignored; FileWriter in append mode also creates a
                    // missing file, and its own IOException is caught and printed below.
                    disFile.createNewFile();
                } catch (Exception e) {
                }
            }
            try (FileWriter filerWriter = new FileWriter(disFile, true);// 文件写入
                 BufferedWriter bufWriter = new BufferedWriter(filerWriter)) {
                bufWriter.write(needWriteMessage);
                bufWriter.newLine();
                // Closing the BufferedWriter at the end of the block flushes the line and also
                // closes the FileWriter.
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * 删除制定的日志文件
         */
        public static synchronized void delFile() {// 删除日志文件
            // Builds the same date plus Log.txt name as writeLogtoFile, but for the date
            // SDCARD_LOG_FILE_SAVE_DAYS days back, so only that one day's file is removed and
            // older ones stay.
            String needDelFiel = logfile.format(getDateBefore());
            File[] externalFilesDirs = ContextCompat.getExternalFilesDirs(MyApplication.getAppContext(), null);
            File FilePath = externalFilesDirs[0];
            File file = new File(FilePath, needDelFiel + MYLOGFILEName);
            if (file.exists()) {
                file.delete();
            }
        }

        /**
         * 得到现在时间前的几天日期，用来得到需要删除的日志文件名
         */
        private static Date getDateBefore() {
            Date nowtime = new Date();
            Calendar now = Calendar.getInstance();
            now.setTime(nowtime);
            // A day below 1 rolls back into the previous month because the calendar is lenient by
            // default; with 3 days on the 2nd, day -1 becomes the second-to-last day of the prior
            // month.
            now.set(Calendar.DATE, now.get(Calendar.DATE) - SDCARD_LOG_FILE_SAVE_DAYS);
            return now.getTime();
        }

    }
