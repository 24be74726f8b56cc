/*
 * Data for one banner floor; a height of -1 keeps the layout's own height.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.floorsinglebann;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;

public class FloorSingleEntity {
    public AdvListBean mAdvListBean;//指定banner数据源
    public int height = -1; //指定高
}
