/*
 * Public-field holder that pairs type, book and group ids with their names.
 */
package com.landerix.study.ui.main.bean;

public class BannerParamsBean {

    public int typeId;
    public String typeName;
    public int bookId;
    public String bookName;
    public int groupId;
    public String groupName;
}
