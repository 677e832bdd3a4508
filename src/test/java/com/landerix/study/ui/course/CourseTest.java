/*
 * Robolectric tests for the course list, the course details flow and the student sign-in screens,
 * run against the test backend. Each test starts from AppTestSupport.reset() and a logged-in seed
 * user. It then builds activities directly or reaches them from MainActivity and waits with
 * waitFor for network answers. Checks cover rows, started intents, toasts, dialogs and the backend
 * records that course(id) reads back.
 */
package com.landerix.study.ui.course;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.row;
import static com.landerix.study.AppTestSupport.text;
import static com.landerix.study.AppTestSupport.waitFor;
import static com.landerix.study.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.course.activity.CourseActivity;
import com.landerix.study.ui.course.activity.CourseDetaisActivity;
import com.landerix.study.ui.course.activity.StudentSignActivity;
import com.landerix.study.ui.course.bean.CourseBean;
import com.landerix.study.ui.main.activity.MainActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    /**
     * The backend that reset returns; tests read its records and replace parts of its state.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // reset must run before anything else; the login gives the app a session token for the
        // seed phone.
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
    }

    /**
     * Opens the details screen through its "id" extra; it is package-private static so other tests
     * can reuse it.
     */
    static CourseDetaisActivity details(int id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CourseDetaisActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(CourseDetaisActivity.class, i).setup().get();
    }

    /**
     * Looks up the courseStudents record by id as a string, to check what a sign-in stored.
     */
    private JsonObject course(int id) {
        return backend.find("courseStudents", "id", "" + id);
    }

    @Test
    public void homeEntryListsMyCoursesFiltersPagesAndOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.offline_course_ly) != null);
        click(main.findViewById(R.id.offline_course_ly));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), started.getComponent().getClassName());

        CourseActivity a = Robolectric.buildActivity(CourseActivity.class, started).setup().get();
        RecyclerView list = a.findViewById(R.id.mCourse_recy);
        // The first page holds 10 rows, which also confirms the list arrived before any row is
        // read.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        View first = row(list, 0);
        assertEquals("09月02日", text(first, R.id.mCourse_time));
        assertEquals("09:00～09:45", text(first, R.id.mCourse_time_tv));
        assertEquals("李老师", text(first, R.id.mCourse_teacher_tv));
        // Scrolling far past the end triggers loading the next page; 10 growing to 12 means the
        // second page holds 2 rows.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        // The signed filter gives 6 rows, and each one has a check-in time.
        click(a.findViewById(R.id.mCourse_yes_sign_btn));
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        for (CourseBean.PaginationBean.ResultListBean c : rows(list)) {
            assertFalse(c.getCheckinTm().isEmpty());
        }
        click(a.findViewById(R.id.mCourse_no_sign_brn));
        // The unsigned filter also gives 6 rows, so the count alone can't show the filter changed;
        // the empty check-in time of the first row does.
        waitFor(() -> list.getAdapter().getItemCount() == 6 && rows(list).get(0).getCheckinTm().isEmpty());

        // The id is read before the click so the extra of the started intent can be compared with
        // it.
        int id = rows(list).get(1).getId();
        click(row(list, 1).findViewById(R.id.mCourse_check_tv));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(CourseDetaisActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getIntExtra("id", 0));
    }

    @SuppressWarnings("unchecked")
    private static List<CourseBean.PaginationBean.ResultListBean> rows(RecyclerView list) {
        // The raw BaseQuickAdapter cast exposes the row beans behind the list.
        return ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData();
    }

    @Test
    public void offlineShowsRetryAndAnEmptyListSaysNoData() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be restored later in the test.
        NetworkInfo net = cm.getActiveNetworkInfo();
        // A null active network makes the screen start offline, with the hint, a visible retry
        // button and the refresh layout gone.
        shadowOf(cm).setActiveNetworkInfo(null);
        CourseActivity a = Robolectric.buildActivity(CourseActivity.class).setup().get();
        TextView hint = a.findViewById(R.id.empty_hint);
        assertEquals(a.getString(R.string.network_not_available), hint.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_retry).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.mRefreshLayout).getVisibility());

        shadowOf(cm).setActiveNetworkInfo(net);
        // Replacing courseStudents with an empty array makes the retry return nothing; the retry
        // button then turns INVISIBLE, not GONE.
        backend.state.add("courseStudents", new JsonArray());
        click(a.findViewById(R.id.empty_retry));
        waitFor(() -> a.getString(R.string.no_data).equals(hint.getText().toString()));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.empty_retry).getVisibility());
    }

    @Test
    public void detailsSwitchBetweenFlowAndHomework() {
        // Course 3 opens on the flow page, index 0.
        CourseDetaisActivity d = details(3);
        ViewPager pager = d.findViewById(R.id.mCourse_viewpager);
        assertEquals(0, pager.getCurrentItem());
        click(d.findViewById(R.id.mCourse_work_btn));
        assertEquals(1, pager.getCurrentItem());
        click(d.findViewById(R.id.mCourse_flow_btn));
        assertEquals(0, pager.getCurrentItem());
        // Paging by code must check the matching radio button, the reverse of the clicks above.
        pager.setCurrentItem(1);
        assertTrue(((RadioButton) d.findViewById(R.id.mCourse_work_btn)).isChecked());
    }

    @Test
    public void flowShowsTimelineReviewsAndSignIn() {
        // Course 1's flow has four timeline rows.
        CourseDetaisActivity d = details(1);
        RecyclerView flow = d.findViewById(R.id.mFlow_recy);
        waitFor(() -> flow.getAdapter().getItemCount() == 4);
        assertEquals("(45分钟)", text(row(flow, 0), R.id.mFlow_class_tv));
        assertEquals("老师已签到", text(row(flow, 1), R.id.mFlow_dianping_tv));
        assertEquals("2024-06-03 09:45", text(row(flow, 3), R.id.mFlow_time_tv));

        // Row 1 opens the teacher's review dialog with name, words and "+5".
        click(row(flow, 1).findViewById(R.id.mFlow_check_tv));
        Dialog review = ShadowDialog.getLatestDialog();
        assertEquals("老师点评", text(review.getWindow().getDecorView(), R.id.mDialog_title_tv));
        assertEquals("李老师", text(review.getWindow().getDecorView(), R.id.mDialog_ping_tv));
        assertTrue(text(review.getWindow().getDecorView(), R.id.mDialog_des_tv).contains("继续保持"));
        assertEquals("+5", text(review.getWindow().getDecorView(), R.id.mDialog_price_tv));
        review.dismiss();

        // In a signed course, row 2 reads 查看 and shows the student's own grade and words, with the
        // points field hidden.
        assertEquals("查看", text(row(flow, 2), R.id.mFlow_check_tv));
        click(row(flow, 2).findViewById(R.id.mFlow_check_tv));
        View mine = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("学生签到", text(mine, R.id.mDialog_title_tv));
        assertEquals("优", text(mine, R.id.mDialog_ping_tv));
        assertEquals("老师讲得很清楚", text(mine, R.id.mDialog_des_tv));
        assertTrue(mine.findViewById(R.id.mDialog_ping_tv).isShown() && mine.findViewById(R.id.mDialog_des_tv).isShown());
        assertFalse(mine.findViewById(R.id.mDialog_price_tv).isShown());

        // Course 8 is not signed yet: the teacher row has no button, and row 2 opens
        // StudentSignActivity with id 8.
        CourseDetaisActivity notSigned = details(8);
        RecyclerView flow8 = notSigned.findViewById(R.id.mFlow_recy);
        waitFor(() -> flow8.getAdapter().getItemCount() == 4);
        assertEquals("老师已签到", text(row(flow8, 1), R.id.mFlow_dianping_tv));
        assertEquals(View.GONE, row(flow8, 1).findViewById(R.id.mFlow_check_tv).getVisibility());
        assertEquals("去签到", text(row(flow8, 2), R.id.mFlow_check_tv));
        click(row(flow8, 2).findViewById(R.id.mFlow_check_tv));
        Intent sign = shadowOf(notSigned).getNextStartedActivity();
        assertEquals(StudentSignActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals(8, sign.getIntExtra("id", 0));
    }

    private StudentSignActivity sign(int id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StudentSignActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(StudentSignActivity.class, i).setup().get();
    }

    @Test
    public void signInWithGradeAndWordsThenTheFlowShowsIt() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CourseDetaisActivity.class).putExtra("id", 8);
        // The controller is kept so the details screen can be stopped and restarted around the
        // sign-in.
        ActivityController<CourseDetaisActivity> c = Robolectric.buildActivity(CourseDetaisActivity.class, i).setup();
        RecyclerView flow = c.get().findViewById(R.id.mFlow_recy);
        waitFor(() -> flow.getAdapter().getItemCount() == 4);
        click(row(flow, 2).findViewById(R.id.mFlow_check_tv));
        Intent started = shadowOf(c.get()).getNextStartedActivity();
        // Stops the details screen as if covered by the sign-in screen.
        c.pause().stop();
        // The radio checked below is stored as studentGrade 2, and the words are stored without
        // their outer spaces.
        StudentSignActivity s = Robolectric.buildActivity(StudentSignActivity.class, started).setup().get();
        ((RadioButton) s.findViewById(R.id.mSign_liang_btn)).setChecked(true);
        ((EditText) s.findViewById(R.id.mSign_ed)).setText(" 老师很耐心 ");
        click(s.findViewById(R.id.mSign_sure_btn));
        waitForToast("签到成功！");
        assertTrue(s.isFinishing());
        assertFalse(course(8).get("checkinTm").getAsString().isEmpty());
        assertEquals(2, course(8).get("studentGrade").getAsInt());
        assertEquals("老师很耐心", course(8).get("studentContent").getAsString());

        // Restarting the details screen must reload its flow, which turns row 2 into 查看.
        c.restart().resume();
        waitFor(() -> "查看".equals(text(row(flow, 2), R.id.mFlow_check_tv)));
    }

    @Test
    public void leavingTheSignInBeforeItsAnswerDoesNotCrash() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StudentSignActivity.class).putExtra("id", 8);
        ActivityController<StudentSignActivity> c = Robolectric.buildActivity(StudentSignActivity.class, i).setup();
        ((RadioButton) c.get().findViewById(R.id.mSign_you_btn)).setChecked(true);
        ((EditText) c.get().findViewById(R.id.mSign_ed)).setText("老师很耐心");
        // performClick without idle leaves the sign-in request unanswered when the screen is
        // destroyed.
        c.get().findViewById(R.id.mSign_sure_btn).performClick();
        c.pause().stop().destroy();
        // Running the late answer after destroy must throw nothing on the main thread, and the
        // backend still records the sign-in.
        assertNull(AppTestSupport.crashWhileSettling());
        assertFalse(course(8).get("checkinTm").getAsString().isEmpty());
    }

    @Test
    public void signInChecksAndRefusals() {
        StudentSignActivity s = sign(9);
        EditText words = s.findViewById(R.id.mSign_ed);
        // Course 9 checks run in order: grade first, then words, then length.
        click(s.findViewById(R.id.mSign_sure_btn));
        waitForToast("请为老师评分");
        ((RadioButton) s.findViewById(R.id.mSign_no_btn)).setChecked(true);
        // Words of only spaces count as empty.
        words.setText("   ");
        click(s.findViewById(R.id.mSign_sure_btn));
        waitForToast("请输入评价内容");
        // 100 characters fill the limit; appending one more shows the toast and the length stays
        // 100.
        words.setText(new String(new char[100]).replace('\0', '字'));
        words.setSelection(100);
        words.append("多");
        waitForToast("评语100字以内");
        assertEquals(100, words.length());
        words.setText("请假");
        click(s.findViewById(R.id.mSign_sure_btn));
        waitForToast("签到成功！");
        // The radio checked for this attempt is stored as grade 0.
        assertEquals(0, course(9).get("studentGrade").getAsInt());

        // A second sign-in of the same course is refused by the backend and the screen stays open.
        StudentSignActivity again = sign(9);
        ((RadioButton) again.findViewById(R.id.mSign_you_btn)).setChecked(true);
        ((EditText) again.findViewById(R.id.mSign_ed)).setText("再签一次");
        click(again.findViewById(R.id.mSign_sure_btn));
        waitForToast("已签到，请勿重复签到");
        assertFalse(again.isFinishing());

        // Course 11 has not started, so the sign-in is refused and no check-in time is stored.
        StudentSignActivity early = sign(11);
        ((RadioButton) early.findViewById(R.id.mSign_you_btn)).setChecked(true);
        ((EditText) early.findViewById(R.id.mSign_ed)).setText("还没上课");
        click(early.findViewById(R.id.mSign_sure_btn));
        waitForToast("课程尚未开始，暂不能签到");
        assertTrue(course(11).get("checkinTm").getAsString().isEmpty());
    }
}
