/*
 * Builds a centered dialog that ignores taps outside it, with a caller-chosen layout and a
 * vertical RecyclerView that lists appointment beans through a SelectedLessonAdapter. The
 * constructor sets the content view, sizes the window and then looks up the views, so the title,
 * subtitle and list setters work as soon as the dialog exists. The cancel and confirm buttons both
 * only dismiss it, and no result is reported back.
 */
package com.landerix.study.ui.lesson.views;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.landerix.study.R;
import com.landerix.study.ui.lesson.adapter.SelectedLessonAdapter;
import com.landerix.study.ui.lesson.bean.AppointBean;

import java.util.List;

/**
 * 描述：班课 公共 dialog
 */
public class AppointCommonDialog extends Dialog
{


    private Context mContext;
    private TextView mDialogQuxiao;
    private TextView mDialogTitle;
    private TextView mDialogSure;
    private RecyclerView mDialogRecy;
    private String     title;
    private TextView   mDialogSubTitle;
    private String     subTitle;
    private List<AppointBean> appointBeanList;
    private SelectedLessonAdapter selectedLessonAdapter;

    /**
     * Overloads rather than overrides Dialog.setTitle because it takes a String, so String
     * arguments resolve here. The null check covers layouts passed to the five-argument
     * constructor that lack the title view.
     */
    public void setTitle(String title)
    {
        this.title = title;
        if (mDialogTitle != null)
        {
            mDialogTitle.setText(title);
        }
    }

    /**
     * Same pattern for the subtitle: the value is stored, and it is shown only if the layout has a
     * subtitle view.
     */
    public void setSubTitle(String title)
    {
        this.subTitle = title;
        if (mDialogSubTitle != null)
        {
            mDialogSubTitle.setText(title);
        }
    }

    public AppointCommonDialog(@NonNull Context context,
                               int resLayout)
    {
        // Defaults to the BottomDialog style, with the window wrapping its content in both
        // directions.
        this(context, resLayout,R.style.BottomDialog, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public AppointCommonDialog(Context context, int resLayout, int dialog, int width, int height)
    {
        super(context, dialog);
        mContext = context;
        // Content must be set before initView, because its findViewById calls search this layout.
        setContentView(resLayout);
        setCanceledOnTouchOutside(false);
        // Width and height go into the window attributes, so callers may pass WRAP_CONTENT,
        // MATCH_PARENT or a pixel size.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = width;
        layoutParams.height = height;
        getWindow().setAttributes(layoutParams);
        initView();
    }

    private void initView()
    {
        mDialogQuxiao = findViewById(R.id.mDialog_quxiao);
        mDialogTitle = findViewById(R.id.mDialog_title);
        mDialogSure = findViewById(R.id.mDialog_sure);
        mDialogSubTitle = findViewById(R.id.mDialog_sub_title);
        mDialogRecy = findViewById(R.id.mDialog_recy);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        mDialogRecy.setLayoutManager(layoutManager);

        // Starts with no data; rows appear once setAppointBeanList supplies a list.
        selectedLessonAdapter = new SelectedLessonAdapter(R.layout.item_lesson_locked, null);
        mDialogRecy.setAdapter(selectedLessonAdapter);

        View.OnClickListener listener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismiss();
            }
        };
        mDialogQuxiao.setOnClickListener(listener);
        mDialogSure.setOnClickListener(listener);


    }

    @Override
    public void show()
    {
        super.show();
        // Gravity is set after super.show(), so every show re-centers the window whatever the
        // style sets.
        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Passes the list straight to the adapter without keeping it in appointBeanList.
     */
    public void setAppointBeanList(List<AppointBean> appointBeanList)
    {
        if(selectedLessonAdapter != null){
            selectedLessonAdapter.setNewData(appointBeanList);
        }
    }
}
