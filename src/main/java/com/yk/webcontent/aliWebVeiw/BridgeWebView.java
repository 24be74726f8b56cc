/*
 * Subclasses the library's JS-bridge WebView under the same simple name and adds nothing; the one
 * constructor is the one used when inflating from XML.
 */
package com.yk.webcontent.aliWebVeiw;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 阿里 H5 页面的 WebView，即带 JS 桥的 WebView
 */
public class BridgeWebView extends com.ixrarex.weblib.bljsbridge.BridgeWebView {

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
