/*
 * One resource slot and its placement items that are currently online. The list is returned as it
 * is, without a copy, and can be null.
 */
package com.ixrarex.yike.widget.entity;

import java.util.List;

/**
 * 一个资源位及其在线投放项
 */
public class YkResourceListEntity {

    private List<YkResourceEntity> onlineDeployList;

    public List<YkResourceEntity> getOnlineDeployList() {
        return onlineDeployList;
    }
}
