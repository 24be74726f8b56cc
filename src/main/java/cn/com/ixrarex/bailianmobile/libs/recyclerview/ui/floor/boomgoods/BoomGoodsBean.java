/*
 * Input for one boom-goods floor: the goods tiles, the 'more' resource, and whether the 'more'
 * tile is wanted. BoomGoodsHolder passes all three to BoomGoodsAdapter.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.boomgoods;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.bean.ResourceGoodsBean;

import java.util.List;

public class BoomGoodsBean {

    public AdvListBean mAdvListBean;                //查看更多资源位
    public List<ResourceGoodsBean> data;     //资源位列表
    public boolean isShowMore;  //是否显示查看更多按钮

    @Override
    public String toString() {
        // isShowMore is left out of the string.
        return "BoomGoodsBean{" +
                "mAdvListBean=" + mAdvListBean +
                ", data=" + data +
                '}';
    }
}
