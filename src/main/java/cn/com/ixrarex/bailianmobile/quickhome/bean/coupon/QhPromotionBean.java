/*
 * Wraps a single list of QhPromotionItemBean entries with a getter and setter; the list is null
 * until set and is never copied.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.coupon;

import java.util.List;

/**
 * @Description:优惠券
 */

public class QhPromotionBean {

    private List<QhPromotionItemBean> promotionList;

    public List<QhPromotionItemBean> getPromotionList() {
        return promotionList;
    }

    public void setPromotionList(List<QhPromotionItemBean> promotionList) {
        this.promotionList = promotionList;
    }
}
