/*
 * Runs a combine whose main floors come from a PreLoader group and whose promotion badges load
 * afterwards on a background thread. The first page arrives through the group listener, which
 * resets paging, rebuilds the floors and notifies the presenter. Each later page is fetched on a
 * new thread and posted back to the main thread before its floors are appended. Every page, first
 * or later, then starts its own promotion load, and that result is also delivered on the main
 * thread.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.combine;

import android.os.Handler;
import android.os.Looper;

import com.billy.android.preloader.PreLoader;
import com.billy.android.preloader.interfaces.GroupedDataListener;
import com.billy.android.preloader.interfaces.GroupedDataLoader;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.AbstractFloorCombine;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.ILoadMoreUI;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.IUI;

/**
 * 主楼层 + 促销角标的组合：主楼层数据来自预加载组（key 为 {@link #getKey()}，组内 key 为
 * {@link #mainFloorDataLoaderKey()}），楼层建好后再加载促销数据刷新角标；支持分页加载更多
 *
 * @param <T> 主楼层数据
 * @param <P> 促销数据
 */
public abstract class PromotionCombine<T, P> extends AbstractFloorCombine {

    /**
     * Results of background loads are posted here, so floors, flags and the page counter change
     * only on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * 已加载的页数
     */
    private int mNextPage;
    /**
     * Blocks overlapping load-more requests; it is set before the worker thread starts and cleared
     * on the main thread.
     */
    private boolean mLoadingMore;

    public PromotionCombine(int key) {
        super(key);
    }

    protected abstract String mainFloorDataLoaderKey();

    /**
     * 用第一页数据重建楼层
     */
    protected abstract void refreshMainFloor(T t);

    protected abstract GroupedDataLoader<P> createPromotionDataLoader(T t);

    /**
     * 促销数据到达，刷新角标
     */
    protected abstract void refreshCornerMark(P p);

    protected abstract boolean hasMore(int nextPage);

    protected abstract GroupedDataLoader<T> loadMoreDataLoader(int nextPage);

    /**
     * 下一页数据到达，追加楼层
     */
    protected abstract void onLoadMoreDataBack(T t);

    @Override
    protected void onUIReady(IUI ui, boolean isWrappedByOtherCombine) {
        PreLoader.listenData(getKey(), new GroupedDataListener<T>() {
            @Override
            public void onDataArrived(T t) {
                // New first-page data restarts paging: the next load-more calls hasMore(1) and
                // loadMoreDataLoader(1), and once that page arrives the counter becomes 2.
                mNextPage = 1;
                refreshMainFloor(t);
                infoCombineDataChanged();
                loadPromotion(t);
            }

            @Override
            public String keyInGroup() {
                return mainFloorDataLoaderKey();
            }
        });
    }

    public void onLoadMore(final IUI ui) {
        // If a load is already running, or hasMore returns false, the UI's load-more state is
        // ended with false and nothing is fetched.
        if (mLoadingMore || !hasMore(mNextPage)) {
            if (ui instanceof ILoadMoreUI) {
                ((ILoadMoreUI) ui).stopLoadMore(false);
            }
            return;
        }
        mLoadingMore = true;
        final GroupedDataLoader<T> loader = loadMoreDataLoader(mNextPage);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final T t = loader.loadData();
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The flag and the page counter change before the subclass appends floors,
                        // so a load-more started from that callback sees the next page number.
                        mLoadingMore = false;
                        mNextPage++;
                        onLoadMoreDataBack(t);
                        infoCombineDataChanged();
                        loadPromotion(t);
                    }
                });
            }
        }).start();
    }

    private void loadPromotion(T t) {
        final GroupedDataLoader<P> loader = createPromotionDataLoader(t);
        // A subclass that returns null skips the promotion load for this batch of data.
        if (loader == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final P p = loader.loadData();
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Badge refreshes also run on the main thread, after the floors they
                        // decorate have been added.
                        refreshCornerMark(p);
                    }
                });
            }
        }).start();
    }
}
