/*
 * Inherits all of ShareComponent's actions and changes only the component name.
 */
package com.bl.ykshare;

/**
 * 一刻的页面按此名称调用分享组件（quickhomeImage、photosToShare）
 */
public class YKShareComponent extends ShareComponent {

    @Override
    public String getName() {
        return "YKShareComponent";
    }
}
