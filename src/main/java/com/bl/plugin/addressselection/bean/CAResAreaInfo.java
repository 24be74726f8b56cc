/*
 * One area change, readable only through getters. operation is a plain int, so an entry whose
 * value was never set reads as 0, the delete code.
 */
package com.bl.plugin.addressselection.bean;

/**
 * 服务端下发的一条地区变更，operation：0 删除，1 增加，2 修改
 */
public class CAResAreaInfo {
    private String id;
    private String parentId;
    private String areaCode;
    private String areaNameS;
    private int operation;

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaNameS() {
        return areaNameS;
    }

    public int getOperation() {
        return operation;
    }
}
