/*
 * Robolectric tests of ExerciseActivity's practice history against the seeded backend. They cover
 * the totals, the day groups, loading more by scrolling, the week filter and a custom date range,
 * opening a record or the not-bought dialog, and the offline, retry and empty states. Each test
 * resets the backend and logs in the same seed user. The helpers read group days, find a child row
 * by song name by selecting positions one by one, and search a dialog's views for its DatePicker.
 */
package com.landerix.study.ui.home;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.frame;
import static com.landerix.study.AppTestSupport.text;
import static com.landerix.study.AppTestSupport.waitFor;
import static com.landerix.study.ui.home.HomeworkTest.PRACTICE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonArray;
import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.home.activity.ExerciseActivity;
import com.landerix.study.ui.home.bean.PracticeRecordNewBean;
import com.landerix.study.utils.TimeUtils;
import com.valmeren.student.lib.common.OpenCourseDialog;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExerciseTest {

    /**
     * Handle to the seeded backend; the offline case edits its state to produce an empty answer.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
    }

    /**
     * Builds the screen, waits until at least one day group has arrived from the network, and lets
     * one frame run so the rows get views.
     */
    private static ExerciseActivity open() {
        ExerciseActivity a = Robolectric.buildActivity(ExerciseActivity.class).setup().get();
        ExpandableListView list = a.findViewById(R.id.mExercise_expandable);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        frame();
        return a;
    }

    /**
     * Returns the day text of a group; the paged case compares it with LocalDate.now().toString(),
     * which uses the yyyy-MM-dd form.
     */
    private static String day(ExpandableListView list, int group) {
        return ((PracticeRecordNewBean) list.getExpandableListAdapter().getGroup(group)).getTime();
    }

    /**
     * Selects each flat position in turn and lets a frame lay it out. The first row whose name
     * view holds the song wins, and its description view is returned. Rows without a name view
     * give null and are skipped; if no row matches, an AssertionError is thrown.
     */
    private static View child(ExpandableListView list, String song) {
        for (int p = 0; p < list.getCount(); p++) {
            list.setSelection(p);
            frame();
            // Subtracting the first visible position turns a list position into an index among the
            // children currently on screen.
            TextView t = list.getChildAt(p - list.getFirstVisiblePosition()).findViewById(R.id.mExercise_music_name_tv);
            if (t != null && song.equals(t.getText().toString())) {
                return list.getChildAt(p - list.getFirstVisiblePosition()).findViewById(R.id.mExercise_des_tv);
            }
        }
        throw new AssertionError("no row " + song);
    }

    private static DatePicker picker(AlertDialog d) {
        return find((ViewGroup) d.getWindow().getDecorView());
    }

    /**
     * Depth-first search of the dialog's view tree; it returns the first DatePicker found, or null
     * if there is none.
     */
    private static DatePicker find(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            DatePicker p = v instanceof DatePicker ? (DatePicker) v : v instanceof ViewGroup ? find((ViewGroup) v) : null;
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    @Test
    public void historyByDayPagedAndByPeriod() {
        ExerciseActivity a = open();
        assertEquals("23", text(a, R.id.mExercise_practice_tv));
        assertEquals("1039", text(a, R.id.mExercise_price_tv));
        ExpandableListView list = a.findViewById(R.id.mExercise_expandable);
        assertEquals(9, list.getExpandableListAdapter().getGroupCount());
        assertEquals(LocalDate.now().toString(), day(list, 0));
        // The list scrolls one height at a time until it cannot go further down; reaching the end
        // asks for the next page.
        while (list.canScrollVertically(1)) {
            list.scrollListBy(list.getHeight());
            frame();
        }
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 12);

        click(a.findViewById(R.id.mExercise_week_btn));
        waitFor(() -> text(a, R.id.mExercise_start_time).equals(TimeUtils.getWeekStartTime())
                && list.getExpandableListAdapter().getGroupCount() < 9);
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            // Each group's day text is compared as a string against the week start text, and none
            // may come before it.
            assertFalse(day(list, g).compareTo(TimeUtils.getWeekStartTime()) < 0);
        }

        click(a.findViewById(R.id.mExercise_start_time));
        AlertDialog start = (AlertDialog) ShadowDialog.getLatestDialog();
        LocalDate from = LocalDate.now().minusDays(2);
        // DatePicker months are 0-based, so the month value from LocalDate is lowered by 1.
        picker(start).updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        click(start.getButton(DialogInterface.BUTTON_POSITIVE));
        // The start text is expected without zero padding, so month 3 and day 2 show as "-3-2".
        String fromText = from.getYear() + "-" + from.getMonthValue() + "-" + from.getDayOfMonth();
        assertEquals(fromText, text(a, R.id.mExercise_start_time));
        click(a.findViewById(R.id.mExercise_end_time));
        AlertDialog end = (AlertDialog) ShadowDialog.getLatestDialog();
        // The end picker cannot go earlier than the chosen start: its minimum is the start text
        // parsed with the yyyy-MM-dd pattern.
        assertEquals(TimeUtils.getDatelongMills(fromText, "yyyy-MM-dd"), picker(end).getMinDate());
        // Cancelling leaves the end date as it was before the search.
        click(end.getButton(DialogInterface.BUTTON_NEGATIVE));
        click(a.findViewById(R.id.mExercise_search));
        waitFor(() -> "8".equals(text(a, R.id.mExercise_practice_tv)));
        assertEquals("327", text(a, R.id.mExercise_price_tv));
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void openARecordUnlessItsCourseIsNotBought() {
        ExerciseActivity a = open();
        ExpandableListView list = a.findViewById(R.id.mExercise_expandable);
        click(child(list, "小星星"));
        android.content.Intent practice = shadowOf(a).getNextStartedActivity();
        assertEquals(PRACTICE, practice.getComponent().getClassName());
        assertEquals(1L, practice.getLongExtra("songId", 0));
        assertEquals(-1L, practice.getLongExtra("homeworkId", 0));

        click(child(list, "小步舞曲"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenCourseDialog);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void offlineRetryAndNoData() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored before retry is tapped.
        NetworkInfo net = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ExerciseActivity a = Robolectric.buildActivity(ExerciseActivity.class).setup().get();
        assertEquals(a.getString(R.string.network_not_available), text(a, R.id.empty_hint));
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_retry).getVisibility());

        shadowOf(cm).setActiveNetworkInfo(net);
        click(a.findViewById(R.id.empty_retry));
        waitFor(() -> "23".equals(text(a, R.id.mExercise_practice_tv)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.mRefreshLayout).getVisibility());

        // Replacing coursePractice with an empty array makes the next query, sent by the month
        // button, return no records.
        backend.state.add("coursePractice", new JsonArray());
        click(a.findViewById(R.id.mExercise_month_btn));
        waitFor(() -> a.getString(R.string.no_data).equals(text(a, R.id.empty_hint)));
        assertEquals(View.GONE, a.findViewById(R.id.mRefreshLayout).getVisibility());
    }
}
