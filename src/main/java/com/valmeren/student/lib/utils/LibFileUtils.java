/*
 * Manages two directories, song and record, under the app's internal files directory. Each getter
 * creates its directory when missing. Sizes are summed recursively and shown in B, KB, MB or GB.
 * Clearing deletes the contents but keeps the directory itself.
 */
package com.valmeren.student.lib.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 下载的歌曲和录音文件的目录、大小与清理
 */
public class LibFileUtils {

    public static File getSongDir(Context context) {
        return dir(context, "song");
    }

    public static File getRecordDir(Context context) {
        return dir(context, "record");
    }

    public static String getSongSize(Context context) {
        return formatSize(size(getSongDir(context)));
    }

    public static String getRecordAudioSize(Context context) {
        return formatSize(size(getRecordDir(context)));
    }

    public static String getFileSum(Context context) {
        return formatSize(size(getSongDir(context)) + size(getRecordDir(context)));
    }

    public static void clearSong(Context context) {
        delete(getSongDir(context));
    }

    public static void clearRecordAudio(Context context) {
        delete(getRecordDir(context));
    }

    private static File dir(Context context, String name) {
        File dir = new File(context.getApplicationContext().getFilesDir(), name);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    private static long size(File file) {
        // A file contributes its length; a directory sums its children, and listFiles returning
        // null counts as 0.
        if (file.isFile()) return file.length();
        long sum = 0;
        File[] files = file.listFiles();
        if (files != null) for (File f : files) sum += size(f);
        return sum;
    }

    private static void delete(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Subdirectories are emptied first because File.delete fails on a non-empty directory.
            if (f.isDirectory()) delete(f);
            f.delete();
        }
    }

    private static String formatSize(long size) {
        // Units are powers of 1024 shown with two decimals in the default locale; for example 1536
        // gives 1.50KB and 1023 gives 1023B.
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return String.format(Locale.getDefault(), "%.2fKB", size / 1024f);
        if (size < 1024 * 1024 * 1024) return String.format(Locale.getDefault(), "%.2fMB", size / 1024f / 1024f);
        return String.format(Locale.getDefault(), "%.2fGB", size / 1024f / 1024f / 1024f);
    }
}
