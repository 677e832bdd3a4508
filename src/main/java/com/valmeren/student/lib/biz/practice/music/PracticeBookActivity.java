/*
 * Lists the textbook series of one course type, page by page, in an endless-scroll list and opens
 * a series' books on tap. onCreate reads isStudent (default true) and selectCourseId (default -1),
 * sets up the adapter and loads page 0. The list calls onLoadMoreData for later pages while this
 * activity is its listener. Each page is requested on an IO thread and appended on the main
 * thread, and the listener is dropped once a page comes back short. onDestroy clears the shared
 * location_video flag that the more-songs screen reads to pick its opening tab.
 */
package com.valmeren.student.lib.biz.practice.music;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.valmeren.student.lib.R;
import com.valmeren.student.lib.beans.CourseBookBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.LibObjectPool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import smoothendlesslibrary.EndLessListener;
import smoothendlesslibrary.EndLessRecyclerView;

/**
 * 教材系列：一个课程类型（selectCourseId）的系列列表（AudioTextbookGroup），点开一个系列看它的课本
 */
public class PracticeBookActivity extends AppCompatActivity implements EndLessListener, View.OnClickListener {
    /**
     * Page size, also used by PracticeMusicActivity; a page with fewer rows marks the end of the
     * list.
     */
    static final int PAGE_SIZE = 20;
    private boolean isStudent;
    private int selectCourseId;
    private EndLessRecyclerView recyclerView;
    private CourseBookAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_practice_book_activity);
        isStudent = getIntent().getBooleanExtra("isStudent", true);
        selectCourseId = getIntent().getIntExtra("selectCourseId", -1);
        ((TextView) findViewById(R.id.libToolBarTitle)).setText("教材");
        findViewById(R.id.libButtonBack).setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseBookAdapter();
        adapter.setIsStudent(isStudent);
        adapter.setOnClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setStartPageIndex(0);
        recyclerView.setEndLessListener(this);
        onLoadMoreData(0);
    }

    @Override
    public void onLoadMoreData(final int page) {
        // The offset is page times PAGE_SIZE, so page 2 asks for 20 rows starting at offset 40.
        RetrofitClient.getInstance().getServiceApi().getTextBooks(selectCourseId, page * PAGE_SIZE, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<CourseBookBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<CourseBookBean> responseBase) {
                        // A response that arrives after the activity is destroyed is ignored.
                        if (isDestroyed()) return;
                        // A full page of 20 keeps the listener. A page of 13 removes it, so no
                        // further page is requested.
                        recyclerView.setEndLessListener(responseBase.getData().getPagination().getResultList().size() >= PAGE_SIZE ? PracticeBookActivity.this : null);
                        adapter.addAll(responseBase.getData());
                    }

                    @Override
                    protected void onError(String errorCode, String errorMsg) {
                        recyclerView.completeLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        recyclerView.completeLoadMore();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LibObjectPool.getInstance().set("location_video", false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.libButtonBack) {
            finish();
            return;
        }
        // Rows carry their series id and name in view tags. The id is turned into a string
        // whatever its type, but the name must be a String.
        ActivityUtils.openPracticeMusicActivity(this, isStudent, selectCourseId, String.valueOf(v.getTag(R.id.id)), (String) v.getTag(R.id.name), false);
    }
}
