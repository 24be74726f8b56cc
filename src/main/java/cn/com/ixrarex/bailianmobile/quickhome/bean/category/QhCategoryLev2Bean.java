/*
 * Middle node of the category tree, shaped like the first-level bean: an id, a name and a list of
 * QhCategoryLev3Bean children.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.category;

import java.util.List;

/**
 * 二级分类
 */
public class QhCategoryLev2Bean {
    private String sid; // 2级分类id
    private String name; // 2级分类名字
    /**
     * The getter returns this same list reference, so changes made to it through the getter alter
     * this bean. The list is null until set.
     */
    private List<QhCategoryLev3Bean> childNode; // 3级分类列表

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<QhCategoryLev3Bean> getChildNode() {
        return childNode;
    }

    public void setChildNode(List<QhCategoryLev3Bean> childNode) {
        this.childNode = childNode;
    }
}
