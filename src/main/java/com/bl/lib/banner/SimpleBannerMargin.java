/*
 * Holds margins for the banner frame and converts dp to pixels.
 */
package com.bl.lib.banner;

import android.content.res.Resources;

public class SimpleBannerMargin {
    public int left;
    public int right;
    public int top;
    public int bottom;

    public static int dp2px(float dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Uses the system display density and rounds to the nearest pixel; e.g. 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5.
        return (int) (scale * dp + 0.5);
    }
}
