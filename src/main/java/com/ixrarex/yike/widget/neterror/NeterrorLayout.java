/*
 * Exposes the library's network error layout in this package, passing context and XML attributes
 * straight to its constructor.
 */
package com.ixrarex.yike.widget.neterror;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 网络错误页：超时显示，连接正常后隐藏，点击重新加载（见 libs 的 NeterrorLayout）
 */
public class NeterrorLayout extends cn.com.ixrarex.bailianmobile.libs.widget.neterror.NeterrorLayout {

    public NeterrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
