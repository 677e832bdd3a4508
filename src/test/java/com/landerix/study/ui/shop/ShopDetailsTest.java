/*
 * Robolectric tests of the shop's detail screen and exchange-record screen, run against a fresh
 * in-process backend with user "1" logged in. Tests open ShopDetailsActivity with a headwear id
 * extra and press the exchange button. They then check the toast and the button image, and the
 * backend state: coins spent (costScore), the owned-headwear rows and the item's exchange count.
 * The record test follows an expired record back into the detail screen and exchanges it again.
 */
package com.landerix.study.ui.shop;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.data;
import static com.landerix.study.AppTestSupport.img;
import static com.landerix.study.AppTestSupport.row;
import static com.landerix.study.AppTestSupport.start;
import static com.landerix.study.AppTestSupport.text;
import static com.landerix.study.AppTestSupport.waitFor;
import static com.landerix.study.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import backend.Backend;

import com.google.gson.JsonObject;
import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.shop.activity.ConvertActivity;
import com.landerix.study.ui.shop.activity.ShopDetailsActivity;
import com.landerix.study.ui.shop.bean.ConvertBean;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopDetailsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
    }

    /**
     * The id goes in as a String extra, the same form ConvertActivity uses; waiting for a
     * non-empty name means the detail request has returned and been bound.
     */
    private ShopDetailsActivity details(int id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class).putExtra("id", "" + id);
        ShopDetailsActivity a = start(ShopDetailsActivity.class, i);
        waitFor(() -> !text(a.getWindow().getDecorView(), R.id.mShop_name_tv).isEmpty());
        return a;
    }

    /**
     * studentInfo of user "1", where costScore holds the coins spent so far.
     */
    private JsonObject me() {
        return backend.find("users", "id", "1").getAsJsonObject("studentInfo");
    }

    /**
     * Counts every mineStudentHeadwears row with this headwearId, without filtering by user; the
     * tests use it to show that a repeat exchange adds no second row.
     */
    private int owned(int headwearId) {
        int n = 0;
        for (com.google.gson.JsonElement e : backend.state.getAsJsonArray("mineStudentHeadwears")) {
            n += e.getAsJsonObject().get("headwearId").getAsInt() == headwearId ? 1 : 0;
        }
        return n;
    }

    @Test
    public void previewAnItemAndExchangeItForItsCoins() {
        ShopDetailsActivity a = details(2);
        View root = a.getWindow().getDecorView();
        assertEquals("小红帽", text(root, R.id.mShop_name_tv));
        assertEquals("20", text(root, R.id.mShop_price_tv));
        // Only the start of the description is fixed; the rest of the text is not checked.
        assertTrue(text(root, R.id.mShop_des_tv).startsWith("1、小朋友们兑换头像可以使用30天，30天之后头饰会自动消失。"));
        // The viewpager has two preview pages and the indicator group has one dot per page.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.mShop_viewpager)).getAdapter().getCount());
        assertEquals(2, ((LinearLayout) a.findViewById(R.id.mShop_pointgroup)).getChildCount());
        assertEquals(R.mipmap.button_exchange, img(a.findViewById(R.id.mShop_sure_img)));

        // Exchanging item 2, priced at 20, raises costScore by 20 and adds one owned row. The
        // item's exchange count goes from 12 to 13, the 12 shown as "12 人兑换" on the shop list.
        click(a.findViewById(R.id.mShop_sure_img));
        waitForToast("兑换成功");
        assertEquals(R.mipmap.button_no_exchang, img(a.findViewById(R.id.mShop_sure_img)));
        assertEquals(20, me().get("costScore").getAsInt());
        assertEquals(1, owned(2));
        assertEquals(13, backend.find("mineHeadwears", "id", "2").get("exchange").getAsInt());

        // Once the item is owned, a second press only shows the already-owned toast and the owned
        // count stays at 1.
        click(a.findViewById(R.id.mShop_sure_img));
        waitForToast("您已拥有该头饰");
        assertEquals(1, owned(2));
    }

    @Test
    public void anExchangeFailsWithoutEnoughCoinsAndAnOwnedItemIsNotSentAgain() {
        // Item 7 costs more than the user can spend, so the exchange is refused and neither
        // costScore nor the owned rows change.
        ShopDetailsActivity a = details(7);
        click(a.findViewById(R.id.mShop_sure_img));
        waitForToast("蛙币不足，无法兑换");
        assertEquals(0, me().get("costScore").getAsInt());
        assertEquals(0, owned(7));

        // Clears the recorded toasts so the null check below sees only toasts raised on item 6's
        // screen.
        ShadowToast.reset();
        // Item 6 is already owned in the seed data, so its screen opens with the no-exchange
        // image, and a press shows no toast and adds no row.
        ShopDetailsActivity mine = details(6);
        assertEquals(R.mipmap.button_no_exchang, img(mine.findViewById(R.id.mShop_sure_img)));
        click(mine.findViewById(R.id.mShop_sure_img));
        // Drains the main looper so that any toast posted by the click would already be recorded.
        AppTestSupport.idle();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(1, owned(6));
    }

    @Test
    public void exchangeRecordsShowWhatIsLeftAndAnExpiredOneIsExchangedAgain() {
        // The seed has two records for this user: a valid one with 5 days left and an expired one.
        ConvertActivity c = Robolectric.buildActivity(ConvertActivity.class).setup().get();
        RecyclerView list = c.findViewById(R.id.mConvert_recy);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View valid = row(list, 0);
        assertEquals("音符发卡", text(valid, R.id.mConvert_name_tv));
        assertEquals("该商品有效期还剩", text(valid, R.id.mConvert_title_tv));
        assertEquals("5天", text(valid, R.id.mConvert_past_tv));
        // Only expired records offer the exchange-again link.
        assertEquals(View.GONE, valid.findViewById(R.id.mConvert_convert_tv).getVisibility());
        View expired = row(list, 1);
        assertEquals("蝴蝶结", text(expired, R.id.mConvert_name_tv));
        assertEquals("已过期", text(expired, R.id.mConvert_past_tv));
        assertEquals(R.mipmap.noredemption, img(expired.findViewById(R.id.mConvert_show_img)));

        // The link starts ShopDetailsActivity with headwear id "3" as a String extra; Robolectric
        // only records the intent, so the test starts the activity itself.
        click(expired.findViewById(R.id.mConvert_convert_tv));
        Intent again = shadowOf(c).getNextStartedActivity();
        assertEquals("3", again.getStringExtra("id"));
        ShopDetailsActivity a = start(ShopDetailsActivity.class, again);
        waitFor(() -> "蝴蝶结".equals(text(a.getWindow().getDecorView(), R.id.mShop_name_tv)));
        click(a.findViewById(R.id.mShop_sure_img));
        waitForToast("兑换成功");
        assertEquals(30, me().get("costScore").getAsInt());

        // A fresh record screen reloads from the backend and now has three records, with the new
        // valid one listed first.
        ConvertActivity after = Robolectric.buildActivity(ConvertActivity.class).setup().get();
        RecyclerView list2 = after.findViewById(R.id.mConvert_recy);
        waitFor(() -> list2.getAdapter().getItemCount() == 3);
        ConvertBean.PaginationBean.ResultListBean top = data(list2, ConvertBean.PaginationBean.ResultListBean.class).get(0);
        assertTrue(top.isIsValid());
        assertEquals("蝴蝶结", top.getLevelName());
    }
}
