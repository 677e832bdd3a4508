/*
 * Tests of the balance ledger screen. Opened from the mine tab with showMoney set to true, it
 * lists money entries for the default range, the last month. A start and end date are then chosen
 * with FrogMoneyTest.pick and a search narrows the rows. The second test starts the screen with
 * showMoney set to false, where course rows show lessons instead of money. The row counts 4, 2 and
 * then empty all come from the seeded backend data and the chosen date ranges.
 */
package com.landerix.study.ui.mine;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.fromTab;
import static com.landerix.study.AppTestSupport.later;
import static com.landerix.study.AppTestSupport.row;
import static com.landerix.study.AppTestSupport.start;
import static com.landerix.study.AppTestSupport.text;
import static com.landerix.study.AppTestSupport.waitFor;
import static com.landerix.study.ui.mine.FrogMoneyTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.mine.activity.BalanceActivity;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BalanceTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        AppTestSupport.login("13800000001");
    }

    @Test
    public void mineTabShowsExpensesOfTheLastMonthThenOfAChosenRange() {
        // fromTab returns the intent that the mine tab's balance row started, so the showMoney
        // extra can be checked before that intent is used to start the screen.
        Intent open = fromTab(true, R.id.mMine_price_liner);
        assertTrue(open.getBooleanExtra("showMoney", false));
        BalanceActivity a = start(BalanceActivity.class, open);
        RecyclerView list = a.findViewById(R.id.mBalance_recy);
        // The default range holds four seeded entries, with the course expense first and the
        // recharge last.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        View course = row(list, 0);
        assertEquals("课程消费", text(course, R.id.mbalance_title_tv));
        assertEquals("-￥100.0", text(course, R.id.mbalance_class_price_tv));
        assertEquals("余额：", text(course, R.id.mBalance_yue));
        assertEquals("200.0", text(course, R.id.mbalance_price_tv));
        // Row dates are shown as ISO dates, and this seeded expense is three days old.
        assertEquals(LocalDate.now().minusDays(3).toString(), text(course, R.id.mbalance_time_tv));
        assertEquals("充值", text(row(list, 3), R.id.mbalance_title_tv));
        assertEquals("+￥500.0", text(row(list, 3), R.id.mbalance_class_price_tv));

        // A range from 12 days ago to today leaves two entries, with the textbook fee second.
        pick(a.findViewById(R.id.mBalance_start_time), 12);
        pick(a.findViewById(R.id.mBalance_end_time), 0);
        later();
        click(a.findViewById(R.id.mBalance_search));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("教材费用", text(row(list, 1), R.id.mbalance_title_tv));

        // Moving the start to 2 days ago while the end stays at today excludes every entry, so the
        // empty view shows the no-data hint.
        pick(a.findViewById(R.id.mBalance_start_time), 2);
        later();
        click(a.findViewById(R.id.mBalance_search));
        waitFor(() -> a.findViewById(R.id.mEmpty_view).getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.no_data), text(a.getWindow().getDecorView(), R.id.empty_hint));
    }

    @Test
    public void billingByLessonsShowsOneLessonPerCourseRow() {
        // The intent is built directly with showMoney set to false, to get the lesson-billing
        // layout without going through a tab.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BalanceActivity.class).putExtra("showMoney", false);
        BalanceActivity a = start(BalanceActivity.class, open);
        RecyclerView list = a.findViewById(R.id.mBalance_recy);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        View course = row(list, 0);
        // In lesson mode a course row shows "-1节" as its amount, and the course name and teacher
        // take the places of the balance label and balance value. The non-course row 1 still shows
        // a money amount.
        assertEquals("-1节", text(course, R.id.mbalance_class_price_tv));
        assertEquals("钢琴-", text(course, R.id.mBalance_yue));
        assertEquals("李老师", text(course, R.id.mbalance_price_tv));
        assertEquals("-￥50.0", text(row(list, 1), R.id.mbalance_class_price_tv));
    }
}
