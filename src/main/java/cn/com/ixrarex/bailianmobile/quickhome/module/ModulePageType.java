package cn.com.ixrarex.bailianmobile.quickhome.module;

/**
 * <p>模块化页面 类型</p>
 */

public enum ModulePageType {
    /**
     * Pages that do not use the modular layout.
     */
    OldHome, // 老主页
    NoModule, // 不支持模块化页面

    /**
     * The Head1 and Head2 groups differ only in the category marker.
     */
    Head1RecyclerView, // 仅 使用RecyclerView 分类1
    Head1ViewPager, // 仅 使用ViewPager 分类1
    Head1RecyclerViewAndViewPager, // 既使用RecyclerView，又使用ViewPager 分类1

    Head2RecyclerView, // 仅 使用RecyclerView 分类2
    Head2ViewPager, // 仅 使用ViewPager 分类2
    Head2RecyclerViewAndViewPager, // 既使用RecyclerView，又使用ViewPager 分类2

}
