/*
 * Floor data: goods for the row and an optional resource for the picture and extra tile.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.aformat;

import cn.com.ixrarex.bailianmobile.libs.commonbean.goods.GoodsBean;
import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;

import java.util.List;

public class AFormatEntity {

    public List<GoodsBean> data; //商品数据
    public AdvListBean advListBean; //图片链接对象
}
