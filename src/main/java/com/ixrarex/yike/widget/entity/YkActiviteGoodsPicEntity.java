/*
 * Groups two lists of picture URLs for a goods item. Gson's SerializedName binds them to the JSON
 * keys "10005" and "10006", which cannot serve as Java identifiers, so the fields are named with a
 * pic_ prefix.
 */
package com.ixrarex.yike.widget.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YkActiviteGoodsPicEntity {
    /**
     * 主图
     */
    @SerializedName("10005")
    private List<String> pic_10005;

    /**
     * 轮播图
     */
    @SerializedName("10006")
    private List<String> pic_10006;

    public List<String> getPic_10005() {
        return pic_10005;
    }

    public void setPic_10005(List<String> pic_10005) {
        this.pic_10005 = pic_10005;
    }

    public List<String> getPic_10006() {
        return pic_10006;
    }

    public void setPic_10006(List<String> pic_10006) {
        this.pic_10006 = pic_10006;
    }
}
