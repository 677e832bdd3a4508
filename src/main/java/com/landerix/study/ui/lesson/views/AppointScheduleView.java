/*
 * Draws and handles taps on a seven-day booking grid: a time column on the left and one column per
 * day, with rows of half-hour blocks from 09:00 to 23:30. setAppointData supplies the slot data
 * and indexes each AppointBean by a key made of its yyyyMMdd day followed by its block number.
 * Every onDraw rebuilds the header and grid cells for today onward, or seven days later after
 * setWeekIndex(1), and looks up each cell's bean by the same key. Tapping a cell toggles its bean
 * between selectable and selected, up to MAX_SELECT, and tells the listener;
 * getSelectedAppointList reads the selection back from those same beans.
 */
package com.landerix.study.ui.lesson.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.valmeren.student.lib.utils.ToastUtil;
import com.landerix.study.R;
import com.landerix.study.ui.lesson.bean.AppointBean;
import com.landerix.study.utils.TimeUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AppointScheduleView extends View {
    private static final String TAG = AppointScheduleView.class.getSimpleName();
    /**
     * Each label's index is the block number used in cell keys and in calcDateTimeByBlock, so
     * block 0 is 09:00 and each step adds 30 minutes.
     */
    private static final String[] STR_TIME = {"09:00", "09:30", "10:00", "10:30", "11:00", "11:30",
            "12:00", "12:30", "13:00", "13:30", "14:00", "14:30", "15:00", "15:30",
            "16:00", "16:30", "17:00", "17:30", "18:00", "18:30", "19:00", "19:30",
            "20:00", "20:30", "21:00", "21:30", "22:00", "22:30", "23:00", "23:30"};
    /**
     * Upper limit on beans in status 2, checked in checkClickEvent before a new selection is
     * allowed.
     */
    public static final int MAX_SELECT = 5;
    private int headerHeight;  // 头部高度
    private int cellWidth;     // 实际单元格的宽度
    private int cellHeight;    // 实际单元格的高度
    /**
     * Stroke width of grid lines, also used to inset the outer frame and to place the date line in
     * the header.
     */
    private int splitLineHeight;
    /**
     * Only the value 1 shifts the shown dates by seven days; any other value shows the seven days
     * starting today.
     */
    private int currentWeekIndex = 0;       //  0:本周 1:下周
    /**
     * Built once on the first draw and then kept, so its rectangles keep the cellWidth of that
     * first draw.
     */
    private SparseArray<TimeCell> timeArray;
    private SparseArray<WeekCell> weekArray; // 周(7天)
    /**
     * Rebuilt on every draw; its keys match appointArray keys, so a tap finds the bean for the
     * cell under the finger.
     */
    private SparseArray<AppointCell> rectAppointArray;   // 课表
    private Context mContext;
    private Paint mPaintBorder;    // 画笔
    private Paint mPaintHeader;
    private Paint mPaintHeaderToday;   // 头部 今天
    private Paint mPaintHeaderDate;
    private Paint mPaintTime;
    private Paint mPaintCellEmpty;        // 无课格子 画笔
    private Paint mPaintCellSelectable;   // 空闲的格子 画笔
    private Paint mPaintCellTime;         // 时间轴  画笔
    /**
     * Called from setAppointData and after each tap that changes a bean's status, so a listener
     * can re-read getSelectedAppointList.
     */
    public interface onCellSelectedChange {
        void onChange();
    }

    private onCellSelectedChange onCellSelectedChangeListener;

    private List<AppointBean> appoints = new ArrayList<>(); // 从后台获取到的空闲小节 ，无课的没有数据
    /**
     * Keyed by day digits followed by block; grid cells hold these same bean objects, so status
     * changes made through a cell are seen here.
     */
    private SparseArray<AppointBean> appointArray = new SparseArray<>(); // 多余的点为无课

    private boolean isStudent ; // 是否是 学生端

    /**
     * 构造函数
     *
     * @param context
     */
    public AppointScheduleView(Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     */
    public AppointScheduleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public AppointScheduleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        //画笔——时间轴
        mPaintTime = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintTime.setColor(Color.argb(255, 65, 65, 65));
        mPaintTime.setTextSize(getResources().getDimensionPixelSize(R.dimen.course_schedule_time_size));
        mPaintTime.setTextAlign(Paint.Align.CENTER);
        //单元格高度
        cellHeight = getResources().getDimensionPixelSize(R.dimen.appoint_schedule_time_height);
        splitLineHeight = getResources().getDimensionPixelSize(R.dimen.course_schedule_split_line_height);
        // Decoded once here and drawn scaled into every sold or selected cell.
        bitmapSold = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_sold);
        bitmapSelected = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_selection);
        mPaintBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintBorder.setColor(Color.parseColor("#EEEEEE"));
        mPaintBorder.setStyle(Paint.Style.STROKE);
        mPaintBorder.setStrokeWidth(splitLineHeight);
        //画笔——空闲时间
        mPaintCellEmpty = new Paint(mPaintBorder);
        mPaintCellEmpty.setColor(Color.parseColor("#FFFFFF"));
        mPaintCellEmpty.setStyle(Paint.Style.FILL);
        //画笔——时间轴背景
        mPaintCellTime = new Paint(mPaintCellEmpty);
        mPaintCellTime.setColor(Color.parseColor("#F5F5F5"));
        //画笔——选择时间背景
        mPaintCellSelectable = new Paint(mPaintCellEmpty);
        mPaintCellSelectable.setColor(Color.parseColor("#EBF7EB"));
        //画笔——头部标题
        mPaintHeader = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintHeader.setColor(Color.argb(255, 65, 65, 65));
        mPaintHeader.setTextSize(getResources().getDimensionPixelSize(R.dimen.course_schedule_time_size));
        mPaintHeader.setTextAlign(Paint.Align.CENTER);
        mPaintHeader.setStyle(Paint.Style.FILL);
        mPaintHeaderDate = new Paint(mPaintHeader);
        mPaintHeaderDate.setTextSize(getResources().getDimensionPixelSize(R.dimen.appoint_schedule_date_size));
        mPaintHeaderDate.setColor(Color.parseColor("#555555"));
        //画笔——头部今日背景
        mPaintHeaderToday = new Paint(mPaintCellEmpty);
        mPaintHeaderToday.setColor(Color.parseColor("#3FB33E"));
        //头部高度
        headerHeight = getResources().getDimensionPixelSize(R.dimen.appoint_schedule_header_height);

        Log.i("----cellWidthHeight ", cellWidth + "," + cellHeight);
    }

    /**
     * 已选中发生变化的回调
     *
     * @param onCellSelectedChange
     */
    public void setOnCellSelectedChangeListener(onCellSelectedChange onCellSelectedChange) {
        this.onCellSelectedChangeListener = onCellSelectedChange;
    }

    /**
     * 时间轴
     */
    private void initTimeArray() {
        if (timeArray == null) {
            timeArray = new SparseArray<>();
            for (int i = 0; i < STR_TIME.length; i++) {
                // Row i spans headerHeight + i*cellHeight downward by one cell height in column 0,
                // e.g. with a 60px header and 40px rows, row 2 covers y 140 to 180.
                RectF rectF = new RectF(0, headerHeight + cellHeight * i, cellWidth, headerHeight + cellHeight * (i + 1));
                timeArray.append(i, new TimeCell(rectF, STR_TIME[i], i));
            }
        }
    }

    /**
     * 创建空白的课表
     */
    private void createEmptyAppointCells() {

        // Starts from today rather than from a fixed weekday, so the first column is today or the
        // same weekday a week later; setWeekCell walks the same dates so header and cells line up.
        Calendar calendar  = Calendar.getInstance();
        if(currentWeekIndex == 1){// 选择的是下周
            calendar.add(Calendar.DATE, 7);
        }
        String dateFormat = "yyyyMMdd";
        int[] dateInt = new int[7] ; // 七天日期
        // 到要显示的第1天
        for (int i = 0; i < 7; i++) {
            if(i > 0)
                calendar.add(Calendar.DATE, 1); // 天增加1天
            // Each day becomes an eight-digit yyyyMMdd number that serves as the key prefix.
            dateInt[i] = Integer.parseInt(TimeUtils.formatDate(calendar.getTime(),dateFormat));
        }

        rectAppointArray = new SparseArray<>();
        for (int i = 0; i < 7; i++) {// 循环星期
            for (int j = 0; j < STR_TIME.length; j++) {// 循环 小节
                // Key is the date digits followed by the block index, the same form setAppointData
                // builds from getDay() and getBlock(); blocks from 10 up add two digits, so keys
                // within one day still differ.
                Integer position = Integer.parseInt(""+dateInt[i] + j) ;
                // Day i sits in column i+1 because column 0 is the time axis; with cellWidth 100,
                // day 2 spans x 300 to 400.
                float left = cellWidth + cellWidth * i;
                float right = cellWidth + left;
                float top = headerHeight + cellHeight * j;
                float bottom = cellHeight + top;
                RectF rectF = new RectF(left, top, right, bottom);
                // 若无数据则为无课 ，否则为可以选择的状态
                rectAppointArray.append(position, new AppointCell(rectF, appointArray.get(position , null)));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Log.i("----onLayout ", left + "," + top + "," + right + "," + bottom);
        // Recomputed here because getWidth() only holds the new width once layout has assigned it;
        // the view is split into eight equal columns.
        cellWidth = getWidth() / 8;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //单元格宽度
        cellWidth = getWidth() / 8;
        Log.i("----onMeasure ", cellWidth + "," + cellHeight + "," + widthMeasureSpec + "," + heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.d(TAG, "onDraw");
        // Every rectangle is derived from cellWidth, so drawing is skipped while it is 0.
        if (cellWidth > 0) {
                //先画课表和头部，让边线显示的更完整
                //画头部
            drawWeek(canvas);
                //画课程，课表
            drawAppoint(canvas);
                //画时间轴
            drawTime(canvas);
        }


    }

    /**
     * 画时间轴
     *
     * @param canvas
     */
    private void drawTime(Canvas canvas) {
        // Rows are created on first use here, when cellWidth is already known.
        initTimeArray();

        RectF headertime = new RectF(0, 0, cellWidth, headerHeight);
        canvas.drawRect(headertime, mPaintCellTime);
        // mPaintHeader is shared with WeekCell, whose draw sets its colour; since the week is
        // drawn first, this label uses the colour the last header cell left.
        canvas.drawText("时间", headertime.centerX(), headertime.centerY() - getTextHeight(mPaintHeader), mPaintHeader);

        for (int i = 0; i < timeArray.size(); i++) {
            timeArray.get(timeArray.keyAt(i)).draw(canvas);
        }

        // Outer frame is inset by one line width at the top, left and right and by two at the
        // bottom so the stroke stays inside the view.
        canvas.drawRect(new RectF(splitLineHeight + 0, splitLineHeight + 0, getWidth() - splitLineHeight, getHeight() - 2 * splitLineHeight), mPaintBorder);

    }

    /**
     * 画头部
     *
     * @param canvas
     */
    private void drawWeek(Canvas canvas) {
        // Header cells are rebuilt each draw so the today highlight and dates follow the clock and
        // currentWeekIndex.
        setWeekCell();
        if (weekArray != null)
            for (int i = 0; i < weekArray.size(); i++) {
                weekArray.get(weekArray.keyAt(i)).draw(canvas);
            }
    }

    /**
     * 获取已选择课程
     * @return
     */
    public List<AppointBean> getSelectedAppointList(){
        // Scans appointArray rather than the cells, so the list holds every selected bean from the
        // last data set, including days not currently shown; nothing selected gives an empty list.
        List<AppointBean> resultAppoint = new ArrayList<>();
        if(appointArray != null){
            for(int i = 0 ; i < appointArray.size() ; i++){
                int key = appointArray.keyAt(i) ;
                AppointBean appointBean = appointArray.get(key) ;
                if(appointBean != null && appointBean.getStatus() == 2){ // 2:已选择
                    resultAppoint.add(appointBean) ;
                }
            }
        }
        return  resultAppoint ;
    }
    /**
     * 设置数据
     *
     * @param appoints
     */
    public void setAppointData(List<AppointBean> appoints) {
        // Cells are dropped at once and rebuilt from the index on the next draw.
        rectAppointArray = null ;// 清空数据
        // With null, the previous appoints and appointArray are kept and only the listener is
        // called, with no redraw.
        if (appoints == null){
            if(onCellSelectedChangeListener != null){
                onCellSelectedChangeListener.onChange();
            }
            return;
        }

        this.appoints = appoints;
        appointArray = new SparseArray<>();
        for(AppointBean appointBean : this.appoints){
            // Block 4 appends "4" and block 12 appends "12" to the day digits; a later bean with
            // the same key replaces the earlier one, since SparseArray.append falls back to put.
            appointArray.append(Integer.parseInt(""+appointBean.getDay()+appointBean.getBlock()),appointBean) ;
        }
        invalidate();

        if(onCellSelectedChangeListener != null){
            onCellSelectedChangeListener.onChange();
        }
    }

    /**
     * 画课表
     *
     * @param canvas
     */
    private void drawAppoint(Canvas canvas) {
            // Cells are recreated on each draw from appointArray, so width or week changes need no
            // extra call, while the beans and their statuses carry over.
            createEmptyAppointCells() ;
            for (int i = 0; i < rectAppointArray.size(); i++) {
                rectAppointArray.get(rectAppointArray.keyAt(i)).draw(canvas);
            }

    }



    /**
     * 触摸
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Claiming the down event is what makes the view receive the matching ACTION_UP.
            case MotionEvent.ACTION_DOWN: {
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // Only the release position picks the cell.
                checkClickEvent(event); // 检查点击事件
                // Redraws after every release, whether or not a status changed.
                invalidate();
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 判断触摸点
     * @param event
     */
    private void checkClickEvent(MotionEvent event) {
            // Before the first draw there are no cells, so taps do nothing.
            if (rectAppointArray != null) {
                for (int i = 0; i < rectAppointArray.size(); i++) {
                    int position = rectAppointArray.keyAt(i);
                    AppointCell appointCell = rectAppointArray.get(position);
                    // The first cell containing the point handles the tap, and the method returns
                    // after it whether or not anything changed.
                    if (appointCell.getRect().contains(event.getX(), event.getY())) {// 选定为此天、时间段

                        AppointBean appointBean = appointCell.getAppoint() ;
                        if(appointBean != null){ // 为空则为无课状态
                            // 检查是否过期
                            Date selectDate = calcDateTimeByBlock(String.valueOf(appointBean.getDay()),appointBean.getBlock());
                            if(selectDate.getTime() < System.currentTimeMillis()){
                                ToastUtil.customMsgToastShort(mContext,"所选时间已过期,请重新选择");
                                return;
                            }

                            // Only statuses 0 and 2 toggle; a sold bean (status 1) falls through
                            // both branches unchanged.
                            if(appointBean.getStatus() == 0){ // 0:可选择
                                // 选择的小节超过最大值
                                if(getSelectedAppointList().size() >= MAX_SELECT){
                                    ToastUtil.customMsgToastShort(mContext,"每次最多只能购买"+MAX_SELECT+"小节课程");
                                    return;
                                }
                                // The change is made on the shared bean, so appointArray and the
                                // next getSelectedAppointList see it.
                                appointBean.setStatus(2);
                                if(onCellSelectedChangeListener != null){
                                    onCellSelectedChangeListener.onChange();
                                }
                            }else if(appointBean.getStatus() == 2){ // 2:已选择
                                appointBean.setStatus(0);
                                if(onCellSelectedChangeListener != null){
                                    onCellSelectedChangeListener.onChange();
                                }
                            }
                        }

                        return;
                    }
                }
            }

    }

    /**
     * The parsed day is midnight; the hour field is set to 9 and block * 30 minutes is added, so
     * block 3 gives 10:30, the label at STR_TIME[3].
     */
    private Date calcDateTimeByBlock(String day, int block) {
        Date date = stringToDate(day, "yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR, 9);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.add(Calendar.MINUTE, block * 30);
        return calendar.getTime();
    }
    private Date stringToDate(String strDate, String aFormatString) {
        Date date;
        // The pattern is cut to the input's length, so an eight-character day uses the full
        // yyyyMMdd; a string that fails to parse returns null.
        DateFormat fmt = new SimpleDateFormat(aFormatString.substring(0,strDate.length()));
        try {
            date = fmt.parse(strDate);

        } catch (ParseException e) {
            date = null;
        }
        return date;
    }
    /**
     * 课表
     */
    private class AppointCell {
        private RectF rect;

        /**
         * Null for a slot with no bean from the server.
         */
        private AppointBean appoint;

        public AppointCell() {
        }

        public AppointCell(RectF rect, AppointBean appoint) {
            this.rect = rect;
            this.appoint = appoint;
        }

        public RectF getRect() {
            return rect;
        }

        public void setRect(RectF rect) {
            this.rect = rect;
        }

        public AppointBean getAppoint() {
            return appoint;
        }

        public void setAppoint(AppointBean appoint) {
            this.appoint = appoint;
        }

        /**
         * Paints white first, then a green fill for selectable, the sold or selected bitmap scaled
         * into the rect for statuses 1 and 2, and last the border so lines stay on top; any other
         * status stays white.
         */
        public void draw(Canvas canvas) {

            canvas.drawRect(rect, mPaintCellEmpty);
            if(appoint != null){
                if(appoint.getStatus() == 0){ // 0:可选择
                    canvas.drawRect(rect, mPaintCellSelectable);
                }else if(appoint.getStatus() == 1){ // 1:已售
                    canvas.drawBitmap(bitmapSold, null, rect, mPaintCellSelectable);
                }else if(appoint.getStatus() == 2){ // 2:已选择
                    canvas.drawBitmap(bitmapSelected, null, rect, mPaintCellSelectable);
                }
            }

            canvas.drawRect(rect, mPaintBorder);
        }
    }

    /**
     * 时间轴
     */
    private class TimeCell {
        private RectF rect;

        private int isSelected;        //0:未选择 ->1:选择
        private String time;
        private int block;

        public TimeCell() {
        }

        public TimeCell(RectF rect, String time, int block) {
            this.rect = rect;
            this.isSelected = 0;
            this.time = time;
            this.block = block;
        }

        public RectF getRect() {
            return rect;
        }

        public void setRect(RectF rect) {
            this.rect = rect;
        }

        public int getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void draw(Canvas canvas) {
            canvas.drawRect(rect, mPaintCellTime);
            // getTextHeight is usually negative, so subtracting it moves the baseline down and
            // centres the label on the row's top edge, the line between two rows.
            canvas.drawText(time, rect.centerX(), rect.top - getTextHeight(mPaintTime), mPaintTime);
        }
    }

    private Bitmap bitmapSold;
    private Bitmap bitmapSelected;

    /**
     * 星期头部
     */
    private class WeekCell {
        private static final String STR_TODAY = "今天";
        private static final String FORMAT_YMD = "yyyyMMdd";
        private static final String FORMAT_MD = "M月d日";
        private RectF rect;
        private boolean isToday;
        private String day;
        private String week;

        public WeekCell() {
        }

        /**
         * Today is found by comparing yyyyMMdd strings of the date and the current clock, so the
         * time of day is ignored.
         */
        public WeekCell(RectF rect, Date date) {
            this.rect = rect;
            this.day = TimeUtils.formatDate(date, FORMAT_MD);
            this.week = TimeUtils.getWeekStr(date);
            String today = TimeUtils.formatDate(new Date(), FORMAT_YMD);
            String str = TimeUtils.formatDate(date, FORMAT_YMD);
            this.isToday = today.equals(str);
        }

        public void draw(Canvas canvas) {
            if (isToday) {
                canvas.drawRect(rect, mPaintHeaderToday);
                canvas.drawRect(rect, mPaintBorder);
                // mPaintHeader is shared, so each branch sets its colour before drawing: white on
                // the green today cell, grey elsewhere.
                mPaintHeader.setColor(Color.parseColor("#FFFFFF"));
                canvas.drawText(STR_TODAY, rect.centerX(), rect.centerY() - getTextHeight(mPaintHeader), mPaintHeader);
            } else {
                canvas.drawRect(rect, mPaintCellEmpty);
                canvas.drawRect(rect, mPaintBorder);
                mPaintHeader.setColor(Color.argb(255, 65, 65, 65));
                // Drops the first character of the getWeekStr text; the date is drawn below, four
                // line widths above the bottom edge.
                canvas.drawText(week.substring(1), rect.centerX(), rect.centerY(), mPaintHeader);
                canvas.drawText(day, rect.centerX(), rect.bottom - splitLineHeight * 4, mPaintHeaderDate);
            }
        }

        public boolean isToday() {
            return isToday;
        }

        public void setToday(boolean today) {
            isToday = today;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public RectF getRect() {
            return rect;
        }

        public void setRect(RectF rect) {
            this.rect = rect;
        }
    }

    /**
     * 设置当前周
     */
    public void setWeekIndex(int currentWeekIndex){
        this.currentWeekIndex = currentWeekIndex ;
        // A redraw is enough, since header and cells are rebuilt from currentWeekIndex in onDraw.
        invalidate();
    }
    /**
     * Walks the same seven dates as createEmptyAppointCells, placing day i in column i+1 across
     * the header band.
     */
    private void setWeekCell() {
        weekArray = new SparseArray<>();
        Calendar calendar = Calendar.getInstance();
        if(currentWeekIndex == 1){// 选择的是下周
            calendar.add(Calendar.DATE, 7);
        }
            // 到要显示的第1天
        for (int i = 0; i < 7; i++) {
            if(i > 0)
                calendar.add(Calendar.DATE, 1);
            weekArray.append(i, new WeekCell(new RectF(cellWidth * (1 + i), 0, cellWidth * (2 + i), headerHeight), calendar.getTime()));
        }

    }

    public void setIsStudnet(boolean isTrue){
        this.isStudent = isTrue ;
    }


    /**
     * 获取字体的高度
     *
     * @param paint
     * @return
     */
    private float getTextHeight(Paint paint) {
        // Takes half of top plus bottom from mPaintTime's metrics; this is usually negative, so
        // subtracting it from a y value centres text vertically on that y.
        Paint.FontMetrics fontMetrics = mPaintTime.getFontMetrics();
        return (fontMetrics.top + fontMetrics.bottom) / 2;
    }
}
