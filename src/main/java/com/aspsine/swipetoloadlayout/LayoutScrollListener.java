/*
 * Callback that reports each scroll step as header offset and header height.
 */
package com.aspsine.swipetoloadlayout;

public interface LayoutScrollListener {
    void onPerScroll(int headerOffset,int headerHeight);
}
