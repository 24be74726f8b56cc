/*
 * Carries everything the confirm-order step needs from a cart or a buy-now virtual cart: the
 * goods, the chosen address, the store, an order type string and a group-buy flag. Getters return
 * the stored references as they are, so a caller that edits the returned goods list also edits
 * this object's list.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;

import com.ixrarex.yike.widget.entity.YkStoreEntity;

import java.util.List;

/**
 * 从购物车(或者立即购买产生的虚拟购物车)进入到确认订单的参数
 */

public class QhBasketToConfirmOrderParams {

    private String orderType;                          //订单类型(普通订单、拼团订单)
    private List<QhCartGoodsBean> qhCartGoodsBeanList; //购物车(或者立即购买产生的虚拟购物车)里面的商品
    private QhPreAddrInfoBean qhPreAddrInfoBean;   //地址信息

    private YkStoreEntity qhStoreInfoBean;        //门店信息
    /**
     * This flag and orderType are set separately, and nothing here keeps them consistent, so
     * callers must set both.
     */
    private boolean isSpellList;                       //是否是拼团(true是，false不是)

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public List<QhCartGoodsBean> getQhCartGoodsBeanList() {
        return qhCartGoodsBeanList;
    }

    public void setQhCartGoodsBeanList(List<QhCartGoodsBean> qhCartGoodsBeanList) {
        this.qhCartGoodsBeanList = qhCartGoodsBeanList;
    }

    public QhPreAddrInfoBean getQhPreAddrInfoBean() {
        return qhPreAddrInfoBean;
    }

    public void setQhPreAddrInfoBean(QhPreAddrInfoBean qhPreAddrInfoBean) {
        this.qhPreAddrInfoBean = qhPreAddrInfoBean;
    }

    public YkStoreEntity getQhStoreInfoBean() {
        return qhStoreInfoBean;
    }

    public void setQhStoreInfoBean(YkStoreEntity qhStoreInfoBean) {
        this.qhStoreInfoBean = qhStoreInfoBean;
    }

    /**
     * The boolean getter uses the is prefix, so bean tools see a property named spellList.
     */
    public boolean isSpellList() {
        return isSpellList;
    }

    public void setSpellList(boolean spellList) {
        isSpellList = spellList;
    }
}
