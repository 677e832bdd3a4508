/*
 * Measures and empties the app's internal and external cache directories by walking each tree
 * recursively; a missing external directory counts as zero and is skipped.
 */
package com.landerix.study.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存大小与清除 (internal and external cache dirs)
 */
public class CleanCatcheUtils {

    public static String getCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clear(Context context) {
        deleteContent(context.getCacheDir());
        deleteContent(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles returns null when the directory cannot be read, and that directory then counts
        // as zero.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) size += getFolderSize(f);
        }
        return size;
    }

    /**
     * Deletes the contents but keeps dir itself; subdirectories are emptied first because
     * File.delete removes only empty directories, and failed deletions are ignored.
     */
    private static void deleteContent(File dir) {
        if (dir == null) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) deleteContent(f);
            f.delete();
        }
    }

    private static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Below 1024 bytes no decimals: 512 gives "512B", while 1536 gives "1.50KB" and 3145728
        // gives "3.00MB".
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return df.format(size / 1024.0) + "KB";
        if (size < 1024L * 1024 * 1024) return df.format(size / 1024.0 / 1024) + "MB";
        return df.format(size / 1024.0 / 1024 / 1024) + "GB";
    }
}
