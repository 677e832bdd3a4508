/*
 * Tests the single editor activity that verifies or changes a phone, or changes birthday or sex,
 * with its mode chosen by the type extra: 1 verify, 2 change phone, 3 birthday, 4 sex. editor logs
 * in and builds the intent with an optional extra, and open starts the activity from it.
 * typeCodeFor requests a code and types whatever the backend stored for that phone. Server changes
 * are checked through info and find on the backend's user records.
 */
package com.landerix.study.ui.mine;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.waitFor;
import static com.landerix.study.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.login.activity.LoginActivity;
import com.landerix.study.ui.main.activity.MainActivity;
import com.landerix.study.ui.mine.activity.UpdatePhoneActivity;
import com.landerix.study.utils.SharePCach;
import com.valmeren.student.lib.utils.UserInstance;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdatePhoneActivityTest {

    private Backend backend;
    private UpdatePhoneActivity screen;

    @Before
    public void setUp() throws Exception {
        // Setup does not log in, because the verify test must log in through the login screen
        // itself; editor logs in for the other modes.
        backend = AppTestSupport.reset();
    }

    private void open(Intent intent) {
        screen = Robolectric.buildActivity(UpdatePhoneActivity.class, intent).setup().get();
    }

    private Intent editor(int type, String key, String value) {
        // Logging in happens here as a side effect, before the intent is built; a null key leaves
        // the extra out.
        AppTestSupport.login("13800000001");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UpdatePhoneActivity.class).putExtra("type", type);
        return key == null ? i : i.putExtra(key, value);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private JsonObject info(String id) {
        return backend.find("users", "id", id).getAsJsonObject("studentInfo");
    }

    /** Asks for a code for that phone and types the code the server sent. */
    private void typeCodeFor(String phone) {
        type(R.id.mPhone_phone_ed, phone);
        click(screen.findViewById(R.id.mPhone_gain_code));
        // The button turning unclickable marks the code request as started. The code is then read
        // from the backend's codes map under that phone.
        waitFor(() -> !screen.findViewById(R.id.mPhone_gain_code).isClickable());
        type(R.id.mPhone_code_ed, backend.state.getAsJsonObject("codes").get(phone).getAsString());
    }

    @Test
    public void getCodeChecksThePhoneAndCountsDown() {
        open(editor(2, null, null));
        // A seven-digit number is refused with a toast.
        type(R.id.mPhone_phone_ed, "1390000");
        click(screen.findViewById(R.id.mPhone_gain_code));
        assertEquals("请输入正确手机号!", ShadowToast.getTextOfLatestToast());
        typeCodeFor("13900000009");
        // One second into the countdown the button shows 59 seconds left and stays disabled. Then
        // 61 more seconds pass its end, restoring both the label and the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重发(59s)", text(R.id.mPhone_gain_code));
        assertFalse(screen.findViewById(R.id.mPhone_gain_code).isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(R.id.mPhone_gain_code));
        assertTrue(screen.findViewById(R.id.mPhone_gain_code).isClickable());
    }

    @Test
    public void anUnverifiedPhoneIsVerifiedAfterLoginThenMainOpens() {
        // Marking record 1's phone as unverified makes a successful login open the editor in
        // verify mode.
        info("1").addProperty("phoneIsValid", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mLogin_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.mLogin_password)).setText("123456");
        click(login.findViewById(R.id.mLogin_btn));
        // Started intents without a component are consumed while waiting, so the wait ends on the
        // first explicit one, which must be the editor.
        waitFor(() -> {
            Intent next = shadowOf(login).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                shadowOf(login).getNextStartedActivity();
            }
            return next != null && next.getComponent() != null;
        });
        Intent verify = shadowOf(login).getNextStartedActivity();
        assertEquals(UpdatePhoneActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(1, verify.getIntExtra("type", 0));
        open(verify);
        assertEquals("验证手机号", text(R.id.mSeries_no_sale));
        // Verify mode shows the logged-in phone prefilled, and confirming without a code gives a
        // toast first.
        assertEquals("13800000001", text(R.id.mPhone_phone_ed));
        click(screen.findViewById(R.id.mPhone_sure));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        typeCodeFor("13800000001");
        click(screen.findViewById(R.id.mPhone_sure));
        waitForToast("验证成功！");
        // After verification the main screen opens and the editor closes. The user singleton holds
        // student 1, the server marks the phone valid, and the phone is cached.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals(1, UserInstance.instance.getUserInfo().getStudentInfo().getId());
        assertTrue(info("1").get("phoneIsValid").getAsBoolean());
        assertEquals("13800000001", SharePCach.loadStringCach("phone"));
    }

    @Test
    public void changePhoneWithTheCodeSentToTheNewPhone() {
        open(editor(2, null, null));
        assertEquals("更换手机号", text(R.id.mSeries_no_sale));
        typeCodeFor("13900000009");
        // The code was sent to one number, so confirming with another number fails on the server
        // and the screen stays open. Switching back to the first number succeeds.
        type(R.id.mPhone_phone_ed, "13900000008");
        click(screen.findViewById(R.id.mPhone_sure));
        waitForToast("验证码错误");
        assertFalse(screen.isFinishing());
        type(R.id.mPhone_phone_ed, "13900000009");
        click(screen.findViewById(R.id.mPhone_sure));
        waitForToast("修改成功！");
        assertTrue(screen.isFinishing());
        assertEquals("13900000009", info("1").get("phone").getAsString());
        // Both of the student's records take the new phone, and the local cache follows.
        assertEquals("13900000009", info("2").get("phone").getAsString());
        assertEquals("13900000009", SharePCach.loadStringCach("phone"));
    }

    @Test
    public void changeBirthdayWithTheDatePicker() {
        open(editor(3, "birthDt", ""));
        click(screen.findViewById(R.id.mPhone_sure));
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.mTourist_date_tv));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so updateDate(2012, 4, 5) is 5 May, and both the field
        // and the server show 2012-5-5.
        datePicker(picker.getWindow().getDecorView()).updateDate(2012, 4, 5);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2012-5-5", text(R.id.mTourist_date_tv));
        click(screen.findViewById(R.id.mPhone_sure));
        waitForToast("修改成功！");
        assertTrue(screen.isFinishing());
        assertEquals("2012-5-5", backend.find("users", "id", "1").get("birthDt").getAsString());
    }

    /**
     * Searches the view tree depth-first for the first DatePicker and returns null if there is
     * none. The loop condition ends at once for a view that is not a group.
     */
    private static DatePicker datePicker(View v) {
        if (v instanceof DatePicker) {
            return (DatePicker) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            DatePicker d = datePicker(((ViewGroup) v).getChildAt(i));
            if (d != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void changeSexWithExclusiveChoices() {
        open(editor(4, "sex", "1"));
        CheckBox man = screen.findViewById(R.id.mTourist_man_checkbox);
        CheckBox woman = screen.findViewById(R.id.mTourist_woman_checkbox);
        // Sex 1 opens with woman checked, and the two boxes exclude each other.
        assertTrue(woman.isChecked());
        click(screen.findViewById(R.id.mTourist_man_img));
        assertTrue(man.isChecked() && !woman.isChecked());
        click(screen.findViewById(R.id.mTourist_man_img));
        // A second click on the man image clears it, leaving no choice, which confirm rejects with
        // a toast.
        assertFalse(man.isChecked() || woman.isChecked());
        click(screen.findViewById(R.id.mPhone_sure));
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        // Clicking woman and then man leaves only man checked, which the server saves as 0.
        click(woman);
        click(man);
        assertTrue(man.isChecked() && !woman.isChecked());
        click(screen.findViewById(R.id.mPhone_sure));
        waitForToast("修改成功！");
        assertEquals(0, info("1").get("sex").getAsInt());
    }
}
