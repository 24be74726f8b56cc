package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

public class QhExtraOrderListBean {
}
