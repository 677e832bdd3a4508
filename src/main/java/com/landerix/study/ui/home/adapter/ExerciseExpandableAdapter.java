/*
 * Shows practice records in a two-level expandable list: each group is one PracticeRecordNewBean
 * displaying its time, and its children are the entries of that bean's practice record list. Data
 * lives only in the internal newBeanList, which setUpData replaces and addData appends to, and
 * both call notifyDataSetChanged so the list redraws. Group and child rows are inflated once and
 * reused through holder objects stored as view tags. Tapping a child's description view passes
 * that child's record to the listener set through setChildlOnClikcListener.
 */
package com.landerix.study.ui.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landerix.study.R;
import com.landerix.study.ui.home.bean.PracticeRecordBean;
import com.landerix.study.ui.home.bean.PracticeRecordNewBean;
import com.landerix.study.utils.CommonUtils;
import com.landerix.study.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class ExerciseExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Created once and never reassigned, only cleared and refilled, so the lists callers pass in
     * are copied rather than shared.
     */
    private List<PracticeRecordNewBean> newBeanList = new ArrayList<>();
    private Activity mContext;
    private ChildlOnClikcListener childlOnClikcListener;

    public void setChildlOnClikcListener(ChildlOnClikcListener childlOnClikcListener) {
        this.childlOnClikcListener = childlOnClikcListener;
    }

    /**
     * The activity is kept as the context for inflating group and child rows.
     */
    public ExerciseExpandableAdapter(List<PracticeRecordNewBean> list, Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * A null list empties the adapter, unlike addData, where null keeps the current data and only
     * triggers a refresh.
     */
    public void setUpData(List<PracticeRecordNewBean> list) {
        if (list != null) {
            newBeanList.clear();
            newBeanList.addAll(list);
        } else {
            newBeanList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing groups, so earlier groups keep their positions.
     */
    public void addData(List<PracticeRecordNewBean> list) {
        if (list != null) {
            newBeanList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return newBeanList.size();
    }

    /**
     * Reads the group's practice record list directly; an empty list yields a group that expands
     * to no rows.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return newBeanList.get(groupPosition).getPracticeRecordList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return newBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return newBeanList.get(groupPosition).getPracticeRecordList().get(childPosition);
    }

    /**
     * Ids are positions, so a child id repeats across groups and changes when items move, which
     * matches hasStableIds returning false.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A recycled row already carries its holder in the tag, so findViewById runs only when a
        // row is first inflated.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_exercise_group, null);
            holder.mFrogTimeTv = (TextView) convertView.findViewById(R.id.mExercise_time_tv);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.mFrogTimeTv.setText(newBeanList.get(groupPosition).getTime());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildlViewHolder holder;
        if (convertView == null) {
            holder = new ChildlViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_exercise_child, null);
            holder.mExerciseImg = (RoundedImageView) convertView.findViewById(R.id.mExercise_img);
            holder.mExerciseNameTv = (TextView) convertView.findViewById(R.id.mExercise_name_tv);
            holder.mExerciseMusicNameTv = (TextView) convertView.findViewById(R.id.mExercise_music_name_tv);
            holder.mExerciseUndergoTv = (TextView) convertView.findViewById(R.id.mExercise_undergo_tv);
            holder.mExercisePageNumTv = (TextView) convertView.findViewById(R.id.mExercise_page_num_tv);
            holder.mExercisePageNumTv = (TextView) convertView.findViewById(R.id.mExercise_page_num_tv);
            holder.mExercisePriceTv = (TextView) convertView.findViewById(R.id.mExercise_price_tv);
            holder.mExerciseNumTv = (TextView) convertView.findViewById(R.id.mExercise_num_tv);
            holder.mExerciseDsTv = (TextView) convertView.findViewById(R.id.mExercise_des_tv);
            convertView.setTag(holder);
        } else {
            holder = (ChildlViewHolder) convertView.getTag();
        }
        // Each child entry is cast to PracticeRecordListBean, so any other type in a group's list
        // throws ClassCastException here.
        final PracticeRecordBean.PracticeRecordListBean practiceRecordListBean = (PracticeRecordBean.PracticeRecordListBean) newBeanList.get(groupPosition).getPracticeRecordList().get(childPosition);
        holder.mExerciseNameTv.setText(practiceRecordListBean.getCourseType());
        holder.mExerciseMusicNameTv.setText(practiceRecordListBean.getSongName());
        // The score appears in both the undergo and the price views, each converted with
        // CommonUtils.doubleToInt. The empty-string prefix makes the number text, so setText does
        // not treat it as a resource id.
        holder.mExerciseUndergoTv.setText(""+CommonUtils.doubleToInt(practiceRecordListBean.getSumscore()));
        holder.mExercisePageNumTv.setText(timeConvert(practiceRecordListBean.getSumduration()));
        holder.mExercisePriceTv.setText("" +CommonUtils.doubleToInt(practiceRecordListBean.getSumscore()));
        holder.mExerciseNumTv.setText(""+practiceRecordListBean.getTimeSongCount());
        // Concatenating an empty string turns a null URL into the text "null" instead of passing
        // null to the loader.
        ImageLoaderUtils.displayImage(practiceRecordListBean.getCourseImgUrl() + "", holder.mExerciseImg);
        // A new listener is set on every bind and replaces the one from the row's previous use, so
        // a recycled row reports the record it now shows.
        holder.mExerciseDsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childlOnClikcListener.onChildlClikc(practiceRecordListBean);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }


    /**
     * Holds a child row's views so that rebinding a recycled row needs no lookups.
     */
    static final class ChildlViewHolder {
        RoundedImageView mExerciseImg;
        TextView mExerciseMusicNameTv;
        TextView mExerciseUndergoTv;
        TextView mExercisePageNumTv;
        TextView mExercisePriceTv;
        TextView mExerciseNumTv;
        TextView mExerciseNameTv;
        TextView mExerciseDsTv;
    }

    static final class GroupViewHolder {
        TextView mFrogTimeTv;
    }

    /**
     * Callback that receives the record behind a tapped child description view.
     */
    public interface ChildlOnClikcListener {
        void onChildlClikc(PracticeRecordBean.PracticeRecordListBean practiceRecordListBean);
    }

    //时间的换算
    private String timeConvert(int duration) {
        // Reports only the largest whole unit and drops the rest: 3725 seconds gives minute 62 and
        // hour 1, so "1h"; 150 gives "2m"; 45 gives "45s". Integer division truncates toward zero,
        // so a negative value such as -30 falls through to "-30s".
        int minute = duration / 60; //单位为分
        int hour = minute / 60; //整的小时
        if (hour > 0) {
            return "" + hour + "h";
        } else {
            if(minute >0){
                return ""+minute+"m";
            } else {
                return ""+duration + "s";
            }

        }
    }
}
