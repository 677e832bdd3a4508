/*
 * Lists the textbooks of a series, or of a course type when no group_id extra is given, in an
 * endless-scroll list, and opens a textbook's songs and videos on tap. It uses the layout and
 * PAGE_SIZE of PracticeBookActivity and follows the same flow. onCreate loads page 0, each page is
 * requested on an IO thread and appended on the main thread, and the scroll listener is dropped
 * when a page comes back short. A tap packs the textbook's id and name, the role and the course
 * type into a bundle for the next screen.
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import smoothendlesslibrary.EndLessListener;
import smoothendlesslibrary.EndLessRecyclerView;

/**
 * 课本列表：一个系列（group_id）的课本，没有系列时是课程类型（courseTypeId）的课本；点开课本看它的单曲和视频
 */
public class PracticeMusicActivity extends AppCompatActivity implements EndLessListener, View.OnClickListener {
    private boolean isStudent;
    private int courseTypeId;
    private String groupId;
    private EndLessRecyclerView recyclerView;
    private CourseTextBookAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_practice_book_activity);
        isStudent = getIntent().getBooleanExtra("isStudent", true);
        // Defaults to 0 when absent; onClick then passes a null course type.
        courseTypeId = getIntent().getIntExtra("courseTypeId", 0);
        groupId = getIntent().getStringExtra("group_id");
        String name = getIntent().getStringExtra("textBook_name");
        ((TextView) findViewById(R.id.libToolBarTitle)).setText(name == null ? "课本" : name);
        findViewById(R.id.libButtonBack).setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseTextBookAdapter();
        adapter.setIsStudent(isStudent);
        adapter.setOnClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setStartPageIndex(0);
        recyclerView.setEndLessListener(this);
        onLoadMoreData(0);
    }

    @Override
    public void onLoadMoreData(int page) {
        // rows is the offset, not a count: page 1 gives rows 20 and size 20.
        int rows = page * PracticeBookActivity.PAGE_SIZE, size = PracticeBookActivity.PAGE_SIZE;
        // A non-null groupId takes precedence over courseTypeId. Only the course-type query takes
        // the extra null argument.
        Observable<ResponseBase<CourseBookBean>> observable = groupId != null
                ? RetrofitClient.getInstance().getServiceApi().findBookWithName(rows, size, groupId)
                : RetrofitClient.getInstance().getServiceApi().findBook(rows, size, courseTypeId, null);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<CourseBookBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<CourseBookBean> responseBase) {
                        // Responses that arrive after destroy are dropped.
                        if (isDestroyed()) return;
                        recyclerView.setEndLessListener(responseBase.getData().getPagination().getResultList().size() >= PracticeBookActivity.PAGE_SIZE ? PracticeMusicActivity.this : null);
                        adapter.addAll(responseBase.getData());
                    }

                    @Override
                    protected void onError(String errorCode, String errorMsg) {
                        // Ends the list's loading state on failure as well as on completion.
                        recyclerView.completeLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        recyclerView.completeLoadMore();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.libButtonBack) {
            finish();
            return;
        }
        Bundle bundle = new Bundle();
        // The id tag must be an Integer here; unboxing a null tag throws.
        bundle.putInt("tbid", (Integer) v.getTag(R.id.id));
        bundle.putString("tbName", (String) v.getTag(R.id.name));
        bundle.putBoolean("isStudent", isStudent);
        // Only a positive course type is passed on, as a string; 0 becomes null.
        bundle.putString("courseTypeId", courseTypeId > 0 ? String.valueOf(courseTypeId) : null);
        // These keys match the extras PracticeSearchResultMoreSongActivity reads.
        ActivityUtils.openStudentMoreSongActivity(this, bundle);
    }
}
