/*
 * Read-only holder of a nested entity carrying an expiredDay count, with getters and no setters.
 */
package com.valmeren.student.lib.beans;

/**
 * 课程剩余天数
 */
public class CountDownBean {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        private int expiredDay;

        public int getExpiredDay() {
            return expiredDay;
        }
    }
}
