/*
 * One page of scan-to-buy orders. list holds only this page's items, so its size can be smaller
 * than count.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean;

import java.util.List;

/**
 * 扫码购订单列表的一页
 */
public class ScOrderListBean {

    /** 订单总数 */
    private int count;
    private List<ScOrderItemBean> list;

    public int getCount() {
        return count;
    }

    public List<ScOrderItemBean> getList() {
        return list;
    }
}
