/*
 * Wraps a list of PartnerStoreActiviteDetailBean entries; getList returns null until setList is
 * called.
 */
package com.ixrarex.yike.partner.bean;

import java.util.List;

public class PartnerStoreActiviteBean {
    private List<PartnerStoreActiviteDetailBean> list;

    public List<PartnerStoreActiviteDetailBean> getList() {
        return list;
    }

    public void setList(List<PartnerStoreActiviteDetailBean> list) {
        this.list = list;
    }
}
