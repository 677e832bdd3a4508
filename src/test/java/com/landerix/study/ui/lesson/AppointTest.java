/*
 * Robolectric tests of lesson booking. They open the booking grid from the lesson list, switch
 * teacher tabs and weeks, bind a teacher by code, and pick schedule slots with synthesized
 * touches. They then submit to the server's checks for merging, slots locked meanwhile and time
 * clashes, and go on through the confirm and pay screens with Alipay and WeChat. A started screen
 * is only recorded, so next() takes its intent and the test builds the following activity from it.
 * The backend's JSON state is edited mid-test to add lessonLocked entries, as if another student
 * took a slot, and lessonOrders is read back to see what was placed.
 */
package com.landerix.study.ui.lesson;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.dialog;
import static com.landerix.study.AppTestSupport.idle;
import static com.landerix.study.AppTestSupport.text;
import static com.landerix.study.AppTestSupport.waitFor;
import static com.landerix.study.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import backend.Backend;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.app.ConstantValues;
import com.landerix.study.ui.lesson.activity.AppointActivity;
import com.landerix.study.ui.lesson.activity.AppointConfirmActivity;
import com.landerix.study.ui.lesson.activity.AppointConflictActivity;
import com.landerix.study.ui.lesson.activity.AppointPayActivity;
import com.landerix.study.ui.lesson.activity.AppointPaySuccessActivity;
import com.landerix.study.ui.lesson.activity.LessonListActivity;
import com.landerix.study.ui.lesson.views.AppointCommonDialog;
import com.landerix.study.ui.lesson.views.AppointMergeDialog;
import com.landerix.study.ui.lesson.views.BindTeacherDialog;
import com.landerix.study.ui.lesson.views.ConfirmDialog;
import com.valmeren.student.lib.pay.wechat.WeChatWay;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppointTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
    }

    /**
     * Pops the next started intent, asserts its target class and returns it. If nothing was
     * started, getNextStartedActivity gives null and the test fails on getComponent().
     */
    private static Intent next(Activity a, Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    private AppointActivity openBooking() {
        AppointActivity a = Robolectric.buildActivity(AppointActivity.class).setup().get();
        // Waits until the price label ends with the currency unit, which the tests use as the sign
        // that the teacher's price has loaded.
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.mAppointPrice).endsWith("元"));
        return a;
    }

    /** Taps the grid cell of that day (0 = today, within the shown week) and block (0 = 09:00) as a finger would. */
    private static void tap(AppointActivity a, int day, int block) {
        View grid = a.findViewById(R.id.scheduleView);
        // Draws the grid once into an offscreen bitmap before touching it, so anything the view
        // works out while drawing is in place when the touches arrive.
        grid.draw(new Canvas(Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888)));
        // The width holds eight columns: column 0 plus seven days. x is the centre of column 1 +
        // day % 7; for a width of 800, w is 100 and day 2 gives x = 100 * 3 + 50 = 350.
        float w = grid.getWidth() / 8f;
        float x = w * (1 + day % 7) + w / 2;
        // y is the header height plus (block + 0.5) time rows, the centre of that block's row.
        // With half-hour rows from 09:00, block 16 is 17:00 and block 22 is 20:00.
        float y = a.getResources().getDimensionPixelSize(R.dimen.appoint_schedule_header_height)
                + a.getResources().getDimensionPixelSize(R.dimen.appoint_schedule_time_height) * (block + 0.5f);
        // A down and up at the same point and time form a single tap; idle() then runs whatever
        // the tap posted.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Counts the slots currently chosen, as listed in the selected-slots RecyclerView.
     */
    private static int selected(AppointActivity a) {
        return ((RecyclerView) a.findViewById(R.id.mAppoint_selected)).getAdapter().getItemCount();
    }

    @Test
    public void bookingFromTheListShowsEachTeachersGridAndPrice() {
        LessonListActivity list = Robolectric.buildActivity(LessonListActivity.class).setup().get();
        click(list.findViewById(R.id.mHeader_right_tv));
        // The list's header button starts the booking screen for a result with request code 1.
        assertEquals(1, shadowOf(list).getNextStartedActivityForResult().requestCode);

        AppointActivity a = openBooking();
        RecyclerView tabs = a.findViewById(R.id.mAppoint_recy);
        // The first tab's price shows as 100.0 and the second's as 120.0. The second price arrives
        // after a reload, so it is polled.
        assertEquals(2, tabs.getAdapter().getItemCount());
        assertEquals("李老师", text(tabs.getChildAt(0), R.id.tab_title));
        assertEquals("100.0元", text(a.getWindow().getDecorView(), R.id.mAppointPrice));
        click(tabs.findViewHolderForAdapterPosition(1).itemView);
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.mAppointPrice).equals("120.0元"));

        TextView week = a.findViewById(R.id.mAppoint_change_week);
        // The week button toggles its label between the two seven-day ranges and shows a toast on
        // the switch; a second click brings back the first label.
        assertEquals("后七天", week.getText().toString());
        click(week);
        assertEquals("前七天", week.getText().toString());
        assertEquals("已切换", ShadowToast.getTextOfLatestToast());
        click(week);
        assertEquals("后七天", week.getText().toString());
    }

    @Test
    public void bindANewTeacherFromBooking() {
        AppointActivity a = openBooking();
        click(a.findViewById(R.id.mHeader_right_tv));
        Dialog d = dialog();
        assertTrue(d instanceof BindTeacherDialog);
        // An empty code is refused locally, so its toast is read at once. Codes must go to the
        // server, so their answers are awaited.
        click(d.findViewById(R.id.mDialog_sure));
        assertEquals("教师码不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) d.findViewById(R.id.mDialog_code_edit)).setText("T9999");
        click(d.findViewById(R.id.mDialog_sure));
        waitForToast("该教师不存在");
        ((TextView) d.findViewById(R.id.mDialog_code_edit)).setText("T1003");
        click(d.findViewById(R.id.mDialog_sure));
        // A known code first shows the teacher in the same dialog and asks to confirm; the second
        // tap binds, closes the dialog and adds a third teacher tab.
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.mDialog_des).equals("是否绑定该教师"));
        assertEquals("刘老师", text(d.getWindow().getDecorView(), R.id.mLesson_teacher_tv));
        click(d.findViewById(R.id.mDialog_sure));
        waitForToast("绑定教师成功！");
        assertFalse(d.isShowing());
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.mAppoint_recy)).getAdapter().getItemCount() == 3);
    }

    @Test
    public void selectUpToFiveSlotsAndLeaveOnlyAfterConfirming() {
        AppointActivity a = openBooking();
        // Blocks 16 to 20 on day 2 make five slots, the limit. The sixth tap is refused with a
        // toast, and tapping a chosen slot again deselects it, leaving 4.
        for (int b = 16; b <= 20; b++) {
            tap(a, 2, b);
        }
        assertEquals(5, selected(a));
        tap(a, 2, 21);
        assertEquals("每次最多只能购买5小节课程", ShadowToast.getTextOfLatestToast());
        assertEquals(5, selected(a));
        tap(a, 2, 20);
        assertEquals(4, selected(a));
        tap(a, 1, 21); // locked for another order: sold, not selectable
        tap(a, 1, 10); // no lesson time
        // Neither the locked slot nor the slot without lesson time changes the count.
        assertEquals(4, selected(a));

        // Leaving with a selection asks for confirmation. Cancelling keeps the screen, while the
        // header back button followed by confirm finishes it.
        a.onBackPressed();
        idle();
        Dialog confirm = dialog();
        assertTrue(confirm instanceof ConfirmDialog);
        assertEquals("您已选中课程,退出后将不保存,是否继续退出?", text(confirm.getWindow().getDecorView(), R.id.mDialog_title));
        click(confirm.findViewById(R.id.mDialog_quxiao));
        assertFalse(a.isFinishing());
        click(a.findViewById(R.id.mGobackImg));
        click(dialog().findViewById(R.id.mDialog_sure));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aPastSlotCannotBeChosen() {
        // the phone's clock says 23:xx, so all of today's lesson times (17:00 to 21:30) are over
        TimeZone before = TimeZone.getDefault();
        // Finds the current UTC minute of the day and the offset that makes local time 23:xx. For
        // example, at UTC minute 600 (10:00) the offset is 1380 - 600 = 780.
        int utcMinute = (int) (new Date().getTime() / 60000 % 1440), offset = Math.floorMod(23 * 60 - utcMinute, 1440);
        // Folds the offset into the range -720 to 719 minutes, so 780 becomes -660, i.e.
        // GMT-11:00, and 10:00 UTC reads as 23:00 locally.
        offset = offset >= 720 ? offset - 1440 : offset;
        // Builds a custom zone ID like "GMT-11:00" from the signed offset split into hours and
        // minutes.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
        try {
            AppointActivity a = openBooking();
            // Day 0, block 16 is today's 17:00 slot, already past at 23:xx.
            tap(a, 0, 16);
            assertEquals("所选时间已过期,请重新选择", ShadowToast.getTextOfLatestToast());
            assertEquals(0, selected(a));
        } finally {
            // Restores the original default zone even if an assertion fails, so later tests see
            // the real clock.
            TimeZone.setDefault(before);
        }
    }

    @Test
    public void submitChecksTheSelectionWithTheServer() {
        AppointActivity a = openBooking();
        // Submitting with nothing chosen is refused locally with an immediate toast.
        click(a.findViewById(R.id.mConfirm_order_tv));
        assertEquals("请选择要预约的课程", ShadowToast.getTextOfLatestToast());

        // two slots in a row: the merge dialog first, then the server's check passes
        tap(a, 2, 16);
        tap(a, 2, 17);
        // Two adjacent blocks first bring up the merge dialog. After confirming, the server check
        // runs asynchronously, so the started screen is peeked until present; next() then consumes
        // it and its APPOINT_LIST extra holds both slots.
        click(a.findViewById(R.id.mConfirm_order_tv));
        assertTrue(dialog() instanceof AppointMergeDialog);
        click(dialog().findViewById(R.id.mDialog_sure));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(2, ((List<?>) next(a, AppointConfirmActivity.class).getSerializableExtra("APPOINT_LIST")).size());
        // Tapping the same two slots again deselects them, so the next scenario starts from an
        // empty selection.
        tap(a, 2, 16);
        tap(a, 2, 17);

        // another student took the slot meanwhile
        tap(a, 4, 16);
        // The lock entry matches the slot just tapped (teacher 1, day 4 as ago -4, block 16). It
        // is added after the tap, so only the server's submit check sees it.
        JsonObject lock = new JsonObject();
        lock.addProperty("teacherId", 1);
        lock.addProperty("ago", -4);
        lock.addProperty("block", 16);
        backend.state.getAsJsonArray("lessonLocked").add(lock);
        click(a.findViewById(R.id.mConfirm_order_tv));
        waitForToast("课程已被购买或锁定");
        Dialog locked = dialog();
        assertTrue(locked instanceof AppointCommonDialog);
        assertEquals("以下课程已被购买或锁定，请重新预约。", text(locked.getWindow().getDecorView(), R.id.mDialog_sub_title));
        // The locked-slot dialog lists exactly the one taken slot; confirming closes it, and the
        // next tap deselects that slot.
        assertEquals(1, ((RecyclerView) locked.findViewById(R.id.mDialog_recy)).getAdapter().getItemCount());
        click(locked.findViewById(R.id.mDialog_sure));
        tap(a, 4, 16);

        // the same time as the bought lesson 102 (张老师, in two days at 20:00)
        tap(a, 2, 22);
        click(a.findViewById(R.id.mConfirm_order_tv));
        waitForToast("与其他已购课程时间冲突");
        Intent clash = next(a, AppointConflictActivity.class);
        AppointConflictActivity c = Robolectric.buildActivity(AppointConflictActivity.class, clash).setup().get();
        View row = ((RecyclerView) c.findViewById(R.id.mConflict_recy)).getChildAt(0);
        assertEquals("张老师", text(row, R.id.mBuy_teacher_name));
        assertEquals("李老师", text(row, R.id.mConflict_teacher_name));
        click(c.findViewById(R.id.mConflict_return));
        assertTrue(c.isFinishing());
    }

    /** Picks two slots in a row of 李老师 and goes through the merge and the check to the confirm screen. */
    private AppointConfirmActivity confirmTwo() {
        AppointActivity a = openBooking();
        tap(a, 3, 16);
        tap(a, 3, 17);
        click(a.findViewById(R.id.mConfirm_order_tv));
        // Confirms the merge dialog that two adjacent slots bring up before the server check.
        click(dialog().findViewById(R.id.mDialog_sure));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(AppointConfirmActivity.class, next(a, AppointConfirmActivity.class)).setup().get();
    }

    /**
     * Submits the confirm screen and builds the pay screen from the intent it starts.
     */
    private AppointPayActivity pay(AppointConfirmActivity c) {
        click(c.findViewById(R.id.mConfirm_order_tv));
        return Robolectric.buildActivity(AppointPayActivity.class, next(c, AppointPayActivity.class)).setup().get();
    }

    /**
     * Orders the backend has recorded; the pay tests count and inspect these.
     */
    private JsonArray orders() {
        return backend.state.getAsJsonArray("lessonOrders");
    }

    @Test
    public void confirmAndPayWithAlipay() throws Exception {
        AppointConfirmActivity c = confirmTwo();
        // The total 200.0 is two slots at the first tab's price of 100.0.
        assertEquals("200.0元", text(c.getWindow().getDecorView(), R.id.mConfirm_total_price_tv));
        assertEquals("您已约了李老师的课时，请确认：", text(c.getWindow().getDecorView(), R.id.mConfirmTitle));
        assertEquals(2, ((RecyclerView) c.findViewById(R.id.mLesson_recy)).getAdapter().getItemCount());

        AppointPayActivity p = pay(c);
        assertEquals("200.0元", text(p.getWindow().getDecorView(), R.id.mConfirm_total_price_tv));
        ImageView ali = p.findViewById(R.id.mRadio_ali), wx = p.findViewById(R.id.mRadio_wx);
        // Choosing a pay method swaps the radio images: icon_xz marks the chosen method and
        // icon_mr the other.
        click(p.findViewById(R.id.mLayout_wx));
        assertEquals(R.mipmap.icon_mr, shadowOf(ali.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_xz, shadowOf(wx.getDrawable()).getCreatedFromResId());
        click(p.findViewById(R.id.mLayout_alipay));
        assertEquals(R.mipmap.icon_xz, shadowOf(ali.getDrawable()).getCreatedFromResId());

        // Alipay answers unpaid: the order is placed, the screen stays
        click(p.findViewById(R.id.mConfirm_order_tv));
        // The order is stored on the server before the Alipay answer. The sleep and idle give any
        // later screen start time to happen before asserting none did.
        waitFor(() -> orders().size() == 1);
        Thread.sleep(300);
        idle();
        assertNull(shadowOf(p).getNextStartedActivity());
        assertFalse(p.isFinishing());
        // payType 1 marks Alipay here and payType 2 WeChat in the next test; the amount equals the
        // displayed total.
        assertEquals(1, orders().get(0).getAsJsonObject().get("payType").getAsInt());
        assertEquals(200.0, orders().get(0).getAsJsonObject().get("amount").getAsDouble(), 0.001);

        // paid on the second try: one order for the two lessons, the success screen, back to the lessons
        PayTask.setNextResultForTest("9000");
        click(p.findViewById(R.id.mConfirm_order_tv));
        waitFor(p::isFinishing);
        assertEquals(1, orders().size());
        assertEquals(2, orders().get(0).getAsJsonObject().getAsJsonArray("lessonIds").size());
        AppointPaySuccessActivity s = Robolectric.buildActivity(AppointPaySuccessActivity.class, next(p, AppointPaySuccessActivity.class)).setup().get();
        click(s.findViewById(R.id.mConfirm_return_lesson));
        // Returning from the success screen starts the lesson list and finishes the success
        // screen.
        next(s, LessonListActivity.class);
        assertTrue(s.isFinishing());
    }

    @Test
    public void weChatPayPlacesTheOrderButNoWeChatAnswers() throws Exception {
        AppointPayActivity p = pay(confirmTwo());
        click(p.findViewById(R.id.mLayout_wx));
        click(p.findViewById(R.id.mConfirm_order_tv));
        waitFor(() -> orders().size() == 1);
        Thread.sleep(300);
        idle();
        // The order is still placed with payType 2 even though WeChat never answers.
        assertEquals(2, orders().get(0).getAsJsonObject().get("payType").getAsInt());
        // the WeChat SDK finds no WeChat app, so no pay screen opens and no answer comes back
        assertFalse(WeChatWay.getInstance(ConstantValues.APP_ID).getApi().isWXAppInstalled());
        assertNull(shadowOf(p).getNextStartedActivity());
        assertFalse(p.isFinishing());
    }

    @Test
    public void payIsRefusedWhenTheSlotsWereTakenMeanwhile() {
        AppointPayActivity p = pay(confirmTwo());
        // The lock matches the second chosen slot of confirmTwo (teacher 1, day 3 as ago -3, block
        // 17). Payment is then refused with the locked-slot dialog, and no order is stored.
        JsonObject lock = new JsonObject();
        lock.addProperty("teacherId", 1);
        lock.addProperty("ago", -3);
        lock.addProperty("block", 17);
        backend.state.getAsJsonArray("lessonLocked").add(lock);
        click(p.findViewById(R.id.mConfirm_order_tv));
        waitForToast("课程已被购买或锁定");
        assertTrue(dialog() instanceof AppointCommonDialog);
        assertEquals(0, orders().size());
    }
}
