/*
 * A bottom navigation tab built from an inflated layout that holds an image, a label and a message
 * badge. It keeps two image URIs and two text colours, and shows one of each pair according to the
 * checked flag. Constructors chain to init, which reads the XML attributes into both the current
 * values and the default copies, then applies them through setTabChecked. setTabBarItemInfoBean
 * later overwrites the current values from a bean or restores the defaults. The badge colour set
 * there is only drawn when setTvMessageBackground is called afterwards. The checked flag survives
 * recreation through a Bundle that wraps the superclass state.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.TabBarItemInfoBean;

import com.facebook.drawee.view.SimpleDraweeView;

public class QhBottomTabView extends RelativeLayout {
    private static final String STATE_INSTANCE = "instance";
    private static final String STATE_TAB_CHECKED = "tab_checked";

    private SimpleDraweeView ivItem;
    private TextView tvItemName;
    private TextView tvMessage;
    private String tabName;
    private String checkedUri;
    private String uncheckedUri;
    private int colorChecked;
    private int colorUnchecked;
    /**
     * Decides which image URI and which colour are shown; setTabChecked writes it and
     * onSaveInstanceState persists it.
     */
    private boolean tabChecked;

    /**
     * The default fields keep the XML-declared values so that setTabBarItemInfoBean can fall back
     * to them when it is given a null bean.
     */
    private String defaultTabName;
    private String defaultCheckedUri;
    private String defaultUncheckedUri;
    private int defaultColorChecked;
    private int defaultColorUnchecked;


    /**
     * Colour string parsed by setTvMessageBackground; setTabBarItemInfoBean replaces it and falls
     * back to defaultCartColor when the value it is given is empty.
     */
    private String cartColor;
    private String defaultCartColor;

    public QhBottomTabView(Context context) {
        this(context, null);
    }

    public QhBottomTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QhBottomTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflation must come first, because the findViewById lookups below and the final
        // setTabChecked call need the child views.
        View.inflate(getContext(), R.layout.widget_qh_bottom_tab_view, this);
        ivItem = (SimpleDraweeView) findViewById(R.id.iv_item);
        tvItemName = (TextView) findViewById(R.id.tv_item_name);
        tvMessage = (TextView) findViewById(R.id.tv_message);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QhBottomTabView);
        if (a != null) {

            defaultColorChecked = a.getColor(R.styleable.QhBottomTabView_colorChecked, Color.GRAY);
            colorChecked = defaultColorChecked;


            defaultColorUnchecked = a.getColor(R.styleable.QhBottomTabView_colorUnchecked, Color.GRAY);
            colorUnchecked=defaultColorUnchecked;


            checkedUri = defaultCheckedUri = "res://quickhome/" + a.getResourceId(R.styleable.QhBottomTabView_imageChecked, R.drawable.qh_default_placeholder);

            uncheckedUri = defaultUncheckedUri = "res://quickhome/" + a.getResourceId(R.styleable.QhBottomTabView_imageUnchecked, R.drawable.qh_default_placeholder);

            // getString returns null when tabText is not set, so the label stays empty, and
            // setTabBarItemInfoBean(null, ...) later restores that null.
            tabName = defaultTabName = a.getString(R.styleable.QhBottomTabView_tabText);
            tabChecked = a.getBoolean(R.styleable.QhBottomTabView_tabChecked, false);
            a.recycle();

        }

        defaultCartColor="#ff7e5a";
        cartColor = defaultCartColor;

        tvItemName.setText(tabName);
        setTabChecked(tabChecked);

    }

    /**
     * Builds a filled rounded-rectangle badge background from cartColor; if the colour string does
     * not parse, the method returns before the badge's existing background is replaced.
     */
    public void setTvMessageBackground(){
        // The eight values are an x and a y radius for each of the four corners, so every corner
        // is rounded by 20 pixels.
        float[] outerRadii = new float[]{20,20,20,20,20,20,20,20};
        RectF inset = new RectF(100, 100, 50, 50);
        float[] innerRadii = new float[]{20,20,20,20,20,20,20,20};
        RoundRectShape roundRectShapes = new RoundRectShape(outerRadii, inset, innerRadii);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShapes);
        try {
            int color = Color.parseColor(cartColor);
            shapeDrawable.getPaint().setColor(color);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        tvMessage.setBackground(shapeDrawable);

    }

    /**
     * Reads the visible label, so it reflects setTabText calls, which do not update tabName.
     */
    public String getTabText() {
        return tvItemName.getText().toString();
    }

    public void setTabText(String text) {
        tvItemName.setText(text);
    }

    public String getTabMessage() {
        return tvMessage.getText().toString();
    }

    /**
     * Any message, even an empty string, makes the badge visible; call setShowMessage(false) to
     * hide it again.
     */
    public void setTabMessage(String message) {
        tvMessage.setText(message);
        setShowMessage(true);
    }

    public boolean isShowMessage() {
        return tvMessage.getVisibility() == VISIBLE;
    }

    public void setShowMessage(boolean showMessage) {
        tvMessage.setVisibility(showMessage ? VISIBLE : GONE);
    }

    public boolean isTabChecked() {
        return tabChecked;
    }

    /**
     * Applies the flag to the label colour and the image in one step, so callers that change URIs
     * or colours must call this again before the change appears.
     */
    public void setTabChecked(boolean tabChecked) {
        this.tabChecked = tabChecked;
        tvItemName.setTextColor(tabChecked ? colorChecked : colorUnchecked);
        ivItem.setImageURI(tabChecked ? checkedUri : uncheckedUri);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A Bundle here is the one built in onSaveInstanceState; the superclass gets back only its
        // own wrapped state, then the checked flag is reapplied to the views.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(STATE_INSTANCE));
            setTabChecked(bundle.getBoolean(STATE_TAB_CHECKED, false));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Only the checked flag is saved; the label, URIs and colours come from the constructor's XML
     * read or from a later setTabBarItemInfoBean call.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(STATE_TAB_CHECKED, tabChecked);

        bundle.putParcelable(STATE_INSTANCE, super.onSaveInstanceState());
        return bundle;
    }

    public TextView getTvMessage(){
        return tvMessage;
    }

    /**
     * A non-null bean replaces the label, both URIs and both colours, while null restores the
     * defaults read in init. The current checked flag is kept and reapplied, so the tab's checked
     * state does not change.
     */
    public void setTabBarItemInfoBean(TabBarItemInfoBean infoBean,String cartColor) {
        if (null != infoBean) {
            tabName = infoBean.getButText();
            checkedUri=infoBean.getPic();
            uncheckedUri = infoBean.getPicUn();

            // The colours are parsed one after the other: if the checked colour fails, both keep
            // their earlier values; if only the unchecked colour fails, colorChecked has already
            // been updated.
            try {
                colorChecked= Color.parseColor(infoBean.getTextColor());
                colorUnchecked=Color.parseColor(infoBean.getTextColorUn());
            }catch (Exception e){
                e.printStackTrace();
            }

        }else {
            tabName = defaultTabName;
            checkedUri = defaultCheckedUri;
            uncheckedUri = defaultUncheckedUri;
            colorChecked = defaultColorChecked;
            colorUnchecked = defaultColorUnchecked;

        }
        if (!TextUtils.isEmpty(cartColor)){
            this.cartColor = cartColor;
        }else {
            this.cartColor = defaultCartColor;
        }
        setTabText(tabName);
        setTabChecked(tabChecked);

    }

}
