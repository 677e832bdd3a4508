/*
 * Tests the song practice screen: the play and pause icon, saving a finished play, like, favourite
 * and share counts on the backend, the one-time prompt, the more panel's links, song detail, the
 * hand-off to recording and the dialog for a course not bought. Before opening, each test
 * registers the song's two audio URLs with ShadowMediaPlayer, because a shadow player needs
 * MediaInfo for a data source before it can use it. open then launches the screen through
 * ActivityUtils.openPracticeMain, the way other screens do, and waits for isLoadSucceed. Results
 * are checked on screen and in backend.state or backend.find, so both sides must agree.
 */
package com.valmeren.student.lib.biz.practice;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.idle;
import static com.landerix.study.AppTestSupport.text;
import static com.landerix.study.AppTestSupport.waitFor;
import static com.landerix.study.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import backend.Backend;

import com.google.gson.JsonArray;
import com.landerix.study.AppTestSupport;
import com.landerix.study.ui.home.activity.ExerciseActivity;
import com.landerix.study.ui.home.activity.ShareActivity;
import com.landerix.study.ui.main.activity.MainActivity;
import com.landerix.study.ui.mine.activity.CollectActivity;
import com.valmeren.student.lib.R;
import com.valmeren.student.lib.common.OpenCourseDialog;
import com.valmeren.student.lib.utils.ActivityUtils;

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
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PracticeMainActivityTest {

    /**
     * Handle to the freshly reset backend. Tests edit and read its JSON state directly.
     */
    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    /** The song's two tracks (main and accompaniment), two minutes each. */
    static void tracks(long songId) {
        // At 120000 ms the total duration reads 02:00, as the record screen test asserts.
        tracks(songId, 120000);
    }

    static void tracks(long songId, int millis) {
        // Registers both suffixes under the URL built from songId. MediaInfo(millis, 0) gives that
        // duration with no preparation delay, so prepare finishes at once.
        for (String t : new String[]{"_main.mp3", "_accompany.mp3"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://app-server.example/song/" + songId + t),
                    new ShadowMediaPlayer.MediaInfo(millis, 0));
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
    }

    /** Opens the screen the way CollectActivity and the others do, with openPracticeMain. */
    private ActivityController<PracticeMainActivity> open(long songId) {
        return open(songId, 120000);
    }

    private ActivityController<PracticeMainActivity> open(long songId, int millis) {
        tracks(songId, millis);
        ActivityUtils.openPracticeMain(app, songId, -1L, true);
        // The launch went through the application context, so the start is read from the
        // application's shadow, not an activity's.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<PracticeMainActivity> c = Robolectric.buildActivity(PracticeMainActivity.class, intent).setup();
        // Song data arrives asynchronously; tests check controls only after this flag turns true.
        waitFor(() -> c.get().isLoadSucceed);
        return c;
    }

    private int icon(PracticeMainActivity a) {
        // Drawables have no useful equality, so the icon is identified by the resource id it was
        // created from.
        return shadowOf(((android.widget.ImageButton) a.findViewById(R.id.ibPause)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void songPlaysStopsAndAFinishedPlaySavesThePractice() {
        // With 4000 ms tracks the total reads 00:04. Each click on ibPause swaps
        // selector_voice_pause and button_playing.
        PracticeMainActivity a = open(10, 4000).get();
        assertEquals("茉莉花", text(a, R.id.libToolBarTitle));
        assertEquals("00:04", text(a, R.id.tvTotalDuration));
        assertEquals(R.drawable.selector_voice_pause, icon(a));
        click(a.findViewById(R.id.ibPause));
        assertEquals(R.drawable.button_playing, icon(a));
        click(a.findViewById(R.id.ibPause));
        assertEquals(R.drawable.selector_voice_pause, icon(a));

        // Advancing the main looper 5 s passes the 4 s track's end. Completion stores one
        // practiceDone entry for song 10, leaves the button_playing icon and resets elapsed time
        // to 00:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        JsonArray done = backend.state.getAsJsonArray("practiceDone");
        waitFor(() -> done.size() == 1);
        assertEquals(10, done.get(0).getAsJsonObject().get("songId").getAsInt());
        assertEquals(R.drawable.button_playing, icon(a));
        assertEquals("00:00", text(a, R.id.tvDuration));
    }

    @Test
    public void likeAndFavouriteChangeTheCountsOnTheServer() {
        PracticeMainActivity a = open(10).get();
        // Song 10 starts at 11 likes. Each like click toggles, and the server's likeNum follows:
        // 12, then back to 11.
        assertEquals("11", text(a, R.id.mCekeck_like_num_tv));
        click(a.findViewById(R.id.mCekeck_like));
        waitFor(() -> text(a, R.id.mCekeck_like_num_tv).equals("12"));
        assertEquals(12, backend.find("practiceSongs", "id", "10").get("likeNum").getAsInt());
        click(a.findViewById(R.id.mCekeck_like));
        waitFor(() -> text(a, R.id.mCekeck_like_num_tv).equals("11"));
        assertEquals(11, backend.find("practiceSongs", "id", "10").get("likeNum").getAsInt());

        // Song 10 starts as this student's favourite. Unchecking deletes the practiceFavourites
        // row and shows 0; checking again recreates it for studentId 1 and shows 1.
        assertTrue(a.mCekeckCollect.isChecked());
        click(a.findViewById(R.id.mCekeck_collect));
        waitFor(() -> text(a, R.id.mCekeck_collect_num_tv).equals("0"));
        assertFalse(a.mCekeckCollect.isChecked());
        assertEquals(null, backend.find("practiceFavourites", "songId", "10"));
        click(a.findViewById(R.id.mCekeck_collect));
        waitFor(() -> text(a, R.id.mCekeck_collect_num_tv).equals("1"));
        assertTrue(a.mCekeckCollect.isChecked());
        assertEquals(1, backend.find("practiceFavourites", "songId", "10").get("studentId").getAsInt());
    }

    @Test
    public void aShareCountsOnTheServerAndOnTheScreen() {
        ActivityController<PracticeMainActivity> c = open(10);
        PracticeMainActivity a = c.get();
        click(a.findViewById(R.id.mImg_share));
        // The share tap starts ShareActivity with songId as an int extra and songName.
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(10, share.getIntExtra("songId", 0));
        assertEquals("茉莉花", share.getStringExtra("songName"));

        // The property is set only while the share screen runs and is cleared in finally, so no
        // later test sees it.
        System.setProperty("umeng.account.WEIXIN", "wx-test");
        try {
            // The practice screen is paused while the share screen is in front. The test expects
            // share count 2 on it only after resume.
            c.pause();
            ShareActivity s = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
            click(s.findViewById(com.landerix.study.R.id.mShare_weixin));
            // A share through the mShare_weixin target must bring the server's shareNum to 2 and
            // finish the share screen.
            waitFor(() -> backend.find("practiceSongs", "id", "10").get("shareNum").getAsInt() == 2);
            assertTrue(s.isFinishing());
        } finally {
            System.clearProperty("umeng.account.WEIXIN");
        }
        c.resume();
        assertEquals("2", text(a, R.id.mCekeck_share_num_tv));
    }

    @Test
    public void promptShowsOnceAndTheMorePanelOpensTheOtherScreens() {
        ActivityController<PracticeMainActivity> c = open(10);
        PracticeMainActivity a = c.get();
        // The prompt shows on first open and a tap hides it. A second open of the same song starts
        // with it hidden, so the dismissal outlives the activity.
        assertTrue(a.framePrompt.isShown());
        click(a.framePrompt);
        assertFalse(a.framePrompt.isShown());
        assertFalse(open(10).get().framePrompt.isShown());

        assertFalse(a.frameMore.isShown());
        // The toolbar's delete button opens the more panel. History closes it and starts
        // ExerciseActivity; the other entries start CollectActivity and MainActivity.
        click(a.findViewById(R.id.libToolBarDelete));
        assertTrue(a.frameMore.isShown());
        click(a.findViewById(R.id.tvPracticeHistory));
        assertFalse(a.frameMore.isShown());
        assertEquals(ExerciseActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a.findViewById(R.id.libToolBarDelete));
        click(a.findViewById(R.id.tvMyCollected));
        assertEquals(CollectActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a.findViewById(R.id.libToolBarDelete));
        click(a.findViewById(R.id.tvBackToTome));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void songDetailShowsTheSongsNameSingerAndTextbookAndBackReturns() {
        // The singer is added to the song's backend row before opening, so the detail screen can
        // show it after its prefix.
        backend.find("practiceSongs", "id", "10").addProperty("singer", "江苏民歌");
        PracticeMainActivity a = open(10).get();
        click(a.findViewById(R.id.libToolBarDelete));
        click(a.findViewById(R.id.tvSongDetail));
        assertFalse(a.frameMore.isShown());
        PracticeSongInfoActivity info = AppTestSupport.start(PracticeSongInfoActivity.class, shadowOf(a).getNextStartedActivity());
        waitFor(() -> text(info, R.id.tvName).equals("茉莉花"));
        assertEquals("演唱：江苏民歌", text(info, R.id.tvSinger));
        assertEquals("教材：钢琴基础教程", text(info, R.id.tvTextBook));
        // No dialog left means the loading dialog was closed once the detail arrived.
        assertNull(AppTestSupport.dialog());
        click(info.findViewById(R.id.libButtonBack));
        assertTrue(info.isFinishing());
    }

    @Test
    public void anUnknownSongsDetailShowsTheServersMessageAndEndsTheLoading() {
        // Song 99 is not on the backend. The server's message is toasted, and again no dialog may
        // remain.
        ActivityUtils.openPracticeSongDetail(app, 99);
        AppTestSupport.start(PracticeSongInfoActivity.class, shadowOf(app).getNextStartedActivity());
        waitForToast("歌曲不存在");
        assertNull(AppTestSupport.dialog());
    }

    @Test
    public void recordingOpensTheRecordScreenForTheSameSongAndHomework() {
        tracks(1);
        // The song is opened with homework id 8 and type 1. The record screen must get the same
        // values with the same extra types: long, long and int.
        ActivityUtils.openPracticeMainNew(app, 1L, 8L, true, 1);
        PracticeMainActivity a = Robolectric.buildActivity(PracticeMainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> a.isLoadSucceed);
        click(a.findViewById(R.id.ibRecording));
        Intent record = shadowOf(a).getNextStartedActivity();
        assertEquals(PracticeRecordMainActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(1L, record.getLongExtra("songId", 0));
        assertEquals(8L, record.getLongExtra("homeworkId", 0));
        assertEquals(1, record.getIntExtra("homeworkType", 0));
    }

    @Test
    public void aSongWhoseCourseIsNotBoughtOpensTheOpenCourseDialog() {
        // Song 22 belongs to a course not bought, so opening it shows OpenCourseDialog. Confirming
        // starts pay with courseId 2, read from the application's record, and closes the dialog.
        PracticeMainActivity a = open(22).get();
        OpenCourseDialog d = (OpenCourseDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        click(d.findViewById(R.id.mDialog_sure));
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals("com.valmeren.student.lib.pay.PayActivity", pay.getComponent().getClassName());
        assertEquals(2, pay.getIntExtra("courseId", 0));
        assertFalse(d.isShowing());
        // Pending main-looper work must run before the share row is visible.
        idle();
        assertEquals(View.VISIBLE, a.mShareLinear.getVisibility());
    }
}
