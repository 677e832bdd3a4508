/*
 * Parses one page of a paged piece list; each item ties a piece to its book and lists the image
 * addresses of its score pages.
 */
package com.landerix.study.ui.video.model;

import com.valmeren.student.lib.beans.SonznResponseBase;

import java.util.List;

/**
 * One page of the pieces of a book (plapi/piece/list); pageImgs holds the score pages.
 */
public class ScanpiecesModel extends SonznResponseBase<ScanpiecesModel.ResultDataBean> {

    public static class ResultDataBean {
        /**
         * Total page count of the listing, not the number of score pages of a piece.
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
            private int bookId;
            private int pieceId;
            private String name;
            /**
             * One string per score page of this piece, kept in the order the answer lists them.
             */
            private List<String> pageImgs;

            public int getBookId() {
                return bookId;
            }

            public int getPieceId() {
                return pieceId;
            }

            public String getName() {
                return name;
            }

            public List<String> getPageImgs() {
                return pageImgs;
            }
        }
    }
}
