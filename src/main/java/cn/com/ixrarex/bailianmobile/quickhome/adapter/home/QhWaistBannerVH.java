/*
 * Binds a mid-page item: an auto-playing banner of up to 10 images inside a padded frame, with a
 * circle indicator that follows the pages and is hidden for a single image. onBindViewHolder
 * collects the non-null resources, sizes the frame from the first image URL and stops any running
 * playback. It then sets up or refreshes the indicator, rewires the page listener, click handler
 * and image loader, and starts the banner. The page listener converts banner positions with
 * toRealPosition before passing them to the indicator. onHiddenChanged pauses and resumes playback
 * with the host fragment.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplayHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;
import cn.com.ixrarex.bailianmobile.quickhome.view.indicator.QhCircleNavigator;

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

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class QhWaistBannerVH extends QhBaseHomeViewHolder implements OnFragmentHiddenChangedListener {
    public static final int LAYOUT_ID = R.layout.item_qh_home_waist_banner;
    /**
     * Fallback width and height for when the URL has no readable pair; the frame scales this ratio
     * inside 10 dp of padding.
     */
    private static final int[] ASPECT_RATIO = new int[]{750, 330};

    private FrameLayout flBannerFrame;
    private Banner banner;
    private MagicIndicator miIndicator;

    public QhWaistBannerVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        flBannerFrame = itemView.findViewById(R.id.fl_banner_frame);
        banner = itemView.findViewById(R.id.banner);
        miIndicator = itemView.findViewById(R.id.mi_indicator);
    }

    @Override
    public void onBindViewHolder(QhHomeItem item, int position) {
        //banner
        List<YkResourceEntity> qhResourceBeans = item.getQhResourceBeans();
        // Null entries are skipped, so images may be shorter than qhResourceBeans; shownBeans
        // keeps the shown entries in step with the banner indexes.
        List<String> images = new ArrayList<>();
        List<YkResourceEntity> shownBeans = new ArrayList<>();
        for (int i = 0; i < qhResourceBeans.size(); i++) {
            YkResourceEntity resourceEntity = qhResourceBeans.get(i);
            if (resourceEntity != null) {
                images.add(QhImageUtils.getResourceImageUrl(resourceEntity));
                shownBeans.add(resourceEntity);
            }
        }

        // Only the first 10 images are shown. shownBeans keeps its full length, and its first
        // entries still line up with the banner's indexes.
        if (images.size() > 10) images = images.subList(0, 10);

        // With no non-null resource there is no first image, and the frame keeps its height.
        setImageHeight(images.isEmpty() ? null : images.get(0), flBannerFrame);
        if (banner.isIsPlaying()) {
            banner.stopAutoPlay();
        }

        // The indicator shows only with two or more images; with one or none it is INVISIBLE but
        // keeps its space. An existing circle navigator is kept, with only its count updated and
        // refreshed, so rebinding does not rebuild it; otherwise a new QhCircleNavigator is
        // created and installed.
        if (images.size() > 1) {
            miIndicator.setVisibility(View.VISIBLE);
            IPagerNavigator navigator = miIndicator.getNavigator();
            if (navigator instanceof CircleNavigator) {
                QhCircleNavigator circleNavigator = (QhCircleNavigator) navigator;
                circleNavigator.setCircleCount(images.size());
                circleNavigator.notifyDataSetChanged();
            } else {
                QhCircleNavigator circleNavigator = new QhCircleNavigator(itemView.getContext());
                circleNavigator.setCircleCount(images.size());
                circleNavigator.setCircleColor(Color.WHITE, Color.TRANSPARENT, Color.BLACK);
                miIndicator.setNavigator(circleNavigator);
            }
        } else {
            miIndicator.setVisibility(View.INVISIBLE);
        }

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The banner reports its own page positions; toRealPosition turns them into the
                // image index that the indicator's dots count from.
                miIndicator.onPageScrolled(banner.toRealPosition(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                miIndicator.onPageSelected(banner.toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Scroll state needs no conversion and is passed through unchanged.
                miIndicator.onPageScrollStateChanged(state);
            }
        });
        banner.setImages(images)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int i) {
                        // Clicks do nothing while no home click listener is set; i indexes
                        // shownBeans, which lines up with images.
                        if (getOnClickHomeListener() != null)
                            getOnClickHomeListener().clickResource(shownBeans.get(i));
                    }
                })
                .setDelayTime(2500)
                .setBannerStyle(1)
                .setIndicatorGravity(7)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        if (imageView instanceof SimpleDraweeView) {
                            ((SimpleDraweeView) imageView).setImageURI((String) path);
                        }
                    }

                    @Override
                    public ImageView createImageView(Context context) {

                        // The placeholder is drawn centered at its own size, and loaded images are
                        // stretched with FIT_XY to fill the page, so the frame's ratio decides how
                        // they look.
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
        // Ignored until initView has assigned banner; after that, hiding stops playback and
        // showing starts it again.
        if (banner != null) {
            if (hidden)
                banner.stopAutoPlay();
            else
                banner.startAutoPlay();
        }
    }


    /**
     * Returns without change for an empty URL or a missing frame; unlike the top banner, it does
     * not store the height anywhere else.
     */
    private void setImageHeight(String url, FrameLayout frameLayout) {
        if (TextUtils.isEmpty(url) || frameLayout == null) return;

        int w, h;
        try {
            // The escaped "." makes the pair end right before a dot, and group() keeps that dot
            // before substring removes it.
            Pattern compile = Pattern.compile("_\\d+_\\d+\\.");
            Matcher matcher = compile.matcher(url);
            // The fallback has the same "_w_h." shape as a match, so it goes through the same
            // parsing; a size too large for an int throws, and the catch falls back to 750 by 330.
            String findStr = "_" + ASPECT_RATIO[0] + "_" + ASPECT_RATIO[1] + ".";
            if (matcher.find()) {
                findStr = matcher.group();
            }

            findStr = findStr.substring(1, findStr.length() - 1);
            String[] split = findStr.split("_");
            w = Integer.parseInt(split[0]);
            h = Integer.parseInt(split[1]);
        } catch (Exception e) {
            e.printStackTrace();
            w = ASPECT_RATIO[0];
            h = ASPECT_RATIO[1];
        }
        // 10 dp of padding converted to pixels; it is taken off both sides of the width and added
        // back to the height.
        int padding = QhDisplayHelper.dp2px(itemView.getContext(), 10);

        int width = itemView.getResources().getDisplayMetrics().widthPixels;

        // Example with 30-pixel padding on a 1080-pixel screen and a 750 by 330 image: (1080 - 60)
        // * 330 / 750 = 448.8, plus 60 gives 508.8, truncated to 508.
        int height = (int) ((width - 2 * padding) * h * 1.f / w + 2 * padding);

        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        // A frame without layout params gets new ones with match-parent width.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            layoutParams.height = height;
        }
        frameLayout.setLayoutParams(layoutParams);
    }

}
