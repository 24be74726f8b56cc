/*
 * Deprecated singleton holding request configuration read from the requests_config.csv asset.
 * setup must run first: it creates the instance, configures NetworkConfig and CacheManager, then
 * parses the file into the openApi and appMw key/value maps and into BLRequestTrait entries
 * indexed by request id and full URL. Traits read those maps while being built, so their configVal
 * rows must come earlier in the file.
 */
package com.bl.sdk.net;

import android.content.Context;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.network.interceptor.cache.CacheManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public class BLRequestConfig {

    private static final String TAG = "BLRequestConfig";

    private static BLRequestConfig sInstance;

    private static String sCSVFilePath = "requests_config.csv";

    public Map<String, BLRequestTrait> requestsById = new HashMap<String, BLRequestTrait>();
    public Map<String, BLRequestTrait> requestsByUrl = new HashMap<String, BLRequestTrait>();

    private Map<String, String> mainOpenApiConfig = new HashMap<String, String>();
    private Map<String, String> openApiConfig = new HashMap<String, String>();
    private Map<String, String> appMwConfig = new HashMap<String, String>();

    private BLRequestConfig() {

    }

    /**
     * Throws IllegalAccessError until setup has run.
     */
    public static BLRequestConfig getInstance() {
        if (sInstance == null) {
            throw new IllegalAccessError("BLRequestConfig should setup before first call");
        }
        return sInstance;
    }

    /**
     * Repeated calls keep the instance and re-read the file into the same maps, overwriting
     * matching keys without clearing old ones.
     */
    public synchronized static void setup(Context context, String environment) {
        if (null == sInstance) {
            sInstance = new BLRequestConfig();
        }
        NetworkConfig.setup(context, environment);
        CacheManager.getInstance().setup(context, 1);

        sInstance.loadCSV(context, environment);
    }

    private void loadCSV(Context context, String environment) {
        InputStreamReader stream = null;
        try {
            stream = new InputStreamReader(context.getAssets().open(sCSVFilePath));
            BufferedReader reader = new BufferedReader(stream);
            String line;
            String[] propertyNames = new String[0];
            while ((line = reader.readLine()) != null){
                // The -1 limit keeps trailing empty columns, so "a;b;" gives three tokens and
                // indices stay aligned with the header row.
                String[] tokens = line.split(";", -1);
				if(0 == "configKey".compareToIgnoreCase(tokens[0])) {
                    propertyNames = tokens;
                } else if (0 == "configVal".compareToIgnoreCase(tokens[0])) {
                    // Column 1 picks the map and column 2 must equal the environment ignoring
                    // case; e.g. with header configKey;type;env;protocol and row
                    // configVal;openApi;PROD;https, environment "prod" stores protocol=https.
                    if (0 == "openApi".compareToIgnoreCase(tokens[1]) && 0 == environment.compareToIgnoreCase(tokens[2])) {
                        for(int i=3; i<tokens.length; i++) {
                            // A configVal row with more columns than the last header throws
                            // ArrayIndexOutOfBoundsException, which the IOException catch does not
                            // handle.
                            openApiConfig.put(propertyNames[i], tokens[i]);
                        }
                    } else if (0 == "appMw".compareToIgnoreCase(tokens[1]) && 0 == environment.compareToIgnoreCase(tokens[2])) {
                        for(int i=3; i<tokens.length; i++) {
                            appMwConfig.put(propertyNames[i], tokens[i]);
                        }
                    }
                } else {
                    // Rows that fail parsing give null and are skipped; a later row with the same
                    // id or full URL replaces the earlier entry.
                    BLRequestTrait trait = BLRequestTrait.configFromTokens(tokens);
                    if (null != trait) {
                        requestsById.put(trait.getRequestId(), trait);
                        requestsByUrl.put(trait.getFullUrl(), trait);
                    }
				}
            }
            // Added after parsing, so it replaces any CSV column named sn.
            openApiConfig.put("sn", NetworkConfig.deviceNum);
            reader.close();

            setMainOpenApiConfig();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public BLRequestTrait getTraitByRequestId(String requestId) {
        return requestsById.get(requestId);
    }

    private void setMainOpenApiConfig() {
        mainOpenApiConfig.putAll(openApiConfig);
        mainOpenApiConfig.remove("protocol");
        mainOpenApiConfig.remove("domain");

        String protocol = openApiConfig.get("protocol");
        String domain = openApiConfig.get("domain");
        mainOpenApiConfig.put("url", protocol+"://"+domain+"/blgroup-openapi");
    }

    public Map<String, String> getOpenApiConfig() {
        return openApiConfig;
    }
    public Map<String, String> getMainOpenApiConfig() {
        return mainOpenApiConfig;
    }
    public Map<String, String> getAppMwConfig() {
        return appMwConfig;
    }
}
