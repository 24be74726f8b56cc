/*
 * Has only getters, so list and count can be filled only from inside the class or by reflection.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

import java.util.List;

/**
 * 订单列表的一页：list 是这一页的订单，count 是订单总数
 */
public class QhExtraOrderListBean {
    private List<QhOrderInfoBean> list;
    private int count;

    public List<QhOrderInfoBean> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }
}
