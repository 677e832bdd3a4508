/*
 * Shows the student's personal-center page. Each time the fragment resumes or its hidden state
 * changes, it asks the presenter for user info, and the presenter's callbacks getUserInfo or
 * getLoginSucceed store the result, push it into the shared UserInstance and fill the bound views
 * through setUserInfo. Clicks on the bound views open related screens, most after logging an
 * analytics event, with extras taken from the last stored user info. The campus list kept from
 * that info drives the switch button: it either opens campus binding or shows a SwitchSchoolDialog
 * whose choice comes back through onSwitchSchool.
 */
package com.landerix.study.ui.main.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.beans.UserInfo;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.UmengEvent;
import com.valmeren.student.lib.utils.UserInstance;
import com.landerix.study.R;
import com.landerix.study.base.BaseMvpFragment;
import com.landerix.study.ui.event.TeacherRefreshEvent;
import com.landerix.study.ui.home.activity.ExerciseActivity;
import com.landerix.study.ui.login.bean.UpgradeBean;
import com.landerix.study.ui.main.presenter.MineFragmentPresenter;
import com.landerix.study.ui.main.view.MineFragmentView;
import com.landerix.study.ui.mine.activity.BalanceActivity;
import com.landerix.study.ui.mine.activity.BindingSchoolActivity;
import com.landerix.study.ui.mine.activity.CollectActivity;
import com.landerix.study.ui.mine.activity.FeedbackActivity;
import com.landerix.study.ui.mine.activity.FrogMoneyActivity;
import com.landerix.study.ui.mine.activity.HonorActivity;
import com.landerix.study.ui.mine.activity.PersonageActivity;
import com.landerix.study.ui.mine.activity.RecordWorkActivity;
import com.landerix.study.ui.mine.activity.SettingsActivity;
import com.landerix.study.ui.mine.activity.WorkshopActivity;
import com.landerix.study.ui.shop.activity.ShopActivity;
import com.landerix.study.utils.CommonUtils;
import com.landerix.study.utils.DisplayUtil;
import com.landerix.study.utils.ImageLoaderUtils;
import com.landerix.study.utils.LoadingDialog;
import com.landerix.study.utils.SharePCach;
import com.landerix.study.views.ContourTextView;
import com.landerix.study.views.popupwindow.SwitchSchoolDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心
 */

public class MineFragment extends BaseMvpFragment<MineFragmentView, MineFragmentPresenter> implements MineFragmentView, SwitchSchoolDialog.OnSwitchSchoolListener {
    @BindView(R.id.mMine_photo_img)
    ImageView mMinePhotoImg;
    @BindView(R.id.mMine_switch_img)
    ImageView mMineSwitchImg;
    @BindView(R.id.mMine_label)
    ImageView mMineLabel;
    @BindView(R.id.mMine_name_tv)
    TextView mMineNameTv;
    @BindView(R.id.mMine_address_tv)
    TextView mMineAddressTv;
    @BindView(R.id.mMine_name_relat)
    LinearLayout mMineNameRelat;
    @BindView(R.id.mMine_frog_tv)
    TextView mMineFrogTv;
    @BindView(R.id.mMine_notice_tv)
    TextView mMineNoticeTv;
    @BindView(R.id.mMine_price_tv)
    TextView mMinePriceTv;
    @BindView(R.id.mMine_wabi_tv)
    ContourTextView mMineWabiTv;
    @BindView(R.id.mMine_headwear_img)
    ImageView mMineHeadwearImg;
    @BindView(R.id.mMine_price_liner)
    LinearLayout mMinePriceLiner;
    @BindView(R.id.mMine_notice_linear)
    LinearLayout mMineNoticeLinear;
    @BindView(R.id.mMine_frog_liner)
    LinearLayout mMineFrogLiner;
    @BindView(R.id.mMine_time_tv)
    ContourTextView mMineTimeTv;
    @BindView(R.id.mMine_award_tv)
    ContourTextView mMineAwardTv;
    @BindView(R.id.mMine_collect_tv)
    ContourTextView mMineCollectTv;
    @BindView(R.id.mMine_player_tv)
    ContourTextView mMinePlayerTv;
    @BindView(R.id.mMine_recommend_tv)
    ContourTextView mMineRecommendTv;
    @BindView(R.id.mMine_opinion_tv)
    ContourTextView mMineOpinionTv;
    @BindView(R.id.mMine_settings_tv)
    ContourTextView mMineSettingsTv;
    /**
     * Last non-null user info delivered by the presenter; it stays null until the first callback,
     * so click handlers that need it return early.
     */
    private UserInfo userInfoBean;
    /**
     * Points left to spend, computed in setUserInfo as score minus cost score and handed to the
     * shop screen; it stays 0 until user info with a student record is loaded.
     */
    private int priceNum = 0;
    /**
     * Campus entries for the switch dialog; null until setUserInfo runs with a student record,
     * then the server entries plus one trailing "绑定新校区" entry.
     */
    private List<UserInfo.StudentInfoBean.BortherListBean> bortherList;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so names and balances reflect changes made in screens opened
        // from here.
        mPresenter.getUserInfo();
        // The page name must match the one passed to onPageEnd in onPause so the statistics pair
        // up.
        MobclickAgent.onPageStart("个人中心页");//统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("个人中心页");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This runs whether the fragment is being hidden or shown, so a fetch also happens when it
        // is hidden.
        mPresenter.getUserInfo();
    }

    @Override
    protected MineFragmentPresenter createPresenter() {
        return new MineFragmentPresenter();
    }

    /**
     * ButterKnife routes clicks on exactly these ids to this method; a view whose id is not listed
     * never reaches the switch.
     */
    @OnClick({R.id.mMine_collect_tv, R.id.mMine_frog_liner, R.id.mMine_headwear_img, R.id.mMine_name_relat, R.id.mMine_notice_linear, R.id.mMine_opinion_tv, R.id.mMine_player_tv, R.id.mMine_price_liner, R.id.mMine_record_tv, R.id.mMine_settings_tv, R.id.mMine_switch_img, R.id.mMine_wabi_tv, R.id.mMine_time_tv, R.id.mMine_recommend_tv, R.id.mMine_award_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mMine_collect_tv:
                UmengEvent.userCenter(7);//我的收藏
                startActivity(CollectActivity.class);
                break;
            case R.id.mMine_frog_liner:
                UmengEvent.userCenter(2);//我的金蛙币
                startActivity(FrogMoneyActivity.class);
                break;
            case R.id.mMine_headwear_img:
                // Without loaded user info the workshop screen would get no level, student or
                // campus ids, so the click is ignored.
                if (userInfoBean == null) {
                    return;
                }
                if (userInfoBean.getStudentInfo() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("randName", userInfoBean.getStudentInfo().getLevelName());
                bundle.putString("studentMainId", userInfoBean.getStudentInfo().getStudentMainId());
                bundle.putString("campusId", userInfoBean.getStudentInfo().getCampusId());
                startActivity(WorkshopActivity.class, bundle);
                break;
            case R.id.mMine_name_relat:
                // The name text is empty until setUserInfo fills it, so this serves as a check
                // that user info has loaded.
                String name = mMineNameTv.getText().toString();
                if (!TextUtils.isEmpty(name)) {
                    startActivity(PersonageActivity.class);
                }
                break;
            case R.id.mMine_notice_linear:
                UmengEvent.userCenter(3);//我的荣誉
                startActivity(HonorActivity.class);
                break;
            case R.id.mMine_opinion_tv:
                UmengEvent.userCenter(8);//反馈与帮助
                startActivity(FeedbackActivity.class);
                break;
            case R.id.mMine_player_tv:
                UmengEvent.userCenter(6);//练习馆
                startActivity(ExerciseActivity.class);
                break;
            case R.id.mMine_price_liner:
                if (userInfoBean == null) {
                    return;
                }
                if (userInfoBean.getStudentInfo() == null) {
                    return;
                }
                UmengEvent.userCenter(4);//我的课时／金额
                // Passes the charging mode so the balance screen matches the money-or-lessons
                // label that setUserInfo chose.
                boolean showMoney = userInfoBean.getStudentInfo().isShowMoney();
                Bundle bundl = new Bundle();
                bundl.putBoolean("showMoney", showMoney);
                startActivity(BalanceActivity.class, bundl);
                break;
            case R.id.mMine_record_tv:
                startActivity(RecordWorkActivity.class);
                break;
            case R.id.mMine_settings_tv:
                UmengEvent.userCenter(9);//设置
                startActivity(SettingsActivity.class);
                break;
            case R.id.mMine_switch_img:
                // Null only while no user info with a student record has been loaded; in that case
                // the tap goes straight to campus binding.
                if (bortherList == null) {//绑定校区SwitchSchoolDialog
                    UmengEvent.userCenter(1);//我的学校
                    startActivity(BindingSchoolActivity.class);
                    return;
                } else if (bortherList.size() == 1) {
                    startActivity(BindingSchoolActivity.class);
                    return;
                }
                // This fragment is the listener, so the picked entry arrives in onSwitchSchool.
                SwitchSchoolDialog.show(getActivity(), bortherList, true).setSwitchSchoolListener(this);
                break;
            case R.id.mMine_wabi_tv:
                UmengEvent.userCenter(5);//积分商城
                Bundle bundle1 = new Bundle();
                // The shop receives the points computed in setUserInfo, or 0 if none have been
                // loaded yet.
                bundle1.putInt("price", priceNum);
                startActivity(ShopActivity.class, bundle1);
                break;
        }
    }

    @Override
    public void showProgress() {
        LoadingDialog.showDialogForLoading(getActivity(), "正在加载...", true);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void getUserInfo(UserInfo userInfoBean) {//每次进来都会调：每一次都把userInfoBean保存
        // A null result is dropped, so the earlier stored info and the views stay as they were.
        if (userInfoBean == null) {
            return;
        }
        // The shared instance is updated before local state, so other screens read the same data
        // that this page shows.
        UserInstance.instance.updateUserInfo(userInfoBean);//更新用户有数据
        this.userInfoBean = userInfoBean;
        setUserInfo(userInfoBean);
    }

    @Override
    public void getLoginSucceed(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        UserInstance.instance.updateUserInfo(userInfo);//更新用户有数据
        userInfoBean = userInfo;//刷新ui
        setUserInfo(userInfoBean);
        // Stores a refresh marker in SharePCach and the student id under "userId" in the shared
        // preferences, then posts a TeacherRefreshEvent with true and -1L for EventBus
        // subscribers.
        SharePCach.saveStringCach("refresh", "refresh");
        SharedPreferences.Editor share = EasySharePreference.getEditorInstance(PLWApplication.getInstance());
        String userId = String.valueOf(userInfo.getStudentInfo().getId());
        share.putString("userId", userId);
        // apply writes the preference asynchronously, without blocking the UI thread.
        share.apply();
        EventBus.getDefault().post(new TeacherRefreshEvent(true, -1L));

        // For each cached "Upgrade" entry whose studentMainId matches, the current campus and
        // level name are added if that campus is not yet recorded, and the list is saved only when
        // something was added. Example: an entry with campuses A and B while the student is now at
        // C gets C appended and the list saved; if the student is at A, nothing is written.
        String studentMainId = userInfo.getStudentInfo().getStudentMainId();//更新升班记录
        String campusId = userInfo.getStudentInfo().getCampusId();
        String levelName = userInfo.getStudentInfo().getLevelName();
        // Any exception while reading or updating the cached list is caught and ignored, so the UI
        // update, preference write and event above still stand.
        try {
            List<UpgradeBean> beanList = SharePCach.getDataList("Upgrade");
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getStudentMainId().equals(studentMainId)) {//更新studentMainId的school集合，如果没有就加进去
                    List<UpgradeBean.SchoolBean> schoolBeans = beanList.get(i).getSchoolBeans();
                    boolean isRecord = false;
                    for (int i1 = 0; i1 < schoolBeans.size(); i1++) {
                        if (schoolBeans.get(i1).getCampusId().equals(campusId)) {
                            isRecord = true;
                        }
                    }
                    if (!isRecord) {
                        schoolBeans.add(new UpgradeBean.SchoolBean(campusId, levelName));
                        SharePCach.setDataList("Upgrade", beanList);
                    }
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void onSwitchSchool(UserInfo.StudentInfoBean.BortherListBean bean) {
        // The entry appended in setUserInfo is recognised only by its campus name; picking it
        // opens binding instead of sending a switch request.
        if (bean.getCampusName().equals("绑定新校区")) {
            startActivity(BindingSchoolActivity.class);
        } else {
            // The presenter takes the chosen entry's id as a string.
            String studentId = "" + bean.getId();
            mPresenter.studentChangeCampus(studentId);
        }
    }

    /**
     * 加载信息
     */
    private void setUserInfo(UserInfo allInfo) {
        // Without a student record nothing is updated, so bortherList, priceNum and the views keep
        // their previous values.
        if (allInfo.getStudentInfo() == null) {
            return;
        }
        //绑定校区SwitchSchoolDialog
        bortherList = allInfo.getStudentInfo().getBortherList();
        if (bortherList == null) {
            bortherList = new ArrayList<>();
        }
        // The icon depends on the server entries counted before the extra entry is appended: none
        // shows the bind icon, any shows the switch icon.
        if (bortherList.size() <= 0) {
            mMineSwitchImg.setImageResource(R.mipmap.button_bundledschooldistrict);
        } else {
            mMineSwitchImg.setImageResource(R.mipmap.button_switchcampus);
        }
        UserInfo.StudentInfoBean.BortherListBean bortherListBean = new UserInfo.StudentInfoBean.BortherListBean();
        bortherListBean.setCampusName("绑定新校区");
        // After this the list has at least one element, which the size check in onClick relies on.
        bortherList.add(bortherListBean);

        mMineNameTv.setText(allInfo.getStudentInfo().getRealName());
        mMineAddressTv.setText(allInfo.getStudentInfo().getCampusName());

        // With no portrait URL a default image is shown by sex: 0 gives the boy image and any
        // other value gives the girl image.
        if (TextUtils.isEmpty(allInfo.getStudentInfo().getPortraitImgUrl())) {
            if (allInfo.getStudentInfo().getSex() == 0) {
                mMinePhotoImg.setImageResource(R.mipmap.boy);
            } else
                mMinePhotoImg.setImageResource(R.mipmap.girl);
        } else
            //加载头像
            ImageLoaderUtils.displaySexImage("" + allInfo.getStudentInfo().getPortraitImgUrl(), mMinePhotoImg, allInfo.getStudentInfo().getSex());
        if (!TextUtils.isEmpty(allInfo.getStudentInfo().getHeadwearImgUrl())) {
            //加载头饰
            ImageLoaderUtils.displayImage("" + allInfo.getStudentInfo().getHeadwearImgUrl(), mMineHeadwearImg);
            //设置头像的位置
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mMinePhotoImg.getLayoutParams();
            // When headwear exists, the photo is resized and offset inside its RelativeLayout
            // using server values scaled by 105/100 and then converted from dip. Example: width
            // 100 becomes a 105 dip square, since the height also uses width, and the top margin
            // gets 3 more pixels after conversion.
            params.width = DisplayUtil.dip2px(allInfo.getStudentInfo().getWidth() * 105 / 100);
            params.height = DisplayUtil.dip2px(allInfo.getStudentInfo().getWidth() * 105 / 100);
            params.setMargins(DisplayUtil.dip2px(allInfo.getStudentInfo().getLeftOffset() * 105 / 100), DisplayUtil.dip2px(allInfo.getStudentInfo().getTopOffset() * 105 / 100) + 3, 0, 0);
            mMinePhotoImg.setLayoutParams(params);
        }

        // Example: score 500 and cost score 120 give 380, which is shown with the "个" suffix.
        priceNum = allInfo.getStudentInfo().getScore() - allInfo.getStudentInfo().getCostScore();
        mMineFrogTv.setText(CommonUtils.mineNumUpdate(priceNum) + "个");//金蛙币
        String joinNum = allInfo.getStudentInfo().getJoinNum();
        // An empty join count shows "0次"; otherwise the text is parsed as an int and formatted by
        // CommonUtils.mineNumUpdate.
        if (TextUtils.isEmpty(joinNum)) {
            mMineNoticeTv.setText("0次");//我的荣誉
        } else
            mMineNoticeTv.setText(CommonUtils.mineNumUpdate(Integer.parseInt(joinNum)) + "次");//我的荣誉

        //是否是按钱收费
        if (allInfo.getStudentInfo().isShowMoney()) {
            // In money mode the box gets the fee background and shows the balance parsed as a
            // double in 元, with empty text shown as 0.
            mMinePriceLiner.setBackgroundResource(R.mipmap.icon_feebalance);
            String balance = allInfo.getStudentInfo().getBalance();
            if (TextUtils.isEmpty(balance)) {
                mMinePriceTv.setText("0元");//余额
            } else
                mMinePriceTv.setText(CommonUtils.mineDoubleUpdate(Double.parseDouble(balance)) + "元");//余额
        } else {
            // Otherwise it shows the remaining lesson count parsed as an int in 节, with empty text
            // shown as 0.
            mMinePriceLiner.setBackgroundResource(R.mipmap.icon_attendclass);
            String courseNum = allInfo.getStudentInfo().getCourseNum();
            if (TextUtils.isEmpty(courseNum)) {
                mMinePriceTv.setText("0节");//课时
            } else
                mMinePriceTv.setText(CommonUtils.mineNumUpdate(Integer.parseInt(courseNum)) + "节");//课时
        }
    }

}
