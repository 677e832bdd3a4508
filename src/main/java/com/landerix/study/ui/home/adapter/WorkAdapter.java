/*
 * Binds each homework entry of a list into one row of a BaseQuickAdapter-backed RecyclerView.
 * convert fills the course image and text fields, then styles the row by whether it is the first
 * one. It then picks a status display from the song id, the uploaded file ids and the grade.
 * Graded, completed entries show a trophy image chosen by setImg; the others show a text label
 * with a coloured icon drawn to its right. Because rows are recycled, every status branch sets the
 * visibility of both the grade image and the grade label.
 */
package com.landerix.study.ui.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landerix.study.R;
import com.landerix.study.ui.home.bean.WorkBean;
import com.landerix.study.utils.DisplayUtil;
import com.landerix.study.utils.ImageLoaderUtils;

import java.util.List;

public class WorkAdapter extends BaseQuickAdapter<WorkBean.HomeWorkListBean, BaseViewHolder> {
    public WorkAdapter(int layoutResId, @Nullable List<WorkBean.HomeWorkListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkBean.HomeWorkListBean item) {

        /**
         *作品recyclerview点击事件
         * */
        helper.addOnClickListener(R.id.mWork_check_tv);

        // Concatenating with an empty string turns the value into a String before loading; a null
        // URL becomes the text "null".
        ImageLoaderUtils.displayImage("" + item.getCourseImgUrl(), (ImageView) helper.getView(R.id.mWork_img));
        helper.setText(R.id.mWork_time_tv, item.getCreateTm())//时间
                .setText(R.id.mWork_name_tv, item.getCourseType())//课程名称
                .setText(R.id.mWork_music_name_tv, item.getSongName())//曲谱名称
                .setText(R.id.mWork_teacher_tv, item.getTeacherName());//老师名称
        //设置价格
        if (TextUtils.isEmpty(item.getPoint())) {
            //如果金额没有获取到,设置为空
            helper.setText(R.id.mWork_price_tv, "");
            helper.setText(R.id.mWork_undergo_tv, "");
        } else {
            // Both views receive the same point value, mirroring the empty branch, which clears
            // both so a recycled row keeps no earlier entry's amount.
            helper.setText(R.id.mWork_price_tv, item.getPoint());
            helper.setText(R.id.mWork_undergo_tv, item.getPoint());
        }

        //给线性布局设置相应的背景图
        final int adapterPosition = helper.getAdapterPosition();
        RelativeLayout timeRelat = helper.getView(R.id.mWork_time_relat);
        // The cast requires the time RelativeLayout to sit inside a LinearLayout; its existing
        // params object is edited in place.
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) timeRelat.getLayoutParams();

        if (adapterPosition == 0) {
            //第一个条目
            helper.setBackgroundRes(R.id.mwWork_linear, R.mipmap.floor);
            layoutParams.setMargins(DisplayUtil.dip2px(0), DisplayUtil.dip2px(20), DisplayUtil.dip2px(0), DisplayUtil.dip2px(35));
        } else {
            //其他条目
            helper.setBackgroundRes(R.id.mwWork_linear, R.mipmap.floor_tailor);
            layoutParams.setMargins(DisplayUtil.dip2px(0), DisplayUtil.dip2px(4), DisplayUtil.dip2px(0), DisplayUtil.dip2px(35));
        }
        // Reassigning the params makes the view lay out again with the new margins; both branches
        // set all four margins, so a recycled row never keeps the first row's spacing.
        timeRelat.setLayoutParams(layoutParams);
        //曲谱为0
        if (!TextUtils.isEmpty(item.getSongId()) && item.getSongId().equals("0")) {
            // With setGone, true makes a view visible and false makes it GONE, so here the trophy
            // image is hidden and the text label is shown.
            helper.setGone(R.id.mWork_grade_img, false);
            helper.setGone(R.id.mWork_grade_tv, true);
            TextView word = helper.getView(R.id.mWork_grade_tv);
            word.setText("已完成");
            word.setTextColor(Color.parseColor("#A5A5A5"));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.details_completed);
            // setCompoundDrawables draws only inside bounds already set on the drawable, so they
            // are sized to its minimum width and height first; without them the icon would not
            // appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            word.setCompoundDrawables(null, null, drawable, null);//只显示右边的图片
        } else {
            //如果有曲谱
            //判断是否已完成
            String isComplete;
            // A non-empty song id with neither a video file id nor a file id means pending, and
            // either file id means done. Example: song id "7", empty video file id and file id
            // "42" gives done. An empty or null song id gives the third state.
            if (!TextUtils.isEmpty(item.getSongId())) {
                if (TextUtils.isEmpty(item.getVideoFileId()) && TextUtils.isEmpty(item.getFileId())) {
                    isComplete = "待完成";
                } else {
                    isComplete = "已完成";
                }
            } else {
                isComplete = "不显示";
            }
            if (isComplete.equals("已完成")) {
                // Grades 1 through 6 each map to a trophy in setImg, so only then is the image
                // shown and the label hidden; 0, negatives or 7 and above fall back to the
                // completed text.
                if (item.getHomeworkGrade() > 0 && item.getHomeworkGrade() <= 6) {
                    helper.setGone(R.id.mWork_grade_tv, false);
                    helper.setGone(R.id.mWork_grade_img, true);
                    helper.setGone(R.id.mWork_check_tv, true);
                    int srcStr = item.getHomeworkGrade();
                    setImg(helper, srcStr);
                } else {
                    helper.setGone(R.id.mWork_grade_img, false);
                    helper.setGone(R.id.mWork_grade_tv, true);
                    helper.setGone(R.id.mWork_check_tv, true);
                    TextView word = helper.getView(R.id.mWork_grade_tv);
                    word.setText("已完成");
                    word.setTextColor(Color.parseColor("#A5A5A5"));
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.details_completed);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    word.setCompoundDrawables(null, null, drawable, null);//只显示右边的图片
                }
            } else if (isComplete.equals("待完成")) {
                //待完成
                helper.setGone(R.id.mWork_grade_img, false);
                helper.setGone(R.id.mWork_grade_tv, true);
                helper.setGone(R.id.mWork_check_tv, true);
                TextView word = helper.getView(R.id.mWork_grade_tv);
                word.setText("待完成");
                word.setTextColor(Color.parseColor("#FF8E10"));
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.details_tobecompleted);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                word.setCompoundDrawables(null, null, drawable, null);//只显示右边的图片
            } else {
                // Entries without a song id get the same orange pending label and icon as the
                // pending branch.
                helper.setGone(R.id.mWork_grade_img, false);
                helper.setGone(R.id.mWork_grade_tv, true);
                TextView word = helper.getView(R.id.mWork_grade_tv);
                word.setText("待完成");
                word.setTextColor(Color.parseColor("#FF8E10"));
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.details_tobecompleted);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                word.setCompoundDrawables(null, null, drawable, null);//只显示右边的图片
            }
        }
    }

    /**
     * 设置等级状态图片
     *
     * @param holder helper
     * @param level  等级
     */
    private void setImg(BaseViewHolder holder, int level) {
        // Levels 1 to 3 map to plain trophies and 4 to 6 to the plus variants; convert calls this
        // only for 1 to 6, so the default case is not reached from there.
        switch (level) {
            case 1:
                //优
                holder.setImageResource(R.id.mWork_grade_img, R.mipmap.icon_trophy_excellent);
                break;
            case 2:
                //良
                holder.setImageResource(R.id.mWork_grade_img, R.mipmap.icon_trophy_good);
                break;
            case 3:
                //中
                holder.setImageResource(R.id.mWork_grade_img, R.mipmap.icon_trophy_medium);
                break;
            case 4:
                //优+
                holder.setImageResource(R.id.mWork_grade_img, R.mipmap.icon_trophy_excellent_jia);
                break;
            case 5:
                //良+
                holder.setImageResource(R.id.mWork_grade_img, R.mipmap.icon_trophy_good_jia);
                break;
            case 6:
                //中+
                holder.setImageResource(R.id.mWork_grade_img, R.mipmap.icon_trophy_medium_jia);
                break;
            default:
                break;
        }
    }
}
