/*
 * Shows course books in a RecyclerView, using the student or teacher item layout chosen by flags.
 * All rows come from the pagination result list of one CourseBookBean, which backs both
 * getItemCount and onBindViewHolder. setBookBean and clearAll replace that bean outright, while
 * addAll appends a further page and reports only the new range. Each bound row carries its
 * position and the item's id, name and favourite id as view tags, and the one shared click
 * listener reads them. The flags are read when holders are created and again when they are bound,
 * so set them before the list first lays out.
 */
package com.valmeren.student.lib.biz.practice.music;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valmeren.student.lib.R;
import com.valmeren.student.lib.beans.CourseBookBean;

public class CourseBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until data arrives; getItemCount then reports 0, so no row is bound against a
     * null bean.
     */
    private CourseBookBean bookBean;
    private View.OnClickListener onClickListener;
    /**
     * Affects teacher rows only, choosing the params variant of the teacher layout.
     */
    private boolean isLayoutParams = false;
    /**
     * Must not change while holders exist, because onBindViewHolder casts each holder to the type
     * this flag selects.
     */
    private boolean isStudent;

    public void setBookBean(CourseBookBean bookBean) {
        this.bookBean = bookBean;
        notifyDataSetChanged();
    }

    /**
     * Sends no notification, so the new value reaches only holders created afterwards.
     */
    public void setIsLayoutParams(boolean isLayoutParams) {
        this.isLayoutParams = isLayoutParams;
    }

    public void setIsStudent(boolean isStudent) {
        this.isStudent = isStudent;
    }

    public void clearAll() {
        bookBean = null;
        notifyDataSetChanged();
    }

    public void addAll(CourseBookBean bean) {
        // The count is read before appending, because getItemCount reads the same list. For
        // example, with 10 rows and a 5-item page, positions 10 to 14 are reported as inserted.
        int itemCount = getItemCount();
        if (this.bookBean != null) {
            int addedCount = bean.getPagination().getResultList().size();
            this.bookBean.getPagination().getResultList().addAll(bean.getPagination().getResultList());
            notifyItemRangeInserted(itemCount, addedCount);
        } else {
            // With nothing loaded yet, the incoming page itself becomes the data and the whole
            // list refreshes.
            this.bookBean = bean;
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live bean. Changes made through it send no notification.
     */
    public CourseBookBean getBookBean() {
        return bookBean;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row in one adapter gets the same holder type. Student
        // rows also ignore isLayoutParams.
        if (isStudent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_book_item, parent,
                    false);
            return new BookHolder(view);
        } else {
            View view = isLayoutParams ? LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_book_item_teacher_params, parent,
                    false) : LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_book_item_teacher, parent,
                    false);
            return new TeacherBookHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isStudent) {
            CourseBookBean.PaginationBean.ResultListBean itemBean = bookBean.getPagination().getResultList().get(position);
            BookHolder bookHolder = (BookHolder) holder;
            // Adding "" makes the URL value a String before Glide loads it into the cover.
            Glide.with(bookHolder.ivCover.getContext()).load(itemBean.getImgUrl() + "").into(bookHolder.ivCover);
            bookHolder.tvName.setText(itemBean.getName());
            // The plain tag is the position at bind time. The keyed tags carry the item's id, name
            // and favourite id, which the click listener reads from the clicked view.
            bookHolder.itemView.setTag(position);
            bookHolder.itemView.setTag(R.id.id, itemBean.getId());
            bookHolder.itemView.setTag(R.id.name, itemBean.getName());
            bookHolder.itemView.setTag(R.id.collect, itemBean.getFavouriteId());
            bookHolder.itemView.setOnClickListener(onClickListener);
            // Shows the item's textbook count followed by a unit character.
            bookHolder.studnetSongNumTv.setText(itemBean.getTextBookNum() + "本");
            // The badge is set in both branches because holders are recycled; without the GONE
            // branch, a reused row could keep a badge from its earlier item.
            if (itemBean.isCommon()) {
                bookHolder.mfreeImg.setVisibility(View.VISIBLE);
            } else {
                bookHolder.mfreeImg.setVisibility(View.GONE);

            }
        } else {
            // Teacher rows bind the same image, name, tags and count, but they have no free badge.
            CourseBookBean.PaginationBean.ResultListBean itemBean = bookBean.getPagination().getResultList().get(position);
            TeacherBookHolder teacherBookHolder = (TeacherBookHolder) holder;
            Glide.with(teacherBookHolder.ivCover.getContext()).load(itemBean.getImgUrl() + "").into(teacherBookHolder.ivCover);
            teacherBookHolder.tvName.setText(itemBean.getName());
            teacherBookHolder.itemView.setTag(position);
            teacherBookHolder.itemView.setTag(R.id.id, itemBean.getId());
            teacherBookHolder.itemView.setTag(R.id.name, itemBean.getName());
            teacherBookHolder.itemView.setTag(R.id.collect, itemBean.getFavouriteId());
            teacherBookHolder.itemView.setOnClickListener(onClickListener);
            teacherBookHolder.songNumTv.setText(itemBean.getTextBookNum() + "本");
        }

    }

    @Override
    public int getItemCount() {
        // The size of the pagination result list is the row count; a null bean counts as empty.
        return bookBean == null ? 0 : bookBean.getPagination().getResultList().size();
    }

    /**
     * Teacher holder; its three fields are filled by the matching ViewBinding class when
     * ButterKnife.bind runs in the constructor.
     */
    static class TeacherBookHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCover)
        ImageView ivCover;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.songNum_tv)
        TextView songNumTv;

        public TeacherBookHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Student holder, which has the free badge image as well as the fields of the teacher holder.
     */
    static class BookHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCover)
        ImageView ivCover;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.studnet_songNum_tv)
        TextView studnetSongNumTv;
        @BindView(R.id.mfreeImg)
        ImageView mfreeImg;

        public BookHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
