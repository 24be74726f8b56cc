/*
 * Serializable holder of merchant ids and flash-sale page addresses that is handed to components.
 */
package cn.com.ixrarex.bailianmobile.libs.commonbean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 服务配置（商家信息），登录后随用户信息一起下发给各组件
 */
public class ServiceCfg implements Serializable {

    public String realMerId;
    public String virtualMerId;
    public String walletMerId;
    /** 闪购首页地址 */
    public String falshSales;
    /** 闪购商品页地址 */
    public String flashsaleprouctpages;

    /**
     * 没有实体商户号的配置视为无效，需要重新获取
     */
    public boolean isValid() {
        // Null and empty both fail here; the virtual and wallet ids are never checked.
        return !TextUtils.isEmpty(realMerId);
    }
}
