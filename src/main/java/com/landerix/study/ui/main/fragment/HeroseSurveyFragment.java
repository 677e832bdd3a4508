/*
 * Shows a read-only list of group point entries for one id. getFragment stores the id in a Bundle,
 * and initView reads it, sets up an empty adapter and asks HeroesDetailsPresenter for rankInfo.
 * getRankInfo then fills the list.
 */
package com.landerix.study.ui.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.landerix.study.R;
import com.landerix.study.base.BaseMvpFragment;
import com.landerix.study.ui.main.adapter.HeroseSurveyAdapter;
import com.landerix.study.ui.main.bean.HeroesDetailsBean;
import com.landerix.study.ui.main.presenter.HeroesDetailsPresenter;
import com.landerix.study.ui.main.view.HeroesDetailsView;

import java.util.List;

public class HeroseSurveyFragment extends BaseMvpFragment<HeroesDetailsView,HeroesDetailsPresenter> implements HeroesDetailsView {
    @BindView(R.id.mHeroes_recy)
    RecyclerView mHeroesRecy;
    private HeroseSurveyAdapter surveyAdapter;


    @Override
    protected HeroesDetailsPresenter createPresenter() {
        return new HeroesDetailsPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_herose_survey;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Reads the id stored by getFragment, so the fragment must be created through getFragment
        // for arguments to exist.
        int id = getArguments().getInt("id");

        // The adapter is attached before the request, so getRankInfo always has surveyAdapter to
        // fill.
        intiAdapter();

        mPresenter.rankInfo(id);
    }


    private void intiAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mHeroesRecy.setLayoutManager(manager);
        surveyAdapter = new HeroseSurveyAdapter(R.layout.item_herose_survey, null);
        mHeroesRecy.setAdapter(surveyAdapter);

    }
    public static HeroseSurveyFragment getFragment(int id) {
        HeroseSurveyFragment fragment = new HeroseSurveyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Left empty, so no loading indicator shows for this request.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getRankInfo(HeroesDetailsBean data) {
       List<HeroesDetailsBean.GroupPointListBean> groupPointList = data.getGroupPointList();
        // A null group list leaves the previous rows in place; otherwise setNewData replaces them
        // all.
        if(groupPointList==null)return;
        surveyAdapter.setNewData(groupPointList);

    }

}
