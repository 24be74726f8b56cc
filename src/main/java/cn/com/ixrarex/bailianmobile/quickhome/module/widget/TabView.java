/*
 * Renders one bottom-bar tab from two TabData objects. mTabData is the look currently shown, and
 * mDefaultData is the fallback that also carries the checked and cart-count state. Every mutator
 * writes state and then calls updateTab, which falls back to the default when mTabData is null and
 * hides the icon and text when both are null. The static factories build the four built-in tabs or
 * a tab from server data. TabData is Parcelable so both objects survive view state save and
 * restore.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.TabBarItemInfoBean;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 底部导航栏中的单个tab，展示图标、文字和数量角标
 */
public class TabView extends RelativeLayout {

    private SimpleDraweeView sdvItem;
    private TextView tvItemName;
    private TextView tvMessage;

    /**
     * mTabData may be the very same object as mDefaultData once a fallback has been adopted, so
     * writes through one are seen through the other.
     */
    private TabData mTabData;
    private TabData mDefaultData;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_qh_tab_view, this);
        sdvItem = findViewById(R.id.sdv_item);
        tvItemName = findViewById(R.id.tv_item_name);
        tvMessage = findViewById(R.id.tv_message);
    }

    /**
     * Keys of the Bundle that wraps the superclass state together with both TabData objects.
     */
    private static final String STATE_INSTANCE = "instance";
    private static final String STATE_TAB_DATA = "tab_data";
    private static final String STATE_TAB_DATA_DEFAULT = "tab_data_default";

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle produced by onSaveInstanceState is unpacked; any other state goes straight
        // to the superclass.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(STATE_INSTANCE));
            mTabData = bundle.getParcelable(STATE_TAB_DATA);
            mDefaultData = bundle.getParcelable(STATE_TAB_DATA_DEFAULT);
            updateTab();
            return;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(STATE_TAB_DATA, mTabData);
        bundle.putParcelable(STATE_TAB_DATA_DEFAULT, mDefaultData);
        bundle.putParcelable(STATE_INSTANCE, super.onSaveInstanceState());
        return bundle;
    }

    public TabData getTabData() {
        return mTabData;
    }

    public void setDefaultData(TabData defaultData) {
        mDefaultData = defaultData;
        // The default is adopted as the shown data only when no tab data has been set yet, so a
        // server look already set is not overwritten.
        if (mTabData == null) {
            mTabData = mDefaultData;
        }
        updateTab();
    }

    public void setTabData(TabData tabData) {
        mTabData = tabData;
        // The checked flag and cart count are copied from the default, so swapping in a new look
        // keeps the current selection and badge. Passing null makes updateTab fall back to the
        // default.
        if (mDefaultData != null && mTabData != null) {
            mTabData.checked = mDefaultData.checked;
            mTabData.cartNum = mDefaultData.cartNum;
        }
        updateTab();
    }

    /**
     * 设置当前Tab的是否选中
     */
    public void checkTab(boolean checked) {
        // Both objects are updated because later calls may display either one.
        if (mTabData != null) {
            mTabData.checked = checked;
        }
        if (mDefaultData != null) {
            mDefaultData.checked = checked;
        }
        updateTab();
    }

    /**
     * Not a pure getter: when only the default exists, it is adopted as mTabData and the tab is
     * redrawn before the flag is returned.
     */
    public boolean isChecked() {
        if (mTabData != null) {
            return mTabData.checked;
        } else if (mDefaultData != null) {
            mTabData = mDefaultData;
            updateTab();
            return mTabData.checked;
        }
        return false;
    }

    /**
     * A null or empty count hides the badge at the next updateTab.
     */
    public void updateCartNum(String cartNum) {
        if (mTabData != null) {
            mTabData.cartNum = cartNum;
        }
        if (mDefaultData != null) {
            mDefaultData.cartNum = cartNum;
        }
        updateTab();
    }

    /**
     * 获取个数展示的view，如果不想使用tabData的默认的小红点，可以通过此View直接控制展示或者隐藏
     */
    public TextView getTvMessage() {
        // Any later updateTab call resets this view's visibility and text from cartNum, which
        // overrides manual changes.
        return tvMessage;
    }

    /**
     * 设置显示数据
     */
    private void updateTab() {
        if (mTabData == null) {
            mTabData = mDefaultData;
        }
        if (mTabData != null) {
            sdvItem.setVisibility(VISIBLE);
            tvItemName.setVisibility(VISIBLE);
            // The checked flag selects the image URI and the text color together.
            sdvItem.setImageURI(mTabData.checked ? mTabData.checkedUri : mTabData.uncheckedUri);
            tvItemName.setText(mTabData.text);
            tvItemName.setTextColor(mTabData.checked ? mTabData.colorChecked : mTabData.colorUnchecked);
            if (!TextUtils.isEmpty(mTabData.cartNum)) {
                tvMessage.setVisibility(VISIBLE);
                tvMessage.setText(mTabData.cartNum);
            } else {
                tvMessage.setVisibility(GONE);
            }
        } else {
            // INVISIBLE keeps the icon's and text's space in the layout, while the badge is
            // removed with GONE.
            sdvItem.setVisibility(INVISIBLE);
            tvItemName.setVisibility(INVISIBLE);
            tvMessage.setVisibility(GONE);
        }
    }

    /**
     * 获取首页在bottom bar对应的tab
     */
    public static TabData homeDefault() {
        // Each factory returns a new instance, so callers can change the checked flag or cart
        // count without affecting the other tabs.
        TabData tabData = new TabData();
        tabData.text = "首页";
        tabData.colorChecked = Color.parseColor("#111111");
        tabData.colorUnchecked = Color.parseColor("#999999");
        tabData.checkedUri = "res://quickhome/" + R.drawable.icon_qh_home_checked;
        tabData.uncheckedUri = "res://quickhome/" + R.drawable.icon_qh_home_unchecked;
        return tabData;
    }

    /**
     * 获取商品目录在bottom bar对应的tab
     */
    public static TabData categoryDefault() {
        TabData tabData = new TabData();
        tabData.text = "分类";
        tabData.colorChecked = Color.parseColor("#111111");
        tabData.colorUnchecked = Color.parseColor("#999999");
        tabData.checkedUri = "res://quickhome/" + R.drawable.icon_qh_category_checked;
        tabData.uncheckedUri = "res://quickhome/" + R.drawable.icon_qh_category_unchecked;
        return tabData;
    }

    /**
     * 获取购物车在bottom bar对应的tab
     */
    public static TabData basketDefault() {
        TabData tabData = new TabData();
        tabData.text = "购物车";
        tabData.colorChecked = Color.parseColor("#111111");
        tabData.colorUnchecked = Color.parseColor("#999999");
        tabData.checkedUri = "res://quickhome/" + R.drawable.icon_qh_basket_checked;
        tabData.uncheckedUri = "res://quickhome/" + R.drawable.icon_qh_basket_unchecked;
        return tabData;
    }

    /**
     * 获取“我的”在bottom bar对应的tab
     */
    public static TabData orderDefault() {
        TabData tabData = new TabData();
        tabData.text = "我的";
        tabData.colorChecked = Color.parseColor("#111111");
        tabData.colorUnchecked = Color.parseColor("#999999");
        tabData.checkedUri = "res://quickhome/" + R.drawable.icon_qh_order_checked;
        tabData.uncheckedUri = "res://quickhome/" + R.drawable.icon_qh_order_unchecked;
        return tabData;
    }

    /**
     * 自定义tab样式，解析数据接口需要
     */
    public static TabData tab(TabBarItemInfoBean tabBarItemInfoBean, String cartNumColor) {
        // A null bean yields an empty TabData: text and URIs are null and both colors are 0.
        TabData tabData = new TabData();
        if (tabBarItemInfoBean != null) {
            tabData.text = tabBarItemInfoBean.getButText();
            tabData.colorChecked = parseColorOr(tabBarItemInfoBean.getTextColor(), "#111111");
            tabData.colorUnchecked = parseColorOr(tabBarItemInfoBean.getTextColorUn(), "#999999");
            tabData.checkedUri = tabBarItemInfoBean.getPic();
            tabData.uncheckedUri = tabBarItemInfoBean.getPicUn();
            tabData.cartColor = cartNumColor;
            tabData.tabBarItemInfoBean = tabBarItemInfoBean;
        }
        return tabData;
    }

    /**
     * 解析颜色，为空或格式不正确时使用默认颜色
     */
    private static int parseColorOr(String color, String defaultColor) {
        // Color.parseColor throws for a null, malformed or unknown value; all of these fall back
        // to the default. For example, "12345" has no '#' and is not a color name, so it yields
        // #111111.
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.parseColor(defaultColor);
        }
    }

    public static TabData ibalianDefault() {
        // Returns a TabData whose fields are all unset: null text and URIs, colors of 0,
        // unchecked.
        return new TabData();
    }

    /**
     * Holds the display data and state for one tab. The fields are package-private so that TabView
     * reads and writes them directly.
     */
    public static class TabData implements Parcelable {
        String text;//文字
        int colorChecked;//选择的颜色
        int colorUnchecked;//未选中的颜色
        String checkedUri;//选中图片uri
        String uncheckedUri;//未选中图片uri

        String cartColor;//购物车颜色
        boolean checked;//是选中
        String cartNum;

        TabBarItemInfoBean tabBarItemInfoBean;

        public TabData() {
        }

        /**
         * Fields are read in exactly the order writeToParcel writes them, with cartNum before
         * checked; reordering one side without the other corrupts restored state.
         */
        protected TabData(Parcel in) {
            text = in.readString();
            colorChecked = in.readInt();
            colorUnchecked = in.readInt();
            checkedUri = in.readString();
            uncheckedUri = in.readString();
            cartColor = in.readString();
            cartNum = in.readString();
            checked = in.readByte() != 0;
            tabBarItemInfoBean = in.readParcelable(TabBarItemInfoBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeInt(colorChecked);
            dest.writeInt(colorUnchecked);
            dest.writeString(checkedUri);
            dest.writeString(uncheckedUri);
            dest.writeString(cartColor);
            dest.writeString(cartNum);
            // The boolean is stored as a byte, 1 or 0, and read back as non-zero.
            dest.writeByte((byte) (checked ? 1 : 0));
            dest.writeParcelable(tabBarItemInfoBean, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TabData> CREATOR = new Creator<TabData>() {
            @Override
            public TabData createFromParcel(Parcel in) {
                return new TabData(in);
            }

            @Override
            public TabData[] newArray(int size) {
                return new TabData[size];
            }
        };

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getColorChecked() {
            return colorChecked;
        }

        public void setColorChecked(int colorChecked) {
            this.colorChecked = colorChecked;
        }

        public int getColorUnchecked() {
            return colorUnchecked;
        }

        public void setColorUnchecked(int colorUnchecked) {
            this.colorUnchecked = colorUnchecked;
        }

        public String getCheckedUri() {
            return checkedUri;
        }

        public void setCheckedUri(String checkedUri) {
            this.checkedUri = checkedUri;
        }

        public String getUncheckedUri() {
            return uncheckedUri;
        }

        public void setUncheckedUri(String uncheckedUri) {
            this.uncheckedUri = uncheckedUri;
        }

        public String getCartColor() {
            return cartColor;
        }

        public void setCartColor(String cartColor) {
            this.cartColor = cartColor;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getCartNum() {
            return cartNum;
        }

        public void setCartNum(String cartNum) {
            this.cartNum = cartNum;
        }

        public TabBarItemInfoBean getTabBarItemInfoBean() {
            return tabBarItemInfoBean;
        }

        public void setTabBarItemInfoBean(TabBarItemInfoBean tabBarItemInfoBean) {
            this.tabBarItemInfoBean = tabBarItemInfoBean;
        }
    }
}
