/*
 * Shows a dialog with two buttons; it dismisses itself on either click and reports which one was
 * pressed to a listener given at creation.
 */
package com.landerix.study.ui.lesson.fregment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.landerix.study.R;

/**
 * 上课提醒: the teacher is in the classroom; 取消 (button 0) or 开始上课 (button 1).
 */
public class FrogNotificationFragment extends DialogFragment {

    public interface OnButtonClickListener {
        void onButtonClicked(int buttonIndex);
    }

    Unbinder unbinder;

    private OnButtonClickListener onButtonClickListener;

    /**
     * The listener is kept in a field rather than in arguments, so a fragment rebuilt by the
     * system has none and its clicks only dismiss.
     */
    public static FrogNotificationFragment createInstance(OnButtonClickListener listener) {
        FrogNotificationFragment fragment = new FrogNotificationFragment();
        fragment.onButtonClickListener = listener;
        return fragment;
    }

    /**
     * An empty public constructor is needed so the system can recreate the fragment.
     */
    public FrogNotificationFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists by onStart, and a transparent background lets the layout's own edges
        // show instead of the default frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the window content is set, which is why this
        // runs ahead of inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_frog_notification, container);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.cancel_lesson, R.id.start_lesson})
    public void onViewClicked(View view) {
        dismiss();
        if (onButtonClickListener != null) {
            // start_lesson maps to 1, and any other bound button, that is cancel_lesson, maps to
            // 0.
            onButtonClickListener.onButtonClicked(view.getId() == R.id.start_lesson ? 1 : 0);
        }
    }
}
