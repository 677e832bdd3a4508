/*
 * Tests the settings screen for a logged-in student: rows that open other screens and the
 * agreement pages, clearing the cache behind a confirm dialog, the push switch, and logout. open
 * builds the activity on demand so a test can prepare files first. opened clicks a row and returns
 * the class of the activity it started, and dialog checks the latest dialog's question before
 * returning it. Logout is followed step by step across the backend, the user singleton, the push
 * flag and the login screen.
 */
package com.landerix.study.ui.mine;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.idle;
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
import android.widget.CheckBox;
import android.widget.TextView;

import backend.Backend;

import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.home.activity.HomeBannerWebActivity;
import com.landerix.study.ui.login.activity.LoginActivity;
import com.landerix.study.ui.mine.activity.AboutMineActivity;
import com.landerix.study.ui.mine.activity.ClearCacheActivity;
import com.landerix.study.ui.mine.activity.PersonageActivity;
import com.landerix.study.ui.mine.activity.SettingsActivity;
import com.landerix.study.ui.mine.activity.UpdatePasswordActivity;
import com.valmeren.student.lib.utils.UserInstance;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private Backend backend;
    private SettingsActivity settings;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
    }

    private void open() {
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Each call consumes the next started intent, so rows must be opened one at a time, in the
     * order they are checked.
     */
    private String opened(int row) {
        click(settings.findViewById(row));
        return shadowOf(settings).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Fails the test unless the latest dialog shows exactly this question, so a dialog for some
     * other action cannot be clicked by mistake.
     */
    private Dialog dialog(String question) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) d.findViewById(R.id.mDialog_des)).getText().toString());
        return d;
    }

    @Test
    public void rowsOpenProfilePasswordFilesAboutAndTheTerms() {
        open();
        assertEquals(PersonageActivity.class.getName(), opened(R.id.mSetting_mine_rela));
        assertEquals(UpdatePasswordActivity.class.getName(), opened(R.id.mSetting_word_rela));
        assertEquals(ClearCacheActivity.class.getName(), opened(R.id.mSetting_file_rela));
        assertEquals(AboutMineActivity.class.getName(), opened(R.id.mSetting_about_rela));
        click(settings.findViewById(R.id.mSetting_service_agreement));
        Intent terms = shadowOf(settings).getNextStartedActivity();
        assertEquals(HomeBannerWebActivity.class.getName(), terms.getComponent().getClassName());
        // Both agreements open the same web activity and differ only in the url extra, which is
        // checked by its ending.
        assertTrue(terms.getStringExtra("url").endsWith("/service.html"));
        click(settings.findViewById(R.id.mSetting_privacy_agreement));
        assertTrue(shadowOf(settings).getNextStartedActivity().getStringExtra("url").endsWith("/privacy.html"));
        assertEquals("清除缓存", ((TextView) settings.findViewById(R.id.mSettings_cache_tv)).getText().toString());
        assertEquals("清理文件", ((TextView) settings.findViewById(R.id.mSettings_file_tv)).getText().toString());
    }

    @Test
    public void clearCacheAsksThenEmptiesTheCacheAndTellsTheSize() throws Exception {
        // A 2048-byte file is written to the cache dir before the screen opens, so the cleared
        // size is 2048 / 1024 = 2.00 KB, which the toast must show.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        open();
        click(settings.findViewById(R.id.mSetting_cache_rela));
        // Cancel must leave the file in place; only the confirm in the second dialog deletes it.
        click(dialog("确定要清除缓存吗?").findViewById(R.id.mDialog_quxiao));
        assertTrue(cached.exists());
        click(settings.findViewById(R.id.mSetting_cache_rela));
        click(dialog("确定要清除缓存吗?").findViewById(R.id.mDialog_sure));
        waitForToast("已清除缓存2.00KB");
        assertFalse(cached.exists());
    }

    @Test
    public void pushSwitchStopsAndResumesPush() {
        open();
        CheckBox push = settings.findViewById(R.id.mCollect_checkbox);
        // The switch starts checked, and each click flips the stopped flag that pushStopped reads.
        assertTrue(push.isChecked());
        click(push);
        assertTrue(pushStopped());
        click(push);
        assertFalse(pushStopped());
    }

    private boolean pushStopped() {
        // Reads the stopped flag from that private preferences file, defaulting to false when it
        // was never written.
        return settings.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getBoolean("stopped", false);
    }

    @Test
    public void logoutClearsThePushIdThenEndsTheSessionAndOpensLogin() throws Exception {
        open();
        click(settings.findViewById(R.id.mSetting_sure));
        Dialog d = dialog("确定要退出登录吗?");
        assertEquals("退出", ((TextView) d.findViewById(R.id.mDialog_sure)).getText().toString());
        d.findViewById(R.id.mDialog_sure).performClick();
        AppTestSupport.settle();
        // The clear has been answered and the session still lives: only that answer, on the main thread, sends logOut.
        assertEquals("", backend.find("users", "id", "1").get("jpushId").getAsString());
        assertTrue(backend.state.getAsJsonObject("sessions").has("test-13800000001"));
        // Only after the main looper runs is the local user cleared and push stopped. Session
        // removal and the login start can come later, so both are waited for.
        idle();
        assertNull(UserInstance.instance.getUserInfo());
        assertTrue(pushStopped());
        waitFor(() -> !backend.state.getAsJsonObject("sessions").has("test-13800000001"));
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login opens with exactly the new-task and clear-task flags, so the task holding settings
        // is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }
}
