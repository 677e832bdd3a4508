/*
 * Base RxJava observer for API calls that turns each emitted value and each failure into subclass
 * callbacks plus user toasts. onNext handles only ResponseBase values and dispatches on their
 * state: zero goes to onSuccess, a negative state finishes all activities and reopens a login
 * screen, and a positive state just toasts the server message. onError maps the throwable to a
 * message and calls the string form of onError, always with an empty error code.
 */
package com.valmeren.student.lib.retrofit;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.utils.ActivityManager;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UserInstance;

import io.reactivex.observers.DisposableObserver;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class BaseSubscriber<T> extends DisposableObserver<T> {


    protected abstract void onSuccess(T t);

    protected abstract void onError(String errorCode, String errorMsg);


    /**
     * Maps known failures to a message; any other throwable is reported as a network error.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        String msg = null;
        // A ServiceError shows its own message directly and leaves msg null, so the shared toast
        // below is skipped and the message is not shown twice.
        if (e instanceof ErrorHandle.ServiceError) {
            ErrorHandle.ServiceError error = ((ErrorHandle.ServiceError) e);
            onError("", error.getMessage());
            ToastUtil.customMsgToastShort(PLWApplication.getInstance(), error.getMessage());
        } else if (e instanceof UnknownHostException) {
            msg = "网络异常";
            onError("", "网络异常");
        } else if (e instanceof SocketTimeoutException) {
            msg = "网络请求超时";
            onError("", "网络请求超时");
        } else if (e instanceof JsonSyntaxException) {
            msg = "解析异常";
            onError("", "解析异常");
        } else {
            msg = "网络异常";
            onError("", "网络异常");
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.customMsgToastShort(PLWApplication.getInstance(), msg);
        }
    }

    @Override
    public void onNext(T result) {
        // Values that are not ResponseBase are dropped: neither onSuccess nor the string error
        // callback runs for them.
        if (result instanceof ResponseBase) {

            ResponseBase base = (ResponseBase) result;
            if (base.getState() == 0) {
                onSuccess(result);

            } else if (base.getState() < 0) {
                // Without a stored session id, the user info is cleared and the student login is
                // tried, falling back to the teacher login if opening it throws; with a session
                // id, the teacher login opens directly.
                if (TextUtils.isEmpty(RetrofitClient.getSessionId())) {
                    UserInstance.instance.updateUserInfo(null);
                    ActivityManager.getInstance().finishAllActivity();
                    try {
                        ActivityUtils.openLogin(PLWApplication.getInstance());
                    } catch (Exception ex) {
                        ActivityUtils.openTeacherLogin(PLWApplication.getInstance());
                    }
                } else {
                    ActivityManager.getInstance().finishAllActivity();
                    ActivityUtils.openTeacherLogin(PLWApplication.getInstance());
                }
                // Both negative-state paths toast the server message after the screens have been
                // switched.
                ToastUtil.customMsgToastShort(PLWApplication.getInstance(), base.getMessage());
            } else {
                ToastUtil.customMsgToastShort(PLWApplication.getInstance(), base.getMessage());
            }
        }
    }

}
