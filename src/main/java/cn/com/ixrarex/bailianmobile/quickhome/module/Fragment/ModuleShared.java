/*
 * Process-wide singleton that lets every fragment of the modular page share the floating coupon
 * button, the back-to-top button and the page scroll offset. Fragments register their own views
 * and listeners, and they must remove them again, because these lists hold strong references for
 * the life of the process. The coupon tag and config from setRightCouponTag apply to every
 * registered coupon view and to any registered later. setPageScrollOffset merges the header and
 * list offsets, toggles back-to-top and notifies listeners.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.Fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ConfigBean;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>模块化页面各Fragment共用的悬浮控件：右侧领券/我的券、回到顶部，以及页面滚动距离</p>
 */
public class ModuleShared {

    private static ModuleShared instance;

    private final List<SimpleDraweeView> rightCouponViews = new ArrayList<>();
    private final List<SimpleDraweeView> gotoTopViews = new ArrayList<>();
    /**
     * Every back-to-top view forwards its clicks to all of these listeners.
     */
    private final List<View.OnClickListener> clickGotoTopListeners = new ArrayList<>();
    private final List<OnScrollVerticalOffsetChanged> offsetChangedList = new ArrayList<>();
    private View.OnClickListener rightCouponViewListener;
    private String rightCouponTag;
    private ConfigBean rightCouponConfig;
    /**
     * 0：头部（AppBarLayout）偏移，1：列表滚动距离
     */
    private final int[] scrollOffset = new int[2];

    public static synchronized ModuleShared getInstance() {
        if (instance == null) {
            instance = new ModuleShared();
        }
        return instance;
    }

    /** 新页面展示前清空滚动距离和券标识 */
    public void reset() {
        // Registered views and listeners are kept; only the offsets and coupon state are cleared.
        // Views therefore update on the next setRightCouponTag or setPageScrollOffset call.
        scrollOffset[0] = 0;
        scrollOffset[1] = 0;
        rightCouponTag = null;
        rightCouponConfig = null;
    }

    public void setRightCouponView(SimpleDraweeView view) {
        if (view == null) {
            return;
        }
        rightCouponViews.add(view);
        // The view gets the current listener, which may be null, and the current tag, so a view
        // added after setRightCouponTag shows at once.
        view.setOnClickListener(rightCouponViewListener);
        showRightCoupon(view);
    }

    public void removeRightCouponView(SimpleDraweeView view) {
        rightCouponViews.remove(view);
    }

    public void setRightCouponViewListener(View.OnClickListener listener) {
        rightCouponViewListener = listener;
        for (SimpleDraweeView view : rightCouponViews) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Clears the stored listener only when it is the one passed in, so an older owner cannot drop
     * a newer listener. Views already registered keep the listener they were given.
     */
    public void removeRightCouponViewListener(View.OnClickListener listener) {
        if (rightCouponViewListener == listener) {
            rightCouponViewListener = null;
        }
    }

    /**
     * 右侧券按钮：“领券”进领券中心，“我的券”进我的优惠券；图片取模板配置，没有配置用默认图
     */
    public void setRightCouponTag(String tag, ConfigBean configBean) {
        rightCouponTag = tag;
        rightCouponConfig = configBean;
        for (SimpleDraweeView view : rightCouponViews) {
            showRightCoupon(view);
        }
    }

    private void showRightCoupon(SimpleDraweeView view) {
        if (TextUtils.isEmpty(rightCouponTag)) {
            view.setVisibility(View.GONE);
            return;
        }
        // Only the exact text 领券 picks the coupon-center picture; any other non-empty tag picks
        // the my-coupon one.
        boolean center = TextUtils.equals("领券", rightCouponTag);
        String pic = null;
        if (rightCouponConfig != null) {
            pic = center ? rightCouponConfig.getCtCpPic() : rightCouponConfig.getMyCpPic();
        }
        if (TextUtils.isEmpty(pic)) {
            // When the config has no picture for this kind, this builds a resource URI for the
            // bundled drawable.
            pic = "res://quickhome/" + (center ? R.drawable.icon_qh_coupon_center : R.drawable.icon_qh_my_coupon);
        }
        view.setTag(rightCouponTag);
        view.setImageURI(pic);
        view.setVisibility(View.VISIBLE);
    }

    public void setGotoTopView(SimpleDraweeView view) {
        if (view == null) {
            return;
        }
        gotoTopViews.add(view);
        view.setVisibility(View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Iterates over a copy, so a listener can add or remove listeners during the click
                // without a ConcurrentModificationException.
                for (View.OnClickListener listener : new ArrayList<>(clickGotoTopListeners)) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void removeGotoTopView(SimpleDraweeView view) {
        gotoTopViews.remove(view);
    }

    public void addClickGotoTopListener(View.OnClickListener listener) {
        clickGotoTopListeners.add(listener);
    }

    public void removeClickGotoTopListener(View.OnClickListener listener) {
        clickGotoTopListeners.remove(listener);
    }

    public void addOnScrollVerticalOffsetChangedList(OnScrollVerticalOffsetChanged listener) {
        offsetChangedList.add(listener);
    }

    public void removeOnScrollVerticalOffsetChangedList(OnScrollVerticalOffsetChanged listener) {
        offsetChangedList.remove(listener);
    }

    /**
     * 列表滑动时右侧券按钮收起一半，停下后展开
     */
    public void onScrollStateChanged(int newState) {
        for (SimpleDraweeView view : rightCouponViews) {
            // Dragging or settling slides each button right by half its width, e.g. 60 px for a
            // 120 px view; idle slides it back to 0.
            float translationX = newState == RecyclerView.SCROLL_STATE_IDLE ? 0 : view.getWidth() / 2f;
            view.animate().translationX(translationX).setDuration(200).start();
        }
    }

    /**
     * 记录页面滚动距离，-1 表示该项不变；滚过一屏后显示回到顶部
     *
     * @param headOffset 头部偏移
     * @param listOffset 列表滚动距离
     */
    public void setPageScrollOffset(Context context, int headOffset, int listOffset) {
        if (headOffset != -1) {
            scrollOffset[0] = headOffset;
        }
        if (listOffset != -1) {
            scrollOffset[1] = listOffset;
        }
        // Absolute values make the sign of either offset irrelevant. For example, header -200 and
        // list 1800 give 2000, which shows back-to-top on a screen 1920 px tall.
        int offset = Math.abs(scrollOffset[0]) + Math.abs(scrollOffset[1]);
        for (SimpleDraweeView view : gotoTopViews) {
            // Screen height comes from the given context, or from each view's own context when the
            // given one is null.
            Context viewContext = context != null ? context : view.getContext();
            int screenHeight = viewContext.getResources().getDisplayMetrics().heightPixels;
            view.setVisibility(offset > screenHeight ? View.VISIBLE : View.GONE);
        }
        for (OnScrollVerticalOffsetChanged listener : new ArrayList<>(offsetChangedList)) {
            // Listeners receive the live array rather than a copy, so any change they make alters
            // the stored offsets.
            listener.onChanged(scrollOffset);
        }
    }

    /** 页面滚动距离变化 */
    public interface OnScrollVerticalOffsetChanged {
        void onChanged(int[] srollOffsetInfo);
    }

    /** Tab页的列表滚动信息 */
    public interface RecyclerViewScrollInfo {
        int getYOffset();

        int getSrcollState();
    }
}
