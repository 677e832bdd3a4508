/*
 * Shows one image from a URL in a full-screen, transparent dialog with no title, which slides up
 * on open and closes when the image or the close text is tapped. createInstance stores the URL in
 * the arguments, and onCreateView reads it back and hands it to Glide. onStart stretches the
 * dialog window, and the views bound in onCreateView are released in onDestroyView.
 */
package com.landerix.study.ui.lesson.fregment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.landerix.study.R;
import com.landerix.study.ui.video.utils.AnimationUtils;

public class ImagePreviewFragment extends DialogFragment {

    
    @BindView(R.id.score_image)
    ImageView m_ivScoreImage;
    @BindView(R.id.close_view)
    TextView m_tvCloseView;
    
    Unbinder unbinder;

    String m_ImageUrl;
    
    /**
     * The URL is stored as a Serializable under "URL", which is the key and type that onCreateView
     * casts back to String.
     */
    public static final ImagePreviewFragment createInstance(String url) {
        ImagePreviewFragment imagePreviewFragment = new ImagePreviewFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("URL", url);
        imagePreviewFragment.setArguments(bundle);

        return imagePreviewFragment;
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so the full-screen size and transparent background are applied
        // again each time the dialog becomes visible.
        Window window = getDialog().getWindow();
        
        WindowManager.LayoutParams windowParams = window.getAttributes();

        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        
        window.setAttributes(windowParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    public ImagePreviewFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstance) {
        return super.onCreateDialog(savedInstance);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before content is attached, which is why this comes
        // before inflating and binding.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_image_preview, container);

        unbinder = ButterKnife.bind(this, view);
        
        AnimationUtils.slideToUp(view);
        
        // This requires that the fragment was built through createInstance, since otherwise there
        // are no arguments to read the URL from.
        m_ImageUrl = (String)getArguments().getSerializable("URL");
        
        // Glide.with(getActivity()) ties the image load to the activity's lifecycle rather than to
        // this dialog's lifecycle.
        Glide.with(getActivity()).load(m_ImageUrl).into(m_ivScoreImage);
        
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is gone nulls the image and close fields and removes their
        // click listeners.
        unbinder.unbind();
    }


    @OnClick({R.id.close_view, R.id.score_image})
    public void onViewClicked(View view) {
        // Both ids fall through to dismiss, so tapping the image closes the preview just as the
        // close text does.
        switch (view.getId()) {
            case R.id.close_view:
            case R.id.score_image:
                dismiss();
                break;
        }
    }
}
