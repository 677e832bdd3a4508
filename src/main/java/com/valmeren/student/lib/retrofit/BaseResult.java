package com.valmeren.student.lib.retrofit;

/**
 * Result 的父类
 */
public class BaseResult {
}
