/*
 * Binds one course entry per list row; BaseQuickAdapter calls convert for each row as it is shown.
 * A bind sets the background and time-label margins by position, fills the text and image fields,
 * and picks the check-in and homework badges. Rows are recycled, so each branch writes both the
 * image and the text.
 */
package com.landerix.study.ui.course.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.landerix.study.R;
import com.landerix.study.ui.course.bean.CourseBean;
import com.landerix.study.utils.DisplayUtil;
import com.landerix.study.utils.ImageLoaderUtils;
import com.landerix.study.utils.TimeUtils;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<CourseBean.PaginationBean.ResultListBean, BaseViewHolder> {


    public CourseAdapter(int layoutResId, @Nullable List<CourseBean.PaginationBean.ResultListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseBean.PaginationBean.ResultListBean item) {

        // Taps on this child view go to the adapter's item-child click listener with the row
        // position.
        helper.addOnClickListener(R.id.mCourse_check_tv);
        int adapterPosition = helper.getAdapterPosition();
        TextView mCourse_time= helper.getView(R.id.mCourse_time);
       // The cast only holds while the time label's parent is a RelativeLayout. The params are
       // edited in place and then set back so the new margins take effect.
       RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams)mCourse_time.getLayoutParams();
        // The first row uses its own background and a 39dp top margin. Later rows use 4dp. All
        // rows keep a 100dp left inset.
        if(adapterPosition==0){
            helper.setBackgroundRes(R.id.mCourse_frame,R.mipmap.icon_course_advertising);

            linearParams.setMargins(DisplayUtil.dip2px(100),DisplayUtil.dip2px(39),DisplayUtil.dip2px(0),DisplayUtil.dip2px(0));

        }else{
            helper.setBackgroundRes(R.id.mCourse_frame,R.mipmap.icon_course_advertising_new);
            linearParams.setMargins(DisplayUtil.dip2px(100),DisplayUtil.dip2px(4),DisplayUtil.dip2px(0),DisplayUtil.dip2px(0));

        }
        mCourse_time.setLayoutParams(linearParams);


        mCourse_time.setText(item.getCourseStartFormatTime());

        // Appending "" yields a String even from a null URL, which then reads "null".
        ImageLoaderUtils.displayImage(item.getCourseImgUrl() + "", (RoundedImageView) helper.getView(R.id.mCourse_img));
        // The end time comes from TimeUtils.updateTime on the start time and the item's minute
        // value, in HH:mm, and is shown after the start.
        String endTime = TimeUtils.updateTime(item.getStartTmFormat(), item.getMinute(), "HH:mm");
        helper.setText(R.id.mCourse_name_tv, item.getCourseType())
                .setText(R.id.mCourse_time_tv, item.getStartTmFormat() + "～" + endTime)
                .setText(R.id.mCourse_teacher_tv, item.getTeacherName())
                .setText(R.id.mCourse_address_tv, item.getRoomName());

        if (TextUtils.isEmpty(item.getCheckinTm())) {
            helper.setImageResource(R.id.mCourse_sign_img, R.mipmap.notcheckedin);
        } else {
            helper.setImageResource(R.id.mCourse_sign_img, R.mipmap.checkedin);
        }


        // Branch order matters. A count of 0 or less is tested first. With 5 assigned, 5 complete
        // gives the uploaded badge, and 2 complete gives the pink badge with the text ending
        // "2/5". A complete count of 0, or one above 5, falls to the last branch.
        if (item.getHomeWorkCount() <= 0) {
            helper.setBackgroundRes(R.id.mCourse_buzhi_img,R.mipmap.unarrangedjob);
            helper.setText(R.id.mCourse_buzhi_img, "");

        } else if (item.getHomeWorkCompleteCount() == item.getHomeWorkCount()) {
            helper.setBackgroundRes(R.id.mCourse_buzhi_img,R.mipmap.jobuploaded);
            helper.setText(R.id.mCourse_buzhi_img, "");
        } else if (item.getHomeWorkCompleteCount() > 0 && item.getHomeWorkCompleteCount() < item.getHomeWorkCount()) {
            helper.setBackgroundRes(R.id.mCourse_buzhi_img,R.drawable.icon_pink_new);
            helper.setText(R.id.mCourse_buzhi_img, "已上传 " + item.getHomeWorkCompleteCount() + "/" + item.getHomeWorkCount());


        } else {
            helper.setBackgroundRes(R.id.mCourse_buzhi_img,R.mipmap.jobnotuploaded);
            helper.setText(R.id.mCourse_buzhi_img, "");

        }


    }


}
