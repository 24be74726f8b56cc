/*
 * A bottom tab bar built from a data-binding layout whose selectItem variable decides which of
 * four tabs looks selected. Tab clicks are mapped to an index and go through setCheckedIndex. That
 * method updates the binding, then notifies the tab listener, but only when the index really
 * changes. The QR button skips selection and goes to its own listener. setCartNumber is
 * independent of selection and only touches the cart badge and the cart icon.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import cn.com.ixrarex.bailianmobile.quickhome.databinding.NavigationTabbarBinding;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.OnTabCheckedChangedListener;

/**
 * 首页底部tab：首页、超市、中间的付款码按钮、购物车（数量角标）、我的
 */
public class TabbarView extends FrameLayout implements View.OnClickListener {

    /**
     * Tab indices stored in the binding and passed to the listener; the QR button has no index.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_SUPERMARKET = 1;
    public static final int TAB_SHOPPINGCART = 2;
    public static final int TAB_MINE = 3;

    private NavigationTabbarBinding binding;
    private OnTabCheckedChangedListener onTabCheckedChangedListener;
    private OnClickListener onQrCodeClickListener;

    public TabbarView(Context context) {
        this(context, null);
    }

    public TabbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = NavigationTabbarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.llyHome.setOnClickListener(this);
        binding.llySupermarket.setOnClickListener(this);
        binding.llyShoppingcart.setOnClickListener(this);
        binding.llyMine.setOnClickListener(this);
        binding.tvQrcode.setOnClickListener(this);
        // Home starts selected without any notification, since no listener can be set yet inside
        // the constructor.
        binding.setSelectItem(TAB_HOME);
    }

    public void setOnTabCheckedChangedListener(OnTabCheckedChangedListener listener) {
        this.onTabCheckedChangedListener = listener;
    }

    public void setOnQrCodeClickListener(OnClickListener listener) {
        this.onQrCodeClickListener = listener;
    }

    public int getCheckedIndex() {
        Integer selectItem = binding.getSelectItem();
        // An unset binding value counts as home, matching the constructor's default.
        return selectItem == null ? TAB_HOME : selectItem;
    }

    /**
     * 选中tab，选中状态改变时回调
     */
    public void setCheckedIndex(int index) {
        // Selecting the current tab again is ignored, so the listener fires only on real changes,
        // whether from a click or from code.
        if (index == getCheckedIndex()) {
            return;
        }
        binding.setSelectItem(index);
        // Bindings are applied now rather than on the next frame, so the new tab shows as selected
        // before the listener runs.
        binding.executePendingBindings();
        if (onTabCheckedChangedListener != null) {
            onTabCheckedChangedListener.onChanged(index);
        }
    }

    /**
     * 购物车角标，0 时隐藏
     *
     * @param animation 是否播放动画
     */
    public void setCartNumber(int count, boolean animation) {
        // Zero or negative counts hide the badge; counts above 99 are shown as 99+.
        binding.tvCartNum.setVisibility(count > 0 ? VISIBLE : GONE);
        binding.tvCartNum.setText(count > 99 ? "99+" : String.valueOf(count));
        if (animation && count > 0) {
            // Scales the cart icon from 1.5x down to normal size around its centre over 300 ms,
            // and only while the badge is visible.
            ScaleAnimation scale = new ScaleAnimation(1.5f, 1f, 1.5f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setDuration(300);
            binding.ivCart.startAnimation(scale);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvQrcode) {
            if (onQrCodeClickListener != null) {
                onQrCodeClickListener.onClick(v);
            }
            return;
        }
        // Any clicked view other than the three named tabs falls back to home, which is also how
        // the home tab itself resolves.
        int index = v == binding.llySupermarket ? TAB_SUPERMARKET
                : v == binding.llyShoppingcart ? TAB_SHOPPINGCART
                : v == binding.llyMine ? TAB_MINE : TAB_HOME;
        setCheckedIndex(index);
    }
}
