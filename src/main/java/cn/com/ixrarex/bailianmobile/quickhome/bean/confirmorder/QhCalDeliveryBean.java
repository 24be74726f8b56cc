package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 配送费计算结果
 */
public class QhCalDeliveryBean {
}
