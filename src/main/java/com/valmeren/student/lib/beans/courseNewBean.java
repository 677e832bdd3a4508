package com.valmeren.student.lib.beans;

/**
 * 创建课程（返回内容未被读取）
 */
public class courseNewBean {
}
