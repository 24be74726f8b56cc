/*
 * Holds a list of QhResOrderGroup entries, one per parent order; null if never set.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order.response;

import java.util.List;

/**
 * 父订单列表
 */
public class QhOrderListResponse {
    private List<QhResOrderGroup> list;

    public List<QhResOrderGroup> getList() {
        return list;
    }

    public void setList(List<QhResOrderGroup> list) {
        this.list = list;
    }
}
