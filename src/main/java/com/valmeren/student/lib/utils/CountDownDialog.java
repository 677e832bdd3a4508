/*
 * Bottom dialog about course expiry that picks its icon and text from tag and expiredDay and
 * cannot be closed by tapping outside. Either button dismisses it, and the renew button first
 * opens PayActivity for courseId. Every dismissal, whatever causes it, goes through the dismiss
 * listener to the optional onDialogCountDownDismissListener.
 */
package com.valmeren.student.lib.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeren.student.lib.R;

/**
 * 会员到期提示：tag 1 已到期，tag 2 还有 expiredDay 天到期
 */
public class CountDownDialog extends Dialog implements View.OnClickListener {

    private int courseId;
    private onDialogCountDownDismissListener onCountDownDismissListener;

    public CountDownDialog(Context context, int expiredDay, int tag, int courseId) {
        super(context, R.style.BottomDialog);
        this.courseId = courseId;
        setContentView(R.layout.lib_dialog_count_down);
        setCanceledOnTouchOutside(false);
        ImageView img = findViewById(R.id.mCount_down_img);
        TextView tv = findViewById(R.id.mCount_down_tv);
        // Any tag other than 1 is treated as a days-left notice.
        if (tag == 1) {
            img.setImageResource(R.drawable.icon_count_down_past);
            tv.setText("您的课程已到期，请及时续费");
        } else {
            img.setImageResource(dayIcon(expiredDay));
            tv.setText("您的课程还有" + expiredDay + "天到期");
        }
        findViewById(R.id.mCount_dradge_img).setOnClickListener(this);
        findViewById(R.id.mCount_know_img).setOnClickListener(this);
        // The listener field is read at dismiss time, so setOnCountDownDismissListener may be
        // called after construction; a null listener is skipped.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onCountDownDismissListener != null) {
                    onCountDownDismissListener.onDismissListener();
                }
            }
        });
    }

    private int dayIcon(int expiredDay) {
        // Only 1, 2, 3 and 15 have their own icons; any other value, for example 7 or 0, falls
        // back to the 30-day icon while the text still shows the real number.
        switch (expiredDay) {
            case 1:
                return R.drawable.icon_count_down_1;
            case 2:
                return R.drawable.icon_count_down_2;
            case 3:
                return R.drawable.icon_count_down_3;
            case 15:
                return R.drawable.icon_count_down_15;
            default:
                return R.drawable.icon_count_down_30;
        }
    }

    public void setOnCountDownDismissListener(onDialogCountDownDismissListener listener) {
        this.onCountDownDismissListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mCount_dradge_img) {
            //续费
            ActivityUtils.openPayActivity(getContext(), courseId);
        }
        // Runs for both buttons; when renew was tapped, the pay screen has already been launched.
        dismiss();
    }

    public interface onDialogCountDownDismissListener {
        void onDismissListener();
    }
}
