/*
 * Wraps the list of PartnerGoodsBean items; the setter keeps the given list reference without
 * copying.
 */
package com.ixrarex.yike.partner.bean;

import java.util.List;

public class PartnerGoodsListBean {
    private List<PartnerGoodsBean> list;

    public List<PartnerGoodsBean> getList() {
        return list;
    }

    public void setList(List<PartnerGoodsBean> list) {
        this.list = list;

    }
}
