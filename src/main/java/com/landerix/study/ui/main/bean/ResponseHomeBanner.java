package com.landerix.study.ui.main.bean;

import java.util.List;

/**
 * Home banners. urlState 1 opens music (url holds the jump type, params its JSON), 2 a web page.
 */
public class ResponseHomeBanner {

    private List<ListAllBean> listAll;

    public List<ListAllBean> getListAll() { return listAll; }

    public static class ListAllBean {
        private int campusId;
        private String img;
        /**
         * Decides how url and params are read; only 1 and 2 are described above.
         */
        private int urlState;
        /**
         * A primitive that is filled reflectively, so a missing field reads as false.
         */
        private boolean hasPermission;
        private String url;
        private String params;

        public int getCampusId() { return campusId; }

        public String getImg() { return img; }

        public int getUrlState() { return urlState; }

        public boolean isHasPermission() { return hasPermission; }

        public String getUrl() { return url; }

        public String getParams() { return params; }
    }
}
