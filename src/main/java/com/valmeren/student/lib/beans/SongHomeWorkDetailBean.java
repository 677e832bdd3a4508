package com.valmeren.student.lib.beans;

/**
 * 作业详情（返回内容未被读取）
 */
public class SongHomeWorkDetailBean {
}
