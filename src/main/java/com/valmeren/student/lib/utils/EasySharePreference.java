/*
 * Opens the one private preferences file by name through the application context, so every caller
 * shares the same data.
 */
package com.valmeren.student.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 全局唯一的 SharedPreferences 文件
 */
public class EasySharePreference {

    private static final String NAME = "plw_preference";

    public static SharedPreferences getPrefInstance(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a new editor, so edits meant to be saved together must go through one
     * returned editor.
     */
    public static SharedPreferences.Editor getEditorInstance(Context context) {
        return getPrefInstance(context).edit();
    }
}
