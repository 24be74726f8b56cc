/*
 * Top node of a nested category tree. Each first-level category carries its id, its name and a
 * list of second-level children, which in turn hold third-level ones.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.category;

import java.util.List;

/**
 * 一级分类
 */
public class QhCategoryLev1Bean {
    private String sid; // 1级分类id
    private String name; // 1级分类名字
    /**
     * Stays null until set, so code walking the tree must handle a missing child list as well as
     * an empty one.
     */
    private List<QhCategoryLev2Bean> childNode; // 2级分类列表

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

    public List<QhCategoryLev2Bean> getChildNode() {
        return childNode;
    }

    public void setChildNode(List<QhCategoryLev2Bean> childNode) {
        this.childNode = childNode;
    }
}
