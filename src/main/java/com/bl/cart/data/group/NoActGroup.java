/*
 * Wraps goods that belong to no promotion into a plain group. It copies the message and group
 * type, wraps each Goods as a Commodity with the last one flagged, and returns fixed values for
 * the display methods.
 */
package com.bl.cart.data.group;

import com.bl.cart.data.goods.Commodity;
import com.bl.cart.entity.Goods;
import com.bl.cart.entity.GoodsGroup;

import java.util.List;

public class NoActGroup extends BaseGroup{
    private String msg;

    public NoActGroup(GoodsGroup bean){
        if (bean==null){
            return;
        }
        msg = bean.getMsg();
        groupType = bean.getGroupType();
        List<Goods> goodsList = bean.getGoodsList();
        if (goodsList==null){
            return;
        }
        int size = goodsList.size();
        for (int i =0;i<size;i++){
            Goods g = goodsList.get(i);
            Commodity commodity = new Commodity(g);
            commodity.setLastInGroup(i==size-1);
            commodityList.add(commodity);
        }
    }

    /**
     * Fixed at true for every instance, whatever the server data holds.
     */
    @Override
    public boolean isEfficacy() {
        return true;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public String getGroupName() {
        return "";
    }

    /**
     * The type name and the act parameter are null rather than empty, so callers must check before
     * using them.
     */
    @Override
    public String getTypeName() {
        return null;
    }

    @Override
    public String getActParam() {
        return null;
    }

    @Override
    public int getType() {
        return TYPE_NORMAL;
    }
}
