package com.valmeren.student.lib.beans;

/**
 * 下周课程（返回内容未被读取）
 */
public class WeekCourseBean {
}
