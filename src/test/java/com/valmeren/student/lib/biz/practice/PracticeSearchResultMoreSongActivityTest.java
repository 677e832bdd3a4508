/*
 * Robolectric tests for the screen that lists a textbook's songs and demonstration videos, run
 * against a backend fake. Each screen is opened through ActivityUtils.openStudentMoreSongActivity
 * with a bundle, and the intent captured on the application is then built, so the screen gets the
 * same extras the app sends. The song list and the video list are separate RecyclerViews found by
 * id, and the tests switch between them with the video count view. Tests cover paging and search,
 * practice versus the purchase dialog, and liking and sharing that update the backend counts. They
 * also cover a failed pull-to-refresh and recreation of the screen.
 */
package com.valmeren.student.lib.biz.practice;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.idle;
import static com.landerix.study.AppTestSupport.later;
import static com.landerix.study.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.landerix.study.AppTestSupport;
import com.landerix.study.ui.home.activity.ShareActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeren.student.lib.R;
import com.valmeren.student.lib.biz.practice.search.PracticeSearchResultMoreSongActivity;
import com.valmeren.student.lib.common.OpenCourseDialog;
import com.valmeren.student.lib.event.ShareEvent;
import com.valmeren.student.lib.utils.ActivityUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PracticeSearchResultMoreSongActivityTest {

    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
    }

    /** Opened as HomeFragment.jumpMusic opens a textbook's songs. */
    private PracticeSearchResultMoreSongActivity open(int tbid, String tbName, String courseTypeId) {
        return started(tbid, tbName, courseTypeId).get();
    }

    /**
     * Returns the controller instead of the activity, so a test can recreate the screen.
     */
    private ActivityController<PracticeSearchResultMoreSongActivity> started(int tbid, String tbName, String courseTypeId) {
        Bundle bundle = new Bundle();
        bundle.putInt("tbid", tbid);
        bundle.putString("tbName", tbName);
        bundle.putBoolean("isStudent", true);
        bundle.putString("courseTypeId", courseTypeId);
        ActivityUtils.openStudentMoreSongActivity(app, bundle);
        // The intent comes from the application's shadow because the helper starts the screen from
        // the application context.
        return Robolectric.buildActivity(PracticeSearchResultMoreSongActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    /**
     * recyclerView is the song list and mRecyclerView is the video list.
     */
    private RecyclerView list(PracticeSearchResultMoreSongActivity a, int id) {
        return a.findViewById(id);
    }

    private String name(RecyclerView list, int row) {
        // Works only for rows that are currently laid out.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void aTextbooksSongsComePagedAndSearchedAndOpenToPractise() {
        PracticeSearchResultMoreSongActivity a = open(11, "钢琴基础教程", "1");
        assertEquals("钢琴基础教程", ((TextView) a.findViewById(R.id.libToolBarTitle)).getText().toString());
        RecyclerView songs = list(a, R.id.recyclerView);
        // The first page of textbook 11 holds 20 songs.
        waitFor(() -> songs.getAdapter().getItemCount() == 20);
        // Showing the last row triggers the next page, which adds the twenty-first song.
        songs.scrollToPosition(19);
        idle();
        waitFor(() -> songs.getAdapter().getItemCount() == 21);

        EditText search = a.findViewById(R.id.etSearch);
        // The search returns a single song, whose id 3 is checked on the practice intent.
        search.setText("3");
        click(a.findViewById(R.id.mSearchBtn));
        waitFor(() -> songs.getAdapter().getItemCount() == 1);
        assertEquals("两只老虎", name(songs, 0));

        click(songs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.frameSingleSong));
        Intent practice = shadowOf(a).getNextStartedActivity();
        assertEquals(PracticeMainActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals(3L, practice.getLongExtra("songId", 0));
    }

    @Test
    public void aSongOfACourseNotBoughtOpensTheOpenCourseDialogAndNoSongsShowTheVideos() {
        // Textbook 21 under course type 2 belongs to a course that is not bought.
        PracticeSearchResultMoreSongActivity a = open(21, "小提琴入门", "2");
        RecyclerView songs = list(a, R.id.recyclerView);
        waitFor(() -> songs.getAdapter().getItemCount() == 2);
        click(songs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.frameSingleSong));
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenCourseDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        // Textbook 99 has no songs, so the video list is shown instead of the song list.
        PracticeSearchResultMoreSongActivity empty = open(99, "空课本", "1");
        waitFor(() -> empty.findViewById(R.id.mRecyclerView) != null && empty.findViewById(R.id.mRecyclerView).isShown());
        assertTrue(!empty.findViewById(R.id.recyclerView).isShown());
    }

    @Test
    public void videosAreLikedAndSharedAndTheCountsChange() {
        PracticeSearchResultMoreSongActivity a = open(11, "钢琴基础教程", "1");
        // Switches to the video tab.
        click(a.findViewById(R.id.tvVideoCount));
        RecyclerView videos = list(a, R.id.mRecyclerView);
        waitFor(() -> videos.getAdapter().getItemCount() == 11);
        // The row at position 1 is video 1, whose like and share counts are checked in the
        // backend.
        View row = videos.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("小星星 示范", ((TextView) row.findViewById(R.id.mMaster_des_tv)).getText().toString());

        click(row.findViewById(R.id.mMaster_like_img));
        waitFor(() -> backend.find("practiceVideos", "id", "1").get("likeNum").getAsInt() == 1);
        // Lets the list rebind after the like so the row shows the new count.
        idle();
        // The holder is fetched again because rebinding may have replaced the earlier one.
        row = videos.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("1", ((TextView) row.findViewById(R.id.mMaster_like_num_tv)).getText().toString());

        click(row.findViewById(R.id.mMaster_share_num_tv));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(1, share.getIntExtra("shareType", 0));
        assertEquals(1, share.getIntExtra("songId", 0));
        // The screen listens for ShareEvent; a successful event for video 1 raises its share count
        // both on screen and in the backend.
        EventBus.getDefault().post(new ShareEvent(1, true));
        TextView shares = row.findViewById(R.id.mMaster_share_num_tv);
        waitFor(() -> shares.getText().toString().equals("1"));
        waitFor(() -> backend.find("practiceVideos", "id", "1").get("shareNum").getAsInt() == 1);
    }

    @Test
    public void aFailedVideoRefreshEndsThePullAndKeepsTheVideos() throws Exception {
        PracticeSearchResultMoreSongActivity a = open(11, "钢琴基础教程", "1");
        click(a.findViewById(R.id.tvVideoCount));
        RecyclerView videos = list(a, R.id.mRecyclerView);
        waitFor(() -> videos.getAdapter().getItemCount() == 11);
        // Every later request for the video list throws inside the backend.
        backend.on("master/MasterFile_findMyVideos", req -> {
            throw new IllegalStateException("server down");
        });
        // The pull-to-refresh layout is the video list's direct parent.
        SmartRefreshLayout pull = (SmartRefreshLayout) videos.getParent();
        later();
        pull.autoRefresh();
        idle();
        AppTestSupport.settle();
        later();
        // The pull ends even though the request failed.
        assertFalse(pull.isRefreshing());
        // The 11 videos loaded earlier are kept.
        assertEquals(11, videos.getAdapter().getItemCount());
    }

    @Test
    public void aRecreatedScreenKeepsOneSongListAndOneVideoListThatTheTabsSwitch() {
        ActivityController<PracticeSearchResultMoreSongActivity> c = started(11, "钢琴基础教程", "1");
        waitFor(() -> list(c.get(), R.id.recyclerView).getAdapter().getItemCount() == 20);
        // Recreation destroys the activity and builds a new one through the same controller.
        c.recreate();
        PracticeSearchResultMoreSongActivity a = c.get();
        // Two fragments mean the restored song and video fragments were reused, not added a second
        // time.
        assertEquals(2, a.getSupportFragmentManager().getFragments().size());
        click(a.findViewById(R.id.tvVideoCount));
        assertTrue(!a.findViewById(R.id.recyclerView).isShown());
    }
}
