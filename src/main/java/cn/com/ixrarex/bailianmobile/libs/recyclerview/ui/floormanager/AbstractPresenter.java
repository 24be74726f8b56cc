/*
 * Connects a page's RecyclerView to its combines. attachUI installs one FloorAdapter, creates the
 * combines for this key and attaches each one. After that, any combine can call
 * notifyFloorsChanged to rebuild the adapter from all combines' floors in order. Load-more
 * requests go to the last combine that supports them.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.combine.ILoadMore;

/**
 * 楼层页面的 presenter：由 {@link ICombinesProvider} 取得楼层组合，把各组合的楼层按顺序显示在页面的列表里
 */
public abstract class AbstractPresenter {

    protected int mKey;
    private IUI mUI;
    /**
     * The order of this list is the display order of the floor groups.
     */
    private final List<IFloorCombine> mCombines = new ArrayList<>();
    private final FloorAdapter mAdapter = new FloorAdapter();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public AbstractPresenter(int key) {
        mKey = key;
    }

    protected abstract ICombinesProvider provideCombinesProvider();

    /**
     * 请求数据
     *
     * @param userRefresh 是否为用户触发的刷新
     */
    public abstract void visitNet(boolean userRefresh);

    /**
     * 页面就绪：给列表设置楼层适配器，创建楼层组合
     */
    public void attachUI(IUI ui) {
        mUI = ui;
        RecyclerView recyclerView = ui.getRecyclerView();
        // An existing layout manager is kept; only a missing one is replaced with a vertical
        // linear list.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(ui.getActivity()));
        }
        recyclerView.setAdapter(mAdapter);
        // Clearing first lets attachUI run again without duplicating combines; the new combines
        // replace the old ones.
        mCombines.clear();
        mCombines.addAll(provideCombinesProvider().createCombines(mKey));
        for (IFloorCombine combine : mCombines) {
            combine.attach(ui, this);
        }
    }

    /**
     * 加载更多：交给最后一个能加载更多的组合
     */
    public void loadMore() {
        // Searches from the end, so with combines [A, B(load-more), C(load-more)] only C receives
        // the request.
        for (int i = mCombines.size() - 1; i >= 0; i--) {
            if (mCombines.get(i) instanceof ILoadMore) {
                ((ILoadMore) mCombines.get(i)).onLoadMore(mUI);
                return;
            }
        }
        // When no combine can load more, the UI's load-more state is ended with false.
        if (mUI instanceof ILoadMoreUI) {
            ((ILoadMoreUI) mUI).stopLoadMore(false);
        }
    }

    /**
     * 组合的楼层有变化：在主线程按组合顺序重新汇总楼层
     */
    public void notifyFloorsChanged() {
        // Calls from background threads are re-posted to the main thread, because the adapter must
        // change there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyFloorsChanged();
                }
            });
            return;
        }
        // A new list is built each time, so the adapter never shares a combine's own list.
        List<Floor> floors = new ArrayList<>();
        for (IFloorCombine combine : mCombines) {
            floors.addAll(combine.getFloors());
        }
        mAdapter.setFloors(floors);
    }
}
