/*
 * Value object pairing a scene number with a display name, a drawable resource id and a view type,
 * filled through one of two constructors. Every field is public and can be changed after
 * construction.
 */
package com.bl.ykshare.entity;

import android.support.annotation.DrawableRes;

public class SceneEntity {
    public int scene;
    public String name;
    public int viewType = 0;
    @DrawableRes
    public int icon;

    public SceneEntity(int viewType, int scene, int icon, String name) {
        this.scene = scene;
        this.name = name;
        this.icon = icon;
        this.viewType = viewType;
    }

    /**
     * Leaves viewType at its default of 0, so this form equals the four-argument one called with
     * viewType 0.
     */
    public SceneEntity(int scene, int icon, String name) {
        this.scene = scene;
        this.name = name;
        this.icon = icon;
    }
}
