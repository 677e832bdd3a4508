/*
 * Binds each video row's like icon, counts and player, and installs a player action hook that
 * reports start taps back to the hosting screen.
 */
package com.landerix.study.ui.master.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landerix.study.R;
import com.landerix.study.ui.master.MasterActivity;
import com.landerix.study.ui.master.bean.MasterListBean;

import java.util.List;

import cn.jzvd.JZUserAction;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

/**
 * One master video per row: inline player, like / view / share counts. The player url carries
 * "?" + row position, read back on play to count the view (MasterActivity.masterSave).
 */
public class MasterAdapter extends BaseQuickAdapter<MasterListBean.PaginationBean.ResultListBean, BaseViewHolder> {

    public MasterAdapter(int layoutResId, @Nullable List<MasterListBean.PaginationBean.ResultListBean> data) {
        super(layoutResId, data);
        // setJzUserAction is called on the player class, so it replaces whatever hook was set
        // before; the newest adapter's hook serves every player.
        JZVideoPlayer.setJzUserAction(new JZUserAction() {
            @Override
            public void onEvent(int type, Object url, int screen, Object... objects) {
                // Only start-icon taps count, and only when this adapter's context is the master
                // screen; other events and hosts are ignored.
                if (type == JZUserAction.ON_CLICK_START_ICON && mContext instanceof MasterActivity) {
                    // Takes the text after the last "?": a url built as .../a.mp4?3 yields "3",
                    // the row position appended in convert, even if filePath has its own "?".
                    String itemUrl = (String) url;
                    ((MasterActivity) mContext).masterSave(itemUrl.substring(itemUrl.lastIndexOf("?") + 1));
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MasterListBean.PaginationBean.ResultListBean item) {
        // Like and share taps are registered as child clicks, so they reach the adapter's
        // item-child listener instead of the item click.
        helper.addOnClickListener(R.id.mMaster_like_img)
                .addOnClickListener(R.id.mMaster_share_img)
                .setImageResource(R.id.mMaster_like_img, item.yesLike ? R.mipmap.icon_master_like : R.mipmap.icon_master_no_like)
                .setText(R.id.mMaster_like_num_tv, String.valueOf(item.likeNum))
                .setText(R.id.mMaster_look_num_tv, String.valueOf(item.viewNum))
                .setText(R.id.mMaster_share_num_tv, String.valueOf(item.shareNum));
        JZVideoPlayerStandard player = helper.getView(R.id.videoplayer);
        // The position is read at bind time; rows shifted later by inserts keep their old number
        // until they are rebound.
        player.setUp(item.filePath + "?" + helper.getLayoutPosition(), JZVideoPlayer.SCREEN_WINDOW_LIST, item.fileName);
        Glide.with(mContext).load(item.fileImgPath).into(player.thumbImageView);
    }
}
