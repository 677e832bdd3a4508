/*
 * Robolectric tests of the homework tab in CourseDetaisActivity, run against the seeded backend.
 * They cover row buttons, the picture and play dialogs, starting practice, the not-bought dialog,
 * finishing a homework, playing a recording again, and uploading a recorded or picked video. Every
 * test starts from AppTestSupport.reset and a login of the same seed user. Shared helpers open the
 * tab and wait for rows that arrive from other threads. Effects on the server side are checked by
 * reading homework records through hw.
 */
package com.landerix.study.ui.course;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.data;
import static com.landerix.study.AppTestSupport.frame;
import static com.landerix.study.AppTestSupport.img;
import static com.landerix.study.AppTestSupport.row;
import static com.landerix.study.AppTestSupport.text;
import static com.landerix.study.AppTestSupport.waitFor;
import static com.landerix.study.AppTestSupport.waitForToast;
import static com.landerix.study.ui.course.CourseTest.details;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.Backend;

import com.google.gson.JsonObject;
import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.course.activity.CourseDetaisActivity;
import com.landerix.study.ui.home.activity.ShareWorkActivity;
import com.landerix.study.ui.home.bean.WorkDetailsBean;
import com.landerix.study.views.WorkPictureDialog;
import com.valmeren.student.lib.common.OpenCourseDialog;
import com.valmeren.student.lib.video.VideoLocalAllActivity;
import com.valmeren.student.lib.video.VideoRecorderActivity;
import com.valmeren.student.lib.video.WorkPlayDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CourseWorkTest {

    /**
     * Handle to the seeded backend, used to read the homework records the app changed.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the app's manifest requests, so recording, playback and file
        // access run without a permission prompt.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /**
     * Taps the homework button, then runs the main looper until the adapter holds exactly the
     * expected number of rows. The rows come from a network answer, so checking only once would
     * race with it.
     */
    private static RecyclerView homework(CourseDetaisActivity d, int rows) {
        click(d.findViewById(R.id.mCourse_work_btn));
        RecyclerView list = d.findViewById(R.id.mWork_recy);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    /**
     * Returns the child's visibility constant (VISIBLE, GONE, ...) so a row's buttons can be
     * compared directly.
     */
    private static int shown(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    /**
     * Looks up a courseHomeworks record by its id, passed as a string, so the data the app sent
     * can be checked on the server side.
     */
    private JsonObject hw(int id) {
        return backend.find("courseHomeworks", "id", "" + id);
    }

    /**
     * In course 3, the pending row shows practice, record and photo, the finished row hides
     * practice and record, and the third row shows play. Photo opens WorkPictureDialog. Practice
     * starts PracticeMainActivity with songId 2 and homeworkId 4. In course 2, which is not
     * bought, practice shows OpenCourseDialog instead.
     */
    @Test
    public void homeworkRowsPicturesAndPractice() {
        CourseDetaisActivity d = details(3);
        RecyclerView list = homework(d, 3);
        View pending = row(list, 0);
        assertEquals("欢乐颂", text(pending, R.id.mWork_name_tv));
        assertEquals("去练习", text(pending, R.id.mWork_exercise_tv));
        assertEquals(View.VISIBLE, shown(pending, R.id.mWork_record_tv));
        assertEquals(View.GONE, shown(pending, R.id.mWork_play_tv));
        assertEquals(View.VISIBLE, shown(pending, R.id.mWork_photo_btn));
        View finished = row(list, 1);
        assertEquals(View.GONE, shown(finished, R.id.mWork_exercise_tv));
        assertEquals(View.GONE, shown(finished, R.id.mWork_record_tv));
        assertEquals(View.VISIBLE, shown(row(list, 2), R.id.mWork_play_tv));

        click(pending.findViewById(R.id.mWork_photo_btn));
        assertTrue(ShadowDialog.getLatestDialog() instanceof WorkPictureDialog);
        // The picture dialog is closed before the same row's practice button is tapped.
        ShadowDialog.getLatestDialog().dismiss();
        click(pending.findViewById(R.id.mWork_exercise_tv));
        Intent practice = shadowOf(d).getNextStartedActivity();
        assertEquals("com.valmeren.student.lib.biz.practice.PracticeMainActivity", practice.getComponent().getClassName());
        assertEquals(2L, practice.getLongExtra("songId", 0));
        assertEquals(4L, practice.getLongExtra("homeworkId", 0));

        CourseDetaisActivity notBought = details(2);
        RecyclerView violin = homework(notBought, 1);
        click(row(violin, 0).findViewById(R.id.mWork_exercise_tv));
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenCourseDialog);
        // No started activity shows that the dialog took the place of the practice screen.
        assertNull(shadowOf(notBought).getNextStartedActivity());
    }

    @Test
    public void finishListenWatchAndOpenMyWork() {
        // Registers the recording's URL with Robolectric's player as 30000 ms long with a
        // preparation delay of 0, so playing it can prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://file.example/homework/hw1.mp3"),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
        CourseDetaisActivity d = details(1);
        RecyclerView list = homework(d, 2);
        View noSong = row(list, 1);
        assertEquals("完成", text(noSong, R.id.mWork_exercise_tv));
        click(noSong.findViewById(R.id.mWork_exercise_tv));
        // The homework without a song is finished. Waiting for songId "0" in the backend shows the
        // finish request arrived; the next wait checks that the reloaded row hides its button.
        waitFor(() -> "0".equals(hw(2).get("songId").getAsString()));
        // The row is fetched again through row() because the list may have bound a new view for
        // it.
        waitFor(() -> row(list, 1).findViewById(R.id.mWork_exercise_tv).getVisibility() == View.GONE);

        View done = row(list, 0);
        click(done.findViewById(R.id.mWork_record_btn));
        frame();
        waitForToast("开始播放");
        click(done.findViewById(R.id.mWork_play_btn));
        assertTrue(ShadowDialog.getLatestDialog() instanceof WorkPlayDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // After the grade, tapping the play text opens ShareWorkActivity with a WORK_DETAILS bean
        // built from this homework: song, grade 1, id 1 and type 1.
        assertEquals("优", text(done, R.id.mWork_grade_tv));
        click(done.findViewById(R.id.mWork_play_tv));
        Intent work = shadowOf(d).getNextStartedActivity();
        assertEquals(ShareWorkActivity.class.getName(), work.getComponent().getClassName());
        WorkDetailsBean.EntityBean bean = (WorkDetailsBean.EntityBean) work.getSerializableExtra("WORK_DETAILS");
        assertEquals("小星星", bean.getSongName());
        assertEquals(1, bean.getHomeworkGrade());
        assertEquals(1, bean.getId());
        assertEquals(1, bean.getHomeWorkType());
    }

    @Test
    public void aRecordingPlaysAgainAfterTheScreenCameBack() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://file.example/homework/hw1.mp3"),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CourseDetaisActivity.class).putExtra("id", 1);
        ActivityController<CourseDetaisActivity> c = Robolectric.buildActivity(CourseDetaisActivity.class, i).setup();
        RecyclerView list = homework(c.get(), 2);
        click(row(list, 0).findViewById(R.id.mWork_record_btn));
        frame();
        waitForToast("开始播放");
        // Keeps the current data list object; the wait below compares by reference, so it passes
        // only once the adapter holds a new list after pause and resume.
        List<?> before = data(list, Object.class);
        c.pause().resume();
        waitFor(() -> data(list, Object.class) != before);
        // Clearing the toasts makes the later wait match only a toast from the second playback,
        // not the earlier one.
        ShadowToast.reset();
        click(row(list, 0).findViewById(R.id.mWork_record_btn));
        frame();
        // The stop icon on the record button shows the row is in the playing state again.
        assertEquals(R.mipmap.icon_work_record_stop, img(row(list, 0).findViewById(R.id.mWork_record_btn)));
        waitForToast("开始播放");
    }

    @Test
    public void uploadARecordedOrAPickedVideo() throws Exception {
        File video = File.createTempFile("work", ".mp4");
        // Three bytes are enough for a non-empty file to upload.
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        CourseDetaisActivity d = details(3);
        RecyclerView list = homework(d, 3);
        click(row(list, 0).findViewById(R.id.mWork_record_tv));
        // The record text opens the ll_Share choice panel, and choosing the camera hides it again.
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_Share).getVisibility());
        click(d.findViewById(R.id.btn_camera));
        assertEquals(View.GONE, d.findViewById(R.id.ll_Share).getVisibility());
        Intent rec = shadowOf(d).getNextStartedActivityForResult().intent;
        assertEquals(VideoRecorderActivity.class.getName(), rec.getComponent().getClassName());
        // The course's minute limit, 3, is passed to the recorder as STUDENT_VIDEO_TIME.
        assertEquals(3, rec.getIntExtra("STUDENT_VIDEO_TIME", 0));
        // The result carries the extras the screen reads from a recording: path, imagePath and
        // type.
        shadowOf(d).receiveResult(rec, Activity.RESULT_OK, new Intent().putExtra("path", video.getPath())
                .putExtra("imagePath", "").putExtra("type", 0));
        waitForToast("上传成功");
        // A non-empty videoFilePath on homework 4 shows that the upload reached the backend.
        assertFalse(hw(4).get("videoFilePath").getAsString().isEmpty());

        CourseDetaisActivity other = details(5);
        RecyclerView list5 = homework(other, 1);
        click(row(list5, 0).findViewById(R.id.mWork_record_tv));
        click(other.findViewById(R.id.btn_photo));
        Intent pick = shadowOf(other).getNextStartedActivityForResult().intent;
        assertEquals(VideoLocalAllActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is opened with STUDENT_VIDEO_TYPE 1 for course 5's homework.
        assertEquals(1, pick.getIntExtra("STUDENT_VIDEO_TYPE", 0));
        // Result code 11 with video_path is the answer VideoLocalAllActivity gives for a picked
        // file.
        shadowOf(other).receiveResult(pick, 11, new Intent().putExtra("video_path", video.getPath()));
        waitFor(() -> !hw(8).get("videoFilePath").getAsString().isEmpty());
        // The stored path ends with the temp file's name, so it was derived from the uploaded
        // file.
        assertTrue(hw(8).get("videoFilePath").getAsString().endsWith(video.getName()));
    }
}
