package bl.web.function.register;

import android.content.Context;

import com.ixrarex.weblib.bljsbridge.BridgeWebView;

/**
 * 网页插件
 */
public interface IFunction {

    /**
     * 向 WebView 注册插件的原生方法
     */
    void registerFunction(BridgeWebView webView, Context context);
}
