/*
 * Builds and drives a RecyclerView from IItem objects. addItem files each item into a header,
 * content or footer list by its type, binds it to this inflater and gives it the view's context;
 * build creates the adapter once and sets the layout manager. The adapter reads mAllItems, the
 * head, content and footer lists concatenated in that order, which notifyDataSetChanged rebuilds,
 * so items added after build show only after a refresh.
 */
package com.bl.sdk.view.commonrecycle;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 解析RecyclerView
 *
 *              使用方式
 *             RecyclerViewInflater.newInstance
 */
public class RecyclerViewInflater {

    private static final String TAG = "RecyclerViewInflater";
    /**
     * 缓存
     */
    private SparseArray<LayoutHolder> mLayoutHolder;
    /**
     * 内容
     */
    private List<IItem> mContentItems = new CopyOnWriteArrayList<>();
    /**
     * 缓存全部Item
     */
    private List<IItem> mAllItems = new CopyOnWriteArrayList<>();

    private List<IItem> mHeadItems = new CopyOnWriteArrayList<>();

    private List<IItem> mFooterItems = new CopyOnWriteArrayList<>();

    /**
     * 缓存RecyclerView
     */
    private final RecyclerView mRecyclerView;
    /**
     * RecyclerView对应的Adapter
     */
    private BaseRecyclerAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    private RecyclerViewInflater(RecyclerView recyclerView) {
        mLayoutHolder = new SparseArray<>();
        this.mRecyclerView = recyclerView;
    }


    /**
     * 获取RecyclerViewInflater实例
     *
     * @param recyclerView RecyclerView
     */
    public static RecyclerViewInflater newInstance(RecyclerView recyclerView) {
        return new RecyclerViewInflater(recyclerView);
    }


    /**
     * 解析RecyclerView
     */
    public RecyclerViewInflater build() {
        Context context = mRecyclerView.getContext();
        if (context == null) {
            return this;
        }
        // Only the first build that gets past the context check creates the adapter and fills the
        // full list; later calls just reapply the layout manager.
        if (mAdapter == null) {
            mAllItems.addAll(mHeadItems);
            mAllItems.addAll(mContentItems);
            mAllItems.addAll(mFooterItems);
            mAdapter = new BaseRecyclerAdapter(this);
            mRecyclerView.setAdapter(mAdapter);
        }
        if (mLayoutManager == null) {
            //默认使用LinearLayoutManager
            mLayoutManager = new LinearLayoutManager(context);
        }
        // Applied on every build, so a manager set through setLayoutManager after build takes
        // effect only at the next build.
        mRecyclerView.setLayoutManager(mLayoutManager);
        return this;
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    /**
     * 刷新列表
     */
    public RecyclerViewInflater notifyDataSetChanged() {
        // Does nothing before build.
        if (mAdapter != null) {
            mAllItems.clear();
            mAllItems.addAll(mHeadItems);
            mAllItems.addAll(mContentItems);
            mAllItems.addAll(mFooterItems);
            mAdapter.notifyDataSetChanged(mAllItems);
        }
        return this;
    }

    public RecyclerViewInflater notifyDataSetChanged(List<IItem> iItems) {
        mAllItems.clear();
        mAllItems.addAll(mHeadItems);
        // The caller's list becomes the content list itself, replacing the previous content items,
        // so its later changes are seen on the next refresh; unlike addItem, these items are not
        // given the context here.
        mContentItems=iItems;
        mAllItems.addAll(mContentItems);
        mAllItems.addAll(mFooterItems);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged(mAllItems);
        }
        return this;
    }

    /**
     * 设置LayoutManager
     *
     * @param layoutManager LayoutManager
     */
    public RecyclerViewInflater setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        return this;
    }

    /**
     * 添加Item
     *
     * @param layout Item对应的Layout
     */
    public RecyclerViewInflater addItem(IItem layout) {
        addItem(-1, layout);
        return this;
    }

    /**
     * 添加Item
     *
     * @param layout Item对应的Layout
     */
    public RecyclerViewInflater addItem(int position, IItem layout) {
        layout.bindInflater(this);
        // A negative position appends; otherwise it indexes the list for the item's type, not the
        // full list. Example: with two headers, addItem(0, contentItem) puts it at content index
        // 0, full-list position 2.
        if (position < 0) {
            switch (layout.getType()) {
                case IItem.CONTENT:
                    mContentItems.add(layout);
                    break;
                case IItem.HEADER:
                    mHeadItems.add(layout);
                    break;
                case IItem.FOOTER:
                    mFooterItems.add(layout);
                    break;
                // Types other than the three constants are treated as content.
                default:
                    mContentItems.add(layout);
                    break;
            }
        } else {
            switch (layout.getType()) {
                case IItem.CONTENT:
                    mContentItems.add(position, layout);
                    break;
                case IItem.HEADER:
                    mHeadItems.add(position, layout);
                    break;
                case IItem.FOOTER:
                    mFooterItems.add(position, layout);
                    break;
                default:
                    mContentItems.add(position, layout);
                    break;
            }

        }
        layout.bindInflater(this);
        layout.setContext(mRecyclerView.getContext());
        int type = layout.hashCode();

        // One holder per key: a later item with the same hashCode reuses the first item's holder.
        LayoutHolder holder = mLayoutHolder.get(type);
        if (holder == null) {
            holder = new LayoutHolder(layout);
            mLayoutHolder.append(type, holder);
        }
        return this;
    }

    /**
     * 清除数据
     */
    public RecyclerViewInflater clear() {
        // Only after build; clears content items and the holder cache but keeps headers and
        // footers, then rebuilds the full list.
        if (mAdapter == null) {
            return this;
        }
        mContentItems.clear();
        mLayoutHolder.clear();
        notifyDataSetChanged();
        return this;
    }


    /**
     * 清除所有数据
     */
    public RecyclerViewInflater clearData() {
        if (mAdapter == null) {
            return this;
        }
        // Clears every list in place; because the adapter shares mAllItems, its no-argument notify
        // sees the empty list.
        mAllItems.clear();
        mHeadItems.clear();
        mFooterItems.clear();
        mContentItems.clear();
        mLayoutHolder.clear();
        mAdapter.notifyDataSetChanged();
        return this;
    }


    /**
     * 添加Item
     *
     * @param iItems IItem集合
     */
    public RecyclerViewInflater addItem(List<IItem> iItems) {
        // Each item goes through addItem(IItem), so its own type decides its list.
        for (IItem iItem : iItems) {
            addItem(iItem);
        }
        return this;
    }


    /**
     * 删除数据
     *
     * @param index Item移除位置
     */
    public void remove(int index) {
        // Only content items can be removed, by an index into the content list; the adapter's full
        // list drops it too, so notifyItemRemoved matches the adapter count.
        mAllItems.remove(mContentItems.remove(index));
    }

    /**
     * 删除数据
     *
     * @param iItem Item
     */
    public void remove(IItem iItem) {
        // A header or footer is removed from the full list only; it stays in its typed list and
        // returns at the next notifyDataSetChanged.
        mContentItems.remove(iItem);
        mAllItems.remove(iItem);
    }

    /**
     * 添加头
     *
     * @param layout Item对应的Layout
     */
    public void addHeaderItem(IItem layout) {
        // The type must be set before addItem so the item is appended to the header list.
        layout.setType(IItem.HEADER);
        addItem(layout);
    }

    /**
     * 添加Item
     *
     * @param layout   Item对应的Layout
     * @param position 位置
     */
    public RecyclerViewInflater add(IItem layout, int position) {
        // Position indexes the list for the item's type; nothing is refreshed here.
        addItem(position, layout);
        return this;
    }

    /**
     * 更新界面
     *
     * @param position position
     */
    public void notifyItemRemoved(int position) {
        // Positions are full-list positions; nothing happens before build.
        if (mAdapter != null) {
            mAdapter.notifyItemRemoved(position);
        }
    }

    public void notifyItemChanged(int position) {
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(position);
        }
    }

    public void notifyItemInserted(int position) {
        if (mAdapter != null) {
            mAdapter.notifyItemInserted(position);
        }
    }


    public List<IItem> getItems() {
        // The live full list the adapter reads, not a copy.
        return mAllItems;
    }

    /**
     * 添加尾部
     *
     * @param layout Item对应的Layout
     */
    public void addFooterItem(IItem layout) {
        // As with headers, the type is set before addItem so the item lands in the footer list.
        layout.setType(IItem.FOOTER);
        addItem(layout);
    }

    public void getItem(int position) {
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

}
