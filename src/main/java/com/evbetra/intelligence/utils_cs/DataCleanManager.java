/*
 * Sizes and empties the internal and external cache directories by walking them recursively; both
 * directories stay in place after clearing.
 */
package com.evbetra.intelligence.utils_cs;

import android.content.Context;

import java.io.File;

/**
 * 缓存大小的计算与清理（内部缓存目录和外部缓存目录）
 */
public class DataCleanManager {

    // 缓存大小，如 "1.5MB"
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can be null when external storage is unavailable, and getFolderSize
        // counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // For example, 1572864 bytes give 1.5MB; the decimal separator follows the default locale.
        return String.format("%.1fMB", size / 1024f / 1024f);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    // 删除目录里的内容，目录本身保留
    private static void deleteDir(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    // Children go first because File.delete fails on a directory that is not
                    // empty.
                    deleteDir(f);
                }
                f.delete();
            }
        }
    }
}
