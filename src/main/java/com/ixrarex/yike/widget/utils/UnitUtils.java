package com.ixrarex.yike.widget.utils;

import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil;

/**
 * 尺寸换算（见 UnitUtil）
 */
public class UnitUtils extends UnitUtil {
}
