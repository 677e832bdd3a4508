package com.landerix.study.ui.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.valmeren.student.lib.beans.HomeCourseBean;
import com.valmeren.student.lib.beans.UserInfo;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.LibObjectPool;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UmengEvent;
import com.landerix.study.R;
import com.landerix.study.app.MyApplication;
import com.landerix.study.base.BaseMvpFragment;
import com.landerix.study.ui.course.activity.CourseActivity;
import com.landerix.study.ui.event.TeacherRefreshEvent;
import com.landerix.study.ui.home.activity.HomeBannerWebActivity;
import com.landerix.study.ui.home.activity.StudyReportActivity;
import com.landerix.study.ui.home.activity.WorkActivity;
import com.landerix.study.ui.lesson.activity.LessonListActivity;
import com.landerix.study.ui.login.bean.UpgradeBean;
import com.landerix.study.ui.main.activity.SeniorityActivity;
import com.landerix.study.ui.main.bean.BannerParamsBean;
import com.landerix.study.ui.main.bean.ResponseHomeBanner;
import com.landerix.study.ui.main.bean.ResponseMessageRead;
import com.landerix.study.ui.main.presenter.HomeFragmentPresenter;
import com.landerix.study.ui.main.view.HomeFragmentView;
import com.landerix.study.ui.message.activity.MessageActivity;
import com.landerix.study.ui.mine.activity.CollectActivity;
import com.landerix.study.ui.mine.activity.RecordWorkActivity;
import com.landerix.study.ui.mine.bean.VersionBean;
import com.landerix.study.ui.shop.activity.ShopActivity;
import com.landerix.study.utils.CommonUtils;
import com.landerix.study.utils.DisplayUtil;
import com.landerix.study.utils.GlideImageLoader;
import com.landerix.study.utils.LoadingDialog;
import com.landerix.study.utils.SharePCach;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseMvpFragment<HomeFragmentView,HomeFragmentPresenter> implements HomeFragmentView{

	@BindView(R.id.mHome_message_img)ImageButton mHomeMessageImg;
	@BindView(R.id.mHome_message_yes_img)ImageButton mHomeMessageYesImg;
	@BindView(R.id.mHome_banner)Banner mHomeBanner;

	//	优秀范唱
	private int mElegant=-1;
	//节拍器
	private int mMetronome=-1;
	//有质课件
	private int mHighCourseware=-1;
	private List<ResponseHomeBanner.ListAllBean> listAll;
	private int priceNum = 0;

	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_home1;
	}

	@Override
	protected void initView() {
		JPushInterface.resumePush(getActivity().getApplicationContext());
		EventBus.getDefault().register(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void teacherRefresh(TeacherRefreshEvent event){
		if (event.isRefreshRequest()){
			//重新获取轮播图数据
			mPresenter.getHomeBanner(1,1);
		}
	}

	@Override
	protected void initData() {
		mPresenter.getHomeBanner(1,1);
		mPresenter.getUserInfo();
		mPresenter.versionManager();
//		查询首页课件id 优秀范唱 节拍器 有质课件
		mPresenter.getHomeCourseId();
		String registrationId = SharePCach.loadStringCach("registrationID");
		if (!TextUtils.isEmpty(registrationId)){
			mPresenter.updateForApp(updateMap(registrationId));
		}
	}

	private Map<String, String> updateMap(String registrationId) {
		Map<String, String> params = new LinkedHashMap<>();
		params.put("vo.jpushId", registrationId);
		return params;
	}

	@Override
	public void onResume() {
		super.onResume();
		mPresenter.getMessageNum(1L);
		UmengEvent.eventName("四季交响首页");
		MobclickAgent.onPageStart("四季交响首页");
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		mPresenter.getMessageNum(1L);
	}

	@Override
	public void onStart() {
		super.onStart();
		mHomeBanner.startAutoPlay();
	}

	@Override
	public void onStop() {
		super.onStop();
		mHomeBanner.stopAutoPlay();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("四季交响首页");
	}

	@Override
	protected HomeFragmentPresenter createPresenter() {
		return new HomeFragmentPresenter();
	}

	@Override
	public void showProgress() {

	}

	@Override
	public void hideProgress() {

	}

	@Override
	public void getMessageNum(ResponseMessageRead resp) {
		if(resp.getUnReadNum()>0){
			mHomeMessageYesImg.setVisibility(View.VISIBLE);
			mHomeMessageImg.setVisibility(View.GONE);
		}else {
			mHomeMessageImg.setVisibility(View.VISIBLE);
			mHomeMessageYesImg.setVisibility(View.GONE);
		}
	}

	@Override
	public void getHomeBanner(ResponseHomeBanner resp) {
		if (resp == null) return;
		listAll = resp.getListAll();
		if (listAll == null) return;
		List<String> strList = new ArrayList<>();
		for (int i = 0; i < listAll.size(); i++) {
			if (listAll.get(i).getCampusId() == 0) {
				strList.add(listAll.get(i).getImg() + "");
			} else {
				strList.add(listAll.get(i).getImg() + "");
			}
		}
		BannerViewPager pager = (BannerViewPager) mHomeBanner.findViewById(R.id.bannerViewPager);
		pager.setPageMargin(DisplayUtil.dip2px(10));
//		设置左右预加载页面的个数
		pager.setOffscreenPageLimit(3);

		mHomeBanner
				.setOnBannerListener(new OnBannerListener() {
					@Override
					public void OnBannerClick(int position) {
						ResponseHomeBanner.ListAllBean listAllBean = listAll.get(position);
						int urlState = listAllBean.getUrlState();
						boolean hasPermission = listAllBean.isHasPermission();
						//urlState 1:音乐 2：网页
						if (urlState == 2) {
							Bundle bundle = new Bundle();
							bundle.putString("url", listAll.get(position).getUrl());
							startActivity(HomeBannerWebActivity.class, bundle);
						} else if (urlState == 1) {
							if (!hasPermission) {
								ToastUtil.customMsgToastShort(getActivity(), "您暂无权限查看该教材，请联系管理员");
								return;
							}
							//音乐
							jumpMusic(listAllBean);
						}
					}
				}).setImages(strList).setImageLoader(new GlideImageLoader()).start();
	}

	/**
	 * banner是音乐统一跳转方法，url中为跳转类型
	 *
	 * @param listAllBean
	 */
	private void jumpMusic(ResponseHomeBanner.ListAllBean listAllBean) {
		int type = 0;
		if (!TextUtils.isEmpty(listAllBean.getUrl())) {
			try {
				type = Integer.parseInt(listAllBean.getUrl());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		//解析参数
		BannerParamsBean paramsBean = paramsConvert(listAllBean.getParams());
		switch (type) {
			case 1:
			case 7:
				ActivityUtils.openPracticeBookActivity(getActivity(), true, -1);
				break;
			case 2:
			case 4:
			case 9:
			case 13:
				if (null != paramsBean){
					ActivityUtils.openPracticeBookActivity(getActivity(), true, paramsBean.typeId);
				}
				break;
			case 3:
			case 8:
			case 10:
			case 14:
				if (null != paramsBean){
					ActivityUtils.openPracticeMusicActivity(getActivity(), true, paramsBean.typeId, paramsBean.groupId + "", paramsBean.groupName, true);
				}
				break;
			case 5:
			case 11:
				if (null != paramsBean) {
					Bundle bundle = new Bundle();
					bundle.putInt("tbid", paramsBean.bookId);
					bundle.putString("tbName", paramsBean.bookName);
					bundle.putBoolean("isStudent", true);
					bundle.putString("courseTypeId", paramsBean.typeId + "");
					ActivityUtils.openStudentMoreSongActivity(getActivity(), bundle);
				}
				break;
			default:
				break;
		}
	}


	private Gson mGson;

	/**
	 * 将json格式的参数解析为BannerParamsBean
	 *
	 * @param param
	 * @return
	 */
	private BannerParamsBean paramsConvert(String param) {
		
		if (TextUtils.isEmpty(param)) return null;
		if (mGson == null) {
			mGson = new Gson();
		}
		
		BannerParamsBean paramsBean = null;
		try {
			paramsBean = mGson.fromJson(param, BannerParamsBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return paramsBean;
	}

	@Override
	public void getUserInfo(UserInfo userInfo) {
		priceNum = userInfo.getStudentInfo().getScore() - userInfo.getStudentInfo().getCostScore();
		String studentId = userInfo.getStudentInfo().getStudentMainId();
		String schooId = userInfo.getStudentInfo().getCampusId();
		String studentLevelName = userInfo.getStudentInfo().getLevelName();
		
		try {
			List<UpgradeBean> existenceBeens = SharePCach.getDataList("Upgrade");
			for (int i = 0; i < existenceBeens.size(); i++) {
				//判断是否为当前学生
				if (existenceBeens.get(i).getStudentMainId().equals(studentId)) {
					List<UpgradeBean.SchoolBean> schoolBeans = existenceBeens.get(i).getSchoolBeans();
					for (int k = 0; k < schoolBeans.size(); k++) {
						//判断当前有没有同一样的校区id
						//如果有走这里
						if (schoolBeans.get(k).getCampusId().equals(schooId)) {
							//如果目前没有获取到学生等级则不弹窗
							if (TextUtils.isEmpty(studentLevelName)){
								return;
							}
							//如果当前等级不同升级弹窗
							if (!studentLevelName.equals(schoolBeans.get(k).getLevelName())) {
								CommonUtils.upgradeDialog(getActivity());
								//跟着保存
								schoolBeans.get(k).setLevelName(studentLevelName);
								SharePCach.setDataList("Upgrade", existenceBeens);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.getStackTrace();
		}
		
	}

	@Override
	public void getVersionManager(VersionBean resp) {
		List<VersionBean.PaginationBean.ResultListBean> resultListBeens = resp.getPagination().getResultList();
		if (resultListBeens == null || resultListBeens.isEmpty()) return;
		int version = CommonUtils.getVersionCode(getActivity());
		if (resultListBeens.get(0).getVersionCode() > version) {
			int mForced = 0;
			if (resultListBeens.get(0).getIsForce()) {
				mForced = 1;
			} else {
				mForced = 0;
			}
			if (!MyApplication.isVersionDia) {
				String mesg = resultListBeens.get(0).getDescribeContent().replaceAll("\\\\n", "\n");
				LoadingDialog.versionsDialog(getActivity(), mesg, resultListBeens.get(0).getDownloadUrl(), mForced);
				MyApplication.isVersionDia = true;
			}
		}
	}

	@Override
	public void getHomeCourseId(HomeCourseBean bean) {
		if (bean != null) {
			mElegant = bean.getShishengfengcai();
			mMetronome = bean.getJiepaiqi();
			mHighCourseware = bean.getYouzhikejian();
		}
	}


	@OnClick({R.id.mHome_work, R.id.mHome_lesson,R.id.mHome_message_img,R.id.mHome_message_yes_img,R.id.mLayoutBanzou
		,R.id.report_ly,R.id.production_ly, R.id.example_ly, R.id.course_ware_ly,R.id.offline_course_ly, R.id.meter_ly
	})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.report_ly:
				startActivity(StudyReportActivity.class);
				break;
			case R.id.production_ly:
				startActivity(RecordWorkActivity.class);
				break;
			case R.id.example_ly:
				UmengEvent.eventName("英雄榜");
				startActivity(SeniorityActivity.class);
				break;
			case R.id.course_ware_ly:
				ActivityUtils.openPracticeBookActivity(getActivity(), true, mHighCourseware);
				break;
			case R.id.offline_course_ly:
				UmengEvent.eventName("课程");
				startActivity(CourseActivity.class);
				break;
			case R.id.meter_ly:
				ActivityUtils.openPracticeBookActivity(getActivity(), true, mMetronome);
				break;
			case R.id.mHome_player:
				UmengEvent.eventName("陪练");
				ActivityUtils.openPracticeMusicActivity(getActivity(), true);
				break;
			case R.id.mHome_work:
				UmengEvent.eventName("作业");
				startActivity(WorkActivity.class);
				break;
			case R.id.mHome_message_yes_img:
			case R.id.mHome_message_img:
				//  消息
				UmengEvent.eventName("消息");
				startActivity(MessageActivity.class);
				break;
			case R.id.mHome_lesson:
				UmengEvent.eventName("视频陪练");
				startActivity(LessonListActivity.class);
				break;
			case R.id.mLayoutBanzou:
				if (v.getTag() != null) {
					int value = -1;
					try {
						value = Integer.parseInt(v.getTag().toString());
					} catch (NumberFormatException e) {

					}
					if (value > -1) {
						ActivityUtils.openPracticeBookActivity(getActivity(), true, -1);
					}
				}
				break;
		}
	}
	@OnClick({R.id.elegant_tv,R.id.video_tv,R.id.shop_tv,R.id.like_tv})
	public void onOtherClick(View view){
		switch (view.getId()) {
//			优秀范唱
			case R.id.elegant_tv:
				ActivityUtils.openPracticeBookActivity(getActivity(), true, mElegant);
				break;
			case R.id.video_tv:
                LibObjectPool.getInstance().set("location_video",true);
                ActivityUtils.openPracticeBookActivity(getActivity(),true,-1);
				break;
			case R.id.shop_tv:
				Bundle bundle1 = new Bundle();
				bundle1.putInt("price", priceNum);
				startActivity(ShopActivity.class, bundle1);
				break;
			case R.id.like_tv:
                UmengEvent.userCenter(7);
                startActivity(CollectActivity.class);
				break;
			default:
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
