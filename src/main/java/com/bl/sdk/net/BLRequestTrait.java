/*
 * Deprecated description of one configured request. configFromTokens maps a CSV row to the fields,
 * takes protocol and domain from the appMw map or, when a service name column is present, from the
 * openApi map, clamps the timeout and validates, returning null for short rows, unparsable numbers
 * or failed checks. It needs BLRequestConfig set up with those maps already filled. getFullUrl
 * joins protocol, domain and path.
 */
package com.bl.sdk.net;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Deprecated
public class BLRequestTrait {

    private static final String TAG = "BLRequestTrait";

    private String requestId;
    private String domain;
    private String url;
    private String method = "post";
    private String service_name = null;
    private boolean cache = false;
    private long expire = 0;
    private String storage = "memory";
    private String response;
    private String protocol = "http";
    private boolean background = true;
    private int retry = 0;
    private int connectionTimeout = 1;

    public static BLRequestTrait configFromTokens(String[] tokens) {
        // Columns: 0 id, 1 path, 2 method, 3 cache flag, 4 expire, 5 storage, 6 response, 7
        // background flag, 8 retry, 9 timeout, and optional 10 service name.
        if (null == tokens || tokens.length < 10)
            return null;
        try {
            BLRequestTrait trait = new BLRequestTrait();
            trait.requestId = tokens[0];
            // Read at parse time; if no appMw row has been loaded yet this is null, and validate
            // throws NullPointerException at the protocol check, which is not caught here.
            trait.protocol = BLRequestConfig.getInstance().getAppMwConfig().get("protocol");
            trait.domain = BLRequestConfig.getInstance().getAppMwConfig().get("domain");
            trait.url = tokens[1];
            trait.method = tokens[2];
            // Any non-zero number means true, e.g. "2" is true and "0" false; non-numeric text
            // throws NumberFormatException and the row is rejected.
            trait.cache = 0 != Long.parseLong(tokens[3]);
            trait.expire = Long.parseLong(tokens[4]);
            trait.storage = tokens[5];
            trait.response = tokens[6];
            trait.background = 0 != Long.parseLong(tokens[7]);
            trait.retry = Integer.parseInt(tokens[8]);
            if (tokens.length >= 11) {
                // A column 10 equal to "service_name" ignoring case counts as absent; any other
                // value switches the host to the openApi config.
                if (null != tokens[10] && "service_name".compareToIgnoreCase(tokens[10]) != 0) {
                    trait.service_name = tokens[10];
                    trait.protocol = BLRequestConfig.getInstance().getOpenApiConfig().get("protocol");
                    trait.domain = BLRequestConfig.getInstance().getOpenApiConfig().get("domain") ;
                }
            }
            trait.connectionTimeout = Integer.parseInt(tokens[9]);
            // Clamped to 10..30: 5 becomes 10, 45 becomes 30, and 20 stays.
            trait.connectionTimeout = Math.min(Math.max(10, trait.connectionTimeout), 30);

            if (trait.validate()) {
                return trait;
            }
        } catch (NumberFormatException e) {
        }
        return null;
    }

    private boolean validate() {
        // The id must be all digits, e.g. "12" passes and "12a" fails.
        if (!Pattern.matches("\\d+", requestId))
            return false;
        // Case-sensitive: "HTTPS" fails.
        if (!Pattern.matches("(http|https)", protocol))
            return false;
        if (!Pattern.matches("(memory|disk)", storage))
            return false;
        // Case-insensitive and uses find, so a method that merely contains one of the words, e.g.
        // "getAll", also passes.
        Pattern pattern = Pattern.compile("(get|post|delete|put)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(method);
        if (!matcher.find())
            return false;
        return true;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getProtocol() {
        return protocol;
    }

    /**
     * Setters store values as given; validate runs only inside configFromTokens.
     */
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getFullUrl() {
        return String.format("%s://%s%s", protocol, domain, url);
    }

    public boolean isBackground() {
        return background;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    public int getRetry() {
        return retry;
    }

    public void setRetry(int retry) {
        this.retry = retry;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }
}
