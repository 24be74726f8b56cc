/*
 * Settings for a divider line; -1 in either field selects the holder's default.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.line;

import android.support.annotation.ColorRes;

public class ThineLineEntity {

    public int height = -1;
    @ColorRes
    public int color = -1;

}
