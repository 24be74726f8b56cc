/*
 * Builds page URLs by string concatenation: one overload picks a flash-sale page from service
 * config, and the others append a map's entries to a base URL as a query string or as path
 * segments.
 */
package cn.com.ixrarex.bailianmobile.resourcepagemanager.util;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

import java.util.Map;
import java.util.Set;

public class BoutiqueGoodUrlGenerator {

    /**
     * Empty, "{}" or "null" params give the configured "falshSales" URL; otherwise params "123"
     * give productUrl + "/123/1", where productUrl falls back to the H5 base plus "/#/flashSales".
     */
    public static String createParamUrl(String params, String tag, String splitter) {
        String result;
        if (TextUtils.isEmpty(params) || "{}".equals(params) || "null".equals(params)) {
            result = Utils.getServiceCfgByTag("falshSales");
        } else {
            String productUrl = Utils.getServiceCfgByTag("flashsaleprouctpages");
            if (TextUtils.isEmpty(productUrl)) {
                productUrl = NetworkConfig.getH5Url() + "/#/flashSales";
            }
            result = productUrl + "/" + params + "/1" ;
        }
        return result;
    }

    /**
     * 创建带参数的URL
     */
    public static String createParamUrl(Map<String, String> m, String url) {
        return createParamUrl(m, url, "&");
    }

    /**
     * 创建带参数的URL
     */
    public static String createParamUrl(Map<String, String> m, String url, String splitter) {
        // A null or empty url comes back unchanged, and so does any url when the map is null or
        // empty.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (m != null && m.size() > 0) {
            StringBuilder params = new StringBuilder();
            Set<String> keys = m.keySet();
            params.append(url);
            int i = 0;
            for (String key : keys) {
                // With splitter "/" only values are appended, so {a=1, b=2} on "base" gives
                // "base/1/2"; any other splitter gives "base?a=1&b=2". Order follows the map's key
                // iteration order, and values are not URL-encoded.
                if (TextUtils.equals("/", splitter)) {
                    params.append(splitter);
                } else {
                    if (i == 0) {
                        params.append("?");
                    } else {
                        params.append(splitter);
                    }
                    params.append(key);
                    params.append("=");
                }
                i++;
                params.append(m.get(key));
            }
            return params.toString();
        }
        return url;
    }

}
