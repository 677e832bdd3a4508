package com.valmeren.student.lib.beans;

/**
 * 上传录音（返回内容未被读取）
 */
public class upLoadRecordBean {
}
