/*
 * A list of QhStorePositionInfoBean entries covering every store; null if never set.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.store;

import java.util.List;

/**
 * 全部门店
 */
public class QhFindAllStoreResponse {
    private List<QhStorePositionInfoBean> list;

    public List<QhStorePositionInfoBean> getList() {
        return list;
    }

    public void setList(List<QhStorePositionInfoBean> list) {
        this.list = list;
    }
}
