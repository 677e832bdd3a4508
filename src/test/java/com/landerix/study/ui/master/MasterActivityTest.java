/*
 * Robolectric tests of MasterActivity, a video list launched with a video flag and a course title.
 * They cover a first page of 10 that grows to 11 on scroll, sorting by likes, search by name and
 * the empty result. They also check that likes, views and shares change both in the row and in the
 * Backend state, read back through find. The last test covers the offline error view, whose retry
 * loads the list once a network is restored.
 */
package com.landerix.study.ui.master;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.count;
import static com.landerix.study.AppTestSupport.later;
import static com.landerix.study.AppTestSupport.networkOff;
import static com.landerix.study.AppTestSupport.row;
import static com.landerix.study.AppTestSupport.text;
import static com.landerix.study.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import backend.Backend;

import com.google.gson.JsonObject;
import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.views.ShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MasterActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
    }

    /** The host starts the orphan screen with the extras it reads. */
    private static MasterActivity launch() {
        // The course title extra becomes the header text that browseSortSearchAndPage asserts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasterActivity.class)
                .putExtra("video", 1).putExtra("courseTitle", "名师视频");
        return Robolectric.buildActivity(MasterActivity.class, intent).setup().get();
    }

    /**
     * Sets the query and fires the IME search action on the field directly, the same path the
     * keyboard's search key takes.
     */
    private static void search(MasterActivity a, String name) {
        EditText et = a.findViewById(R.id.etSearch);
        et.setText(name);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Looks up the stored practice video record by id; find takes the id as a string, hence the
     * concatenation.
     */
    private JsonObject video(int id) {
        return backend.find("practiceVideos", "id", "" + id);
    }

    @Test
    public void browseSortSearchAndPage() {
        MasterActivity a = launch();
        assertEquals("名师视频", text(a, R.id.mSeries_no_sale));
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(list) == 10);
        assertEquals("20", text(row(list, 0), R.id.mMaster_look_num_tv));
        later();
        // Scrolling far past the end requests the second page, which adds one item for 11 in all.
        list.scrollBy(0, 100000);
        waitFor(() -> count(list) == 11);

        // The likes sort reloads from the first page, back to 10 rows; row 0 then shows 4 likes
        // and row 9 15 views.
        click(a.findViewById(R.id.mMaster_good_btn));
        waitFor(() -> count(list) == 10);
        assertEquals("4", text(row(list, 0), R.id.mMaster_like_num_tv));
        assertEquals("15", text(row(list, 9), R.id.mMaster_look_num_tv));

        // A name search narrows the list to one matching video with 12 views.
        search(a, "老虎");
        waitFor(() -> count(list) == 1);
        assertEquals("12", text(row(list, 0), R.id.mMaster_look_num_tv));

        // A query that matches nothing shows the empty view with the no-data hint. Retry is set
        // INVISIBLE rather than GONE, and the refresh layout is hidden.
        search(a, "没有这个");
        waitFor(() -> a.findViewById(R.id.mEmpty_view).getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.no_data), text(a, R.id.empty_hint));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.empty_retry).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.mRefreshLayout).getVisibility());
    }

    @Test
    public void likePlayAndShareAreSavedOnTheServer() {
        // Installs a connected Wi-Fi NetworkInfo before launch so the like, play and share
        // requests in this test run with a connection.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MasterActivity a = launch();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(list) == 10);

        // Row 0 is video 11. The like count in the row changes at once, and waitFor then waits for
        // the server's likeNum to match. A second tap reverses both the count and the stored like
        // record.
        click(row(list, 0).findViewById(R.id.mMaster_like_img));
        assertEquals("1", text(row(list, 0), R.id.mMaster_like_num_tv));
        waitFor(() -> video(11).get("likeNum").getAsInt() == 1);
        assertEquals(1, backend.state.getAsJsonArray("practiceVideoLikes").size());
        click(row(list, 0).findViewById(R.id.mMaster_like_img));
        assertEquals("0", text(row(list, 0), R.id.mMaster_like_num_tv));
        waitFor(() -> video(11).get("likeNum").getAsInt() == 0);
        assertEquals(0, backend.state.getAsJsonArray("practiceVideoLikes").size());

        // Playing row 1 (video 10) shows 20 views in the row, and the backend viewNum must reach
        // 20.
        click(row(list, 1).findViewById(R.id.start));
        assertEquals("20", text(row(list, 1), R.id.mMaster_look_num_tv));
        waitFor(() -> video(10).get("viewNum").getAsInt() == 20);

        // Share opens a ShareDialog; choosing WeChat must raise the share count to 2 both in the
        // row and on the server.
        click(row(list, 0).findViewById(R.id.mMaster_share_img));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        click(share.findViewById(R.id.mShare_wechat));
        waitFor(() -> "2".equals(text(row(list, 0), R.id.mMaster_share_num_tv)));
        assertEquals(2, video(11).get("shareNum").getAsInt());
    }

    @Test
    public void withoutNetworkAnErrorViewWhoseRetryLoadsOnceOnline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network info so the test can restore it after networkOff.
        NetworkInfo online = cm.getActiveNetworkInfo();
        networkOff();
        MasterActivity a = launch();
        assertEquals(View.VISIBLE, a.findViewById(R.id.mEmpty_view).getVisibility());
        assertEquals(a.getString(R.string.network_not_available), text(a, R.id.empty_hint));
        // Retry while still offline must leave the error view in place.
        click(a.findViewById(R.id.empty_retry));
        assertEquals(View.VISIBLE, a.findViewById(R.id.mEmpty_view).getVisibility());

        // Restoring the saved info makes the next retry load the first page and hide the empty
        // view.
        shadowOf(cm).setActiveNetworkInfo(online);
        click(a.findViewById(R.id.empty_retry));
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(list) == 10);
        assertEquals(View.GONE, a.findViewById(R.id.mEmpty_view).getVisibility());
    }
}
