/*
 * Public-field model that GuessULikeAdapter reads directly, with the price kept as text.
 */
package com.bl.cart.entity;

/**
 * 猜你喜欢（大数据推荐）的商品
 */
public class GuessULikeGoods {
    public String sid;
    public String url;
    public String sale_price;
    public String goods_sales_name;
}
