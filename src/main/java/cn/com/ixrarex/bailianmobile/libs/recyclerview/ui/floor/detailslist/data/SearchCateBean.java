/*
 * Serializable category that carries only a display name and serves as a tab entry in the category
 * strip.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data;

import java.io.Serializable;

/**
 * 商品分类
 */
public class SearchCateBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
