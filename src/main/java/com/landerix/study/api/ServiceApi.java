/*
 * Declares the Retrofit contract for the main backend: each method describes one HTTP POST, and
 * Retrofit generates the code that turns the arguments into a request and the reply into the
 * wrapped bean. Calls return RxJava Observables, so no request goes out until a caller subscribes,
 * and each subscription sends it again. Most methods send form-encoded fields whose names carry
 * page., vo. or other dotted prefixes; a few upload multipart bodies, and three take a whole URL
 * from the caller. Paths are relative, so they resolve against the base URL of whatever Retrofit
 * instance builds this interface.
 */
package com.landerix.study.api;

import com.valmeren.student.lib.beans.CountDownBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.UserInfo;
import com.landerix.study.ui.course.bean.CourseBean;
import com.landerix.study.ui.course.bean.CourseWorkBean;
import com.landerix.study.ui.course.bean.FlowBean;
import com.landerix.study.ui.course.bean.StudentSignBean;
import com.landerix.study.ui.home.bean.PracticeRecordBean;
import com.landerix.study.ui.home.bean.WorkBean;
import com.landerix.study.ui.home.bean.WorkDetailsBean;
import com.landerix.study.ui.login.bean.ResponseCheckCampusCode;
import com.landerix.study.ui.login.bean.ServiceAgreementBean;
import com.landerix.study.ui.main.bean.HeroesDetailsBean;
import com.landerix.study.ui.main.bean.HeroseDynamicBean;
import com.landerix.study.ui.main.bean.ResponseHomeBanner;
import com.landerix.study.ui.main.bean.ResponseMessageRead;
import com.landerix.study.ui.main.bean.SeniorityFragmentBean;
import com.landerix.study.ui.master.bean.MasterListBean;
import com.landerix.study.ui.message.bean.MessageBean;
import com.landerix.study.ui.message.bean.MessageListBean;
import com.landerix.study.ui.mine.bean.BalanceBean;
import com.landerix.study.ui.mine.bean.BindingSchoolBean;
import com.landerix.study.ui.mine.bean.CollectBean;
import com.landerix.study.ui.mine.bean.FrogMoneyBean;
import com.landerix.study.ui.mine.bean.HonorBean;
import com.landerix.study.ui.mine.bean.IssueTypeBean;
import com.landerix.study.ui.mine.bean.PersonageBean;
import com.landerix.study.ui.mine.bean.PersonagePhotoBean;
import com.landerix.study.ui.mine.bean.VersionBean;
import com.landerix.study.ui.mine.bean.WorkshopBean;
import com.landerix.study.ui.shop.bean.ConvertBean;
import com.landerix.study.ui.shop.bean.ShopBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Methods returning the raw ResponseBase carry no typed payload, so their callers can read only
 * the wrapper itself.
 */
public interface ServiceApi {

    /**
     * Both ints go out as decimal text, e.g. homeBanner(1, 2) posts vo.state=1&vo.type=2.
     */
    @POST("advertising/Banner_findAll")
    @FormUrlEncoded
    Observable<ResponseBase<ResponseHomeBanner>> homeBanner(@Field("vo.state") int state, @Field("vo.type") int type);

    @POST("user/Student_openIdBind")
    @FormUrlEncoded
    Observable<ResponseBase<UserInfo>> openIdBind(@FieldMap Map<String, String> map);

    /**
     * No form annotation and no body parameter, so Retrofit sends this POST with an empty body; no
     * argument names the user.
     */
    @POST("user/Student_getUserInfo")
    Observable<ResponseBase<UserInfo>> getUserInfo();

    /**
     * Same empty-body POST as getUserInfo.
     */
    @POST("user/Student_logOut")
    Observable<ResponseBase> logOut();

    @POST("common/AppInfo_findServiceAgreement")
    Observable<ResponseBase<ServiceAgreementBean>> serviceAgreement();

    /**
     * getCheckCampusCode and verifyCode post the same single campusCode field to different paths
     * and parse the same ResponseCheckCampusCode bean.
     */
    @POST("user/Student_checkCampusCode")
    @FormUrlEncoded
    Observable<ResponseBase<ResponseCheckCampusCode>> getCheckCampusCode(@Field("campusCode") String campusCode);

    @POST("user/Student_verifyCode")
    @FormUrlEncoded
    Observable<ResponseBase<ResponseCheckCampusCode>> verifyCode(@Field("campusCode") String campusCode);

    /**
     * Map-based sibling of the field-based studentRegist further down; both hit
     * user/Student_registNew.
     */
    @POST("user/Student_registNew")
    @FormUrlEncoded
    Observable<ResponseBase<UserInfo>> studentRegist(@FieldMap Map<String, String> map);

    /**
     * Only the map's entries are sent, so a key left out of the map is absent from the request
     * rather than blank.
     */
    @POST("user/Student_updateForApp")
    @FormUrlEncoded
    Observable<ResponseBase> updateForApp(@FieldMap Map<String, String> map);

    @POST("user/Student_login")
    @FormUrlEncoded
    Observable<ResponseBase<UserInfo>> verifyLogin(@FieldMap Map<String, String> map);

    /**
     * sendForBind, sendForUpdatePhone and sendCode each post just vo.phoneNumber and differ only
     * in the path.
     */
    @POST("common/Security_doSendForBind")
    @FormUrlEncoded
    Observable<ResponseBase> sendForBind(@Field("vo.phoneNumber") String phoneNumber);

    @POST("common/Security_doSendForUpdatePhoneAndPwd")
    @FormUrlEncoded
    Observable<ResponseBase> sendForUpdatePhone(@Field("vo.phoneNumber") String phoneNumber);

    /**
     * Overload without campusNumber; the boolean goes out as the text true or false.
     */
    @POST("common/Security_doSendMobileCaptchaForCampus")
    @FormUrlEncoded
    Observable<ResponseBase> sendSchoolCode(@Field("vo.phoneNumber") String phoneNumber, @Field("checkPhoneForStu") boolean checkPhoneForStu);

    @POST("common/Security_doSendMobileCaptchaForCampus")
    @FormUrlEncoded
    Observable<ResponseBase> sendSchoolCode(@Field("campusNumber") String campusNumber, @Field("vo.phoneNumber") String phoneNumber, @Field("checkPhoneForStu") boolean checkPhoneForStu);

    /**
     * Arguments are bound by annotation, not by name: the second parameter is sent as campusCode
     * and the fifth as vo.phone; a null type drops vo.createType because null fields are skipped.
     */
    @POST("user/Student_registNew")
    @FormUrlEncoded
    Observable<ResponseBase> studentRegist(@Field("courseTypeId") String courseType, @Field("campusCode") String phone, @Field("randomCode") String randomCode, @Field("vo.realName") String studentName, @Field("vo.phone") String phone1, @Field("vo.password") String password, @Field("vo.createType") Integer type);

    @POST("common/Security_doSendForGetBackPwd")
    @FormUrlEncoded
    Observable<ResponseBase> sendCode(@Field("vo.phoneNumber") String phoneNumber);

    /**
     * Sends the new password together with randomCode as vo.phone, vo.password and randomCode.
     */
    @POST("user/Student_doGetBackPwdNew")
    @FormUrlEncoded
    Observable<ResponseBase> getBackPwd(@Field("vo.phone") String phone, @Field("vo.password") String password, @Field("randomCode") String randomCode);

    /**
     * Posts the old password as oldPwd beside the new one as vo.password.
     */
    @POST("user/Student_updatePassword")
    @FormUrlEncoded
    Observable<ResponseBase> updatePassword(@Field("oldPwd") String oldPwd, @Field("vo.password") String password);

    /**
     * Only vo.phone and randomCode are posted; no password field is sent.
     */
    @POST("user/Student_updatePhoneAndPwd")
    @FormUrlEncoded
    Observable<ResponseBase> updatePhone(@Field("vo.phone") String phone, @Field("randomCode") String randomCode);

    /**
     * Empty-body POST whose reply parses into PersonageBean.
     */
    @POST("user/Student_findById")
    Observable<ResponseBase<PersonageBean>> checkStudentInfo();

    /**
     * studentId is a String here but travels as the same form text an int would.
     */
    @POST("user/ActivationCode_findLastByStudentId")
    @FormUrlEncoded
    Observable<ResponseBase<CountDownBean>> findLastByStudentId(@Field("vo.studentId") String studentId);

    @Multipart
    @POST("common/fileUpload")
    Observable<ResponseBase<PersonagePhotoBean>> fileUpload(@Part MultipartBody.Part file, @Part("mimeType") RequestBody mimeType, @Part("directory") RequestBody directory, @Part("uploadkey") RequestBody uploadkey);

    /**
     * Same part layout as fileUpload, posted to a different path.
     */
    @Multipart
    @POST("common/headUpload")
    Observable<ResponseBase<PersonagePhotoBean>> headUpload(@Part MultipartBody.Part file, @Part("mimeType") RequestBody mimeType, @Part("directory") RequestBody directory, @Part("uploadkey") RequestBody uploadkey);

    /**
     * Example: versionManager(1, 10, 2) posts page.currentRows=1&page.pageSize=10&vo.type=2; the
     * same page.currentRows and page.pageSize pair recurs across the paged calls below.
     */
    @POST("common/VersionManager_findPage")
    @FormUrlEncoded
    Observable<ResponseBase<VersionBean>> versionManager(@Field("page.currentRows") int pageNow, @Field("page.pageSize") int pageSize, @Field("vo.type") int type);

    // the caller passes the full URL including its query
    @POST
    Observable<ResponseBase> complainAdvice(@Url String url);

    /**
     * Paged like versionManager, with vo.port as the extra filter.
     */
    @POST("complain/ComplainType_findType")
    @FormUrlEncoded
    Observable<ResponseBase<IssueTypeBean>> complainType(@Field("page.currentRows") int pageNow, @Field("page.pageSize") int pageSize, @Field("vo.port") int port);

    /**
     * mineRankList and rankList send the same three fields to different paths and parse different
     * beans.
     */
    @POST("rank/RankList_findPage")
    @FormUrlEncoded
    Observable<ResponseBase<HonorBean>> mineRankList(@Field("page.currentRows") int pageNow, @Field("page.pageSize") int pageSize, @Field("vo.rankTypeNameEn") String rankTypeNameEn);

    /**
     * homework and getWorkList take only the paging pair and post it to two different paths under
     * course/.
     */
    @POST("course/HomeworkNewv_findByStudentId")
    @FormUrlEncoded
    Observable<ResponseBase<WorkBean>> homework(@Field("page.currentRows") int pageNow, @Field("page.pageSize") int pageSize);

    @POST("course/HomeworkNewv_findFinishByStudentId")
    @FormUrlEncoded
    Observable<ResponseBase<WorkBean>> getWorkList(@Field("page.currentRows") int pageNow, @Field("page.pageSize") int pageSize);

    /**
     * headwear and headwearRecord are paged reads with no filter beyond the paging pair.
     */
    @POST("user/Headwear_findPage")
    @FormUrlEncoded
    Observable<ResponseBase<WorkshopBean>> headwear(@Field("page.currentRows") int pageNow, @Field("page.pageSize") int pageSize);

    @POST("user/StudentHeadwear_findForRecord")
    @FormUrlEncoded
    Observable<ResponseBase<ConvertBean>> headwearRecord(@Field("page.currentRows") int pageNow, @Field("page.pageSize") int pageSize);

    /**
     * Six fields go out, mixing vo. and headwear. prefixes; booleans become text, e.g. isUse true
     * posts vo.isUse=true.
     */
    @POST("user/StudentHeadwear_saveNew")
    @FormUrlEncoded
    Observable<ResponseBase> convertHeadwear(@Field("vo.headwearId") int headwearId, @Field("vo.frogCoinNum") int frogCoinNum, @Field("vo.isUse") boolean isUse, @Field("headwear.isExchangeable") boolean isExchangeable, @Field("headwear.giftScore") int giftScore, @Field("headwear.validDay") int validDay);

    /**
     * Posts a record id plus a headwear id, both as int text.
     */
    @POST("user/StudentHeadwear_updateNew")
    @FormUrlEncoded
    Observable<ResponseBase> updateHeadwear(@Field("vo.id") int id, @Field("vo.headwearId") int headwearId);

    /**
     * isStudentCheckin is a String, so a null argument drops the field from the form instead of
     * sending an empty value.
     */
    @POST("course/CourseStudentNewv_findByStudentId")
    @FormUrlEncoded
    Observable<ResponseBase<CourseBean>> courseStudent(@Field("page.currentRows") int pageNow, @Field("page.pageSize") int pageSize, @Field("vo.isStudentCheckin") String isStudentCheckin);

    /**
     * The id is a long here, while courseStudentFlow below sends vo.id as an int; both become
     * decimal text.
     */
    @POST("course/CourseStudentNewv_findHomeWorkById")
    @FormUrlEncoded
    Observable<ResponseBase<CourseWorkBean>> courseWork(@Field("vo.id") long id );

    /**
     * The map's entries define the whole form, and the reply parses into StudentSignBean.
     */
    @POST("course/CourseStudentNewv_studentCourseGrade")
    @FormUrlEncoded
    Observable<ResponseBase<StudentSignBean>> courseStudentSign(@FieldMap Map<String, String> map);

    @POST("course/CourseStudentNewv_findCourseStudentAndPointById")
    @FormUrlEncoded
    Observable<ResponseBase<FlowBean>> courseStudentFlow(@Field("vo.id") int id);

    /**
     * Sends vo.songId and vo.id together.
     */
    @POST("course/HomeworkNewv_update")
    @FormUrlEncoded
    Observable<ResponseBase> homeworkNewv(@Field("vo.songId") int songId, @Field("vo.id") int id);

    /**
     * Example: homeWorkDetails(5, true, 1) posts vo.id=5&read=true&homeWorkType=1.
     */
    @POST("course/HomeworkNewv_findById")
    @FormUrlEncoded
    Observable<ResponseBase<WorkDetailsBean>> homeWorkDetails(@Field("vo.id") int id, @Field("read") boolean read, @Field("homeWorkType") int homeWorkType);

    /**
     * Parts are bound by annotation name: the second argument becomes the studentIds part and the
     * third the ids part, whatever the parameter names say.
     */
    @Multipart
    @POST("course/Homework_addHomework")
    Observable<ResponseBase<PersonagePhotoBean>> videoUpload(@Part MultipartBody.Part file, @Part("studentIds") RequestBody mimeType, @Part("ids") RequestBody directory);

    /**
     * Files travel as the list of parts while the other values go in the URL query; each Set
     * element becomes its own repeated parameter, e.g. studentIds {3, 7} adds
     * studentIds=3&studentIds=7 in the Set's iteration order.
     */
    @Multipart
    @POST("course/Homework_addHomework")
    Observable<ResponseBase> homeworkNewv_addHomework_free(@Part List<MultipartBody.Part> parts, @Query("vo.courseTypeId") int courseTypeId, @Query("studentIds") Set<Integer> studentIds, @Query("ids") Set<Integer> ids, @Query("vo.homeworkDescribe") String homeworkDescribe, @Query("savePath") String savePath);

    // the caller passes the full URL including its query
    @POST
    Observable<ResponseBase> userRecordDelete(@Url String s);

    /**
     * createTmFrom and createTmTo are posted as vo.bonusPointTmFrom and vo.bonusPointTmTo; their
     * text format is whatever the caller supplies.
     */
    @FormUrlEncoded
    @POST("rank/BonusPoint_findByStudentId")
    Observable<ResponseBase<FrogMoneyBean>> bonusPoint(@Field("page.currentRows") int pageNow, @Field("page.pageSize") int pageSize, @Field("vo.bonusPointTmFrom") String createTmFrom, @Field("vo.bonusPointTmTo") String createTmTo);

    /**
     * No paging fields; only the start and end texts are sent.
     */
    @POST("account/StudentExpense_findByDateAndStudentId")
    @FormUrlEncoded
    Observable<ResponseBase<BalanceBean>> studentExpense(@Field("startTm") String startTm, @Field("endTm") String endTm);

    @POST("rank/RankList_findHeroList")
    @FormUrlEncoded
    Observable<ResponseBase<SeniorityFragmentBean>> rankList(@Field("page.currentRows") int pageNow, @Field("page.pageSize") int pageSize, @Field("vo.rankTypeNameEn") String rankTypeNameEn);

    /**
     * rankInfo sends a long id, unlike the int ids most other calls here use.
     */
    @POST("rank/RankList_findRankInfo")
    @FormUrlEncoded
    Observable<ResponseBase<HeroesDetailsBean>> rankInfo(@Field("vo.id") long id);

    /**
     * The student id comes first, then the paging pair and the same bonus-point time fields as
     * bonusPoint.
     */
    @POST("rank/BonusPoint_findForHero")
    @FormUrlEncoded
    Observable<ResponseBase<HeroseDynamicBean>> forHeroDynamic(@Field("vo.studentId") int studentId, @Field("page.currentRows") int pageNow, @Field("page.pageSize") int pageSize, @Field("vo.bonusPointTmFrom") String createTmFrom, @Field("vo.bonusPointTmTo") String createTmTo);

    /**
     * Same shape as bonusPoint, but the range is sent as vo.createTmFrom and vo.createTmTo.
     */
    @POST("practice/PracticeRecord_findByStudentId")
    @FormUrlEncoded
    Observable<ResponseBase<PracticeRecordBean>> practiceRecord(@Field("page.currentRows") int pageNow, @Field("page.pageSize") int pageSize, @Field("vo.createTmFrom") String createTmFrom, @Field("vo.createTmTo") String createTmTo);

    // the caller passes the full URL including its query
    @POST
    Observable<ResponseBase> favouritDelete(@Url String str);

    /**
     * fileUserRecord and collectSongs both parse into CollectBean from different paths.
     */
    @POST("practice/FileUserRecord_findPage")
    @FormUrlEncoded
    Observable<ResponseBase<CollectBean>> fileUserRecord(@Field("page.currentRows") int pageNow, @Field("page.pageSize") int pageSize);

    @POST("practice/Song_findFavouriteSongs")
    @FormUrlEncoded
    Observable<ResponseBase<CollectBean>> collectSongs(@Field("page.currentRows") int pageNow, @Field("page.pageSize") int pageSize);

    /**
     * courseTypeId is a long posted beside the campus code.
     */
    @POST("user/Student_bindNewCampus")
    @FormUrlEncoded
    Observable<ResponseBase<BindingSchoolBean>> bindSchool(@Field("campusCode") String campusCode, @Field("courseTypeId") long courseTypeId);

    /**
     * The argument is posted under the literal field name change_uid, with no vo. prefix.
     */
    @POST("user/Student_changeCampus")
    @FormUrlEncoded
    Observable<ResponseBase<UserInfo>> studentChangeCampus(@Field("change_uid") String change_uid);

    /**
     * Map-based query; the caller decides every field, including any paging keys.
     */
    @POST("user/Headwear_findForGift")
    @FormUrlEncoded
    Observable<ResponseBase<ShopBean>> shopHeadwear(@FieldMap Map<String, String> map);

    /**
     * Four variants hit MasterFile_findPage; the NoSearchName ones leave vo.searchName out of the
     * request, and the six-argument forms add vo.courseTypeId.
     */
    @POST("master/MasterFile_findPage")
    @FormUrlEncoded
    Observable<ResponseBase<MasterListBean>> masterList(@Field("page.currentRows") int pageNow, @Field("page.pageSize") int pageSize, @Field("vo.searchType") int searchType, @Field("vo.searchName") String searchName, @Field("vo.type") int type);
    /**
     * Since a null String field is skipped, masterList with a null searchName sends the same form
     * as this method.
     */
    @POST("master/MasterFile_findPage")
    @FormUrlEncoded
    Observable<ResponseBase<MasterListBean>> masterListNoSearchName(@Field("page.currentRows") int pageNow, @Field("page.pageSize") int pageSize, @Field("vo.searchType") int searchType, @Field("vo.type") int type);

    /**
     * Overload of masterList that also sends vo.courseTypeId.
     */
    @POST("master/MasterFile_findPage")
    @FormUrlEncoded
    Observable<ResponseBase<MasterListBean>> masterList(@Field("page.currentRows") int pageNow, @Field("page.pageSize") int pageSize, @Field("vo.searchType") int searchType, @Field("vo.searchName") String searchName, @Field("vo.type") int type, @Field("vo.courseTypeId") int courseTypeId);

    /**
     * Overload of masterListNoSearchName that also sends vo.courseTypeId.
     */
    @POST("master/MasterFile_findPage")
    @FormUrlEncoded
    Observable<ResponseBase<MasterListBean>> masterListNoSearchName(@Field("page.currentRows") int pageNow, @Field("page.pageSize") int pageSize, @Field("vo.searchType") int searchType, @Field("vo.type") int type, @Field("vo.courseTypeId") int courseTypeId);

    /**
     * state goes out as true or false in vo.state; the three id fields match those of masterSave
     * and masterShareSave.
     */
    @POST("master/MasterFileLike_likeOrCancelLike")
    @FormUrlEncoded
    Observable<ResponseBase> masterLike(@Field("vo.userId") int userId, @Field("vo.masterFileId") int masterFileId, @Field("vo.userType") int userType, @Field("vo.state") boolean state);
    /**
     * masterSave and masterShareSave post identical field sets to different paths.
     */
    @POST("master/MasterFileView_save")
    @FormUrlEncoded
    Observable<ResponseBase> masterSave(@Field("vo.userId") int userId, @Field("vo.masterFileId") int masterFileId, @Field("vo.userType") int userType);
    @POST("master/MasterFileShare_save")
    @FormUrlEncoded
    Observable<ResponseBase> masterShareSave(@Field("vo.userId") int userId, @Field("vo.masterFileId") int masterFileId, @Field("vo.userType") int userType);

    /**
     * Empty-body POST; the reply parses into MessageBean.
     */
    @POST("message/MessageType_findMsgsTypes")
    Observable<ResponseBase<MessageBean>> messageType();

    /**
     * The message type id leads, then the paging pair.
     */
    @POST("message/Message_findByMsgTypeId")
    @FormUrlEncoded
    Observable<ResponseBase<MessageListBean>> messageTypeList(@Field("vo.msgTypeId") int msgTypeId, @Field("page.currentRows") int pageNow, @Field("page.pageSize") int pageSize);

    /**
     * Boxed Long, so passing null omits receiver.receiverTypeId from the form.
     */
    @POST("message/Message_findUnReadCount")
    @FormUrlEncoded
    Observable<ResponseBase<ResponseMessageRead>> findUnReadCount(@Field("receiver.receiverTypeId") Long receiverTypeId);

    /**
     * Posts the binding id as vo.id.
     */
    @POST("userBind/UserBind_unBindTeacher")
    @FormUrlEncoded
    Observable<ResponseBase> getUnBindTeacher(@Field("vo.id") long id);
}
