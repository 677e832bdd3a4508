/*
 * Shows one ranked student's detail page. It reads an id from the launching intent and asks the
 * presenter for rank info. When getRankInfo receives the bean, it fills the avatar, headwear
 * frame, name, points and rank, then builds a two-page pager from the same student data. Two image
 * tabs and the pager stay in step: tapping a tab moves the pager, and swiping updates the tab
 * icons. The id field is set in initView before the request, so getRankInfo can pass it on to the
 * pager adapter.
 */
package com.landerix.study.ui.main.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.main.adapter.HeroesFragmentPagerAdapter;
import com.landerix.study.ui.main.bean.HeroesDetailsBean;
import com.landerix.study.ui.main.presenter.HeroesDetailsPresenter;
import com.landerix.study.ui.main.view.HeroesDetailsView;
import com.landerix.study.utils.DisplayUtil;
import com.landerix.study.utils.ImageLoaderUtils;

/**
 * 英雄详情
 */
public class HeroesDetailsActivity extends BaseMvpActivity<HeroesDetailsView, HeroesDetailsPresenter> implements HeroesDetailsView {

    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mHeroes_photo_img)
    RoundedImageView mHeroesPhotoImg;
    @BindView(R.id.mHeroes_name_tv)
    TextView mHeroesNameTv;
    @BindView(R.id.mHeroes_frog_tv)
    TextView mHeroesFrogTv;
    @BindView(R.id.mHeroes_ranking_tv)
    TextView mHeroesRankingTv;
    @BindView(R.id.mHeroes_survey_img)
    ImageView mHeroesSurveyImg;
    @BindView(R.id.mHeroes_dynamic_img)
    ImageView mHeroesDynamicImg;
    @BindView(R.id.mHeroes_viewpager)
    ViewPager mHeroesViewpager;
    @BindView(R.id.mHeroes_headwear_img)
    ImageView mHeroesHeadwearImg;


    /**
     * Rank id taken from the intent extra, or 0 when the extra is absent; it is stored so
     * getRankInfo can hand it to the pager adapter.
     */
    private int id;

    @Override
    protected HeroesDetailsPresenter createPresenter() {
        return new HeroesDetailsPresenter();
    }

    /**
     * Annotated for API 23 (M) and up. It sets the title, reads the id and starts the rank
     * request; the views are filled only later, when the presenter calls getRankInfo.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        mSeriesNoSale.setText("登榜详情");
        id = getIntent().getIntExtra("id", 0);
        mPresenter.rankInfo(id);
    }

    /**
     * Builds the two-page adapter from the student's data and wires swipe feedback: page 0 lights
     * the survey icon, and any other page lights the dynamic icon. It runs from getRankInfo, so
     * the pager stays empty until rank info arrives.
     */
    private void intiAdapter(int id, int studentId, String startTm, String endTm, String studentName, String portraitImgUrl, int sex) {
        HeroesFragmentPagerAdapter fragmentPagerAdapter = new HeroesFragmentPagerAdapter(getSupportFragmentManager(), id, studentId, startTm, endTm, studentName, portraitImgUrl, sex);
        mHeroesViewpager.setAdapter(fragmentPagerAdapter);

        mHeroesViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    mHeroesSurveyImg.setImageResource(R.drawable.icon_tosumup_checked);
                    mHeroesDynamicImg.setImageResource(R.drawable.icon_dynamic_unselected);
                } else {
                    mHeroesSurveyImg.setImageResource(R.drawable.icon_tosumup_unselected);
                    mHeroesDynamicImg.setImageResource(R.drawable.icon_dynamic_checked);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_heroes_details);
    }

    /**
     * Left empty, so this screen shows no progress indicator while the rank request runs.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    /**
     * Back finishes the activity. Each image tap sets the same icon pair that onPageSelected sets,
     * then moves the pager to page 0 or 1, so a tap and a swipe end in the same state.
     */
    @OnClick({R.id.mGobackImg, R.id.mHeroes_survey_img, R.id.mHeroes_dynamic_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mHeroes_survey_img:
                mHeroesSurveyImg.setImageResource(R.drawable.icon_tosumup_checked);
                mHeroesDynamicImg.setImageResource(R.drawable.icon_dynamic_unselected);
                mHeroesViewpager.setCurrentItem(0);
                break;
            case R.id.mHeroes_dynamic_img:
                mHeroesSurveyImg.setImageResource(R.drawable.icon_tosumup_unselected);
                mHeroesDynamicImg.setImageResource(R.drawable.icon_dynamic_checked);
                mHeroesViewpager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the header from the bean's rank student, then creates the pager. Every value is read
     * through getRankStudent(), so the bean must carry a rank student or the first check throws.
     */
    @Override
    public void getRankInfo(HeroesDetailsBean response) {
        if (!TextUtils.isEmpty(response.getRankStudent().getPortraitImgUrl())) {
            ImageLoaderUtils.displaySexImage("" + response.getRankStudent().getPortraitImgUrl(), mHeroesPhotoImg, response.getRankStudent().getSex());
        } else {
            // With no portrait URL, sex 0 gets the boy image and any other value gets the girl
            // image.
            if (response.getRankStudent().getSex() == 0) {
                mHeroesPhotoImg.setImageResource(R.mipmap.boy);
            } else {
                mHeroesPhotoImg.setImageResource(R.mipmap.girl);
            }

        }
        // The avatar is resized and offset to sit inside the headwear frame only when a level
        // image exists; otherwise the photo keeps the size and position from the layout file.
        if (!TextUtils.isEmpty(response.getRankStudent().getLevelImgUrl())) {
            ImageLoaderUtils.displayImage("" + response.getRankStudent().getLevelImgUrl(), mHeroesHeadwearImg);
            //头像位置
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mHeroesPhotoImg.getLayoutParams();
            //设置图片的相对于父布局的方位
            layoutParams.width = DisplayUtil.dip2px(response.getRankStudent().getWidth() * 72 / 100);
            // Width and height take the same value: the server width scaled to 72 percent,
            // multiplying before dividing, so a width of 50 becomes 50*72/100 = 36 dp before
            // dip2px converts it.
            layoutParams.height = DisplayUtil.dip2px(response.getRankStudent().getWidth() * 72 / 100);
            // The left and top offsets get the same 72 percent scaling. The extra 3 is added after
            // dip2px, so it is in pixels, not dp. The right and bottom margins are 0.
            layoutParams.setMargins(DisplayUtil.dip2px(response.getRankStudent().getLeftOffset() * 72 / 100), DisplayUtil.dip2px(response.getRankStudent().getTopOffset() * 72 / 100) + 3, 0, 0);
            mHeroesPhotoImg.setLayoutParams(layoutParams);
        }

        mHeroesNameTv.setText(response.getRankStudent().getStudentName());
        mHeroesFrogTv.setText(response.getRankStudent().getRankPoint());
        mHeroesRankingTv.setText(response.getRankStudent().getRankSort());
        // Passing the id read in initView ties the pager's pages to the same rank entry the header
        // shows.
        intiAdapter(id, response.getRankStudent().getStudentId(), response.getRankStudent().getStartTm(), response.getRankStudent().getEndTm(), response.getRankStudent().getStudentName(), "" + response.getRankStudent().getPortraitImgUrl(), response.getRankStudent().getSex());
    }
}
