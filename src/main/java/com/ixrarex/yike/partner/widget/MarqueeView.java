/*
 * A vertical ticker built on ViewFlipper. Each message becomes a single-line TextView child, and
 * only one child is visible at a time. Every 3000 ms the next line slides up from below over 500
 * ms while the current one slides out upward.
 */
package com.ixrarex.yike.partner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.TranslateAnimation;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ixrarex.yike.partner.bean.IMarqueeItem;

import java.util.List;

/**
 * 上下滚动的播报：每条一行，间隔几秒滚到下一条
 */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * The offsets are fractions of the view's own height and X never moves. From 1f starts one
     * full height below the view; to -1f ends one full height above it.
     */
    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /**
     * 换成新的播报并开始滚动；条目为 IMarqueeItem 时显示它的 marqueeMessage()
     */
    public void startWithList(List<?> messages) {
        // Old lines are removed first, so each call replaces the messages instead of adding to
        // them.
        removeAllViews();
        // messages must not be null. Any other object is shown through String.valueOf.
        for (Object message : messages) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine();
            textView.setText(message instanceof IMarqueeItem ? ((IMarqueeItem) message).marqueeMessage() : String.valueOf(message));
            addView(textView);
        }
        // A single message stays still and an empty list shows nothing; flipping only starts with
        // two or more messages.
        if (messages.size() > 1) {
            startFlipping();
        }
    }
}
