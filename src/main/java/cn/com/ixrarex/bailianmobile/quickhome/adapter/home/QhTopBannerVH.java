/*
 * Binds the home screen's top item: a delivery-address line above an auto-playing image banner
 * with a page counter, and taps on either go to the click listener from the base holder.
 * onBindViewHolder drops null resources and sizes the banner frame from the first image URL. It
 * stops any running playback, then rewires the page listener, click handler and image loader
 * before starting the banner again. setImageHeight reads a width_height pair from the URL, keeps
 * the frame at that ratio across the full screen width, and stores the result in the shared static
 * TOP_BANNER_HEIGHT. onHiddenChanged pauses and resumes playback as the host fragment is hidden
 * and shown.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QhTopBannerVH extends QhBaseHomeViewHolder implements OnFragmentHiddenChangedListener {
    public static final int LAYOUT_ID = R.layout.item_qh_home_top_banner;

    /**
     * Fallback width and height for when the URL has no readable size pair; 750 by 458 on a
     * 1080-pixel-wide screen gives a 659-pixel frame.
     */
    private static final int[] ASPECT_RATIO = new int[]{750, 458};

    /**
     * Shared by all instances and overwritten each time setImageHeight gets past its early return;
     * it stays 460 until that happens.
     */
    public static int TOP_BANNER_HEIGHT = 460;//最近一次计算出的banner高度

    private FrameLayout flBannerFrame;
    private Banner banner;
    private TextView tvDeliveryAddress;
    private ImageView ivInputAddress;
    private TextView tv_selected;

    public QhTopBannerVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        flBannerFrame = itemView.findViewById(R.id.fl_banner_frame);
        banner = itemView.findViewById(R.id.banner);
        tvDeliveryAddress = itemView.findViewById(R.id.tv_delivery_address);//配送至
        ivInputAddress = itemView.findViewById(R.id.iv_input_address);//输入地址
        tv_selected = itemView.findViewById(R.id.tv_selected);
    }

    @Override
    public void onBindViewHolder(final QhHomeItem item, int position) {
        final String address = item.getAddress();

        // One listener serves both the address text and the input icon, and it does nothing while
        // no home click listener is set.
        View.OnClickListener addressClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnClickHomeListener() != null) {
                    getOnClickHomeListener().clickDeliveryAddress();
                }
            }
        };
        // With an address, the text shows a fixed prefix plus QhUtil.simpleAddress's form of it
        // and a trailing triangle, and INVISIBLE hides the input icon but keeps its space. Without
        // one, a tip string is shown, the triangle is cleared, and the icon becomes visible and
        // clickable.
        if (!TextUtils.isEmpty(address)) {
            String addressStr = "\u914d\u9001\u81f3\uff1a" + QhUtil.simpleAddress(address);
            tvDeliveryAddress.setText(addressStr);
            tvDeliveryAddress.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.qh_icon_white_triangle, 0);
            ivInputAddress.setVisibility(View.INVISIBLE);
        } else {
            tvDeliveryAddress.setText(R.string.qh_tip_without_location);
            tvDeliveryAddress.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            ivInputAddress.setVisibility(View.VISIBLE);
            ivInputAddress.setOnClickListener(addressClickListener);
        }
        // This is set in both branches, so the text stays tappable whether or not an address is
        // known.
        tvDeliveryAddress.setOnClickListener(addressClickListener);

        final List<YkResourceEntity> qhResourceBeans = item.getQhResourceBeans();
        List<String> images = new ArrayList<>();
        final List<YkResourceEntity> shownBeans = new ArrayList<>();
        // Null entries are dropped from both lists together, so images and shownBeans share
        // indexes.
        for (int i = 0; i < qhResourceBeans.size(); i++) {
            YkResourceEntity resourceEntity = qhResourceBeans.get(i);
            if (resourceEntity != null) {
                images.add(QhImageUtils.getResourceImageUrl(resourceEntity));
                shownBeans.add(resourceEntity);
            }
        }

        // With no non-null resource there is no first image, and the frame keeps its height.
        setImageHeight(images.isEmpty() ? null : images.get(0), flBannerFrame);
        // The banner is reused across binds, so playback is halted before its images and listeners
        // are replaced; start is called again at the end.
        if (banner.isIsPlaying()) {
            banner.stopAutoPlay();
        }

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the banner's page index to a counter over qhResourceBeans.size(). With 3
                // beans, index 4 shows "1 / 3", index 0 shows "3 / 3" and index 2 shows "2 / 3".
                if (position > qhResourceBeans.size()) {
                    tv_selected.setText((position - qhResourceBeans.size()) + " / " + qhResourceBeans.size());
                } else if (position == 0) {
                    tv_selected.setText(qhResourceBeans.size() + " / " + qhResourceBeans.size());
                } else {
                    tv_selected.setText(position + " / " + qhResourceBeans.size());
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Pages change every 2500 ms; the style and gravity are passed to the library as plain
        // numbers, and start applies the whole setup.
        banner.setImages(images)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The banner's click index is used on shownBeans, which holds the
                        // non-null entries in the same order as images.
                        if (getOnClickHomeListener() != null)
                            getOnClickHomeListener().clickResource(shownBeans.get(position));
                    }
                })
                .setDelayTime(2500)
                .setBannerStyle(1)
                .setIndicatorGravity(7)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Paths come from images, so they are strings; only drawee views, as made
                        // by createImageView, are loaded, and any other view is left untouched.
                        if (imageView instanceof SimpleDraweeView) {
                            ((SimpleDraweeView) imageView).setImageURI((String) path);
                        }
                    }

                    @Override
                    public ImageView createImageView(Context context) {
                        // The placeholder stays centered at its own size while loading, and the
                        // loaded picture is stretched with FIT_XY to fill the page, so the frame
                        // height set from the image's ratio decides how it looks.
                        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
                        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
                        hierarchy.setPlaceholderImage(R.drawable.qh_default_placeholder, ScalingUtils.ScaleType.CENTER_INSIDE);
                        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                        return simpleDraweeView;
                    }
                })
                .start();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Guards against a call before initView has assigned banner.
        if (banner != null) {
            if (hidden)
                banner.stopAutoPlay();
            else
                banner.startAutoPlay();
        }
    }

    /**
     * Without a URL or a frame nothing changes, and TOP_BANNER_HEIGHT keeps its last value.
     */
    private void setImageHeight(String url, FrameLayout frameLayout) {
        if (TextUtils.isEmpty(url) || frameLayout == null) return;

        int w, h;
        try {
            // The escaped "." makes the pair end right before a dot, as "_750_458." does before
            // the file extension; substring then drops the leading "_" and the dot.
            Pattern compile = Pattern.compile("_\\d+_\\d+\\.");
            Matcher matcher = compile.matcher(url);
            // The fallback is built in the same "_w_h." shape as a match, so one parsing path
            // serves both cases.
            String findStr = "_" + ASPECT_RATIO[0] + "_" + ASPECT_RATIO[1] + ".";
            if (matcher.find()) {
                findStr = matcher.group();
            }

            findStr = findStr.substring(1, findStr.length() - 1);
            String[] split = findStr.split("_");
            // Digits too large for an int make parseInt throw, and the catch falls back to 750 by
            // 458.
            w = Integer.parseInt(split[0]);
            h = Integer.parseInt(split[1]);
        } catch (Exception e) {
            e.printStackTrace();
            w = ASPECT_RATIO[0];
            h = ASPECT_RATIO[1];
        }

        // Example: a URL ending "_750_458.jpg" gives w 750 and h 458. On a 1080-pixel screen,
        // height = (int) (1080 * 458 / 750) = (int) 659.52 = 659.
        int width = itemView.getResources().getDisplayMetrics().widthPixels;

        int height = (int) (width * h * 1.f / w);

        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        // A frame that has no layout params yet gets new ones with match-parent width.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            layoutParams.height = height;
        }
        frameLayout.setLayoutParams(layoutParams);

        TOP_BANNER_HEIGHT = height;

    }

}
