/*
 * Robolectric tests of messages: the home tab's message icon, MessageActivity with four category
 * tabs and unread markers, and SystemMessageListActivity listing one message type. They also cover
 * MessageFragment hosted on its own. The main test follows unread state across screens: opening a
 * type's list, then pausing and resuming MessageActivity, clears that category's marker. Marking
 * the remaining messages read then makes MainActivity show the plain icon again after it resumes.
 * Each next screen is built from the intent Robolectric captured, so it opens with the extras its
 * caller actually put.
 */
package com.landerix.study.ui.message;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.count;
import static com.landerix.study.AppTestSupport.later;
import static com.landerix.study.AppTestSupport.networkOff;
import static com.landerix.study.AppTestSupport.row;
import static com.landerix.study.AppTestSupport.text;
import static com.landerix.study.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import backend.Backend;

import com.google.gson.JsonElement;
import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.main.activity.MainActivity;
import com.landerix.study.ui.message.activity.MessageActivity;
import com.landerix.study.ui.message.activity.SystemMessageListActivity;
import com.landerix.study.ui.message.bean.MessageBean;
import com.landerix.study.ui.message.fragment.MessageFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MessageTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
    }

    /**
     * Checks the target class before building, so a wrong target fails as an assertion rather than
     * as a broken activity.
     */
    private static SystemMessageListActivity openList(Intent intent) {
        assertEquals(SystemMessageListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SystemMessageListActivity.class, intent).setup().get();
    }

    /**
     * Builds a list intent directly, with an int type and a string msgType.
     */
    private static Intent list(int type, String msgType) {
        return new Intent(RuntimeEnvironment.getApplication(), SystemMessageListActivity.class).putExtra("type", type).putExtra("msgType", msgType);
    }

    /**
     * Compares the view's own visibility with VISIBLE, unlike isShown(), which also requires every
     * parent to be visible. It throws if the id is not in the tree.
     */
    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void homeIconOpensGroupsWithUnreadMarksAndReadingATypeClearsThem() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View home = main.get().findViewById(R.id.content_frame);
        // Once the messages load, the unread icon must appear and the plain icon stay hidden.
        waitFor(() -> shown(home, R.id.mHome_message_yes_img));
        assertFalse(shown(home, R.id.mHome_message_img));
        click(home.findViewById(R.id.mHome_message_yes_img));
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MessageActivity> ctl = Robolectric.buildActivity(MessageActivity.class, intent).setup();
        MessageActivity a = ctl.get();
        RecyclerView groups = a.findViewById(R.id.mMessage_recy);
        // The default category lists 3 groups; the first shows 1 unread.
        waitFor(() -> count(groups) == 3);
        assertEquals("作业点评", text(row(groups, 0), R.id.mMessage_title_tv));
        assertEquals("1", text(row(groups, 0), R.id.mMessage_red_tv));
        // At the start every category tab carries its red marker.
        for (int red : new int[]{R.id.mMessage_class_red, R.id.mMessage_coast_red, R.id.mMessage_campus_red, R.id.mMessage_system_red}) {
            assertTrue(shown(a.getWindow().getDecorView(), red));
        }

        // The cost tab's row checks its box and unchecks the class box, and the list changes to
        // that category's 2 groups.
        click(a.findViewById(R.id.mMessage_coast_relat));
        assertTrue(((CheckBox) a.findViewById(R.id.mMessage_coast_checkbox)).isChecked());
        assertFalse(((CheckBox) a.findViewById(R.id.mMessage_class_checkbox)).isChecked());
        assertEquals(2, count(groups));
        assertEquals("2", text(row(groups, 0), R.id.mMessage_red_tv));
        // The first cost group opens type 3 with msgType "5". Its rows have no mSystem_liner view
        // at all, which is why assertNull is used instead of a visibility check.
        click(row(groups, 0));
        Intent costs = shadowOf(a).getNextStartedActivity();
        assertEquals(3, costs.getIntExtra("type", 0));
        assertEquals("5", costs.getStringExtra("msgType"));
        SystemMessageListActivity l = openList(costs);
        assertEquals("课时消费", text(l, R.id.mSeries_no_sale));
        RecyclerView msgs = l.findViewById(R.id.mSystem_recy);
        waitFor(() -> count(msgs) == 2);
        assertEquals("100.0", text(row(msgs, 0), R.id.mSystem_price_tv));
        assertEquals("李老师-钢琴", text(row(msgs, 0), R.id.mSystem_class_tv));
        assertNull(row(msgs, 0).findViewById(R.id.mSystem_liner));

        // Opening the second cost group's list as well, then pausing and resuming MessageActivity,
        // clears the cost marker while the class marker stays. Row 0's red count must no longer be
        // shown.
        click(row(groups, 1));
        SystemMessageListActivity topUp = openList(shadowOf(a).getNextStartedActivity());
        waitFor(() -> count(topUp.findViewById(R.id.mSystem_recy)) == 1);
        ctl.pause().resume();
        waitFor(() -> !shown(a.getWindow().getDecorView(), R.id.mMessage_coast_red));
        assertTrue(shown(a.getWindow().getDecorView(), R.id.mMessage_class_red));
        assertFalse(row(groups, 0).findViewById(R.id.mMessage_red_tv).isShown());

        // Marks every message outside msgTypeId 3 as read directly in backend state. The test then
        // expects that opening the campus list and resuming MainActivity leaves no unread message,
        // so the plain home icon returns.
        for (JsonElement m : backend.state.getAsJsonArray("mineMessages")) {
            if (m.getAsJsonObject().get("msgTypeId").getAsInt() != 3) {
                m.getAsJsonObject().addProperty("read", true);
            }
        }
        click(a.findViewById(R.id.mMessage_campus_Relat));
        click(row(groups, 0));
        SystemMessageListActivity campus = openList(shadowOf(a).getNextStartedActivity());
        assertEquals("校区通知", text(campus, R.id.mSeries_no_sale));
        waitFor(() -> count(campus.findViewById(R.id.mSystem_recy)) == 1);
        main.pause().resume();
        waitFor(() -> shown(home, R.id.mHome_message_img));
        assertFalse(shown(home, R.id.mHome_message_yes_img));
    }

    @Test
    public void aTypeIsPagedAndCourseNewsShowsItsDetails() {
        // Type 1 with msgType "1" gives 10 rows, then 11 after scrolling. Row 0 reads as already
        // read and hides its mType_two block.
        SystemMessageListActivity a = openList(list(1, "1"));
        assertEquals("系统消息", text(a, R.id.mSeries_no_sale));
        RecyclerView msgs = a.findViewById(R.id.mSystem_recy);
        waitFor(() -> count(msgs) == 10);
        assertEquals("练习之星", text(row(msgs, 0), R.id.mSystem_title_tv));
        assertEquals("已读", text(row(msgs, 0), R.id.mSystem_read_tv));
        assertFalse(row(msgs, 0).findViewById(R.id.mType_two).isShown());
        later();
        msgs.scrollBy(0, 100000);
        waitFor(() -> count(msgs) == 11);
        assertEquals("欢迎使用", text(row(msgs, 10), R.id.mSystem_title_tv));

        // Type 2 with msgType "11" uses the review layout: points, comment, course name and trophy
        // are shown, while the title and the mSystem_jingyan_liner block are hidden.
        SystemMessageListActivity review = openList(list(2, "11"));
        RecyclerView rows = review.findViewById(R.id.mSystem_recy);
        waitFor(() -> count(rows) == 1);
        View r = row(rows, 0);
        assertEquals("+5", text(r, R.id.mMsg_work_tv));
        assertEquals("节奏很稳，继续保持。", text(r, R.id.mMsg_ping_tv));
        assertEquals("钢琴", text(r, R.id.mMsg_name_tv));
        assertTrue(r.findViewById(R.id.mMsg_trophy_img).isShown());
        assertFalse(r.findViewById(R.id.mSystem_title_tv).isShown());
        assertFalse(r.findViewById(R.id.mSystem_jingyan_liner).isShown());
    }

    @Test
    public void aTypeWithoutMessagesShowsTheEmptyStateAndOfflineTheErrorView() {
        // msgType "6" has no messages, so the empty view appears with the no-data hint and an
        // invisible retry.
        SystemMessageListActivity a = openList(list(1, "6"));
        waitFor(() -> shown(a.getWindow().getDecorView(), R.id.mEmpty_view));
        assertEquals(a.getString(R.string.no_data), text(a, R.id.empty_hint));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.empty_retry).getVisibility());

        // Offline, a list opens straight into the network hint with retry visible.
        networkOff();
        SystemMessageListActivity offline = openList(list(1, "1"));
        assertEquals(offline.getString(R.string.network_not_available), text(offline, R.id.empty_hint));
        assertTrue(shown(offline.getWindow().getDecorView(), R.id.empty_retry));
    }

    @Test
    public void theOrphanFragmentListsOneGroupAndOpensAType() {
        // One group parsed from JSON with unreadNum 0, so its red count must stay hidden.
        MessageBean.ResultListBean cost = new com.google.gson.Gson().fromJson(
                "{\"msgTypeId\":4,\"msgTitle\":\"充值提醒\",\"msgTm\":\"2024-01-02T09:30:00\",\"msgDetail\":\"充值成功\",\"unreadNum\":0}",
                MessageBean.ResultListBean.class);
        List<MessageBean.ResultListBean> none = new ArrayList<>();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The item is placed only in the fourth list. The test expects it to appear as row 0, with
        // its tap opening the list with type 1 and the group title as header.
        MessageFragment f = MessageFragment.getFragment(1, none, none, new ArrayList<>(Arrays.asList(cost)), none);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView rows = f.getView().findViewById(R.id.mMessage_recy);
        assertEquals("充值提醒", text(row(rows, 0), R.id.mMessage_title_tv));
        assertFalse(row(rows, 0).findViewById(R.id.mMessage_red_tv).isShown());
        click(row(rows, 0));
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(1, open.getIntExtra("type", 0));
        assertEquals("充值提醒", text(openList(open), R.id.mSeries_no_sale));
    }
}
