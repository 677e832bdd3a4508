/*
 * Shows a full-screen popup over a blurred snapshot of the current screen, listing course types in
 * a four-column grid. showPopupWindow inflates the layout, captures the activity's decor view with
 * takeScreenShot, blurs it with FastBlur as the background, has intiAdapter build the grid, then
 * centers the popup on the given view's window. Tapping a cell reports that bean's id and course
 * type to the optional listener and dismisses the popup. The back image only dismisses it.
 */
package com.landerix.study.views.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landerix.study.R;
import com.landerix.study.ui.login.bean.ResponseCheckCampusCode;
import com.landerix.study.ui.mine.adapter.BindingAdapter;
import com.landerix.study.utils.DividerGridItemDecoration;
import com.landerix.study.utils.FastBlur;

import java.util.List;

/*
 *开课类型选择弹框
 */
public class CourseTypePopupwindow {

    /**
     * Used for inflation and the grid layout manager, and cast to Activity for the screenshot, so
     * it must be an Activity instance or showPopupWindow throws ClassCastException.
     */
    private Context mContext;
    private OnSelectCourseInterface onSelectCourseInterface;

    public void setOnSelectCourseInterface(OnSelectCourseInterface onSelectCourseInterface) {
        this.onSelectCourseInterface = onSelectCourseInterface;
    }

    public CourseTypePopupwindow(Context context){
        this.mContext = context;
    }

    public void showPopupWindow(View view, List<ResponseCheckCampusCode.CourseTypeListBean> courseTypeListBeans){
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_binding, null, false);
        // Passing true makes the popup focusable, so it takes key events and the back key
        // dismisses it.
        final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        RelativeLayout rlMain = contentView.findViewById(R.id.pop_root_layout);
        ImageView back = contentView.findViewById(R.id.mBinding_back);

        // Taken before showAtLocation, so the snapshot holds the activity content, not the popup
        // itself.
        Bitmap screenShot = takeScreenShot((Activity) mContext);
        Bitmap gaussian = FastBlur.fastBlur(screenShot, 4);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(gaussian);
        rlMain.setBackground(bitmapDrawable);

        RecyclerView bindindRecy = contentView.findViewById(R.id.mBinding_recy);
        intiAdapter(courseTypeListBeans, bindindRecy, mPopupWindow);

        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    private void intiAdapter(List<ResponseCheckCampusCode.CourseTypeListBean> courseTypeListBeans, RecyclerView bindindRecy, PopupWindow mPopupWindow) {
        // Four items per row; the list fills rows left to right.
        bindindRecy.setLayoutManager(new GridLayoutManager(mContext, 4));
        bindindRecy.addItemDecoration(new DividerGridItemDecoration(mContext));
        BindingAdapter bindingAdapter = new BindingAdapter(R.layout.item_binding, courseTypeListBeans);
        bindindRecy.setAdapter(bindingAdapter);
        bindingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ResponseCheckCampusCode.CourseTypeListBean> data = adapter.getData();
                // With no listener set, a tap still dismisses the popup but the choice is dropped.
                if (onSelectCourseInterface != null) {
                    // The bean's id is what arrives in the flag parameter.
                    onSelectCourseInterface.onSelectCourse(data.get(position).getId(),data.get(position).getCourseType());
                }
                mPopupWindow.dismiss();
            }
        });
    }

    private Bitmap takeScreenShot(Activity activity) {
        // View是你需要截图的View
        View view = activity.getWindow().getDecorView();
        // The drawing cache must be enabled and built before getDrawingCache returns the rendered
        // decor view.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Crops from the top-left to the display size, which requires the cached bitmap to be at
        // least widthPixels by heightPixels.
        Bitmap b = Bitmap.createBitmap(b1, 0, 0, width, height);
        // Frees the cache after cropping so it is rebuilt fresh on the next capture.
        view.destroyDrawingCache();
        return b;
    }

    public interface OnSelectCourseInterface{
        void onSelectCourse(int flag, String type);
    }
}
