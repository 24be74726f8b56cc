/*
 * Holds one brand entry for a searchable, sortable brand list, with a selection flag that starts
 * false. The pinyin field is filled once in the constructor and is the only field compareTo reads,
 * so sorting a list of these orders brands by that string.
 */
package com.talnonor.suitablegoods.bean;

import android.support.annotation.NonNull;

import com.talnonor.suitablegoods.utils.SuitablePyUtils;

public class SuitableBrandSearchBean implements Comparable<SuitableBrandSearchBean> {
    public String name;
    public String code;
    public String pinyin;
    public boolean isSelect;


    /**
     * pinyin is worked out from name only here, so assigning a new name later leaves pinyin, and
     * with it the sort order, unchanged.
     */
    public SuitableBrandSearchBean(String name, String code) {
        this.name = name;
        this.code = code;
        this.pinyin = SuitablePyUtils.getPinyin(name);
        this.isSelect = false;
    }


    @Override
    public String toString() {
        return "SuitableBrandSearchBean{" +
                "name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }

    /**
     * Uses plain String ordering of pinyin, which is case-sensitive. A null pinyin on either side
     * makes the call throw.
     */
    @Override
    public int compareTo(@NonNull SuitableBrandSearchBean brandCategoryBean) {
        return this.pinyin.compareTo(brandCategoryBean.pinyin);
    }
}
