/*
 * A read-only holder of one version-update record: the version string, the update content text,
 * and a force-update flag where 1 means forced.
 */
package com.ixrarex.yike.widget.entity;

/**
 * 版本更新信息
 */
public class YKUpdataVersionEntity {

    private String version;
    private String content;
    /**
     * 1 强制更新
     */
    private int isForceUpdate;

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }
}
