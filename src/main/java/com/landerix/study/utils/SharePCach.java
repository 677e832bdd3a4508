/*
 * Stores strings and object lists in the application's private "share_cach" SharedPreferences. A
 * list is written as a JSON array under its tag, and the runtime class name of its first element
 * is written under tag + "_class". Reading parses every array element back into that one class, so
 * a stored list is read as a single element type.
 */
package com.landerix.study.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.landerix.study.app.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences 缓存; a list is kept as JSON together with its element class.
 */
public class SharePCach {

    private static final String NAME = "share_cach";
    private static final String CLASS_SUFFIX = "_class";

    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveStringCach(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String loadStringCach(String key) {
        return sp().getString(key, null);
    }

    public static void removeShareCach(String key) {
        // Removes the class entry too, so a later getDataList finds no stale type for the tag.
        sp().edit().remove(key).remove(key + CLASS_SUFFIX).apply();
    }

    public static <T> void setDataList(String tag, List<T> dataList) {
        // A null or empty list clears the tag instead of storing "[]", because there is no first
        // element to take a class name from.
        if (dataList == null || dataList.isEmpty()) {
            removeShareCach(tag);
            return;
        }
        sp().edit().putString(tag, new Gson().toJson(dataList))
                .putString(tag + CLASS_SUFFIX, dataList.get(0).getClass().getName()).apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> getDataList(String tag) {
        List<T> dataList = new ArrayList<>();
        String json = sp().getString(tag, null);
        String className = sp().getString(tag + CLASS_SUFFIX, null);
        // If either entry is missing, the method returns an empty mutable list rather than null.
        if (json == null || className == null) {
            return dataList;
        }
        try {
            // If the stored class cannot be found, the stack trace is printed and the empty list
            // is returned.
            Class<?> cls = Class.forName(className);
            Gson gson = new Gson();
            for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
                dataList.add((T) gson.fromJson(element, cls));
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return dataList;
    }
}
