/*
 * Calls lazyLoad whenever the view exists and the page is marked visible. onViewCreated covers the
 * case where the visibility hint arrived first; setUserVisibleHint covers the case where the view
 * was built first. Loading therefore repeats on every switch to the page and again after the view
 * is recreated.
 */
package com.ixrarex.yike.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 懒加载的 Fragment：视图已创建且对用户可见时（每次切换到该页）调用 {@link #lazyLoad()}
 */
public abstract class LazyBaseFragment extends Fragment {

    private boolean isViewCreated;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the check, so a page that is already visible loads right away.
        isViewCreated = true;
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a visibility hint arriving before the next onViewCreated does not load
        // into a destroyed view.
        isViewCreated = false;
    }

    private void loadIfVisible() {
        if (isViewCreated && getUserVisibleHint()) {
            lazyLoad();
        }
    }

    /**
     * 可见时加载数据
     */
    protected abstract void lazyLoad();
}
