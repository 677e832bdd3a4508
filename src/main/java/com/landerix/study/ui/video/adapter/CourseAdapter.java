/*
 * Shows course types as a tab-like list in which one position, defItem, is drawn as selected with
 * green text and a bottom-border background. setDefSelect or a tap moves the selection and redraws
 * every row, and a tap then reports the position to the listener.
 */
package com.landerix.study.ui.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landerix.study.R;
import com.landerix.study.ui.video.interfaces.OnItemClickListener;
import com.landerix.study.ui.video.model.GetCourseModel;

import java.util.ArrayList;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<GetCourseModel.Course> slist;
    private OnItemClickListener mOnItemClickListener = null;
    public void setDefSelect(int position){
        defItem=position;
        notifyDataSetChanged();
    }

    /**
     * Starts at 0, so the first course type shows as selected until the selection is changed.
     */
    private int defItem;

    public CourseAdapter(){
    }

    public CourseAdapter(Context mContext, ArrayList<GetCourseModel.Course> slist) {
        this.mContext = mContext;
        this.slist = slist;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
    this.mOnItemClickListener=mOnItemClickListener;}

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_course_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.name.setText(slist.get(position).getCourseType());

        // Both branches reset the text color and the background, which keeps recycled rows from
        // showing a stale selection; a null background removes the border drawable.
        if(position==defItem){
            Log.e("defItem: ",position+" ");
            holder.name.setTextColor(Color.parseColor("#3FB33E"));
            holder.name.setBackgroundResource(R.drawable.course_border_bottom);
        }else{
            holder.name.setTextColor(Color.parseColor("#555555"));
            holder.name.setBackground(null);
        }

        // Rows bound before setOnItemClickListener is called get no click handler until they are
        // bound again.
        if(mOnItemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("onBindVi onClick ",position+" ");
                    // The captured position is the one from this bind; notifyDataSetChanged
                    // rebinds every row, which refreshes that value.
                    defItem=position;
                    notifyDataSetChanged();
                    mOnItemClickListener.onItemClick(holder.itemView,position);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return slist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private RelativeLayout all;
        private ImageView bar;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            all = itemView.findViewById(R.id.all);
        }
    }

}
