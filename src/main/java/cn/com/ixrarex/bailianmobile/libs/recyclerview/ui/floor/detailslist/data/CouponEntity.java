/*
 * Mutable holder for the coupon list a coupon floor shows; the setter stores the given list
 * itself, not a copy.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data;

import java.util.List;

import cn.com.ixrarex.bailianmobile.libs.commonbean.coupon.CouponBean;

/**
 * 优惠券楼层
 */
public class CouponEntity {

    private List<CouponBean> couponBeans;

    public List<CouponBean> getCouponBeans() {
        return couponBeans;
    }

    public void setCouponBeans(List<CouponBean> couponBeans) {
        this.couponBeans = couponBeans;
    }
}
