/*
 * A compound row view that inflates its own layout into itself and fills an image, a title, a tip
 * text and a divider line from XML attributes read once in the constructor. After construction
 * only the tip text can change, through setTipText; the tip color and the other values stay as
 * read.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

/**
 * 图片和文字组成的item view
 *
 */
public class QhImageTextItemView extends RelativeLayout {
    private ImageView ivItem;
    private TextView tvItemTitle;
    private TextView tvItemTip;
    private View vLine;

    public QhImageTextItemView(Context context) {
        this(context, null);
    }

    public QhImageTextItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QhImageTextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so a view made in code gets the same layout, with
        // attribute defaults.
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With attachToRoot set to true this RelativeLayout becomes the parent of the inflated
        // children, so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.widget_qh_image_text_view, this, true);

        ivItem = findViewById(R.id.iv_item);
        tvItemTitle = findViewById(R.id.tv_item_title);
        tvItemTip = findViewById(R.id.tv_item_tip);
        vLine = findViewById(R.id.v_line);

        // With null attrs, as from the one-argument constructor, the defaults still apply: red tip
        // text, a visible line, and no image or text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QhImageTextItemView);
        if (typedArray != null) {
            Drawable drawable = typedArray.getDrawable(R.styleable.QhImageTextItemView_itemImageResId);
            String itemTitleText = typedArray.getString(R.styleable.QhImageTextItemView_itemTitleText);
            String itemTipText = typedArray.getString(R.styleable.QhImageTextItemView_itemTipText);
            int color = typedArray.getColor(R.styleable.QhImageTextItemView_itemTipTextColor, Color.RED);
            boolean itemLineVisibility = typedArray.getBoolean(R.styleable.QhImageTextItemView_itemLineVisibility, true);

            // The values are already extracted, so the array can be recycled before they are
            // applied.
            typedArray.recycle();

            ivItem.setImageDrawable(drawable);
            tvItemTitle.setText(itemTitleText);
            tvItemTip.setText(itemTipText);
            tvItemTip.setTextColor(color);
            // A hidden line uses INVISIBLE rather than GONE, so the row keeps the same layout
            // either way.
            vLine.setVisibility(itemLineVisibility ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Replaces the tip text set from XML; the tip color read at construction is kept.
     */
    public void setTipText(CharSequence text) {
        if (tvItemTip == null) {
            tvItemTip = findViewById(R.id.tv_item_tip);
        }
        tvItemTip.setText(text);
    }
}
