/*
 * Wraps one list of QhGoodsPopinfos entries. The getter returns the stored list, or null if it was
 * never set.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import java.util.List;

/**
 * 商品促销信息
 */
public class QhGoodsPopoInfosBean {
   private List<QhGoodsPopinfos> list;

    public List<QhGoodsPopinfos> getList() {
        return list;
    }

    public void setList(List<QhGoodsPopinfos> list) {
        this.list = list;
    }
}
