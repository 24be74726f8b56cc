/*
 * Renders one home-page module as an auto-playing image carousel, with an optional
 * delivery-address bar and a page counter. The adapter gives a vlayout DelegateAdapter a single
 * item, and only when there is at least one resource. onBindViewHolder builds the image URL list
 * from the resources, sizes the banner frame from the module's picture width and height, and
 * passes it all to the Banner widget. Clicks on the address bar and on slides go back through the
 * IModuleDelegate. calculateHeight reports the same screen-width-scaled height that binding
 * applies, so the caller's layout totals match what is drawn.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.IModuleDelegate;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 快家-首页-轮播图样式1
 */
public class Slide1Adapter extends DelegateAdapter.Adapter<Slide1Adapter.SlideVH> implements CalculateAdapterHeight {
    private Context context;
    /**
     * Binding, the page counter and the slide click handler all read this list, and its size
     * decides whether the adapter shows anything. The reference is kept as passed, so changes made
     * to the same list are seen on the next bind.
     */
    private List<YkResourceEntity> qhResourceBeans;
    private ModuleItemBean homeItem;
    private IModuleDelegate homeDelegate;
    /**
     * Full address text, which onBindViewHolder shortens through QhUtil.simpleAddress before
     * showing it.
     */
    private String currAddress;

    public Slide1Adapter(ModuleItemBean homeItem, IModuleDelegate homeDelegate, Context context, List<YkResourceEntity> qhResourceBeans, String currAddress) {
        this.homeItem = homeItem;
        this.homeDelegate = homeDelegate;
        this.context = context;
        this.qhResourceBeans = qhResourceBeans;
        this.currAddress = currAddress;
    }

    /**
     * A SingleLayoutHelper lays out the one banner item on its own row.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public SlideVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SlideVH(LayoutInflater.from(context).inflate(R.layout.item_qh_home_slide_1, parent, false));
    }

    @Override
    public void onBindViewHolder(final SlideVH holder, int position) {
        // The address bar shows only when the module's showAddr flag is "1" and the shopping page
        // is not active. In that case the counter text is white; otherwise the bar and its
        // background are hidden and the counter text is black.
        if (TextUtils.equals("1", homeItem.getShowAddr()) && !QhAppContext.isShoppingPage()) {
            holder.tv_selected.setTextColor(Color.parseColor("#FFFFFFFF"));
            holder.vBackground.setVisibility(View.VISIBLE);
            holder.tv_addr.setVisibility(View.VISIBLE);
            holder.vBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (homeDelegate != null) {
                        homeDelegate.clickDeliveryAddress();
                    }
                }
            });
            // With an address, the label reads "配送至：" plus the shortened address and shows a
            // triangle icon at the end. With none, a fixed tip string is shown and the icon is
            // cleared, so a recycled holder keeps no stale icon.
            if (!TextUtils.isEmpty(currAddress)) {
                String text = "配送至：" + QhUtil.simpleAddress(currAddress);
                holder.tv_addr.setText(text);
                holder.tv_addr.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.qh_icon_white_triangle, 0);
            } else {
                holder.tv_addr.setText(R.string.qh_tip_without_location);
                holder.tv_addr.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            holder.tv_addr.setVisibility(View.GONE);
            holder.vBackground.setVisibility(View.GONE);
            holder.tv_selected.setTextColor(Color.BLACK);
        }

        // One URL per non-null resource, in list order; null entries are skipped.
        final List<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < qhResourceBeans.size(); i++) {
            YkResourceEntity homeResourceBean = qhResourceBeans.get(i);
            if (homeResourceBean != null) {
                String imageUrl = QhImageUtils.getResourceImageUrl(homeResourceBean);
                imageUrls.add(imageUrl);
            }
        }
        // Both sizes arrive as strings. A missing or non-numeric value makes the Integer
        // constructor throw; the exception is swallowed and the frame keeps its current height.
        int picWidth = 0, picHeight = 0;
        try {
            picWidth = new Integer(homeItem.getPicWidth());
            picHeight = new Integer(homeItem.getPicHeight());
            setImageHeight(picWidth, picHeight, holder.fl_banner_frame);
        } catch (Exception e) {

        }
        // A recycled holder may still be auto-playing from an earlier bind. Playback is stopped
        // before the images and listeners are replaced, and start() at the end of the chain
        // resumes it.
        if (holder.banner.isIsPlaying()) {
            holder.banner.stopAutoPlay();
        }
        holder.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Maps the banner's page index to a 1-based slide number. With 3 resources, page 0
            // shows "3 / 3", pages 1 to 3 show "1 / 3" to "3 / 3", and page 4 shows "1 / 3", so
            // pages past either end wrap round to the opposite slide.
            @Override
            public void onPageSelected(int position) {
                if (position > qhResourceBeans.size()) {
                    holder.tv_selected.setText(position - qhResourceBeans.size() + " / " + qhResourceBeans.size());
                } else if (position == 0) {
                    holder.tv_selected.setText(qhResourceBeans.size() + " / " + qhResourceBeans.size());
                } else {
                    holder.tv_selected.setText(position + " / " + qhResourceBeans.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Slides advance every 2500 ms. A click passes the resource at the clicked position to the
        // delegate.
        holder.banner.setImages(imageUrls).
                setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (homeDelegate != null) {
                            homeDelegate.clickResource(qhResourceBeans.get(position));
                        }
                    }
                }).
                setDelayTime(2500).
                setBannerStyle(1).
                setIndicatorGravity(7).
                setImageLoader(new ImageLoader() {
                    // Each path is a URL string from imageUrls. The image is loaded only into a
                    // SimpleDraweeView, which is the type createImageView below returns.
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        if (imageView instanceof SimpleDraweeView) {
                            SimpleDraweeView sdv = (SimpleDraweeView) imageView;
                            sdv.setImageURI((String) path);
                        }
                    }

                    // Each slide shows the placeholder centred while it loads, then stretches the
                    // image with FIT_XY to fill the frame. setImageHeight has already matched the
                    // frame's aspect ratio to the module's picture size.
                    @Override
                    public ImageView createImageView(Context context) {
                        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
                        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
                        hierarchy.setPlaceholderImage(R.drawable.qh_default_placeholder, ScalingUtils.ScaleType.CENTER_INSIDE);
                        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                        return simpleDraweeView;
                    }

                }).
                start();
    }

    /**
     * Scales the picture's aspect ratio to the full screen width. Example: on a 1080 px wide
     * screen a 750 by 300 picture gives 1080 × 300 / 750 = 432 px. A zero width or height, or a
     * missing frame, leaves the height unchanged. A frame with no layout params gets new
     * MATCH_PARENT ones.
     */
    private void setImageHeight(int picWidth, int picHeight, FrameLayout fl_banner_frame) {
        if (picWidth == 0 || picHeight == 0) return;
        if (fl_banner_frame == null) return;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        //图片最终展示的高度
        int height = (int) (dm.widthPixels * picHeight * 1.0f / picWidth);
        ViewGroup.LayoutParams layoutParams = fl_banner_frame.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            layoutParams.height = height;
        }
        fl_banner_frame.setLayoutParams(layoutParams);
    }

    /**
     * One item when there is at least one resource, otherwise zero, so a null or empty list is
     * never bound.
     */
    @Override
    public int getItemCount() {
        if (qhResourceBeans != null && qhResourceBeans.size() > 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Adds the banner's height to allItemHeight[0] using the same formula as setImageHeight. An
     * empty adapter adds nothing, and an unparseable size is printed and leaves the total
     * unchanged.
     */
    @Override
    public void calculateHeight(int[] allItemHeight) {
        if (getItemCount() == 0) return;
        try {
            Integer picWidth = new Integer(homeItem.getPicWidth());
            Integer picHeight = new Integer(homeItem.getPicHeight());
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            allItemHeight[0] = (int) (allItemHeight[0] + dm.widthPixels * picHeight * 1.0f / picWidth);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ItemType.SLIDE_1;
    }

    /**
     * Keeps the views found in item_qh_home_slide_1, so each bind reuses the same lookups.
     */
    static class SlideVH extends RecyclerView.ViewHolder {
        FrameLayout fl_banner_frame;
        Banner banner;
        TextView tv_selected;
        TextView tv_addr;
        View vBackground;

        public SlideVH(View itemView) {
            super(itemView);
            fl_banner_frame = itemView.findViewById(R.id.fl_banner_frame);
            banner = itemView.findViewById(R.id.banner);
            tv_selected = itemView.findViewById(R.id.tv_selected);
            tv_addr = itemView.findViewById(R.id.tv_addr);
            vBackground = itemView.findViewById(R.id.v_background);
        }
    }
}
