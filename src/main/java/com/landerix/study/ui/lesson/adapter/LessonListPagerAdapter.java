package com.landerix.study.ui.lesson.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.landerix.study.ui.lesson.fregment.LessonListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds two lesson-list fragments, built once in the constructor for list types 0 and 1. getItem
 * hands back these same instances, and refresh forwards to each of them.
 */
public class LessonListPagerAdapter extends FragmentPagerAdapter {

    /**
     * Never reassigned after it is created, so the null check in refresh never fails.
     */
    private List<LessonListFragment> pages = new ArrayList<>();

    public LessonListPagerAdapter(FragmentManager fm) {
        super(fm);
        pages.add(LessonListFragment.getFragment(0));
        pages.add(LessonListFragment.getFragment(1));
    }

    /**
     * Reloads both pages at once, including the page that is not on screen.
     */
    public void refresh(){
        if(pages!=null){
            for (LessonListFragment myLessonFragment : pages) {
                myLessonFragment.refresh();
            }
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }
}
