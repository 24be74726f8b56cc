package com.bl.sdk.utils;

import cn.com.ixrarex.bailianmobile.libs.util.NetUtil;

/**
 * 网络状态（见 NetUtil）
 */
public class NetUtils extends NetUtil {
}
