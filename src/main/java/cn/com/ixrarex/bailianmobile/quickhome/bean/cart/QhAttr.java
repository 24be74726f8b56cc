package cn.com.ixrarex.bailianmobile.quickhome.bean.cart;

/**
 * 购物车商品属性
 */
public class QhAttr {
}
