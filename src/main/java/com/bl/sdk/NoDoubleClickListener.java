package com.bl.sdk;

/**
 * 防连点监听（逻辑见 libs 的 NoDoubleClickListener）
 */
public abstract class NoDoubleClickListener extends cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener {
}
