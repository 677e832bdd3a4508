package com.valmeren.student.lib.beans;

/**
 * 练习得分（返回内容未被读取）
 */
public class RecordScoreBean {
}
