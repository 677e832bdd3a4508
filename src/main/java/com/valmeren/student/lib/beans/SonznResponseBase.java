/*
 * Generic read-only envelope like ResponseBase, with an error code in place of state and the
 * payload under resultData.
 */
package com.valmeren.student.lib.beans;

/**
 * 陪练接口返回：error 大于等于 0 成功，小于 0 登录失效。
 */
public class SonznResponseBase<T> {

    private int error;
    private String message;
    private T resultData;

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public T getResultData() {
        return resultData;
    }
}
