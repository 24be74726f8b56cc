/*
 * Top-level wrapper of a specification query; all data sits in product, which must be checked for
 * null first.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

/**
 * 商品规格查询返回
 */
public class GoodsSpecification {
    private GoodsSpecificationDetail product;

    public GoodsSpecificationDetail getProduct() {
        return product;
    }

    public void setProduct(GoodsSpecificationDetail product) {
        this.product = product;
    }
}
