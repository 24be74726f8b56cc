/*
 * Enum that pairs each modular page template with its integer code. ShoppingPage, with code 1, is
 * the only constant.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module;

/**
 * <p>模块化页面 模板类型，随 Intent 的 templet_type 传入</p>
 */
public enum TempletType {

    ShoppingPage(1); // 购物中心门店页

    private final int type;

    TempletType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
