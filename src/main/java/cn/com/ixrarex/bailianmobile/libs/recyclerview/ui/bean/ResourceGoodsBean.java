/*
 * Pairs an ad slot with recommended goods; serializing it needs both referenced bean types to be
 * Serializable when non-null.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.bean;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.bean.goods.RefreshGoodsBean;

import java.io.Serializable;

public class ResourceGoodsBean implements Serializable {
    public AdvListBean advListBean;//广告位
    public RefreshGoodsBean refreshGoodsBean;//推荐商品
}
