package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

/**
 * 商品实时价格
 */
public class QhGoodsLimitPriceBean {
}
