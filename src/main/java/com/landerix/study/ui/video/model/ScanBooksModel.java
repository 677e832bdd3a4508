/*
 * Parses one page of a paged book list: resultData holds the page count and that page's books,
 * each with only an id and a name.
 */
package com.landerix.study.ui.video.model;

import com.valmeren.student.lib.beans.SonznResponseBase;

import java.util.List;

/**
 * One page of the books of a course type (plapi/book/list).
 */
public class ScanBooksModel extends SonznResponseBase<ScanBooksModel.ResultDataBean> {

    public static class ResultDataBean {
        /**
         * Total page count reported by the server, as opposed to the number of books in items on
         * this page.
         */
        private int pages;
        private List<ItemsBean> items;

        public int getPages() {
            return pages;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
