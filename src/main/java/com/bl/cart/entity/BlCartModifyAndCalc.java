/*
 * Request body for changing cart goods and recalculating, filled only through setters. With no
 * getters, its values can be read only reflectively, for example by a JSON serializer.
 * orderSourceCode and versionName have no setters, so this class's methods cannot change their "1"
 * defaults.
 */
package com.bl.cart.entity;

import java.util.List;

/**
 * 购物车变动请求接口， req
 */
public class BlCartModifyAndCalc {

    private String memberId;
    private String member_token;
    private String orderSourceCode="1";
    private String versionName="1";
    private ReqAddressInfo addressInfo; // 需要传参地址
    private List<BLModifyGoods> goodsList;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMember_token(String member_token) {
        this.member_token = member_token;
    }

    public void setAddressInfo(ReqAddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setGoodsList(List<BLModifyGoods> goodsList) {
        this.goodsList = goodsList;
    }
}
