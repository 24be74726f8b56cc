/*
 * Holds the data for one payment-code screen: display texts, the supported payment types and the
 * chosen one, and the code strings fetched for them.
 */
package com.ixrarex.bailianmobile.component.paymentcode.bean;

import java.util.List;

public class PayMentBean {
    public String avatarUrl;  //用户头像信息
    public String title;  //显示类型名称
    public String memberInfo; //主信息名称
    public String mTag;   //信息标示

    public List<PayMentTypeBean> mMemtTypeBeans; //所以支持显示的类型集合

    public PayMentTypeBean mPayTypeBean;

    public List<String> mCodes;  //所有code集合
    public String mOneCode;   //第一次使用 唯一码查询数据
    public String mOneTWoCode; //第一次使用 唯一码查询数据
    public String mTwoCode; //第二次刷新 唯一码查询
    public PayMentBean(){

    }

    /**
     * Sets only the tag and the title, so every list and code field stays null until a caller
     * fills it.
     */
    public PayMentBean(String tag,String title){
        mTag=tag;
        this.title=title;
    }

}
