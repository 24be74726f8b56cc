/*
 * Settings for one blank floor; -1 in either field means unset, and BlankHolder then uses its
 * defaults.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.blank;

import android.support.annotation.ColorRes;

public class BlankFloorEntity {
    public int height = -1;
    @ColorRes
    public int color = -1;
}
