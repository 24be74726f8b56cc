/*
 * Serializable read-only record for an activity header, holding the logo source, title, remaining
 * time and starting price, all as strings.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data;

import java.io.Serializable;

/**
 * 活动头部：活动名称、剩余时间和起始价
 */
public class GoodsHozItem implements Serializable {

    /** basket：购物笼，用 picUrl 作为 logo；其他用 brandUrl */
    private String type;
    private String picUrl;
    private String brandUrl;
    private String actTitle;
    /**
     * The remaining time is kept as text and is not parsed here.
     */
    private String remainTime;
    /** 起始价（元） */
    private String beginningPrice;

    public String getType() {
        return type;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getBrandUrl() {
        return brandUrl;
    }

    public String getActTitle() {
        return actTitle;
    }

    public String getRemainTime() {
        return remainTime;
    }

    /**
     * The starting price stays a string, and callers format or parse it.
     */
    public String getBeginningPrice() {
        return beginningPrice;
    }
}
