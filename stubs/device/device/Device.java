// Stand-in for a phone (no device here): runs the app under Robolectric and takes commands from standard input.
package device;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Starts the backend stand-in, then the app from its launcher, and reads one command a line:
 * screen, tap ID [ROW [CHILD_ID]] (ROW a TabLayout's tab too), type ID TEXT, touch ID X Y (the view's own pixels),
 * enter ID (the keyboard's action key), back, scroll ID, wait, shot FILE.png,
 * open ACTIVITY [key=value...], quit.
 */
public class Device {

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(Session.class);
        r.getFailures().forEach(f -> System.out.println("device failed: " + f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
