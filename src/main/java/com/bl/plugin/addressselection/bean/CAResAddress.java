/*
 * Holds one batch of area changes; list stays null until filled, and maxVersion defaults to 0.
 */
package com.bl.plugin.addressselection.bean;

import java.util.List;

/**
 * 某版本之后的地区变更，maxVersion 为变更后的最新版本
 */
public class CAResAddress {
    private int maxVersion;
    private List<CAResAreaInfo> list;

    public int getMaxVersion() {
        return maxVersion;
    }

    public List<CAResAreaInfo> getList() {
        return list;
    }
}
