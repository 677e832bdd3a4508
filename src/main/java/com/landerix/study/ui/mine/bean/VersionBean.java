/*
 * Lists published versions through pagination.resultList, which has no totalRows. Each entry pairs
 * an int versionCode, which can be compared numerically, with versionNum, a String. The getter
 * getIsForce is built from the field name isForce rather than the plain isForce() form.
 */
package com.landerix.study.ui.mine.bean;

import java.util.List;

/**
 * Published app versions, newest first.
 */
public class VersionBean {

    private PaginationBean pagination;

    public PaginationBean getPagination() { return pagination; }

    public static class PaginationBean {
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() { return resultList; }

        public static class ResultListBean {
            private int versionCode;
            private String versionNum;
            private boolean isForce;
            private String describeContent;
            private String downloadUrl;

            public int getVersionCode() { return versionCode; }

            public String getVersionNum() { return versionNum; }

            public boolean getIsForce() { return isForce; }

            public String getDescribeContent() { return describeContent; }

            public String getDownloadUrl() { return downloadUrl; }
        }
    }
}
