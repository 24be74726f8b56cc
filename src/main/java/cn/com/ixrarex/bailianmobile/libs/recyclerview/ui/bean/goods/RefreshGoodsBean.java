/*
 * Serializable recommended-goods record with public fields for the picture, prices kept as text,
 * and promotion rules.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.bean.goods;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐商品
 */
public class RefreshGoodsBean implements Serializable {

    public String mainPicturesUrl;
    /** 售价 */
    public String salePrice;
    /** 参考价 */
    public String originalPrice;
    public List<RuleTypeBean> promotion;

    public static class RuleTypeBean implements Serializable {
        /**
         * Primitive int, so a missing rule type reads as 0.
         */
        public int ruletype;
        public String popDes;
    }
}
