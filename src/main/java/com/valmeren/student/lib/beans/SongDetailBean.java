/*
 * Describes one song as a top-level bean with a homework state int, an expiry flag, one entity of
 * song properties and a list of file entries. Each accessor reads or writes its field directly
 * with no checks or copies, so the entity and file list returned are the same objects that were
 * set. Primitive fields start at 0 or false and object fields at null until a setter runs.
 */
package com.valmeren.student.lib.beans;

import java.util.List;

public class SongDetailBean {

    /**
     * No values are defined here; any int passes through, and a fresh bean reports 0.
     */
    private int homeworkState;
    /**
     * The getter is named isIsExpired and the setter setIsExpired; under the JavaBeans naming rule
     * both map to one property named isExpired, so renaming either one splits them.
     */
    private boolean isExpired;
    /**
     * Null until setEntity runs, so a caller must guard before reading song properties through it.
     */
    private EntityBean entity;
    /**
     * Null until set; the list is held by reference, so adding or removing entries on the returned
     * list changes this bean's content.
     */
    private List<SongFileListBean> songFileList;

    public int getHomeworkState() {
        return homeworkState;
    }

    public void setHomeworkState(int homeworkState) {
        this.homeworkState = homeworkState;
    }

    public boolean isIsExpired() {
        return isExpired;
    }

    public void setIsExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    public List<SongFileListBean> getSongFileList() {
        return songFileList;
    }

    public void setSongFileList(List<SongFileListBean> songFileList) {
        this.songFileList = songFileList;
    }

    /**
     * Static nested bean of song properties; ids and counts are ints, so an unset id reads 0 and
     * cannot be told apart from a real 0.
     */
    public static class EntityBean {

        private String courseType;
        private int courseTypeId;
        private int favouriteId;
        private int id;
        /**
         * A float, unlike the double volume, so setMetronome takes only float precision and a
         * double must be narrowed by the caller first.
         */
        private float metronome;
        private int myOrder;

        /**
         * Held as a String while the other ids here are ints, so it can be null and carries no
         * numeric meaning inside this bean.
         */
        private String textbookId;
        /**
         * A double stored as given, with no clamp to any range.
         */
        private double volume;
        private int opernId;
        private String name;
        private int type;

        /**
         * Plain int counts with no increment helpers, so changing one means reading it and writing
         * the new total back through its setter.
         */
        private int favouriteNum;
        private int likeNum;
        private int shareNum;
        private boolean yesLike;
        /**
         * Any int is accepted, and no values are defined in this bean.
         */
        private int permissionType;
        private String singer;

        public String getSinger() {
            return singer;
        }

        public void setSinger(String singer) {
            this.singer = singer;
        }

        public boolean isYesLike() {
            return yesLike;
        }

        public void setYesLike(boolean yesLike) {
            this.yesLike = yesLike;
        }

        public int getPermissionType() {
            return permissionType;
        }

        public void setPermissionType(int permissionType) {
            this.permissionType = permissionType;
        }

        public int getFavouriteNum() {
            return favouriteNum;
        }

        public void setFavouriteNum(int favouriteNum) {
            this.favouriteNum = favouriteNum;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getShareNum() {
            return shareNum;
        }

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public String getTextbookId() {
            return textbookId;
        }

        public void setTextbookId(String textbookId) {
            this.textbookId = textbookId;
        }

        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }

        public int getOpernId() {
            return opernId;
        }

        public void setOpernId(int opernId) {
            this.opernId = opernId;
        }

        public int getFavouriteId() {
            return favouriteId;
        }

        public void setFavouriteId(int favouriteId) {
            this.favouriteId = favouriteId;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public int getCourseTypeId() {
            return courseTypeId;
        }

        public void setCourseTypeId(int courseTypeId) {
            this.courseTypeId = courseTypeId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public float getMetronome() {
            return metronome;
        }

        public void setMetronome(float metronome) {
            this.metronome = metronome;
        }

        public int getMyOrder() {
            return myOrder;
        }

        public void setMyOrder(int myOrder) {
            this.myOrder = myOrder;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Static nested bean for one file entry of the song; each entry carries its own songId, which
     * nothing here checks against the outer entity id.
     */
    public static class SongFileListBean {

        /**
         * Both timestamps are kept as Strings, so their format is whatever the setter received and
         * nothing here parses them.
         */
        private String createTm;
        private int creatorId;
        private int duration;
        private int id;
        /**
         * As with isExpired, the pairs isIsDel with setIsDel and isIsMain with setIsMain meet
         * under JavaBeans naming as properties isDel and isMain.
         */
        private boolean isDel;
        /**
         * Nothing enforces a single main entry; several entries in the list may hold true at once,
         * or none.
         */
        private boolean isMain;
        private int songId;
        private int songNum;
        private int speed;
        private String updateTm;
        private int updatorId;
        /**
         * Null until set, and stored with no format check.
         */
        private String url;

        public String getCreateTm() {
            return createTm;
        }

        public void setCreateTm(String createTm) {
            this.createTm = createTm;
        }

        public int getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(int creatorId) {
            this.creatorId = creatorId;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIsDel() {
            return isDel;
        }

        public void setIsDel(boolean isDel) {
            this.isDel = isDel;
        }

        public boolean isIsMain() {
            return isMain;
        }

        public void setIsMain(boolean isMain) {
            this.isMain = isMain;
        }

        public int getSongId() {
            return songId;
        }

        public void setSongId(int songId) {
            this.songId = songId;
        }

        public int getSongNum() {
            return songNum;
        }

        public void setSongNum(int songNum) {
            this.songNum = songNum;
        }

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public String getUpdateTm() {
            return updateTm;
        }

        public void setUpdateTm(String updateTm) {
            this.updateTm = updateTm;
        }

        public int getUpdatorId() {
            return updatorId;
        }

        public void setUpdatorId(int updatorId) {
            this.updatorId = updatorId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
