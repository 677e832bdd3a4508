package com.valmeren.student.lib.beans;

/**
 * 收藏书籍（返回内容未被读取）
 */
public class BookFavouriteBean {
}
