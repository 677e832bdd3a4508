package com.landerix.study.ui.master.bean;

import java.util.List;

/**
 * One page of master videos; public fields like lib VideoBean, counters changed in place by the screen.
 */
public class MasterListBean {

    /**
     * Public and mutable: the screen changes likeNum, yesLike and the other counters in place, and
     * the adapter renders whatever values are there.
     */
    public PaginationBean pagination;

    public static class PaginationBean {

        public int totalRows;
        public List<ResultListBean> resultList;

        public static class ResultListBean {
            public int id;
            public String masterName;
            public String masterImgUrl;
            public String fileName;
            public String filePath;
            public String fileImgPath;
            public int viewNum;
            public int likeNum;
            public int shareNum;
            public boolean yesLike;
        }
    }
}
