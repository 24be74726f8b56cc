/*
 * Builds a banner row for a RecyclerView: a ViewPager of images with a dot indicator along its
 * bottom. The constructor sizes the pager to the screen width minus horizontal margins and gives
 * it a SimpleBannerPagerAdapter. onBindView turns on looping and timed auto-advance through
 * BannerHandler; onBindViewNormal leaves out the timer and lets the caller choose looping. In
 * both, page events are converted to data indexes before reaching the indicator, and one item or
 * fewer hides the indicator.
 */
package com.bl.lib.banner;

import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bl.lib.banner.scrollspeed.ViewPagerScrollSpeed;
import com.bl.lib.refresh.R;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SimpleBannerViewHolder<T> extends BannerViewHolder {
    /**
     * Set once the page listener of onBindViewNormal is registered, so rebinding adds no second
     * one.
     */
    private boolean isNormal;
    private BannerHandler mHanlder;
    private SimpleBannerPagerAdapter adapter;
    private SimpleBannerContent binding;

    public SimpleBannerViewHolder(ViewGroup parent, float scale) {
        this(parent, scale, null);
    }

    public SimpleBannerViewHolder(ViewGroup parent, float scale, SimpleBannerMargin margin) {
        this(parent, scale, margin, null, true);
    }

    public SimpleBannerViewHolder(ViewGroup parent, float scale, SimpleBannerMargin margin, BannerOptions options, boolean isScroll) {
        super(parent, R.layout.banner_simple_viewholder);
        binding = new SimpleBannerContent(itemView, options);
        enableScroll(isScroll);
        int allMargin = 0;
        if (margin != null) {
            // The frame's layout params are cast to margin params, so its parent must supply
            // those.
            ViewGroup.MarginLayoutParams frameLp = (ViewGroup.MarginLayoutParams) binding.frame.getLayoutParams();
            frameLp.leftMargin = margin.left;
            frameLp.rightMargin = margin.right;
            frameLp.topMargin = margin.top;
            frameLp.bottomMargin = margin.bottom;
            binding.frame.setLayoutParams(frameLp);
            allMargin = margin.left + margin.right;
        }
        // The pager spans the screen minus the left and right margins, with height width * scale;
        // e.g. 1080 px minus 20 + 20 gives 1040, and scale 0.5 gives 520.
        int width = itemView.getResources().getDisplayMetrics().widthPixels - allMargin;
        // FrameLayout params are used, so the pager is expected to sit in a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, (int) (width * scale));
        binding.viewpager.setLayoutParams(params);
        adapter = new SimpleBannerPagerAdapter<>();
        binding.viewpager.setAdapter(adapter);
    }

    private void enableScroll(boolean isScroll) {
        if (isScroll)
            ViewPagerScrollSpeed.controlViewPagerSpeed(binding.viewpager);
    }

    public void onBindView(String[] drawable, List<T> location, BannerClickListener<T> listener) {
        adapter.setUrl(drawable);
        // Loops only when there are at least two items, matching the size check below.
        adapter.setData(location);
        adapter.setOnClickListener(listener);

        int size = location.size();
        if (size > 1) {
            int currentItem = binding.viewpager.getCurrentItem();
            binding.circleNavigator.setCircleCount(size);
            // Passes the wrapped index so the selected dot matches the page shown.
            binding.indicator.onPageSelected(adapter.getItemIndex(currentItem));
            binding.indicator.setVisibility(View.VISIBLE);
            // A new timer is created on first bind or after an earlier clear dropped its pager;
            // the listener below is registered together with it, only in this case.
            if (mHanlder == null || mHanlder.isEmpty()) {
                mHanlder = new BannerHandler(binding.viewpager);
                binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        binding.indicator.onPageScrolled(adapter.getItemIndex(position), positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        binding.indicator.onPageSelected(adapter.getItemIndex(position));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        binding.indicator.onPageScrollStateChanged(state);
                    }
                });
                int half = adapter.getCount() / 2;
                // Starts on the page near the middle that maps to item 0; e.g. 1000 pages with 3
                // items give 500 - 500 % 3 = 498, and 498 % 3 = 0.
                currentItem = half - half % size;
            }
            // On a rebind with a timer already running, the pager keeps its current page.
            binding.viewpager.setCurrentItem(currentItem, true);
        } else {
            if (mHanlder != null)
                mHanlder.clear();
            binding.indicator.setVisibility(View.GONE);
        }
    }

    public void onBindViewNormal(String[] drawable, List<T> location, BannerClickListener<T> listener, boolean isLoop) {
        adapter.setUrl(drawable);
        // Looping is the caller's choice here; without it the page count equals the item count.
        adapter.setData(location, isLoop);
        adapter.setOnClickListener(listener);

        int size = location.size();
        if (size > 1) {
            int currentItem = binding.viewpager.getCurrentItem();
            binding.circleNavigator.setCircleCount(size);
            binding.indicator.onPageSelected(adapter.getItemIndex(currentItem));
            binding.indicator.setVisibility(View.VISIBLE);
            if (!isNormal) {
                isNormal = true;
                binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        binding.indicator.onPageScrolled(adapter.getItemIndex(position), positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        binding.indicator.onPageSelected(adapter.getItemIndex(position));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        binding.indicator.onPageScrollStateChanged(state);
                    }
                });
                int half = adapter.getCount() / 2;
                // Without looping this is the middle item, e.g. 5 items give half 2 and page 2.
                currentItem = half - half % size;
            }
            binding.viewpager.setCurrentItem(currentItem, true);
        } else {
            // No timer exists on this path, so only the indicator is hidden.
            binding.indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the banner views inside the inflated layout and builds the dot navigator, styled
     * from the options if given.
     */
    private static class SimpleBannerContent {
        ViewPager viewpager;
        MagicIndicator indicator;
        FrameLayout frame;
        BannerCircleNavigator circleNavigator;

        SimpleBannerContent(View view, BannerOptions options) {
            viewpager = getView(view, R.id.banner_simple_viewpager);
            indicator = getView(view, R.id.banner_simple_indicator);
            frame = getView(view, R.id.banner_simple_frame);
            circleNavigator = new BannerCircleNavigator(view.getContext());
            if (options != null) {
                circleNavigator.setRadius(options.radius, options.selectedRadius);
                circleNavigator.setCircleColor(options.color);
                circleNavigator.setSelectedCircleColors(options.selectedColor);
                circleNavigator.setCircleSpacing(options.radiusSpace);
                // Indicator height is twice radius plus bottom space, e.g. radius 6 and bottom
                // space 10 give 32 px, centered at the bottom of the frame.
                FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (options.radius + options.bottomSpace) * 2);
                indicatorParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                indicator.setLayoutParams(indicatorParams);
            }
            // Set in both cases, so without options the navigator keeps its defaults.
            indicator.setNavigator(circleNavigator);
        }

        <V extends View> V getView(View view, @IdRes int id) {
            return view.findViewById(id);
        }
    }
}
