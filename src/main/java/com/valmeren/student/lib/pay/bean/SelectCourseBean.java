/*
 * Data holder for a course-type listing: a flat list of hot course types, plus a list of groups,
 * each keyed by a string and holding its own course types with an id and a name.
 */
package com.valmeren.student.lib.pay.bean;

import java.util.List;

public class SelectCourseBean {
    public List<HotCourseTypeListBean> hotCourseTypeList;

    public List<SortListBean> sortList;

    public static class HotCourseTypeListBean {
        /**
         * id : 2
         * courseType : 汉语
         */

        public int id;

        public String courseType;
    }

    public static class SortListBean {
        /**
         * key : A
         * courseTypes : [{"id":1,"courseType":"数学"},{"id":3,"courseType":"音乐"}]
         */

        public String key;
        /**
         * Entries have the same id and courseType shape as the hot list but use their own nested
         * type.
         */
        public List<CourseTypesBean> courseTypes;

        public static class CourseTypesBean {
            /**
             * id : 1
             * courseType : 数学
             */

            public int id;
            public String courseType;
        }
    }
}
