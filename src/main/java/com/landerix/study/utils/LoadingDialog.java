/*
 * Static helpers for two dialogs. The first is a loading dialog showing a message, kept in a
 * static field so that cancelDialogForLoading can close it later. The second is an update prompt
 * whose buttons open the download URL in another app through a VIEW intent. Showing a new loading
 * dialog overwrites the field, so only the latest one is cancelled.
 */
package com.landerix.study.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landerix.study.R;

/**
 * 加载对话框
 */

public class LoadingDialog {

    /**
     * Holds the most recently shown loading dialog, which is bound to its Activity. It is not
     * cleared on cancel.
     */
    private static Dialog mLoadingDialog;

    /**
     * 显示加载对话框
     */
    public static Dialog showDialogForLoading(Activity activity, String text, boolean touch) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
        TextView tv = (TextView) view.findViewById(R.id.mDialog_tv);
        tv.setText(text);
        mLoadingDialog = new Dialog(activity, R.style.LoadingDialog);
        // With touch false, the back key can cancel the dialog but outside taps cannot; with touch
        // true, outside taps cancel it.
        mLoadingDialog.setCancelable(!touch);
        mLoadingDialog.setCanceledOnTouchOutside(touch);
        mLoadingDialog.setContentView(view);
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    /**
     * 取消对话框显示
     */
    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) mLoadingDialog.cancel();
    }

    /**
     * An isUpdata of 1 means a forced update: only the single download button shows, the button
     * does not dismiss the dialog, and the back key is consumed. Any other value shows separate
     * cancel and confirm buttons. Outside taps never close either form.
     */
    public static void versionsDialog(Context context, String text, String Url, int isUpdata) {
        final Dialog mAlert = new Dialog(context, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.version_view_plandialog, null);
        mAlert.setContentView(view);
        mAlert.setCanceledOnTouchOutside(false);
        TextView tv_Dialog_TitleEdt = (TextView) view.findViewById(R.id.mDialog_TitleEdt);
        TextView tv_Dialog_Edt = (TextView) view.findViewById(R.id.mDialog_Edt);
        tv_Dialog_TitleEdt.setText("更新提示！");
        tv_Dialog_Edt.setText(text);
        TextView mDialog_quxiao_qiang = (TextView) view.findViewById(R.id.mDialog_quxiao_qiang);
        LinearLayout mDialog_neg_qiang = (LinearLayout) view.findViewById(R.id.mDialog_neg_qiang);
        LinearLayout mDialog_neg_Lin = (LinearLayout) view.findViewById(R.id.mDialog_neg_Lin);
        LinearLayout mDialog_pos_Lin = (LinearLayout) view.findViewById(R.id.mDialog_pos_Lin);
        View mDialog_pos_view = view.findViewById(R.id.mDialog_pos_view);
        if (1 == isUpdata) {
            mDialog_neg_qiang.setVisibility(View.VISIBLE);
            mDialog_neg_Lin.setVisibility(View.GONE);
            mDialog_pos_Lin.setVisibility(View.GONE);
            mDialog_pos_view.setVisibility(View.GONE);
            mDialog_neg_qiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadForWebView(context, Url);
                }
            });
            mAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consumes back key events that are not repeats, which stops the dialog's own
                    // back handling. Repeated key-down events pass through.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            mAlert.show();
        } else {
            mDialog_neg_qiang.setVisibility(View.GONE);
            mDialog_neg_Lin.setVisibility(View.VISIBLE);
            mDialog_pos_Lin.setVisibility(View.VISIBLE);
            mDialog_pos_view.setVisibility(View.VISIBLE);
            mDialog_neg_Lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAlert.dismiss();
                }
            });
            mDialog_pos_Lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downloadForWebView(context, Url);
                    mAlert.dismiss();
                }
            });
            mAlert.show();
        }

    }

    /**
     * 通过其他网页下载文件
     */
    public static void downloadForWebView(Context context, String url) {
        // The URL must parse to a URI that some installed app can view; if none can, startActivity
        // throws. NEW_TASK lets a non-Activity context start the viewer.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
