/*
 * Tests of the coin history screen. Opened from the mine tab, it shows the totals and the last
 * month as day groups, then loads older days as the list is scrolled. A chosen date range then
 * narrows the groups, and a range with no entries shows the empty view. The static picker, pick
 * and millis helpers are also used by BalanceTest to drive the same kind of date dialogs.
 */
package com.landerix.study.ui.mine;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.dialog;
import static com.landerix.study.AppTestSupport.fromTab;
import static com.landerix.study.AppTestSupport.later;
import static com.landerix.study.AppTestSupport.start;
import static com.landerix.study.AppTestSupport.text;
import static com.landerix.study.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.mine.activity.FrogMoneyActivity;
import com.landerix.study.ui.mine.bean.FrogMoneyNewBean;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrogMoneyTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        AppTestSupport.login("13800000001");
    }

    /**
     * A depth-first search of the view tree that returns the first DatePicker found, or null when
     * there is none.
     */
    static DatePicker picker(View v) {
        if (v instanceof DatePicker) {
            return (DatePicker) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            DatePicker p = picker(((ViewGroup) v).getChildAt(i));
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    /** Taps a date text, sets the picker of the dialog it opens to that many days ago and confirms; returns the picker. */
    static DatePicker pick(View dateText, int ago) {
        // Tapping the date text opens a dialog, and dialog() returns it.
        click(dateText);
        Dialog d = dialog();
        DatePicker p = picker(d.getWindow().getDecorView());
        LocalDate day = LocalDate.now().minusDays(ago);
        // DatePicker months are zero-based, hence the -1.
        p.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
        // The date text shows single-digit months and days without zero padding.
        assertEquals(day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth(), ((TextView) dateText).getText().toString());
        return p;
    }

    /**
     * Midnight, in the system time zone, of the day that many days ago, in epoch milliseconds, for
     * comparing with a picker's min date.
     */
    static long millis(int ago) {
        return LocalDate.now().minusDays(ago).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Test
    public void mineTabShowsCoinsAndTheLastMonthByDayThenAChosenRange() {
        FrogMoneyActivity a = start(FrogMoneyActivity.class, fromTab(true, R.id.mMine_frog_liner));
        ExpandableListView list = a.findViewById(R.id.mFrog_expandable);
        // The default last-month range loads 9 day groups; the totals read 40 coins and 13 from
        // practice, and the end date is today.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 9);
        View root = a.getWindow().getDecorView();
        assertEquals("40", text(root, R.id.mFrog_price_tv));
        assertEquals("13", text(root, R.id.mFrog_practice_tv));
        assertEquals(LocalDate.now().toString(), text(root, R.id.mFrog_end_time));
        // Groups are FrogMoneyNewBean days in newest-first order, starting with yesterday.
        FrogMoneyNewBean day1 = (FrogMoneyNewBean) list.getExpandableListAdapter().getGroup(0);
        assertEquals(LocalDate.now().minusDays(1).toString(), day1.getFormatBonusPointTm());
        // getChildView renders a child row directly, so its texts can be read without expanding or
        // scrolling the list.
        View child = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        assertEquals("日常练习", text(child, R.id.mFrog_name_tv));
        assertEquals("+2", text(child, R.id.mFrog_price_tv));
        assertEquals("签到", text(list.getExpandableListAdapter().getChildView(0, 1, false, null, list), R.id.mFrog_name_tv));
        later();
        // Scrolls in steps, at most 50, while the list can still move down, idling between steps
        // so the next page loads; this brings the list to 11 groups.
        for (int i = 0; i < 50 && list.canScrollVertically(1); i++) {
            list.scrollListBy(200);
            AppTestSupport.idle();
        }
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 11);

        pick(a.findViewById(R.id.mFrog_start_time), 5);
        DatePicker end = pick(a.findViewById(R.id.mFrog_end_time), 2);
        // Once a start date is picked, the end picker's earliest date is that day's midnight.
        assertEquals(millis(5), end.getMinDate());
        later();
        click(a.findViewById(R.id.mFrog_search));
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 4);
        // The range from 5 to 2 days ago holds 4 day groups and 5 practice coins.
        assertEquals("5", text(root, R.id.mFrog_practice_tv));
        assertEquals("作业点评", text(list.getExpandableListAdapter().getChildView(2, 0, false, null, list), R.id.mFrog_name_tv));

        // A single day 6 days ago has no entries, so the list has 0 groups and the empty view
        // shows the no-data hint.
        pick(a.findViewById(R.id.mFrog_start_time), 6);
        pick(a.findViewById(R.id.mFrog_end_time), 6);
        later();
        click(a.findViewById(R.id.mFrog_search));
        waitFor(() -> a.findViewById(R.id.mEmpty_view).getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.no_data), text(root, R.id.empty_hint));
        assertEquals(0, list.getExpandableListAdapter().getGroupCount());
    }
}
