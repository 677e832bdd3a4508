package com.landerix.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.landerix.study.app.MyApplication;
import com.landerix.study.ui.main.activity.MainActivity;
import com.valmeren.student.lib.beans.UserInfo;
import com.valmeren.student.lib.utils.ActivityManager;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.LibObjectPool;
import com.valmeren.student.lib.utils.UserInstance;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The backend stand-in for the tests (one per sandbox, reset before each test), a fresh start of the app's process-wide
 * state for each test, the waits the app's threads need and the screen helpers several tests share.
 */
public final class AppTestSupport {

    private static Backend backend;
    /** Work on Schedulers.io() still queued or running: it all runs on one thread, in the order the app sends it. */
    private static final AtomicInteger ioBusy = new AtomicInteger();

    static {
        ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "test-io");
            t.setDaemon(true);
            return t;
        });
        Scheduler io = Schedulers.from(r -> {
            ioBusy.incrementAndGet();
            thread.execute(() -> {
                try {
                    r.run();
                } finally {
                    ioBusy.decrementAndGet();
                }
            });
        });
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
    }

    private AppTestSupport() {
    }

    /**
     * Starts the backend once; makes sure the previous test's requests have ended and drops what reached the main
     * looper since; puts the backend back to its seed and the app's static state (user, bus, activity stack, update
     * dialog flag, the pages' video flag, FileProvider roots, click debounce) as in a new process. Call it first in @Before.
     */
    public static Backend reset() throws Exception {
        if (backend == null) {
            backend = Backend.start();
        }
        settle();
        dropMainLooperMessages();
        backend.reset();
        UserInstance.instance.updateUserInfo(null);
        MyApplication.isVersionDia = false;
        LibObjectPool.getInstance().set("location_video", false);
        setStatic(ActivityManager.class, "instance", null);
        setStatic(EventBus.class, "defaultInstance", null);
        ((Map<?, ?>) getStatic(FileProvider.class, "sCache")).clear();
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        return backend;
    }

    /**
     * Waits until the app's requests (Schedulers.io() work and OkHttpUtils calls) have ended. TestStudyApplication
     * calls it after each test, before Robolectric clears the main looper, so nothing of a test reaches the next one.
     */
    public static void settle() throws InterruptedException {
        Dispatcher http = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        while (ioBusy.get() > 0 || http.runningCallsCount() + http.queuedCallsCount() > 0) {
            if (System.currentTimeMillis() > end) {
                fail("the app's requests did not end");
            }
            Thread.sleep(5);
        }
    }

    /** Removes what reached the main looper after the previous test's end (the new test has queued nothing yet). */
    private static void dropMainLooperMessages() throws Exception {
        Field head = MessageQueue.class.getDeclaredField("mMessages");
        Field next = Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        Set<Handler> targets = new LinkedHashSet<>();
        synchronized (Looper.getMainLooper().getQueue()) {
            for (Message m = (Message) head.get(Looper.getMainLooper().getQueue()); m != null; m = (Message) next.get(m)) {
                if (m.getTarget() != null) {
                    targets.add(m.getTarget());
                }
            }
        }
        for (Handler h : targets) {
            h.removeCallbacksAndMessages(null);
        }
    }

    private static Object getStatic(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Settles the app's requests and runs their answers, returning what the main thread threw meanwhile, or null. */
    public static Throwable crashWhileSettling() throws InterruptedException {
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash.set(e));
        try {
            idle();
            settle();
            idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        return crash.get();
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

    /** Lets 100 ms pass on the main looper (a frame, a scroll). */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets delayed work such as finishRefresh(500) run, as the time a person takes between taps. */
    public static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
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

    /** Starts MainActivity, taps a view of the home tab (or of the mine tab when mine is true) and returns what it started. */
    public static Intent fromTab(boolean mine, int viewId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (mine) {
            waitFor(() -> main.findViewById(R.id.mMine) != null);
            click(main.findViewById(R.id.mMine));
            waitFor(() -> text(main, R.id.mMine_frog_tv).endsWith("个"));
        }
        waitFor(() -> main.findViewById(viewId) != null && main.findViewById(viewId).isShown());
        idle();
        click(main.findViewById(viewId));
        return shadowOf(main).getNextStartedActivity();
    }

    /** Starts the screen this intent names, after checking it names that screen. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Scrolls the list to that row and returns its view. */
    public static View row(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        frame();
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    public static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> data(RecyclerView list, Class<T> row) {
        return ((BaseQuickAdapter) list.getAdapter()).getData();
    }

    public static int bg(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    public static int img(View v) {
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    /** The dialog on screen, or null. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    public static void networkOff() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }
}
