/*
 * Pages through a list of image URLs, one zoomable PhotoView per page. instantiateItem builds the
 * view, starts a Glide load with a placeholder and adds the view to the pager container;
 * destroyItem removes it again. The view itself serves as the page key, which is why
 * isViewFromObject compares by identity.
 */
package com.landerix.study.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landerix.study.R;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class WorkPictureAdapter extends PagerAdapter {
    private List<String> lists;
    private Context mContext;

    public WorkPictureAdapter(List<String> lists, Context mContext) {
        this.lists = lists;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        return lists != null ? lists.size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(mContext);

        //添加占位符
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_work_picture_place)
                .dontAnimate();
        // dontAnimate swaps the placeholder for the loaded image without a transition.
        Glide.with(mContext).load(lists.get(position)).apply(options).into(photoView);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
