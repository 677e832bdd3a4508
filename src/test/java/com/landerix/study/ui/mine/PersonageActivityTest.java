/*
 * Exercises the profile screen of a logged-in student against the reset backend. It covers the
 * fields loaded from the server, the rows that open the shared editor with a type code, and the
 * head-photo flow from camera or album through crop, upload and display. Permissions and mounted
 * external storage are set before the activity is built, and setup waits for the name text so each
 * test starts after the profile has loaded.
 */
package com.landerix.study.ui.mine;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.waitFor;
import static com.landerix.study.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.Backend;

import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.mine.activity.PersonageActivity;
import com.landerix.study.ui.mine.activity.UpdatePhoneActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Native graphics mode makes views draw real pixels, which middle needs in order to read the head
 * image's colour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonageActivityTest {

    private Backend backend;
    private PersonageActivity profile;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
        // These grants and the mounted storage state are applied before the activity is built, so
        // they are already in place from its first lifecycle call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        profile = Robolectric.buildActivity(PersonageActivity.class).setup().get();
        // Waiting for a non-empty name keeps the tests from reading fields before the server reply
        // is shown.
        waitFor(() -> text(R.id.mPerson_name_tv).length() > 0);
    }

    private String text(int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfileFromTheServer() {
        assertEquals("王小明", text(R.id.mPerson_name_tv));
        assertEquals("13800000001", text(R.id.mPerson_phone_tv));
        assertEquals("未选择", text(R.id.mPerson_birthday_tv));
        assertEquals("女", text(R.id.mPerson_sex_tv));
        assertEquals("初级", text(R.id.mPerson_rank_tv));
        assertEquals("40", text(R.id.mPerson_suffer_tv));
        assertEquals("XS10001", text(R.id.mPerson_studen_number_tv));
        assertEquals("城东校区", text(R.id.mPerson_school_number_tv));
    }

    @Test
    public void phoneBirthdayAndSexRowsOpenTheEditorWithItsType() {
        click(profile.findViewById(R.id.mPerson_phone_rela));
        Intent phone = shadowOf(profile).getNextStartedActivity();
        assertEquals(UpdatePhoneActivity.class.getName(), phone.getComponent().getClassName());
        // The editor is one activity whose mode comes from the type extra. Here 2 means phone, 3
        // means birthday (sent with the empty birthDt), and 4 means sex (sent with the stored
        // value 1, which this screen shows as 女).
        assertEquals(2, phone.getIntExtra("type", 0));
        click(profile.findViewById(R.id.mPerson_birthday_rela));
        Intent birthday = shadowOf(profile).getNextStartedActivity();
        assertEquals(3, birthday.getIntExtra("type", 0));
        assertEquals("", birthday.getStringExtra("birthDt"));
        click(profile.findViewById(R.id.mPerson_sex_rela));
        Intent sex = shadowOf(profile).getNextStartedActivity();
        assertEquals(4, sex.getIntExtra("type", 0));
        assertEquals("1", sex.getStringExtra("sex"));
    }

    /**
     * Opens the photo-source popup, finds it as the latest popup shown by the application, and
     * clicks the given row inside it.
     */
    private void pickSource(int row) {
        click(profile.findViewById(R.id.mPerson_photo_rela));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(row));
    }

    /** The colour at the middle of the view as drawn. */
    private static int middle(View v) {
        // Width and height are raised to at least 1 because creating a zero-sized bitmap throws,
        // as it would for a view not yet laid out. The colour is then read at the centre.
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void headPhotoFromTheCameraOrTheAlbumIsCroppedUploadedAndShown() throws Exception {
        pickSource(R.id.mPopup_camera_tv);
        Intent camera = shadowOf(profile).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.landerix.study.fileprovider", photo.getAuthority());
        // The camera writes to the output URI it was given, so its result carries no data intent.
        // A successful result must then start the crop on that same URI.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(profile).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(photo, crop.getData());
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No cropper runs under test, so the test writes a solid red 48 by 48 JPEG to the crop's
        // output file itself before reporting success.
        Bitmap red = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(cropped.getPath()))) {
            red.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitForToast("上传成功！");
        // The stored portrait URL must be a local-host upload under the student portrait folder
        // ending in .jpg, with any port accepted.
        assertTrue(backend.find("users", "id", "1").getAsJsonObject("studentInfo").get("portraitImgUrl").getAsString()
                .matches("http://127\\.0\\.0\\.1:\\d+/upload/studentPortrait/.*\\.jpg"));
        View head = profile.findViewById(R.id.mPerson_photo_img);
        // JPEG is lossy, so the check accepts a strongly red, low-green centre pixel instead of
        // exact red. It waits because the image is not shown at once.
        waitFor(() -> Color.red(middle(head)) > 200 && Color.green(middle(head)) < 50);

        pickSource(R.id.mPopup_photo_tv);
        Intent album = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // An album pick returns a content URI, which must become the data of the next activity
        // started, just as the camera photo did.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(profile).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, shadowOf(profile).getNextStartedActivity().getData());

        // Cancel closes the popup without starting any activity.
        pickSource(R.id.mPopup_cancel_tv);
        assertNull(shadowOf(profile).getNextStartedActivity());
    }
}
