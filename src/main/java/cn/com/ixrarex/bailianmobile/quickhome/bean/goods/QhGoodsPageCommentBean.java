/*
 * Carries one page of goods comments together with paging values and comment counts per category.
 * Every count and paging value is kept as a string, so arithmetic needs parsing first, and
 * Integer.parseInt throws on null or non-numeric text. rows holds the comment entries of the
 * current page and is returned as the stored reference.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import java.util.List;

public class QhGoodsPageCommentBean {
    /**
     * count : 1
     * pageNo : 1
     * pageSize : 30
     * totalPage : 1
     * params : {}
     */

    private String count;
    private String pageNo;
    private String pageSize;
    private String totalPage;
    /**
     * Typed as Object. The sample shows an empty object, so its runtime type depends on how the
     * bean was filled.
     */
    private Object params;
    private List<QhGoodsCommentBean> rows;
    /**
     * Stored as given, with no format or range checked here.
     */
    private String likeRate;
    /**
     * These five counts are independent fields. Nothing here keeps allCount equal to the sum of
     * the others.
     */
    private String goodCount;//:0,
    private String allCount;//":668861,
    private String generalCount;//":9292,
    private String picCount;//":12864,
    private String badCount;//":7287"}

    public String getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(String goodCount) {
        this.goodCount = goodCount;
    }

    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getGeneralCount() {
        return generalCount;
    }

    public void setGeneralCount(String generalCount) {
        this.generalCount = generalCount;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getBadCount() {
        return badCount;
    }

    public void setBadCount(String badCount) {
        this.badCount = badCount;
    }

    public Object getParams() {
        return params;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public String getPicCount() {
        return picCount;
    }

    public void setPicCount(String picCount) {
        this.picCount = picCount;
    }

    public String getLikeRate() {
        return likeRate;
    }

    public void setLikeRate(String likeRate) {
        this.likeRate = likeRate;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public List<QhGoodsCommentBean> getRows() {
        return rows;
    }

    public void setRows(List<QhGoodsCommentBean> rows) {
        this.rows = rows;
    }
}
