/*
 * Issues the requests behind the appointment screen: looking up a teacher by code, listing and
 * binding teachers, listing appointments for a type, and checking an order before it is placed.
 * Each request is independent and the presenter keeps no state between calls. Every request runs
 * on an IO thread and delivers to the main thread, where the reply goes to the AppointView method
 * of the same name only while a view is attached. Only the listing and order-check calls hide the
 * progress indicator.
 */
package com.landerix.study.ui.lesson.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.retrofit.SonznBaseSubscriber;
import com.landerix.study.api.SonznApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.lesson.bean.AppointBean;
import com.landerix.study.ui.lesson.bean.TeacherBean;
import com.landerix.study.ui.lesson.view.AppointView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

public class AppointPresenter extends BasePresenter<AppointView> {
    /**
     * Passes the whole response wrapper to the view. Unlike the listing calls it never calls
     * hideProgress, and a failure is dropped because onError is empty.
     */
    public void getTeacherByCode(String code) {
        RetrofitClient.getInstance().getService(SonznApi.class).getTeacherByCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SonznBaseSubscriber<SonznResponseBase<TeacherBean>>() {
                    @Override
                    protected void onSuccess(SonznResponseBase<TeacherBean> o) {
                        if (isViewAttached()) {
                            getView().getTeacherByCode(o);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(String code, String message) {

                    }
                });
    }

    /**
     * Hides the progress indicator on success and on error before the view sees any result, so the
     * indicator is cleared either way the request ends while a view is attached.
     */
    public void getTeachers() {
        RetrofitClient.getInstance().getService(SonznApi.class).getTeachers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SonznBaseSubscriber<SonznResponseBase<List<TeacherBean>>>() {
                    @Override
                    protected void onSuccess(SonznResponseBase<List<TeacherBean>> o) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().getTeachers(o);
                        }
                    }

                    @Override
                    protected void onError(String code, String message) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The raw SonznResponseBase is used, so the view receives the reply without a typed payload.
     * As with getTeacherByCode, there is no progress handling and no reaction to errors.
     */
    public void bindTeacher(int teacherId) {
        RetrofitClient.getInstance().getService(SonznApi.class).bindTeacher(teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SonznBaseSubscriber<SonznResponseBase>() {
                    @Override
                    protected void onSuccess(SonznResponseBase o) {
                        if (isViewAttached()) {
                            getView().bindTeacher(o);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(String code, String message) {

                    }
                });
    }

    /**
     * type is sent unchanged. The untyped wrapper leaves the payload without a bound type at this
     * point.
     */
    public void getTeacherAppointList(int type) {
        RetrofitClient.getInstance().getService(SonznApi.class).getTeacherAppointList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SonznBaseSubscriber<SonznResponseBase>() {
                    @Override
                    protected void onSuccess(SonznResponseBase o) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().getTeacherAppointList(o);
                        }
                    }

                    @Override
                    protected void onError(String code, String message) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Parses the reply by hand like AppointOrderPresenter.appoint, but here error 0 is grouped
     * with 92008 and 90015 and gets a null payload. The view therefore learns only the code for
     * these cases, not any data.
     */
    public void checkOrder(List<Integer> lessonIds) {

        RetrofitClient.getInstance().getService(SonznApi.class).checkOrder(lessonIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SonznBaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onSuccess(ResponseBody o) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            try {
                                // The body text can be read only once, so it is kept in result for
                                // the single parse below.
                                String result = o.string();
                                JsonObject json = new JsonParser().parse(result).getAsJsonObject();
                                int error = json.get("error").getAsInt();
                                // Re-serialising resultData lets Gson bind it per code: 92001
                                // gives List<AppointBean>, 92007 a nested List<List<AppointBean>>,
                                // and any other non-matching code forwards this JSON text as a
                                // String.
                                String resultData = json.get("resultData").toString();
                                if (error == 0 || error == 92008 || error == 90015) {
                                    getView().checkOrder(error, null);
                                } else if (error == 92001) {
                                    getView().checkOrder(error, new Gson().fromJson(resultData, new TypeToken<List<AppointBean>>() {
                                    }.getType()));
                                } else if (error == 92007) {
                                    getView().checkOrder(error, new Gson().fromJson(resultData, new TypeToken<List<List<AppointBean>>>() {
                                    }.getType()));
                                } else {
                                    getView().checkOrder(error, resultData);
                                }
                            } catch (IOException e) {
                                // On an IOException the progress indicator is already hidden but
                                // checkOrder is never called, so the view gets no outcome.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    protected void onError(String code, String message) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
