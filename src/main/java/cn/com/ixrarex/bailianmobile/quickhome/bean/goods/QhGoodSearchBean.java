/*
 * Result of a goods search by brand; the matching goods are in content, which stays null if never
 * set.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import java.util.List;

/**
 * 商品搜索（品牌）返回
 */
public class QhGoodSearchBean {
    private List<QhGoodsInfoBean> content;

    public List<QhGoodsInfoBean> getContent() {
        return content;
    }

    public void setContent(List<QhGoodsInfoBean> content) {
        this.content = content;
    }
}
