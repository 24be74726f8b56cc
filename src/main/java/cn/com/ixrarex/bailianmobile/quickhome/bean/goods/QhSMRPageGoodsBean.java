/*
 * One page of recommended goods, with count giving the overall total so a caller can tell when
 * more pages remain.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import java.util.List;

/**
 * 店长推荐商品分页
 */
public class QhSMRPageGoodsBean {
    private int count; // 总数
    private List<QhGoodsInfoBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<QhGoodsInfoBean> getList() {
        return list;
    }

    public void setList(List<QhGoodsInfoBean> list) {
        this.list = list;
    }
}
