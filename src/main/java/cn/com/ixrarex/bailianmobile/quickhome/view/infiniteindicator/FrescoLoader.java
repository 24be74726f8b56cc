/*
 * Supplies an ImageLoader implementation for the infinite indicator, whose load callback receives
 * a context, a target ImageView and a path.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view.infiniteindicator;

import android.content.Context;
import android.widget.ImageView;

import cn.lightsky.infiniteindicator.ImageLoader;

public class FrescoLoader implements ImageLoader {
    @Override
    public void load(Context context, ImageView imageView, Object path) {
    }
}
