/*
 * Public-field holder pairing a source, url and sales name with GuessULikeGoods.
 */
package com.bl.cart.entity;

import java.util.List;

public class RecommendGoods {
    public String from;
    public String url;
    public String goods_sales_name;
    public List<GuessULikeGoods> goodsList;
}
