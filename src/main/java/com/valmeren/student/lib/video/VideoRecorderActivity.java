/*
 * Records a video from the back or front camera with Camera and MediaRecorder into the app's
 * external movies directory, while a label shows elapsed time against the limit. onCreate asks for
 * camera and audio permissions, and the camera opens only after both the permission result and
 * surfaceCreated have arrived, because openCamera checks surfaceReady and the camera permission
 * and both callbacks call it. One button toggles startRecord and stopRecord. A successful stop
 * writes a JPEG thumbnail next to the video and finishes with the result. The camera is unlocked
 * for the recorder while recording and locked again by releaseRecorder.
 */
package com.valmeren.student.lib.video;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeren.student.lib.R;
import com.valmeren.student.lib.video.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

/**
 * 录制视频（Camera + MediaRecorder），最长 STUDENT_VIDEO_TIME 分钟。
 * 完成后返回 RESULT_OK，"path" 视频路径，"imagePath" 首帧图路径，"type" 0（视频）。
 */
public class VideoRecorderActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    private static final int REQUEST_PERMISSION = 1;
    private SurfaceView capturePreview;
    private ImageView videoBt;
    private TextView timeHintTv;
    private Camera camera;
    /**
     * Toggled by the switch button, and also used to pick the CamcorderProfile and the orientation
     * hint.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private MediaRecorder mediaRecorder;
    private File videoFile;
    private boolean isRecording;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed, so the camera never opens before the
     * preview surface exists.
     */
    private boolean surfaceReady;
    /**
     * Limit in minutes, used both for the label and for setMaxDuration.
     */
    private int videoTime;
    private int seconds;
    private final Handler handler = new Handler();
    /**
     * Reposts itself every 1000 ms, so it keeps running until removeCallbacks in stopRecord,
     * surfaceDestroyed or onDestroy.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            seconds++;
            showTime();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_activity_video_recorder);
        // Without the extra the limit is 1 minute.
        videoTime = getIntent().getIntExtra("STUDENT_VIDEO_TIME", 1);
        capturePreview = findViewById(R.id.capturePreview);
        videoBt = findViewById(R.id.video_bt);
        timeHintTv = findViewById(R.id.time_hint_tv);
        capturePreview.getHolder().addCallback(this);
        // Shows the empty timer before recording starts, e.g. videoTime 3 gives "00:00 / 03:00".
        showTime();
        videoBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRecording) stopRecord();
                else startRecord();
            }
        });
        findViewById(R.id.image_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While recording, the recorder holds the unlocked camera, so switching is
                // refused; it is also refused with fewer than two cameras.
                if (isRecording || Camera.getNumberOfCameras() < 2) return;
                cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
                // openCamera returns early while camera is non-null, so the old camera must be
                // released first.
                closeCamera();
                openCamera();
            }
        });
        findViewById(R.id.mBtnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, REQUEST_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both permissions must come back granted; an empty result array counts as denied and
        // closes the screen.
        boolean granted = grantResults.length == 2;
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            ToastUtil.show(this, "请开启相机和录音权限");
            finish();
            return;
        }
        openCamera();
    }

    /**
     * Example: seconds 75 and videoTime 2 give "01:15 / 02:00"; the limit always ends in ":00".
     */
    private void showTime() {
        timeHintTv.setText(String.format(Locale.getDefault(), "%02d:%02d / %02d:00", seconds / 60, seconds % 60, videoTime));
    }

    private void openCamera() {
        // Both the permission result and surfaceCreated call this, so whichever arrives second
        // opens the camera; the null check prevents opening twice.
        if (camera != null || !surfaceReady
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return;
        try {
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(capturePreview.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(this, "打开相机失败");
        }
    }

    private void closeCamera() {
        if (camera == null) return;
        camera.stopPreview();
        camera.release();
        // Clearing the field lets openCamera open again after a switch or a new surface.
        camera = null;
    }

    private void startRecord() {
        if (camera == null) return;
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        videoFile = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        // The camera must be unlocked before setCamera; the sources must also be set before
        // setProfile, as MediaRecorder requires.
        camera.unlock();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setCamera(camera);
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        // Prefers 480p for this camera and falls back to QUALITY_HIGH when 480p is not offered.
        mediaRecorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_480P)
                ? CamcorderProfile.QUALITY_480P : CamcorderProfile.QUALITY_HIGH));
        mediaRecorder.setOutputFile(videoFile.getAbsolutePath());
        mediaRecorder.setPreviewDisplay(capturePreview.getHolder().getSurface());
        mediaRecorder.setOrientationHint(cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90);
        // E.g. videoTime 1 gives 60000 ms, after which the info listener stops the recording.
        mediaRecorder.setMaxDuration(videoTime * 60 * 1000);
        mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                // Reaching the limit goes through the normal stop path, so a timed-out recording
                // still returns its result.
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) stopRecord();
            }
        });
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            ToastUtil.show(this, "录制失败");
            return;
        }
        // State changes only after start succeeded; the first tick comes one second later.
        isRecording = true;
        seconds = 0;
        showTime();
        handler.postDelayed(ticker, 1000);
        videoBt.setImageResource(R.drawable.btn_video_record_p);
    }

    private void stopRecord() {
        handler.removeCallbacks(ticker);
        isRecording = false;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was captured, e.g.
            // on an immediate second tap; the screen then stays open with the idle button.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
            releaseRecorder();
            ToastUtil.show(this, "录制时间太短");
            videoBt.setImageResource(R.drawable.btn_video_record_n);
            return;
        }
        releaseRecorder();
        Intent intent = new Intent();
        intent.putExtra("path", videoFile.getAbsolutePath());
        // May be null when no thumbnail could be written.
        intent.putExtra("imagePath", saveThumbnail());
        intent.putExtra("type", 0);
        setResult(RESULT_OK, intent);
        finish();
    }

    private String saveThumbnail() {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoFile.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) return null;
        // Same directory and name with .mp4 swapped for .jpg, e.g. video_123.mp4 becomes
        // video_123.jpg.
        File image = new File(videoFile.getParent(), videoFile.getName().replace(".mp4", ".jpg"));
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return image.getAbsolutePath();
    }

    /**
     * Each step checks for null, so this can run on failure, stop, surface loss and destroy;
     * relocking gives the camera back from the recorder.
     */
    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) camera.lock();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // A recording cut off by surface loss is released without stop and sets no result; the
        // camera is closed so a new surface reopens it.
        surfaceReady = false;
        if (isRecording) {
            handler.removeCallbacks(ticker);
            isRecording = false;
            releaseRecorder();
        }
        closeCamera();
    }

    @Override
    protected void onDestroy() {
        // The ticker must not fire after destroy; the recorder is released before closeCamera so
        // the camera is relocked before its release.
        handler.removeCallbacks(ticker);
        releaseRecorder();
        closeCamera();
        super.onDestroy();
    }
}
