/*
 * Supplies a two-page pager for one student. Page 1 is the activity feed fragment, built from the
 * student id, the time range and the display identity. Any other position, in practice page 0, is
 * the survey fragment keyed by id. All arguments are stored at construction and handed to the
 * fragment factories.
 */
package com.landerix.study.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.landerix.study.ui.main.fragment.HeroseDynamicFragment;
import com.landerix.study.ui.main.fragment.HeroseSurveyFragment;

public class HeroesFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Used only by the survey page. studentId and the time range go to the activity page instead.
     */
    private int id;
    private int studentId;
    private String startTime;
    private String endTime;
    private String name;
    private String imgUrl;
    private int sex;

    public HeroesFragmentPagerAdapter(FragmentManager fm, int id, int studentId, String startTime, String endTime
            , String name, String imgUrl, int sex) {
        super(fm);
        this.id = id;
        this.studentId = studentId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.name = name;
        this.imgUrl = imgUrl;
        this.sex = sex;
    }

    @Override
    public Fragment getItem(int position) {
        if (1 == position)
            return HeroseDynamicFragment.getFragment(studentId, startTime, endTime,name,imgUrl,sex);
        else
            return HeroseSurveyFragment.getFragment(id);
    }

    @Override
    public int getCount() {
        // Must match the positions handled in getItem.
        return 2;
    }
}
