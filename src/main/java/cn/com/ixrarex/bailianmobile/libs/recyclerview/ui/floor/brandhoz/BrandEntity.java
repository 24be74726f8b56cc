/*
 * Holds the advert beans that the brand floor holder reads and hands to its horizontal grid
 * adapter, plus a row count that starts at zero.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.brandhoz;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;

import java.util.List;

/**
 * Description：品牌推荐楼层模型数据
 */

public class BrandEntity {
    public int rowNum =0;
    public List<AdvListBean> data;

    public List<AdvListBean> getData() {
        return data;
    }

    public void setData(List<AdvListBean> data) {
        this.data = data;
    }
}
