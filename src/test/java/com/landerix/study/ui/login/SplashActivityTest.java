/*
 * Checks the splash screen's first-run agreement dialog and its timed hand-off. launch builds
 * SplashActivity, agreement asserts the latest dialog is a showing AgreementDialog, and agreed
 * reads the use_agreement flag that agreeing stores. Without that flag the dialog decides: agree
 * stores it and opens login, while disagree or back closes the app without storing it. With the
 * flag set, no dialog shows and the next screen starts after one second, main when a user is
 * stored and login otherwise.
 */
package com.landerix.study.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.home.activity.HomeBannerWebActivity;
import com.landerix.study.ui.login.activity.LoginActivity;
import com.landerix.study.ui.login.activity.SplashActivity;
import com.landerix.study.ui.main.activity.MainActivity;
import com.valmeren.student.lib.beans.UserInfo;
import com.valmeren.student.lib.utils.AgreementDialog;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.UserInstance;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private Dialog agreement() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof AgreementDialog && d.isShowing());
        return d;
    }

    private boolean agreed() {
        return EasySharePreference.getPrefInstance(RuntimeEnvironment.getApplication()).getBoolean("use_agreement", false);
    }

    @Test
    public void firstLaunchAgreeStoresItAndOpensLogin() {
        SplashActivity splash = launch();
        agreement().findViewById(R.id.agreement_agree).performClick();
        assertTrue(agreed());
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeingOrDismissingEndsTheApp() {
        SplashActivity splash = launch();
        agreement().findViewById(R.id.agreement_disagree).performClick();
        assertTrue(splash.isFinishing());
        // Disagreeing finishes the splash without starting any other screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(agreed());

        splash = launch();
        agreement().onBackPressed();
        // After back on the dialog, the splash is only finishing once queued main-thread work has
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertFalse(agreed());
    }

    @Test
    public void privacyAndServiceTermsOpenTheWebPage() {
        SplashActivity splash = launch();
        Dialog d = agreement();
        d.findViewById(R.id.agreement_privacy).performClick();
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeBannerWebActivity.class.getName(), privacy.getComponent().getClassName());
        // Each terms link opens the web screen with a URL ending in its page, while the dialog
        // stays up and the splash keeps running.
        assertTrue(privacy.getStringExtra("url").endsWith("/privacy.html"));
        d.findViewById(R.id.agreement_service).performClick();
        assertTrue(shadowOf(splash).getNextStartedActivity().getStringExtra("url").endsWith("/service.html"));
        assertTrue(d.isShowing());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void laterLaunchOpensLoginAfterASecondOrMainWithAStoredUser() {
        // commit writes the flag synchronously, so the splash sees it at creation.
        EasySharePreference.getEditorInstance(RuntimeEnvironment.getApplication()).putBoolean("use_agreement", true).commit();
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // No start at 900 ms but one after a further 100 ms puts the delay between 900 and 1000
        // ms, at most 1000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // A stored UserInfo, even an empty one, sends the same delayed start to main instead.
        UserInstance.instance.updateUserInfo(new UserInfo());
        splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
