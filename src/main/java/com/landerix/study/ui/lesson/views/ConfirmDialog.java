/*
 * Yes/no dialog with a title: show(title, callback) sets the text, stores the callback and opens
 * the window. Either button closes it, and only Sure then runs the stored callback.
 */
package com.landerix.study.ui.lesson.views;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.landerix.study.R;

public class ConfirmDialog extends Dialog {
    public interface IConfirmCallback {
        void onConfirm();
    }


    private TextView mDialogQuxiao;
    private TextView mDialogTitle;// 标题
    private TextView mDialogSure;//确定
    private Context mContext ;
    private String title ;

    public void setTitle(String title) {
        // Stores the text and updates the label when it exists; the constructor finds the views,
        // so after construction the label is always updated.
        this.title = title;
        if(mDialogTitle != null){
            mDialogTitle.setText(title);
        }
    }

    private IConfirmCallback mCallback ;
    public ConfirmDialog(@NonNull Context context) {
        this(context,R.layout.layout_confirm_dialog,R.style.BottomDialog, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public ConfirmDialog(Context context,int layout,int style , int width, int height){
        super(context, style);
        this.mContext = context;
        setContentView(layout);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = width;
        attributes.height = height;
        getWindow().setAttributes(attributes);
        initView();


    }

    private void initView() {
        mDialogQuxiao = findViewById(R.id.mDialog_quxiao);
        mDialogTitle = findViewById(R.id.mDialog_title);
        mDialogSure = findViewById(R.id.mDialog_sure);
        // One listener serves both buttons: it always dismisses first, then tells them apart by id
        // so only Sure reaches onClickOk.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(v.getId() == R.id.mDialog_sure){
                    onClickOk();
                }
            }
        };
        mDialogQuxiao.setOnClickListener(listener);
        mDialogSure.setOnClickListener(listener);
    }


    @Override
    public void show() {
        super.show();
        getWindow().setGravity(Gravity.CENTER);
    }

    public void show(String title,IConfirmCallback callback){
        this.setTitle(title);
        // Each call replaces the previous callback; a null callback makes Sure just close the
        // dialog.
        mCallback = callback ;
        this.show();
    }

    /**
     * Also callable from outside the click listener; it does nothing when no callback is set.
     */
    public void onClickOk() {
        if(mCallback != null){
            mCallback.onConfirm();
        }
    }
}
