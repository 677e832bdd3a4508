/*
 * Robolectric tests of the live lesson room, run in native graphics mode so that drawn doodles can
 * be read back as pixels. setUp logs in the student, grants every permission the app requests, and
 * joins a second client as the teacher to the channel of lesson 101, recording each message type
 * that client receives. enterRoom drives the real path from the lesson list through the
 * start-lesson dialog to VideoActivity and waits until the channel is joined and the courseware is
 * shown. The tests then act as the teacher (doodles, page turns, leaving) or as the student (the
 * courseware dialog, leaving the room) and check the views and backend tables. tearDown destroys
 * what is still open and leaves both channels so the next test starts with an empty room.
 */
package com.landerix.study.ui.video;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.idle;
import static com.landerix.study.AppTestSupport.text;
import static com.landerix.study.AppTestSupport.waitFor;
import static com.landerix.study.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.lesson.activity.LessonListActivity;
import com.landerix.study.ui.lesson.bean.LessonBean;
import com.landerix.study.ui.lesson.fregment.ImagePreviewFragment;
import com.landerix.study.ui.lesson.fregment.LessonListFragment;
import com.landerix.study.ui.video.activity.VideoActivity;
import com.landerix.study.ui.video.zenrimex.JCManager;
import com.zenrimex.cloud.JCClient;
import com.zenrimex.cloud.JCClientCallback;
import com.zenrimex.cloud.JCDoodleAction;
import com.zenrimex.cloud.JCMediaChannel;
import com.zenrimex.cloud.JCMediaChannelCallback;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoRoomTest {

    private Backend backend;
    /**
     * The teacher's side of the same channel, used both to send events into the room and to
     * observe who is in it.
     */
    private JCMediaChannel teacher;
    /**
     * Types of the messages the teacher received, in order of arrival.
     */
    private final List<String> teacherGot = new ArrayList<>();
    /**
     * The controllers are kept so tearDown can destroy whatever a test left running.
     */
    private ActivityController<LessonListActivity> list;
    private ActivityController<VideoActivity> room;
    /**
     * Set inside enterRoom's wait; later used to read the lesson extra and to hand the result back
     * to the list.
     */
    private Intent roomIntent;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission listed in the app's package info up front, so permission checks
        // in the room succeed without a prompt.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        // teacher 1 (classroom user "1") is in the room of lesson 101
        JCClient t = JCClient.create(app, "k", new JCClientCallback() {
            public void onClientStateChange(int newState, int oldState) {
            }

            public void onLogin(boolean success, int failCode) {
            }

            public void onLogout(int reason) {
            }
        });
        t.login("1", "1");
        teacher = JCMediaChannel.create(t, new JCMediaChannelCallback() {
            @Override
            public void onMessageReceive(String type, String content, String fromUserId) {
                teacherGot.add(type);
            }
        });
        // The teacher joins before the student enters, so a joined student brings the participant
        // count to 2.
        teacher.join("101");
        idle();
    }

    @After
    public void tearDown() {
        // leavingTheRoomRefreshesTheLessonList destroys the room itself, so it is only torn down
        // here if it is still alive.
        if (room != null && !room.get().isDestroyed()) {
            room.pause().stop().destroy();
        }
        if (list != null) {
            list.pause().stop().destroy();
        }
        teacher.leave();
        // The student's channel lives in the JCManager instance, so it has to be left explicitly
        // or it would still be joined in the next test.
        JCManager.getInstance().mediaChannel.leave();
        idle();
    }

    /**
     * Picks the lesson-list fragment whose isComplete argument is 0, the upcoming lessons; fails
     * the test if no such fragment exists.
     */
    private static LessonListFragment upcoming(LessonListActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof LessonListFragment && f.getArguments().getInt("isComplete") == 0) {
                return (LessonListFragment) f;
            }
        }
        throw new AssertionError("no list");
    }

    private static RecyclerView rows(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so
     * callers wait for the item count before calling this.
     */
    private static View row(RecyclerView r, int i) {
        return r.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Home's lesson entry opens the list; "去上课" on lesson 101, then "开始上课" in the notification; the room opens and joins. */
    private VideoActivity enterRoom() {
        list = Robolectric.buildActivity(LessonListActivity.class).setup();
        RecyclerView lessons = rows(upcoming(list.get()).getView(), R.id.mLesson_recy);
        waitFor(() -> lessons.getAdapter().getItemCount() == 3);
        click(row(lessons, 0).findViewById(R.id.mLesson_enter_tv));
        // The start-lesson dialog is a DialogFragment added under the tag "LessonListFragment".
        DialogFragment frog = (DialogFragment) list.get().getSupportFragmentManager().findFragmentByTag("LessonListFragment");
        click(frog.getView().findViewById(R.id.start_lesson));
        // The assignment inside the condition stores the started intent while waiting for the
        // click to start an activity.
        waitFor(() -> (roomIntent = shadowOf(list.get()).getNextStartedActivity()) != null);
        assertEquals(VideoActivity.class.getName(), roomIntent.getComponent().getClassName());
        room = Robolectric.buildActivity(VideoActivity.class, roomIntent).setup();
        // The room counts as entered only once the student's channel has an id and the courseware
        // picture is visible.
        waitFor(() -> JCManager.getInstance().mediaChannel.getChannelId() != null
                && room.get().findViewById(R.id.kejianpic).getVisibility() == View.VISIBLE);
        return room.get();
    }

    /**
     * Renders the layer into a bitmap of its own size and checks whether the centre pixel is
     * exactly red. The test stroke runs from (0.1, 0.1) to (0.9, 0.9), which passes through the
     * middle. On a 1000x800 layer, for example, the pixel checked is (500, 400).
     */
    private static boolean doodleAtCentre(Activity a) {
        View layer = a.findViewById(R.id.doodle_layer);
        Bitmap bmp = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
        layer.draw(new Canvas(bmp));
        return bmp.getPixel(layer.getWidth() / 2, layer.getHeight() / 2) == Color.RED;
    }

    @Test
    public void enteringAStartedLessonOpensItsRoomWithTheTeacher() {
        VideoActivity a = enterRoom();
        LessonBean lesson = (LessonBean) roomIntent.getSerializableExtra("LESSON");
        assertEquals(101, lesson.getId());
        // The teacher's channel now sees two participants: itself and the student.
        assertEquals(2, teacher.getParticipants().size());
        View teacherVideo = ((ViewGroup) a.findViewById(R.id.layoutVideoTeacher)).getChildAt(0);
        // The first child of the teacher's video slot is a TextView showing the teacher's user id.
        assertEquals("1", ((TextView) teacherVideo).getText().toString());
    }

    @Test
    public void theRoomShowsVideosCoursewareDoodlesAndTheCountdown() {
        VideoActivity a = enterRoom();
        ViewGroup teacherVideo = a.findViewById(R.id.layoutVideoTeacher);
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.student)).getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.hint).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.pic2).getVisibility());
        // The countdown reads hours, then two-digit minutes and seconds.
        assertTrue(text(a, R.id.daojishi).matches("距离下课 \\d+:\\d\\d:\\d\\d"));
        assertEquals(View.GONE, a.findViewById(R.id.layoutTimeout).getVisibility());

        JCDoodleAction stroke = new JCDoodleAction();
        stroke.brushColor = Color.RED;
        stroke.brushWidth = 8;
        stroke.points.add(new PointF(0.1f, 0.1f));
        stroke.points.add(new PointF(0.9f, 0.9f));
        // The teacher draws a red stroke 8 units wide diagonally across the page; idle lets the
        // room receive and draw it.
        teacher.sendDoodle(stroke);
        idle();
        assertTrue(doodleAtCentre(a));
        // the teacher turns to page 2 of the piece: page 1's doodles go
        teacher.sendMessage("page", "1", null);
        waitFor(() -> !doodleAtCentre(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.kejianpic).getVisibility());

        // When the teacher leaves, the teacher slot empties and the waiting hint becomes visible.
        teacher.leave();
        idle();
        assertEquals(0, teacherVideo.getChildCount());
        assertEquals("老师不在教室，请稍候", text(a, R.id.hint));
        assertEquals(View.VISIBLE, a.findViewById(R.id.hint).getVisibility());
    }

    private View openBooks(VideoActivity a) {
        click(a.findViewById(R.id.imageCourse));
        // The courseware dialog is a DialogFragment tagged "VideoActivity"; choosing the system
        // tab loads its course, book and piece lists.
        View d = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("VideoActivity")).getView();
        click(d.findViewById(R.id.system));
        waitFor(() -> rows(d, R.id.piecelist).getAdapter().getItemCount() == 3);
        return d;
    }

    @Test
    public void choosingCoursewareBrowsesCourseBookAndPiecesPreviewsAndCloses() {
        VideoActivity a = enterRoom();
        View d = openBooks(a);
        assertEquals("钢琴", text(row(rows(d, R.id.courseRecy), 0), R.id.name));
        assertEquals("钢琴基础教程1", text(row(rows(d, R.id.booklist), 0), R.id.name));
        assertEquals("小星星", text(row(rows(d, R.id.piecelist), 0), R.id.text));

        // Choosing the second course narrows both the book list and the piece list to one entry
        // each.
        click(row(rows(d, R.id.courseRecy), 1).findViewById(R.id.all));
        waitFor(() -> rows(d, R.id.booklist).getAdapter().getItemCount() == 1 && rows(d, R.id.piecelist).getAdapter().getItemCount() == 1);
        assertEquals("小提琴入门", text(row(rows(d, R.id.booklist), 0), R.id.name));
        assertEquals("空弦练习", text(row(rows(d, R.id.piecelist), 0), R.id.text));

        click(row(rows(d, R.id.piecelist), 0).findViewById(R.id.preview));
        // Preview opens an ImagePreviewFragment under the tag "BooksDialogfragment".
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("BooksDialogfragment") instanceof ImagePreviewFragment);

        click(d.findViewById(R.id.close2));
        assertNull(a.getSupportFragmentManager().findFragmentByTag("VideoActivity"));
        // Closing without confirming adds nothing, so lessonCoursewares still holds only its one
        // seeded row.
        assertEquals(1, backend.state.getAsJsonArray("lessonCoursewares").size());
    }

    @Test
    public void confirmingAddsTheChosenPiecesAndTellsTheTeacher() {
        VideoActivity a = enterRoom();
        View d = openBooks(a);
        // Confirming with no piece selected is refused with a toast.
        click(d.findViewById(R.id.other1));
        waitForToast("请选择曲目");

        // Selecting the second piece makes the confirm button show the count of selected pieces,
        // (1).
        click(row(rows(d, R.id.piecelist), 1).findViewById(R.id.all));
        assertEquals("确定(1)", text(d, R.id.other1));
        click(d.findViewById(R.id.other1));
        waitForToast("课件已添加");
        assertNull(a.getSupportFragmentManager().findFragmentByTag("VideoActivity"));
        // Confirming adds one lessonCoursewares row, closes the dialog, and sends the teacher
        // exactly one message, of type courseware.
        assertEquals(2, backend.state.getAsJsonArray("lessonCoursewares").size());
        assertEquals("[courseware]", teacherGot.toString());
    }

    @Test
    public void leavingTheRoomRefreshesTheLessonList() {
        VideoActivity a = enterRoom();
        // meanwhile the teacher ends lesson 101
        backend.find("lessonLessons", "id", "101").addProperty("status", 2);
        click(a.findViewById(R.id.leave_room));
        assertTrue(a.isFinishing());
        // Leaving finishes the room with RESULT_OK, which is what makes the list reload.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        room.pause().stop().destroy();
        // Once the room is destroyed, only the teacher remains in the channel.
        assertEquals(1, teacher.getParticipants().size());

        // the list's pull indicator has settled by the time the person comes back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric does not route results between activities, so the test hands RESULT_OK to
        // the list itself. The list reloads, and the ended lesson 101 drops out, taking the count
        // from 3 to 2.
        shadowOf(list.get()).receiveResult(roomIntent, Activity.RESULT_OK, null);
        RecyclerView lessons = rows(upcoming(list.get()).getView(), R.id.mLesson_recy);
        waitFor(() -> lessons.getAdapter().getItemCount() == 2);
        assertEquals("张老师", text(row(lessons, 0), R.id.mLesson_teacher_tv));
    }
}
