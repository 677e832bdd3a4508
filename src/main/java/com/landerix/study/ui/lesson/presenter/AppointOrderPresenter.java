/*
 * Submits an appointment order for a set of lessons and a pay type, then parses the raw JSON reply
 * itself rather than through a typed wrapper, so that each error code can carry a differently
 * shaped payload. The request runs on an IO thread and its callbacks on the Android main thread.
 * Every callback touches the view only after isViewAttached confirms one is attached.
 */
package com.landerix.study.ui.lesson.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.retrofit.SonznBaseSubscriber;
import com.landerix.study.api.SonznApi;
import com.landerix.study.base.BasePresenter;
import com.landerix.study.ui.lesson.bean.AppointBean;
import com.landerix.study.ui.lesson.bean.AppointPayBean;
import com.landerix.study.ui.lesson.view.AppointOrderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

public class AppointOrderPresenter extends BasePresenter<AppointOrderView> {

    /**
     * lessonIds and payType are sent as given. A successful, readable reply leads to exactly one
     * getView().appoint call, and the error code decides the type of its second argument.
     */
    public void appoint(List<Integer> lessonIds, int payType) {

        RetrofitClient.getInstance().getService(SonznApi.class).appoint(lessonIds, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SonznBaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onSuccess(ResponseBody o) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            try {
                                // OkHttp's string() consumes the body, so it is read once here and
                                // all later parsing works on this text.
                                String result = o.string();
                                JsonObject json = new JsonParser().parse(result).getAsJsonObject();
                                int error = json.get("error").getAsInt();
                                // resultData is turned back into JSON text so Gson can bind it to
                                // whichever type the error code calls for. For example, error
                                // 92001 with an array of objects yields a List<AppointBean>, while
                                // a code that matches no branch passes this text on as a plain
                                // String.
                                String resultData = json.get("resultData").toString();
                                if (error == 0) {
                                    getView().appoint(error, new Gson().fromJson(resultData, AppointPayBean.class));
                                } else if (error == 92008 || error == 90015) {
                                    getView().appoint(error, null);
                                } else if (error == 92001) {
                                    getView().appoint(error, new Gson().fromJson(resultData, new TypeToken<List<AppointBean>>() {
                                    }.getType()));
                                } else if (error == 92007) {
                                    getView().appoint(error, new Gson().fromJson(resultData, new TypeToken<List<List<AppointBean>>>() {
                                    }.getType()));
                                } else {
                                    getView().appoint(error, resultData);
                                }
                            } catch (IOException e) {
                                // A read failure is only logged: hideProgress has already run, but
                                // appoint is not called, so the view receives no result.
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
