package com.ixrarex.yike.widget.listener;

import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;

/**
 * 防重复点击（逻辑见 OnSingleClickListener）
 */
public abstract class OnYkSingleClickListener extends OnSingleClickListener {
}
