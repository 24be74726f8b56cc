package cn.com.ixrarex.bailianmobile.quickhome.bean.store;

/**
 * 门店支持的服务（配置 app_store_service）
 */
public class QhStoreService {
}
