/*
 * Binds each master video row. It sets up the list-mode player with the file path and name, loads
 * the cover and the master's avatar, fills the text counters and picks the like icon by role and
 * liked state. Clicks on the like icon and the share count are registered as child clicks and
 * reach the adapter's child-click listener.
 */
package com.valmeren.student.lib.biz.practice.search.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmeren.student.lib.R;
import com.valmeren.student.lib.biz.practice.search.bean.VideoBean;

import java.util.List;

/**
 * 大师视频列表。播放地址后接 "?" + 行位置（含头部），播放时 JZUserAction 回调据此找到这一行。
 */
public class VideoAdapter extends BaseQuickAdapter<VideoBean.PaginationBean.ResultListBean, BaseViewHolder> {
    /**
     * Stays on the student icon set until setStudent(false) is called.
     */
    private boolean isStudent = true;

    public VideoAdapter(int layoutResId, @Nullable List<VideoBean.PaginationBean.ResultListBean> data) {
        super(layoutResId, data);
    }

    public void setStudent(boolean student) {
        isStudent = student;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.PaginationBean.ResultListBean item) {
        JZVideoPlayerStandard player = helper.getView(R.id.videoplayer);
        // The row at layout position 3 gets its file path followed by ?3, so every row's URL is
        // distinct.
        player.setUp(item.filePath + "?" + helper.getLayoutPosition(), JZVideoPlayer.SCREEN_WINDOW_LIST, item.fileName);
        Glide.with(helper.itemView.getContext()).load(item.fileImgPath).into(player.thumbImageView);
        Glide.with(helper.itemView.getContext()).load(item.masterImgUrl).into((ImageView) helper.getView(R.id.mMaster_img));
        helper.setText(R.id.mMaster_name_tv, item.masterName)
                .setText(R.id.mMaster_des_tv, item.fileName)
                .setText(R.id.mMaster_time_tv, item.createTm)
                .setText(R.id.mMaster_like_num_tv, String.valueOf(item.likeNum))
                .setText(R.id.mMaster_look_num_tv, String.valueOf(item.viewNum))
                .setText(R.id.mMaster_share_num_tv, String.valueOf(item.shareNum));
        // Students get mipmap icons and teachers the drawable variants, each with a liked and an
        // unliked form.
        if (isStudent) {
            helper.setImageResource(R.id.mMaster_like_img, item.yesLike ? R.mipmap.icon_master_like : R.mipmap.icon_master_no_like);
        } else {
            helper.setImageResource(R.id.mMaster_like_img, item.yesLike ? R.drawable.icon_master_like_teacher : R.drawable.icon_master_no_like_teacher);
        }
        helper.addOnClickListener(R.id.mMaster_like_img, R.id.mMaster_share_num_tv);
    }
}
