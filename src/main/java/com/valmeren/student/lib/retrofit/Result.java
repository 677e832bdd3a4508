/*
 * Generic response wrapper that adds a typed data payload to BaseResult.
 */
package com.valmeren.student.lib.retrofit;

public class Result<T> extends BaseResult {
    public T data;
}
