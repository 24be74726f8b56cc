package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 一组商品开始配送的地址
 */
public class QhAddressInfoBean {
}
