/*
 * Holds a response code, a message and a nested Data block, and turns a URL into a share URL by
 * appending Data's fields as query parameters. Without Data the URL comes back unchanged.
 */
package com.bl.ykshare.entity;

public class SensorEntity {

    public Data data;
    public String resCode;
    public String resMsg;

    public String getShareUrl(String url) {
        return data != null ? data.getUrlEncode(url) : url;
    }

    public static class Data {

        public String ad_uid;
        public String bizCd;
        public String channelId;
        public String storeCd;
        public String taskCode;
        public String token;

        public String getUrlEncode(String url) {

            // Uses '&' when the URL already contains '?', else '?'; e.g. "a?b=1" becomes
            // "a?b=1&adverChannel=...". The token is appended as is after a final '&', and a null
            // field prints as "null".
            return String.format("%s%sadverChannel=%s&ads_uid=%s&yetaiId=%s&store_id=%s&taskCode=%s&%s", url, url.contains("?") ? "&" : "?",
                    channelId, ad_uid, bizCd, storeCd, taskCode, token);

        }

    }
}
