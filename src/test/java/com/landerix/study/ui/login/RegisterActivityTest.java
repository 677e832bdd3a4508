/*
 * Covers the visitor and campus registration forms. startTourist builds RegisterActivity, picks a
 * kind, confirms, and feeds the started Intent into a TouristRegisterActivity held in tourist.
 * Other helpers pick the first instrument from the popup list, submit the form, or scan a QR code.
 * For a scan, scan renders the code to a PNG, points the camera.image property at it, runs
 * CaptureActivity, and hands its result back to tourist. The Backend from AppTestSupport.reset
 * supplies verification codes and stores created users, and tearDown clears camera.image so a scan
 * image does not carry into other tests.
 */
package com.landerix.study.ui.login;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.waitFor;
import static com.landerix.study.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.login.activity.LoginActivity;
import com.landerix.study.ui.login.activity.RegisterActivity;
import com.landerix.study.ui.login.activity.ServiceAgreementActivity;
import com.landerix.study.ui.login.activity.TouristRegisterActivity;
import com.landerix.study.zxing.activity.CaptureActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private Backend backend;
    private TouristRegisterActivity tourist;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
    }

    @After
    public void tearDown() {
        System.clearProperty("camera.image");
    }

    /** RegisterActivity (started by the host, as nothing in the app starts it): pick a kind, then 下一步. */
    private void startTourist(int kind) {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(reg.findViewById(kind));
        click(reg.findViewById(R.id.mRegister_sure_tv));
        // Passing this Intent on lets TouristRegisterActivity see which kind was picked; the
        // student kind shows the visitor title.
        Intent next = shadowOf(reg).getNextStartedActivity();
        tourist = Robolectric.buildActivity(TouristRegisterActivity.class, next).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) tourist.findViewById(id)).setText(text);
    }

    private void pickFirstInstrument() {
        click(tourist.findViewById(R.id.mTourist_musical_tv));
        // The instrument list opens in a popup, so wait until one exists before reaching into it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mBinding_recy);
        // The popup's list is measured and laid out at 1000x1000 by hand, so the RecyclerView
        // binds rows and getChildAt(0) returns a view.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        click(list.getChildAt(0));
    }

    private void submit() {
        click(tourist.findViewById(R.id.mTourist_sure_tv));
    }

    @Test
    public void theAgreementShowsTheServerText() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(reg.findViewById(R.id.mRegister_deal_tv));
        assertEquals(ServiceAgreementActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        // The agreement screen is built separately, and its text is polled because the server text
        // arrives asynchronously.
        ServiceAgreementActivity agreement = Robolectric.buildActivity(ServiceAgreementActivity.class).setup().get();
        waitFor(() -> ((TextView) agreement.findViewById(R.id.mAgree_tv)).getText().toString().contains("用户服务协议"));
    }

    @Test
    public void aVisitorRegistersWithAPasswordAndCanLogIn() {
        startTourist(R.id.mRegister_student_relat);
        assertEquals("游客注册", ((TextView) tourist.findViewById(R.id.mSeries_no_sale)).getText().toString());
        pickFirstInstrument();
        assertEquals("钢琴", ((TextView) tourist.findViewById(R.id.mTourist_musical_tv)).getText().toString());
        type(R.id.mTourist_name_ed, "小蓝");
        type(R.id.mTourist_phone_ed, "13900000002");
        click(tourist.findViewById(R.id.mTourist_gain_code));
        // The code is read back from the backend once it is recorded and typed in, so the submit
        // passes the server's code check.
        waitFor(() -> backend.state.getAsJsonObject("codes").has("13900000002"));
        type(R.id.mTourist_code_ed, backend.state.getAsJsonObject("codes").get("13900000002").getAsString());
        type(R.id.mTourist_password_ed, "654321");
        submit();
        waitForToast("注册成功！");
        assertEquals(LoginActivity.class.getName(), shadowOf(tourist).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tourist.isFinishing());
        // The backend keeps the typed password, which lets the new account log in with 654321.
        assertEquals("654321", backend.find("users", "phone", "13900000002").get("password").getAsString());
    }

    @Test
    public void campusChecksInTheirOrder() {
        startTourist(R.id.mRegister_organization_relat);
        submit();
        // A missing campus code blocks both submitting and opening the instrument picker. The
        // unknown code 999999 is refused when the picker is tapped.
        waitForToast("请输入校区号");
        click(tourist.findViewById(R.id.mTourist_musical_tv));
        waitForToast("请输入校区号");
        type(R.id.mTourist_school_ed, "999999");
        click(tourist.findViewById(R.id.mTourist_musical_tv));
        waitForToast("校区号不存在");
        submit();
        waitForToast("请选择乐器");
        type(R.id.mTourist_school_ed, "100010");
        pickFirstInstrument();
        submit();
        // After the campus and instrument pass, the checks run name, phone, code, password, then
        // length: 12345 has 5 characters and fails the 6 to 12 rule. Only then is the made-up code
        // 123456 sent and refused.
        waitForToast("请输入真实姓名");
        type(R.id.mTourist_name_ed, "小蓝");
        submit();
        waitForToast("请输入正确手机号!");
        type(R.id.mTourist_phone_ed, "13900000002");
        submit();
        waitForToast("请输入验证码");
        type(R.id.mTourist_code_ed, "123456");
        submit();
        waitForToast("请输入登录密码");
        type(R.id.mTourist_password_ed, "12345");
        submit();
        waitForToast("密码为6-12位!");
        type(R.id.mTourist_password_ed, "123456");
        submit();
        waitForToast("验证码错误");
        // Nothing reached the users table, since every submit was refused.
        assertEquals(null, backend.find("users", "phone", "13900000002"));
    }

    private String scan(String text) throws Exception {
        // Encodes the text as a 200x200 QR matrix and copies it pixel by pixel into an RGB image,
        // set modules black (0) and clear ones white (0xffffff).
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
            }
        }
        File f = File.createTempFile("qr-", ".png");
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        // The scanner reads its image from the file this property names.
        System.setProperty("camera.image", f.getPath());
        click(tourist.findViewById(R.id.mTourist_school_code));
        Intent toCamera = shadowOf(tourist).getNextStartedActivity();
        ActivityController<CaptureActivity> camera = Robolectric.buildActivity(CaptureActivity.class, toCamera).setup();
        // CaptureActivity finishes after its attempt; its result code and data are delivered to
        // tourist as the reply to toCamera, and idle lets that reply be handled before the field
        // is read.
        waitFor(() -> camera.get().isFinishing());
        shadowOf(tourist).receiveResult(toCamera, shadowOf(camera.get()).getResultCode(), shadowOf(camera.get()).getResultIntent());
        AppTestSupport.idle();
        return ((EditText) tourist.findViewById(R.id.mTourist_school_ed)).getText().toString();
    }

    @Test
    public void aDeniedCameraKeepsTheScannerClosed() {
        startTourist(R.id.mRegister_organization_relat);
        // Denies the camera through the permission fragment before the tap, so the scanner button
        // only asks for permission again.
        tourist.getSupportFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(42,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        click(tourist.findViewById(R.id.mTourist_school_code));
        for (Intent started; (started = shadowOf(tourist).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent()); // the permission prompt again, not the scanner
        }
    }

    @Test
    public void theCampusQrFillsTheCodeAndHelpOpensAndCloses() throws Exception {
        // With the camera granted before the screen starts, the scan button opens CaptureActivity
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        startTourist(R.id.mRegister_organization_relat);
        // A link whose campusCode parameter is 100010 fills the field with 100010. Plain text
        // leaves the emptied field blank and shows the invalid-code toast.
        assertEquals("100010", scan("https://www.vendor.example/join?campusCode=100010"));
        type(R.id.mTourist_school_ed, "");
        assertEquals("", scan("hello"));
        waitForToast("未扫描到有效的校区号");

        // The header's right icon opens a help dialog, and its confirm button closes it.
        click(tourist.findViewById(R.id.mHeader_right_img));
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        click(help.findViewById(R.id.mHelp_sure_tv));
        assertFalse(help.isShowing());
    }
}
