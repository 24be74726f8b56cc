/*
 * A callback contract with three results: a cart count as text, a goods spec, and an add-to-cart
 * outcome with its message.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkGoodsSpec;

public interface IYkSpellCategory {


    void queryCartCountAfter(String count);

    void queryGoodsSpecAfter(YkGoodsSpec spec);

    void addCartAfter(boolean isSuc, String msg);

}
