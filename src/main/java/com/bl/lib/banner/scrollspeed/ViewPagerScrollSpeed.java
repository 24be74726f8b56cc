package com.bl.lib.banner.scrollspeed;

import com.bl.sdk.utils.scrollspeed.ScrollSpeedUtils;

/**
 * 设置 ViewPager 的翻页时长（逻辑见 ScrollSpeedUtils）
 */
public class ViewPagerScrollSpeed extends ScrollSpeedUtils {
}
