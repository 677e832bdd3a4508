/*
 * Drives the honor ranking screen, opened from the mine tab, against a freshly reset backend with
 * one logged-in student. It checks the day list and its paging, the week and month filters, and
 * the help dialog. One test walks the screen in order, so each filter click reuses the same
 * activity and list.
 */
package com.landerix.study.ui.mine;

import static com.landerix.study.AppTestSupport.bg;
import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.dialog;
import static com.landerix.study.AppTestSupport.fromTab;
import static com.landerix.study.AppTestSupport.img;
import static com.landerix.study.AppTestSupport.row;
import static com.landerix.study.AppTestSupport.start;
import static com.landerix.study.AppTestSupport.text;
import static com.landerix.study.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.mine.activity.HonorActivity;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HonorTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts from the reset backend state and this student's session, and the row
        // counts below depend on that seed.
        AppTestSupport.reset();
        AppTestSupport.login("13800000001");
    }

    @Test
    public void mineTabShowsMyRankingsByDayWeekAndMonthAndTheHelp() {
        HonorActivity a = start(HonorActivity.class, fromTab(true, R.id.mMine_notice_linear));
        RecyclerView list = a.findViewById(R.id.mHonor_recy);
        // The day list first shows a page of 10 rows.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        View first = row(list, 0);
        assertEquals(R.mipmap.icon_firstplace, bg(first.findViewById(R.id.mHonor_img)));
        assertEquals("", text(first, R.id.mhonor_tv));
        // The first row is dated yesterday, so the expected text is computed from today's date
        // rather than fixed.
        assertEquals(LocalDate.now().minusDays(1).toString(), text(first, R.id.mhonor_time_tv));
        assertEquals("30", text(first, R.id.mhonor_price_tv));
        assertEquals("12", text(first, R.id.mhonor_jingyan_price_tv));
        // The row at position 3 shows the grade label with its rank number and hides the
        // experience line, unlike the first-place row.
        View fifth = row(list, 3);
        assertEquals(R.mipmap.label_grade, bg(fifth.findViewById(R.id.mHonor_img)));
        assertEquals("5", text(fifth, R.id.mhonor_tv));
        assertEquals(View.GONE, fifth.findViewById(R.id.mhonor_jingyan_liner).getVisibility());
        // Scrolling far past the end loads the next page, and only one more row exists, so the
        // count reaches 11.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        // Picking week swaps the images of the two filters and replaces the list with 3 weekly
        // rows. Month then gives 2 rows, the first shown in third place.
        click(a.findViewById(R.id.mHonor_week_img));
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(R.mipmap.icon_week_selected, img(a.findViewById(R.id.mHonor_week_img)));
        assertEquals(R.mipmap.icon_day_unselected, img(a.findViewById(R.id.mHonor_day_img)));
        assertEquals("第一周", text(row(list, 0), R.id.mhonor_time_tv));
        assertEquals("6", text(row(list, 1), R.id.mhonor_tv));
        click(a.findViewById(R.id.mHonor_month_img));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("三月", text(row(list, 0), R.id.mhonor_time_tv));
        assertEquals(R.mipmap.icon_thirdplace, bg(row(list, 0).findViewById(R.id.mHonor_img)));

        // No dialog exists before the header's right image is clicked, so the non-null check
        // proves that this click opened it.
        assertNull(dialog());
        click(a.findViewById(R.id.mHeader_right_img));
        assertNotNull(dialog());
    }
}
