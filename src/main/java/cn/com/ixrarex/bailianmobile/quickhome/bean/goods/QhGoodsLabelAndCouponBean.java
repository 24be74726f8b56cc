/*
 * Holds the label and coupon data for one goods item as plain fields, with no behaviour beyond
 * getters and setters. The top level keeps three lists: coupon template ids as strings, label
 * entries, and coupon info entries. Each label entry can in turn carry its own list of rule
 * entries. Every getter returns the stored reference itself, so a caller that edits a returned
 * list edits the bean. A list that was never set comes back as null.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import java.util.List;

/**
 * 商品标签和推荐使用券
 */
public class QhGoodsLabelAndCouponBean {


    /**
     * Plain string ids. No link is kept to the entries in couponInfoList, so matching the two up
     * is left to the caller.
     */
    private List<String> couponTemplateIds;
    private List<LabelListBean> labelList;
    private List<CouponInfoListBean> couponInfoList;

    public List<String> getCouponTemplateIds() {
        return couponTemplateIds;
    }

    public void setCouponTemplateIds(List<String> couponTemplateIds) {
        this.couponTemplateIds = couponTemplateIds;
    }

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelListBean> labelList) {
        this.labelList = labelList;
    }

    public List<CouponInfoListBean> getCouponInfoList() {
        return couponInfoList;
    }

    public void setCouponInfoList(List<CouponInfoListBean> couponInfoList) {
        this.couponInfoList = couponInfoList;
    }

    /**
     * One label entry. Its fields are set one by one, and nothing checks that ruleid, ruletype and
     * rules agree with each other.
     */
    public static class LabelListBean {
        /**
         * activityId : 907b17eb7b474e7e8a5a6d7f07d77f5f
         * activityType : null
         * goodsDetSid : 13e37bc29c5545fd99e7f97b609590e8
         * popDes : 第三件半价
         * memo : 跨店活动
         * ruleid : 9614d8d2532244e6b20701b7bcc50b18
         * ruletype : 0
         * rules :
         * ruleName : 满n元减m元跨店优惠描述
         */
        private String activityId;
        /**
         * Typed as Object, and the sample shows null, so its runtime type depends on whatever
         * filled the bean. Cast it only after an instanceof check.
         */
        private Object activityType;
        private String goodsDetSid;
        private String popDes;
        private String memo;
        private String ruleid;
        /**
         * Held as text, so compare it with a string such as "0" from the sample rather than with
         * an int.
         */
        private String ruletype;
        private String ruleName;
        /**
         * Nested rule entries. The sample above shows rules with no value, so expect null or an
         * empty list and check before iterating.
         */
        private List<RulesBean> rules;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public Object getActivityType() {
            return activityType;
        }

        public void setActivityType(Object activityType) {
            this.activityType = activityType;
        }

        public String getGoodsDetSid() {
            return goodsDetSid;
        }

        public void setGoodsDetSid(String goodsDetSid) {
            this.goodsDetSid = goodsDetSid;
        }

        public String getPopDes() {
            return popDes;
        }

        public void setPopDes(String popDes) {
            this.popDes = popDes;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getRuleid() {
            return ruleid;
        }

        public void setRuleid(String ruleid) {
            this.ruleid = ruleid;
        }

        public String getRuletype() {
            return ruletype;
        }

        public void setRuletype(String ruletype) {
            this.ruletype = ruletype;
        }


        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }


        public List<RulesBean> getRules() {
            return rules;
        }

        public void setRules(List<RulesBean> rules) {
            this.rules = rules;
        }

        /**
         * One rule entry. desc and id are strings, while the other four fields are typed as Object
         * and need a type check before use.
         */
        public static class RulesBean {
            /**
             * desc : 阶梯价格，最低：满1.00元
             * id : 954dc9a8f5b6453abba4cc7059ea8eaf
             */
            private String desc;
            private String id;
            private Object acceptCouponTemplateId;
            private Object name;
            private Object qty;
            private Object isLeft;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }


            public Object getAcceptCouponTemplateId() {
                return acceptCouponTemplateId;
            }

            public void setAcceptCouponTemplateId(Object acceptCouponTemplateId) {
                this.acceptCouponTemplateId = acceptCouponTemplateId;
            }

            public Object getName() {
                return name;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public Object getQty() {
                return qty;
            }

            public void setQty(Object qty) {
                this.qty = qty;
            }

            public Object getIsLeft() {
                return isLeft;
            }

            public void setIsLeft(Object isLeft) {
                this.isLeft = isLeft;
            }
        }
    }

    /**
     * Unlike in LabelListBean, popDes here is typed as Object rather than String. Code that reads
     * popDes from both kinds of entry cannot treat the two the same way.
     */
    public static class CouponInfoListBean {
        /**
         * memo : null
         * popDes : null
         */

        private String memo;
        private Object popDes;

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public Object getPopDes() {
            return popDes;
        }

        public void setPopDes(Object popDes) {
            this.popDes = popDes;
        }
    }
}
