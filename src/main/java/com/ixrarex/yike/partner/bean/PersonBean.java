/*
 * Holds a member's avatar URL and nickname, read only through getters.
 */
package com.ixrarex.yike.partner.bean;

/**
 * 会员的头像和昵称
 */
public class PersonBean {

    private String logoUrl;
    private String nickName;

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getNickName() {
        return nickName;
    }
}
