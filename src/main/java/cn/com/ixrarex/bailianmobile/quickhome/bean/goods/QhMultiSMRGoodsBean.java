/*
 * Groups goods lists by shop. The outer bean holds a list of per-shop entries, and each entry
 * carries shop, merchant and business codes plus that shop's list of QhGoodsInfoBean.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import java.util.List;

/**
 * 盒马进口和ALL全球进口商品
 */
public class QhMultiSMRGoodsBean {
   private List<QhStoreSMRGoodsBean> list;

    public List<QhStoreSMRGoodsBean> getList() {
        return list;
    }

    public void setList(List<QhStoreSMRGoodsBean> list) {
        this.list = list;
    }

    /**
     * One shop's block. Its goods list stays null until set, so check it before iterating.
     */
    public static class QhStoreSMRGoodsBean{

        private String shopCode;//": "HM0004",
        /**
         * Kept as text, so long all-digit ids like the one shown need no numeric range.
         */
        private String bizid;//": "1506870522833584129",
        private String shopMerchantCode;//": "SH0017",
        private List<QhGoodsInfoBean> goods;

        public String getShopCode() {
            return shopCode;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public String getBizid() {
            return bizid;
        }

        public void setBizid(String bizid) {
            this.bizid = bizid;
        }

        public String getShopMerchantCode() {
            return shopMerchantCode;
        }

        public void setShopMerchantCode(String shopMerchantCode) {
            this.shopMerchantCode = shopMerchantCode;
        }

        public List<QhGoodsInfoBean> getGoods() {
            return goods;
        }

        public void setGoods(List<QhGoodsInfoBean> goods) {
            this.goods = goods;
        }
    }
}
