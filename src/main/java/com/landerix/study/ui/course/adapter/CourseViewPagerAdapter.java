/*
 * Supplies two pages for a course screen. Position 0 is a FlowFragment and any other position is a
 * WorkFragment. Both are built from the id passed to the constructor.
 */
package com.landerix.study.ui.course.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.landerix.study.ui.course.fragment.FlowFragment;
import com.landerix.study.ui.course.fragment.WorkFragment;

public class CourseViewPagerAdapter extends FragmentPagerAdapter {
    private  int id;

    public CourseViewPagerAdapter(FragmentManager fm,int id) {
        super(fm);
        this.id = id;
    }

    @Override
    public Fragment getItem(int position) {
        if(position==0){
            return  FlowFragment.getFragment(id);
        }else {
            return  WorkFragment.getFragment(id);
        }


    }

    @Override
    public int getCount() {
        // The count is fixed, so getItem only receives 0 and 1.
        return 2;
    }

}
