/*
 * Wraps the search results under the key tips. The list stays null until it is set, so iteration
 * needs a null check.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.address;

import java.util.List;

/**
 * 关键字搜索地址返回
 */
public class QhSearchedAddrListBean {
    private List<QhSearchedAddrInfoBean> tips;

    public List<QhSearchedAddrInfoBean> getTips() {
        return tips;
    }

    public void setTips(List<QhSearchedAddrInfoBean> tips) {
        this.tips = tips;
    }
}
