/*
 * One page of headwear exchange records. Each entry keeps createTm as a raw string, along with a
 * validity pair, isValid and validDay, and a level name and image. Values are read through getters
 * only and are set directly on the private fields.
 */
package com.landerix.study.ui.shop.bean;

import java.util.List;

/**
 * Headwear exchange records; createTm holds a "T" separator, validDay the days left while isValid.
 */
public class ConvertBean {

    private PaginationBean pagination;

    public PaginationBean getPagination() { return pagination; }

    public static class PaginationBean {
        private int totalRows;
        private List<ResultListBean> resultList;

        public int getTotalRows() { return totalRows; }

        public List<ResultListBean> getResultList() { return resultList; }

        public static class ResultListBean {
            private int headwearId;
            private String createTm;
            private String levelName;
            private boolean isValid;
            private int validDay;
            private String levelImgUrl;

            public int getHeadwearId() { return headwearId; }

            public String getCreateTm() { return createTm; }

            public String getLevelName() { return levelName; }

            /**
             * The getter name doubles "Is" because it is built from the field name isValid.
             */
            public boolean isIsValid() { return isValid; }

            public int getValidDay() { return validDay; }

            public String getLevelImgUrl() { return levelImgUrl; }
        }
    }
}
