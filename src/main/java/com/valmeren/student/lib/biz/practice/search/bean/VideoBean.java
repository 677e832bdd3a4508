/*
 * Holds one page of video search results as plain public fields: a pagination block with the row
 * and page totals and the list of result items, each carrying ids, names, file paths, counters and
 * the current user's like flag.
 */
package com.valmeren.student.lib.biz.practice.search.bean;

import java.util.List;

public class VideoBean {

    public PaginationBean pagination;

    public static class PaginationBean {

        /**
         * The fragments derive their page limit from totalRows divided by ten and do not read
         * totalPages.
         */
        public int totalRows;
        public int totalPages;

        public List<ResultListBean> resultList;

        public static class ResultListBean {

            public int id;
            public int masterId;
            public String masterName;
            public String masterImgUrl;
            public String filePath;
            public String fileName;
            public String pageNum;
            public String remarks;
            public String createTm;
            public int shareNum;
            public int likeNum;
            public int viewNum;
            public String fileImgPath;
            public boolean yesLike;
            public int myOrder;
        }
    }
}
