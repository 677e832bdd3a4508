/*
 * Tests the pay screen reached from OpenCourseDialog: a known course's title and price, a billing
 * answer that leaves it unpaid, an unknown course, and a paid answer. payIntentFromTheDialog shows
 * the dialog on a blank host, taps confirm and returns the intent that was recorded.
 * payScreenFromTheDialog starts PayActivity from that intent and waits until the server's title
 * fills the screen.
 */
package com.valmeren.student.lib.pay;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.waitFor;
import static com.landerix.study.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.landerix.study.AppTestSupport;
import com.valmeren.student.lib.R;
import com.valmeren.student.lib.common.OpenCourseDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        AppTestSupport.login("13800000001");
    }

    private Intent payIntentFromTheDialog(int courseTypeId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OpenCourseDialog dialog = new OpenCourseDialog(host, courseTypeId);
        dialog.show();
        click(dialog.findViewById(R.id.mDialog_sure));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private PayActivity payScreenFromTheDialog(int courseTypeId) {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntentFromTheDialog(courseTypeId)).setup().get();
        // A non-empty title means the course data has arrived.
        waitFor(() -> ((TextView) pay.findViewById(R.id.mPay_title_tv)).length() > 0);
        return pay;
    }

    @Test
    public void openingACourseShowsItsPricesAndBillingAnswersUnpaid() {
        PayActivity pay = payScreenFromTheDialog(2);
        assertEquals("小提琴", ((TextView) pay.findViewById(R.id.mPay_title_tv)).getText().toString());
        assertEquals("800.0元", ((TextView) pay.findViewById(R.id.mPay_price_tv)).getText().toString());
        // With no result set through PayTask.setNextResultForTest, billing must toast the unpaid
        // message and leave the screen open.
        click(pay.findViewById(R.id.mPay_sure_tv));
        waitForToast("支付未完成");
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aPriceTappedWithoutPricesIsOnlyMarked() {
        // Course 99 is unknown. After the error toast, tapping the second price still marks it
        // selected although no prices loaded.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntentFromTheDialog(99)).setup().get();
        waitForToast("课程不存在");
        click(pay.findViewById(R.id.mPay_two_linear));
        assertTrue(pay.findViewById(R.id.mPay_circle_two_tv).isSelected());
    }

    @Test
    public void aPaidAnswerClosesThePayScreen() {
        PayActivity pay = payScreenFromTheDialog(4);
        // With this result code set, billing must toast success and finish the screen.
        PayTask.setNextResultForTest("9000");
        click(pay.findViewById(R.id.mPay_sure_tv));
        waitForToast("支付成功");
        assertTrue(pay.isFinishing());
    }
}
