/*
 * Checks the details screen for the logged-in user 13800000001, reached from the ranking board,
 * under a fixed 360x800 dp configuration. The test opens HeroesDetailsActivity from
 * SeniorityActivity's own-row link, then checks the summary figures and the five-row survey. It
 * then switches to the history page and scrolls to load a second batch. find locates history rows
 * by type and optionally by myOrder in each row's JSON, so the assertions do not depend on row
 * positions.
 */
package com.landerix.study.ui.main;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.count;
import static com.landerix.study.AppTestSupport.row;
import static com.landerix.study.AppTestSupport.start;
import static com.landerix.study.AppTestSupport.text;
import static com.landerix.study.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.main.activity.HeroesDetailsActivity;
import com.landerix.study.ui.main.activity.SeniorityActivity;
import com.landerix.study.ui.main.bean.HeroseDynamicBean;
import com.valmeren.student.lib.common.OpenCourseDialog;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HeroesDetailsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        AppTestSupport.login("13800000001");
    }

    @SuppressWarnings("unchecked")
    private static int find(RecyclerView list, int type, int myOrder) {
        List<HeroseDynamicBean.PaginationBean.ResultListBean> rows = ((BaseQuickAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject json = JsonParser.parseString(rows.get(i).getJsonObj()).getAsJsonObject();
            if (rows.get(i).getType() == type && (myOrder < 0 || json.get("myOrder").getAsInt() == myOrder)) {
                return i;
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    @Test
    public void ownRowShowsSummaryAndHistoryAndOpensASongOrTheCourseOffer() {
        SeniorityActivity board = Robolectric.buildActivity(SeniorityActivity.class).setup().get();
        // The user's own entry, second on the board, is waited for before its link is tapped.
        waitFor(() -> "王小明".equals(text(board, R.id.mSenior_name_two)));
        click(board.findViewById(R.id.mSeniority_liner));
        HeroesDetailsActivity a = start(HeroesDetailsActivity.class, shadowOf(board).getNextStartedActivity());
        waitFor(() -> "王小明".equals(text(a, R.id.mHeroes_name_tv)));
        // The frog count 48 and ranking 2 are the values the backend holds for this user.
        assertEquals("48", text(a, R.id.mHeroes_frog_tv));
        assertEquals("2", text(a, R.id.mHeroes_ranking_tv));
        RecyclerView survey = a.findViewById(R.id.mHeroes_recy);
        waitFor(() -> count(survey) == 5);
        assertEquals("课堂点评", text(row(survey, 0), R.id.mSurvey_title_tv));
        assertEquals("8", text(row(survey, 0), R.id.mSurvey_num_tv));

        click(a.findViewById(R.id.mHeroes_dynamic_img));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.mHeroes_viewpager)).getCurrentItem());
        RecyclerView history = a.findViewById(R.id.mDynammic_recy);
        // The first load shows 10 rows; scrolling far past the end loads more, which brings the
        // list to 12.
        waitFor(() -> count(history) == 10);
        history.scrollBy(0, 100000);
        waitFor(() -> count(history) == 12);

        // The type 8 row's text begins with the upgrade message. It holds exactly one ImageSpan,
        // drawn from icon_frog_coin.
        Spanned upgrade = (Spanned) ((TextView) row(history, find(history, 8, -1)).findViewById(R.id.mDynammic_des_tv)).getText();
        assertTrue(upgrade.toString().startsWith("经过日积月累不断的努力，王小明晋升为“初级”下一个音乐大师就是你啦！奖励10"));
        ImageSpan[] coin = upgrade.getSpans(0, upgrade.length(), ImageSpan.class);
        assertEquals(1, coin.length);
        assertEquals(R.drawable.icon_frog_coin, shadowOf(coin[0].getDrawable()).getCreatedFromResId());

        // A type 3 row with myOrder 1 opens practice with songId 3, homeworkId -1 and the student
        // flag set.
        click(row(history, find(history, 3, 1)).findViewById(R.id.mDynammic_exercise_tv));
        Intent practice = shadowOf(a).getNextStartedActivity();
        assertEquals("com.valmeren.student.lib.biz.practice.PracticeMainActivity", practice.getComponent().getClassName());
        assertEquals(3L, practice.getLongExtra("songId", 0));
        assertEquals(-1L, practice.getLongExtra("homeworkId", 0));
        assertTrue(practice.getBooleanExtra("isStudent", false));

        // Type 1 rows hide the practice button; a type 3 row with myOrder 0 shows the course offer
        // dialog and starts nothing.
        assertFalse(row(history, find(history, 1, -1)).findViewById(R.id.mDynammic_exercise_tv).isShown());
        click(row(history, find(history, 3, 0)).findViewById(R.id.mDynammic_exercise_tv));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof OpenCourseDialog && offer.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
