/*
 * Wraps address entries in one list field; the setter keeps the given list itself, so later
 * changes to it show through getList.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.address;

import java.util.List;

/**
 * <p> 描 述：服务端返回地址数据bean类;<br>
 */

public class QhPreAddrListBean {
    private List<QhPreAddrInfoBean> list;

    public List<QhPreAddrInfoBean> getList() {
        return list;
    }

    public void setList(List<QhPreAddrInfoBean> list) {
        this.list = list;
    }
}
