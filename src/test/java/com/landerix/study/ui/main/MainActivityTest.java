/*
 * Robolectric tests of MainActivity after a backend reset and a login. They check which bottom-tab
 * fragment is visible as the tabs are clicked, and that Mine is not covered by a restored Home
 * after the activity is recreated. They also check that back needs two presses to finish the
 * screen.
 */
package com.landerix.study.ui.main;

import static com.landerix.study.AppTestSupport.click;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.main.activity.MainActivity;
import com.landerix.study.ui.main.fragment.HomeFragment;
import com.landerix.study.ui.main.fragment.MineFragment;
import com.landerix.study.ui.teacher.TeacherFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Reset runs before login and before the activity is built, so the screen starts from
        // fresh fixture data with a logged-in user.
        AppTestSupport.reset();
        AppTestSupport.login("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the visibility of the first attached fragment of the given type. Returns false when
     * none is attached, so a tab that was never created counts as hidden.
     */
    private boolean shown(Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.isVisible();
            }
        }
        return false;
    }

    @Test
    public void switchesBetweenHomeTeacherAndMine() {
        assertTrue(shown(HomeFragment.class));
        click(main.findViewById(R.id.mSeniority));
        assertTrue(shown(TeacherFragment.class));
        assertFalse(shown(HomeFragment.class));
        click(main.findViewById(R.id.mMine));
        assertTrue(shown(MineFragment.class));
        assertFalse(shown(TeacherFragment.class));
        click(main.findViewById(R.id.mHome));
        assertTrue(shown(HomeFragment.class));
        assertFalse(shown(MineFragment.class));
    }

    @Test
    public void afterTheScreenIsRebuiltMineCoversHome() {
        // recreate() rebuilds the activity, and the fragment manager then holds restored fragments
        // alongside new ones. The loop checks every instance, so no restored HomeFragment may stay
        // visible under Mine.
        main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        click(main.findViewById(R.id.mMine));
        assertTrue(shown(MineFragment.class));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof HomeFragment && f.isVisible());
        }
    }

    @Test
    public void aSecondBackWithinTwoSecondsLeaves() {
        // The first press only shows the exit toast and leaves the activity running; the second,
        // right after it, finishes it.
        main.onBackPressed();
        assertTrue(ShadowToast.showedToast("再次点击退出程序"));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
