package com.valmeren.student.lib.beans;

/**
 * 曲谱（返回内容未被读取）
 */
public class OpernBean {
}
