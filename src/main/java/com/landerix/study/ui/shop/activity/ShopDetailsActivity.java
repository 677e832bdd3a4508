/*
 * Shows one shop item, a headwear decoration, and lets the student spend score to exchange for it.
 * initView sends the item id from the launching intent to the presenter. getShopHeadwear, the
 * ShopView callback, stores the returned list and fills the name, price and description. It then
 * builds a two-page preview pager and its dot indicator from the first entry. resultList is the
 * state shared with onClick: it stays null until a non-empty list arrives, and only its first
 * element is ever read; the exchange request goes back through the presenter, and convertHeadwear
 * and the progress callbacks report the outcome.
 */
package com.landerix.study.ui.shop.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.UserInfo;
import com.valmeren.student.lib.utils.CommonUtil;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UserInstance;
import com.landerix.study.R;
import com.landerix.study.app.MyApplication;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.shop.bean.ShopBean;
import com.landerix.study.ui.shop.presenter.ShopPresenter;
import com.landerix.study.ui.shop.transformer.ScaleInTransformer;
import com.landerix.study.ui.shop.view.ShopView;
import com.landerix.study.utils.DisplayUtil;
import com.landerix.study.utils.ImageLoaderUtils;
import com.landerix.study.utils.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the ShopView the presenter reports to; each ShopView method below does the UI side of
 * a request.
 */
public class ShopDetailsActivity extends BaseMvpActivity<ShopView, ShopPresenter> implements ShopView {
    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mHeader_right_img)
    ImageButton mHeaderRightImg;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mShop_title)
    TextView mShopTitle;

    @BindView(R.id.mShop_name_tv)
    TextView mShopNameTv;
    @BindView(R.id.mShop_price_tv)
    TextView mShopPriceTv;
    @BindView(R.id.mShop_des_tv)
    TextView mShopDesTv;
    @BindView(R.id.mShop_sure_img)
    ImageView mShopSureImg;
    @BindView(R.id.mShop_viewpager)
    ViewPager mShopViewpager;
    @BindView(R.id.mShop_pointgroup)
    LinearLayout mShopPointgroup;
    @BindView(R.id.mShop_liner)
    LinearLayout mShopLiner;


    /**
     * Holds the two preview pages; both the pager adapter and intiPoint size themselves from it,
     * so it must be filled before either runs.
     */
    private List<View> viewList;
    private PagerAdapter mAdapter;
    /**
     * Index of the dot currently shown as selected; it starts at 0 because intiPoint selects the
     * first dot.
     */
    private int lastPosition = 0;
    /**
     * Null until getShopHeadwear receives a non-empty list, and while it is null onClick ignores
     * the exchange button.
     */
    private List<ShopBean.PaginationBean.ResultListBean> resultList;

    @Override
    protected void setContentView() {

        setContentView(R.layout.activity_shop_details);
    }

    @Override
    protected void initData() {

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        mSeriesNoSale.setText("商品详情");
        // The item id comes from the launching intent's "id" extra and is sent together with the
        // paging fields built by shopMap.
        String id = getIntent().getStringExtra("id");
        mPresenter.shopHeadwear(shopMap(id));


        // On devices with a navigation bar, the bottom block mShopLiner is fixed at 130 dp tall.
        // The cast requires its parent to be a LinearLayout, otherwise a ClassCastException is
        // thrown.
        if (CommonUtil.checkDeviceHasNavigationBar(this)) {
            ViewGroup.LayoutParams layoutParams = mShopLiner.getLayoutParams();
            LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) layoutParams;
            linearLayout.height = DisplayUtil.dip2px(130);
            mShopLiner.setLayoutParams(linearLayout);
        }
    }

    /**
     * Builds the request parameters: the first page (row offset 0, size 10), filtered to the given
     * id.
     */
    private Map<String, String> shopMap(String id) {

        Map<String, String> map = new HashMap();
        map.put("page.currentRows", "0");
        map.put("page.pageSize", "10");
        map.put("vo.id", id);
        return map;
    }

    //初始化点
    private void intiPoint() {
        // Adds one dot per page to mShopPointgroup, each 6 dp square, with a 9 dp left gap from
        // the second dot on. Only the first dot starts selected, which matches lastPosition = 0.
        for (int i = 0; i < viewList.size(); i++) {
            ImageView point = new ImageView(this);
            point.setImageResource(R.drawable.select_banner);
            int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.margin_padding_6dp);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize);
            if (i > 0) {
                layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.margin_padding_9dp);
                point.setSelected(false);   //默认不选中
            } else {
                point.setSelected(true);   //默认选中第一页
            }
            point.setLayoutParams(layoutParams);
            mShopPointgroup.addView(point);
        }
    }

    /**
     * Builds two pages from the same banner layout, each showing the student's picture under the
     * item's headwear image. The first page always uses the sex-based default picture: sex 0 picks
     * boy, any other value picks girl. The second page uses the portrait URL when it is non-empty
     * and otherwise falls back to the same default.
     */
    private void intiViewPager(List<ShopBean.PaginationBean.ResultListBean> list) {
        UserInfo user = UserInstance.instance.getUserInfo();

        viewList = new ArrayList<>();
        View view = LayoutInflater.from(this).inflate(R.layout.item_shop_banner, null);
        View view2 = LayoutInflater.from(this).inflate(R.layout.item_shop_banner, null);

        viewList.add(view);
        viewList.add(view2);
        RoundedImageView mShop_photo_img = view.findViewById(R.id.mShop_photo_img);

        ImageView mShop_headwear_img = view.findViewById(R.id.mShop_headwear_img);

        if (user.getStudentInfo().getSex() == 0) {
            mShop_photo_img.setImageResource(R.mipmap.boy);
        } else {
            mShop_photo_img.setImageResource(R.mipmap.girl);
        }
        ImageLoaderUtils.displayImage("" + list.get(0).getLevelImgUrl(), mShop_headwear_img);

        // Sizes and offsets the photo from the first entry's values scaled to 120 percent before
        // dip2px turns them into pixels. For example, a width of 50 becomes 60 dp and a left
        // offset of 10 becomes 12 dp. The cast requires a RelativeLayout parent.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mShop_photo_img.getLayoutParams();

        layoutParams.width = DisplayUtil.dip2px(list.get(0).getWidth() * 120 / 100);

        layoutParams.height = DisplayUtil.dip2px(list.get(0).getWidth() * 120 / 100);

        int leftMarginPx = DisplayUtil.dip2px(list.get(0).getLeftOffset() * 120 / 100);
        int topMarginPx = DisplayUtil.dip2px(list.get(0).getTopOffset() * 120 / 100);

        // The extra 3 is added after conversion, so it is in pixels, not dp.
        layoutParams.setMargins(leftMarginPx, topMarginPx +3, 0, 0);
        mShop_photo_img.setLayoutParams(layoutParams);

        RoundedImageView mShop_photo_img2 = view2.findViewById(R.id.mShop_photo_img);

        ImageView mShop_headwear_img2 = view2.findViewById(R.id.mShop_headwear_img);

        String portraitImgUrl = user.getStudentInfo().getPortraitImgUrl();

        if(TextUtils.isEmpty(portraitImgUrl)){
            if (user.getStudentInfo().getSex() == 0) {
                mShop_photo_img2.setImageResource(R.mipmap.boy);
            } else {
                mShop_photo_img2.setImageResource(R.mipmap.girl);
            }
        }else{
            ImageLoaderUtils.displayImage("" + portraitImgUrl, mShop_photo_img2);

        }

        ImageLoaderUtils.displayImage("" + list.get(0).getLevelImgUrl(), mShop_headwear_img2);

        // Uses the same sizing as the first page, so both previews place the headwear the same
        // way.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mShop_photo_img2.getLayoutParams();

        layoutParams2.width = DisplayUtil.dip2px(list.get(0).getWidth() * 120 / 100);

        layoutParams2.height = DisplayUtil.dip2px(list.get(0).getWidth() * 120 / 100);

        int leftMarginPx2 = DisplayUtil.dip2px(list.get(0).getLeftOffset() * 120 / 100);
        int topMarginPx2 = DisplayUtil.dip2px(list.get(0).getTopOffset() * 120 / 100);

        layoutParams2.setMargins(leftMarginPx2, topMarginPx2 + 3, 0, 0);
        mShop_photo_img2.setLayoutParams(layoutParams2);


        // Sets a 40 px gap between pages. Because the offscreen limit equals the page count, both
        // pages stay instantiated.
        mShopViewpager.setPageMargin(40);
        mShopViewpager.setOffscreenPageLimit(viewList.size());

        //viewpager适配器
        mAdapter = new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View imageView = viewList.get(position);
                container.addView(viewList.get(position));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {

                return viewList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        mShopViewpager.setAdapter(mAdapter);
        // Passing true draws pages in reverse order, and ScaleInTransformer is applied to each
        // page while it scrolls.
        mShopViewpager.setPageTransformer(true, new ScaleInTransformer());

        mShopViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Moves the highlight from the dot at lastPosition to the dot of the newly selected
            // page, then remembers the new index for the next change.
            @Override
            public void onPageSelected(int position) {
                mShopPointgroup.getChildAt(position).setSelected(true);
                mShopPointgroup.getChildAt(lastPosition).setSelected(false);
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected ShopPresenter createPresenter() {
        return new ShopPresenter();
    }


    /**
     * Butter Knife routes both bound clicks here. The exchange fires only when the first entry's
     * studentId is empty or "0", the same test getShopHeadwear uses to show the exchange image;
     * otherwise the tap does nothing.
     */
    @OnClick({R.id.mGobackImg, R.id.mShop_sure_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mShop_sure_img:
                if (resultList == null) {
                    return;
                }
                String studentId = resultList.get(0).getStudentId();
                ShopBean.PaginationBean.ResultListBean resultListBean = resultList.get(0);
                if (TextUtils.isEmpty(studentId) || studentId.equals("0")) {
                    // requireScore arrives as text, so it must parse as an int, otherwise parseInt
                    // throws NumberFormatException.
                    mPresenter.convertHeadwear(resultListBean.getId(), Integer.parseInt(resultListBean.getRequireScore()),
                            resultListBean.isIsUse(), resultListBean.isIsExchangeable(), resultListBean.getGiftScore(), resultListBean.getValidDay());
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        // Shown while an exchange request runs; hideProgress closes it.
        LoadingDialog.showDialogForLoading(this, "正在兑换...", true);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void getShopHeadwear(ShopBean shopBean) {

        List<ShopBean.PaginationBean.ResultListBean> list = shopBean.getPagination().
                getResultList();
        // A null or empty list returns early, which leaves resultList null and the screen
        // unfilled.
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            return;
        }
        resultList = list;
        // The emptiness check runs before equals, so a null studentId counts as not owned. In onClick
        // the isEmpty check comes first.
        if (TextUtils.isEmpty(list.get(0).getStudentId()) || list.get(0).getStudentId().equals("0")) {
            mShopSureImg.setImageResource(R.mipmap.button_exchange);
        } else {
            mShopSureImg.setImageResource(R.mipmap.button_no_exchang);
        }
        mShopNameTv.setText(list.get(0).getLevelName());
        mShopPriceTv.setText(list.get(0).getRequireScore());

        // intiViewPager must run first, because it creates viewList, which intiPoint reads to know
        // how many dots to add.
        intiViewPager(list);
        intiPoint();
        // The HTML description inserts the first entry's validDay into two highlighted spans.
        mShopDesTv.setText(Html.fromHtml("1、小朋友们兑换头像可以使用<span style = 'color:#EB7C5D'>"+list.get(0).getValidDay()+"天</span>，" +
                "<span style = 'color:#EB7C5D'>"+list.get(0).getValidDay()+"天</span>之后头饰会自动消失。<br />" +
                "2、小朋友们想装扮自己的头像，可以点击“立即兑换”按钮，就能拥有自己可爱的头饰了。<br />" +
                "3、每个小朋友都可以同时兑换多个不同头像装饰在各装饰有效期内可以任意更换头像。<br />" +
                "4、小朋友们可以在榜单列表中点击进入详情页查看别的小朋友的头饰，" +
                "你的同学小伙伴也可以看到你的专属头饰哦。<br />" +
                "5、温馨提示：小朋友们兑换成功后不支持退订哦。"));
    }

    @Override
    public void convertHeadwear(ResponseBase userInfo) {
        // State 0 is treated as success: a toast confirms it and the button switches to the
        // not-exchangeable image. Any other state shows nothing here.
        if (userInfo.getState() == 0) {
            ToastUtil.customMsgToastShort(MyApplication.getInstance(), "兑换成功");
            mShopSureImg.setImageResource(R.mipmap.button_no_exchang);
        }
    }


}
