/*
 * Page adapter for the simple banner that shows each item as a Fresco image. Each page is a
 * full-size SimpleDraweeView with a centered loading placeholder and focus-crop scaling. The image
 * URL is taken from a separate array by the wrapped data index, while the click listener receives
 * the bound data item.
 */
package com.bl.lib.banner;

import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bl.lib.refresh.R;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

public class SimpleBannerPagerAdapter<T> extends MultPagerAdapter<T, SimpleDraweeView> {
    private BannerClickListener<T> mListener;
    private String[] urls;

    public SimpleBannerPagerAdapter() {
        super();
    }

    public void setUrl(String[] resources) {
        if (resources != null) {
            // A null array is ignored, so the URLs set before are kept.
            this.urls = resources;
        }
    }

    public void setOnClickListener(BannerClickListener<T> listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    protected SimpleDraweeView onCreateView(ViewGroup parent) {
        SimpleDraweeView draweeView = new SimpleDraweeView(parent.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        draweeView.setLayoutParams(params);
        GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
        hierarchy.setPlaceholderImage(R.mipmap.icon_banner_loading, ScalingUtils.ScaleType.CENTER_INSIDE);
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP);
        return draweeView;
    }

    @Override
    protected void onBindView(final SimpleDraweeView root, final T entity, int index) {
        if (urls != null) {
            // URLs are indexed by the wrapped data index, so the array needs at least as many
            // entries as the data list.
            root.setImageURI(urls[getItemIndex(index)]);
        } else {
            Log.w("PagerAdapter.onBindView", "Didn't set data of urls");
        }

        // A new listener is set on each bind, so a reused view reports the item it now shows.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener is read at click time, so a listener set after binding still receives
                // clicks.
                if (mListener != null) mListener.onClick(root, entity);
            }
        });
    }
}
