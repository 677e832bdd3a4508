package com.valmeren.student.lib.retrofit;

import com.valmeren.student.lib.beans.BookFavouriteBean;
import com.valmeren.student.lib.beans.ConfigBean;
import com.valmeren.student.lib.beans.CountDownBean;
import com.valmeren.student.lib.beans.CourseBookBean;
import com.valmeren.student.lib.beans.CourseDetailBean;
import com.valmeren.student.lib.beans.CourseTypeBean;
import com.valmeren.student.lib.beans.FavouriteBean;
import com.valmeren.student.lib.beans.HomeCourseBean;
import com.valmeren.student.lib.beans.OpernBean;
import com.valmeren.student.lib.beans.PracticeMusicTypeBean;
import com.valmeren.student.lib.beans.PracticeRecentBean;
import com.valmeren.student.lib.beans.RecordScoreBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.ScheduleDetailBean;
import com.valmeren.student.lib.beans.SongDetailBean;
import com.valmeren.student.lib.beans.SongHomeWorkDetailBean;
import com.valmeren.student.lib.beans.SongInfoBean;
import com.valmeren.student.lib.beans.UserInfo;
import com.valmeren.student.lib.beans.WeekCourse;
import com.valmeren.student.lib.beans.WeekCourseBean;
import com.valmeren.student.lib.beans.courseNewBean;
import com.valmeren.student.lib.beans.upLoadRecordBean;
import com.valmeren.student.lib.biz.practice.search.bean.VideoBean;
import com.valmeren.student.lib.pay.bean.AlipayBean;
import com.valmeren.student.lib.pay.bean.SelectCourseBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ServiceApi {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("user/Student_login")
    Observable<ResponseBase<UserInfo>> login(@Field("vo.phone") String phone, @Field("vo.password") String password,
                                             @Field("vo.id") String studentId);


    /**
     * 获取默认头像
     *
     * @return 默认头像信息
     */
    @GET("common/Config_plwConfig")
    Observable<ResponseBase<ConfigBean>> ConfigPlwConfig();

    /**
     * 获取服务器的课程选项
     *
     * @return 返回服务器的课程信息（包括定义的名称，ID等）
     */
    @FormUrlEncoded
    @POST("course/CourseType_findMyCourseTypes")
    Observable<ResponseBase<PracticeMusicTypeBean>> findMyCourseTypes(@Field("page.currentRows") int currentRows, @Field("page.pageSize") int pageSize);

    /**
     * 开启新课程
     *
     * @return 返回服务器的课程信息（包括定义的名称，ID等）
     */
    @POST("course/CourseType_findOpenCourses")
    Observable<ResponseBase<SelectCourseBean>> findOpenCourse();

    /**
     * 收藏查询
     *
     * @param songId
     * @return
     */
    @FormUrlEncoded
    @POST("favourite/Favourite_SaveOrDelete")
    Observable<ResponseBase<FavouriteBean>> addFavourite(@Field("vo.songId") long songId);

    /**
     * 取消收藏
     *
     * @param songId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("favourite/Favourite_SaveOrDelete")
    Observable<ResponseBase<FavouriteBean>> removeFavourite(@Field("vo.songId") long songId,
                                                            @Field("vo.id") int id);

    /**
     * 收藏书籍
     *
     * @param bookId
     * @return
     */
    @FormUrlEncoded
    @POST("favourite/BookFavourite_favourite")
    Observable<ResponseBase<BookFavouriteBean>> addBookFavourite(@Field("vo.bookId") long bookId);

    /**
     * 取消收藏书籍
     *
     * @param bookId
     * @return
     */
    @FormUrlEncoded
    @POST("favourite/BookFavourite_deleteBatch")
    Observable<ResponseBase> removeBookFavourite(@Field("ids") long bookId);

    /**
     * 查询书籍列表
     *
     * @param currentRows   当前索引
     * @param pageSize      每次免得数据条数
     * @param courseTypeId  课程类型
     * @param name          书籍名称
     * @return
     */
    @FormUrlEncoded
    @POST("course/Textbook_findList")
    Observable<ResponseBase<CourseBookBean>> findBook(@Field("page.currentRows") int currentRows, @Field("page.pageSize") int pageSize,
                                                      @Field("vo.courseTypeId") int courseTypeId, @Field("vo.name") String name);

    /**
     * 查询书籍列表
     *
     * @param currentRows   当前索引
     * @param pageSize      每次免得数据条数
     * @param courseTypeId  课程类型
     * @param searchKeyword 查询关键字
     * @return
     */
    @FormUrlEncoded
    @POST("course/Textbook_findList")
    Observable<ResponseBase<CourseBookBean>> searchCourse(@Field("page.currentRows") int currentRows, @Field("page.pageSize") int pageSize,
                                                          @Field("vo.courseTypeId") int courseTypeId, @Field("vo.name") String searchKeyword);

    /**
     * 查询书籍列表
     *
     * @param currentRows   当前索引
     * @param pageSize      每次免得数据条数
     * @param groupId       系列Id
     * @return
     */
    @FormUrlEncoded
    @POST("course/Textbook_findList")
    Observable<ResponseBase<CourseBookBean>> findBookWithName(@Field("page.currentRows") int currentRows, @Field("page.pageSize") int pageSize,
                                                          @Field("vo.groupId") String groupId);


    /**
     * 查询书籍列表
     *
     * @param currentRows   当前索引
     * @param pageSize      每次免得数据条数
     * @param searchKeyword 查询关键字
     * @return
     */
    @FormUrlEncoded
    @POST("course/Textbook_findList")
    Observable<ResponseBase<CourseBookBean>> searchCourse(@Field("page.currentRows") int currentRows, @Field("page.pageSize") int pageSize,
                                                          @Field("vo.name") String searchKeyword);


    /**
     * 创建课程
     * @param nowTime   当前时间
     * @param lastTime  结束时间
     * @param isServer  周几
     * @param bookID    课本id
     * @param musicID   歌曲id
     * @param courseTyp 课程类型
     * @return          返回信息
     */
    @FormUrlEncoded
    @POST("course/CourseNewv_findByTeacherId")
    Observable<ResponseBase<courseNewBean>> courseNewv(@Field("vo.startTm") String nowTime, @Field("vo.endTm") String lastTime,
                                                       @Field("courseCount") boolean isServer, @Field("vo.songId") String musicID,
                                                       @Field("vo.bookId") String bookID, @Field("vo.courseTypeId") Integer courseTyp);


    /**
     * 获取课本
     *
     * @return
     */
    @FormUrlEncoded
    @POST("course/AudioTextbookGroup_findListStuPage")
    Observable<ResponseBase<CourseBookBean>> getTextBooks(@Field("vo.courseTypeId") int courseTypeId, @Field("page.currentRows") int currentRows, @Field("page.pageSize") int pageSize);

    /**
     * 搜索歌曲
     *
     * @param currentRows   当前索引
     * @param pageSize      每次免得数据条数
     * @param courseTypeId  课程类型
     * @param searchKeyword 查询关键字
     * @return
     */
    @FormUrlEncoded
    @POST("practice/Song_findMySongs")
    Observable<ResponseBase<PracticeMusicTypeBean>> searchSingleSong(@Field("page.currentRows") int currentRows, @Field("page.pageSize") int pageSize,
                                                                     @Field("vo.courseTypeId") int courseTypeId, @Field("keyWord") String searchKeyword);

    /**
     * 搜索歌曲
     *
     * @param currentRows   当前索引
     * @param pageSize      每次免得数据条数
     * @param searchKeyword 查询关键字
     * @return
     */
    @FormUrlEncoded
    @POST("practice/Song_findMySongs")
    Observable<ResponseBase<PracticeMusicTypeBean>> searchSingleSong(@Field("page.currentRows") int currentRows, @Field("page.pageSize") int pageSize,
                                                                     @Field("keyWord") String searchKeyword);

    /**
     * 获取我的歌曲
     * @param currentRows
     * @param pageSize
     * @param courseTypeId
     * @return
     */
    @FormUrlEncoded
    @POST("practice/Song_findMySongs")
    Observable<ResponseBase<PracticeMusicTypeBean>> searchSingleSong(@Field("page.currentRows") int currentRows, @Field("page.pageSize") int pageSize,
                                                                     @Field("vo.textbookId") int courseTypeId);

    /**
     * 这是带关键字模糊删选的歌曲的列表
     * @param currentRows
     * @param pageSize
     * @param vo_courseTypeId 一级删选
     * @param vo_searchType   二级删选
     * @param keyWord         关键字模糊删选
     * @return
     */
    @FormUrlEncoded
    @POST("practice/Song_findMySongs")
    Observable<ResponseBase<PracticeMusicTypeBean>> searchSingleSong(@Field("page.currentRows") int currentRows, @Field("page.pageSize") int pageSize,@Field("vo.textbookId") int vo_courseTypeId,
                                                                     @Field("vo.searchType") int vo_searchType, @Field("keyWord") String keyWord);

    /**
     * 获取具体的视频列表
     * @param currentRows
     * @param pageSize
     * @param vo_courseTypeId
     * @param vo_searchType
     * @param keyWord
     * @param searchType
     * @return
     */
    @FormUrlEncoded
    @POST("master/MasterFile_findMyVideos")
    Observable<ResponseBase<VideoBean>> getVideos(@Field("page.currentRows") int currentRows, @Field("page.pageSize") int pageSize, @Field("vo.courseTypeId") String vo_courseTypeId,
                                                              @Field("vo.textbookId") String vo_searchType, @Field("keyWord") String keyWord, @Field("searchType") int searchType);


    /**
     * 上传音频 录音
     *
     * @param file       上传文件路径
     * @param uploadKey  上传类型
     * @param songId     音频id
     * @return
     */
    @Multipart
    @POST("common/recordUpload")
    Observable<ResponseBase<upLoadRecordBean>> recordUpload(@Part MultipartBody.Part file, @Part(value = "uploadkey") RequestBody uploadKey,
                                                            @Part("songId") RequestBody songId
    );

    /**
     * 上传音频 录音
     *
     * @param file         上传文件路径
     * @param uploadKey    上传类型
     * @param songId       作业id
     * @param homeWorkType 作业类型
     * @return
     */
    @Multipart
    @POST("common/recordFileUpload")
    Observable<ResponseBase> uploadRecordFile(@Part MultipartBody.Part file,
                                              @Part("mimeType") RequestBody mimeType,
                                              @Part("directory") RequestBody directory, @Part(value = "uploadkey") RequestBody uploadKey,
                                              @Part("homeworkId") RequestBody songId, @Part("homeWorkType") RequestBody homeWorkType
    );

    /**
     * 上传音频 录音
     *
     * @param file         上传文件路径
     * @param uploadKey    上传类型
     * @param songId       作业id
     * @param speedId      速度id
     * @param homeWorkType 作业类型
     * @return
     */
    @Multipart
    @POST("common/recordFileUpload")
    Observable<ResponseBase> uploadRecordFileNew(@Part MultipartBody.Part file,
                                                 @Part("mimeType") RequestBody mimeType,
                                                 @Part("directory") RequestBody directory, @Part(value = "uploadkey") RequestBody uploadKey,
                                                 @Part("homeworkId") RequestBody songId, @Part("speedId") RequestBody speedId, @Part("homeWorkType") RequestBody homeWorkType
    );

    /**
     * 点赞 取消赞
     */

    @FormUrlEncoded
    @POST("practice/SongLike_likeOrCancelLike")
    Observable<ResponseBase> likeOrCancelLike(@Field("vo.userId") Integer userId, @Field("vo.songId") Integer songId, @Field("vo.state") Boolean state, @Field("vo.userType") Integer userType);

    /**
     * 查询练习记录
     *
     * @param currentRows 当前索引
     * @param pageSize    请求条数
     * @return
     */
    @FormUrlEncoded
    @POST("practice/PracticeRecord_findByStudentId")
    Observable<ResponseBase<PracticeRecentBean>> getRecentPractice(@Field("page.currentRows") int currentRows, @Field("page.pageSize") int pageSize);


    /**
     * 获取下周课程信息
     */
    @GET("course/WeekCourse_findList")
    Observable<ResponseBase<WeekCourse>> getWeekCourse();
    /**
     * 获取下周课程信息
     */
    @POST("course/WeekCourse_findList")
    Observable<ResponseBase<WeekCourseBean>> weekCourse();

    /**
     * 查询首页推荐课程
     * @return
     */
    @POST("common/Config_plwHomeCourse")
    Observable<ResponseBase<HomeCourseBean>> getHomeCourseId();

    /**
     * 查询歌曲详情
     *
     * @param songId     歌曲id
     * @param searchType 搜索（我的,我的收藏）
     * @param homeworkId 作业ID
     */
    @FormUrlEncoded
    @POST("practice/Song_findWhithCollectId")
    Observable<ResponseBase<SongDetailBean>> getSongDetail(@Field("vo.id") long songId,@Field("searchType") String searchType,@Field("homeworkId") long homeworkId);

    /**
     * 查询歌曲信息
     *
     * @param songId 歌曲id
     */
    @FormUrlEncoded
    @POST("practice/Song_findWithTbNameById")
    Observable<ResponseBase<SongInfoBean>> getSongInfo(@Field("vo.id") long songId);

    /**
     * 获取课程倒计时
     *
     * @param studentMainId 学员ID
     * @param courseTypeId  课程类型ID
     */
    @FormUrlEncoded
    @POST("activation/StudentOpenCourse_findLast")
    Observable<ResponseBase<CountDownBean>> OpenCourse(@Field("vo.studentMainId") String studentMainId, @Field("vo.courseTypeId") Integer courseTypeId);

    /**
     * 获取课程倒计时
     *
     * @param studentId 学员ID
     */
    @FormUrlEncoded
    @POST("user/ActivationCode_findLastByStudentId")
    Observable<ResponseBase<CountDownBean>> findLastByStudentId(@Field("vo.studentId") String studentId);

    /**
     * 删除课程
     *
     * @param id 课程ID
     */
    @FormUrlEncoded
    @POST("course/Schedule_delete")
    Observable<ResponseBase> deleteSchedule(@Field("vo.id") long id);

    /**
     * 修改课程
     *
     * @param title      标题
     * @param info       内容
     * @param startTm    开始时间
     * @param endTm      结束时间
     * @param remindTime 提醒
     */
    @FormUrlEncoded
    @POST("course/Schedule_update")
    Observable<ResponseBase> scheduleUpdate(@Field("vo.id") int id, @Field("vo.title") String title, @Field("vo.info") String info,
                                            @Field("vo.startTm") String startTm, @Field("vo.endTm") String endTm, @Field("vo.remindMinute") String remindTime);

    /**
     * 保存课程
     *
     * @param title      标题
     * @param info       内容
     * @param startTm    开始时间
     * @param endTm      结束时间
     * @param remindTime 提醒
     */
    @FormUrlEncoded
    @POST("course/Schedule_save")
    Observable<ResponseBase> scheduleSave(@Field("vo.title") String title, @Field("vo.info") String info,
                                          @Field("vo.startTm") String startTm, @Field("vo.endTm") String endTm, @Field("vo.remindMinute") String remindTime);

    /**
     * 查询课程详情
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("course/Schedule_findById")
    Observable<ResponseBase<ScheduleDetailBean>> getScheduleDetail(@Field("vo.id") long id);

    /**
     * 查询课程类型
     *
     * @param courseTypeId
     */
    @FormUrlEncoded
    @POST("course/CourseType_findByIdAndPay")
    Observable<ResponseBase<CourseTypeBean>> findCourseType(@Field("vo.id") Integer courseTypeId);

    /**
     * Lists the entries for one song a page at a time, with the same page.currentRows and
     * page.pageSize keys as the other list calls.
     */
    @FormUrlEncoded
    @POST("practice/Opern_findPage")
    Observable<ResponseBase<OpernBean>> getOpern(@Field("vo.songId") long songId, @Field("page.currentRows") int currentRows, @Field("page.pageSize") int pageSize);

    /**
     * 获取作业详情
     *
     * @param songId 歌曲id
     */
    @FormUrlEncoded
    @POST("course/HomeworkNewv_findMyHWPDetail")
    Observable<ResponseBase<SongHomeWorkDetailBean>> getSongHomeWork(@Field("vo.songId") long songId);

    /**
     * 提交音频详细
     *
     * @param songId          歌曲id
     * @param duration        时长
     * @param totalSongSecond 总时长
     */
    @FormUrlEncoded
    @POST("practice/PracticeRecord_saveNew")
    Observable<ResponseBase<RecordScoreBean>> finishRecord(@Field("vo.songId") long songId, @Field("vo.duration") int duration, @Field("vo.totalSongSecond") int totalSongSecond);

    /**
     * 提交音频详细
     *
     * @param songId          歌曲id
     * @param duration        时长
     * @param totalSongSecond 总时长
     */
    @FormUrlEncoded
    @POST("practice/PracticeRecordTeacher_saveNew")
    Observable<ResponseBase<RecordScoreBean>> recordTeacherSave(@Field("vo.songId") long songId, @Field("vo.duration") int duration, @Field("vo.totalSongSecond") int totalSongSecond);

    /**
     * 获取课程详情
     *
     * @param id 课程ID
     */
    @FormUrlEncoded
    @POST("course/WeekCourse_findInfo")
    Observable<ResponseBase<CourseDetailBean>> getCourseDetail(@Field("vo.id") long id);

    /**
     * 获取支付信息
     */
    @FormUrlEncoded
    @POST("pay/Pay_genOrder")
    Observable<ResponseBase<AlipayBean>> getPayInfo(@Field("vo.PayType") Integer payType, @Field("vo.openCourseTypeId") Integer courseId);

    //------------------------------------EssayEvaluation new ---------------------------------------------------//

    /**
     * （老版本，作业有录音和上传附件）
     * <p>
     * 作业提交
     */

    @Multipart
    @POST("course/HomeworkNewv_addHomework")
    Observable<ResponseBase> homeworkNewv_addHomework(@Part List<MultipartBody.Part> parts, @Query("vo.courseTypeId") int courseTypeId, @Query("courseStudentIds") Set<Integer> allStudentId,
                                                      @Query("ids") Set<Integer> songId, @Query("vo.homeworkDescribe") String homeworkDescribe, @Query("savePath") String savePath);


    /**
     * (新版本,作业只有附件,附件不是在这里上传),这个是上次提交作业上传的路径
     *
     * @param courseTypeId
     * @param allStudentId
     * @param songId
     * @param homeworkDescribe
     * @return
     */
    @FormUrlEncoded
    @POST("course/HomeworkNewv_addHomework")
    Observable<ResponseBase> homeworkNewv_addHomeworkTwo(@Field("vo.courseTypeId") int courseTypeId, @Field("courseStudentIds") Set<Integer> allStudentId,
                                                 @Field("ids") Set<Integer> songId, @Field("vo.homeworkDescribe") String homeworkDescribe);


    /**
     * (新版本,作业只有附件,附件不是在这里上传),这个是上次提交作业上传的路径
     *
     * @param courseTypeId
     * @param allStudentId
     * @param songId
     * @param homeworkDescribe
     * @return
     */
    @FormUrlEncoded
    @POST("course/Homework_addHomework")
    Observable<ResponseBase> homeworkNewv_addHomeworkTwo_Free(@Field("vo.courseTypeId") int courseTypeId, @Field("studentIds") Set<Integer> allStudentId,
                                                 @Field("ids") Set<Integer> songId, @Field("vo.homeworkDescribe") String homeworkDescribe);
    /**
     * (新版本,作业只有附件,附件不是在这里上传),这个是上次提交作业上传的路径
     *
     * @param courseTypeId
     * @param allStudentId
     * @param songId
     * @param homeworkDescribe
     * @return
     */
    @Multipart
    @POST("course/Homework_addHomework")
    Observable<ResponseBase> homeworkNewv_addHomework_free(@Part List<MultipartBody.Part> parts, @Query("vo.courseTypeId") int courseTypeId, @Query("studentIds") Set<Integer> allStudentId,
                                                 @Query("ids") Set<Integer> songId, @Query("vo.homeworkDescribe") String homeworkDescribe, @Query("savePath") String savePath);


    /**
     * 大师视频列表
     *
     * @param currentRows
     * @param pageSize
     * @param searchType  1:全部的时候 ,2：前沿 3：经典
     * @param searchName  为空的时候全部，模糊查询
     * @param type        2:没登录的时候加的，1
     * @return
     */
    @FormUrlEncoded
    @POST("master/MasterFile_findPage")
    Observable<ResponseBase<VideoBean>> masterList(@Field("page.currentRows") int currentRows, @Field("page.pageSize") int pageSize,
                                         @Field("vo.searchType") int searchType, @Field("vo.searchName") String searchName,
                                         @Field("vo.type") int type);


    /**
     * 大师的浏览操作，修改点赞等
     *
     * @param userId
     * @param masterFileId
     * @param userType,判断是老师还是学生介个
     * @param state        介个就是false默认浏览
     * @return
     */
    @FormUrlEncoded
    @POST("master/MasterFileLike_likeOrCancelLike")
    Observable<ResponseBase> masterLike(@Field("vo.userId") String userId, @Field("vo.masterFileId") int masterFileId,
                                        @Field("vo.userType") int userType, @Field("vo.state") boolean state);


    /**
     * 大师的浏览操作
     */
    @FormUrlEncoded
    @POST("master/MasterFileView_save")
    Observable<ResponseBase> masterSave(@Field("vo.userId") String userId, @Field("vo.masterFileId") int masterFileId,
                                        @Field("vo.userType") int userType);

    /**
     * 大师的分享操作
     */
    @FormUrlEncoded
    @POST("master/MasterFileShare_save")
    Observable<ResponseBase> masterShareSave(@Field("vo.userId") String userId, @Field("vo.masterFileId") int masterFileId,
                                             @Field("vo.userType") int userType);


    /**
     * 分享，点赞，修改排名
     *
     * @param userId
     * @param songId
     * @param userType
     * @return
     */
    @FormUrlEncoded
    @POST("user/ShareSong_save")
    Observable<ResponseBase> shareSongSave(@Field("vo.userId") Integer userId, @Field("vo.songId") Integer songId, @Field("vo.userType") Integer userType);


}
