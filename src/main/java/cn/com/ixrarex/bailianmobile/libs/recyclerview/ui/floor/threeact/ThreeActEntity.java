/*
 * Holds the list of AdvListBean items that ThreeActHolder reads, using only the first three, in
 * order, as its image slots.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.threeact;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;

import java.util.List;

public class ThreeActEntity {
    public List<AdvListBean> data;

    public List<AdvListBean> getData() {
        return data;
    }

    public void setData(List<AdvListBean> data) {
        this.data = data;
    }
}
