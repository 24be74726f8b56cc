/*
 * Holds located address entries in one list, pois, which the setter stores and the getter returns
 * as the same reference.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.address;

import java.util.List;

/**
 * 网络返回定位地址
 */

public class QhLocatedAddrListBean {
    private List<QhLocatedAddrInfoBean> pois;

    public List<QhLocatedAddrInfoBean> getPois() {
        return pois;
    }

    public void setPois(List<QhLocatedAddrInfoBean> pois) {
        this.pois = pois;
    }
}
