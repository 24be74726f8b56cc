/*
 * Scrolls a linear list back to its start, jumping first so that a long smooth scroll stays short.
 */
package cn.com.ixrarex.bailianmobile.libs.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView 滚动
 */
public class RecyclerViewScrollUtils {

    /**
     * 回到顶部：离顶部较远时先跳到附近再平滑滚动
     */
    public static void scroll2Top(LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        if (layoutManager == null || recyclerView == null) {
            return;
        }
        int first = layoutManager.findFirstVisibleItemPosition();
        int visible = Math.max(layoutManager.getChildCount(), 1);
        // For example, first visible 120 with 8 children laid out jumps to 8, so the smooth scroll
        // travels about one screen. An empty list reports -1 and skips the jump.
        if (first > visible) {
            layoutManager.scrollToPosition(visible);
        }
        recyclerView.smoothScrollToPosition(0);
    }
}
