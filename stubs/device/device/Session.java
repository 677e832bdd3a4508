// Stand-in for a phone (no device here): the Robolectric session that Device runs.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = {Microphone.class, Media.Images.class}, application = com.landerix.study.app.MyApplication.class)
public class Session {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Backend backend;
    private Object lastAnswered;

    @Test
    public void run() throws Exception {
        backend = Backend.start();
        // The person at the phone grants what the app asks for.
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Every permission the manifest asks for is granted before the app starts, so no request
        // is refused; on a phone the person may deny each one.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        teacherInRoom(System.getProperty("classroom.teacher"));
        // The phone has its storage mounted and is on Wi-Fi.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        android.net.ConnectivityManager net = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(net).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        // Every media address plays as a two-minute track.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(120000, 0));
        Media.install();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(launch);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            if (w[0].isEmpty()) {
                continue;
            }
            try {
                if (w[0].equals("quit")) {
                    break;
                }
                command(w, line.trim());
            } catch (Throwable t) {
                System.out.println("error: " + t);
            }
            follow();
            System.out.println("ok");
            System.out.flush();
        }
        backend.stop();
    }

    private void command(String[] w, String line) throws Exception {
        switch (w[0]) {
            case "screen": screen(); break;
            case "tap": tap(line.split("\\s+")); break;
            case "type": type(w); break;
            case "touch": touch(find(w[1]), line.split("\\s+")); break;
            case "enter": enter((TextView) find(w[1])); break;
            case "back": back(); break;
            case "scroll": scroll(find(w[1])); break;
            case "wait": settle(); break;
            case "shot": shot(w[1]); break;
            case "open": open(line.split("\\s+")); break;
            default: System.out.println("unknown command: " + w[0]);
        }
        idle();
    }

    /** "TEACHER@LESSON": that teacher is logged in to the classroom stand-in and in the lesson's room. */
    private void teacherInRoom(String spec) {
        if (spec == null) {
            return;
        }
        String[] t = spec.split("@");
        com.zenrimex.cloud.JCClient teacher = com.zenrimex.cloud.JCClient.create(RuntimeEnvironment.getApplication(), "teacher",
                new com.zenrimex.cloud.JCClientCallback() {
                    public void onClientStateChange(int state, int oldState) {
                    }

                    public void onLogin(boolean result, int reason) {
                    }

                    public void onLogout(int reason) {
                    }
                });
        teacher.login(t[0], t[0]);
        com.zenrimex.cloud.JCMediaChannel.create(teacher, new com.zenrimex.cloud.JCMediaChannelCallback() {
        }).join(t[1]);
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** A person taps into the field (it takes the focus, the last one loses it) and types. */
    private void type(String[] w) {
        EditText e = (EditText) find(w[1]);
        e.requestFocus();
        // The whole text replaces the field's content in one step with no key events, while a
        // phone's keyboard changes it character by character.
        e.setText(w.length > 2 ? w[2] : "");
    }

    private android.widget.PopupWindow popup() {
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    /** The topmost dialog still showing. */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private void start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> covered = stack.get(stack.size() - 1);
            if (covered.get().isFinishing()) {
                stack.remove(stack.size() - 1);
                covered.pause().stop().destroy();
            } else {
                covered.pause().stop();
            }
        }
        // setup runs create, start, post-create, resume and visible in one go, not spread over
        // frames as on a phone.
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        Media.surfaces(top().getWindow().getDecorView());
        idle();
    }

    /** Starts what the top activity started (Media answers the camera, gallery and crop requests) and drops finished activities, handing results back. */
    private void follow() throws Exception {
        // Android starts activities by itself. Here a started intent only takes effect when follow
        // hands it to start, with at most 20 such steps per call.
        for (int guard = 0; guard < 20 && !stack.isEmpty(); guard++) {
            Activity a = top();
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                start(next);
            } else if (next != null && Media.answer(a, next)) {
                idle();
            } else if (a.isFinishing() || a.isDestroyed()) {
                ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
                if (!a.isDestroyed()) {
                    c.pause().stop().destroy();
                }
                Activity under = top();
                if (under != null) {
                    try {
                        shadowOf(under).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // started with startActivity: no result to hand back
                    }
                    stack.get(stack.size() - 1).restart().resume();
                }
                idle();
            } else {
                return;
            }
        }
        if (stack.isEmpty()) {
            System.out.println("app closed");
        }
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        answerPermissions();
    }

    /** The person at the phone answers a permission request: what the phone holds is granted. */
    private void answerPermissions() {
        Activity a = top();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest r = a == null ? null : shadowOf(a).getLastRequestedPermission();
        if (r != null && r != lastAnswered) {
            lastAnswered = r;
            int[] granted = new int[r.requestedPermissions.length];
            for (int i = 0; i < granted.length; i++) {
                granted[i] = a.checkSelfPermission(r.requestedPermissions[i]);
            }
            a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, granted);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets the main looper and background work finish: quiet for 0.5 s, 10 s at most. */
    private void settle() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        long quiet = System.currentTimeMillis();
        // The loop is timed by the host's clock, while the app's looper only moves on 50 ms per
        // turn through idleFor, so app time and host time drift apart.
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quiet < 500) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet = System.currentTimeMillis();
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            frame();
            follow();
            Thread.sleep(20);
        }
    }

    private View root() {
        if (popup() != null) {
            return popup().getContentView();
        }
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** An id by its entry name, "android:name" for the platform's. */
    private int id(String idName) {
        boolean platform = idName.startsWith("android:");
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(platform ? idName.substring(8) : idName, "id",
                platform ? "android" : RuntimeEnvironment.getApplication().getPackageName());
    }

    private View find(String idName) {
        int id = id(idName);
        View v = id == 0 ? null : onScreen(root(), id);
        if (v == null && (dialog() != null || popup() != null) && id != 0) {
            v = onScreen(top().getWindow().getDecorView(), id);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view " + idName);
        }
        return v;
    }

    /** The view with that id that shows on the screen (a pager's other pages hold the same ids), else the first. */
    private View onScreen(View root, int id) {
        List<View> all = new ArrayList<>();
        collect(root, id, all);
        for (View v : all) {
            if (v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect())) {
                return v;
            }
        }
        return all.isEmpty() ? null : all.get(0);
    }

    private void collect(View v, int id, List<View> into) {
        if (v.getId() == id) {
            into.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, into);
            }
        }
    }

    private void tap(String[] w) {
        View v = find(w[1]);
        if (w.length > 2) {
            // A TabLayout's tabs are the views of its strip.
            ViewGroup list = (ViewGroup) (v instanceof android.support.design.widget.TabLayout ? ((ViewGroup) v).getChildAt(0) : v);
            int row = Integer.parseInt(w[2]);
            if (list instanceof AbsListView && w.length == 3) {
                AbsListView l = (AbsListView) list;
                l.performItemClick(l.getChildAt(row - l.getFirstVisiblePosition()), row, l.getItemIdAtPosition(row));
                return;
            }
            View child = list.getChildAt(row);
            v = w.length > 3 ? child.findViewById(id(w[3])) : child;
        }
        v.performClick();
    }

    /** The screen draws a frame: what moves on drawing (a pager's scroll, a custom view's cells) moves on. */
    private void frame() {
        View v = top() == null ? null : top().getWindow().getDecorView();
        if (v != null && v.getWidth() > 0) {
            // A phone draws frames on its own. Here drawing only happens when frame is called, and
            // it draws into a bitmap that is then dropped.
            v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** A finger presses and lifts at X Y, the view's own pixels from its top left, on what the screen shows. */
    private void touch(View v, String[] w) {
        frame();
        float x = Float.parseFloat(w[2]), y = Float.parseFloat(w[3]);
        long t = android.os.SystemClock.uptimeMillis();
        // Only a down and an up, 100 ms apart at the same point, with no move events between them
        // as a real finger would give.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The keyboard's action key (search, done...) on an input: the action its imeOptions name. */
    private void enter(TextView t) {
        t.onEditorAction(t.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
    }

    /** A finger swipes up over a list: to its end, and past it (a pull up loads more). */
    private void scroll(View v) {
        if (v instanceof AbsListView) {
            ((AbsListView) v).setSelection(((AbsListView) v).getCount() - 1);
        } else {
            // A view that is not an AbsListView jumps 100000 px down at once before the swipe,
            // unlike a finger's gradual scroll.
            v.scrollBy(0, 100000);
        }
        idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float from = at[1] + v.getHeight() * 0.9f;
        float to = from - Math.max(v.getHeight() * 0.8f, 200 * v.getResources().getDisplayMetrics().density);
        View root = v.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            // The swipe is ten moves 10 ms apart, so down to up spans 110 ms in all.
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, android.view.MotionEvent.ACTION_UP, x, to, 0));
    }

    private void back() {
        Dialog d = dialog();
        if (popup() != null) {
            popup().dismiss();
        } else if (d != null) {
            d.onBackPressed();
        } else {
            top().onBackPressed();
        }
    }

    private void open(String[] w) throws Exception {
        String name = w[1].startsWith(".") ? "com.landerix.study" + w[1] : w[1];
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        for (int i = 2; i < w.length; i++) {
            String k = w[i].substring(0, w[i].indexOf('=')), v = w[i].substring(w[i].indexOf('=') + 1);
            if (v.matches("-?\\d{1,9}")) {
                intent.putExtra(k, Integer.parseInt(v));
            } else if (v.equals("true") || v.equals("false")) {
                intent.putExtra(k, Boolean.parseBoolean(v));
            } else {
                intent.putExtra(k, v);
            }
        }
        start(intent);
    }

    private void shot(String file) throws Exception {
        View v = root();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shot " + file);
    }

    private void screen() {
        Activity a = top();
        System.out.println("activity: " + (a == null ? "none" : a.getClass().getName()));
        if (popup() != null) {
            System.out.println("popup:");
            dump(popup().getContentView(), "  ");
        }
        Dialog d = dialog();
        if (d != null) {
            System.out.println("dialog: " + d.getClass().getName());
            dump(d.getWindow().getDecorView(), "  ");
            System.out.println("under the dialog:");
        }
        if (a != null) {
            dump(a.getWindow().getDecorView(), "  ");
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        System.out.println("toast: " + (toast == null ? "" : toast));
    }

    private String name(View v) {
        try {
            String n = v.getResources().getResourceEntryName(v.getId());
            return "android".equals(v.getResources().getResourcePackageName(v.getId())) ? "android:" + n : n;
        } catch (Exception e) {
            return null;
        }
    }

    private void dump(View v, String indent) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // A pager's other pages lie beside the screen.
        if (!v.isShown() || at[0] >= v.getResources().getDisplayMetrics().widthPixels || at[0] + v.getWidth() <= 0) {
            return;
        }
        String n = v.getId() == View.NO_ID ? null : name(v);
        boolean list = v instanceof AbsListView || v.getClass().getName().endsWith("RecyclerView");
        if (n != null) {
            StringBuilder sb = new StringBuilder(indent).append(n).append(": ").append(v.getClass().getSimpleName());
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                sb.append(" \"").append(t.getText()).append('"');
                if (t.getText().length() == 0 && t.getHint() != null) {
                    sb.append(" hint \"").append(t.getHint()).append('"');
                }
            }
            if (v instanceof Checkable) {
                sb.append(((Checkable) v).isChecked() ? " checked" : " unchecked");
            }
            if (!v.isEnabled()) {
                sb.append(" disabled");
            }
            System.out.println(sb);
        }
        if (list) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                StringBuilder row = new StringBuilder();
                texts(g.getChildAt(i), row);
                System.out.println(indent + "  row " + i + ":" + row);
            }
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), n == null ? indent : indent + "  ");
            }
        }
    }

    private void texts(View v, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String n = v.getId() == View.NO_ID ? null : name(v);
            sb.append(' ').append(n == null ? "" : n + "=").append('"').append(((TextView) v).getText()).append('"');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
