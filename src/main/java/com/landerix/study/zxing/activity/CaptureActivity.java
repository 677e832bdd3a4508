/*
 * Runs a worker thread that pulls preview frames from CameraManager, decodes each one with ZXing's
 * QR reader, and hands the first result to the UI thread to finish. A volatile scanning flag
 * shared by both threads lets onPause stop the loop. It also keeps startScan from launching a
 * second worker while one is active. When the frame budget runs out, the hint text turns into a
 * retry prompt that calls startScan again.
 */
package com.landerix.study.zxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.landerix.study.R;
import com.landerix.study.zxing.camera.CameraManager;

import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫: decodes QR codes from camera preview frames and returns the text with result code 161
 * and extra "qr_scan_result". Scanning runs while the screen is in front, for at most
 * MAX_FRAMES frames; then a tap on the hint scans again.
 */
public class CaptureActivity extends AppCompatActivity {

    public static final int RESULT_CODE_QR_SCAN = 161;
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";
    private static final int MAX_FRAMES = 30;
    /**
     * With 30 frames and 300 ms between them, one scan lasts about 9 seconds plus decode time
     * before it gives up.
     */
    private static final long FRAME_INTERVAL = 300;

    private final CameraManager cameraManager = new CameraManager();
    private TextView mCaptureHint;
    private volatile boolean scanning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ((TextView) findViewById(R.id.mSeries_no_sale)).setText("扫一扫");
        findViewById(R.id.mGobackImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCaptureHint = (TextView) findViewById(R.id.mCapture_hint);
        mCaptureHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanning = false;
    }

    private void startScan() {
        // Prevents overlapping workers when onResume and a hint tap both call in.
        if (scanning) return;
        scanning = true;
        mCaptureHint.setText("将二维码放入框内，即可自动扫描");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop rechecks scanning before every frame, so onPause ends it within about
                // one interval.
                for (int i = 0; scanning && i < MAX_FRAMES; i++) {
                    byte[] frame = cameraManager.takeFrame();
                    // A null frame counts like a failed decode and still uses up one of the
                    // MAX_FRAMES attempts.
                    final String text = frame == null ? null : decode(frame, cameraManager.getWidth(), cameraManager.getHeight());
                    if (text != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handleDecode(text);
                            }
                        });
                        // Leaves without posting the timeout hint; handleDecode clears scanning on
                        // the UI thread.
                        return;
                    }
                    SystemClock.sleep(FRAME_INTERVAL);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The retry hint appears only if scanning is still set. After onPause or a
                        // decode the flag is already false, and the hint stays as it was.
                        if (scanning) {
                            scanning = false;
                            mCaptureHint.setText("未识别到二维码，点击重新扫描");
                        }
                    }
                });
            }
        }).start();
    }

    private String decode(byte[] data, int width, int height) {
        // Uses the whole frame as the crop area with no horizontal flip. The source reads the
        // first width × height bytes as luminance, which is the Y plane of a YUV frame.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER trades speed for accuracy. CHARACTER_SET tells the reader how to decode
        // byte-mode text.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private void handleDecode(String text) {
        // Clearing scanning stops the worker loop from posting the timeout hint after a result.
        scanning = false;
        Intent intent = new Intent();
        intent.putExtra(INTENT_EXTRA_KEY_QR_SCAN, text);
        setResult(RESULT_CODE_QR_SCAN, intent);
        finish();
    }
}
