/*
 * Records microphone audio as AAC in an MPEG-4 container, writing one file per song id in the
 * record directory. Only one MediaRecorder is held at a time. startRecording releases any current
 * recorder first, and both the start-failure and stop paths leave the field null.
 */
package com.valmeren.student.lib.utils;

import android.media.MediaRecorder;

import com.valmeren.student.lib.base.PLWApplication;

import java.io.File;
import java.io.IOException;

/**
 * 跟唱录音，每首歌一个 m4a 文件，新录音覆盖旧录音
 */
public class AudioRecordUtils {

    private MediaRecorder recorder;

    /**
     * Example: songId 42 gives the files directory's record/42.m4a; UploadRecordDialog reads the
     * same path, and recording again overwrites the previous take.
     */
    public static String getRecordFile(long songId) {
        return new File(LibFileUtils.getRecordDir(PLWApplication.getInstance()), songId + ".m4a").getAbsolutePath();
    }

    public void startRecording(long songId) {
        // Stops and releases a recorder that is still running, so a second start never leaves the
        // first one open.
        stopRecording();
        recorder = new MediaRecorder();
        // MediaRecorder needs the source, then the output format, then the encoder and output
        // file, then prepare before start; calling these out of order throws
        // IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(getRecordFile(songId));
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
        }
    }

    public void stopRecording() {
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        recorder.release();
        recorder = null;
    }
}
