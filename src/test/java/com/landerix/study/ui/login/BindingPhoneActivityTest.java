/*
 * Tests the screen that links a third-party login, passed in as uid, username and loginType
 * extras, to a phone number proven by an SMS code. The success test fetches the real code from the
 * backend's state, binds, and checks the stored link, the saved user id and the move to the main
 * screen. The refusal test walks the checks in their order, ending with a phone already bound to
 * another account.
 */
package com.landerix.study.ui.login;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.waitFor;
import static com.landerix.study.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.login.activity.BindingPhoneActivity;
import com.landerix.study.ui.main.activity.MainActivity;
import com.valmeren.student.lib.utils.EasySharePreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingPhoneActivityTest {

    private Backend backend;
    /**
     * Built in setUp with loginType "3"; the heading checked below shows the passed username in
     * the WeChat account wording.
     */
    private BindingPhoneActivity bind;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindingPhoneActivity.class)
                .putExtra("uid", "wx-9").putExtra("username", "小明的微信").putExtra("loginType", "3");
        bind = Robolectric.buildActivity(BindingPhoneActivity.class, intent).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) bind.findViewById(id)).setText(text);
    }

    /**
     * Types the phone and taps send, then polls the backend's codes map until an entry for that
     * phone appears and returns it. The tests therefore never need to know how codes are made.
     */
    private String sendCode(String phone) {
        type(R.id.mLogin_phone, phone);
        click(bind.findViewById(R.id.mLogin_send_code_tv));
        waitFor(() -> backend.state.getAsJsonObject("codes").has(phone));
        return backend.state.getAsJsonObject("codes").get(phone).getAsString();
    }

    @Test
    public void bindsTheAccountToThePhoneWithACode() {
        assertEquals("你的微信账号”小明的微信“通过验证", ((TextView) bind.findViewById(R.id.mBinbing_name_tv)).getText().toString());
        type(R.id.mLogin_password, sendCode("13800000001"));
        click(bind.findViewById(R.id.mLogin_btn));
        waitFor(() -> bind.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        // Binding writes the uid onto user 1's weixinId and stores "1" as the logged-in userId
        // preference.
        assertEquals("wx-9", backend.find("users", "id", "1").get("weixinId").getAsString());
        assertEquals("1", EasySharePreference.getPrefInstance(RuntimeEnvironment.getApplication()).getString("userId", null));
    }

    @Test
    public void checksAndRefusals() {
        // The order of refusals is: bad phone, missing code, wrong code ("000000"), then the phone
        // already bound elsewhere.
        click(bind.findViewById(R.id.mLogin_btn));
        waitForToast("请输入正确手机号!");
        type(R.id.mLogin_phone, "13800000001");
        click(bind.findViewById(R.id.mLogin_btn));
        waitForToast("请输入验证码!");
        sendCode("13800000001");
        type(R.id.mLogin_password, "000000");
        click(bind.findViewById(R.id.mLogin_btn));
        waitForToast("验证码错误");
        // User 1 is given another weixinId, and a fresh valid code is sent, so this last refusal
        // comes from the existing binding rather than from the code check.
        backend.find("users", "id", "1").addProperty("weixinId", "wx-other");
        type(R.id.mLogin_password, sendCode("13800000001"));
        click(bind.findViewById(R.id.mLogin_btn));
        waitForToast("该手机号已绑定其他账号");
    }
}
