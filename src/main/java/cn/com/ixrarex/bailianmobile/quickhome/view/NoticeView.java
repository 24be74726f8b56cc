/*
 * Flips through notices held as TextViews in a ViewFlipper. Each new one slides up into place
 * while the previous one slides up and out, one every three seconds. Callers call init to clear
 * old items and set the animations, then setNoticeList to add items, then start and pause to run
 * or stop flipping. A click reports the item's position and, to the touch listener, whether the
 * touch landed in the upper half of the item.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 公告：多条公告上下轮播，每条最多 maxLines 行
 */
public class NoticeView extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;
    private static final float TEXT_SIZE_SP = 12;

    /**
     * Read when setNoticeList creates items, so set it before that call.
     */
    private int maxLines = 1;
    /**
     * Uses the same 12 sp size as the item text, so widths measured with it match what is shown.
     */
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private OnItemClickListener onItemClickListener;
    private OnItemTouchListener onItemTouchListener;
    /**
     * Shared by all items: it holds the y of the latest ACTION_DOWN, which the click that follows
     * reads.
     */
    private float touchY;

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                getResources().getDisplayMetrics()));
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    /** 量取公告文字宽度用的画笔 */
    public TextPaint getTextPaint() {
        return textPaint;
    }

    /** 清空公告，设置轮播间隔和上移动画 */
    public void init() {
        stopFlipping();
        removeAllViews();
        setFlipInterval(FLIP_INTERVAL);
        // Comes in from one own height below to its place. The out animation goes from its place
        // to one height above, so the text moves upward.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(300);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(300);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setNoticeList(List<String> notices) {
        // Items are appended, so without a call to init first, old notices stay in the flipper.
        for (int i = 0; i < notices.size(); i++) {
            // Captured for each item, so every click reports its own index.
            final int position = i;
            TextView textView = new TextView(getContext());
            textView.setText(notices.get(i));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setMaxLines(maxLines);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        touchY = event.getY();
                    }
                    // Returning false lets the view go on to deliver the click.
                    return false;
                }
            });
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick((TextView) v, position);
                    }
                    // Both listeners may fire for one click. An item 60 px tall touched at y 20
                    // reports true, and at y 40 false.
                    if (onItemTouchListener != null) {
                        // 两行公告：点上一行为第一条
                        onItemTouchListener.onItemClick(position, touchY < v.getHeight() / 2f);
                    }
                }
            });
            addView(textView);
        }
    }

    public void start() {
        startFlipping();
    }

    public void pause() {
        stopFlipping();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemTouchListener(OnItemTouchListener onItemTouchListener) {
        this.onItemTouchListener = onItemTouchListener;
    }

    /** 点击一条公告 */
    public interface OnItemClickListener {
        void onItemClick(TextView textView, int position);
    }

    /** 点击两行公告中的一行，isLeft 为第一行 */
    public interface OnItemTouchListener {
        /**
         * isLeft is true when the touch was above the item's middle.
         */
        void onItemClick(int position, boolean isLeft);
    }
}
