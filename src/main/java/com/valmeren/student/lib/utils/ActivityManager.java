/*
 * Keeps one shared stack of live activities so any screen can register itself, finish a single
 * activity, or finish every registered one at once. getInstance creates the instance on first use;
 * all later calls share that instance's stack.
 */
package com.valmeren.student.lib.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 栈式管理Activity
 */
public class ActivityManager {
    private Stack<Activity> actStack;
    /**
     * Created lazily by getInstance; every caller shares this one instance and its stack.
     */
    private static ActivityManager instance;

    private ActivityManager() {
        if (actStack == null) {
            actStack = new Stack<Activity>();
        }
    }

    /**
     * Synchronized so two threads calling this at the same time cannot each build a separate
     * instance.
     */
    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    // 添加一个activity
    public void addActivity(Activity activity) {
        if (activity != null) {
            actStack.add(activity);
        }
    }

    public boolean isEmpty() {
        return actStack.isEmpty();
    }

    // 将指定的activity移除栈并销毁
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Finishes before removing; an activity that was never added is still finished, and
            // the removal then has no effect.
            activity.finish();
            actStack.removeElement(activity);
        }
    }

    // 销毁所有activity
    public void finishAllActivity() {
        // Walks bottom to top by index; the stack is not changed inside the loop.
        for (int i = 0, size = actStack.size(); i < size; i++) {
            Activity activity = actStack.get(i);
            if (activity != null) {
                activity.finish();
            }
        }
        // Cleared only after every entry has been asked to finish, so each registered activity
        // gets its finish call.
        actStack.clear();
    }
}
