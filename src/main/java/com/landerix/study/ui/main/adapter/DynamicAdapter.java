/*
 * Binds one row of a student's activity feed: each record carries a type code, a point reward and
 * a JSON payload, and convert turns them into a styled sentence with a matching label icon. Name,
 * avatar URL and sex are fixed at construction and shared by every row. Each sentence is built as
 * HTML; its inline img tag holds a numeric resource id that the inner ProImageGetter parses, loads
 * and scales. setSpanned then swaps each resulting ImageSpan for a baseline-aligned StickerSpan
 * before the text goes into the row's TextView.
 */
package com.landerix.study.ui.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.landerix.study.R;
import com.landerix.study.ui.main.bean.DynamicJsonBean;
import com.landerix.study.ui.main.bean.HeroseDynamicBean;
import com.landerix.study.utils.ImageLoaderUtils;
import com.landerix.study.utils.StickerSpan;
import com.landerix.study.utils.TimeUtils;

import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<HeroseDynamicBean.PaginationBean.ResultListBean, BaseViewHolder> {
    private Context context;
    /**
     * Shown in every row and spliced into the practice, ranking and level-up sentences; it does
     * not come from the item.
     */
    private String name;
    private String imgUrl;
    /**
     * Passed to ImageLoaderUtils.displaySexImage along with imgUrl for the avatar.
     */
    private int sex;

    public DynamicAdapter(int layoutResId, @Nullable List<HeroseDynamicBean.PaginationBean.ResultListBean> data, String
            name, String imgUrl, int sex) {
        super(layoutResId, data);
        this.name = name;
        this.imgUrl = imgUrl;
        this.context = this.mContext;
        this.sex = sex;
    }

    /**
     * Rewrites the spans of the given text in place, so it must be called before the text is
     * handed to setText. It returns nothing; the caller's own Spanned object changes. Text that is
     * not a SpannableStringBuilder is left untouched.
     */
    public void setSpanned(Spanned spanned) {

        if (spanned instanceof SpannableStringBuilder) {
            //替换掉ImageSpan
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) spanned;
            // end first holds the full length so getSpans covers the whole text, and is then
            // reused for each span's own end.
            int end = spanned.length();
            ImageSpan[] spans = spanned.getSpans(0, end, ImageSpan.class);
            for (ImageSpan span : spans) {
                int start = spanned.getSpanStart(span);
                end = spanned.getSpanEnd(span);
                Drawable d = span.getDrawable();
                // Reuses the drawable that ProImageGetter already sized, so the 0.8125 scaling
                // carries over; only the span class and its baseline alignment change.
                StickerSpan customImageSpan = new StickerSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
                spannableStringBuilder.setSpan(customImageSpan, start, end, SpannableStringBuilder
                        .SPAN_EXCLUSIVE_INCLUSIVE);
                // The old span is removed after the new one is set on the same range, so the image
                // is not drawn twice.
                spannableStringBuilder.removeSpan(span);
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, HeroseDynamicBean.PaginationBean.ResultListBean item) {
        // Forwards clicks on this view to the adapter's item-child click listener; the view is
        // visible only for practice rows.
        helper.addOnClickListener(R.id.mDynammic_exercise_tv);
        // The server time has a T between date and time, so it is replaced by a space to fit the
        // "yyyy-MM-dd HH:mm:ss" pattern, then reformatted as "MM-dd HH:mm", which drops the year
        // and seconds.
        helper.setText(R.id.mDynammic_time_tv, TimeUtils.getStringByFormat(TimeUtils.getDateByFormat(item
                .getBonusPointTm().replace("T", " "), "yyyy-MM-dd HH:mm:ss"), "MM-dd HH:mm"));
        helper.setText(R.id.mDynammic_name_tv, name);
        ImageLoaderUtils.displaySexImage(imgUrl, (RoundedImageView) helper.getView(R.id.mDynammic_img), sex);

        Gson gson = new Gson();
        DynamicJsonBean jsonBean = null;
        // Any parse exception is caught here, so jsonBean stays null and the null check below ends
        // binding.
        try {
            jsonBean = gson.fromJson(item.getJsonObj(), DynamicJsonBean.class);
        } catch (Exception e) {
            e.getStackTrace();
        }

        if (null == jsonBean)
            return;
        int teacherGrade = jsonBean.getTeacherGrade();
        int homeworkGrade = jsonBean.getHomeworkGrade();

        // Type 1 is a classroom review, 2 homework, 3 practice, 6 a ranking and 8 a level-up. Any
        // other type sets neither the description nor the label icon.
        switch (item.getType()) {
            case 1://(课堂点评提醒)
                Spanned reviewText = null;
                // Grades 1 to 6 select a sentence and a coloured grade word, with 4 to 6 adding a
                // plus mark to 1 to 3. Any other grade falls to default, which repeats the grade 3
                // text.
                switch (teacherGrade) {
                    case 1://优
                        // Each template puts the reward after item.getPoint() in orange and ends
                        // with an img tag. Html.fromHtml calls ProImageGetter for that tag, and
                        // setSpanned then replaces the image span.
                        reviewText = Html.fromHtml("“少年，我看你骨骼惊奇，是万里挑一的音乐奇才！”，课堂点评老师给了你一个大大的" +
                                "<span style = 'color:red'>优</span>!" +
                                "奖励<span style = 'color:#FE8B45'>" + item.getPoint() +
                                "</span><img src=2131492924>" + " 。", new ProImageGetter(), null);
                        setSpanned(reviewText);
                        helper.setText(R.id.mDynammic_des_tv, reviewText);
                        break;
                    case 2://良
                        reviewText = Html.fromHtml("今天也很棒呢，离最棒就差一点点了，加油哦！" +
                                "课堂点评老师给了你一个棒棒的<span style = 'color:#87D4A5'>良</span>!" +
                                "奖励<span style = 'color:#FE8B45'>" + item.getPoint() +
                                "</span><img src=2131492924>" + " 。", new ProImageGetter(), null);
                        setSpanned(reviewText);
                        helper.setText(R.id.mDynammic_des_tv, reviewText);
                        break;
                    case 3://中
                        reviewText = Html.fromHtml("哎呀呀，怎么回事？今天课堂上发生了什么！" +
                                "课堂点评老师给了你一个淡淡的<span style = 'color:#FCA824'>中</span>!" +
                                "奖励<span style = 'color:#FE8B45'>" + item.getPoint() +
                                "</span><img src=2131492924>" + "。", new ProImageGetter(), null);
                        setSpanned(reviewText);
                        helper.setText(R.id.mDynammic_des_tv, reviewText);
                        break;
                    case 4://优+
                        reviewText = Html.fromHtml("“少年，我看你骨骼惊奇，是万里挑一的音乐奇才！”，课堂点评老师给了你一个大大的" +
                                "<span style = 'color:red'>优+</span>!" +
                                "奖励<span style = 'color:#FE8B45'>" + item.getPoint() +
                                "</span><img src=2131492924>" + " 。", new ProImageGetter(), null);
                        setSpanned(reviewText);
                        helper.setText(R.id.mDynammic_des_tv, reviewText);
                        break;
                    case 5://良+
                        reviewText = Html.fromHtml("今天也很棒呢，离最棒就差一点点了，加油哦！" +
                                "课堂点评老师给了你一个棒棒的<span style = 'color:#87D4A5'>良+</span>!" +
                                "奖励<span style = 'color:#FE8B45'>" + item.getPoint() +
                                "</span><img src=2131492924>" + " 。", new ProImageGetter(), null);
                        setSpanned(reviewText);
                        helper.setText(R.id.mDynammic_des_tv, reviewText);
                        break;
                    case 6://中+
                        reviewText = Html.fromHtml("哎呀呀，怎么回事？今天课堂上发生了什么！" +
                                "课堂点评老师给了你一个淡淡的<span style = 'color:#FCA824'>中+</span>!" +
                                "奖励<span style = 'color:#FE8B45'>" + item.getPoint() +
                                "</span><img src=2131492924>" + "。", new ProImageGetter(), null);
                        setSpanned(reviewText);
                        helper.setText(R.id.mDynammic_des_tv, reviewText);
                        break;
                    // Identical to case 3, so unknown grades read as the lowest grade.
                    default:
                        reviewText = Html.fromHtml("哎呀呀，怎么回事？今天课堂上发生了什么！" +
                                "课堂点评老师给了你一个淡淡的<span style = 'color:#FCA824'>中</span>!" +
                                "奖励<span style = 'color:#FE8B45'>" + item.getPoint() +
                                "</span><img src=2131492924>" + "。", new ProImageGetter(), null);
                        setSpanned(reviewText);
                        helper.setText(R.id.mDynammic_des_tv, reviewText);
                        break;
                }
                helper.setImageResource(R.id.mDynammic_label_img, R.mipmap.dynamic_icon_classroom);
                // For every type except practice the exercise view is hidden, and must be reset on
                // every bind because rows are recycled.
                helper.setGone(R.id.mDynammic_exercise_tv, false);
                break;
            case 2://(作业)
                Spanned homeworkText = null;
                // Uses homeworkGrade, not teacherGrade; both come from the same JSON payload.
                switch (homeworkGrade) {
                    case 1://优
                        homeworkText = Html.fromHtml("哇！你怎么那么棒！老师都对你的作业竖起大拇指！" +
                                "给了你一个大大的<span style = 'color:red'>优</span> !" +
                                "奖励<span style = 'color:#FE8B45'>" + item.getPoint() +
                                "</span><img src=2131492924>" + "。", new ProImageGetter(), null);
                        setSpanned(homeworkText);
                        helper.setText(R.id.mDynammic_des_tv, homeworkText);
                        break;
                    case 2://良
                        homeworkText = Html.fromHtml("哎呀！好可惜！距离完美就差一点点了！快努力练习！" +
                                "作业点评老师给了你一个棒棒的<span style = 'color:#87D4A5'>良</span>!" +
                                "奖励<span style = 'color:#FE8B45'>" + item.getPoint() +
                                "</span><img src=2131492924>" + "。", new ProImageGetter(), null);
                        setSpanned(homeworkText);
                        helper.setText(R.id.mDynammic_des_tv, homeworkText);
                        break;
                    case 3://中
                        homeworkText = Html.fromHtml("OMG!这不是你的真实水平！不要气馁！多多练习哦！" +
                                "作业点评老师给了你一个淡淡的<span style = 'color:#FCA824'>中</span>!" +
                                "奖励<span style = 'color:#FE8B45'>" + item.getPoint() +
                                "</span><img src=2131492924>" + "。", new ProImageGetter(), null);
                        setSpanned(homeworkText);
                        helper.setText(R.id.mDynammic_des_tv, homeworkText);
                        break;
                    case 4://优+
                        homeworkText = Html.fromHtml("哇！你怎么那么棒！老师都对你的作业竖起大拇指！" +
                                "给了你一个大大的<span style = 'color:red'>优+</span> !" +
                                "奖励<span style = 'color:#FE8B45'>" + item.getPoint() +
                                "</span><img src=2131492924>" + "。", new ProImageGetter(), null);
                        setSpanned(homeworkText);
                        helper.setText(R.id.mDynammic_des_tv, homeworkText);
                        break;
                    case 5://良+
                        homeworkText = Html.fromHtml("哎呀！好可惜！距离完美就差一点点了！快努力练习！" +
                                "作业点评老师给了你一个棒棒的<span style = 'color:#87D4A5'>良+</span>!" +
                                "奖励<span style = 'color:#FE8B45'>" + item.getPoint() +
                                "</span><img src=2131492924>" + "。", new ProImageGetter(), null);
                        setSpanned(homeworkText);
                        helper.setText(R.id.mDynammic_des_tv, homeworkText);
                        break;
                    case 6://中+
                        homeworkText = Html.fromHtml("OMG!这不是你的真实水平！不要气馁！多多练习哦！" +
                                "作业点评老师给了你一个淡淡的<span style = 'color:#FCA824'>中+</span>!" +
                                "奖励<span style = 'color:#FE8B45'>" + item.getPoint() +
                                "</span><img src=2131492924>" + "。", new ProImageGetter(), null);
                        setSpanned(homeworkText);
                        helper.setText(R.id.mDynammic_des_tv, homeworkText);
                        break;
                    // Same text as homework grade 3.
                    default:
                        homeworkText = Html.fromHtml("OMG!这不是你的真实水平！不要气馁！多多练习哦！" +
                                "作业点评老师给了你一个淡淡的<span style = 'color:#FCA824'>中</span>!" +
                                "奖励<span style = 'color:#FE8B45'>" + item.getPoint() +
                                "</span><img src=2131492924>" + "。", new ProImageGetter(), null);
                        setSpanned(homeworkText);
                        helper.setText(R.id.mDynammic_des_tv, homeworkText);
                        break;
                }
                helper.setImageResource(R.id.mDynammic_label_img, R.mipmap.dynamic_icon_operation);
                helper.setGone(R.id.mDynammic_exercise_tv, false);
                break;
            case 3://练习
                // Practice is the only type that shows this clickable view.
                helper.setGone(R.id.mDynammic_exercise_tv, true);
                Spanned practiceText = Html.fromHtml("哇！真棒！" + name + "练习了《" + jsonBean.getSongName() + "》,真的是太勤奋了！" +
                        "奖励<span style = 'color:#FE8B45'>" + item.getPoint() +
                        "</span><img src=2131492924>" + "。", new ProImageGetter(), null);
                setSpanned(practiceText);
                helper.setText(R.id.mDynammic_des_tv, practiceText);
                helper.setImageResource(R.id.mDynammic_label_img, R.mipmap.dynamic_icon_exercise);
                break;
            case 6://排榜激励
                String label;
                // Picks the board name by substring search on the rank name. Anything that matches
                // neither the daily nor the weekly marker is labelled as monthly.
                if (jsonBean.getRankName().contains("日排行"))
                    label = "日榜";
                else if (jsonBean.getRankName().contains("周排行"))
                    label = "周榜";
                else
                    label = "月榜";

                // Shows the board label and the position from getRankSort in red.
                Spanned rankText = Html.fromHtml("OMG！这实在是太厉害了！" + name + "在英雄榜上榜上有名！<span style = 'color:red'>" +
                        label + "</span>第<span style = 'color:red'>" +
                        jsonBean.getRankSort() + "</span>位！快来膜拜！" +
                        "奖励<span style = 'color:#FE8B45'>" + item.getPoint() +
                        "</span><img src=2131492924>" + "。", new ProImageGetter(), null);
                setSpanned(rankText);
                helper.setText(R.id.mDynammic_des_tv, rankText);
                helper.setImageResource(R.id.mDynammic_label_img, R.mipmap.dynamic_icon_ranking);
                helper.setGone(R.id.mDynammic_exercise_tv, false);
                break;
            case 8://段位提升提醒

                Spanned levelUpText = Html.fromHtml("经过日积月累不断的努力，" + name + "晋升为“" +
                        "<span style = 'color:red'>" + jsonBean.getLevelName() + "</span>”下一个音乐大师就是你啦！" +
                        "奖励<span style = 'color:#FE8B45'>" + item.getPoint() +
                        "</span><img src=2131492924>" + "。", new ProImageGetter(), null);
                setSpanned(levelUpText);
                helper.setText(R.id.mDynammic_des_tv, levelUpText);
                helper.setImageResource(R.id.mDynammic_label_img, R.mipmap.dynamic_icon_upgrade);
                helper.setGone(R.id.mDynammic_exercise_tv, false);
                break;
        }

    }

    /**
     * Supplies drawables to Html.fromHtml. The img src must be a decimal resource id, because it
     * is parsed with Integer.parseInt and passed straight to getDrawable.
     */
    class ProImageGetter implements Html.ImageGetter {

        public ProImageGetter() {
        }


        @Override
        public Drawable getDrawable(String source) {
            int id = Integer.parseInt(source);

            // Uses the outer adapter's mContext, so it only works once the adapter has a context.
            Drawable drawable = mContext.getResources().getDrawable(id);
            // Scales both sides by 0.8125. For example, a 32 by 32 icon is set to 26 by 26 bounds
            // after truncation to int.
            double w = drawable.getIntrinsicWidth() * 0.8125;
            double h = drawable.getIntrinsicHeight() * 0.8125;
            // 一定要设置setBounds，要不然图片会不显示
            drawable.setBounds(0, 0, (int) w, (int) h);

            return drawable;
        }

    }
}
