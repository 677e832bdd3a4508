/*
 * Drives the practice-book screens end to end against the backend that AppTestSupport resets and
 * logs into before each test. Each test starts a screen through ActivityUtils or a prepared
 * intent. It then takes the intent that screen recorded as its next start, checks the target
 * class, and builds that activity from it with next, so taps on one screen lead to the next. Lists
 * fill asynchronously, so every count or row check first waits with waitFor before reading view
 * holders. The tests cover the path from series to textbook to songs, the home tab's video and
 * accompaniment entries, and the practice type chooser.
 */
package com.valmeren.student.lib.biz.practice;

import static com.landerix.study.AppTestSupport.click;
import static com.landerix.study.AppTestSupport.fromTab;
import static com.landerix.study.AppTestSupport.waitFor;
import static com.landerix.study.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.landerix.study.AppTestSupport;
import com.landerix.study.ui.home.activity.ExerciseActivity;
import com.valmeren.student.lib.R;
import com.valmeren.student.lib.biz.practice.music.PracticeBookActivity;
import com.valmeren.student.lib.biz.practice.music.PracticeMusicActivity;
import com.valmeren.student.lib.biz.practice.search.PracticeSearchResultMoreSongActivity;
import com.valmeren.student.lib.utils.ActivityUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PracticeBooksTest {

    /**
     * Blank activity used only as the starting context for ActivityUtils launches; the starts it
     * records are what next reads.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        AppTestSupport.login("13800000001");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each start can be
     * taken once. The assert fails unless it targets cls, and setup then creates, starts and
     * resumes cls with that intent. If nothing was started the intent is null and the call throws
     * a NullPointerException.
     */
    private <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
     * wait for the adapter count before reading a row.
     */
    private String row(RecyclerView list, int position) {
        TextView name = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvName);
        return name.getText().toString();
    }

    @Test
    public void aCourseTypesSeriesLeadToTheirTextbooksAndTheirSongs() {
        ActivityUtils.openPracticeBookActivity(host, true, 1);
        PracticeBookActivity books = next(host, PracticeBookActivity.class);
        RecyclerView groups = books.findViewById(R.id.recyclerView);
        // The series screen is expected to list exactly one series, showing a book count on its
        // row.
        waitFor(() -> groups.getAdapter().getItemCount() == 1);
        assertEquals("第一单元", row(groups, 0));
        assertEquals("1本", ((TextView) groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.studnet_songNum_tv)).getText().toString());

        // Tapping the series row opens the textbook screen titled with the series name.
        click(groups.findViewHolderForAdapterPosition(0).itemView);
        PracticeMusicActivity music = next(books, PracticeMusicActivity.class);
        assertEquals("第一单元", ((TextView) music.findViewById(R.id.libToolBarTitle)).getText().toString());
        RecyclerView textbooks = music.findViewById(R.id.recyclerView);
        waitFor(() -> textbooks.getAdapter().getItemCount() == 1);
        assertEquals("钢琴基础教程", row(textbooks, 0));
        // The textbook row reports 21 songs, but the song list is expected to settle at 20 items.
        assertEquals("21首", ((TextView) textbooks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.studnet_songNum_tv)).getText().toString());

        click(textbooks.findViewHolderForAdapterPosition(0).itemView);
        PracticeSearchResultMoreSongActivity songs = next(music, PracticeSearchResultMoreSongActivity.class);
        assertEquals("钢琴基础教程", ((TextView) songs.findViewById(R.id.libToolBarTitle)).getText().toString());
        RecyclerView list = songs.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
    }

    /** From a home tab entry to its first series' first textbook; the series screen is then left, as back does. */
    private PracticeSearchResultMoreSongActivity textbookFrom(int homeEntry) {
        // fromTab(false, homeEntry) builds the intent as the home tab would for that entry's view
        // id. The controller is kept so the series screen can be torn down once the songs screen
        // exists.
        ActivityController<PracticeBookActivity> books = Robolectric.buildActivity(PracticeBookActivity.class, fromTab(false, homeEntry)).setup();
        RecyclerView groups = books.get().findViewById(R.id.recyclerView);
        // Waits only for a non-empty list, so any series the entry loads works.
        waitFor(() -> groups.getAdapter().getItemCount() > 0);
        click(groups.findViewHolderForAdapterPosition(0).itemView);
        PracticeMusicActivity music = next(books.get(), PracticeMusicActivity.class);
        RecyclerView textbooks = music.findViewById(R.id.recyclerView);
        waitFor(() -> textbooks.getAdapter().getItemCount() > 0);
        click(textbooks.findViewHolderForAdapterPosition(0).itemView);
        PracticeSearchResultMoreSongActivity songs = next(music, PracticeSearchResultMoreSongActivity.class);
        // Only the series controller is torn down here; the music and songs activities stay alive
        // for the caller.
        books.pause().stop().destroy();
        return songs;
    }

    @Test
    public void theHomeTabsVideoEntryOpensTheTextbookOnItsVideosAndTheAccompanimentOnItsSongs() {
        PracticeSearchResultMoreSongActivity videos = textbookFrom(R.id.video_tv);
        // isShown is true only when the view and all its ancestors are visible. The video entry
        // must show mRecyclerView and hide recyclerView, and the accompaniment entry below must
        // show the reverse.
        waitFor(() -> videos.findViewById(R.id.mRecyclerView).isShown());
        assertTrue(!videos.findViewById(R.id.recyclerView).isShown());
        PracticeSearchResultMoreSongActivity songs = textbookFrom(R.id.mLayoutBanzou);
        waitFor(() -> songs.findViewById(R.id.recyclerView).isShown());
        assertTrue(!songs.findViewById(R.id.mRecyclerView).isShown());
    }

    @Test
    public void theChoiceOfPracticeTypeOpensMusicEnglishHistoryOrPay() {
        ActivityUtils.openPracticeChoseType(host, true);
        PracticeChoseTypeActivity chose = next(host, PracticeChoseTypeActivity.class);
        click(chose.findViewById(R.id.btnMusic));
        PracticeMusicActivity all = next(chose, PracticeMusicActivity.class);
        RecyclerView textbooks = all.findViewById(R.id.recyclerView);
        // The music choice lists all three textbooks of the course.
        waitFor(() -> textbooks.getAdapter().getItemCount() == 3);

        // Clicking repeats until the chooser records a start. peekNextStartedActivity looks
        // without removing, so next can still take the intent afterwards.
        waitFor(() -> {
            click(chose.findViewById(R.id.btnEnglish));
            return shadowOf(chose).peekNextStartedActivity() != null;
        });
        PracticeMusicActivity english = next(chose, PracticeMusicActivity.class);
        RecyclerView englishBooks = english.findViewById(R.id.recyclerView);
        waitFor(() -> englishBooks.getAdapter().getItemCount() == 1);
        assertEquals("少儿英语", row(englishBooks, 0));

        // The pay target is checked by class name string, with courseId 2 as an int extra.
        click(chose.findViewById(R.id.mPay));
        Intent pay = shadowOf(chose).getNextStartedActivity();
        assertEquals("com.valmeren.student.lib.pay.PayActivity", pay.getComponent().getClassName());
        assertEquals(2, pay.getIntExtra("courseId", 0));
        // The toolbar's delete button on the chooser leads to ExerciseActivity.
        click(chose.findViewById(R.id.libToolBarDelete));
        next(chose, ExerciseActivity.class);
    }
}
