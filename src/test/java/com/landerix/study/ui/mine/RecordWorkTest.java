/*
 * Tests the recordings-and-works screen, reached from either the mine tab or the home tab, against
 * the reset backend with one logged-in student. It covers paging of the recording list, sharing a
 * recording or a finished homework, deleting selected recordings after confirmation, and how
 * switching to the works tab ends edit mode. Server-side effects are checked through recordIds,
 * which reads the ids held in the backend's practiceRecords state.
 */
package com.landerix.study.ui.mine;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.data;
import static com.landerix.study.AppTestSupport.dialog;
import static com.landerix.study.AppTestSupport.fromTab;
import static com.landerix.study.AppTestSupport.row;
import static com.landerix.study.AppTestSupport.start;
import static com.landerix.study.AppTestSupport.text;
import static com.landerix.study.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.Backend;

import com.google.gson.JsonElement;
import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.home.activity.ShareWorkActivity;
import com.landerix.study.ui.home.bean.WorkBean;
import com.landerix.study.ui.home.bean.WorkDetailsBean;
import com.landerix.study.ui.mine.activity.RecordWorkActivity;
import com.landerix.study.ui.mine.bean.CollectBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordWorkTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
    }

    /**
     * Collects, as strings, the id of every practice record the backend currently holds, so
     * deletions can be checked both by count and by membership.
     */
    private List<String> recordIds() {
        List<String> ids = new ArrayList<>();
        for (JsonElement r : backend.state.getAsJsonArray("practiceRecords")) {
            ids.add(r.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    @Test
    public void mineTabListsRecordingsPagedAndSharesOne() {
        RecordWorkActivity a = start(RecordWorkActivity.class, fromTab(true, R.id.mMine_record_tv));
        RecyclerView list = a.findViewById(R.id.mCollect_recy);
        // The first page holds 10 recordings, and scrolling to the end loads the one left, 11 in
        // all.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("去分享>", text(row(list, 0), R.id.mCollect_delete));
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        // The adapter's first bean is used both to check the shown song name and to match the id
        // that the share screen receives.
        CollectBean.PaginationBean.ResultListBean rec = data(list, CollectBean.PaginationBean.ResultListBean.class).get(0);
        assertEquals(rec.getSongName(), text(row(list, 0), R.id.mCollect_music_tv));
        click(row(list, 0));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareWorkActivity.class.getName(), share.getComponent().getClassName());
        // A recording is shared as itself: isRecord is true, WORK_TYPE is 1, and WORK_DETAILS
        // carries the same bean type with the same id.
        assertTrue(share.getBooleanExtra("isRecord", false));
        assertEquals(1, share.getSerializableExtra("WORK_TYPE"));
        assertEquals(rec.getId(), ((CollectBean.PaginationBean.ResultListBean) share.getSerializableExtra("WORK_DETAILS")).getId());
    }

    @Test
    public void homeTabWorksTabListsFinishedHomeworkAndSharesItsDetails() {
        RecordWorkActivity a = start(RecordWorkActivity.class, fromTab(false, R.id.production_ly));
        RecyclerView list = a.findViewById(R.id.mCollect_recy);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        click(a.findViewById(R.id.work_bt));
        // The list is shared between tabs, so the wait is for homework beans at the head of the
        // list, not for just any non-empty adapter. The delete toggle is hidden on this tab.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && data(list, Object.class).get(0) instanceof WorkBean.HomeWorkListBean);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.mCollect_delete_img).getVisibility());
        WorkBean.HomeWorkListBean work = data(list, WorkBean.HomeWorkListBean.class).get(0);
        assertEquals(work.getSongName(), text(row(list, 0), R.id.mCollect_music_tv));

        click(row(list, 0));
        // The share screen does not start at once after the row click, so the test waits for it.
        // Its WORK_DETAILS is a WorkDetailsBean.EntityBean carrying the homework's id.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareWorkActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(1, share.getSerializableExtra("WORK_TYPE"));
        assertEquals(work.getId(), ((WorkDetailsBean.EntityBean) share.getSerializableExtra("WORK_DETAILS")).getId());
        // Starting the share screen with that intent leaves the video view gone.
        assertEquals(View.GONE, start(ShareWorkActivity.class, share).findViewById(R.id.m_video).getVisibility());
    }

    @Test
    public void selectedRecordingsAreDeletedAfterConfirming() {
        RecordWorkActivity a = start(RecordWorkActivity.class, fromTab(true, R.id.mMine_record_tv));
        RecyclerView list = a.findViewById(R.id.mCollect_recy);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        List<CollectBean.PaginationBean.ResultListBean> rows = data(list, CollectBean.PaginationBean.ResultListBean.class);
        String one = "" + rows.get(0).getId();
        String two = "" + rows.get(3).getId();
        // The delete image enters selection mode, where row clicks select rows 0 and 3 instead of
        // sharing them. The delete text then asks for confirmation.
        click(a.findViewById(R.id.mCollect_delete_img));
        click(row(list, 0));
        click(row(list, 3));
        click(a.findViewById(R.id.mCollect_delete));
        Dialog d = dialog();
        assertEquals("您确定要删除这些录音作品么？", text(d.getWindow().getDecorView(), R.id.mDialog_des));
        click(d.findViewById(R.id.mDialog_sure));
        // The adapter drops the two rows at once, going from 10 to 8. The server count falls from
        // 11 to 9 only after the request answers, hence the wait.
        assertEquals(8, list.getAdapter().getItemCount());
        waitFor(() -> recordIds().size() == 9);
        assertTrue(!recordIds().contains(one) && !recordIds().contains(two));
    }

    @Test
    public void switchingToTheWorksTabLeavesEditModeAndKeepsTheSelectedRecording() {
        RecordWorkActivity a = start(RecordWorkActivity.class, fromTab(true, R.id.mMine_record_tv));
        RecyclerView list = a.findViewById(R.id.mCollect_recy);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        click(a.findViewById(R.id.mCollect_delete_img));
        click(row(list, 0));
        // Switching tabs with a recording selected hides the edit bar. A delete click afterwards
        // opens no dialog, and the server still holds all 11 recordings.
        click(a.findViewById(R.id.work_bt));
        waitFor(() -> list.getAdapter().getItemCount() > 0 && data(list, Object.class).get(0) instanceof WorkBean.HomeWorkListBean);
        assertEquals(View.GONE, a.findViewById(R.id.mCollect_liner).getVisibility());
        click(a.findViewById(R.id.mCollect_delete));
        assertEquals(null, dialog());
        assertEquals(11, recordIds().size());
    }
}
