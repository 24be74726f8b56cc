/*
 * Data holder for the launch-screen ad resources, exposed as a public list.
 */
package cn.com.ixrarex.bailianmobile.yike.entity;

import com.bl.cart.entity.BLResource;

import java.util.List;

/**
 * 启动页广告（资源位 3010001）
 */
public class YkLauncherList {

    public List<BLResource> otherResource;
}
