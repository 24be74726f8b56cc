/*
 * Holds sales figures and store codes for one goods item, plus a nested freight template. All
 * other values are strings, so a count such as the sample saleSum of 20473 must be parsed before
 * comparing or summing. The freight template is a separate object that stays null until it is set,
 * so callers check it before reading its fields.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

public class QhGoodsSaleInfo {

    /**
     * saleSum : 20473
     * goodsCode : 1605414
     * storeIndustrySid : cbdd3203d8294fe8b19753beb19a53b7
     */
    private FreightTempleteBean freightTemplete;
    private String saleSum;
    private String goodsCode;
    private String storeIndustrySid;
    /**
     * Not in the sample either. It and storeIndustrySid are separate fields, and nothing keeps
     * them in step.
     */
    private String storeCode;

    public FreightTempleteBean getFreightTemplete() {
        return freightTemplete;
    }

    public void setFreightTemplete(FreightTempleteBean freightTemplete) {
        this.freightTemplete = freightTemplete;
    }

    public String getSaleSum() {
        return saleSum;
    }

    public void setSaleSum(String saleSum) {
        this.saleSum = saleSum;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getStoreIndustrySid() {
        return storeIndustrySid;
    }

    public void setStoreIndustrySid(String storeIndustrySid) {
        this.storeIndustrySid = storeIndustrySid;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    /**
     * Freight rule values held as text. The sample shows two-decimal amounts such as 800.00 and
     * 0.00, which BigDecimal parses without losing the fraction, while Integer.parseInt would
     * reject them.
     */
    public static class FreightTempleteBean {
        /**
         * ruleDes : 800.00
         * intervalValue : 0.00
         * freeFreightMoney : 0.00
         * orderType : 0
         * ruleDesSimple : 800.00
         * initialWeight : 999999
         */
        private String ruleDes;
        private String intervalValue;
        private String freeFreightMoney;
        private String orderType;
        private String ruleDesSimple;
        /**
         * Kept as text, with no unit or range check here.
         */
        private String initialWeight;
        /**
         * The sample above has no such value, so a bean built from it would leave this field null.
         */
        private String timeliness;

        public String getRuleDes() {
            return ruleDes;
        }

        public void setRuleDes(String ruleDes) {
            this.ruleDes = ruleDes;
        }

        public String getTimeliness() {
            return timeliness;
        }

        public void setTimeliness(String timeliness) {
            this.timeliness = timeliness;
        }

        public String getRuleDesSimple() {
            return ruleDesSimple;
        }

        public void setRuleDesSimple(String ruleDesSimple) {
            this.ruleDesSimple = ruleDesSimple;
        }

        public String getIntervalValue() {
            return intervalValue;
        }

        public void setIntervalValue(String intervalValue) {
            this.intervalValue = intervalValue;
        }

        public String getInitialWeight() {
            return initialWeight;
        }

        public void setInitialWeight(String initialWeight) {
            this.initialWeight = initialWeight;
        }

        public String getFreeFreightMoney() {
            return freeFreightMoney;
        }

        public void setFreeFreightMoney(String freeFreightMoney) {
            this.freeFreightMoney = freeFreightMoney;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }
    }
}
