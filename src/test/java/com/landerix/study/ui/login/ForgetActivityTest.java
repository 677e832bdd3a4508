/*
 * Tests password reset. The screen is reached from the login screen's forget link, an SMS code is
 * taken from the backend's state, and the new password is checked to be stored before the screen
 * returns to login. A second test feeds bad input field by field and shows the checks fire in a
 * fixed order, with the server's code check last and the stored password unchanged.
 */
package com.landerix.study.ui.login;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.waitFor;
import static com.landerix.study.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import backend.Backend;

import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.login.activity.ForgetActivity;
import com.landerix.study.ui.login.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgetActivityTest {

    private Backend backend;
    private ForgetActivity forget;

    @Before
    public void setUp() throws Exception {
        // The login click only records the intent, so after asserting its target a separate
        // ForgetActivity is built directly.
        backend = AppTestSupport.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.mLogin_forget_tv));
        assertEquals(ForgetActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) forget.findViewById(id)).setText(text);
    }

    /**
     * Overwrites all four fields on every call before tapping submit, so each step sets the whole
     * form afresh.
     */
    private void fill(String phone, String code, String pwd, String again) {
        type(R.id.mForget_phone_ed, phone);
        type(R.id.mForget_code_ed, code);
        type(R.id.mForget_password_ed, pwd);
        type(R.id.mForget_sure_password_ed, again);
        click(forget.findViewById(R.id.mForget_sure_tv));
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() {
        type(R.id.mForget_phone_ed, "13800000001");
        click(forget.findViewById(R.id.mForget_gain_code));
        waitFor(() -> backend.state.getAsJsonObject("codes").has("13800000001"));
        // Reads the code the backend generated for this phone, so the reset uses a real code.
        String code = backend.state.getAsJsonObject("codes").get("13800000001").getAsString();
        fill("13800000001", code, "abc123", "abc123");
        waitForToast("找回密码成功");
        assertEquals(LoginActivity.class.getName(), shadowOf(forget).getNextStartedActivity().getComponent().getClassName());
        assertTrue(forget.isFinishing());
        // The backend's user record now holds the new password.
        assertEquals("abc123", backend.find("users", "phone", "13800000001").get("password").getAsString());
    }

    @Test
    public void checksInTheirOrderThenTheServerCode() {
        fill("", "", "", "");
        waitForToast("请输入正确手机号!");
        fill("13800000001", "", "", "");
        waitForToast("请输入验证码");
        // Password set but confirmation empty: the empty-password toast comes from the
        // confirmation field.
        fill("13800000001", "1234", "abc123", "");
        waitForToast("密码不能为空");
        fill("13800000001", "1234", "abc123", "abc124");
        waitForToast("请重新输入新密码");
        // "abc12" is five characters, under the 6-32 length range, and it is checked only after
        // the two entries match.
        fill("13800000001", "1234", "abc12", "abc12");
        waitForToast("密码必须为6-32位");
        // Every local check passes, so "1234" reaches the server and is refused there; the stored
        // password stays "123456".
        fill("13800000001", "1234", "abc123", "abc123");
        waitForToast("验证码错误");
        assertEquals("123456", backend.find("users", "phone", "13800000001").get("password").getAsString());
    }
}
