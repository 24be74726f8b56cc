/*
 * Data for one B-format floor. mAdvListBean is the lead image shown with the row, and
 * mAdvListBeans supplies the row's items.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.bformat;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;

import java.util.List;

public class BFormatEntity {

    public AdvListBean mAdvListBean;

    public List<AdvListBean> mAdvListBeans;

    @Override
    public String toString() {
        return "BFormatEntity{" +
                "mAdvListBean=" + mAdvListBean +
                ", mAdvListBeans=" + mAdvListBeans +
                '}';
    }
}
