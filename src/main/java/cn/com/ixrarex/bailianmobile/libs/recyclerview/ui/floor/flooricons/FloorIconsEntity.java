/*
 * Icons floor payload; FloorIconsHolder skips binding when data is null or empty.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.flooricons;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;

import java.util.List;

public class FloorIconsEntity {
    public List<AdvListBean> data;
}
