/*
 * Builds a fixed set of four message pages, each a MessageFragment made by
 * MessageFragment.getFragment. Every page gets the same four lists and its own index.
 */
package com.landerix.study.ui.message.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.landerix.study.ui.message.bean.MessageBean;
import com.landerix.study.ui.message.fragment.MessageFragment;

import java.util.List;

public class MessageFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * These lists are stored as passed in and handed unchanged to every page's fragment.
     */
    private List<MessageBean.ResultListBean> systemMsgList;
    private List<MessageBean.ResultListBean> schoolMsgList;
    private List<MessageBean.ResultListBean> costMsgList;
    private List<MessageBean.ResultListBean> classMsgList;

    public MessageFragmentPagerAdapter(FragmentManager fm, List<MessageBean.ResultListBean> systemMsgList,List<MessageBean.ResultListBean> schoolMsgList, List<MessageBean.ResultListBean> costMsgList, List<MessageBean.ResultListBean> classMsgList) {
        super(fm);
        this.systemMsgList = systemMsgList;
        this.schoolMsgList = schoolMsgList;
        this.costMsgList = costMsgList;
        this.classMsgList = classMsgList;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page receives its index plus all four lists. MessageFragment.getFragment decides
        // which list that page shows.
        return MessageFragment.getFragment(position,systemMsgList,schoolMsgList,costMsgList,classMsgList);
    }

    @Override
    public int getCount() {
        // Fixed at four, so only positions 0 to 3 are requested, whatever the sizes of the lists.
        return 4;
    }
}
