/*
 * Agreement dialog that cannot be closed by tapping outside; its four buttons report through one
 * listener. The two link buttons report type 1 or 2 and leave the dialog open. Agree and disagree
 * report a boolean and then dismiss it.
 */
package com.valmeren.student.lib.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.valmeren.student.lib.R;

/**
 * 首次启动的用户协议与隐私政策弹框
 */
public class AgreementDialog extends Dialog implements View.OnClickListener {

    /**
     * Must be set before any button is tapped, since onClick calls it without a null check.
     */
    private OnAgreementClickListener onAgreementClickListener;

    public AgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_agreement);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.agreement_service).setOnClickListener(this);
        findViewById(R.id.agreement_privacy).setOnClickListener(this);
        findViewById(R.id.agreement_agree).setOnClickListener(this);
        findViewById(R.id.agreement_disagree).setOnClickListener(this);
    }

    public void setOnAgreementClickListener(OnAgreementClickListener onAgreementClickListener) {
        this.onAgreementClickListener = onAgreementClickListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.agreement_service) {
            onAgreementClickListener.onAgreementLookClick(1);
        } else if (id == R.id.agreement_privacy) {
            onAgreementClickListener.onAgreementLookClick(2);
        } else {
            // Every id other than the two links lands here, so agree gives true and disagree gives
            // false.
            onAgreementClickListener.onAgreementClick(id == R.id.agreement_agree);
            dismiss();
        }
    }

    public interface OnAgreementClickListener {
        /**
         * @param agree 同意或不同意
         */
        void onAgreementClick(boolean agree);

        /**
         * @param type 1 用户服务协议，2 隐私政策
         */
        void onAgreementLookClick(int type);
    }
}
