/*
 * Tests of the feedback form. open() waits until the issue-type label shows the default type
 * fetched from the backend, or the "问题类型" placeholder when there are no types. The tests then
 * cover picking a type from IssueTypeActivity, a text-only submission, and attaching three album
 * images, deleting one and submitting two. The last test covers the email and issue-type checks.
 * submitted() waits for the backend's "mineFeedbacks" row, the success dialog and the screen
 * finishing, so each test ends with the screen closed.
 */
package com.landerix.study.ui.mine;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.mine.activity.FeedbackActivity;
import com.landerix.study.ui.mine.activity.IssueTypeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.net.URLConnection;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = device.Media.Images.class)
public class FeedbackActivityTest {

    private Backend backend;
    private FeedbackActivity feedback;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.reset();
        AppTestSupport.login("13800000001");
        // Storage permissions and mounted external storage let attach() write PNG files there and
        // let the screen read the picked files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * presetType is the label expected once loading ends: the first issue type, or the placeholder
     * when the list is empty.
     */
    private void open(String presetType) {
        feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        waitFor(() -> presetType.equals(text(R.id.mMine_settings_tv)));
    }

    private String text(int id) {
        return ((TextView) feedback.findViewById(id)).getText().toString();
    }

    private void type(int id, String s) {
        ((EditText) feedback.findViewById(id)).setText(s);
    }

    private JsonArray sent() {
        return backend.state.getAsJsonArray("mineFeedbacks");
    }

    /** Submits: the server gets it, a dialog shows and its 2 s timer closes the screen (not left to a later test). */
    private void submitted() {
        click(feedback.findViewById(R.id.mFeedback_sure));
        waitFor(() -> sent().size() == 1 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        waitFor(feedback::isFinishing);
    }

    @Test
    public void pickAnIssueTypeFromThePagedList() {
        open("功能异常");
        click(feedback.findViewById(R.id.mFeedback_isuue_rela));
        // The issue row starts IssueTypeActivity for a result; that screen is built from the
        // captured intent and loads 4 types.
        IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(IssueTypeActivity.class.getName(), pick.intent.getComponent().getClassName());
        IssueTypeActivity issues = Robolectric.buildActivity(IssueTypeActivity.class, pick.intent).setup().get();
        RecyclerView list = issues.findViewById(R.id.mIssue_recy);
        waitFor(() -> list.getChildCount() == 4);
        assertEquals("内容问题", ((TextView) list.getChildAt(2).findViewById(R.id.mIssue_tv)).getText().toString());
        click(list.getChildAt(2));
        assertTrue(issues.isFinishing());
        // Robolectric does not pass results between separately built activities, so the picker's
        // result code and intent are delivered to the form by hand.
        shadowOf(feedback).receiveResult(pick.intent, shadowOf(issues).getResultCode(), shadowOf(issues).getResultIntent());
        assertEquals("内容问题", text(R.id.mMine_settings_tv));
        submitted();
        // The third type in the list is sent as complainTypeId "3".
        assertEquals("3", sent().get(0).getAsJsonObject().get("complainTypeId").getAsString());
    }

    @Test
    public void writeAndSubmitWithoutImagesThenTheScreenCloses() {
        open("功能异常");
        type(R.id.mFeedback_suggest_ed, "登录后闪退&白屏 #2+");
        // The 12-character text leaves 188 of the 200 allowed characters, which the counter shows.
        assertEquals("剩余188字", text(R.id.mFeed_residue_tv));
        type(R.id.mFeedback_mail_ed, "xiaoming@example.cn");
        submitted();
        JsonObject row = sent().get(0).getAsJsonObject();
        // The default type has id 1, the text and email are sent unchanged, and with no images
        // filePaths is empty.
        assertEquals("1", row.get("complainTypeId").getAsString());
        assertEquals("登录后闪退&白屏 #2+", row.get("content").getAsString());
        assertEquals("xiaoming@example.cn", row.get("email").getAsString());
        assertEquals(0, row.getAsJsonArray("filePaths").size());
    }

    /**
     * Writes a 64x48 PNG to external storage, taps the slot and expects an ACTION_GET_CONTENT
     * pick; the file's URI is then returned as the pick result.
     */
    private void attach(int slot) throws Exception {
        File png = new File(Environment.getExternalStorageDirectory(), "pick" + slot + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(feedback.findViewById(slot));
        IntentForResult album = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        shadowOf(feedback).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    @Test
    public void attachImagesDeleteOneAndSubmitTheRest() throws Exception {
        open("功能异常");
        attach(R.id.mFeedback_picture_one);
        attach(R.id.mFeedback_picture_two);
        attach(R.id.mFeedback_picture_three);
        // A filled slot hides its plus sign and shows its delete button, and deleting the image
        // swaps them back.
        assertEquals(View.GONE, feedback.findViewById(R.id.mFeed_jia_three).getVisibility());
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.mFeedback_delete_three).getVisibility());
        click(feedback.findViewById(R.id.mFeedback_delete_three));
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.mFeed_jia_three).getVisibility());
        assertEquals(View.GONE, feedback.findViewById(R.id.mFeedback_delete_three).getVisibility());
        submitted();
        JsonArray paths = sent().get(0).getAsJsonObject().getAsJsonArray("filePaths");
        // Only the two remaining images are uploaded and sent.
        assertEquals(2, paths.size());
        // Uploaded paths are under the backend base URL, with Backend.PREFIX replaced by
        // "/upload/complain/".
        assertTrue(paths.get(0).getAsString().startsWith(backend.baseUrl().replace(Backend.PREFIX, "/upload/complain/")));
        // Downloading the stored image shows that its 64x48 size survived the upload.
        BufferedImage picked = ImageIO.read(new URL(paths.get(0).getAsString()));
        assertEquals(64 + "x" + 48, picked.getWidth() + "x" + picked.getHeight());
        URLConnection stored = new URL(paths.get(0).getAsString()).openConnection();
        // The size sent in fileSizes matches the content length the backend serves for that file.
        assertEquals(String.valueOf(stored.getContentLengthLong()), sent().get(0).getAsJsonObject().getAsJsonArray("fileSizes").get(0).getAsString());
    }

    @Test
    public void issueTypeAndEmailChecks() {
        open("功能异常");
        // An email with nothing after the "@" is refused with a toast.
        type(R.id.mFeedback_mail_ed, "xiaoming@");
        click(feedback.findViewById(R.id.mFeedback_sure));
        assertEquals("请输入正确的邮箱！", ShadowToast.getTextOfLatestToast());
        // With no issue types the label stays on the placeholder, so submitting asks for a type
        // and nothing is sent.
        backend.state.add("mineIssueTypes", new JsonArray());
        open("问题类型");
        click(feedback.findViewById(R.id.mFeedback_sure));
        assertEquals("请选择问题类型！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sent().size());
    }
}
