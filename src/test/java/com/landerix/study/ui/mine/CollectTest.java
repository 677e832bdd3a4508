/*
 * Tests of the favourites list. Opened from the mine tab, it loads pages of 10 and fetches the
 * next page when scrolled to the end. A song row starts the practice screen, while row 0 shows a
 * course-offer dialog instead. Opened from the home tab, select mode lets several rows be
 * unfavourited after a confirm dialog, and favouriteIds() checks the removal against the backend
 * state. With no favourites, the screen shows the empty view and refuses select mode.
 */
package com.landerix.study.ui.mine;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.dialog;
import static com.landerix.study.AppTestSupport.fromTab;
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import backend.Backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.mine.activity.CollectActivity;
import com.landerix.study.ui.mine.bean.CollectBean;
import com.valmeren.student.lib.common.OpenCourseDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
    }

    /**
     * Returns the adapter's items as typed beans so tests can read ids and the selection flag
     * directly.
     */
    private static List<CollectBean.PaginationBean.ResultListBean> data(RecyclerView list) {
        return AppTestSupport.data(list, CollectBean.PaginationBean.ResultListBean.class);
    }

    /**
     * Reads the ids left in the backend's "practiceFavourites" array, so deletions are checked on
     * the server side as well as in the list.
     */
    private List<String> favouriteIds() {
        List<String> ids = new ArrayList<>();
        for (JsonElement f : backend.state.getAsJsonArray("practiceFavourites")) {
            ids.add(f.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    @Test
    public void mineTabListsFavouritesPagedAndOpensASongOrTheCourseOffer() {
        CollectActivity a = start(CollectActivity.class, fromTab(true, R.id.mMine_collect_tv));
        RecyclerView list = a.findViewById(R.id.mCollect_recy);
        // The first page holds 10 rows, and scrolling far past the end loads the second page,
        // which brings the total to 11.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("小步舞曲", text(row(list, 0), R.id.mCollect_music_tv));
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        // A song row starts PracticeMainActivity with that song's id as songId, -1 as homeworkId
        // and isStudent set to true.
        CollectBean.PaginationBean.ResultListBean song = data(list).get(1);
        click(row(list, 1));
        Intent practice = shadowOf(a).getNextStartedActivity();
        assertEquals("com.valmeren.student.lib.biz.practice.PracticeMainActivity", practice.getComponent().getClassName());
        assertEquals(song.getId(), practice.getLongExtra("songId", 0));
        assertEquals(-1L, practice.getLongExtra("homeworkId", 0));
        assertTrue(practice.getBooleanExtra("isStudent", false));

        // Row 0 opens an OpenCourseDialog and starts no activity.
        click(row(list, 0));
        assertTrue(dialog() instanceof OpenCourseDialog);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void homeTabOpensItAndSeveralAreUnfavouritedAfterTheConfirmDialog() {
        CollectActivity a = start(CollectActivity.class, fromTab(false, R.id.like_tv));
        RecyclerView list = a.findViewById(R.id.mCollect_recy);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The delete image enters select mode: the bottom bar becomes visible and each row shows
        // its checkbox.
        click(a.findViewById(R.id.mCollect_delete_img));
        assertEquals(View.VISIBLE, a.findViewById(R.id.mCollect_liner).getVisibility());
        assertTrue(row(list, 0).findViewById(R.id.mCollect_checkbox).isShown());
        // With nothing selected, the delete button shows no confirm dialog.
        click(a.findViewById(R.id.mCollect_delete));
        assertNull(dialog());

        CollectBean.PaginationBean.ResultListBean gone = data(list).get(1);
        String one = data(list).get(1).getFavouriteId();
        String two = data(list).get(2).getFavouriteId();
        // Tapping a row and tapping its checkbox both select it, which the checked state of row 1
        // confirms.
        click(row(list, 1));
        click(row(list, 2).findViewById(R.id.mCollect_checkbox));
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.mCollect_checkbox)).isChecked());
        click(a.findViewById(R.id.mCollect_delete));
        Dialog d = dialog();
        assertEquals("您确定要取消收藏这些歌曲么？", text(d.getWindow().getDecorView(), R.id.mDialog_des));
        // Cancelling the dialog changes nothing, neither the 10 rows nor the backend favourite
        // that was selected.
        click(d.findViewById(R.id.mDialog_quxiao));
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(favouriteIds().contains(one));

        click(a.findViewById(R.id.mCollect_delete));
        // Confirming removes both selected rows from the list at once, 10 down to 8, while the
        // backend removal is waited on; 11 - 2 leaves 9 favourites on the server.
        click(dialog().findViewById(R.id.mDialog_sure));
        assertEquals(8, list.getAdapter().getItemCount());
        waitFor(() -> !favouriteIds().contains(one) && !favouriteIds().contains(two));
        assertEquals(9, favouriteIds().size());
        assertFalse(data(list).contains(gone));

        // Select-all sets the type flag on every loaded item.
        click(a.findViewById(R.id.mCollect_all_checkbox));
        for (CollectBean.PaginationBean.ResultListBean r : data(list)) {
            assertTrue(r.type);
        }
        // Cancel leaves select mode, hides the bar and the checkboxes and clears the type flags.
        click(a.findViewById(R.id.mCollect_cancel));
        assertEquals(View.GONE, a.findViewById(R.id.mCollect_liner).getVisibility());
        assertFalse(row(list, 0).findViewById(R.id.mCollect_checkbox).isShown());
        assertFalse(data(list).get(0).type);
    }

    @Test
    public void noFavouritesShowsNoDataAndNoSelectMode() {
        // Replaces the seeded favourites with an empty array before the screen loads.
        backend.state.add("practiceFavourites", new JsonArray());
        CollectActivity a = Robolectric.buildActivity(CollectActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.mEmpty_view).getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.no_data), text(a.getWindow().getDecorView(), R.id.empty_hint));
        assertEquals(View.GONE, a.findViewById(R.id.mRefreshLayout).getVisibility());
        // With no items, the delete image does not enter select mode.
        click(a.findViewById(R.id.mCollect_delete_img));
        assertEquals(View.GONE, a.findViewById(R.id.mCollect_liner).getVisibility());
    }
}
