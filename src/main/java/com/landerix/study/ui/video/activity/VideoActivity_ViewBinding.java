/*
 * Connects a VideoActivity's layout to its view fields and its click handling. The constructor
 * finds each view by id in the source view, casts it to the field's type and stores it on the
 * target. Three of those views, pic2, leave_room and imageCourse, also get a click listener that
 * forwards to target.onViewClicked, so that method must tell them apart by the view it receives.
 * unbind reverses all of this and may be called only once per binding.
 */
package com.landerix.study.ui.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.study.R;

public class VideoActivity_ViewBinding<T extends VideoActivity> implements Unbinder {
    protected T target;
    /**
     * These are kept only so that unbind can detach the click listeners. There is one field per
     * clickable view, in the order pic2, leave_room and imageCourse.
     */
    private View view2131297301;
    private View view2131296541;
    private View view2131296493;

    @UiThread
    public VideoActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.layoutVideoTeacher = (FrameLayout)Utils.findRequiredViewAsType(source, R.id.layoutVideoTeacher, "field 'layoutVideoTeacher'", FrameLayout.class);
        target.pic = (AppCompatImageView)Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", AppCompatImageView.class);
        target.hint = (TextView)Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.layoutVideoSelf = (FrameLayout)Utils.findRequiredViewAsType(source, R.id.layoutVideoSelf, "field 'layoutVideoSelf'", FrameLayout.class);
        target.layoutPiece = (RelativeLayout)Utils.findRequiredViewAsType(source, R.id.layoutPiece, "field 'layoutPiece'", RelativeLayout.class);
        target.student = (FrameLayout)Utils.findRequiredViewAsType(source, R.id.student, "field 'student'", FrameLayout.class);
        target.layoutVideo = (RelativeLayout)Utils.findRequiredViewAsType(source, R.id.layoutVideo, "field 'layoutVideo'", RelativeLayout.class);
        target.layoutTimeout = (LinearLayout)Utils.findRequiredViewAsType(source, R.id.layoutTimeout, "field 'layoutTimeout'", LinearLayout.class);
        target.kejianpic = (AppCompatImageView)Utils.findRequiredViewAsType(source, R.id.kejianpic, "field 'kejianpic'", AppCompatImageView.class);
        // Clickable views are found first and cast afterwards, because the raw view is also needed
        // to store it and to register its listener.
        View view = Utils.findRequiredView(source, R.id.pic2, "field 'pic2' and method 'onViewClicked'");
        target.pic2 = (AppCompatImageView)Utils.castView(view, R.id.pic2, "field 'pic2'", AppCompatImageView.class);
        this.view2131297301 = view;
        // The debouncing listener ignores a further click that arrives before the current one has
        // been handled on the main thread, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.hint2 = (TextView)Utils.findRequiredViewAsType(source, R.id.hint2, "field 'hint2'", TextView.class);
        target.doodleLayer = (FrameLayout)Utils.findRequiredViewAsType(source, R.id.doodle_layer, "field 'doodleLayer'", FrameLayout.class);
        target.daojishi = (TextView)Utils.findRequiredViewAsType(source, R.id.daojishi, "field 'daojishi'", TextView.class);
        target.timedeline = (TextView)Utils.findRequiredViewAsType(source, R.id.timedeline, "field 'timedeline'", TextView.class);
        // The leave-room button shares the same handler; onViewClicked receives this view, whose
        // id is R.id.leave_room.
        View view2 = Utils.findRequiredView(source, R.id.leave_room, "field 'm_ivLeaveRoom' and method 'onViewClicked'");
        target.m_ivLeaveRoom = (ImageView)Utils.castView(view2, R.id.leave_room, "field 'm_ivLeaveRoom'", ImageView.class);
        this.view2131296541 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toobar = (RelativeLayout)Utils.findRequiredViewAsType(source, R.id.toobar, "field 'toobar'", RelativeLayout.class);
        // imageCourse is the third and last view routed to onViewClicked.
        View view3 = Utils.findRequiredView(source, R.id.imageCourse, "field 'imageCourse' and method 'onViewClicked'");
        target.imageCourse = (ImageView)Utils.castView(view3, R.id.imageCourse, "field 'imageCourse'", ImageView.class);
        this.view2131296493 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    public void unbind() {
        // A null target means unbind has already run, so a second call throws.
        if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling every field drops the activity's references to its views.
            T target = this.target;
            target.layoutVideoTeacher = null;
            target.pic = null;
            target.hint = null;
            target.layoutVideoSelf = null;
            target.layoutPiece = null;
            target.student = null;
            target.layoutVideo = null;
            target.layoutTimeout = null;
            target.kejianpic = null;
            target.pic2 = null;
            target.hint2 = null;
            target.doodleLayer = null;
            target.daojishi = null;
            target.timedeline = null;
            target.m_ivLeaveRoom = null;
            target.toobar = null;
            target.imageCourse = null;
            // Listeners are removed before the stored views are dropped, because each listener
            // captures target and would otherwise keep it reachable from the view.
            this.view2131297301.setOnClickListener(null);
            this.view2131297301 = null;
            this.view2131296541.setOnClickListener(null);
            this.view2131296541 = null;
            this.view2131296493.setOnClickListener(null);
            this.view2131296493 = null;
            this.target = null;
        }
    }
}
