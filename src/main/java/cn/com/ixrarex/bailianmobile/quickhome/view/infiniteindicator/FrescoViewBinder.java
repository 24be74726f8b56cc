/*
 * Binds each banner page of the infinite indicator to an item view holding a Fresco
 * SimpleDraweeView, and loads the page's res string as a URI into it. The item view is either
 * reused or freshly inflated. For position 0, while no final image has yet been reported, the
 * controller carries a listener that resizes the passed container to a fixed width and the image's
 * aspect ratio. Later pages, and binds after that first report, load without the listener. The
 * width field is shared by every bind and can be fixed beforehand with setWidth.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view.infiniteindicator;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.lightsky.infiniteindicator.ImageLoader;
import cn.lightsky.infiniteindicator.OnPageClickListener;
import cn.lightsky.infiniteindicator.Page;
import cn.lightsky.infiniteindicator.recycle.ViewBinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class FrescoViewBinder implements ViewBinder{
    /**
     * Caches the drawee lookup so that findViewById runs only once for each inflated item view.
     */
    private static class ViewHolder {
        private final SimpleDraweeView target;

        public ViewHolder(View view) {
            target = (SimpleDraweeView) view.findViewById(R.id.sdv_banner);
        }
    }

    /**
     * -1 means the width is not yet known; the first resize replaces it with the display width in
     * pixels, unless setWidth supplied a value first.
     */
    private int width = -1;
    /**
     * Cleared by the first onFinalImageSet call, whether or not its image info is usable, so the
     * resize listener is attached only while this stays true.
     */
    private boolean isNoOne = true;  //控制第一张

    @Override
    public View bindView(final Context context, final int position, final Page page, final ImageLoader imageLoader, final OnPageClickListener onPageClickListener, View view, final ViewGroup container) {
        FrescoViewBinder.ViewHolder holder;
        // A non-null view was inflated here earlier and carries its ViewHolder as its tag.
        if(view != null) {
            holder = (FrescoViewBinder.ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_qh_banner_picture, null);
            holder = new FrescoViewBinder.ViewHolder(view);
            view.setTag(holder);
        }

        if(holder.target != null) {


            // page.res must be a String, or the cast throws ClassCastException.
            Uri uri = Uri.parse((String) page.res);
            AbstractDraweeController controller;
            // Both conditions must hold: binding position 0 again after a final image has been
            // reported skips the listener.
            if (isNoOne && position == 0) {
                // Resize the container to the first image's aspect ratio once it has loaded
                BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                    }

                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        isNoOne = false;
                        if (imageInfo == null) {
                            return;
                        }
                        if (imageInfo == null || imageInfo.getHeight() <= 0
                                || imageInfo.getWidth() <= 0) {
                            return;
                        }

                        if(width == -1){
                            width = context.getResources().getDisplayMetrics().widthPixels;
                        }
                        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();

                        // Scales the height by the same ratio as the width: a 1080-pixel width and
                        // a 750x300 image give 1080 / 750 * 300 = 432, truncated to an int.
                        int mheight = (int) (width / (float) imageInfo.getWidth() * imageInfo.getHeight());
                        layoutParams.height = mheight;
                        layoutParams.width = width;
                        container.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {

                    }
                };

                controller = Fresco.newDraweeControllerBuilder()
                        .setControllerListener(controllerListener)
                        .setUri(uri)
                        .build();
            }else{
                controller = Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .build();
            }


            // Setting the controller loads this page's URI into the drawee, replacing whatever
            // controller the reused view held.
            holder.target.setController(controller);

            if(onPageClickListener != null) {
                // The handler captures this bind's position and page, so clicks report the page
                // that was bound.
                holder.target.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        onPageClickListener.onPageClick(position, page);
                    }
                });
            }
        }

        return view;
    }

    /**
     * When called before the resize runs, the container is sized to this width instead of the
     * display width.
     */
    public void setWidth(int width) {
        this.width = width;
    }
}
