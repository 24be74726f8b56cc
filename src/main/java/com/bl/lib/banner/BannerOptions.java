/*
 * Holds the dot indicator's look for the simple banner, built through the nested Builder and read
 * by SimpleBannerViewHolder. Fields left unset stay 0 and are still applied as 0 when an options
 * object is passed. The sizes are applied as pixels.
 */
package com.bl.lib.banner;

import android.support.annotation.ColorInt;

public class BannerOptions {
    /**
     * Added to the radius and doubled to give the indicator's height.
     */
    public int bottomSpace;
    public int radius;
    public int selectedRadius;
    public int color;
    public int selectedColor;
    /**
     * Gap between neighbouring dots.
     */
    public int radiusSpace;

    private BannerOptions() {
        
    }

    public static class Builder {
        BannerOptions options;

        public Builder() {
            options = new BannerOptions();
        }

        public Builder setBottomSpace(int bottomSpace) {
            options.bottomSpace = bottomSpace;
            return this;
        }

        public Builder setRadius(int radius) {
            options.radius = radius;
            return this;
        }

        public Builder setSelectedRadius(int selectedRadius) {
            options.selectedRadius = selectedRadius;
            return this;
        }

        public Builder setColor(@ColorInt int color) {
            options.color = color;
            return this;
        }

        public Builder setSelectedColor(@ColorInt int selectedColor) {
            options.selectedColor = selectedColor;
            return this;
        }

        public Builder setRadiusSpace(int radiusSpace) {
            options.radiusSpace = radiusSpace;
            return this;
        }

        /**
         * Returns the same instance each call, so later setter calls on this builder also change
         * options already returned.
         */
        public BannerOptions builder() {
            return options;
        }
    }
}
