/*
 * Lists the user's favourited songs page by page, with pull-to-refresh and load-more, lets the
 * user select and remove favourites, and opens a song's practice screen on tap. onRefresh and
 * onLoadMore ask CollectPresenter for a page, and getCollectSongs either replaces or appends the
 * adapter data depending on isRefresh. The delete icon enters edit mode, which shows checkboxes;
 * each item's type flag marks it selected, and the select-all box is kept in step with those
 * flags. Deleting removes the selected items from the list at once and sends their ids to the
 * presenter in a single batch request.
 */
package com.landerix.study.ui.mine.activity;

import android.app.Dialog;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmeren.student.lib.beans.CountDownBean;
import com.valmeren.student.lib.common.OpenCourseDialog;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.MembersExpired;
import com.valmeren.student.lib.utils.NetUtils;
import com.valmeren.student.lib.utils.OnCountDownDismissListener;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UserInstance;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.mine.adapter.CollectAdapter;
import com.landerix.study.ui.mine.bean.CollectBean;
import com.landerix.study.ui.mine.presenter.CollectPresenter;
import com.landerix.study.ui.mine.view.CollectView;
import com.landerix.study.utils.DisplayUtil;
import com.landerix.study.utils.LoadingDialog;

import java.util.Iterator;
import java.util.List;

public class CollectActivity extends BaseMvpActivity<CollectView, CollectPresenter> implements CollectView, OnRefreshListener, OnLoadMoreListener, OnCountDownDismissListener {

    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mCollect_delete_img)
    ImageButton mCollectDeleteImg;
    @BindView(R.id.mCollect_liner)
    LinearLayout mCollectLiner;
    @BindView(R.id.mCollect_all_checkbox)
    CheckBox mCollectAllCheckbox;
    @BindView(R.id.mCollect_delete)
    TextView mCollectDelete;
    @BindView(R.id.mCollect_recy)
    RecyclerView mCollectRecy;
    @BindView(R.id.mCollect_cancel)
    TextView mCollectCancel;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;

    private List<CollectBean.PaginationBean.ResultListBean> resultList;
    @BindView(R.id.head)
    LinearLayout head;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.empty_hint)
    TextView emptyHint;
    @BindView(R.id.empty_retry)
    TextView emptyRetry;
    @BindView(R.id.mEmpty_view)
    View mEmptyView;
    private CollectAdapter collectAdapter;
    /**
     * True while the current request is a refresh. getCollectSongs reads it to choose between
     * replacing and appending data, and onError reads it to decide whether to undo a load-more
     * page step.
     */
    private boolean isRefresh = false;
    /**
     * Zero-based page index; reset to 0 on refresh and advanced by one on each load-more.
     */
    private int currentPage = 0;
    private int currentPosition = -1;
    private boolean isShowDialog = false;
    private boolean allFlage = true;
    private String studentMainId;
    /**
     * Highest page index worth requesting, derived in getCollectSongs.
     */
    private int totalPage;
    @BindView(R.id.mTourist_help)
    LinearLayout mTouristHelp;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    /**
     * The item the user last tapped outside edit mode. checkDredgeState, onDismissListener and
     * membersExpired all read its ids, so it must be set before any of them runs.
     */
    private CollectBean.PaginationBean.ResultListBean resultListBean;

    @Override
    protected void initData() {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {
        // Without a network the error view with its retry button is shown instead of loading.
        // Otherwise autoRefresh triggers onRefresh, which requests page 0.
        setStatus();
        intiAdapter();
        hideRadioGroup();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        if (!NetUtils.hasNetwork(this)) {
            showErrorView();
        } else {
            mRefreshLayout.autoRefresh();
        }
        studentMainId = UserInstance.instance.getUserInfo().getStudentInfo().getStudentMainId();
    }

    /**
     * Hides the radio group, removes the refresh layout's margins and pads the list 20dp at the
     * top instead. The cast assumes the refresh layout's parent is a RelativeLayout.
     */
    private void hideRadioGroup() {
        radioGroup.setVisibility(View.GONE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRefreshLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        mRefreshLayout.setLayoutParams(layoutParams);

        mCollectRecy.setPadding(0, DisplayUtil.dip2px(20), 0, 0);

    }


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_collect);
    }

    @Override
    protected CollectPresenter createPresenter() {
        return new CollectPresenter();
    }

    private void intiAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mCollectRecy.setLayoutManager(layoutManager);
        // The adapter starts empty; getCollectSongs fills it.
        collectAdapter = new CollectAdapter(R.layout.item_collect, null, true);
        mCollectRecy.setAdapter(collectAdapter);
        collectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List resultList = adapter.getData();
                switch (view.getId()) {
                    // The checkbox has already toggled itself, so its new state is copied onto the
                    // item and the select-all box is then recomputed.
                    case R.id.mCollect_checkbox:
                        CheckBox checkBox = (CheckBox) view;
                        if (checkBox.isChecked()) {
                            collectAdapter.getData().get(position).type = true;
                        } else {
                            collectAdapter.getData().get(position).type = false;
                        }
                        adapter.notifyDataSetChanged();
                        itemCheck(resultList);
                        break;
                }
            }
        });
        collectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List resultList = adapter.getData();
                // The cancel label is visible only in edit mode, so its visibility decides whether
                // a tap toggles the item's selection or opens the song.
                if (mCollectCancel.getVisibility() == View.VISIBLE) {
                    if (collectAdapter.getData().get(position).type) {
                        collectAdapter.getData().get(position).type = false;
                    } else {
                        collectAdapter.getData().get(position).type = true;
                    }
                    adapter.notifyDataSetChanged();
                    itemCheck(resultList);
                } else {
                    resultListBean = (CollectBean.PaginationBean.ResultListBean) resultList.get(position);
                    checkDredgeState(resultListBean.getPermissionType(), resultListBean.getMyOrder());
                }
            }
        });

    }

    @OnClick({R.id.mGobackImg, R.id.mCollect_cancel, R.id.mCollect_delete, R.id.mCollect_all_checkbox, R.id.mCollect_delete_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            // Edit mode is entered only when the list has at least one item. It shows the delete
            // bar and the cancel label and hides this icon.
            case R.id.mCollect_delete_img:
                List<CollectBean.PaginationBean.ResultListBean> data = collectAdapter.getData();
                if (data == null) {
                    return;
                }
                if (data.size() == 0) {
                    return;
                }
                mCollectLiner.setVisibility(View.VISIBLE);
                mCollectDeleteImg.setVisibility(View.GONE);
                mCollectCancel.setVisibility(View.VISIBLE);
                collectAdapter.showCheck(true);

                break;
            // Leaving edit mode also clears every selection, so none carries over into the next
            // edit session.
            case R.id.mCollect_cancel:
                mCollectLiner.setVisibility(View.GONE);
                mCollectDeleteImg.setVisibility(View.VISIBLE);
                mCollectCancel.setVisibility(View.GONE);
                collectAdapter.showCheck(false);
                allCheckBox(false);
                break;
            case R.id.mCollect_delete:
                showDialog();
                break;
            case R.id.mCollect_all_checkbox:
                if (mCollectAllCheckbox.isChecked()) {
                    allCheckBox(true);
                } else {
                    allCheckBox(false);
                }
                break;
        }
    }

    /**
     * Sets the selection flag on every loaded item and redraws the list. The select-all box uses
     * it, and so does leaving edit mode.
     */
    private void allCheckBox(boolean type) {
        List<CollectBean.PaginationBean.ResultListBean> data = collectAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).type = type;
        }
        collectAdapter.notifyDataSetChanged();
    }

    /**
     * 删除
     */
    private void deleteData() {
        // Selected items are removed through the iterator, which avoids a
        // ConcurrentModificationException while the list is walked. Their favourite ids are
        // collected, each followed by "&ids=".
        StringBuffer buffer = new StringBuffer();
        List<CollectBean.PaginationBean.ResultListBean> datas = collectAdapter.getData();

        Iterator<CollectBean.PaginationBean.ResultListBean> iterator = datas.iterator();
        while (iterator.hasNext()) {
            CollectBean.PaginationBean.ResultListBean bean = iterator.next();
            if (bean.type) {
                iterator.remove();
                String favouriteId = bean.getFavouriteId();
                buffer.append(favouriteId + "&ids=");
            }
        }
        collectAdapter.notifyDataSetChanged();

        // Cuts the trailing five-character "&ids=" separator. With ids a and b, the buffer
        // "a&ids=b&ids=" becomes "a&ids=b", giving the query "ids=a&ids=b". It relies on at least
        // one selected item, which is why showDialog opens the confirm dialog only when an item is
        // selected.
        buffer.delete(buffer.length() - 5, buffer.length());
        mPresenter.clearFavourite("favourite/Favourite_deleteBatch?ids=" + buffer.toString());

        // The items are gone from the adapter before the request finishes, so an empty list hides
        // the delete bar at once. Otherwise the select-all box is unchecked, because nothing left
        // in the list is selected.
        if (collectAdapter.getData().size() == 0) {
            mCollectLiner.setVisibility(View.GONE);
        } else {
            mCollectAllCheckbox.setChecked(false);
        }
    }

    /**
     * Opens the confirm dialog only if at least one item is selected; with nothing selected the
     * delete button does nothing.
     */
    private void showDialog() {
        List<CollectBean.PaginationBean.ResultListBean> datas = collectAdapter.getData();
        isShowDialog = false;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).type) {
                isShowDialog = true;
            }
        }
        if (isShowDialog) {
            dialogShow();
        }
    }

    /**
     * Checks the select-all box only when every item is selected. An empty list leaves allFlage
     * true, so the box ends up checked.
     */
    private void itemCheck(List<CollectBean.PaginationBean.ResultListBean> resultList) {
        allFlage = true;
        for (int i = 0; i < resultList.size(); i++) {
            if (!resultList.get(i).type) {
                allFlage = false;
            }
        }
        if (allFlage) {
            mCollectAllCheckbox.setChecked(true);
        } else {
            mCollectAllCheckbox.setChecked(false);
        }
    }

    @Override
    public void showProgress() {
        LoadingDialog.showDialogForLoading(this, "正在删除...", true);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }


    /**
     * Both indicators are stopped first, so neither keeps spinning whichever request this answers.
     * totalPage is the row count divided by 10 in integer division: 25 rows give 2, so load-more
     * requests pages 1 and 2 and stops at 3. A row count of 0 shows the empty view. If the list
     * had been hidden by the empty or error view, it is shown again.
     */
    @Override
    public void getCollectSongs(CollectBean collectBean) {
        mRefreshLayout.finishRefresh(0);
        mRefreshLayout.finishLoadMore(0);
        List<CollectBean.PaginationBean.ResultListBean> resultList;
        totalPage = collectBean.getPagination().getTotalRows() / 10;

        if (collectBean.getPagination().getTotalRows() == 0) {
            showEmptyView();
            return;
        } else if (mRefreshLayout.getVisibility() == View.GONE) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
        resultList = collectBean.getPagination().getResultList();
        if (resultList == null) {
            return;
        }
        // A refresh replaces the list; a load-more appends to it.
        if (isRefresh) {
            collectAdapter.setNewData(resultList);
        } else {
            collectAdapter.addData(resultList);
        }
    }


    private void dialogShow() {

        // A bottom dialog that touches outside cannot close. Confirming deletes the selected items
        // and then closes it; cancelling only closes it.
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_clear, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        TextView mSure = (TextView) contentView.findViewById(R.id.mDialog_sure);
        TextView mQx = (TextView) contentView.findViewById(R.id.mDialog_quxiao);

        TextView mDialog_des = (TextView) contentView.findViewById(R.id.mDialog_des);
        mDialog_des.setText("您确定要取消收藏这些歌曲么？");

        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteData();
                dialog.dismiss();
            }
        });
        mQx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is advanced before the check. Past totalPage no request is sent, and the
        // footer just stops after 500 ms.
        isRefresh = false;
        currentPage++;
        if (currentPage <= totalPage) {
            mPresenter.loadMorecollectSongs(currentPage);
        } else {
            mRefreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        currentPage = 0;
        mPresenter.collectSongs(currentPage);
    }

    /**
     * The retry button checks the network again. With a connection it reveals the list and starts
     * a refresh; without one it shows this view again.
     */
    private void showErrorView() {
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        emptyHint.setText(R.string.network_not_available);
        emptyRetry.setVisibility(View.VISIBLE);
        emptyRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtils.hasNetwork(CollectActivity.this)) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                    mRefreshLayout.autoRefresh();
                } else {
                    showErrorView();
                }
            }
        });
    }

    private void showEmptyView() {

        // Clears the adapter and hides the retry button. INVISIBLE keeps the button's space in the
        // layout.
        collectAdapter.setNewData(null);
        mRefreshLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        emptyHint.setText(R.string.no_data);
        emptyRetry.setVisibility(View.INVISIBLE);
    }

    /**
     * myOrder 0 shows the course-opening dialog for the tapped item's course type. Any other value
     * opens the practice screen at once through onDismissListener(true).
     */
    private void checkDredgeState(int permissionType, int myOrder) {
        if (myOrder == 0) {
            new OpenCourseDialog(CollectActivity.this, resultListBean.getCourseTypeId()).show();
        } else {
            onDismissListener(true);
        }
    }

    @Override
    public void getLastByStudentId(CountDownBean userInfo) {
        membersExpired(userInfo);
    }

    @Override
    public void onError(String code, String msg) {
        // A failed load-more steps currentPage back, so the next load-more asks for the same page
        // again; a failed refresh leaves it at 0. Both indicators are then stopped and the message
        // is shown as a toast.
        if (!isRefresh && currentPage > 0) {
            currentPage--;
        }
        mRefreshLayout.finishRefresh(0);
        mRefreshLayout.finishLoadMore(0);
        ToastUtil.customMsgToastShort(this, msg);
    }

    @Override
    public void onDismissListener(boolean dismiss) {
        // Only a true value opens the practice screen for the tapped item's id.
        if (dismiss) {
            ActivityUtils.openPracticeMain(this, resultListBean.getId(), -1L, true);
        }
    }

    /**
     * Registers this activity as the listener before calling expired, so a later dismissal reaches
     * onDismissListener, which opens the tapped song only when passed true.
     */
    private void membersExpired(CountDownBean userInfo) {
        MembersExpired.getInstance().setOnCountDownDismissListener(this);
        MembersExpired.getInstance().expired(userInfo, this, resultListBean.getCourseTypeId());
    }

}
