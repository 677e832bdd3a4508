// Stand-in for a phone (no device here): its back camera, a gallery of one picture and one clip, and the camera, gallery and crop apps.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

/**
 * The back camera takes a plain blue picture (its recordings are the microphone's silent files); the gallery (MediaStore,
 * authority "media") holds that picture and a ten-second blank clip; the camera, gallery and crop apps answer the
 * requests that name no screen: ACTION_IMAGE_CAPTURE, ACTION_PICK / ACTION_GET_CONTENT and com.android.camera.action.CROP;
 * MediaStore.Images.Media.getBitmap reads the picture at its address (Images, a shadow for the session's config).
 */
public class Media {

    static File picture;
    static File clip;
    static final Uri PICTURE = Uri.parse("content://media/external/images/media/1");
    static final Uri CLIP = Uri.parse("content://media/external/video/media/2");

    /** Puts the camera in the phone and the picture and clip in its gallery. */
    static void install() throws IOException {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(30,
                CamcorderProfile.QUALITY_480P, 2, 2, 2500000, 30, 640, 480, 3, 96000, 44100, 1));
        picture = new File(Environment.getExternalStorageDirectory(), "DCIM/IMG_0001.jpg");
        picture.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(picture)) {
            shoot(640, 480).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        clip = new File(Environment.getExternalStorageDirectory(), "Movies/VID_0001.mp4");
        clip.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[4096]);
        }
        org.robolectric.Robolectric.setupContentProvider(Gallery.class, "media");
    }

    private static Bitmap shoot(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(40, 90, 200));
        return b;
    }

    /** A screen with a camera preview gets its surface, as the window system gives it when the screen shows. */
    static void surfaces(View v) {
        if (v instanceof SurfaceView) {
            SurfaceHolder holder = ((SurfaceView) v).getHolder();
            for (SurfaceHolder.Callback c : shadowOf((SurfaceView) v).getFakeSurfaceHolder().getCallbacks()) {
                c.surfaceCreated(holder);
                c.surfaceChanged(holder, 0, v.getWidth(), v.getHeight());
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                surfaces(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Answers a request for a result that names no screen, if it is one the phone's camera, gallery or crop app takes. */
    static boolean answer(Activity a, Intent request) throws IOException {
        Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent result;
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
            if (out != null) {
                write(a, shoot(640, 480), out);
                result = null;
            } else {
                result = new Intent().putExtra("data", shoot(160, 120));
            }
        } else if (Intent.ACTION_PICK.equals(request.getAction()) || Intent.ACTION_GET_CONTENT.equals(request.getAction())) {
            String kind = String.valueOf(request.getType()) + request.getData();
            result = new Intent().setData(kind.contains("video") ? CLIP : PICTURE);
        } else if ("com.android.camera.action.CROP".equals(request.getAction())) {
            Bitmap b = Images.getBitmap(a.getContentResolver(), request.getData());
            int side = Math.min(b.getWidth(), b.getHeight());
            b = Bitmap.createBitmap(b, (b.getWidth() - side) / 2, (b.getHeight() - side) / 2, side, side);
            write(a, Bitmap.createScaledBitmap(b, request.getIntExtra("outputX", side), request.getIntExtra("outputY", side), true), out);
            result = new Intent().setData(out);
        } else {
            return false;
        }
        System.out.println("answered " + request.getAction());
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, result);
        return true;
    }

    private static void write(Activity a, Bitmap b, Uri to) throws IOException {
        try (OutputStream o = a.getContentResolver().openOutputStream(to)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
    }

    /** MediaStore.Images.Media.getBitmap as a phone answers it: the picture stored at the address, read through the resolver. */
    @Implements(MediaStore.Images.Media.class)
    public static class Images {

        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** The gallery: MediaStore's images and video tables, a row each. */
    public static class Gallery extends ContentProvider {

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            boolean video = uri.getPath().contains("/video/");
            File f = video ? clip : picture;
            String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
            MatrixCursor c = new MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    case MediaStore.MediaColumns._ID: row[i] = video ? 2 : 1; break;
                    case MediaStore.MediaColumns.DATA: row[i] = f.getAbsolutePath(); break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: row[i] = f.getName(); break;
                    case MediaStore.MediaColumns.SIZE: row[i] = f.length(); break;
                    case MediaStore.MediaColumns.MIME_TYPE: row[i] = getType(uri); break;
                    case MediaStore.Video.Media.DURATION: row[i] = 10000; break;
                    default: row[i] = 0;
                }
            }
            c.addRow(row);
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return uri.getPath().contains("/video/") ? "video/mp4" : "image/jpeg";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(uri.getPath().contains("/video/") ? clip : picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
