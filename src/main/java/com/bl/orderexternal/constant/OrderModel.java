/*
 * String codes for order types and goods types; most are words, but a few are digit strings.
 */
package com.bl.orderexternal.constant;

/**
 * 订单类型
 */
public interface OrderModel {
    String COMMON_ORDER = "common_order";
    // 礼品卡
    String E_CARD = "e_card";
    String GIFT = "gift";
    String BL_CARD = "bl_card";
    String GET_GIFT = "get_gift";
    // 订金单
    String DEPOSIT_BOOK = "deposit_book";
    // 全球购保证金
    String GLOBAL_PURCHASING_BOND = "6";
    String NET_ORDER_SHOP_GET = "7";
    String QUICK_HOME = "quick_home";
    // 秒杀
    String SECOND_KILL = "second_kill";
    // 拼团
    String SPELL_GROUP = "groupPurchase";

    String ERROR = "error";

    /**
     * 商品格式
     */
    interface GoodFormats {
        String MP = "7";
    }


    interface GoodType {
        String COMMON_GOOD = "common_good";
        String E_CARD = "e_card";
        String GLOBAL_PURCHASING_BOND = "6";
        String MP = "mp";
    }
}
