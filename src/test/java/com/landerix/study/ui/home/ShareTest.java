/*
 * Robolectric tests of the home area's share-related screens. They cover a homework work screen
 * that plays audio, opens a video dialog and shares through a share dialog, and a song share
 * screen whose result is reported by toast and counted by the backend. They also cover the study
 * report reached from the main screen and a banner web page. Each test starts from
 * AppTestSupport.reset() with a logged-in user and every requested permission granted. Share
 * accounts are switched on per test through system properties, which the @After method clears.
 */
package com.landerix.study.ui.home;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.frame;
import static com.landerix.study.AppTestSupport.text;
import static com.landerix.study.AppTestSupport.waitFor;
import static com.landerix.study.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import backend.Backend;

import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.home.activity.HomeBannerWebActivity;
import com.landerix.study.ui.home.activity.ShareActivity;
import com.landerix.study.ui.home.activity.ShareWorkActivity;
import com.landerix.study.ui.home.activity.StudyReportActivity;
import com.landerix.study.ui.home.bean.WorkDetailsBean;
import com.landerix.study.ui.main.activity.MainActivity;
import com.landerix.study.views.ShareDialog;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.video.WorkPlayDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Fresh backend from the reset in setUp; shares() reads each song's share counter from its
     * data.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the app's manifest requests (read via GET_PERMISSIONS), so the
        // activities run as though the user accepted each runtime permission prompt.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /**
     * System properties live for the whole JVM, so the share accounts set inside a test (QQ and
     * WeChat) are cleared here before the next test runs.
     */
    @After
    public void uninstall() {
        System.clearProperty("umeng.account.WEIXIN");
        System.clearProperty("umeng.account.QQ");
    }

    @Test
    public void myWorkShowsPlaysAndShares() {
        // Gives ShadowMediaPlayer a duration of 83000 ms and a preparation delay of 0 for the
        // work's audio URL. 83000 ms is 1 min 23 s, which is why the total-duration label awaited
        // below reads "01:23".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://file.example/recordAudio/hw1.mp3"),
                new ShadowMediaPlayer.MediaInfo(83000, 0));
        WorkDetailsBean.EntityBean work = new WorkDetailsBean.EntityBean();
        work.setId(1);
        work.setSongName("小星星");
        work.setHomeworkGrade(1);
        work.setHomeworkContent("<p>完成得很好！</p>");
        work.setFilePath("https://file.example/recordAudio/hw1.mp3");
        work.setVideoFilePath("https://file.example/recordVideo/hw1.mp4");
        work.setHomeWorkType(1);
        // The screen gets everything it shows about the work from these two extras: the type and
        // the bean built above.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShareWorkActivity.class)
                .putExtra("WORK_TYPE", 1).putExtra("WORK_DETAILS", work);
        ShareWorkActivity a = Robolectric.buildActivity(ShareWorkActivity.class, i).setup().get();
        assertEquals("我的作品", text(a, R.id.mSeries_no_sale));
        assertEquals("王小明", text(a, R.id.mWork_name_tv));
        // The bean's content is HTML; the text view shows it rendered without the <p> tags, and
        // trim() ignores whitespace left around the paragraph.
        assertEquals("完成得很好！", text(a, R.id.mWork_share_content).trim());
        // With a grade set, the remark placeholder is hidden and the grading row is shown; the
        // video button is shown because a video path is set.
        assertEquals(View.GONE, a.findViewById(R.id.remark_no_tv).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.mWork_pingfen_liner).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.m_video).getVisibility());

        click(a.findViewById(R.id.mWork_share_play));
        frame();
        // The total duration appears only after the player has prepared, so it is polled rather
        // than asserted at once.
        waitFor(() -> "01:23".equals(text(a, R.id.tvTotalDuration)));
        click(a.findViewById(R.id.mWork_share_stop));
        // Stopping resets the elapsed-time label to zero.
        assertEquals("00:00", text(a, R.id.tvDuration));

        click(a.findViewById(R.id.m_video));
        assertTrue(ShadowDialog.getLatestDialog() instanceof WorkPlayDialog);
        // Dismissed so that the share dialog opened next is the latest dialog the following
        // lookups find.
        ShadowDialog.getLatestDialog().dismiss();

        // no QQ on the phone: the share fails
        click(a.findViewById(R.id.mHeader_right_img));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.mShare_qq));
        waitForToast("分享失败");

        // With a QQ account property set, the same path now succeeds; a new share dialog is opened
        // after setting it and cast to ShareDialog.
        System.setProperty("umeng.account.QQ", "qq-parent");
        click(a.findViewById(R.id.mHeader_right_img));
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.mShare_qq));
        waitForToast("分享成功");
    }

    /**
     * Opens the song share screen for one song with fixed display names. The test below shows
     * shareType 0 raising the song's share counter on success and shareType 1 leaving it
     * unchanged.
     */
    private ShareActivity share(int songId, int shareType) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("songId", songId).putExtra("songName", "欢乐颂").putExtra("singerName", "钢琴基础教程").putExtra("shareType", shareType);
        return Robolectric.buildActivity(ShareActivity.class, i).setup().get();
    }

    private int shares(int songId) {
        // Looks the song up in the backend's practiceSongs records by its id as a string and
        // returns its shareNum.
        return backend.find("practiceSongs", "id", "" + songId).get("shareNum").getAsInt();
    }

    @Test
    public void shareASongReportsTheResultAndCountsIt() {
        ShareActivity a = share(2, 0);
        assertEquals("欢乐颂", text(a, R.id.mShare_name_tv));
        // No WeChat account is set yet, so each share button answers with an install prompt toast
        // instead of sharing, and the screen stays open.
        click(a.findViewById(R.id.mShare_weixin));
        waitForToast("请安装微信");
        click(a.findViewById(R.id.mShare_qqkongjian));
        waitForToast("请安装微博");
        assertFalse(a.isFinishing());

        // Setting the WeChat account makes the moments button succeed: a success toast, the
        // activity finishes, the counter rises by one and the "isShare" preference becomes true.
        System.setProperty("umeng.account.WEIXIN", "wx-parent");
        int before = shares(2);
        click(a.findViewById(R.id.mShare_pengyouquan));
        waitForToast("分享成功");
        assertTrue(a.isFinishing());
        // The counter is updated by a backend call after the toast, so it is polled.
        waitFor(() -> shares(2) == before + 1);
        assertTrue(EasySharePreference.getPrefInstance(a).getBoolean("isShare", false));

        // shareType 1 shows the same success toast, but the counter stays at before + 1.
        ShareActivity master = share(2, 1);
        click(master.findViewById(R.id.mShare_weixin));
        waitForToast("分享成功");
        assertEquals(before + 1, shares(2));

        ShareActivity cancel = share(2, 0);
        // Cancel finishes the screen without a share.
        click(cancel.findViewById(R.id.mShare_cancel));
        assertTrue(cancel.isFinishing());
    }

    @Test
    public void studyReportFromHomeAndAWebPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The report entry is not there right after setup, so the test waits for it before
        // clicking.
        waitFor(() -> main.findViewById(R.id.report_ly) != null);
        click(main.findViewById(R.id.report_ly));
        // Clicking only records the intent; the report activity is then built from that recorded
        // intent.
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(StudyReportActivity.class.getName(), report.getComponent().getClassName());
        StudyReportActivity r = Robolectric.buildActivity(StudyReportActivity.class, report).setup().get();
        assertEquals("学习报表", text(r, R.id.mSeries_no_sale));
        click(r.findViewById(R.id.sure_im));
        assertTrue(r.isFinishing());

        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeBannerWebActivity.class).putExtra("url", "https://app-server.example/banner.html");
        HomeBannerWebActivity web = Robolectric.buildActivity(HomeBannerWebActivity.class, i).setup().get();
        // The WebView is the first child of the mMarket_web container, and its last loaded URL
        // must equal the "url" extra unchanged.
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.mMarket_web)).getChildAt(0);
        assertEquals("https://app-server.example/banner.html", shadowOf(view).getLastLoadedUrl());
        click(web.findViewById(R.id.mGobackImg));
        assertTrue(web.isFinishing());
    }
}
