/*
 * A read-only holder of the jump type, jump URL and pPageId looked up for a placement id. Together
 * these pick the page that a share opens.
 */
package com.ixrarex.yike.widget.entity;

/**
 * 按投放 id 查询到的资源详情（分享时决定小程序页面）
 */
public class YkResourceDetailEntity {

    private int jumpType;
    private String jumpUrl;
    private String pPageId;

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getpPageId() {
        return pPageId;
    }
}
