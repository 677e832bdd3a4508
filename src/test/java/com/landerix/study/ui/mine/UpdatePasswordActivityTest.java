/*
 * Tests the change-password screen for a logged-in student: a valid change, the local input
 * checks, and a wrong old password. submit fills the three fields and presses confirm, and
 * password reads the stored password of a backend user record.
 */
package com.landerix.study.ui.mine;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import backend.Backend;

import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.mine.activity.UpdatePasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActivityTest {

    private Backend backend;
    private UpdatePasswordActivity screen;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
        screen = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
    }

    private void submit(String old, String pwd, String again) {
        ((EditText) screen.findViewById(R.id.mPass_old_password_ed)).setText(old);
        ((EditText) screen.findViewById(R.id.mPass_new_password_ed)).setText(pwd);
        ((EditText) screen.findViewById(R.id.mPass_sure_password_ed)).setText(again);
        click(screen.findViewById(R.id.mPass_sure));
    }

    private String password(String id) {
        return backend.find("users", "id", id).get("password").getAsString();
    }

    @Test
    public void changePasswordForEveryCampusOfTheStudent() {
        // The student has two user records, ids 1 and 2, and one change updates both. The screen
        // closes after the success toast.
        submit("123456", "abcdef", "abcdef");
        waitForToast("修改密码成功");
        assertTrue(screen.isFinishing());
        assertEquals("abcdef", password("1"));
        assertEquals("abcdef", password("2"));
    }

    @Test
    public void inputChecksAndAWrongOldPassword() {
        // These local checks are read from the latest toast at once, without waiting. They cover
        // an empty new password, a confirmation that differs, and a 3-character password outside
        // the 6 to 12 range.
        submit("123456", "", "abcdef");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        submit("123456", "abcdef", "abcdeg");
        assertEquals("请重新输入确认密码", ShadowToast.getTextOfLatestToast());
        submit("123456", "abc", "abc");
        assertEquals("亲！密码为6~12位", ShadowToast.getTextOfLatestToast());
        // A wrong old password passes the local checks, so it is the server that rejects it. The
        // screen stays open and record 1 keeps 123456.
        submit("654321", "abcdef", "abcdef");
        waitForToast("原密码错误");
        assertFalse(screen.isFinishing());
        assertEquals("123456", password("1"));
    }
}
