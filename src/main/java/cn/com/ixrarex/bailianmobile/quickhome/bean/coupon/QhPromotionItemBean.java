/*
 * One promotion attached to an item. It holds its title, its explanation, a type code and, for
 * gift promotions, the gifts given.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.coupon;

import java.util.List;

/**
 * 商品促销
 */
public class QhPromotionItemBean {
    private String ruleInfo; // 促销名
    private String memo; // 促销说明
    /**
     * A String code; only 6 is named here, and other values pass through untouched.
     */
    private String ruletype; // 促销类型 6 满赠
    /**
     * Each entry carries a gift image and quantity; the list stays null if never set.
     */
    private List<QhPromotionRulesBean> rules; // 赠品

    public String getRuleInfo() {
        return ruleInfo;
    }

    public void setRuleInfo(String ruleInfo) {
        this.ruleInfo = ruleInfo;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getRuletype() {
        return ruletype;
    }

    public void setRuletype(String ruletype) {
        this.ruletype = ruletype;
    }

    public List<QhPromotionRulesBean> getRules() {
        return rules;
    }

    public void setRules(List<QhPromotionRulesBean> rules) {
        this.rules = rules;
    }
}
