/*
 * One page of the user's coupon list, with the total count and paging counters beside the page's
 * coupons.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.coupon;

import java.util.List;

/**
 * 我的优惠券列表
 */
public class QhMyCouponListResponse {
    private List<QhMyCouponBean> list;
    /**
     * These ints stay 0 if never set, so zero cannot tell an empty result from a missing field.
     */
    private int count; // 总数
    /**
     * Comparing currentPage with pages shows whether the last page has been reached, provided both
     * count from the same base.
     */
    private int currentPage; // 当前页
    private int pages; // 总页数

    public List<QhMyCouponBean> getList() {
        return list;
    }

    public void setList(List<QhMyCouponBean> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
