/*
 * Lists point categories in a summary. Each row takes an icon from the category type, a
 * description, and a point value that is hidden when empty.
 */
package com.landerix.study.ui.main.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landerix.study.R;
import com.landerix.study.ui.main.bean.HeroesDetailsBean;

import java.util.List;

public class HeroseSurveyAdapter extends BaseQuickAdapter<HeroesDetailsBean.GroupPointListBean, BaseViewHolder> {


    public HeroseSurveyAdapter(int layoutResId, @Nullable List<HeroesDetailsBean.GroupPointListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeroesDetailsBean.GroupPointListBean item) {
        // Type codes match the activity adapter: 1 classroom, 2 homework, 3 practice, 6 ranking, 8
        // level-up.
        setImg(helper, item.getType());
        helper.setText(R.id.mSurvey_title_tv, item.getPoinTypeDesc());
        String point = item.getPoint();
        // TextUtils.isEmpty treats null and "" alike, so both hide the count. setVisible hides the
        // view with INVISIBLE, so the row keeps its layout space.
        if (TextUtils.isEmpty(point))
            helper.setVisible(R.id.mSurvey_num_tv, false);
        else {
            // Visibility is set again here because a recycled row may have had its count hidden.
            helper.setVisible(R.id.mSurvey_num_tv, true);
            helper.setText(R.id.mSurvey_num_tv, point);
        }
    }

    /**
     * Only the five listed type codes set an icon; any other type leaves the ImageView as it was.
     */
    private void setImg(BaseViewHolder helper, int type) {
        switch (type) {
            case 1://课堂点评
                helper.setImageResource(R.id.mSurvey_img, R.mipmap.icon_exercise);
                break;
            case 2://作业
                helper.setImageResource(R.id.mSurvey_img, R.mipmap.icon_operation);
                break;
            case 3://练习
                helper.setImageResource(R.id.mSurvey_img, R.mipmap.icon_richang);
                break;
            case 8://段位提升
                helper.setImageResource(R.id.mSurvey_img, R.mipmap.icon_upgrade);
                break;
            case 6://排行榜
                helper.setImageResource(R.id.mSurvey_img, R.mipmap.icon_ranking);
                break;

        }
    }
}
