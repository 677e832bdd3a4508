/*
 * Robolectric tests of the teacher tab on the main screen. setUp resets the backend, logs in,
 * switches to the tab, waits for two bound teachers, and lays the RecyclerView out so its rows
 * exist as child views. The tests click those rows, build TeacherDetailsActivity from the recorded
 * intent, and check both the on-screen list and the backend's lessonBindings after an unbind.
 */
package com.landerix.study.ui.teacher;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import backend.Backend;

import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.lesson.activity.LessonTeacherActivity;
import com.landerix.study.ui.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeacherFragmentTest {

    private Backend backend;
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.mSeniority));
        list = main.findViewById(R.id.teacher_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Without a measure and layout pass the RecyclerView has no child views, and getChildAt
        // would return null; the 1000x1000 bounds leave room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
    }

    @Test
    public void showsMyTeachersAndOpensDetailsAndAdding() {
        assertEquals("李老师", ((TextView) list.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        assertEquals("启音琴行 城东校区", ((TextView) list.getChildAt(0).findViewById(R.id.school_tv)).getText().toString());
        click(list.getChildAt(1));
        // Robolectric records started activities instead of launching them, so the details screen
        // is built from the recorded intent.
        Intent details = shadowOf(main).getNextStartedActivity();
        TeacherDetailsActivity d = Robolectric.buildActivity(TeacherDetailsActivity.class, details).setup().get();
        assertEquals("张老师", ((TextView) d.findViewById(R.id.teacher_name_tv)).getText().toString());
        assertEquals("教师码：T1002", ((TextView) d.findViewById(R.id.teacher_code_tv)).getText().toString());
        // The add button on the main screen opens LessonTeacherActivity.
        click(main.findViewById(R.id.add_tv));
        assertEquals(LessonTeacherActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unbindingRemovesTheTeacherHereAndOnTheServer() {
        click(list.getChildAt(0));
        TeacherDetailsActivity d = Robolectric.buildActivity(TeacherDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(d.findViewById(R.id.unbind_tv));
        // A successful unbind finishes the details screen, drops the main list from 2 rows to 1,
        // and removes one lessonBindings row on the backend.
        waitFor(d::isFinishing);
        assertTrue(ShadowToast.showedToast("解绑成功"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, backend.state.getAsJsonArray("lessonBindings").size());
        // A second press repeats the request for a teacher who is no longer bound, and the server
        // answers with the not-bound message.
        click(d.findViewById(R.id.unbind_tv));
        waitFor(() -> ShadowToast.showedToast("未绑定该老师"));
    }
}
