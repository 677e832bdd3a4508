/*
 * Exercises the home tab of MainActivity for user 13800000001 against the Backend from
 * AppTestSupport.reset. start builds MainActivity, tap clicks a view and returns the next started
 * Intent, and opened reduces that Intent to its class name. Tests seed backend records or cached
 * lists before start, because the home tab reads them while loading. They seed a newer version
 * record, a stored level list, and read flags on messages, and they check the cached registration
 * id that must reach the user record.
 */
package com.landerix.study.ui.main;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.waitFor;
import static com.landerix.study.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.app.MyApplication;
import com.landerix.study.ui.course.activity.CourseActivity;
import com.landerix.study.ui.home.activity.HomeBannerWebActivity;
import com.landerix.study.ui.home.activity.StudyReportActivity;
import com.landerix.study.ui.home.activity.WorkActivity;
import com.landerix.study.ui.lesson.activity.LessonListActivity;
import com.landerix.study.ui.login.bean.UpgradeBean;
import com.landerix.study.ui.main.activity.MainActivity;
import com.landerix.study.ui.main.activity.SeniorityActivity;
import com.landerix.study.ui.message.activity.MessageActivity;
import com.landerix.study.ui.mine.activity.CollectActivity;
import com.landerix.study.ui.mine.activity.RecordWorkActivity;
import com.landerix.study.ui.shop.activity.ShopActivity;
import com.landerix.study.utils.SharePCach;
import com.youth.banner.view.BannerViewPager;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Compared by class name, as only the Intent's component is checked.
     */
    private static final String BOOK = "com.valmeren.student.lib.biz.practice.music.PracticeBookActivity";
    private Backend backend;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
    }

    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent tap(int id) {
        click(main.findViewById(id));
        return shadowOf(main).getNextStartedActivity();
    }

    private String opened(int id) {
        return tap(id).getComponent().getClassName();
    }

    @Test
    public void theEntriesOpenTheirScreensAndNoUpdateShowsForTheCurrentVersion() {
        start();
        assertEquals(StudyReportActivity.class.getName(), opened(R.id.report_ly));
        assertEquals(RecordWorkActivity.class.getName(), opened(R.id.production_ly));
        assertEquals(SeniorityActivity.class.getName(), opened(R.id.example_ly));
        assertEquals(CourseActivity.class.getName(), opened(R.id.offline_course_ly));
        assertEquals(WorkActivity.class.getName(), opened(R.id.mHome_work));
        assertEquals(LessonListActivity.class.getName(), opened(R.id.mHome_lesson));
        assertEquals(ShopActivity.class.getName(), opened(R.id.shop_tv));
        assertEquals(CollectActivity.class.getName(), opened(R.id.like_tv));
        // The accompaniment and video entries pass selectCourseId -1, courseware 3, and the meter
        // entry 2.
        assertEquals(-1, tap(R.id.mLayoutBanzou).getIntExtra("selectCourseId", 0));
        assertEquals(-1, tap(R.id.video_tv).getIntExtra("selectCourseId", 0));
        // Clicks again on each poll until the started Intent carries course id 1, which needs the
        // home data to have loaded.
        waitFor(() -> {
            click(main.findViewById(R.id.elegant_tv));
            return shadowOf(main).getNextStartedActivity().getIntExtra("selectCourseId", 0) == 1;
        });
        Intent book = tap(R.id.course_ware_ly);
        assertEquals(BOOK, book.getComponent().getClassName());
        assertEquals(3, book.getIntExtra("selectCourseId", 0));
        assertEquals(2, tap(R.id.meter_ly).getIntExtra("selectCourseId", 0));
        // The seeded version is not newer than the app, so no update dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerTapsOpenTheWebPageOrTheMusicWhenPermitted() {
        start();
        BannerViewPager pager = main.findViewById(R.id.bannerViewPager);
        // Three banners come from the server; the pager is measured and laid out by hand so its
        // pages exist as children.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1000, 400);
        // The first banner opens its web URL, the second opens music with courseTypeId 1 and group
        // "301", and the third shows the no-permission toast and starts nothing.
        click(pager.getChildAt(0));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeBannerWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.vendor.example/seasonapp1.0.0/activity.html", web.getStringExtra("url"));
        click(pager.getChildAt(1));
        Intent music = shadowOf(main).getNextStartedActivity();
        assertEquals("com.valmeren.student.lib.biz.practice.music.PracticeMusicActivity", music.getComponent().getClassName());
        assertEquals(1, music.getIntExtra("courseTypeId", 0));
        assertEquals("301", music.getStringExtra("group_id"));
        click(pager.getChildAt(2));
        waitForToast("您暂无权限查看该教材，请联系管理员");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theUnreadBadgeFollowsTheServerAndTheIconsOpenMessages() {
        start();
        // Unread messages in the backend show the badge icon.
        waitFor(() -> main.findViewById(R.id.mHome_message_yes_img).getVisibility() == View.VISIBLE);
        assertEquals(MessageActivity.class.getName(), opened(R.id.mHome_message_yes_img));
        // Once every message is marked read, leaving and returning to the home tab reloads the
        // count, so the plain icon shows and the badge is gone.
        for (JsonElement m : backend.state.getAsJsonArray("mineMessages")) {
            m.getAsJsonObject().addProperty("read", true);
        }
        click(main.findViewById(R.id.mMine));
        click(main.findViewById(R.id.mHome));
        waitFor(() -> main.findViewById(R.id.mHome_message_img).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.mHome_message_yes_img).getVisibility());
        assertEquals(MessageActivity.class.getName(), opened(R.id.mHome_message_img));
    }

    @Test
    public void aNewerVersionIsOfferedOncePerRun() {
        // Replaces the first version record with a copy whose versionCode is 2, which the app
        // offers as an update with its description text.
        JsonObject v2 = backend.state.getAsJsonArray("mineVersions").get(0).getAsJsonObject().deepCopy();
        v2.addProperty("versionCode", 2);
        v2.addProperty("describeContent", "1、新版本");
        backend.state.getAsJsonArray("mineVersions").set(0, v2);
        start();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("1、新版本", ((TextView) d.findViewById(R.id.mDialog_Edt)).getText().toString());
        // The offer sets MyApplication.isVersionDia.
        assertTrue(MyApplication.isVersionDia);
        d.dismiss();
        // A second MainActivity in the same run shows no new dialog. Waiting for the banner
        // adapter lets the home data load before checking that the latest dialog is still d.
        start();
        BannerViewPager pager = main.findViewById(R.id.bannerViewPager);
        waitFor(() -> pager.getAdapter() != null);
        assertTrue(ShadowDialog.getLatestDialog() == d);
    }

    @Test
    public void aNewLevelShowsTheLevelUpPrompt() {
        // Seeds the cached level list with one entry at level 入门 for school "10". After the
        // prompt, the cached entry reads 初级.
        List<UpgradeBean.SchoolBean> schools = new java.util.ArrayList<>(Collections.singletonList(new UpgradeBean.SchoolBean("10", "入门")));
        SharePCach.setDataList("Upgrade", Collections.singletonList(new UpgradeBean("m1", schools)));
        start();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        List<UpgradeBean> saved = SharePCach.getDataList("Upgrade");
        assertEquals("初级", saved.get(0).getSchoolBeans().get(0).getLevelName());
    }

    @Test
    public void theRegistrationIdReachesTheServer() {
        // The registration id is already cached before start, and loading the home tab sends it to
        // user 1's jpushId.
        String id = SharePCach.loadStringCach("registrationID");
        assertTrue(id != null && !id.isEmpty());
        start();
        waitFor(() -> backend.find("users", "id", "1").has("jpushId"));
        assertEquals(id, backend.find("users", "id", "1").get("jpushId").getAsString());
    }
}
