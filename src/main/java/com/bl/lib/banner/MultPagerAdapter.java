/*
 * Pager adapter that binds a list of items into reusable views. With looping on, it reports a
 * fixed 1000 pages and maps each page position onto the data by modulo, so the pager can keep
 * scrolling in both directions. Views removed by destroyItem go into a pool of weak references and
 * are reused by instantiateItem before subclasses are asked to create new ones. Subclasses provide
 * onCreateView and onBindView.
 */
package com.bl.lib.banner;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class MultPagerAdapter<T, V extends View> extends PagerAdapter {
    /**
     * Page count reported while looping.
     */
    private static final int MaxSize = 1000;
    private boolean isLoop;
    /**
     * Pool of released page views; held weakly, so cleared entries are skipped when taking one.
     */
    private LinkedList<WeakReference<View>> mViews;
    private List<T> datas;

    public MultPagerAdapter() {
        mViews = new LinkedList<>();
        datas = new ArrayList<>();
    }

    protected abstract @NonNull V onCreateView(ViewGroup parent);

    protected abstract void onBindView(V view, T data, int index);

    public void setData(List<T> data) {
        // Looping is turned on only when there are at least two items.
        setData(data, data != null && data.size() > 1);
    }

    public void clear() {
        isLoop = false;
        datas.clear();
        notifyDataSetChanged();
        mViews.clear();
    }

    public void setData(List<T> data, boolean loop) {
        this.isLoop = loop;
        datas.clear();
        if (data != null) {
            datas.addAll(data);
        }
        notifyDataSetChanged();
    }

    public int getDataSize() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int index) {
        return datas.get(getItemIndex(index));
    }

    public int getItemIndex(int index) {
        if (datas != null) {
            // Wraps a pager position onto the data, e.g. position 7 with 3 items gives index 1.
            index = index % datas.size();
        }
        return index;
    }

    @Override
    public int getCount() {
        return datas != null ? isLoop ? MaxSize : datas.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Reuses a pooled view when one is still reachable; the binding below then overwrites its
        // old content.
        V view = (V) get();
        if (view == null) {
            view = onCreateView(container);
        }
        // onBindView receives the raw pager position; subclasses wrap it with getItemIndex when
        // they need a data index.
        onBindView(view, getItem(position), position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        put(view);
        container.removeView(view);
    }

    private void put(View view) {
        mViews.addLast(new WeakReference<>(view));
    }

    private View get() {
        View v = null;
        if (mViews.size() > 0) {
            // Pops from the end until a live view is found or the pool runs out.
            do {
                if (mViews.isEmpty()) {
                    break;
                }
                v = mViews.removeLast().get();
            } while (v == null);
        }
        return v;
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as changed, so notifyDataSetChanged rebuilds all visible pages.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
