/*
 * Robolectric tests of the about screen. The first two tests seed the backend's "mineVersions"
 * state and check the version text and what the version row does. Another test covers the QR-code
 * dialog and the service-phone dialog, whose confirm button leads to a dial intent. The last test
 * reaches the upgrade-notes screen from the profile screen. Each test starts from a backend reset
 * by AppTestSupport.reset(), with a logged-in user and the call permission granted, so no state
 * carries over between tests.
 */
package com.landerix.study.ui.mine;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.text;
import static com.landerix.study.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.mine.activity.AboutMineActivity;
import com.landerix.study.ui.mine.activity.PersonageActivity;
import com.landerix.study.ui.mine.activity.UpgradeNotesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutMineActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
        // The call permission is granted before any screen opens, so the service-line test reaches
        // the dial intent without a permission step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /**
     * Builds the about screen and returns it only after its version check has answered.
     */
    private AboutMineActivity open() {
        AboutMineActivity a = Robolectric.buildActivity(AboutMineActivity.class).setup().get();
        // The version text starts as the placeholder "当前版本" and changes only when the version
        // request returns, so without this wait the assertions would race the background load.
        waitFor(() -> !"当前版本".equals(text(a, R.id.mAbout_version_tv)));
        return a;
    }

    @Test
    public void showsTheInstalledVersionAndThatItIsTheNewest() {
        AboutMineActivity about = open();
        assertEquals("当前版本：1.0", text(about, R.id.mAbout_version_name));
        assertEquals("当前为最新版本", text(about, R.id.mAbout_version_tv));
        // When the installed version is the newest, tapping the version row must start nothing,
        // which the null next-activity check confirms.
        click(about.findViewById(R.id.mPAbout_version_rela));
        assertNull(shadowOf(about).getNextStartedActivity());
    }

    @Test
    public void aNewerVersionIsShownAndItsRowDownloadsIt() {
        // The first version entry is deep-copied so the edits do not touch the seeded object;
        // versionCode 2 is what the screen then reports as a newer version, and downloadUrl is
        // what the row must open.
        JsonObject v = backend.state.getAsJsonArray("mineVersions").get(0).getAsJsonObject().deepCopy();
        v.addProperty("versionCode", 2);
        v.addProperty("versionNum", "1.1.0");
        v.addProperty("downloadUrl", "https://app-server.example/download/study-1.1.0.apk");
        // The edited entry must be in place before open(), because building the screen is what
        // triggers the version fetch.
        backend.state.getAsJsonArray("mineVersions").set(0, v);
        AboutMineActivity about = open();
        assertEquals("发现新版本：1.1.0", text(about, R.id.mAbout_version_tv));
        click(about.findViewById(R.id.mPAbout_version_rela));
        Intent download = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://app-server.example/download/study-1.1.0.apk", download.getDataString());
    }

    @Test
    public void qrCodeDialogAndTheServiceLine() {
        AboutMineActivity about = open();
        click(about.findViewById(R.id.mAbout_qr_tv));
        // The QR dialog is the most recent one shown, and its close image must dismiss it.
        Dialog qr = ShadowDialog.getLatestDialog();
        click(qr.findViewById(R.id.mClose_img));
        assertFalse(qr.isShowing());
        click(about.findViewById(R.id.mAbout_phone_tv));
        Dialog call = ShadowDialog.getLatestDialog();
        // The call dialog names the service number, and confirming it starts an ACTION_DIAL intent
        // with the matching tel: URI.
        assertEquals("拨打400-000-0000", ((TextView) call.findViewById(R.id.mDialog_des)).getText().toString());
        click(call.findViewById(R.id.mDialog_sure));
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void upgradeNotesOpenFromTheProfile() {
        PersonageActivity profile = Robolectric.buildActivity(PersonageActivity.class).setup().get();
        click(profile.findViewById(R.id.mTourist_help));
        Intent notes = shadowOf(profile).getNextStartedActivity();
        assertEquals(UpgradeNotesActivity.class.getName(), notes.getComponent().getClassName());
        // The notes screen is built from the captured intent so it receives exactly the extras the
        // profile screen sent.
        UpgradeNotesActivity screen = Robolectric.buildActivity(UpgradeNotesActivity.class, notes).setup().get();
        assertEquals("升级说明", ((TextView) screen.findViewById(R.id.mSeries_no_sale)).getText().toString());
        // The back image finishes the notes screen instead of opening another one.
        click(screen.findViewById(R.id.mGobackImg));
        assertTrue(screen.isFinishing());
    }
}
