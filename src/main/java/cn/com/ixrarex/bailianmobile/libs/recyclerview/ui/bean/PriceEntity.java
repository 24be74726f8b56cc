/*
 * Serializable holder for a product's price text and its list of promotions, each with a rule type
 * and a description.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品实时价格与促销信息
 */
public class PriceEntity implements Serializable {

    private String price;
    private List<PromotionBean> promotion;

    public String getPrice() {
        return price;
    }

    public List<PromotionBean> getPromotion() {
        return promotion;
    }

    public static class PromotionBean implements Serializable {
        /**
         * 促销类型：1 满减，2 折扣，4 满返，6 满赠，7 其他（显示 popDes）
         */
        private Integer ruletype;
        private String popDes;

        /**
         * Boxed Integer, so a missing rule type comes back as null rather than 0.
         */
        public Integer getRuletype() {
            return ruletype;
        }

        public String getPopDes() {
            return popDes;
        }
    }
}
