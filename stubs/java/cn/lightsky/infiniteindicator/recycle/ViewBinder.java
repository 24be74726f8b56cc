// Stand-in for the InfiniteIndicator library (cn.lightsky.infiniteindicator): only the members the app calls.
package cn.lightsky.infiniteindicator.recycle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.lightsky.infiniteindicator.ImageLoader;
import cn.lightsky.infiniteindicator.OnPageClickListener;
import cn.lightsky.infiniteindicator.Page;

/**
 * Makes (or reuses, when convertView is given) the view of one page.
 */
public interface ViewBinder {
    View bindView(Context context, int position, Page page, ImageLoader imageLoader,
                  OnPageClickListener onPageClickListener, View convertView, ViewGroup container);
}
