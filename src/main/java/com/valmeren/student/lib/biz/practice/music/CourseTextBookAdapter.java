/*
 * Lists course textbooks in a RecyclerView, using a student or teacher row chosen by flags. The
 * rows come from the pagination result list of one CourseBookBean, which getItemCount and
 * onBindViewHolder both read. setBookBean and clearAll replace the bean, and addAll appends a page
 * and reports only the inserted range. Each row's position and the item's id, name and favourite
 * id are stored as view tags for the one shared click listener. Rows show the item's textbook
 * image and its getNum count, and student rows leave the free badge as the layout inflates it.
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

public class CourseTextBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until data arrives; getItemCount then reports 0, so binding never reads a null bean.
     */
    private CourseBookBean bookBean;
    private View.OnClickListener onClickListener;
    /**
     * Only teacher rows use it, to pick the params layout variant.
     */
    private boolean isLayoutParams = false;
    /**
     * Must stay fixed while holders exist, because onBindViewHolder casts each holder to the type
     * this flag chose at creation.
     */
    private boolean isStudent;


    public void setBookBean(CourseBookBean bookBean) {
        this.bookBean = bookBean;
        notifyDataSetChanged();
    }

    /**
     * Sends no notification, so only holders created later see the change.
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
        // The count is read before the append because getItemCount reads the same list. For
        // example, 8 rows plus a 4-item page reports an insertion at positions 8 to 11.
        int itemCount = getItemCount();
        if (this.bookBean != null) {
            int addedCount = bean.getPagination().getResultList().size();
            this.bookBean.getPagination().getResultList().addAll(bean.getPagination().getResultList());
            notifyItemRangeInserted(itemCount, addedCount);
        } else {
            // The first page becomes the data itself, and the whole list refreshes.
            this.bookBean = bean;
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live bean, so edits made through it send no notification.
     */
    public CourseBookBean getBookBean() {
        return bookBean;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted because all rows in one adapter share a holder type; student
        // rows ignore isLayoutParams.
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
            // Loads the textbook image URL, converted to a String by adding "", into the cover.
            Glide.with(bookHolder.ivCover.getContext()).load(itemBean.getTextbookImgUrl() + "").into(bookHolder.ivCover);
            bookHolder.tvName.setText(itemBean.getName());
            // The plain tag is the position at bind time. The keyed tags hold the id, name and
            // favourite id that the click listener reads back from the clicked view.
            bookHolder.itemView.setTag(position);
            bookHolder.itemView.setTag(R.id.id, itemBean.getId());
            bookHolder.itemView.setTag(R.id.name, itemBean.getName());
            bookHolder.itemView.setTag(R.id.collect, itemBean.getFavouriteId());
            bookHolder.itemView.setOnClickListener(onClickListener);
            // Shows getNum followed by a unit character. mfreeImg is not touched here, so it keeps
            // the visibility set in the layout.
            bookHolder.studnetSongNumTv.setText(itemBean.getNum() + "首");

        } else {
            // Teacher rows bind the same data into the three views of the teacher holder.
            CourseBookBean.PaginationBean.ResultListBean itemBean = bookBean.getPagination().getResultList().get(position);
            TeacherBookHolder teacherBookHolder = (TeacherBookHolder) holder;
            Glide.with(teacherBookHolder.ivCover.getContext()).load(itemBean.getTextbookImgUrl() + "").into(teacherBookHolder.ivCover);
            teacherBookHolder.tvName.setText(itemBean.getName());
            teacherBookHolder.itemView.setTag(position);
            teacherBookHolder.itemView.setTag(R.id.id, itemBean.getId());
            teacherBookHolder.itemView.setTag(R.id.name, itemBean.getName());
            teacherBookHolder.itemView.setTag(R.id.collect, itemBean.getFavouriteId());
            teacherBookHolder.itemView.setOnClickListener(onClickListener);
            teacherBookHolder.songNumTv.setText(itemBean.getNum() + "首");
        }

    }

    @Override
    public int getItemCount() {
        // The row count is the size of the result list; a null bean gives 0.
        return bookBean == null ? 0 : bookBean.getPagination().getResultList().size();
    }

    /**
     * Teacher holder; ButterKnife.bind in the constructor fills its fields through the matching
     * ViewBinding class.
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
     * Student holder; it binds mfreeImg, which this adapter never changes.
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
