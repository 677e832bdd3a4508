/*
 * Tests the registration screen reached from the login screen's register link. setUp checks that
 * the link opens SocietyRegisterActivity, then builds one in reg. type focuses each field before
 * setting its text, because the campus code is checked when focus moves away. Both tests trigger
 * that check by focusing name_ed. sendCode enters a phone, requests a code and returns the value
 * the backend recorded.
 */
package com.landerix.study.ui.login;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.waitFor;
import static com.landerix.study.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import backend.Backend;

import com.google.gson.JsonObject;
import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.login.activity.LoginActivity;
import com.landerix.study.ui.login.activity.SocietyRegisterActivity;
import com.landerix.study.ui.main.activity.MainActivity;
import com.valmeren.student.lib.utils.UserInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SocietyRegisterActivityTest {

    private Backend backend;
    private SocietyRegisterActivity reg;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.mLogin_register_tv));
        assertEquals(SocietyRegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        reg = Robolectric.buildActivity(SocietyRegisterActivity.class).setup().get();
    }

    private void type(int id, String text) {
        EditText e = reg.findViewById(id);
        e.requestFocus();
        e.setText(text);
    }

    private String sendCode(String phone) {
        type(R.id.mTourist_phone_ed, phone);
        click(reg.findViewById(R.id.mTourist_gain_code));
        waitFor(() -> backend.state.getAsJsonObject("codes").has(phone));
        return backend.state.getAsJsonObject("codes").get(phone).getAsString();
    }

    @Test
    public void registersWithACampusCodeAndAnInstrument() {
        String code = sendCode("13900000001");
        type(R.id.mTourist_code_ed, code);
        type(R.id.name_ed, "小红");
        type(R.id.mTourist_school_ed, "100010");
        reg.findViewById(R.id.name_ed).requestFocus();
        // A known campus code reveals the instrument row after the focus change; 999999 leaves it
        // gone, as checksAndRefusals asserts.
        waitFor(() -> reg.findViewById(R.id.mMusic_linear).getVisibility() == View.VISIBLE);
        click(reg.findViewById(R.id.mTourist_musical_tv));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.mBinding_recy);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Row 1 is the second instrument; the rows exist only after the manual measure and layout
        // above.
        click(list.getChildAt(1));
        click(reg.findViewById(R.id.mTourist_sure_tv));
        waitFor(() -> reg.isFinishing());
        // The form finishes and opens main without a password being typed, and the toast asks for
        // a password change. The stored user carries the campus name and becomes the logged-in
        // user.
        waitForToast("注册成功,请尽快到更多设置中修改密码");
        assertEquals(MainActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = backend.find("users", "phone", "13900000001");
        assertEquals("城东校区", user.getAsJsonObject("studentInfo").get("campusName").getAsString());
        assertEquals("小红", UserInstance.instance.getUserInfo().getStudentInfo().getRealName());
    }

    @Test
    public void checksAndRefusals() {
        // Checks run in this order: empty phone, an already-registered phone (13800000001), a
        // missing name, a missing code, an unknown campus, and a missing instrument.
        click(reg.findViewById(R.id.mTourist_gain_code));
        waitForToast("请输入正确手机号!");
        type(R.id.mTourist_phone_ed, "13800000001");
        click(reg.findViewById(R.id.mTourist_gain_code));
        waitForToast("该手机号已注册");
        click(reg.findViewById(R.id.mTourist_sure_tv));
        waitForToast("请输入18位中文或英文");
        type(R.id.name_ed, "Alice");
        click(reg.findViewById(R.id.mTourist_sure_tv));
        waitForToast("请输入验证码");
        type(R.id.mTourist_code_ed, "123456");
        type(R.id.mTourist_school_ed, "999999");
        reg.findViewById(R.id.name_ed).requestFocus();
        waitForToast("校区号不存在");
        assertEquals(View.GONE, reg.findViewById(R.id.mMusic_linear).getVisibility());
        click(reg.findViewById(R.id.mTourist_sure_tv));
        waitForToast("请选择乐器");
        // Emptying the campus code drops the instrument requirement. With a new phone the form
        // reaches the server, which refuses the made-up code.
        type(R.id.mTourist_school_ed, "");
        type(R.id.mTourist_phone_ed, "13900000001");
        click(reg.findViewById(R.id.mTourist_sure_tv));
        waitForToast("验证码错误");
    }
}
