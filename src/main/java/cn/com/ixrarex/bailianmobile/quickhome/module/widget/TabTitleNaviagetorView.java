/*
 * Shows a pager indicator tab as an image that switches between a selected URL and an unselected
 * URL. The indicator calls onSelected and onDeselected to swap the image. Either callback falls
 * back to a bundled placeholder when its URL is empty. onEnter and onLeave do nothing, so a drag
 * produces no gradual change. The content-bound methods report the view's own edges, so the
 * indicator measures the whole view.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.com.ixrarex.bailianmobile.quickhome.R;

import com.facebook.drawee.view.SimpleDraweeView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * 以图片展示的指示器标题，选中与未选中时分别显示不同的图片
 */
public class TabTitleNaviagetorView extends SimpleDraweeView implements IMeasurablePagerTitleView {

    private String DEFAULT_URI = "res://quickhome/" + R.drawable.qh_default_placeholder;
    /**
     * pic is shown when the tab is selected and picUn when it is not. Neither is applied when set;
     * a setter takes effect at the next onSelected or onDeselected call.
     */
    private String pic;
    private String picUn;

    public TabTitleNaviagetorView(Context context) {
        super(context);
    }

    public TabTitleNaviagetorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabTitleNaviagetorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TabTitleNaviagetorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPicUn() {
        return picUn;
    }

    public void setPicUn(String picUn) {
        this.picUn = picUn;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onSelected(int index, int totalCount) {
        // A null or empty pic shows the placeholder instead of loading an empty URI.
        if (TextUtils.isEmpty(pic)) {
            setImageURI(DEFAULT_URI);
        } else {
            setImageURI(pic);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (TextUtils.isEmpty(picUn)) {
            setImageURI(DEFAULT_URI);
        } else {
            setImageURI(picUn);
        }
    }

    @Override
    public int getContentLeft() {
        // The getContent methods return getLeft, getTop, getRight and getBottom, which are
        // relative to the parent. The indicator therefore spans the full image bounds.
        return getLeft();
    }

    @Override
    public int getContentTop() {
        return getTop();
    }

    @Override
    public int getContentRight() {
        return getRight();
    }

    @Override
    public int getContentBottom() {
        return getBottom();
    }
}
