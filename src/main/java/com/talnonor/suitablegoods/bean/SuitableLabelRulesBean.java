/*
 * Holds one rule's fields as public strings, with no validation or logic.
 */
package com.talnonor.suitablegoods.bean;

/**
 * 促销规则：规则编号、类型和名称
 */
public class SuitableLabelRulesBean {
    public String ruleId;
    public String ruleType;
    public String ruleName;
}
