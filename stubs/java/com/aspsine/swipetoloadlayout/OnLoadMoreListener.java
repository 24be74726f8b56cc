// Stand-in for the SwipeToLoadLayout library: only the members the app calls.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
