// Stand-in for the XRefreshView library (com.andview.refreshview), not served by any registry:
// only the members the project calls, written from its callers.
package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.andview.refreshview.callback.IFooterCallBack;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

/**
 * Pull down to refresh and pull up (or reach the end) to load more around its content view, the
 * first child; shows the empty view instead of the content when asked. It draws no header: the
 * content moves as it is; the footer is the adapter's load-more view.
 */
public class XRefreshView extends LinearLayout {

    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }

    private XRefreshViewListener listener;
    private View contentView;
    private View emptyView;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean autoLoadMore = true;
    private boolean pullUpWhenLoadCompleted = true;
    private boolean hideFooterWhenComplete = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean loadComplete;
    private float downY;
    private final int touchSlop;
    private final int pullDistance;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
        if (contentView instanceof RecyclerView) {
            ((RecyclerView) contentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1) && canLoadMore()) {
                        if (autoLoadMore) {
                            startLoadMore();
                        } else if (footer() != null) {
                            footer().callWhenNotAutoLoadMore(XRefreshView.this);
                        }
                    }
                }
            });
        }
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void enablePullUpWhenLoadCompleted(boolean enable) {
        pullUpWhenLoadCompleted = enable;
    }

    public void setHideFooterWhenComplete(boolean hide) {
        hideFooterWhenComplete = hide;
    }

    /**
     * How long the header stays after a refresh; there is no header here.
     */
    public void setPinnedTime(int pinnedTime) {
    }

    /**
     * Whether a horizontal move may go on to the content; only vertical drags are taken here.
     */
    public void setMoveForHorizontal(boolean isForHorizontalMove) {
    }

    public void setEmptyView(View emptyView) {
        if (this.emptyView != null) {
            removeView(this.emptyView);
        }
        this.emptyView = emptyView;
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void enableEmptyView(boolean enable) {
        if (emptyView != null) {
            emptyView.setVisibility(enable ? VISIBLE : GONE);
            contentView.setVisibility(enable ? GONE : VISIBLE);
        }
    }

    public void stopRefresh() {
        // This stub only clears the flag; the XRefreshView library also scrolls its pulled-down
        // header back out of sight when a refresh stops.
        refreshing = false;
    }

    public void stopLoadMore() {
        loadingMore = false;
        if (footer() != null) {
            footer().onStateReady();
        }
    }

    /**
     * Whether everything is loaded: the footer then says so and loading more stops.
     */
    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        loadingMore = false;
        IFooterCallBack footer = footer();
        if (footer != null) {
            if (complete) {
                footer.onStateComplete();
                footer.show(!hideFooterWhenComplete);
            } else {
                footer.onStateReady();
                footer.show(true);
            }
        }
    }

    private IFooterCallBack footer() {
        if (contentView instanceof RecyclerView && ((RecyclerView) contentView).getAdapter() instanceof BaseRecyclerAdapter) {
            View view = ((BaseRecyclerAdapter<?>) ((RecyclerView) contentView).getAdapter()).getCustomLoadMoreView();
            return view instanceof IFooterCallBack ? (IFooterCallBack) view : null;
        }
        return null;
    }

    private boolean canLoadMore() {
        return pullLoadEnable && !loadingMore && !refreshing && (!loadComplete || pullUpWhenLoadCompleted);
    }

    private void startLoadMore() {
        loadingMore = true;
        if (footer() != null) {
            footer().onStateRefreshing();
        }
        if (listener != null) {
            listener.onLoadMore(false);
        }
    }

    private View shownView() {
        return emptyView != null && emptyView.getVisibility() == VISIBLE ? emptyView : contentView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && shownView() != null) {
            float dy = ev.getY() - downY;
            return dy > touchSlop && pullRefreshEnable && !refreshing && !shownView().canScrollVertically(-1)
                    || dy < -touchSlop && canLoadMore() && !shownView().canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This stub moves nothing while the finger drags; only the distance from the press
        // decides. For example, with pullDistance at 60 dp, a release 70 dp below the press starts
        // a refresh and one 70 dp above it loads more. The library instead shifts the header,
        // content or footer along with the finger as it pulls.
        float dy = event.getY() - downY;
        if (event.getAction() == MotionEvent.ACTION_MOVE && dy < -pullDistance && canLoadMore() && footer() != null) {
            footer().onReleaseToLoadMore();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (dy > pullDistance && pullRefreshEnable && !refreshing) {
                refreshing = true;
                if (listener != null) {
                    listener.onRefresh(true);
                }
            } else if (dy < -pullDistance && canLoadMore()) {
                startLoadMore();
            }
        }
        return true;
    }
}
