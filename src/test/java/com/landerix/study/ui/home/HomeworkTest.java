/*
 * Robolectric tests that drive the homework screens against an in-process backend fake and check
 * both the rendered text and the backend's JSON records. Each test starts from a reset backend
 * with one student logged in, builds activities, clicks their views, and inspects the intents the
 * Robolectric shadows captured instead of launching follow-up screens. When a test needs a
 * follow-up screen, it builds that screen from the captured intent. The details helper opens the
 * details screen with its three extras and returns only once the homework name is shown. The
 * sharing test sets a system property that the @After method clears.
 */
package com.landerix.study.ui.home;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.frame;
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
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.home.activity.ShareWorkActivity;
import com.landerix.study.ui.home.activity.WorkActivity;
import com.landerix.study.ui.home.activity.WorkDetailsActivity;
import com.landerix.study.ui.home.bean.WorkDetailsBean;
import com.landerix.study.ui.lesson.activity.LessonTeacherActivity;
import com.landerix.study.ui.main.activity.MainActivity;
import com.landerix.study.views.ShareDialog;
import com.landerix.study.views.WorkPictureDialog;
import com.valmeren.student.lib.common.OpenCourseDialog;
import com.valmeren.student.lib.video.VideoRecorderActivity;
import com.valmeren.student.lib.video.WorkPlayDialog;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {

    /**
     * Compared as a string with the component class name of the intent the details screen starts.
     */
    static final String PRACTICE = "com.valmeren.student.lib.biz.practice.PracticeMainActivity";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The returned backend lets tests read and edit its state; the login must come before any
        // activity is built so screens load this student's data.
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the app's package info lists as requested, so permission checks
        // in the screens pass.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    @After
    public void uninstall() {
        // Set by the recording test to configure WeChat; clearing it keeps later tests in the same
        // JVM from sharing successfully.
        System.clearProperty("umeng.account.WEIXIN");
    }

    private JsonObject hw(int id) {
        // The id is passed as a string because find takes the field value as text.
        return backend.find("courseHomeworks", "id", "" + id);
    }

    private WorkDetailsActivity details(int id, int type) {
        // The activity receives the homework id, the read flag and the homework type, as the list
        // screen passes them.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WorkDetailsActivity.class)
                .putExtra("id", id).putExtra("read", true).putExtra("homeworkType", type);
        WorkDetailsActivity d = Robolectric.buildActivity(WorkDetailsActivity.class, i).setup().get();
        // Loading is asynchronous; a non-empty name means the details response has been bound to
        // the views.
        waitFor(() -> !text(d, R.id.mWork_name_tv).isEmpty());
        return d;
    }

    @Test
    public void myHomeworkPagesOpensOneAndAddsATeacher() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.mHome_work) != null);
        click(main.findViewById(R.id.mHome_work));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkActivity.class.getName(), started.getComponent().getClassName());

        WorkActivity a = Robolectric.buildActivity(WorkActivity.class, started).setup().get();
        RecyclerView list = a.findViewById(R.id.mWork_recy);
        // The first page holds 10 rows.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Lays out the list so view holders exist for findViewHolderForAdapterPosition.
        frame();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("两只老虎", ((TextView) first.findViewById(R.id.mWork_music_name_tv)).getText().toString());
        assertEquals("待完成", ((TextView) first.findViewById(R.id.mWork_grade_tv)).getText().toString());
        click(first);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(WorkDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The first row is homework 12, of type 2, opened with read set.
        assertEquals(12, open.getIntExtra("id", 0));
        assertEquals(2, open.getIntExtra("homeworkType", 0));
        assertTrue(open.getBooleanExtra("read", false));

        // Scrolling far past the end triggers the next page, which brings the total from 10 to 12.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        // The header's right-hand text opens the screen for adding a teacher.
        click(a.findViewById(R.id.mHeader_right_tv));
        assertEquals(LessonTeacherActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailsShowStateFilesAndPoints() {
        WorkDetailsActivity d = details(1, 1);
        assertEquals("钢琴", text(d, R.id.mWork_name_tv));
        assertEquals("小星星", text(d, R.id.mWork_music_tv));
        assertEquals("已检查", text(d, R.id.mWork_work_tv));
        assertEquals("优", text(d, R.id.mWork_grade_tv));
        assertEquals("完成得很好！", text(d, R.id.mWork_remark_tv).trim());
        assertEquals(View.VISIBLE, d.findViewById(R.id.mWork_share_btn).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.mWork_check_tv).getVisibility());
        // Opening with read set marks homework 1 as read in the backend.
        assertTrue(hw(1).get("read").getAsBoolean());
        click(d.findViewById(R.id.mWork_photo_btn));
        assertTrue(ShadowDialog.getLatestDialog() instanceof WorkPictureDialog);
        ShadowDialog.getLatestDialog().dismiss();
        click(d.findViewById(R.id.mWork_play_btn));
        assertTrue(ShadowDialog.getLatestDialog() instanceof WorkPlayDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // Homework 2 has no song, so its check button completes it directly and its songId stays
        // "0".
        WorkDetailsActivity noSong = details(2, 1);
        assertEquals("完成", text(noSong, R.id.mWork_check_tv));
        click(noSong.findViewById(R.id.mWork_check_tv));
        waitFor(() -> "已完成".equals(text(noSong, R.id.mWork_work_tv)));
        assertEquals("0", hw(2).get("songId").getAsString());
    }

    @Test
    public void practiseTheSongUnlessTheCourseIsNotBought() {
        WorkDetailsActivity d = details(12, 2);
        assertEquals("未上传", text(d, R.id.mWork_work_tv));
        click(d.findViewById(R.id.mWork_check_tv));
        Intent practice = shadowOf(d).getNextStartedActivity();
        assertEquals(PRACTICE, practice.getComponent().getClassName());
        assertEquals(3L, practice.getLongExtra("songId", 0));
        assertEquals(12L, practice.getLongExtra("homeworkId", 0));
        assertEquals(2, practice.getIntExtra("homeworkType", 0));

        // Homeworks 9 and 5 have no song: tapping the song name starts nothing and shows no
        // dialog.
        for (int noSongId : new int[]{9, 5}) {
            WorkDetailsActivity noSong = details(noSongId, 1);
            click(noSong.findViewById(R.id.mWork_music_tv));
            assertNull(shadowOf(noSong).getNextStartedActivity());
            assertNull(AppTestSupport.dialog());
        }

        // Homework 3 belongs to a course that is not bought, so the song opens the purchase dialog
        // instead of practice.
        WorkDetailsActivity violin = details(3, 1);
        click(violin.findViewById(R.id.mWork_music_tv));
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenCourseDialog);
        assertNull(shadowOf(violin).getNextStartedActivity());
    }

    @Test
    public void theFrontCameraWithout480pRecordsToo() {
        // The back camera is index 0 and the front camera is index 1.
        Camera.CameraInfo back = new Camera.CameraInfo();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        // A profile is registered only for camera 1, and only at QUALITY_HIGH with a 640x480 size.
        ShadowCamcorderProfile.addProfile(1, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(180, CamcorderProfile.QUALITY_HIGH,
                MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 2000000, 30, 640, 480, MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
        // Opens with a recording limit extra of 3, which the hint later shows as 03:00.
        VideoRecorderActivity r = Robolectric.buildActivity(VideoRecorderActivity.class, new Intent().putExtra("STUDENT_VIDEO_TIME", 3)).setup().get();
        int granted = PackageManager.PERMISSION_GRANTED;
        // Robolectric does not deliver permission results, so the grant for both permissions is
        // fed in by hand.
        r.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, new int[]{granted, granted});
        // No real surface is created under Robolectric, so the preview callback is invoked
        // directly.
        r.surfaceCreated(((SurfaceView) r.findViewById(com.valmeren.student.lib.R.id.capturePreview)).getHolder());
        // Switches to the front camera, whose only profile is the one added above.
        click(r.findViewById(com.valmeren.student.lib.R.id.image_switch));
        click(r.findViewById(com.valmeren.student.lib.R.id.video_bt));
        // Lets one second of recording elapse, so the timer reads 00:01 against the 03:00 limit.
        AppTestSupport.later();
        assertEquals("00:01 / 03:00", text(r, com.valmeren.student.lib.R.id.time_hint_tv));
    }

    @Test
    public void recordUploadListenShareAndOpenTheWork() throws Exception {
        // Only the path matters to the upload, so the file just holds three bytes.
        File video = File.createTempFile("work", ".mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        WorkDetailsActivity d = details(12, 2);
        click(d.findViewById(R.id.mWork_record_tv));
        // The record button reveals the panel holding the camera button.
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_Share).getVisibility());
        click(d.findViewById(R.id.btn_camera));
        // The recorder is started for a result, so the next captured intent is read from the
        // for-result queue.
        Intent rec = shadowOf(d).getNextStartedActivityForResult().intent;
        assertEquals(VideoRecorderActivity.class.getName(), rec.getComponent().getClassName());
        assertEquals(3, rec.getIntExtra("STUDENT_VIDEO_TIME", 0));
        // Simulates the recorder finishing with the file's path and type 0.
        shadowOf(d).receiveResult(rec, Activity.RESULT_OK, new Intent().putExtra("path", video.getPath()).putExtra("type", 0));
        waitForToast("上传成功");
        waitFor(() -> "已上传".equals(text(d, R.id.mWork_work_tv)));
        assertFalse(hw(12).get("videoFilePath").getAsString().isEmpty());
        // The upload record carries the homework type 2 that the details screen was opened with.
        assertEquals("2", backend.state.getAsJsonArray("practiceHomeworkUploads").get(0).getAsJsonObject().get("homeWorkType").getAsString());

        // no WeChat on the phone: the share fails; with WeChat it goes
        click(d.findViewById(R.id.mWork_share_btn));
        // No WeChat account is configured yet, so sharing fails.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.mShare_wechat));
        waitForToast("分享失败");
        // Configures a WeChat account for the share; @After clears it again.
        System.setProperty("umeng.account.WEIXIN", "wx-parent");
        click(d.findViewById(R.id.mWork_share_btn));
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.mShare_wechat));
        waitForToast("分享成功");

        click(d.findViewById(R.id.mWork_play_img));
        Intent work = shadowOf(d).getNextStartedActivity();
        assertEquals(ShareWorkActivity.class.getName(), work.getComponent().getClassName());
        // The whole details entity is passed on as a serializable extra and keeps homework type 2.
        assertEquals(2, ((WorkDetailsBean.EntityBean) work.getSerializableExtra("WORK_DETAILS")).getHomeWorkType());

        // Registers a 30000 ms track for this URL so the shadow media player can prepare it when
        // homework 1 plays its audio.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://file.example/homework/hw1.mp3"),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
        WorkDetailsActivity graded = details(1, 1);
        click(graded.findViewById(R.id.mWork_record_btn));
        // Lets the playback callbacks run before the toast is awaited.
        frame();
        waitForToast("开始播放");
    }
}
