/*
 * Robolectric tests of the headwear workshop screen, run against an in-process backend that is
 * reset and logged in as user "1" before each test. Each test starts WorkshopActivity, reads texts
 * and image resources off its views, and then checks both the screen and the backend rows after
 * clicks. The rows checked are which owned headwear is worn, the user's stored headwear image, and
 * the saved level list that decides whether the level-up dialog appears.
 */
package com.landerix.study.ui.mine;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.data;
import static com.landerix.study.AppTestSupport.dialog;
import static com.landerix.study.AppTestSupport.fromTab;
import static com.landerix.study.AppTestSupport.img;
import static com.landerix.study.AppTestSupport.row;
import static com.landerix.study.AppTestSupport.start;
import static com.landerix.study.AppTestSupport.text;
import static com.landerix.study.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.Backend;

import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.login.bean.UpgradeBean;
import com.landerix.study.ui.mine.activity.WorkshopActivity;
import com.landerix.study.ui.mine.bean.WorkshopBean;
import com.landerix.study.utils.SharePCach;
import com.valmeren.student.lib.utils.UserInstance;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WorkshopTest {

    /**
     * Backend returned by reset; tests read its rows to confirm what the activity sent to the
     * server.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Reset comes first so that the login that follows writes into a fresh backend state.
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
    }

    /**
     * Looks up the mineStudentHeadwears row by its own id (the owned-row id, not the headwear id)
     * and returns its isUse flag.
     */
    private boolean worn(String studentHeadwearId) {
        return backend.find("mineStudentHeadwears", "id", studentHeadwearId).get("isUse").getAsBoolean();
    }

    @Test
    public void mineTabShowsMyLevelAndWearsAnotherHeadwear() {
        WorkshopActivity a = start(WorkshopActivity.class, fromTab(true, R.id.mMine_headwear_img));
        View root = a.getWindow().getDecorView();
        assertEquals("初级", text(root, R.id.mShop_name_tv));
        assertEquals("，还差100蛙币可以升级到中级", text(root, R.id.mShop_des_tv));
        RecyclerView list = a.findViewById(R.id.mShop_recy);
        // The adapter puts two headwears in each row, so the two owned items make a single row;
        // the list loads asynchronously, hence the wait.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View pair = row(list, 0);
        assertEquals("初级小帽", text(pair, R.id.mShop_use_name_tv));
        assertEquals("永久有效", text(pair, R.id.mShop_use_des));
        assertEquals("音符发卡", text(pair, R.id.mShop_name_tv));
        assertEquals("5天后失效", text(pair, R.id.mShop_des_tv));
        assertEquals(R.mipmap.button_isusing, img(pair.findViewById(R.id.mShop_use_btn)));
        assertEquals(R.mipmap.button_useimmediately, img(pair.findViewById(R.id.mShop_img_btn)));

        // Clicking the right half of the pair wears owned row "3", and the backend must clear the
        // flag on row "1", which was worn before.
        click(pair.findViewById(R.id.mShop_two_liner));
        waitFor(() -> worn("3"));
        assertFalse(worn("1"));
        // The row is rebound after the change, so it is fetched again through row(list, 0) instead
        // of reusing the stale pair view.
        waitFor(() -> img(row(list, 0).findViewById(R.id.mShop_img_btn)) == R.mipmap.button_isusing);
        assertEquals(R.mipmap.button_useimmediately, img(row(list, 0).findViewById(R.id.mShop_use_btn)));
        // Each adapter item is a list of two beans: get(0) is the first row's pair, where index 0
        // is the left half and index 1 is the right half.
        List<WorkshopBean.PaginationBean.ResultListBean> shown = data(list, List.class).get(0);
        assertTrue(shown.get(1).isIsUse() && !shown.get(0).isIsUse());
        // Wearing a headwear also copies its image URL into the user's studentInfo on the backend.
        assertEquals("https://app-server.example/img/headwear/6.png",
                backend.find("users", "id", "1").getAsJsonObject("studentInfo").get("headwearImgUrl").getAsString());

        // Clicking the left half switches back, flipping the two isUse flags again.
        click(row(list, 0).findViewById(R.id.mShop_one_liner));
        waitFor(() -> worn("1"));
        assertFalse(worn("3"));
    }

    @Test
    public void aLevelNewerThanTheSavedOneShowsTheLevelUpDialogOnce() {
        // Seeds a saved level list whose only entry is named 入门, which differs from the user's
        // current level 初级.
        SharePCach.setDataList("Upgrade", Collections.singletonList(new UpgradeBean("m1",
                new java.util.ArrayList<>(Collections.singletonList(new UpgradeBean.SchoolBean("10", "入门"))))));
        Intent open = fromTab(true, R.id.mMine_headwear_img);
        start(WorkshopActivity.class, open);
        assertEquals("恭喜升级", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // After showing the dialog, the activity overwrites the saved entry with the current
        // level, so the second start at 102 finds nothing new.
        List<UpgradeBean> saved = SharePCach.getDataList("Upgrade");
        assertEquals("初级", saved.get(0).getSchoolBeans().get(0).getLevelName());

        dialog().dismiss();
        // Clears Robolectric's record of the latest dialog, so the null check below sees only what
        // the second start shows.
        ShadowDialog.reset();
        start(WorkshopActivity.class, open);
        assertNull(dialog());
    }

    @Test
    public void atTheTopLevelItSaysSo() {
        // An empty next-level name marks the top level, and the description switches from the
        // coins-needed text to the top-level wording.
        UserInstance.instance.getUserInfo().getStudentInfo().setNextLevelName("");
        WorkshopActivity a = Robolectric.buildActivity(WorkshopActivity.class).setup().get();
        assertEquals("，恭喜您升到了最高级别初级了", text(a.getWindow().getDecorView(), R.id.mShop_des_tv));
    }
}
