/*
 * Writes a 2048-byte song file and a 1024-byte recording into the directories LibFileUtils
 * returns, then opens the clear-cache screen. It checks the total and the per-category sizes.
 * Deleting songs and then recordings must zero each category in turn and lower the total each
 * time.
 */
package com.landerix.study.ui.mine;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.text;
import static org.junit.Assert.assertEquals;

import com.landerix.study.AppTestSupport;
import com.landerix.study.R;
import com.landerix.study.ui.mine.activity.ClearCacheActivity;
import com.valmeren.student.lib.utils.LibFileUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClearCacheActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    /**
     * Only the length matters here, so the file is filled with zero bytes.
     */
    private static void write(File dir, String name, int bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void showsSpaceUsedAndDeletesSongsThenRecordings() throws Exception {
        write(LibFileUtils.getSongDir(RuntimeEnvironment.getApplication()), "12.mp3", 2048);
        write(LibFileUtils.getRecordDir(RuntimeEnvironment.getApplication()), "12.m4a", 1024);
        ClearCacheActivity screen = Robolectric.buildActivity(ClearCacheActivity.class).setup().get();
        // The total is split over a number view and a unit view: 2048 + 1024 = 3072 bytes, shown
        // as "3.00" and "KB".
        assertEquals("3.00 KB", text(screen, R.id.mClear_number_tv) + " " + text(screen, R.id.mClear_number_mb));
        assertEquals("2.00KB", text(screen, R.id.mClear_music_num_tv));
        assertEquals("1.00KB", text(screen, R.id.mClear_record_num_tv));

        click(screen.findViewById(R.id.mClear_music_delte));
        assertEquals("0B", text(screen, R.id.mClear_music_num_tv));
        // With the songs gone, only the 1024-byte recording remains, so the total becomes 1.00 KB.
        assertEquals("1.00 KB", text(screen, R.id.mClear_number_tv) + " " + text(screen, R.id.mClear_number_mb));

        click(screen.findViewById(R.id.mClear_record_delete));
        assertEquals("0B", text(screen, R.id.mClear_record_num_tv));
        // An empty total shows "0" and "B" in two views, while each category shows "0B" in one
        // view.
        assertEquals("0 B", text(screen, R.id.mClear_number_tv) + " " + text(screen, R.id.mClear_number_mb));
    }
}
