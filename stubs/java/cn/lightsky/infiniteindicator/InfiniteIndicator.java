// Stand-in for the InfiniteIndicator library (cn.lightsky.infiniteindicator): only the members the app calls.
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.lightsky.infiniteindicator.indicator.CircleIndicator;
import cn.lightsky.infiniteindicator.indicator.PageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager: each page's view comes from the configuration's view binder; a circle indicator at
 * the bottom centre once initIndicator is called. No auto play and no endless loop.
 */
public class InfiniteIndicator extends FrameLayout {

    private final ViewPager viewPager;
    private final List<Page> pages = new ArrayList<>();
    private IndicatorConfiguration configuration;
    private CircleIndicator indicator;

    public InfiniteIndicator(Context context) {
        this(context, null);
    }

    public InfiniteIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void init(IndicatorConfiguration configuration) {
        this.configuration = configuration;
    }

    public void notifyDataChange(List<Page> pages) {
        this.pages.clear();
        if (pages != null) {
            this.pages.addAll(pages);
        }
    }

    public void notifyDataChange() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = configuration.viewBinder.bindView(getContext(), position, pages.get(position),
                        configuration.imageLoader, configuration.onPageClickListener, null, InfiniteIndicator.this);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (indicator != null) {
            indicator.setViewPager(viewPager);
        }
    }

    public void initIndicator() {
        if (indicator == null) {
            indicator = new CircleIndicator(getContext());
            addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        }
        indicator.setViewPager(viewPager);
    }

    public PageIndicator getPagerIndicator() {
        return indicator;
    }

    /**
     * Empty here; in the library start begins scrolling the pages on a timer.
     */
    public void start() {
    }

    /**
     * Empty here; in the library stop ends that timed scrolling.
     */
    public void stop() {
    }
}
