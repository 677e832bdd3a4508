/*
 * Plays an MP3 file with adjustable speed and pitch. JLayer decodes frames into float samples,
 * which a data-provider callback hands to the ZTXWrapper engine. A background thread pulls
 * processed 512-frame blocks from the engine and writes them as 16-bit PCM to an AudioTrack. The
 * constructor creates the engine and starts the track; each play() starts a new thread that waits
 * for the previous one before taking over the shared bitstream field.
 */
package com.valmeren.student.lib.utils;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.util.Log;

import com.belraria.ztx.ztxlib.ZTXWrapper;
import com.belraria.ztx.ztxlib.ZtxCoreDataProviderCallback;
import com.belraria.ztx.ztxlib.ZtxCoreTrackInputPositionCallback;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.BitstreamException;
import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.SampleBuffer;

/**
 * @name 变调变速播放
 */
public class PLWAudioPlayer {
    public static final int PINCH_MAX = 12;
    public static final int PINCH_MIN = -12;
    private static final float sampleRate = 44100;
    ZtxCoreDataProviderCallback coreDataProviderCallback;
    private double cSpeed = 1.0;
    private double cPitch = 1;
    private Decoder mDecoder;
    private Bitstream bitstream;
    private AudioTrack mAudioTrack;
    /**
     * Starts true; play() clears it, and stop() sets it so the loop ends after its next processed
     * block.
     */
    private volatile boolean isStop = true;
    private volatile Thread playThread;
    private int channels = 2;

    int sReadPosition = 0;
    private long sMaxFrames = 0;
    private volatile boolean isPaused = false;

    public boolean isPaused() {
        return isPaused;
    }

    /**
     * While the flag is set, the play loop neither processes nor writes; the track is paused as
     * well.
     */
    public void pause() {
        isPaused = true;
        mAudioTrack.pause();
    }

    public void resume() {
        isPaused = false;
        mAudioTrack.play();
    }

    /**
     * Only sets the flag: the loop exits after its current _ZtxProcess call and its finally block
     * closes the stream, while the AudioTrack keeps its play state.
     */
    public void stop() {
        isStop = true;
    }

    public void changeVolume(float v) {
        // setVolume needs API 21; older versions get the same gain on both stereo channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mAudioTrack.setVolume(v);
        } else {
            mAudioTrack.setStereoVolume(v, v);
        }

    }

    public void changePinch(float v) {
        cPitch = v;
        ztxWrapper._ZtxSetProperty(ZTXWrapper.ZtxProperty.kZtxPropertyPitchFactor, cPitch);
    }

    public void changeSpeed(float v) {
        cSpeed = v;
        ztxWrapper._ZtxSetProperty(ZTXWrapper.ZtxProperty.kZtxPropertyTimeFactor, cSpeed);
    }

    static {
        // Loads the native library when the class initializes, before any ZTXWrapper is built.
        System.loadLibrary("ztxLib");
    }

    /**
     * Field initializers run before the constructor body, so the wrapper exists when the
     * constructor uses it.
     */
    private ZTXWrapper ztxWrapper = new ZTXWrapper();

    public double getSpeed() {
        return cSpeed;
    }

    public double getPitch() {
        return cPitch;
    }

    public PLWAudioPlayer() {
        // The engine may adjust the requested count of 2; the result sizes the engine, the track
        // buffer and the play loop's output array.
        channels = (int) ztxWrapper.ZtxValidateNumChannels(channels);
        log("valid channels " + channels);
        createCallback();
        ztxWrapper.ZtxCreate(ZTXWrapper.Lambda.kZtxLambdaPreview,
                ZTXWrapper.Quality.kZtxQualityPreview,
                channels,
                sampleRate,
                coreDataProviderCallback, this);
        int minBufferSize = AudioTrack.getMinBufferSize((int) sampleRate,
                AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT);

        mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, (int) sampleRate,
                AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize * channels,
                AudioTrack.MODE_STREAM);
        mDecoder = new Decoder();
        // The track plays from construction, so blocks written by the play thread are heard as
        // soon as they arrive.
        mAudioTrack.play();
    }

    private void createCallback() {
        coreDataProviderCallback = new ZtxCoreDataProviderCallback() {
            // remainSize counts samples of the last decoded frame that did not fit into data;
            // tempBuffer keeps that whole frame until the next call.
            int remainSize = 0;
            short[] tempBuffer;

            @Override
            public long callback(float[] data, int numFrames, Object userData) {
                int dataLen = data.length;
                // 每个MP3帧解码后的采样数
                int refillSize = 2304;
                // Frames needed beyond the leftover: with 4096 slots and 512 left over, ceil(3584
                // / 2304) = 2, and only the last of these frames can overflow.
                double readTimes = (double) (dataLen - remainSize) / refillSize;
                int readTime = (int) Math.ceil(readTimes);
                // 已写入data的采样数
                int offset = 0;

                log("request data length : " + data.length + " numFrames : " + numFrames
                        + " readTimes : " + readTime + " remainSize " + remainSize + " sMaxFrames : "
                        + sMaxFrames + " threadId:" + Thread.currentThread().getId());
                try {
                    int start = 0;
                    // The leftover is the tail of tempBuffer, from index length - remainSize; it
                    // goes first into data, and start shifts the new frames past it.
                    if (tempBuffer != null && remainSize > 0) {
                        start = remainSize;
                        remainSize = 0;
                        int offset2 = tempBuffer.length - start;
                        int tempBufferLen = tempBuffer.length;
                        float v;
                        for (int j = 0; j < tempBufferLen; j++) {
                            if (j >= offset2) {
                                v = tempBuffer[j] / 32768.0f;
                                if (v > 1.0) {
                                    v = 1;
                                }
                                if (v < -1.0) {
                                    v = -1;
                                }
                                data[offset++] = v;
                            }
                        }
                    }
                    if (bitstream == null) return 0;

                    for (int i = 0; i < readTime; i++) {
                        Header frameHeader = bitstream.readFrame();
                        // End of stream returns the count of samples written so far.
                        if (frameHeader == null) {
                            return offset;
                        }

                        SampleBuffer sampleBuffer = (SampleBuffer) mDecoder.decodeFrame(frameHeader, bitstream);
                        short[] sourceBuffer = sampleBuffer.getBuffer();
                        for (int j = 0; j < sourceBuffer.length; j++) {
                            // With 4096 slots and no leftover, frame 0 fills 0-2303 and frame 1
                            // fits samples 0-1791; at sample 1792, remainSize becomes 512 and the
                            // frame is saved for the next call.
                            int position = i * refillSize + start + j;
                            float v;
                            if (position <= data.length - 1) {
                                v = sourceBuffer[j] / 32768.0f;
                                if (v > 1.0) {
                                    v = 1;
                                }
                                if (v < -1.0) {
                                    v = -1;
                                }
                                data[position] = v;
                                offset++;
                            } else {
                                remainSize = sourceBuffer.length - j;
                                if (tempBuffer == null) {
                                    tempBuffer = new short[sourceBuffer.length];
                                }
                                System.arraycopy(sourceBuffer, 0, tempBuffer, 0, sourceBuffer.length);
                                break;
                            }
                        }
                        // JLayer expects closeFrame before the next readFrame.
                        bitstream.closeFrame();
                    }
                    sMaxFrames = sMaxFrames + numFrames;
                    // A full fill reports the whole array; a decoding exception reports 0.
                    return data.length;
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        };
    }

    /**
     * A missing file prints the error and returns before any state changes, so a running playback
     * continues.
     */
    public void play(final Context context, String path, ZtxCoreTrackInputPositionCallback callback) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        final Bitstream stream = new Bitstream(fileInputStream);

        // Reapplies the stored factors, so speed and pitch set before this call take effect.
        ztxWrapper._ZtxSetProperty(ZTXWrapper.ZtxProperty.kZtxPropertyTimeFactor, cSpeed);
        ztxWrapper._ZtxSetProperty(ZTXWrapper.ZtxProperty.kZtxPropertyPitchFactor, cPitch);
        ztxWrapper.ZtxSetProcessingBeganCallback(callback, new Object());
        isStop = false;
        // The old thread's loop ends once playThread points elsewhere; the new thread joins it
        // first, so the old finally block closes its stream before the new one is installed.
        final Thread previous = playThread;
        playThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (previous != null) {
                        previous.join();
                    }
                    bitstream = stream;
                    float[] output = new float[channels * 512];
                    while (playThread == Thread.currentThread()) {
                        if (isPaused) {
                            continue;
                        }
                        // Asks the engine for 512 frames into output; a negative result or a stop
                        // request ends the loop and drops that block.
                        long lRet = ztxWrapper._ZtxProcess(output, 512);
                        if (isStop || lRet < 0) break;
                        short[] out = new short[output.length];

                        for (int i = 0; i < output.length; i++) {
                            float v = output[i];
                            // Capping at 0.999 keeps v * 32768 at 32735; a full 1.0 would give
                            // 32768, which wraps to -32768 in the short cast.
                            if (v > 0.999) {//防止爆音
                                v = 0.999f;
                            } else if (v < -1.0) {
                                v = -1;
                            }
                            out[i] = (short) Math.round(v * 32768);
                        }
                        // In stream mode, write blocks until the track takes the data, which paces
                        // the loop to playback.
                        mAudioTrack.write(out, 0, out.length);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Clears the shared field only if it still holds this thread's stream, so a
                    // newer playback's stream is left in place.
                    if (bitstream == stream) {
                        bitstream = null;
                    }
                    closeBitstream(stream);
                }
            }
        });
        playThread.start();

    }

    private void closeBitstream(Bitstream stream) {
        try {
            stream.close();
        } catch (BitstreamException e) {
            e.printStackTrace();
        }
    }

    private void log(String msg) {
        Log.d("MainActivity_ztx_demo", msg);
    }


}
