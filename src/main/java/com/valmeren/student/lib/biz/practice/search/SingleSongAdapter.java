/*
 * Feeds a RecyclerView from one PracticeMusicTypeBean whose pagination result list grows as pages
 * arrive. addAll keeps the first bean and appends each later page's results to its list, and
 * clearAll drops everything. Each bound row carries the song id and its position in view tags for
 * the shared click listener.
 */
package com.valmeren.student.lib.biz.practice.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmeren.student.lib.R;
import com.valmeren.student.lib.beans.PracticeMusicTypeBean;

/**
 * 单曲列表：每页结果追加到第一页的列表里。行 frameSingleSong 的 tag 为歌曲 id，tag(R.id.id) 为行位置。
 */
public class SingleSongAdapter extends RecyclerView.Adapter<SingleSongAdapter.SongHolder> {
    private PracticeMusicTypeBean practiceMusicTypeBean;
    private View.OnClickListener onClickListener;
    private boolean isStudent;

    public void setIsStudent(boolean isStudent) {
        this.isStudent = isStudent;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public PracticeMusicTypeBean getPracticeMusicTypeBean() {
        return practiceMusicTypeBean;
    }

    public void clearAll() {
        practiceMusicTypeBean = null;
        notifyDataSetChanged();
    }

    public void addAll(PracticeMusicTypeBean bean) {
        // The first page, or a page arriving while the held list is null, is kept by reference and
        // becomes the list that later pages extend.
        if (practiceMusicTypeBean == null || practiceMusicTypeBean.getPagination().getResultList() == null) {
            practiceMusicTypeBean = bean;
        } else if (bean.getPagination().getResultList() != null) {
            practiceMusicTypeBean.getPagination().getResultList().addAll(bean.getPagination().getResultList());
        }
        notifyDataSetChanged();
    }

    @Override
    public SongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_single_song_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SongHolder holder, int position) {
        holder.tvName.setText(practiceMusicTypeBean.getPagination().getResultList().get(position).getName());
        holder.frameSingleSong.setTag(practiceMusicTypeBean.getPagination().getResultList().get(position).getId());
        // The position goes in a keyed tag so it does not overwrite the untyped id tag set just
        // above.
        holder.frameSingleSong.setTag(R.id.id, position);
        holder.frameSingleSong.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // The list is empty until the first addAll and again after clearAll.
        if (practiceMusicTypeBean == null || practiceMusicTypeBean.getPagination().getResultList() == null) return 0;
        return practiceMusicTypeBean.getPagination().getResultList().size();
    }

    static class SongHolder extends RecyclerView.ViewHolder {
        View frameSingleSong;
        TextView tvName;

        SongHolder(View itemView) {
            super(itemView);
            frameSingleSong = itemView.findViewById(R.id.frameSingleSong);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
