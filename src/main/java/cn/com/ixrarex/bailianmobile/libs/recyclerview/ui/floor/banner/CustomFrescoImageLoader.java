/*
 * Adapts the Banner widget's image loading to Fresco. createImageView supplies a SimpleDraweeView
 * with a default hierarchy, and displayImage passes the string path to that view as a Uri.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.banner;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.loader.ImageLoader;

public class CustomFrescoImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Only String paths are handled; any other path object leaves the view unchanged.
        if (path != null && path instanceof String) {
            String url = (String) path;
            Uri uri = Uri.parse(url);
            imageView.setImageURI(uri);
        }
    }

    @Override
    public ImageView createImageView(Context context) {
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
        GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(context.getResources());
        simpleDraweeView.setHierarchy(hierarchyBuilder.build());
        return simpleDraweeView;
    }
}
