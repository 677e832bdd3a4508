/*
 * Tests of binding a campus by its code plus an instrument picked from a popup list. The happy
 * path types a code, picks the second instrument, confirms, waits for the success toast and then
 * checks the backend users records. The second test walks through each local check (missing code,
 * missing instrument) and each server refusal (unknown code, campus already bound) through the
 * toast they produce.
 */
package com.landerix.study.ui.mine;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.waitFor;
import static com.landerix.study.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.mine.activity.BindingSchoolActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindingSchoolActivityTest {

    private Backend backend;
    private BindingSchoolActivity screen;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
        screen = Robolectric.buildActivity(BindingSchoolActivity.class).setup().get();
    }

    /**
     * Returns the latest popup only while it is still showing, so a dismissed popup reads as null
     * and "popup closed" can be asserted.
     */
    private PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    /** Types the campus code and opens the instrument list; the list's texts. */
    private RecyclerView instruments(String code) {
        ((EditText) screen.findViewById(R.id.mBinding_school_ed)).setText(code);
        click(screen.findViewById(R.id.mBinding_musical_tv));
        // The instrument list loads for the typed code asynchronously, so the popup is waited for
        // before its list is read.
        waitFor(() -> popup() != null);
        return popup().getContentView().findViewById(R.id.mBinding_recy);
    }

    /**
     * Reads the name of the i-th attached child view, so only rows that have been laid out can be
     * read.
     */
    private static String row(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.mBinging_name_tv)).getText().toString();
    }

    @Test
    public void bindANewCampusWithItsCodeAndAnInstrument() {
        RecyclerView list = instruments("100012");
        assertEquals("钢琴", row(list, 0));
        assertEquals("古筝", row(list, 1));
        // Choosing a row closes the popup and copies that instrument's name into the instrument
        // field.
        click(list.getChildAt(1));
        assertTrue(popup() == null);
        assertEquals("古筝", ((TextView) screen.findViewById(R.id.mBinding_musical_tv)).getText().toString());
        click(screen.findViewById(R.id.mBinding_sure));
        waitForToast("绑定成功");
        assertTrue(screen.isFinishing());
        // After binding, user "3" has studentInfo with the new campus name, and user "1"'s
        // bortherList has two entries.
        JsonObject bound = backend.find("users", "id", "3").getAsJsonObject("studentInfo");
        assertEquals("城南校区", bound.get("campusName").getAsString());
        assertEquals(2, backend.find("users", "id", "1").getAsJsonObject("studentInfo").getAsJsonArray("bortherList").size());
    }

    @Test
    public void codeAndInstrumentChecksAndServerRefusals() {
        // With an empty code, both the instrument field and the confirm button only toast a
        // request for the campus code.
        click(screen.findViewById(R.id.mBinding_musical_tv));
        assertEquals("请输入校区号", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.mBinding_sure));
        assertEquals("请输入校区号", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.mBinding_school_ed)).setText("100012");
        click(screen.findViewById(R.id.mBinding_sure));
        // A code without an instrument is rejected locally with a request to choose one.
        assertEquals("请选择乐器", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.mBinding_school_ed)).setText("999999");
        click(screen.findViewById(R.id.mBinding_musical_tv));
        // An unknown code reaches the server and is refused there, which the toast reports.
        waitForToast("校区号不存在");
        // Campus 100010 is already bound to this user, so confirming is refused and the screen
        // stays open.
        click(instruments("100010").getChildAt(0));
        click(screen.findViewById(R.id.mBinding_sure));
        waitForToast("您已绑定该校区");
        assertFalse(screen.isFinishing());
    }
}
