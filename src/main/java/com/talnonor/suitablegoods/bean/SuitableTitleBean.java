/*
 * Describes a title floor: background and text color resources, text, size, weight and a look-all
 * callback. getTitle fills only the background color and the text, leaving height and txColorSize
 * at -1 and isBold false.
 */
package com.talnonor.suitablegoods.bean;

import android.support.annotation.ColorRes;

public class SuitableTitleBean {

    @ColorRes
    public int bgColorRes;

    @ColorRes
    public int txColorRes;

    public String txChar;

    public int height = -1;

    public int txColorSize = -1;

    public boolean isBold;

    public SuitableTitleItemEvent itemEvent;

    public static SuitableTitleBean getTitle(@ColorRes int bgColorRes, String txChar) {
        SuitableTitleBean titleBean = new SuitableTitleBean();

        titleBean.bgColorRes = bgColorRes;
        titleBean.txChar = txChar;

        return titleBean;
    }

    public interface SuitableTitleItemEvent {
        void lookAllOnClick(SuitableTitleBean bean);
    }
}
