/*
 * Runs the student side of a live lesson. initView reads the lesson, computes the end time and
 * adds the doodle overlay. initData registers for EventBus, starts the once-a-second countdown,
 * asks the presenter for courseware and joins the room. Classroom events then drive the UI: a
 * successful join starts the student's camera, participant changes toggle the teacher video,
 * teacher messages reload courseware, and doodle events replay strokes. showPage and showDoodles
 * both read pageIndex, so a page change also redraws the strokes for that page; onDestroy undoes
 * the setup.
 */
package com.landerix.study.ui.video.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.student.lib.utils.ToastUtil;
import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.lesson.bean.LessonBean;
import com.landerix.study.ui.video.JCEvent.JCConfMessageEvent;
import com.landerix.study.ui.video.JCEvent.JCEvent;
import com.landerix.study.ui.video.JCEvent.JCJoinEvent;
import com.landerix.study.ui.video.bean.CoursewareBean;
import com.landerix.study.ui.video.fregmnet.BooksDialogfragment;
import com.landerix.study.ui.video.interfaces.InputListener;
import com.landerix.study.ui.video.model.DoodleActionCache;
import com.landerix.study.ui.video.model.ScorePageInfoModel;
import com.landerix.study.ui.video.presenter.CoursewarePresenter;
import com.landerix.study.ui.video.utils.Dateutils;
import com.landerix.study.ui.video.view.CoursewareView;
import com.landerix.study.ui.video.zenrimex.JCManager;
import com.landerix.study.utils.LoadingDialog;
import com.zenrimex.cloud.JCDoodleAction;
import com.zenrimex.cloud.JCMediaChannel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 上课教室: joins the lesson's room (the media channel named by the lesson id), shows the teacher's
 * and the student's video, the courseware page the teacher shows with the teacher's doodles, and
 * the time left until the lesson ends. Room messages from the teacher: "page" (content: the index
 * of the page over all courseware pages in order) and "courseware" (the courseware changed).
 */
public class VideoActivity extends BaseMvpActivity<CoursewareView, CoursewarePresenter> implements CoursewareView {

    @BindView(R.id.layoutVideoTeacher)
    FrameLayout layoutVideoTeacher;
    @BindView(R.id.pic)
    AppCompatImageView pic;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.layoutVideoSelf)
    FrameLayout layoutVideoSelf;
    @BindView(R.id.layoutPiece)
    RelativeLayout layoutPiece;
    @BindView(R.id.student)
    FrameLayout student;
    @BindView(R.id.layoutVideo)
    RelativeLayout layoutVideo;
    @BindView(R.id.layoutTimeout)
    LinearLayout layoutTimeout;
    @BindView(R.id.kejianpic)
    AppCompatImageView kejianpic;
    @BindView(R.id.pic2)
    AppCompatImageView pic2;
    @BindView(R.id.hint2)
    TextView hint2;
    @BindView(R.id.doodle_layer)
    FrameLayout doodleLayer;
    @BindView(R.id.daojishi)
    TextView daojishi;
    @BindView(R.id.timedeline)
    TextView timedeline;
    @BindView(R.id.leave_room)
    ImageView m_ivLeaveRoom;
    @BindView(R.id.toobar)
    RelativeLayout toobar;
    @BindView(R.id.imageCourse)
    ImageView imageCourse;

    private LessonBean lesson;
    /** Every courseware page of the lesson in order; the teacher's "page" message indexes it. */
    private final List<ScorePageInfoModel> pages = new ArrayList<>();
    /**
     * Index into pages of the page being shown. It starts at 0 and changes only when
     * getCoursewareList gets a non-negative selectPageIndex. It may point past the end of pages,
     * in which case the placeholder shows.
     */
    private int pageIndex;
    /**
     * Holds the strokes to draw: showDoodles refills it and DoodleView reads it, so both must
     * share this one instance.
     */
    private final DoodleActionCache doodleCache = new DoodleActionCache();
    private DoodleView doodleView;
    /**
     * The teacher's render view while it is shown, null otherwise; showTeacher uses this to add
     * the view once and remove it once.
     */
    private View teacherRender;
    /** Lesson end in seconds: real start time plus the duration in minutes. */
    private long endTime;
    private final Handler handler = new Handler();
    /**
     * Reposts itself every second from its own run, so one handler.post starts it and
     * removeCallbacks in onDestroy stops it.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Integer division drops the milliseconds. For example, with endTime 5000 and the
            // clock at 5090.7 s, left is -90, so the countdown shows 00:00:00 and the overtime
            // line shows 00:01:30.
            long left = endTime - System.currentTimeMillis() / 1000;
            daojishi.setText("距离下课 " + formatSeconds(Math.max(left, 0)));
            // Past the end the lesson runs over time, shown counting up.
            layoutTimeout.setVisibility(left < 0 ? View.VISIBLE : View.GONE);
            if (left < 0) {
                timedeline.setText("已超时 " + formatSeconds(-left));
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_video);
    }

    @Override
    protected CoursewarePresenter createPresenter() {
        return new CoursewarePresenter();
    }

    @Override
    protected void initView() {
        lesson = (LessonBean) getIntent().getSerializableExtra("LESSON");
        // Both terms are in seconds, and 60L keeps the product in long. A start at 3600 s with a
        // 45-minute lesson gives 3600 + 2700 = 6300.
        endTime = Dateutils.dataOne(lesson.getRealStartTime()) + lesson.getDuration() * 60L;
        hint.setText("老师不在教室，请稍候");
        hint2.setText("暂无课件，点击添加");
        // The overlay is built in code and handed the same doodleCache that showDoodles fills.
        doodleView = new DoodleView(this, doodleCache);
        doodleLayer.addView(doodleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showTeacher();
        // pages is still empty here, so showPage shows the add-courseware hint until the first
        // list arrives.
        showPage();
    }

    @Override
    protected void initData() {
        // Registered before join is called, so the CONFERENCE_JOIN answer cannot arrive before
        // this subscriber exists.
        EventBus.getDefault().register(this);
        handler.post(tick);
        showProgress();
        mPresenter.getCoursewareList(lesson.getId());
        // The answer comes back as a JCJoinEvent.
        JCManager.getInstance().mediaChannel.join("" + lesson.getId());
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so the handlers can touch views directly; event
     * types without a case are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JCEvent event) {
        switch (event.getEventType()) {
            case CONFERENCE_JOIN:
                // On failure the break ends the case right after finish, so no camera or video
                // starts.
                if (!((JCJoinEvent) event).result) {
                    ToastUtil.customMsgToastShort(this, "进入教室失败");
                    finish();
                    break;
                }
                JCManager manager = JCManager.getInstance();
                manager.mediaDevice.startCamera();
                // The student's own render view fills the student frame and is keyed by the
                // client's user id.
                student.addView(manager.mediaDevice.startVideo(this, manager.client.getUserId()),
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Run again now that the channel is joined, so the teacher and existing strokes
                // show without waiting for the next change event.
                showTeacher();
                showDoodles();
                break;
            case CONFERENCE_PARTP_JOIN:
            case CONFERENCE_PARTP_LEAVE:
                showTeacher();
                break;
            case CONFERENCE_MESSAGE:
                JCConfMessageEvent message = (JCConfMessageEvent) event;
                // content must parse as an int; Integer.parseInt throws NumberFormatException
                // otherwise.
                if ("page".equals(message.type)) {
                    // The list is fetched again along with the index, rather than only moving
                    // pageIndex.
                    mPresenter.getCoursewareList(lesson.getId(), Integer.parseInt(message.content));
                } else if ("courseware".equals(message.type)) {
                    mPresenter.getCoursewareList(lesson.getId());
                }
                break;
            case DOODLE:
                showDoodles();
                break;
        }
    }

    /**
     * The teacher's video shows while the teacher is in the room; otherwise the placeholder and
     * the hint do.
     */
    private void showTeacher() {
        JCManager manager = JCManager.getInstance();
        // Student and teacher ids may be the same number: one entry of our own id is us.
        List<String> others = manager.mediaChannel.getParticipants();
        others.remove(manager.client.getUserId());
        // Ids are compared as text, so the teacher id must match the room's user id string
        // exactly.
        boolean inRoom = others.contains("" + lesson.getTeacherId());
        // The two null checks make repeated calls harmless: the view is added only on the first
        // call that sees the teacher, and removed only once after the teacher leaves.
        if (inRoom && teacherRender == null) {
            teacherRender = manager.mediaDevice.startVideo(this, "" + lesson.getTeacherId());
            layoutVideoTeacher.addView(teacherRender, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (!inRoom && teacherRender != null) {
            layoutVideoTeacher.removeView(teacherRender);
            teacherRender = null;
        }
        pic.setVisibility(inRoom ? View.GONE : View.VISIBLE);
        hint.setVisibility(inRoom ? View.GONE : View.VISIBLE);
    }

    private void showPage() {
        // An empty list gives false even at index 0, and pageIndex never goes negative because
        // only values >= 0 are assigned.
        boolean hasPage = pageIndex < pages.size();
        // INVISIBLE rather than GONE keeps the image's space in the layout while it is hidden.
        kejianpic.setVisibility(hasPage ? View.VISIBLE : View.INVISIBLE);
        pic2.setVisibility(hasPage ? View.GONE : View.VISIBLE);
        hint2.setVisibility(hasPage ? View.GONE : View.VISIBLE);
        if (hasPage) {
            Glide.with(this).load(pages.get(pageIndex).getImgurl()).into(kejianpic);
        }
        // Strokes belong to a page index, so each page change replays them for the new one.
        showDoodles();
    }

    /**
     * Replays the room's doodle actions of the shown page: a clear empties the page, an undo takes
     * back its last stroke.
     */
    private void showDoodles() {
        // Rebuilt from the channel's full doodle history on every call, not appended to.
        ArrayList<JCDoodleAction> actions = doodleCache.getActionArray();
        actions.clear();
        JCMediaChannel channel = JCManager.getInstance().mediaChannel;
        if (channel.getChannelId() != null) {
            for (JCDoodleAction action : channel.getDoodleActions()) {
                // For example, the history [A on p0, B on p0, undo on p0, C on p1] leaves [A] on
                // page 0 and [C] on page 1.
                if (action.pageId != pageIndex) {
                    continue;
                }
                if (action.actionType == JCDoodleAction.ACTION_CLEAR) {
                    actions.clear();
                } else if (action.actionType == JCDoodleAction.ACTION_UNDO) {
                    // An undo with no stroke left is ignored instead of throwing.
                    if (!actions.isEmpty()) {
                        actions.remove(actions.size() - 1);
                    }
                } else {
                    actions.add(action);
                }
            }
        }
        doodleView.invalidate();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getCoursewareList(SonznResponseBase result, int selectPageIndex) {
        // Rebuilt from scratch on every answer, turning each courseware entry into one page per
        // image, in the order given.
        pages.clear();
        // The unchecked cast holds only if resultData was parsed as a list of CoursewareBean.
        List<CoursewareBean> list = (List<CoursewareBean>) result.getResultData();
        if (list != null) {
            for (CoursewareBean bean : list) {
                List<String> imgs = bean.getPageImgs();
                // A null pageImgs is skipped by the loop condition. For example, entries with 3
                // and 2 images give five pages; the fourth gets setPageindex(0) and setPage(2),
                // since both count within its own entry.
                for (int i = 0; imgs != null && i < imgs.size(); i++) {
                    ScorePageInfoModel page = new ScorePageInfoModel();
                    page.lessonPieceId = bean.getLessonPieceId();
                    // Uploaded pictures have no book.
                    if (bean.getBookId() > 0) {
                        page.setBookid("" + bean.getBookId());
                        page.setPieceid("" + bean.getPieceId());
                    }
                    page.setPageindex(i);
                    page.setPage(imgs.size());
                    page.setImgurl(imgs.get(i));
                    pages.add(page);
                }
            }
        }
        // A negative index keeps the current page, so a plain reload leaves the student on the
        // same page.
        if (selectPageIndex >= 0) {
            pageIndex = selectPageIndex;
        }
        // pageIndex is not clamped to the new size; an index beyond it shows the placeholder.
        showPage();
    }

    @OnClick({R.id.pic2, R.id.leave_room, R.id.imageCourse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pic2:
            case R.id.imageCourse:
                // 添加课件
                BooksDialogfragment.newInstance(lesson, new InputListener() {
                    @Override
                    public void onInputComplete() {
                        // Reloads here and then sends a "courseware" room message, so other
                        // clients handling that type the way onEvent does reload too; the content
                        // is empty.
                        mPresenter.getCoursewareList(lesson.getId());
                        JCManager.getInstance().mediaChannel.sendMessage("courseware", "", null);
                    }

                    @Override
                    public void onClose() {
                    }
                }).show(getSupportFragmentManager(), "VideoActivity");
                break;
            case R.id.leave_room:
                // Leaving through this button returns RESULT_OK; other ways out keep Android's
                // default RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void showProgress() {
        LoadingDialog.showDialogForLoading(this, "正在加载...", true);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    protected void onDestroy() {
        // The countdown stops first so tick cannot post again, and the activity unregisters before
        // leaving the room so no later event reaches it.
        handler.removeCallbacks(tick);
        EventBus.getDefault().unregister(this);
        JCManager manager = JCManager.getInstance();
        manager.mediaChannel.leave();
        manager.mediaDevice.stopCamera();
        super.onDestroy();
    }

    private static String formatSeconds(long seconds) {
        // Hours do not wrap at 24. For example, 3725 s gives 01:02:05, since 3725/3600 = 1,
        // 3725/60 % 60 = 2 and 3725 % 60 = 5.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Draws the strokes in the cache; stroke points are fractions of the page's width and height.
     */
    static class DoodleView extends View {
        private final DoodleActionCache cache;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DoodleView(Context context, DoodleActionCache cache) {
            super(context);
            this.cache = cache;
            // STROKE draws each path as a line rather than a filled shape, and the round cap and
            // join soften stroke ends and corners.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Paths are rebuilt from the fractions on every draw, so strokes scale with the view's
            // current size; point (0.5, 0.25) on an 800x600 view lands at (400, 150).
            for (JCDoodleAction action : cache.getActionArray()) {
                Path path = new Path();
                // A stroke with a single point yields only a moveTo, which draws nothing.
                for (int i = 0; i < action.points.size(); i++) {
                    PointF point = action.points.get(i);
                    if (i == 0) {
                        path.moveTo(point.x * getWidth(), point.y * getHeight());
                    } else {
                        path.lineTo(point.x * getWidth(), point.y * getHeight());
                    }
                }
                paint.setColor(action.brushColor);
                // brushWidth is used as given, unlike the points, so line width does not scale
                // with the view.
                paint.setStrokeWidth(action.brushWidth);
                canvas.drawPath(path, paint);
            }
        }
    }
}
