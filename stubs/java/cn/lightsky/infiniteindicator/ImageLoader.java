// Stand-in for the InfiniteIndicator library (cn.lightsky.infiniteindicator): only the members the app calls.
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a page's image into a view.
 */
public interface ImageLoader {
    void load(Context context, ImageView imageView, Object res);
}
