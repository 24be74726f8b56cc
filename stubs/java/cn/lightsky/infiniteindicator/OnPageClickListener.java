// Stand-in for the InfiniteIndicator library (cn.lightsky.infiniteindicator): only the members the app calls.
package cn.lightsky.infiniteindicator;

/**
 * A tap on a banner page.
 */
public interface OnPageClickListener {
    void onPageClick(int position, Page page);
}
