package com.valmeren.student.lib.beans;

/**
 * 课程详情（返回内容未被读取）
 */
public class CourseDetailBean {
}
