/*
 * Base RxJava observer that subclasses extend to receive results through onSuccess and
 * onError(code, msg). A SonznResponseBase with a non-negative error, or a raw ResponseBody, goes
 * to onSuccess. A negative error finishes every activity and opens a login screen. Stream
 * exceptions become a fixed message passed to onError and shown as a toast.
 */
package com.valmeren.student.lib.retrofit;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.student.lib.utils.ActivityManager;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UserInstance;

import io.reactivex.observers.DisposableObserver;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

/**
 * 自定义订阅者
 */
public abstract class SonznBaseSubscriber<T> extends DisposableObserver<T> {

    protected abstract void onSuccess(T t);

    /**
     * The shown code only calls this from onError(Throwable), always with an empty code, so
     * subclasses cannot tell failure kinds apart by code. A negative-error response in onNext
     * never reaches it.
     */
    protected abstract void onError(String code, String msg);

    /**
     * Handles stream-level failures, not error values inside a response body. Any exception type
     * not listed below is reported as a general network error.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        String msg = null;
        // A ServiceError gets its own toast here; the shared toast below sits in the else branch,
        // so the message is not shown twice.
        if (e instanceof ErrorHandle.ServiceError) {
            ErrorHandle.ServiceError serviceError = (ErrorHandle.ServiceError) e;
            onError("", serviceError.getMessage());
            ToastUtil.customMsgToastShort(PLWApplication.getInstance(), serviceError.getMessage());
        } else {
            if (e instanceof UnknownHostException) {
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

            // Every failure type sets msg, so each one shows a toast.
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.customMsgToastShort(PLWApplication.getInstance(), msg);
            }
        }
    }

    @Override
    public void onNext(T t) {
        // A value that is neither SonznResponseBase nor ResponseBody reaches neither callback, so
        // a subscriber of another type hears nothing on success.
        if (t instanceof SonznResponseBase) {
            SonznResponseBase response = (SonznResponseBase) t;
            //成功
            if (response.getError() >= 0) {
                // Zero counts as success; an error of -1, for example, takes the redirect branch
                // and skips onSuccess.
                onSuccess(t);
            } else {
                // 请求失败时回到登录页：无会话时清除用户信息并打开学生登录，否则打开教师登录
                if (TextUtils.isEmpty(RetrofitClient.getSessionId())) {
                    UserInstance.instance.updateUserInfo(null);
                    ActivityManager.getInstance().finishAllActivity();
                    ActivityUtils.openLogin(PLWApplication.getInstance());
                } else {
                    ActivityManager.getInstance().finishAllActivity();
                    ActivityUtils.openTeacherLogin(PLWApplication.getInstance());
                }

                ToastUtil.customMsgToastShort(PLWApplication.getInstance(), response.getMessage());
            }
        } else if (t instanceof ResponseBody) {
            // A raw body skips the error check entirely, so its subclass must inspect the content
            // itself.
            onSuccess(t);
        }
    }
}
