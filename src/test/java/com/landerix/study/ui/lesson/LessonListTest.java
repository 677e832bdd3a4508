/*
 * Robolectric tests for the lesson list, lesson detail and report screens, entering a classroom,
 * and binding a teacher, all run against a backend fake. openList waits until both tab pages have
 * rows, and page finds a tab's fragment by its isComplete argument. A separate classroom client
 * joins a lesson's room as a teacher, so the app's entry check finds someone in the room. The
 * channel that client joins is kept in a field, so @After can leave it. The row helper reads from
 * laid-out view holders, so it only works for rows that are currently on screen.
 */
package com.landerix.study.ui.lesson;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.idle;
import static com.landerix.study.AppTestSupport.later;
import static com.landerix.study.AppTestSupport.text;
import static com.landerix.study.AppTestSupport.waitFor;
import static com.landerix.study.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.lesson.activity.LessonDetailActivity;
import com.landerix.study.ui.lesson.activity.LessonListActivity;
import com.landerix.study.ui.lesson.activity.LessonReportActivity;
import com.landerix.study.ui.lesson.activity.LessonTeacherActivity;
import com.landerix.study.ui.lesson.bean.LessonBean;
import com.landerix.study.ui.lesson.fregment.FrogNotificationFragment;
import com.landerix.study.ui.lesson.fregment.ImagePreviewFragment;
import com.landerix.study.ui.lesson.fregment.LessonListFragment;
import com.landerix.study.ui.main.activity.MainActivity;
import com.landerix.study.ui.video.activity.VideoActivity;
import com.xl.ratingbar.MyRatingBar;
import com.zenrimex.cloud.JCClient;
import com.zenrimex.cloud.JCClientCallback;
import com.zenrimex.cloud.JCMediaChannel;
import com.zenrimex.cloud.JCMediaChannelCallback;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LessonListTest {

    private Backend backend;
    private JCMediaChannel teacherRoom;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
    }

    @After
    public void leaveRoom() {
        if (teacherRoom != null) {
            teacherRoom.leave();
            // Runs the main-looper work queued by leaving, so the next test starts without a live
            // channel.
            idle();
        }
    }

    private LessonListActivity openList() {
        LessonListActivity a = Robolectric.buildActivity(LessonListActivity.class).setup().get();
        // Both tabs load on creation; waiting for rows in each keeps tests from racing the second
        // request.
        waitFor(() -> rows(page(a, 0)).getAdapter().getItemCount() > 0 && rows(page(a, 1)).getAdapter().getItemCount() > 0);
        return a;
    }

    private static LessonListFragment page(Activity a, int isComplete) {
        for (Fragment f : ((LessonListActivity) a).getSupportFragmentManager().getFragments()) {
            // isComplete 0 is the tab for lessons not yet held and 1 is the tab for finished
            // lessons, as the tab titles below show.
            if (f instanceof LessonListFragment && f.getArguments().getInt("isComplete") == isComplete) {
                return (LessonListFragment) f;
            }
        }
        // Fails the test with the page number when that tab's fragment is missing.
        throw new AssertionError("no page " + isComplete);
    }

    private static RecyclerView rows(LessonListFragment f) {
        return f.getView().findViewById(R.id.mLesson_recy);
    }

    private static View row(LessonListFragment f, int i) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so i must
        // be on screen.
        return rows(f).findViewHolderForAdapterPosition(i).itemView;
    }

    /** The teacher (a classroom user with the teacher's id) joins the room of a lesson. */
    private void teacherJoins(String teacherId, String lessonId) {
        // "k" is given as the key, with a callback that ignores every event.
        JCClient t = JCClient.create(RuntimeEnvironment.getApplication(), "k", noop(JCClientCallback.class));
        t.login(teacherId, teacherId);
        teacherRoom = JCMediaChannel.create(t, noop(JCMediaChannelCallback.class));
        // The room name is the lesson id, which is what the entry check in the app looks up.
        teacherRoom.join(lessonId);
        // Lets the login and join finish on the main looper before the test clicks enter.
        idle();
    }

    /** The next screen of that class this activity started, skipping others (the permission request). */
    private static Intent started(Activity a, Class<?> c) {
        // Each call removes an intent from the queue, so skipped intents are gone; intents without
        // a component are passed over, and null means the queue ran empty.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) {
                return i;
            }
        }
        return null;
    }

    private static <T> T noop(Class<T> c) {
        // The proxy answers every method with null, so the callbacks do nothing.
        return c.cast(Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[]{c}, (p, m, args) -> null));
    }

    @Test
    public void homeEntryOpensTheTwoTabsWithPagedLessons() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.mHome_lesson));
        assertEquals(LessonListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        LessonListActivity a = openList();
        TabLayout tabs = a.findViewById(R.id.mLesson_tab);
        assertEquals("未上课", tabs.getTabAt(0).getText());
        assertEquals("已上课", tabs.getTabAt(1).getText());
        // The text helper searches from the decor view because this view sits outside the
        // fragments.
        assertEquals("视频陪练", text(a.getWindow().getDecorView(), R.id.mSeries_no_sale));
        // The first tab holds 3 lessons.
        assertEquals(3, rows(page(a, 0)).getAdapter().getItemCount());
        assertEquals("去上课", text(row(page(a, 0), 0), R.id.mLesson_enter_tv));
        assertEquals("李老师", text(row(page(a, 0), 0), R.id.mLesson_teacher_tv));
        // 11 finished lessons: a first page of 10, the eleventh (expired) comes with the next page
        LessonListFragment done = page(a, 1);
        assertEquals(10, rows(done).getAdapter().getItemCount());
        assertEquals("已上课", text(row(done, 0), R.id.mLesson_enter_tv));
        assertEquals(View.VISIBLE, row(done, 0).findViewById(R.id.mLesson_report_img).getVisibility());
        // Advances the main-looper clock 600 ms so time-based work runs before the scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        rows(done).scrollBy(0, 100000);
        waitFor(() -> rows(done).getAdapter().getItemCount() == 11);
        // Brings the eleventh row on screen so it has a view holder.
        rows(done).scrollToPosition(10);
        idle();
        assertEquals("已过期", text(rows(done).findViewHolderForAdapterPosition(10).itemView, R.id.mLesson_enter_tv));

        // no lessons left: the refreshed page shows the empty view
        backend.state.getAsJsonArray("lessonLessons").remove(0);
        backend.state.getAsJsonArray("lessonLessons").remove(0);
        backend.state.getAsJsonArray("lessonLessons").remove(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        page(a, 0).refresh();
        waitFor(() -> page(a, 0).getView().findViewById(R.id.mEmpty_view).getVisibility() == View.VISIBLE);
        // The list is hidden while the empty view shows.
        assertEquals(View.GONE, rows(page(a, 0)).getVisibility());
    }

    @Test
    public void aPageAnsweredWithoutDataKeepsTheListAndDoesNotCrash() throws Exception {
        LessonListActivity a = openList();
        // The list endpoint now answers with error code 90001 and null data.
        backend.on("plapi/lesson/studentLessonList", req -> Backend.sonzn(90001, "查询失败", null));
        later();
        page(a, 0).refresh();
        // Null means no exception was raised while the looper settled.
        assertNull(AppTestSupport.crashWhileSettling());
        // The three rows loaded earlier stay in place.
        assertEquals(3, rows(page(a, 0)).getAdapter().getItemCount());
    }

    @Test
    public void detailAndReportOfALesson() {
        LessonListActivity a = openList();
        click(row(page(a, 0), 0).findViewById(R.id.mLesson_detail_img));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(LessonDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first upcoming row is lesson 101, passed on as a serializable extra.
        assertEquals(101, ((LessonBean) detail.getSerializableExtra("LESSON")).getId());
        View d = Robolectric.buildActivity(LessonDetailActivity.class, detail).setup().get().getWindow().getDecorView();
        assertEquals("老师：李老师", text(d, R.id.mDetail_teacher_tv));
        assertEquals("启音琴行-城东校区", text(d, R.id.mDetail_jigou_tv));
        assertEquals("30分钟", text(d, R.id.mDetail_duration));
        assertEquals("￥100.0", text(d, R.id.mDetail_price));

        click(row(page(a, 1), 0).findViewById(R.id.mLesson_report_img));
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(LessonReportActivity.class.getName(), report.getComponent().getClassName());
        LessonReportActivity r = Robolectric.buildActivity(LessonReportActivity.class, report).setup().get();
        waitFor(() -> text(r.getWindow().getDecorView(), R.id.mReport_comment).length() > 0);
        assertEquals("本节课音准和节奏都有明显进步，左手力度还需加强。", text(r.getWindow().getDecorView(), R.id.mReport_comment));
        int[] stars = {4, 5, 4, 3, 4, 4};
        int[] bars = {R.id.mReport_rating1, R.id.mReport_rating2, R.id.mReport_rating3, R.id.mReport_rating4, R.id.mReport_rating5, R.id.mReport_rating6};
        for (int i = 0; i < 6; i++) {
            // The rating is a float, so it is compared with a 0.01 tolerance.
            assertEquals(stars[i], ((MyRatingBar) r.findViewById(bars[i])).getRating(), 0.01);
        }
        // doodles in sortNo order; tapping one enlarges it, tapping close shuts it
        RecyclerView doodles = r.findViewById(R.id.mReport_doodle_recy);
        assertEquals(2, doodles.getAdapter().getItemCount());
        click(doodles.findViewHolderForAdapterPosition(0).itemView);
        // The preview is added under the tag "LessonReportActivity", which is how it is looked up
        // here and after closing.
        DialogFragment preview = (DialogFragment) r.getSupportFragmentManager().findFragmentByTag("LessonReportActivity");
        assertTrue(preview instanceof ImagePreviewFragment);
        // The first doodle in sortNo order is the one whose URL ends in 201_1.png.
        assertTrue(preview.getArguments().getString("URL").endsWith("201_1.png"));
        click(preview.getDialog().findViewById(R.id.close_view));
        assertNull(r.getSupportFragmentManager().findFragmentByTag("LessonReportActivity"));
    }

    @Test
    public void enterClassNeedsTheTeacherInTheRoomAndAStartedLesson() {
        LessonListActivity a = openList();
        View enter101 = row(page(a, 0), 0).findViewById(R.id.mLesson_enter_tv);
        click(enter101);
        // No one is in room 101.
        waitForToast("教师尚未进入教室，请稍后再试");

        // User 2 is in the room but the entry is still refused; user 1 below is let in.
        teacherJoins("2", "101");
        click(enter101);
        waitForToast("教师尚未进入教室！");
        // Left by hand because the next join overwrites teacherRoom.
        teacherRoom.leave();

        teacherJoins("1", "101");
        click(enter101);
        // The start-lesson dialog is a fragment added under the tag "LessonListFragment".
        FrogNotificationFragment frog = (FrogNotificationFragment) a.getSupportFragmentManager().findFragmentByTag("LessonListFragment");
        click(frog.getDialog().findViewById(R.id.start_lesson));
        // A one-element array lets the lambda hand the found intent back to the test.
        Intent[] room = new Intent[1];
        // started skips the permission-request intent that the screen also launched.
        waitFor(() -> (room[0] = started(a, VideoActivity.class)) != null);
        assertEquals(101, ((LessonBean) room[0].getSerializableExtra("LESSON")).getId());
        teacherRoom.leave();

        // the teacher is in the room of lesson 102, which the teacher has not started yet
        teacherJoins("2", "102");
        click(row(page(a, 0), 1).findViewById(R.id.mLesson_enter_tv));
        frog = (FrogNotificationFragment) a.getSupportFragmentManager().findFragmentByTag("LessonListFragment");
        click(frog.getDialog().findViewById(R.id.start_lesson));
        // Lesson 102 has not been started, so the lesson fetch fails and no classroom opens.
        waitForToast("获取课程失败");
        assertNull(started(a, VideoActivity.class));
    }

    @Test
    public void enterClassIsRefusedWithoutThePermissions() {
        LessonListActivity a = openList();
        // openList has already requested permissions when the screen was created.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Robolectric does not deliver permission results, so every permission is reported as
        // denied by hand.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        idle();
        click(row(page(a, 0), 0).findViewById(R.id.mLesson_enter_tv));
        // The refusal is shown synchronously, so the latest toast is read without waiting.
        assertEquals("尚有必要权限未获得，无法开始课程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teachersScreenFindsByCodeAndBinds() {
        LessonTeacherActivity a = Robolectric.buildActivity(LessonTeacherActivity.class).setup().get();
        TextView code = a.findViewById(R.id.mEditCode);
        click(a.findViewById(R.id.mTextAdd));
        // An empty code is refused without a request.
        assertEquals("教师码不能为空", ShadowToast.getTextOfLatestToast());
        code.setText("T9999");
        click(a.findViewById(R.id.mTextAdd));
        // The backend has no teacher with code T9999.
        waitForToast("该教师不存在");

        code.setText("T1003");
        click(a.findViewById(R.id.mTextAdd));
        // The bind confirmation dialog appears only after the lookup answers.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog bind = ShadowDialog.getLatestDialog();
        assertEquals("是否绑定该教师", text(bind.getWindow().getDecorView(), R.id.mDialog_des));
        assertEquals("刘老师", text(bind.getWindow().getDecorView(), R.id.mLesson_teacher_tv));
        click(bind.findViewById(R.id.mDialog_sure));
        waitForToast("绑定教师成功");
        RecyclerView list = a.findViewById(R.id.mTeacher_recy);
        // Binding adds the new teacher to the two already listed.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertFalse(bind.isShowing());
        // The new binding is appended at index 2 and points to teacher 3.
        JsonObject added = backend.state.getAsJsonArray("lessonBindings").get(2).getAsJsonObject();
        assertEquals(3, added.get("teacherId").getAsInt());
    }
}
