/*
 * Robolectric tests of the shop list screen: paging, the three sort check boxes, the
 * affordable-only filter, and navigation to the detail and record screens. Both tests enter from a
 * tab of the main screen, so the user's coin balance arrives as the "price" extra, which is the
 * limit the affordable filter compares against. prices reads each bound bean's requireScore, and
 * sortedBy waits for a page of a given size and then checks the order of neighbouring prices.
 */
package com.landerix.study.ui.shop;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.data;
import static com.landerix.study.AppTestSupport.fromTab;
import static com.landerix.study.AppTestSupport.idle;
import static com.landerix.study.AppTestSupport.row;
import static com.landerix.study.AppTestSupport.start;
import static com.landerix.study.AppTestSupport.text;
import static com.landerix.study.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.main.activity.MainActivity;
import com.landerix.study.ui.shop.activity.ConvertActivity;
import com.landerix.study.ui.shop.activity.ShopActivity;
import com.landerix.study.ui.shop.activity.ShopDetailsActivity;
import com.landerix.study.ui.shop.bean.ShopBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        AppTestSupport.login("13800000001");
    }

    /**
     * Parses each bean's requireScore string into an int; a non-numeric price throws
     * NumberFormatException and fails the test.
     */
    private static List<Integer> prices(RecyclerView list) {
        List<Integer> out = new ArrayList<>();
        for (ShopBean.PaginationBean.ResultListBean h : data(list, ShopBean.PaginationBean.ResultListBean.class)) {
            out.add(Integer.parseInt(h.getRequireScore()));
        }
        return out;
    }

    /**
     * Waits for the given item count, then compares each adjacent pair. Equal prices pass in both
     * directions, so [10, 20, 20, 40] counts as ascending; the failure message shows the whole
     * list.
     */
    private static void sortedBy(RecyclerView list, int size, boolean ascending) {
        waitFor(() -> list.getAdapter().getItemCount() == size);
        List<Integer> p = prices(list);
        for (int i = 1; i < p.size(); i++) {
            assertTrue(p.toString(), ascending ? p.get(i - 1) <= p.get(i) : p.get(i - 1) >= p.get(i));
        }
    }

    @Test
    public void mineTabBrowsesSortsAndFiltersTheShopAndOpensAnItem() {
        Intent open = fromTab(true, R.id.mMine_wabi_tv);
        // The mine tab passes the user's balance of 40 coins.
        assertEquals(40, open.getIntExtra("price", 0));
        ShopActivity a = start(ShopActivity.class, open);
        RecyclerView list = a.findViewById(R.id.mShop_recy);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("小红帽", text(row(list, 0), R.id.mShop_name_tv));
        assertEquals("20", text(row(list, 0), R.id.mShop_price_tv));
        assertEquals("12 人兑换", text(row(list, 0), R.id.mShop_num_tv));
        // The first page has 10 rows; scrolling far past the end loads the next page, which brings
        // the total to 11.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        CheckBox price = a.findViewById(R.id.mShop_price_check);
        // The first click sorts by price ascending and the second click flips it to descending;
        // each change reloads the first page of 10 rows.
        click(price);
        sortedBy(list, 10, true);
        assertEquals("音符发卡", text(row(list, 0), R.id.mShop_name_tv));
        click(price);
        sortedBy(list, 10, false);
        assertEquals("金色皇冠", text(row(list, 0), R.id.mShop_name_tv));
        // Choosing the exchange-count sort unchecks the price box, so only one sort box is checked
        // at a time.
        click(a.findViewById(R.id.mShop_convert_check));
        assertTrue(!price.isChecked() && ((CheckBox) a.findViewById(R.id.mShop_convert_check)).isChecked());
        waitFor(() -> list.getAdapter().getItemCount() == 10 && "金色皇冠".equals(text(row(list, 0), R.id.mShop_name_tv)));
        click(a.findViewById(R.id.mShop_time_check));
        waitFor(() -> list.getAdapter().getItemCount() == 10 && "小红帽".equals(text(row(list, 0), R.id.mShop_name_tv)));

        // The affordable filter keeps 6 items, each priced at or below the 40-coin balance; the
        // all tab then restores the 10-row page.
        click(a.findViewById(R.id.mShop_convert_tv));
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        for (int p : prices(list)) {
            assertTrue(p <= 40);
        }
        click(a.findViewById(R.id.mShop_all_tv));
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        // The id is read from the bound data before the click; the detail intent must carry it as
        // a String extra.
        int id = data(list, ShopBean.PaginationBean.ResultListBean.class).get(2).getId();
        click(row(list, 2));
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("" + id, details.getStringExtra("id"));
        // The header's right image opens the exchange-record screen.
        click(a.findViewById(R.id.mHeader_right_img));
        assertEquals(ConvertActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fromTheHomeTabTheAffordableItemsShow() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen's startup requests are settled before the shop entry is clicked.
        AppTestSupport.settle();
        idle();
        click(main.findViewById(R.id.shop_tv));
        // The shop is started from the intent the home screen recorded, so the filter uses
        // whatever balance the home tab passed.
        ShopActivity a = start(ShopActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView list = a.findViewById(R.id.mShop_recy);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        click(a.findViewById(R.id.mShop_convert_tv));
        waitFor(() -> list.getAdapter().getItemCount() == 6);
    }
}
