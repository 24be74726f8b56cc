/*
 * Holds API path constants, each beginning with a slash.
 */
package cn.com.ixrarex.bailianmobile.yike;

/**
 * 接口地址
 */

public class YkApiManager {

    public final static String QUERY_CHANNEL = "/channel/transfor.htm";
}
