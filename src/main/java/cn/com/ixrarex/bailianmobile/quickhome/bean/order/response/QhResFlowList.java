/*
 * Wraps a list of QhResFlow records. getList returns the stored list, which stays null until set.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order.response;

import java.util.List;

public class QhResFlowList {
    
    private List<QhResFlow> list;

    public List<QhResFlow> getList() {
        return list;
    }

    public void setList(List<QhResFlow> list) {
        this.list = list;
    }
}
