/*
 * One page of coupons in the coupon-collection centre, holding QhCouponBean entries and the
 * current and total page numbers.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.coupon;

import java.util.List;

/**
 * 领券中心券列表
 */
public class QhQueryCouponTemplateByScheduleResponse {
    private List<QhCouponBean> list;
    /**
     * Both counters are ints that stay 0 if never set, so an empty answer and a missing field look
     * the same.
     */
    private int currentPage; // 当前页
    private int pages; // 总页数

    public List<QhCouponBean> getList() {
        return list;
    }

    public void setList(List<QhCouponBean> list) {
        this.list = list;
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
