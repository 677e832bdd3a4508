package com.valmeren.student.lib.beans;

/**
 * 收藏歌曲（返回内容未被读取）
 */
public class FavouriteBean {
}
