/*
 * Drives the login screen under Robolectric against the Backend returned by AppTestSupport.reset,
 * whose JSON state (codes, sessions, users) the tests read and edit directly. Each test calls
 * start() first. It builds LoginActivity and consumes the permission request, so later
 * getNextStartedActivity calls see only the screens the login flow opens. The helpers type, tap,
 * started and code wrap view lookups and polling, and started keeps the matched Intent in next for
 * later extra checks. tearDown clears the social-account system properties so one test's account
 * does not reach the next.
 */
package com.landerix.study.ui.login;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.waitFor;
import static com.landerix.study.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.login.activity.BindingPhoneActivity;
import com.landerix.study.ui.login.activity.LoginActivity;
import com.landerix.study.ui.main.activity.MainActivity;
import com.landerix.study.ui.mine.activity.UpdatePhoneActivity;
import com.landerix.study.utils.SharePCach;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.UserInstance;

import java.time.Duration;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Replaced in every setUp; tests seed users and read generated codes and session tokens
     * through its state.
     */
    private Backend backend;
    private LoginActivity login;
    /**
     * Last Intent matched by started(), kept so a test can check its extras after asserting the
     * target class.
     */
    private Intent next;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
    }

    @After
    public void tearDown() {
        // Without these properties the social buttons show the install prompts that
        // socialLoginNeedsTheAppThenLogsInOrAsksForAPhone expects first.
        System.clearProperty("umeng.account.WEIXIN");
        System.clearProperty("umeng.account.QQ");
    }

    /** Opens the login screen, which asks for the phone and network permissions first. */
    private void start() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first started activity must be the permission request, and the assertNull proves
        // nothing else was launched on startup; this also empties the queue before started() polls
        // it.
        Intent ask = shadowOf(login).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        click(login.findViewById(id));
    }

    private String started() {
        // Polls because the login answer arrives asynchronously; the assignment inside the lambda
        // leaves the found Intent in next.
        waitFor(() -> (next = shadowOf(login).getNextStartedActivity()) != null);
        return next.getComponent().getClassName();
    }

    private String code(String phone) {
        // Waits until the backend has recorded a code for this phone, then returns it so the test
        // can type the real value.
        waitFor(() -> backend.state.getAsJsonObject("codes").has(phone));
        return backend.state.getAsJsonObject("codes").get(phone).getAsString();
    }

    private SharedPreferences prefs() {
        return EasySharePreference.getPrefInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void passwordLoginStoresTheSessionAndOpensMain() {
        start();
        type(R.id.mLogin_phone, "13800000001");
        type(R.id.mLogin_password, "123456");
        tap(R.id.mLogin_btn);
        assertEquals(MainActivity.class.getName(), started());
        assertTrue(login.isFinishing());
        // The stored token must map to user id "1" in the backend's sessions, so the app kept the
        // session the server issued for this phone.
        String token = prefs().getString("token", null);
        assertEquals("1", backend.state.getAsJsonObject("sessions").get(token).getAsString());
        assertEquals("1", prefs().getString("userId", null));
        assertEquals("王小明", UserInstance.instance.getUserInfo().getStudentInfo().getRealName());
        assertEquals("13800000001", SharePCach.loadStringCach("phone"));
    }

    @Test
    public void codeLoginSendsACodeCountsDownAndLogsIn() {
        start();
        tap(R.id.mLogin_switch_code_btn);
        type(R.id.mLogin_phone, "13800000001");
        tap(R.id.mLogin_send_code_tv);
        String code = code("13800000001");
        // The send-code label stops being clickable once the countdown begins; advancing the clock
        // only after that point means the first tick is counted.
        waitFor(() -> !login.findViewById(R.id.mLogin_send_code_tv).isClickable());
        // One second of looper time takes one step off the countdown, which the label shows as
        // 59s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s重新获取", ((TextView) login.findViewById(R.id.mLogin_send_code_tv)).getText().toString());
        type(R.id.mLogin_password, code);
        tap(R.id.mLogin_btn);
        assertEquals(MainActivity.class.getName(), started());
    }

    @Test
    public void inputChecksAndServerRefusals() {
        start();
        // Checks come in this order: empty phone, a seven-digit phone when sending a code, missing
        // password, wrong password (654321 where 123456 succeeds), then a code request for an
        // unregistered number.
        tap(R.id.mLogin_btn);
        waitForToast("请输入正确手机号!");
        type(R.id.mLogin_phone, "1380000");
        tap(R.id.mLogin_send_code_tv);
        waitForToast("请输入正确手机号!");
        type(R.id.mLogin_phone, "13800000001");
        tap(R.id.mLogin_btn);
        waitForToast("请输入密码!");
        type(R.id.mLogin_password, "654321");
        tap(R.id.mLogin_btn);
        waitForToast("密码错误");
        type(R.id.mLogin_phone, "13700000000");
        tap(R.id.mLogin_send_code_tv);
        waitForToast("该手机号未注册");

        // a wrong code is refused; a password login afterwards does not carry the stale code along
        type(R.id.mLogin_phone, "13800000001");
        // In code mode the password field holds the code (as
        // codeLoginSendsACodeCountsDownAndLogsIn types it there), so the empty field gives the
        // missing-code toast.
        tap(R.id.mLogin_switch_code_btn);
        tap(R.id.mLogin_btn);
        waitForToast("请输入验证码!");
        tap(R.id.mLogin_send_code_tv);
        code("13800000001");
        type(R.id.mLogin_password, "000000");
        tap(R.id.mLogin_btn);
        waitForToast("验证码错误");
        tap(R.id.mLogin_switch_password_btn);
        type(R.id.mLogin_password, "123456");
        tap(R.id.mLogin_btn);
        assertEquals(MainActivity.class.getName(), started());
    }

    @Test
    public void socialLoginNeedsTheAppThenLogsInOrAsksForAPhone() {
        start();
        tap(R.id.mLogin_wx_img);
        waitForToast("请安装微信");
        tap(R.id.mLogin_weibo_img);
        waitForToast("请安装微博");

        // wx-new belongs to no user, so the app asks for a phone with uid wx-new and loginType "3"
        // and stores no token.
        System.setProperty("umeng.account.WEIXIN", "wx-new");
        tap(R.id.mLogin_wx_img);
        assertEquals(BindingPhoneActivity.class.getName(), started());
        assertEquals("wx-new", next.getStringExtra("uid"));
        assertEquals("3", next.getStringExtra("loginType"));
        assertNull(prefs().getString("token", null));

        // Linking qq-1 to user 1 before the tap makes the QQ login resolve to that user and open
        // main directly.
        backend.find("users", "id", "1").addProperty("qqId", "qq-1");
        System.setProperty("umeng.account.QQ", "qq-1");
        tap(R.id.mLogin_qq_img);
        assertEquals(MainActivity.class.getName(), started());
        assertEquals("1", prefs().getString("userId", null));
    }

    @Test
    public void anUnverifiedPhoneOpensPhoneVerification() {
        // With user 1's phone marked unverified, the password login opens UpdatePhoneActivity with
        // type 1 and the phone. The login screen stays open and no user is stored.
        backend.find("users", "id", "1").getAsJsonObject("studentInfo").addProperty("phoneIsValid", false);
        start();
        type(R.id.mLogin_phone, "13800000001");
        type(R.id.mLogin_password, "123456");
        tap(R.id.mLogin_btn);
        assertEquals(UpdatePhoneActivity.class.getName(), started());
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals("13800000001", next.getStringExtra("phone"));
        assertFalse(login.isFinishing());
        assertFalse(UserInstance.instance.alreadyLogin());
    }

    @Test
    public void theLastPhoneIsFilledInAndCanBeCleared() {
        // The cached phone is read when the screen starts; clearing empties the field and hides
        // the clear icon.
        SharePCach.saveStringCach("phone", "13800000001");
        start();
        assertEquals("13800000001", ((EditText) login.findViewById(R.id.mLogin_phone)).getText().toString());
        tap(R.id.mLogin_clear_phone_img);
        assertEquals("", ((EditText) login.findViewById(R.id.mLogin_phone)).getText().toString());
        assertEquals(View.GONE, login.findViewById(R.id.mLogin_clear_phone_img).getVisibility());
    }

    @Test
    public void aRefusedSessionLogsOut() {
        AppTestSupport.login("13800000001");
        // Removes the token that AppTestSupport.login leaves for this phone ("test-" plus the
        // phone), so main's requests are refused.
        backend.state.getAsJsonObject("sessions").remove("test-13800000001");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The start of LoginActivity is read from the application's started-activity queue, not
        // from main's.
        waitFor(() -> (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserInstance.instance.alreadyLogin());
    }
}
