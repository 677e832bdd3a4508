/*
 * Robolectric tests of the seniority ranking board, opened from the home tab as SeniorityActivity
 * or attached on its own as SeniorityFragment in a bare FragmentActivity. They check the top three
 * names, the user's own rank and points in the footer, paging from 7 to 10 rows on scroll, and the
 * month period switch. They also cover hero detail intents, the state with no points and the
 * offline toast. The Backend returned by reset is edited in place before a screen loads to remove
 * a student's bonus points. For the fragment, a refresh flag in SharePCach and a hide transaction
 * trigger a reload.
 */
package com.landerix.study.ui.main;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.count;
import static com.landerix.study.AppTestSupport.fromTab;
import static com.landerix.study.AppTestSupport.networkOff;
import static com.landerix.study.AppTestSupport.row;
import static com.landerix.study.AppTestSupport.start;
import static com.landerix.study.AppTestSupport.text;
import static com.landerix.study.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import backend.Backend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.main.activity.HeroesDetailsActivity;
import com.landerix.study.ui.main.activity.SeniorityActivity;
import com.landerix.study.ui.main.bean.SeniorityFragmentBean;
import com.landerix.study.ui.main.fragment.SeniorityFragment;
import com.landerix.study.utils.SharePCach;

import java.util.Iterator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SeniorityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
    }

    /**
     * Reads the bean from the BaseQuickAdapter data rather than from row views, so it also works
     * for positions that are not laid out. The cast assumes the adapter holds ResultListBean
     * items.
     */
    private static SeniorityFragmentBean.PaginationBean.ResultListBean item(RecyclerView list, int pos) {
        return (SeniorityFragmentBean.PaginationBean.ResultListBean) ((BaseQuickAdapter) list.getAdapter()).getData().get(pos);
    }

    /**
     * Removes every mainBonusPoints entry for the given student from the backend state. It uses
     * the iterator's remove so the array is not modified while being looped over. Callers run it
     * before the board loads, or before the reload, so the next response leaves that student out.
     */
    private void dropPoints(int studentId) {
        for (Iterator<JsonElement> it = backend.state.getAsJsonArray("mainBonusPoints").iterator(); it.hasNext(); ) {
            if (it.next().getAsJsonObject().get("studentId").getAsInt() == studentId) {
                it.remove();
            }
        }
    }

    @Test
    public void homeTabOpensTheBoardPagedByPeriodAndAHero() {
        // fromTab(false, R.id.example_ly) supplies the launch intent the home tab would use.
        SeniorityActivity a = start(SeniorityActivity.class, fromTab(false, R.id.example_ly));
        RecyclerView list = a.findViewById(R.id.mSeniorty_recy);
        waitFor(() -> "李可欣".equals(text(a, R.id.mSenior_name_one)));
        assertEquals("王小明", text(a, R.id.mSenior_name_two));
        assertEquals("张子涵", text(a, R.id.mSenior_name_three));
        assertEquals("日排行榜", text(a, R.id.mSeniority_time_tv));
        // Own rank and points are looked up inside the mFoot_rela footer view, not the whole
        // activity.
        assertEquals("2", text(a.findViewById(R.id.mFoot_rela), R.id.mSeniori_ranking_tv));
        assertEquals("48", text(a.findViewById(R.id.mFoot_rela), R.id.mSeniority_price_tv));
        assertEquals(7, count(list));
        assertEquals("陈雨桐", text(row(list, 0), R.id.mSeniority_name_tv));
        // Scrolling far past the end asks for the next page; the list grows from 7 to 10, and item
        // 9 is read from the adapter data.
        list.scrollBy(0, 100000);
        waitFor(() -> count(list) == 10);
        assertEquals("朱宇航", item(list, 9).getStudentName());

        // Switching to month reloads the board: the period label changes, second place changes,
        // and the user's rank goes from 2 to 3.
        click(a.findViewById(R.id.mSeniority_day_month));
        waitFor(() -> "月排行榜".equals(text(a, R.id.mSeniority_time_tv)));
        assertEquals("陈雨桐", text(a, R.id.mSenior_name_two));
        assertEquals("3", text(a.findViewById(R.id.mFoot_rela), R.id.mSeniori_ranking_tv));

        SeniorityFragmentBean.PaginationBean.ResultListBean hero = item(list, 0);
        click(row(list, 0));
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(HeroesDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(hero.getId(), details.getIntExtra("id", 0));
        // Tapping the user's own rank bar opens details with fixture id 3001, separate from the
        // row id checked just above.
        click(a.findViewById(R.id.mSeniority_liner));
        assertEquals(3001, shadowOf(a).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void withoutPointsNoOwnRankAndWithoutNetworkAToast() {
        // With student 1's points removed, the board still loads its top three, but shows the
        // no-rank label, hides the own-rank bar and leaves the period label empty.
        dropPoints(1);
        SeniorityActivity a = start(SeniorityActivity.class, fromTab(false, R.id.example_ly));
        waitFor(() -> "李可欣".equals(text(a, R.id.mSenior_name_one)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.mSeniority_no_tv).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.mSeniority_liner).getVisibility());
        assertEquals("", text(a, R.id.mSeniority_time_tv));

        // After networkOff the week tab shows the network toast instead of loading.
        networkOff();
        click(a.findViewById(R.id.mSeniority_day_week));
        assertEquals("请检查网络状态！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOrphanFragmentShowsTheBoardAndRefreshesWhenShownAfterACampusChange() {
        // commitNow attaches the fragment synchronously, so getView() is non-null on the next
        // line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SeniorityFragment f = new SeniorityFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        View v = f.getView();
        RecyclerView list = v.findViewById(R.id.mSeniorty_recy);
        waitFor(() -> "李可欣".equals(text(v, R.id.mSenior_name_one)));
        assertEquals(7, count(list));

        // Student 201 held first place; with their points removed and the refresh flag set, hiding
        // the fragment makes it reload. The logged-in user then leads, the flag is emptied and the
        // row count stays 7.
        dropPoints(201);
        SharePCach.saveStringCach("refresh", "refresh");
        host.getSupportFragmentManager().beginTransaction().hide(f).commitNow();
        waitFor(() -> "王小明".equals(text(v, R.id.mSenior_name_one)));
        assertTrue(TextUtils.isEmpty(SharePCach.loadStringCach("refresh")));
        assertEquals(7, count(list));

        // The first-place card opens details for id 1001 while the fragment stays hidden.
        click(v.findViewById(R.id.mSeniority_one_rela));
        assertEquals(1001, shadowOf(host).getNextStartedActivity().getIntExtra("id", 0));
        assertTrue(f.isHidden());
    }
}
