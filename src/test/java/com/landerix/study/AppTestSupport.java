package com.landerix.study;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valmeren.student.lib.beans.UserInfo;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.UserInstance;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The backend stand-in for the tests (one per sandbox, reset before each test) and the waits the app's threads need. */
public final class AppTestSupport {

    private static Backend backend;

    private AppTestSupport() {
    }

    /** Starts the backend once, puts it back to its seed and forgets the logged-in user; call it in @Before. */
    public static Backend reset() throws Exception {
        if (backend == null) {
            backend = Backend.start();
        }
        backend.reset();
        UserInstance.instance.updateUserInfo(null);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        return backend;
    }

    /** Logs the seed user of that phone in, as LoginActivity stores a login: token, userId and the user. */
    public static UserInfo login(String phone) {
        JsonObject user = backend.find("users", "phone", phone);
        String token = "test-" + phone;
        backend.state.getAsJsonObject("sessions").addProperty(token, user.get("id").getAsString());
        JsonObject info = new JsonObject();
        info.add("studentInfo", user.getAsJsonObject("studentInfo").deepCopy());
        info.getAsJsonObject("studentInfo").addProperty("token", token);
        UserInfo userInfo = new Gson().fromJson(info, UserInfo.class);
        EasySharePreference.getEditorInstance(RuntimeEnvironment.getApplication())
                .putString("token", token).putString("userId", user.get("id").getAsString()).commit();
        UserInstance.instance.updateUserInfo(userInfo);
        return userInfo;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and lets the main looper run, which also re-arms ButterKnife's click debounce. */
    public static void click(View v) {
        v.performClick();
        idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads), 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        idle();
    }

    /** Waits until this toast shows. */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
