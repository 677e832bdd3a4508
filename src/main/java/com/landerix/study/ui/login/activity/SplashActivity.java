/*
 * Decides the first screen after launch. If the "use_agreement" preference is already true, a
 * Runnable posted for SPLASH_DISPLAY_LENGHT milliseconds opens LoginActivity or MainActivity,
 * depending on whether a user is logged in. Otherwise an agreement dialog is shown and the
 * activity waits for its callbacks. Agreeing stores the flag and moves on at once, while declining
 * or dismissing the dialog closes the splash. Either link in the dialog opens a web page in
 * HomeBannerWebActivity.
 */
package com.landerix.study.ui.login.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;

import com.valmeren.student.lib.utils.AgreementDialog;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.StatusBarUtil;
import com.valmeren.student.lib.utils.UserInstance;
import com.landerix.study.R;
import com.landerix.study.ui.home.activity.HomeBannerWebActivity;
import com.landerix.study.ui.main.activity.MainActivity;

public class SplashActivity extends Activity implements AgreementDialog.OnAgreementClickListener {

    /**
     * Delay in milliseconds before leaving the splash on the agreed path; the dialog path waits on
     * the user instead.
     */
    private final int SPLASH_DISPLAY_LENGHT = 1000;

    /**
     * Created only in the agreed branch, so it stays null when the dialog path runs.
     */
    private Handler handler;
    private Runnable mRunnable;
    private AgreementDialog mAgreementDialog;
    private boolean mUseAgreement;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.darkModeForM(getWindow(), true);
        StatusBarUtil.darkModeForFlyme4(getWindow(), true);
        setContentView(R.layout.activity_splash);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        SharedPreferences sp = EasySharePreference.getPrefInstance(SplashActivity.this);
        // Defaults to false, so a fresh install always sees the dialog first.
        mUseAgreement = sp.getBoolean("use_agreement", false);
        if (mUseAgreement) {
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    openActivity();
                }
            };

            handler = new Handler();
            handler.postDelayed(mRunnable, SPLASH_DISPLAY_LENGHT);
        } else {
            if (mAgreementDialog == null) {
                mAgreementDialog = new AgreementDialog(this, R.style.BottomDialog);
            }
            mAgreementDialog.setOnAgreementClickListener(this);
            mAgreementDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            mAgreementDialog.show();
        }
    }

    @Override
    public void onAgreementClick(boolean agree) {
        if (agree) {
            // The flag is saved before navigating so that the next launch takes the timed path.
            EasySharePreference.getEditorInstance(SplashActivity.this)
                    .putBoolean("use_agreement", true)
                    .apply();
            openActivity();
        } else {
            finish();
        }
    }

    @Override
    public void onAgreementLookClick(int type) {
        // Type 2 selects the privacy page; every other type gets the service terms page.
        String url = type == 2 ? "https://www.vendor.example/seasonapp1.0.0/privacy.html"
                : "https://www.vendor.example/seasonapp1.0.0/service.html";
        Intent intent = new Intent(SplashActivity.this, HomeBannerWebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void openActivity() {
        // Picks the destination from the stored login state. Both branches finish the splash so
        // that Back does not return to it.
        if (!UserInstance.instance.alreadyLogin()) {
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both are null on the dialog path. Cancelling the runnable keeps openActivity from
        // starting another screen after this one is gone.
        if (handler != null && mRunnable != null) {
            handler.removeCallbacks(mRunnable);
        }
    }
}
