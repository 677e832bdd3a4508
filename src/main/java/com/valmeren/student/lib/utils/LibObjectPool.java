/*
 * One eagerly created, process-wide map for handing objects between screens; set replaces the
 * value under a key, and get returns null for an unknown key.
 */
package com.valmeren.student.lib.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面之间临时传递对象
 */
public class LibObjectPool {

    private static final LibObjectPool instance = new LibObjectPool();
    private final Map<String, Object> pool = new HashMap<>();

    public static LibObjectPool getInstance() {
        return instance;
    }

    public void set(String key, Object value) {
        pool.put(key, value);
    }

    public Object get(String key) {
        return pool.get(key);
    }
}
