/*
 * Wraps the items a promotion task shares; getList returns null if none were set.
 */
package com.ixrarex.yike.partner.bean;

import java.util.List;

/**
 * 推荐任务要分享的内容
 */
public class PartnerTaskPromoteBean {

    private List<PartnerTaskPromoteItemBean> list;

    public List<PartnerTaskPromoteItemBean> getList() {
        return list;
    }
}
