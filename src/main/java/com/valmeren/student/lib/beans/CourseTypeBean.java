/*
 * Pairs an entity holding a course type with a list of pay entries carrying money amounts, through
 * public fields that stay null until assigned.
 */
package com.valmeren.student.lib.beans;

import java.util.List;

public class CourseTypeBean {

    public EntityBean entity;
    public List<PayListBean> payList;

    public static class EntityBean {

        public String courseType;
    }

    public static class PayListBean {

        public double money;
    }
}
