/*
 * Describes one courseware page image: the book and piece it belongs to, its page numbers, its
 * remote image URL and a local cache path. getPieceKey reduces these to a grouping key.
 */
package com.landerix.study.ui.video.model;

//课件图片附加信息
public class ScorePageInfoModel {

    public int lessonPieceId;
    private  String bookid;
    private String pieceid;
    private  int pageindex;
    private int page;
    private  String imgurl;
    private  String imgCachePath;
    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getPieceid() {
        return pieceid;
    }

    public void setPieceid(String pieceid) {
        this.pieceid = pieceid;
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgCachePath() {
        return imgCachePath;
    }

    public void setImgCachePath(String imgCachePath) {
        this.imgCachePath = imgCachePath;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getPieceKey()
    {
         // With a book id, the key joins it to the piece id with a pipe: book "12" and piece "3"
         // give "12|3", and a null piece id gives "12|null". Without a book id, the image URL is
         // the key and may itself be null.
         if (bookid!=null) {
             return bookid + "|" + pieceid;
         }else
         {
             return  imgurl;
         }
    }
}
