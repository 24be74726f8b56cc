/*
 * Holds the left and right Goods of one row; a side that is never set stays null.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data;

import java.io.Serializable;

/**
 * 一行两个商品
 */
public class SingleProduct implements Serializable {

    private Goods left;
    private Goods right;

    public Goods getLeft() {
        return left;
    }

    public void setLeft(Goods left) {
        this.left = left;
    }

    public Goods getRight() {
        return right;
    }

    public void setRight(Goods right) {
        this.right = right;
    }
}
