// Stand-in for the XRefreshView library (com.andview.refreshview), not served by any registry:
// only the members the project calls, written from its callers.
package com.andview.refreshview.callback;

import com.andview.refreshview.XRefreshView;

/**
 * A load-more footer: XRefreshView tells it the state of loading more.
 */
public interface IFooterCallBack {

    /**
     * The list reached its end and loading more waits for a pull up.
     */
    void callWhenNotAutoLoadMore(XRefreshView xRefreshView);

    void onStateReady();

    void onStateRefreshing();

    void onReleaseToLoadMore();

    void onStateFinish(boolean hideFooter);

    /**
     * Nothing more to load.
     */
    void onStateComplete();

    void show(boolean show);

    boolean isShowing();

    int getFooterHeight();
}
