/*
 * Launches app screens through explicit intents, most built from a fully qualified class name
 * string plus the caller's own package name, which needs no compile-time reference to the target
 * class. Generic helpers build and fire the intent; each open method fills a Bundle with named
 * extras and either delegates to a helper or builds its own intent when it needs a result or
 * special flags. Extra keys and class names are plain string literals, so the compiler cannot
 * check a rename on either side. The class holds no state.
 */
package com.valmeren.student.lib.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valmeren.student.lib.R;

public class ActivityUtils {

    /**
     * A non-Activity context such as an Application has no task to join, so FLAG_ACTIVITY_NEW_TASK
     * is added only then; launched from an Activity, the new screen joins the caller's task.
     */
    public static void startActivity(Context context, String className) {
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(context.getPackageName(), className);
        intent.setComponent(cn);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * setFlags replaces any earlier flags. CLEAR_TOP finishes everything above an existing
     * instance of the target in the task, SINGLE_TOP hands the intent to that instance instead of
     * creating another, and NEW_TASK is always set so any context works.
     */
    public static void startActivityClearTop(Context context, String className) {
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(context.getPackageName(), className);
        intent.setComponent(cn);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Same as the name-only overload, with data copied into the intent's extras before launch.
     */
    public static void startActivity(Context context, String className, Bundle data) {
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(context.getPackageName(), className);
        intent.setComponent(cn);
        intent.putExtras(data);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Intent(context, clazz) takes the package from context, so no name string is needed.
     */
    public static void startActivity(Context context, Class clazz) {
        Intent intent = new Intent(context, clazz);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class clazz, Bundle data) {
        Intent intent = new Intent(context, clazz);
        intent.putExtras(data);
        context.startActivity(intent);
    }

    /**
     * The result returns to this fragment's onActivityResult under requestCode; the fragment's
     * context is used only for the package name.
     */
    public static void startActivityForResult(Fragment context, String className, int requestCode) {
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(context.getContext().getPackageName(), className);
        intent.setComponent(cn);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Activity context, String className, int requestCode) {
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(context.getPackageName(), className);
        intent.setComponent(cn);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Sends the role flag under key "isStudent" through the Bundle overload, which adds NEW_TASK
     * for a non-Activity context.
     */
    public static void openCourseScheduleActivity(Context context, boolean isStudent){
        // 打开课表
        Bundle bundle = new Bundle();
        bundle.putBoolean("isStudent", isStudent);
        ActivityUtils.startActivity(context, "com.valmeren.student.lib.biz.course.CourseScheduleActivity", bundle);

    }

    /**
     * Clear-top launch: if a login screen is already in the task, everything above it is finished
     * and that instance receives the intent.
     */
    public static void openLogin(Context context) {
        // 1、重新登录
        startActivityClearTop(context, "com.landerix.study.ui.login.activity.LoginActivity");
    }

    public static void openTeacherLogin(Context context) {
        // 1、重新登录
        startActivityClearTop(context, "com.valmeren.teacher.user.LoginActivity");
    }

    /**
     * The song id goes under key "id", while the practice-main launches below use "songId".
     */
    public static void openPracticeSongDetail(Context context, long songId) {
        Bundle extra = new Bundle();
        extra.putLong("id", songId);
        ActivityUtils.startActivity(context, "com.valmeren.student.lib.biz.practice.PracticeSongInfoActivity", extra);
    }

    public static void openPracticeMain(Context context, long songId, long homeworkId, boolean isStudent) {

        Bundle extra = new Bundle();
        extra.putLong("songId", songId);
        extra.putLong("homeworkId", homeworkId);
        extra.putBoolean("isStudent", isStudent);
        ActivityUtils.startActivity(context, "com.valmeren.student.lib.biz.practice.PracticeMainActivity", extra);
    }

    /**
     * Same extras as openPracticeMain plus "homeworkType".
     */
    public static void openPracticeMainNew(Context context, long songId, long homeworkId, boolean isStudent, int homeworkType) {

        Bundle extra = new Bundle();
        extra.putLong("songId", songId);
        extra.putLong("homeworkId", homeworkId);
        extra.putBoolean("isStudent", isStudent);
        extra.putInt("homeworkType", homeworkType);
        ActivityUtils.startActivity(context, "com.valmeren.student.lib.biz.practice.PracticeMainActivity", extra);
    }

    /**
     * Always passes homeworkId 0L and expects a result under request code 1. The other practice
     * launches below also use 1, so a caller that starts several of them must tell results apart
     * by other means. CLEAR_TOP finishes activities above an existing instance of the target in
     * the task.
     */
    public static void openPracticeMain(Activity activity, long songId, boolean isStudent) {
        Bundle extra = new Bundle();
        extra.putLong("songId", songId);
        extra.putLong("homeworkId", 0L);
        extra.putBoolean("isStudent", isStudent);
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(activity.getPackageName(), "com.valmeren.student.lib.biz.practice.PracticeMainActivity");
        intent.setComponent(cn);
        intent.putExtras(extra);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Started for result with request code 1, so the caller's onActivityResult receives what this
     * screen returns.
     */
    public static void openPracticeChoseType(Activity activity, boolean isStudent){
        Bundle extra = new Bundle();
        extra.putBoolean("isStudent", isStudent);
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(activity.getPackageName(), "com.valmeren.student.lib.biz.practice.PracticeChoseTypeActivity");
        intent.setComponent(cn);
        intent.putExtras(extra);
        activity.startActivityForResult(intent, 1);
    }

    public static void openPracticeMusicActivity(Activity activity, boolean isStudent) {
        Bundle extra = new Bundle();
        extra.putBoolean("isStudent", isStudent);
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(activity.getPackageName(), "com.valmeren.student.lib.biz.practice.music.PracticeMusicActivity");
        intent.setComponent(cn);
        intent.putExtras(extra);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Adds the course type under "courseTypeId" on top of the plain variant's extras.
     */
    public static void openPracticeMusicActivity(Activity activity, boolean isStudent, int courseTypeId) {
        Bundle extra = new Bundle();
        extra.putBoolean("isStudent", isStudent);
        extra.putInt("courseTypeId", courseTypeId);
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(activity.getPackageName(), "com.valmeren.student.lib.biz.practice.music.PracticeMusicActivity");
        intent.setComponent(cn);
        intent.putExtras(extra);
        activity.startActivityForResult(intent, 1);
    }

    //加上教材Name，playbook group id
    public static void openPracticeMusicActivity(Activity activity, boolean isStudent, int courseTypeId, String groupId, String textBookName, Boolean isBannerOpen) {
        Bundle extra = new Bundle();
        extra.putBoolean("isStudent", isStudent);
        extra.putInt("courseTypeId", courseTypeId);

        extra.putString("textBook_name", textBookName);
        extra.putString("group_id", groupId);

        extra.putBoolean("isBannerOpen", isBannerOpen);
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(activity.getPackageName(), "com.valmeren.student.lib.biz.practice.music.PracticeMusicActivity");
        intent.setComponent(cn);
        intent.putExtras(extra);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Launches only for students; when isStudent is false the call does nothing.
     */
    public static void openPracticeHistory(Context context, boolean isStudent) {
        if (isStudent) {
            // 2、学生：练习历史列表
            startActivity(context, "com.landerix.study.ui.home.activity.ExerciseActivity");
        }
    }

    /**
     * Same rule as the history screen: nothing starts unless isStudent is true.
     */
    public static void openPracticeCollected(Context context, boolean isStudent) {
        if (isStudent) {
            // 2、学生：收藏列表
            startActivity(context, "com.landerix.study.ui.mine.activity.CollectActivity");
        }
    }

    public static void openTeacherMainActivity(Context context, Bundle extra) {
        startTeacherActivity(context, "com.valmeren.teacher.main.MainActivity", extra);
    }

    /**
     * Adds CLEAR_TOP but never NEW_TASK, so callers must pass an Activity context.
     */
    public static void startTeacherActivity(Context context, String className, Bundle data) {
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(context.getPackageName(), className);
        intent.setComponent(cn);
        intent.putExtras(data);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void openTeacherAssignHomeworkActivity(Context context, Bundle extra) {
        // 打开布置作业页面
        ActivityUtils.startActivity(context, "com.valmeren.teacher.course.AssignHomeworkActivityV2", extra);
    }

        /**
         * Goes through the Bundle overload; because the activity is an Activity, no NEW_TASK flag
         * is added.
         */
        public static void openPracticeSearch(Activity activity,boolean isStudent,boolean isPlay) {
            // 搜索
            Bundle extra = new Bundle();
            extra.putBoolean("isStudent", isStudent);
            extra.putBoolean("isPlay",isPlay);
            ActivityUtils.startActivity(activity, "com.valmeren.student.lib.biz.practice.search.PracticeSearchActivity", extra);
    }

    /**
     * Chooses the free-homework screen only when the stored "assignHomework" preference equals
     * "freeHomeWork". A missing value, read as the null default, or any other value selects the
     * regular screen. Calling equals on the literal keeps a null preference from throwing.
     * CLEAR_TOP with SINGLE_TOP lets an existing instance receive the new extras.
     */
    public static void openTeacherAssignHomeworkActivitySong(Context context, Bundle extra) {
        Intent intent = new Intent();
        String type = EasySharePreference.getPrefInstance(context.getApplicationContext()).getString("assignHomework",null);

        if ("freeHomeWork".equals(type)) {
            ComponentName cn = new ComponentName(context.getPackageName(), "com.valmeren.teacher.course.AssignHomeworkActivityV2Free");
            intent.setComponent(cn);
        } else {
            ComponentName cn = new ComponentName(context.getPackageName(), "com.valmeren.teacher.course.AssignHomeworkActivityV2");
            intent.setComponent(cn);
        }

        intent.putExtras(extra);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent, extra);

    }
    /**
     * Same launch as the free branch above, but without reading the preference.
     */
    public static void openTeacherAssignHomeworkActivityV2Free(Context context, Bundle extra) {
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(context.getPackageName(), "com.valmeren.teacher.course.AssignHomeworkActivityV2Free");
        intent.setComponent(cn);
        intent.putExtras(extra);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent, extra);
    }

    /**
     * Returns to an existing student main screen if one is in the task, finishing everything above
     * it. No NEW_TASK is added, so the context should be an Activity.
     */
    public static void openStudentMainActivity(Context context) {
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(context.getPackageName(), "com.landerix.study.ui.main.activity.MainActivity");
        intent.setComponent(cn);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * 更多乐曲
     */
    public static void openStudentMoreSongActivity(Context context, Bundle extra) {
        startActivity(context, "com.valmeren.student.lib.biz.practice.search.PracticeSearchResultMoreSongActivity", extra);
    }

    /**
     * The cast requires an Activity context. The bottom slide-in transition must be set right
     * after startActivity to apply to this launch.
     */
    public static void openStudentShareActivity(Context context, Bundle extra) {
        startActivity(context, "com.landerix.study.ui.home.activity.ShareActivity", extra);
        ((Activity) context).overridePendingTransition(R.anim.umeng_socialize_slide_in_from_bottom, R.anim.activity_stay);
    }

    public static void openTeacherShareActivity(Context context, Bundle extra){
        startActivity(context, "com.valmeren.teacher.common.ShareActivity", extra);
        ((Activity) context).overridePendingTransition(R.anim.umeng_socialize_slide_in_from_bottom, R.anim.activity_stay);
    }

    /**
     * The course id travels under key "courseId".
     */
    public static void openPayActivity(Context context, int courseId) {
        Bundle extra = new Bundle();
        extra.putInt("courseId", courseId);
        ActivityUtils.startActivity(context, "com.valmeren.student.lib.pay.PayActivity", extra);
    }

    /**
     * The chosen course id goes under "selectCourseId", and the result comes back with request
     * code 1.
     */
    public static void openPracticeBookActivity(Activity activity, boolean isStudent, int selectCourseId){
        Bundle extra = new Bundle();
        extra.putBoolean("isStudent", isStudent);
        extra.putInt("selectCourseId", selectCourseId);

        Intent intent = new Intent();
        ComponentName cn = new ComponentName(activity.getPackageName(), "com.valmeren.student.lib.biz.practice.music.PracticeBookActivity");
        intent.setComponent(cn);
        intent.putExtras(extra);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Passes an empty Bundle because this overload copies extras from its argument.
     */
    public static void openTeacherHomeworkActivity(Context context){
        startActivity(context, "com.valmeren.teacher.lesson.activity.HomeworkActivity", new Bundle());
    }

    public static void openTeacherScheduleActivity(Context context){
        startActivity(context, "com.valmeren.teacher.lesson.activity.ScheduleActivity", new Bundle());
    }

}
