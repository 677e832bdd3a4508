package com.valmeren.student.lib.beans;

/**
 * 歌曲信息（返回内容未被读取）
 */
public class SongInfoBean {
}
