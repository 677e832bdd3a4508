/*
 * Robolectric tests of the Mine tab inside MainActivity. After login the tab shows profile figures
 * from the backend fixtures, and each entry starts a specific activity, some with extras the
 * target needs. The campus switch dialog either moves the user to the other campus or opens school
 * binding. setUp opens the tab and waits for the profile name, so every test begins with the
 * profile already loaded. The helpers read a view's text or click a view and return the intent
 * Robolectric recorded as started.
 */
package com.landerix.study.ui.main;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.home.activity.ExerciseActivity;
import com.landerix.study.ui.main.activity.MainActivity;
import com.landerix.study.ui.mine.activity.BalanceActivity;
import com.landerix.study.ui.mine.activity.BindingSchoolActivity;
import com.landerix.study.ui.mine.activity.CollectActivity;
import com.landerix.study.ui.mine.activity.FeedbackActivity;
import com.landerix.study.ui.mine.activity.FrogMoneyActivity;
import com.landerix.study.ui.mine.activity.HonorActivity;
import com.landerix.study.ui.mine.activity.PersonageActivity;
import com.landerix.study.ui.mine.activity.RecordWorkActivity;
import com.landerix.study.ui.mine.activity.SettingsActivity;
import com.landerix.study.ui.shop.activity.ShopActivity;
import com.landerix.study.ui.mine.activity.WorkshopActivity;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.UserInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        AppTestSupport.login("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.mMine));
        // The profile fills in after the tab opens, so the label assertions below would read empty
        // text without this wait.
        waitFor(() -> "王小明".equals(text(R.id.mMine_name_tv)));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Returns null if the click started nothing, and opened() would then throw on getComponent().
     * Each call consumes one recorded intent.
     */
    private Intent tap(int id) {
        click(main.findViewById(id));
        return shadowOf(main).getNextStartedActivity();
    }

    private String opened(int id) {
        return tap(id).getComponent().getClassName();
    }

    @Test
    public void showsTheProfileAndOpensEachEntry() {
        assertEquals("城东校区", text(R.id.mMine_address_tv));
        assertEquals("40个", text(R.id.mMine_frog_tv));
        assertEquals("5次", text(R.id.mMine_notice_tv));
        assertEquals("200.00元", text(R.id.mMine_price_tv));
        // The taps run one after another and each reads the next started intent, so an entry that
        // starts nothing shifts every later check.
        assertEquals(CollectActivity.class.getName(), opened(R.id.mMine_collect_tv));
        assertEquals(FrogMoneyActivity.class.getName(), opened(R.id.mMine_frog_liner));
        // Workshop, balance and shop are checked for their extras as well as their target class,
        // because those screens depend on the student id, campus id, the showMoney flag and the
        // coin price.
        Intent workshop = tap(R.id.mMine_headwear_img);
        assertEquals(WorkshopActivity.class.getName(), workshop.getComponent().getClassName());
        assertEquals("m1", workshop.getStringExtra("studentMainId"));
        assertEquals("10", workshop.getStringExtra("campusId"));
        assertEquals(PersonageActivity.class.getName(), opened(R.id.mMine_name_relat));
        assertEquals(HonorActivity.class.getName(), opened(R.id.mMine_notice_linear));
        assertEquals(FeedbackActivity.class.getName(), opened(R.id.mMine_opinion_tv));
        assertEquals(ExerciseActivity.class.getName(), opened(R.id.mMine_player_tv));
        Intent balance = tap(R.id.mMine_price_liner);
        assertEquals(BalanceActivity.class.getName(), balance.getComponent().getClassName());
        assertTrue(balance.getBooleanExtra("showMoney", false));
        assertEquals(RecordWorkActivity.class.getName(), opened(R.id.mMine_record_tv));
        assertEquals(SettingsActivity.class.getName(), opened(R.id.mMine_settings_tv));
        Intent shop = tap(R.id.mMine_wabi_tv);
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(40, shop.getIntExtra("price", 0));
    }

    /**
     * Opens the campus switch dialog and forces a measure and layout of its list at 400 by 400. A
     * RecyclerView creates no child rows until it is laid out, so getChildAt would otherwise
     * return null.
     */
    private RecyclerView schools() {
        click(main.findViewById(R.id.mMine_switch_img));
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView list = d.findViewById(R.id.mSwitch_recycler);
        list.measure(0, 0);
        list.layout(0, 0, 400, 400);
        return list;
    }

    @Test
    public void switchesToTheOtherCampusOrOpensBinding() {
        // Row 0 is the other campus. Switching is expected to update the address label, change the
        // price label to a lesson count, and store userId "2" in preferences. The in-memory user
        // must also become student 2.
        click(schools().getChildAt(0));
        waitFor(() -> "城西校区".equals(text(R.id.mMine_address_tv)));
        assertEquals("0节", text(R.id.mMine_price_tv));
        assertEquals("2", EasySharePreference.getPrefInstance(RuntimeEnvironment.getApplication()).getString("userId", null));
        assertEquals(2, UserInstance.instance.getUserInfo().getStudentInfo().getId());
        // schools() clicks the switch icon again, so a new dialog is read; its row 1 leads to
        // BindingSchoolActivity instead of switching.
        click(schools().getChildAt(1));
        assertEquals(BindingSchoolActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
