/*
 * Holds a price string, a stock flag and the promotion labels that apply, each a
 * SuitableLabelBean.
 */
package com.talnonor.suitablegoods.bean;

import java.util.List;

public class SuitableLabelPricleBean {
    public String price;
    public String stockFlag;
    public List<SuitableLabelBean> promotion;
}
