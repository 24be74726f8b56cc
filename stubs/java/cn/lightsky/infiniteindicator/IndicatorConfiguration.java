// Stand-in for the InfiniteIndicator library (cn.lightsky.infiniteindicator): only the members the app calls.
package cn.lightsky.infiniteindicator;

import cn.lightsky.infiniteindicator.recycle.ViewBinder;

/**
 * How a banner loads and binds its pages and where its indicator sits.
 */
public class IndicatorConfiguration {

    public enum IndicatorPosition {
        Center_Bottom
    }

    final ImageLoader imageLoader;
    final ViewBinder viewBinder;
    final OnPageClickListener onPageClickListener;
    /**
     * The stub's InfiniteIndicator never reads position and always puts the indicator at the
     * bottom centre; the real library places it by this value.
     */
    final IndicatorPosition position;
    final boolean isLoop;

    private IndicatorConfiguration(Builder builder) {
        imageLoader = builder.imageLoader;
        viewBinder = builder.viewBinder;
        onPageClickListener = builder.onPageClickListener;
        position = builder.position;
        isLoop = builder.isLoop;
    }

    public static class Builder {
        private ImageLoader imageLoader;
        private ViewBinder viewBinder;
        private OnPageClickListener onPageClickListener;
        private IndicatorPosition position = IndicatorPosition.Center_Bottom;
        private boolean isLoop;

        public Builder imageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder viewBinder(ViewBinder viewBinder) {
            this.viewBinder = viewBinder;
            return this;
        }

        public Builder onPageClickListener(OnPageClickListener onPageClickListener) {
            this.onPageClickListener = onPageClickListener;
            return this;
        }

        public Builder position(IndicatorPosition position) {
            this.position = position;
            return this;
        }

        public Builder isLoop(boolean isLoop) {
            this.isLoop = isLoop;
            return this;
        }

        public IndicatorConfiguration build() {
            return new IndicatorConfiguration(this);
        }
    }
}
