/*
 * One page of favourite songs or recordings, with pagination holding totalRows and this page's
 * entries. Only the entry class implements Serializable, so an entry can be put into an Intent or
 * Bundle, but the wrappers cannot. Apart from the public flag, every value is private with getters
 * only.
 */
package com.landerix.study.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Favourite songs or own recordings, one page. ResultListBean.type is the client's selection flag.
 */
public class CollectBean {

    private PaginationBean pagination;

    public PaginationBean getPagination() { return pagination; }

    public static class PaginationBean {
        private int totalRows;
        private List<ResultListBean> resultList;

        public int getTotalRows() { return totalRows; }

        public List<ResultListBean> getResultList() { return resultList; }

        public static class ResultListBean implements Serializable {
            /**
             * transient keeps the flag out of Java serialization, so a deserialized copy always
             * has it false. It is public and written directly, unlike the other fields.
             */
            public transient boolean type;
            private int id;
            private String favouriteId;
            private int permissionType;
            private int myOrder;
            private int courseTypeId;
            private String name;
            private String songName;
            private String filePath;

            public int getId() { return id; }

            public String getFavouriteId() { return favouriteId; }

            public int getPermissionType() { return permissionType; }

            public int getMyOrder() { return myOrder; }

            public int getCourseTypeId() { return courseTypeId; }

            public String getName() { return name; }

            public String getSongName() { return songName; }

            public String getFilePath() { return filePath; }
        }
    }
}
