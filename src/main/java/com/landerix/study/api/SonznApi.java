/*
 * Declares the Retrofit contract for a second backend whose replies use SonznResponseBase, mostly
 * GET requests carrying query parameters. Two POSTs send a list of integers as the request body,
 * serialized by the configured converter, and return the raw ResponseBody, so their callers must
 * read and parse the bytes themselves.
 */
package com.landerix.study.api;

import com.valmeren.student.lib.beans.SonznResponseBase;
import com.landerix.study.ui.lesson.bean.AppointBean;
import com.landerix.study.ui.lesson.bean.LessonBean;
import com.landerix.study.ui.lesson.bean.LessonPaginationBean;
import com.landerix.study.ui.lesson.bean.LessonReportBean;
import com.landerix.study.ui.lesson.bean.LessonTeacherBean;
import com.landerix.study.ui.lesson.bean.TeacherBean;
import com.landerix.study.ui.video.bean.CoursewareBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SonznApi {

    /**
     * A POST whose only input is the teacherId query parameter; it sends an empty body.
     */
    @POST("plapi/student/bindTeacher")
    Observable<SonznResponseBase> bindTeacher(@Query("teacherId") int teacherId);

    @GET("plapi/teacher")
    Observable<SonznResponseBase<TeacherBean>> getTeacherByCode(@Query("code") String code);

    @GET("plapi/lesson")
    Observable<SonznResponseBase<LessonBean>> getLessonDetail(@Query("lessonId") int lessonId);

    /**
     * The payload is a List, so the converter must resolve the nested generic type.
     */
    @GET("plapi/appoint/getTeacherAppointList")
    Observable<SonznResponseBase<List<AppointBean>>> getTeacherAppointList(@Query("teacherId") int teacherId);

    /**
     * The list becomes the body while payType rides in the query; checkOrder sends the same list
     * shape.
     */
    @POST("plapi/appoint/order")
    Observable<ResponseBody> appoint(@Body List<Integer> list, @Query("payType") int payType);

    @POST("plapi/appoint/checkOrder")
    Observable<ResponseBody> checkOrder(@Body List<Integer> list);

    @GET("plapi/student/teacherList")
    Observable<SonznResponseBase<List<TeacherBean>>> getTeachers();

    @GET("plapi/student/teacherListForPeilian")
    Observable<SonznResponseBase<List<LessonTeacherBean>>> getTeachersForPeilian();

    /**
     * Paging here uses currentPage and pageSize instead of the page.* fields of the other backend.
     */
    @GET("plapi/lesson/studentLessonList")
    Observable<SonznResponseBase<LessonPaginationBean>> studentLessonList(@Query("isComplete") int isComplete, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    @GET("plapi/lessonReport")
    Observable<SonznResponseBase<LessonReportBean>> lessonReport(@Query("lessonId") int lessonId);

    @GET("plapi/lessonPiece")
    Observable<SonznResponseBase<List<CoursewareBean>>> getCoursewareList(@Query("lessonId") int lessonId);
}
