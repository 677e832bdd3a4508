/*
 * Turns UI actions into analytics events. Each static method maps an integer type code, or a name
 * passed in, to a label and reports it through MobclickAgent.onEvent under one fixed event ID,
 * using the application instance as the context. Most methods send the label as the event's single
 * value. A few wrap it in a one-entry map, so the label goes out as a named attribute. The class
 * keeps no state, so its methods can be called in any order, but each caller must pass the codes
 * that method expects.
 */
package com.valmeren.student.lib.utils;

import com.valmeren.student.lib.base.PLWApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UmengEvent {

    /**
     * Period codes that dayType expects.
     */
    public static final int TYPE_DAY = 1;
    public static final int TYPE_WEEK = 2;
    public static final int TYPE_MONTH = 3;
    public static final int TYPE_YEAR = 4;
    /**
     * Message-category codes that msgType expects.
     */
    public static final int MSG_TYPE_CLASS = 1;
    public static final int MSG_TYPE_COST = 2;
    public static final int MSG_TYPE_SCHOOL = 3;
    public static final int MSG_TYPE_SYSTEM = 4;

    /**
     * Event IDs passed as the second argument of onEvent; each method reports under exactly one of
     * them.
     */
    private static final String eventHome = "PLW_Home";
    private static final String eventRecord = "PLW_Record";
    private static final String eventSongDetailsOne  = "PLW_HomeWorkDetail";
    private static  final String eventCourse = "PLW_Course";
    private static  final String eventMessage = "PLW_Message";
    private static final String eventTextbookType = "PLW_PracticeType";
    private static final String eventUser = "PLW_UserCenter";
    private static final String eventTextbookName = "PLW_TextbookName";
    private static final String eventSchedule = "PLW_Schedule";
    /**
     * Holds the same ID as eventTextbookType, so teacherTextbookType and textbookType report under
     * one event.
     */
    private static final String eventTeacherTextbookType = "PLW_PracticeType"; //老师端乐器类型
    private static final String eventSearch = "PLW_Search";
    /**
     * Holds the same ID as eventMessage, so msgTeacherType and msgType report under one event.
     */
    private static final String eventMsgTeacher = "PLW_Message";//老师端的消息点击
    private static final String eventGrade = "PLW_Grade";
    private static final String eventTemplate = "PLW_Template";
    private static final String eventArrangement = "PLW_Arrangement";
    private static final String eventTextBookSearch = "PLW_TextBookSearch";
    private static final String eventWorkList = "PLW_WorkList";
    private static final String eventRemarkDialog = "PLW_RemarkDialog";
    private static final String eventUnCheckTemplate = "PLW_UnCheckTemplate";
    private static final String eventMine = "PLW_Mine";
    private static final String eventSalary = "PLW_Salary";
    private static final String eventCollect = "PLW_Collect";
    private static final String eventSetting = "PLW_Setting";
    private static final String eventUserSetting = "PLW_UserSetting";
    private static final String eventSongDetails  = "PLW_SongDetails";
    private static final String evetTeacherSgin  = "PLW_TeacherSign";
    private static final String eventCourseDetailc  = "PLW_CourseDetailc";


    /**
     * Sends the caller's string unchanged as the value of the home event.
     */
    public static void eventName(String eventName){
        MobclickAgent.onEvent(PLWApplication.getInstance(),eventHome,eventName);
    }

    /**
     * Codes 1 to 3 pick the day, week and month labels. Every other value, TYPE_YEAR (4) included,
     * falls to the final branch, so a stray 0 is also reported as the year label.
     */
    public static void dayType(int dayType){
        String dayTypes = null;
        if (dayType == TYPE_DAY){
            dayTypes = "本日";
        }else if (dayType == TYPE_WEEK){
            dayTypes = "本周";
        }else if (dayType == TYPE_MONTH){
            dayTypes = "本月";
        }else {
            dayTypes = "本年";
        }
        MobclickAgent.onEvent(PLWApplication.getInstance(),eventRecord,dayTypes);
    }


    /**
     * Codes 1 to 3 pick the class, cost and campus labels; 4 or any other value reports the
     * system-message label.
     */
    public static void msgType(int msgType){
        String msgTypes = null;
        if (msgType == MSG_TYPE_CLASS){
             msgTypes = "课堂消息";
        }else if (msgType == MSG_TYPE_COST){
             msgTypes = "费用消息";
        }else if (msgType == MSG_TYPE_SCHOOL){
             msgTypes = "校区消息";
        }else {
            msgTypes = "系统消息";
        }
        MobclickAgent.onEvent(PLWApplication.getInstance(),eventMessage,msgTypes);
    }

    /**
     * Sends a two-entry map holding the song name and how it was opened. Type 1 records the
     * practice label, and any other type records the song-name link label. It reports under
     * eventSongDetailsOne, a different ID from the eventSongDetails that songDetailsOne uses.
     */
    public static void songNameType(int type,String songName){

        Map<String,String> map = new HashMap<>();
        map.put("songName",songName);
        if (type == 1){
            map.put("type","去练习");
        }else{
            map.put("type","曲名链接");
        }
        MobclickAgent.onEvent(PLWApplication.getInstance(),eventSongDetailsOne,map);

    }

    /**
     * Codes 1 to 3 pick the all, signed-in and not-signed-in labels; 4 or any other value reports
     * the scheduled-timetable label.
     */
    public static void courseType(int type){
        String courseTypes = null;
        if (type == 1){
            //全部
            courseTypes = "全部";
        }else if (type == 2){
            //已签到
            courseTypes = "已签到";
        }else if (type == 3){
            //未签到
            courseTypes = "未签到";
        }else {
            //排期课程
            courseTypes = "排期课表";
        }

        MobclickAgent.onEvent(PLWApplication.getInstance(),eventCourse,courseTypes);
    }


    /**
     * Only type 1 gives the music label; every other value, including 0, gives the English label.
     */
    public static void textbookType(int type){
        String textbookTypes = null;
        if (type == 1){
            textbookTypes = "音乐";
        }else {
            textbookTypes = "英语";
        }
        MobclickAgent.onEvent(PLWApplication.getInstance(),eventTextbookType,textbookTypes);
    }

    /**
     * Codes 1 to 8 each pick one user-center entry label. Code 9, like any unmatched value,
     * reaches the final branch, so type 0 is reported as the more-settings label.
     */
    public static void userCenter(int type){
        String userTypes = null;

        if (type == 1){
            userTypes = "切换校区";
        }else if (type == 2){
            userTypes = "可用蛙币";
        }else if (type == 3){
            userTypes = "上榜";
        }else if (type == 4){
            userTypes = "课费余额";
        }else if (type == 5){

            userTypes = "蛙币商城";

        }else if (type == 6){
            userTypes = "陪练记录";
        }else if (type == 7){
            userTypes = "我的收藏";
        }else if (type == 8){
            userTypes = "意见反馈";
        }else{
            userTypes = "更多设置";
        }

        MobclickAgent.onEvent(PLWApplication.getInstance(),eventUser,userTypes);
    }

    /**
     * Here the type picks the map key and not the value: 1 gives "Instrument", 2 gives "Textbook",
     * and anything else gives "SongName", each mapped to name. The same name therefore lands under
     * a different attribute depending on type.
     */
    public static void musicLisType(int type,String name){
        Map<String,String> map = new HashMap<>();

        //乐器
        if (type == 1){
            map.put("Instrument",name);
        }else if (type == 2){
            map.put("Textbook",name);
        }else{
            map.put("SongName",name);
        }

        MobclickAgent.onEvent(PLWApplication.getInstance(),eventTextbookName,map);

    }

    /**
     * Codes 1 to 3 pick the timetable, week and add button labels; 4 or any other value reports
     * the textbook button label.
     */
    public static void scheduleType(int type){
        String scheduleType = null;

        if (type == 1){
            scheduleType = "课程表（按钮）";
        }else if (type == 2){
            scheduleType = "周（按钮）";
        }else if (type == 3){
            scheduleType = "添加（按钮）";
        }else{
            scheduleType = "教材（按钮）";
        }

        MobclickAgent.onEvent(PLWApplication.getInstance(),eventSchedule,scheduleType);
    }

    /**
     * Uses the same 1-versus-other mapping as textbookType. Because the event ID is shared,
     * reports from the two methods cannot be told apart.
     */
    public static void teacherTextbookType(int type){
        String teacherTextbookType = null;
        if (type == 1){
            teacherTextbookType = "音乐";
        }else {
            teacherTextbookType = "英语";
        }
        MobclickAgent.onEvent(PLWApplication.getInstance(),eventTeacherTextbookType,teacherTextbookType);
    }

    /**
     * Codes 1 to 10 each select one search-screen label.
     */
    public static void searchType(int type){
        String searchType = null;

        if (type == 1){
            //搜索框
            searchType = "搜索框";
        }else if (type == 2){
            //全部
            searchType = "全部（文字）";
        }else if (type == 3){
            //未签到
            searchType = "未签到（文字）";
        }else if (type == 4){
            //已签到
            searchType = "已签到（文字）";
        }else if (type == 5){
            //未检查
            searchType = "未检查（文字）";
        }else if (type == 6){
            //筛选
            searchType = "筛选（文字）";
        }else if (type == 7){
            //起始时间
            searchType = "起始时间（文字）";
        }else if (type == 8){
            //结束时间
            searchType = "结束时间（文字）";
        }else if (type == 9){
            //重置
            searchType = "重置（按钮）";
        }else if (type == 10){
            //完成
            searchType = "完成（完成）";
        }
        MobclickAgent.onEvent(PLWApplication.getInstance(),eventSearch,searchType);
    }

    /**
     * Codes 1 to 3 use wording that differs from msgType, so under the shared event ID they appear
     * as separate values. The fallback system-message label matches msgType's, so those taps from
     * both methods count as one value.
     */
    public static void msgTeacherType(int type){
        String msgTeacherType = null;
        if (type == 1){
            msgTeacherType = "课程消息";
        }else if (type == 2){
            msgTeacherType = "费用提醒";
        }else if (type == 3){
            msgTeacherType = "校区通知";
        }else{
            msgTeacherType = "系统消息";
        }
        MobclickAgent.onEvent(PLWApplication.getInstance(),eventMsgTeacher,msgTeacherType);
    }

    /**
     * Codes 1 to 3 are the three grade ratings, 4 is the comment input box and 5 is the
     * use-template action.
     */
    public static void gradeType(int type){
        String gradeType = null;
        if (type == 1){
            gradeType = "优";
        }else if (type == 2){
            gradeType = "良";
        }else if (type == 3){
            gradeType = "中";
        }else if (type == 4){
            gradeType = "评价录入框";
        }else if (type == 5){
            gradeType = "使用模板";
        }
        MobclickAgent.onEvent(PLWApplication.getInstance(),eventGrade,gradeType);
    }

    /**
     * This overload is chosen when a String is passed. It sends the template text under
     * eventTemplate rather than eventGrade.
     */
    public static void gradeType(String templte){
        MobclickAgent.onEvent(PLWApplication.getInstance(), eventTemplate, templte);
    }

    /**
     * Codes 1 to 9 each select one homework-arrangement label.
     */
    public static void arrangementType(int type){
        String arrangementType = null;
        if (type == 1){
            arrangementType = "全部学生（按钮）";
        }else if (type == 2){
            arrangementType = "选择曲目（按钮）";
        }else if (type == 3){
            arrangementType = "布置完成";
        }else if (type == 4){
            arrangementType = "搜索（图标）";
        }else if (type == 5){
            arrangementType = "添加图片";
        }else if (type == 6){
            arrangementType = "添加音频";
        }else if (type == 7){
            arrangementType = "评价录入框";
        }else if (type == 8){
            arrangementType = "确定（按钮）";
        }else if (type == 9){
            arrangementType = "选择曲目教材";
        }
        MobclickAgent.onEvent(PLWApplication.getInstance(), eventArrangement, arrangementType);

    }

    /**
     * As in musicLisType, the type picks the map key: 1 gives "TextBox", 2 gives "SongName" and 3
     * gives "operation". Any other type sends the event with an empty map.
     */
    public static void textBookSearch(int type,String name){
        Map<String,String> map = new HashMap<>();
        if (type == 1){
            map.put("TextBox",name);
        }else if(type == 2){
            map.put("SongName",name);
        }else if(type == 3){
            map.put("operation",name);
        }
        MobclickAgent.onEvent(PLWApplication.getInstance(), eventTextBookSearch, map);
    }

    /**
     * Codes 1 to 3 pick the not-uploaded, unchecked and checked list labels, 4 is the play icon
     * and 5 is share; any other value reports the review label.
     */
    public static void workListType(int type){
        String workListType = null;
        if (type ==1){
            workListType = "作业列表-未上传";
        }else if (type ==2){
            workListType = "作业列表-未批改";
        }else if (type ==3){
            workListType = "作业列表-已批改";
        }else if (type ==4){
            workListType = "播放（图标）";
        }else if (type ==5){
            workListType = "作业列表-分享";
        }else{
            workListType = "作业列表-点评";
        }

        MobclickAgent.onEvent(PLWApplication.getInstance(), eventWorkList, workListType);


    }

    /**
     * Codes 1 to 6 are the six ratings, from highest to lowest. Codes 7, 8 and 9 are the template,
     * cancel and confirm actions.
     */
    public static void remarkDialogType(int type){
        String remarkDialogType = null;
        if (type == 1){
            remarkDialogType = "优+";
        }else if (type == 2){
            remarkDialogType = "优";
        }else if (type == 3){
            remarkDialogType = "良+";
        }else if (type == 4){
            remarkDialogType = "良";
        }else if (type == 5){
            remarkDialogType = "中+";
        }else if (type == 6){
            remarkDialogType = "中";
        }else if (type == 7){
            remarkDialogType = "使用模板";
        }else if (type == 8){
            remarkDialogType = "取消（按钮）";
        }else if (type == 9){
            remarkDialogType = "确定（按钮）";
        }
        MobclickAgent.onEvent(PLWApplication.getInstance(), eventRemarkDialog, remarkDialogType);

    }

    /**
     * Sends the template name unchanged as the event value.
     */
    public static void unCheckTemplate(String name){
        MobclickAgent.onEvent(PLWApplication.getInstance(), eventUnCheckTemplate, name);
    }

    /**
     * Codes 1 to 4 pick the bottom tab, salary, favorites and avatar labels; 5 or any other value
     * reports the settings label.
     */
    public static void mineType(int type){
        String mineType = null;
        if (type == 1){
            mineType = "底部";
        }else if (type == 2){
            mineType = "个人中心-工资信息";
        }else if (type == 3){
            mineType = "个人中心-我的收藏";
        }else if (type == 4){
            mineType = "个人中心-头像";
        }else{
            mineType = "个人中心-设置";
        }
        MobclickAgent.onEvent(PLWApplication.getInstance(), eventMine, mineType);

    }

    /**
     * Codes 1 and 2 pick the current-month labels; 3 or any other value reports the salary-history
     * label.
     */
    public static void salaryType(int type){
        String salaryType = null;
        if (type == 1){
            salaryType = "工资信息-本月即时课费";
        }else if (type == 2){
            salaryType = "工资信息-本月工资明细";
        }else{
            salaryType = "工资信息-历史工资明细";
        }
        MobclickAgent.onEvent(PLWApplication.getInstance(), eventSalary, salaryType);
    }

    /**
     * Codes 1 and 2 pick the single-song and textbook favorites; 3 or any other value reports the
     * delete label.
     */
    public static void collectType(int type){
        String collectType = null;
        if (type == 1){
            collectType = "我的收藏-单曲";
        }else if (type == 2){
            collectType = "我的收藏-教材";
        }else{
            collectType = "我的收藏-删除";
        }
        MobclickAgent.onEvent(PLWApplication.getInstance(), eventCollect, collectType);
    }

    /**
     * Codes 1 to 6 pick a settings-item label. The label is wrapped in a map under the key
     * "SongOperation", the same key that songDetailsOne uses.
     */
    public static void settingType(int type){
        Map<String,String> map = new HashMap<>();
        String settingType = null;
        if (type ==1){
            settingType = "设置-密码修改";
        }else if (type ==2){
            settingType = "设置-清除音频";
        }else if (type ==3){
            settingType = "设置-清除缓存";
        }else if (type ==4){
            settingType = "设置-反馈与建议";
        }else if (type ==5){
            settingType = "设置-关于我们";
        }else if (type ==6){
            settingType = "设置-退出登录";
        }
        map.put("SongOperation",settingType);
        MobclickAgent.onEvent(PLWApplication.getInstance(), eventSetting, map);
    }

    //用户设置
    public static void userSettingType(int type){
        // Codes 1 to 6 pick which field of the avatar profile page was tapped.
        String userSettingType = null;
        if (type == 1){
            userSettingType = "个人中心-头像-换头像";
        }else if (type == 2){
            userSettingType = "个人中心-头像-姓名";
        }else if (type == 3){
            userSettingType = "个人中心-头像-手机";
        }else if (type == 4){
            userSettingType = "个人中心-头像-性别";
        }else if (type == 5){
            userSettingType = "个人中心-头像-校区";
        }else if (type == 6){
            userSettingType = "个人中心-头像-工号";
        }

        MobclickAgent.onEvent(PLWApplication.getInstance(), eventUserSetting, userSettingType);
    }

    /**
     * Maps codes 1 to 9 and 11 to 19 to player-screen action labels; no branch handles code 10.
     * The label goes under the "SongOperation" key and is reported under eventSongDetails, not
     * eventSongDetailsOne.
     */
    public static void songDetailsOne(int type){
        Map<String,String> map = new HashMap<>();
        String songDetailsOne = null;
        if (type ==1){
            songDetailsOne = "返回";
        }else if (type ==2){
            songDetailsOne = "收藏（图标）";
        }else if (type ==3){
            songDetailsOne = "更多-歌曲详情";
        }else if (type ==4){
            songDetailsOne = "更多-课程表";
        }else if (type ==5){
            songDetailsOne = "更多-作业";
        }else if (type ==6){
            songDetailsOne = "更多-我的";
        }else if (type ==7){
            songDetailsOne = "主奏";
        }else if (type ==8){
            songDetailsOne = "伴奏";
        }else if (type ==9){
            songDetailsOne = "布置作业（按钮）";
        }else if (type ==11){
            songDetailsOne = "变速";
        }else if (type ==12){
            songDetailsOne = "变调";
        }else if (type == 13){
            songDetailsOne = "音量-主奏";
        }else if (type == 14){
            songDetailsOne = "音量-伴奏";
        }else if (type == 15){
            songDetailsOne = "循环（图标）";
        }else if (type ==16){
            songDetailsOne = "上一曲";
        }else if (type ==17){
            songDetailsOne = "开始";
        }else if (type ==18){
            songDetailsOne = "停止";
        }else if (type ==19){
            songDetailsOne = "下一曲";
        }

        map.put("SongOperation",songDetailsOne);
        MobclickAgent.onEvent(PLWApplication.getInstance(), eventSongDetails, map);

    }

    /**
     * Codes 1 to 3 pick the sign-in, rating-link and assign-homework-link labels.
     */
    public static void teacherSign(int type){
        String teacherSignType = null;
        if (type == 1){
            teacherSignType = "签到";
        }else if (type == 2){
            teacherSignType = "老师评分（链接）";
        }else if (type == 3){
            teacherSignType = "作业-去布置（链接）";
        }
        MobclickAgent.onEvent(PLWApplication.getInstance(), evetTeacherSgin, teacherSignType);

    }

    /**
     * Codes 1 to 4 each select one course-detail label, reported under eventCourseDetailc.
     */
    public static void courseDetail(int type){
        String courseDetailType = null;
        if (type == 1){
            courseDetailType = "课程列表-课程详情-课程（卡片）";
        }else if (type == 2){
            courseDetailType = "课程列表-课程详情-上课学生";
        }else if (type == 3){
            courseDetailType = "课程列表-课程详情-老师签到";
        }else if (type == 4){
            courseDetailType = "课程列表-课程详情-作业（链接）";
        }
        MobclickAgent.onEvent(PLWApplication.getInstance(), eventCourseDetailc, courseDetailType);

    }

}
