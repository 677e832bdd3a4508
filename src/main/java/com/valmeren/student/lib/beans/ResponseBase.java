/*
 * Generic envelope that pairs a state code and a message with a typed data payload, exposed
 * through getters only.
 */
package com.valmeren.student.lib.beans;

/**
 * 通用返回：state 0 成功，小于 0 登录失效，大于 0 提示 message。
 */
public class ResponseBase<T> {

    private int state;
    private String message;
    private T data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
