/*
 * Tests the recording screen: the microphone answer, recording over the accompaniment, saving the
 * practice, uploading as homework or through the upload dialog, switching playback between the
 * recording and the song, and releasing the recorder on leaving. started builds the screen from
 * the extras PracticeMainActivity forwards, registers the song's tracks through
 * PracticeMainActivityTest.tracks, and calls the permission callback directly. sing then puts
 * bytes in the song's record file and registers a 3000 ms duration for it, so the recording has
 * something to save and play.
 */
package com.valmeren.student.lib.biz.practice;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.text;
import static com.landerix.study.AppTestSupport.waitFor;
import static com.landerix.study.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.landerix.study.AppTestSupport;
import com.valmeren.student.lib.R;
import com.valmeren.student.lib.common.UploadRecordDialog;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.AudioRecordUtils;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PracticeRecordMainActivityTest {

    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
    }

    /** The record screen as PracticeMainActivity starts it (its own extras), with the microphone permission answered. */
    private PracticeRecordMainActivity open(long songId, long homeworkId, boolean grant) {
        return started(songId, homeworkId, grant).get();
    }

    private ActivityController<PracticeRecordMainActivity> started(long songId, long homeworkId, boolean grant) {
        PracticeMainActivityTest.tracks(songId);
        ActivityUtils.openPracticeMainNew(app, songId, homeworkId, true, 1);
        // The main practice screen's start is taken only for its extras, which are copied onto an
        // intent for the record screen. The record screen thus gets songId, homeworkId and
        // homeworkType as the main screen passes them.
        Intent intent = new Intent(app, PracticeRecordMainActivity.class).putExtras(shadowOf(app).getNextStartedActivity().getExtras());
        ActivityController<PracticeRecordMainActivity> c = Robolectric.buildActivity(PracticeRecordMainActivity.class, intent).setup();
        PracticeRecordMainActivity a = c.get();
        // The answer is given by calling the callback with request code 200 and a single
        // RECORD_AUDIO result, with no system dialog.
        a.onRequestPermissionsResult(200, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Only a grant loads the screen. A denial finishes it, so there is nothing to wait for.
        if (grant) {
            waitFor(() -> a.isLoadSucceed && !a.progressDialog.isShowing());
        }
        return c;
    }

    /** What the microphone leaves in the record file while recording. */
    private void sing(long songId) throws Exception {
        // Writes 4096 zero bytes to the file AudioRecordUtils names for the song. The 3000 ms
        // media info then lets playing the recording show 00:03.
        try (FileOutputStream out = new FileOutputStream(AudioRecordUtils.getRecordFile(songId))) {
            out.write(new byte[4096]);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AudioRecordUtils.getRecordFile(songId)), new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @Test
    public void recordAndUploadItAsTheHomeworksWork() throws Exception {
        PracticeRecordMainActivity a = open(1, 8, true);
        assertEquals(View.GONE, a.btnUploadJob.getVisibility());
        assertEquals(View.GONE, a.llPlaySwitch.getVisibility());
        // Starting to record changes the title and the button label, sets the accompaniment
        // progress bar to 80 and disables pause.
        click(a.findViewById(R.id.ibRecording));
        assertEquals("录音中", text(a, R.id.libToolBarTitle));
        assertEquals("停止录音", text(a, R.id.tvRecording));
        assertEquals(80, a.banZouProgress.getProgress());
        assertFalse(a.ibPause.isEnabled());
        sing(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2950));
        assertEquals("00:03", text(a, R.id.toolbarSubTitle));

        // With a homework id, stopping shows the upload and play-switch controls and no dialog.
        click(a.findViewById(R.id.ibRecording));
        assertEquals("小星星", text(a, R.id.libToolBarTitle));
        assertEquals("开始录音", text(a, R.id.tvRecording));
        assertEquals(View.VISIBLE, a.btnUploadJob.getVisibility());
        assertEquals(View.VISIBLE, a.llPlaySwitch.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> backend.state.getAsJsonArray("practiceDone").size() == 1);
        // The saved practice reports duration 3, matching the 00:03 subtitle after 2950 ms of
        // looper time.
        assertEquals(3, backend.state.getAsJsonArray("practiceDone").get(0).getAsJsonObject().get("duration").getAsInt());

        // Uploading stores a filePath ending in record/1.m4a on homework 8 and swaps the button to
        // the overwrite icon.
        click(a.btnUploadJob);
        waitForToast("上传成功");
        JsonObject hw = backend.find("courseHomeworks", "id", "8");
        assertTrue(hw.get("filePath").getAsString().endsWith("record/1.m4a"));
        assertEquals(R.drawable.button_overwriteuploadjobs, shadowOf(a.btnUploadJob.getDrawable()).getCreatedFromResId());

        // ibPlayRecord shows the recording's 3 s total; ibPlayZhuBanZou shows the 120000 ms
        // track's 02:00.
        click(a.findViewById(R.id.ibPlayRecord));
        assertEquals("00:03", text(a, R.id.tvTotalDuration));
        click(a.findViewById(R.id.ibPlayZhuBanZou));
        assertEquals("02:00", text(a, R.id.tvTotalDuration));
    }

    @Test
    public void withoutHomeworkTheRecordingGoesUpThroughTheUploadDialog() throws Exception {
        // With homework id -1 the upload button stays hidden, and stopping opens
        // UploadRecordDialog named after the song.
        PracticeRecordMainActivity a = open(1, -1, true);
        click(a.findViewById(R.id.ibRecording));
        sing(1);
        click(a.findViewById(R.id.ibRecording));
        assertEquals(View.GONE, a.btnUploadJob.getVisibility());
        UploadRecordDialog d = (UploadRecordDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("小星星", ((TextView) d.findViewById(R.id.tvName)).getText().toString());
        click(d.findViewById(R.id.mTv_upload));
        waitForToast("上传成功");
        assertFalse(d.isShowing());
        // Index 11 expects the backend to hold 11 practice records before this upload, so the new
        // one is the twelfth.
        JsonObject last = backend.state.getAsJsonArray("practiceRecords").get(11).getAsJsonObject();
        assertEquals(1, last.get("songId").getAsInt());
    }

    @Test
    public void aDeniedMicrophoneClosesTheScreen() {
        PracticeRecordMainActivity a = open(1, 8, false);
        assertTrue(a.isFinishing());
    }

    @Test
    public void leavingTheScreenWhileRecordingStopsTheMicrophone() {
        ActivityController<PracticeRecordMainActivity> c = started(1, 8, true);
        PracticeRecordMainActivity a = c.get();
        click(a.findViewById(R.id.ibRecording));
        // The recorder is read by reflection from audioRecord. Its shadow state is recording after
        // the click and released after back plus the controller's pause, stop and destroy.
        MediaRecorder mic = ReflectionHelpers.getField(a.audioRecord, "recorder");
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(mic).getState());

        click(a.findViewById(R.id.libButtonBack));
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(mic).getState());
    }
}
