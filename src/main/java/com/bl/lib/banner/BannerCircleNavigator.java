/*
 * Draws a row of evenly spaced filled dots, with one dot in another color that marks the current
 * page, as a navigator set into a MagicIndicator. Dot centers are computed into mCirclePoints on
 * each layout and on notifyDataSetChanged, from the count, radius, spacing, stroke width, padding
 * and view height. onDraw paints all dots first and then the selected dot over them at
 * mIndicatorX. Page callbacks move mIndicatorX: while following touch it slides between
 * neighbouring centers by the scroll offset, otherwise it jumps on selection. setCircleCount only
 * stores the count, which takes effect at the next layout or notifyDataSetChanged.
 */
package com.bl.lib.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class BannerCircleNavigator extends View implements IPagerNavigator {
    private int mCircleColor;
    private int mSelectedCircleColor;
    private int mRadius;
    private int mSelectedRadius;
    private int mStrokeWidth;
    private int mCircleSpacing;
    private int mTotalCount;
    private int mCurrentIndex;
    /**
     * X center of the selected dot, derived from mCirclePoints and moved by the page callbacks.
     */
    private float mIndicatorX;
 
    private boolean mTouchable;

    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Paint mPaint;
    /**
     * Dot centers in pixels, rebuilt by prepareCirclePoints; empty until a layout or
     * notifyDataSetChanged has run with a positive count.
     */
    private List<PointF> mCirclePoints = new ArrayList<>();
 
 
    private float mDownX;
    private float mDownY;
    private int mTouchSlop;
    /**
     * When true, the selected dot follows scroll offsets; when false, it moves only on
     * onPageSelected.
     */
    private boolean mFollowTouch = true;

    public BannerCircleNavigator(Context context) {
        super(context);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCircleColor = Color.BLACK;
        mSelectedCircleColor = Color.WHITE;
     
     
        init(context);
    }
   
    private void init(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mRadius = UIUtil.dip2px(context, 3);
        // The selected dot defaults to the same size as the others until setRadius(int, int)
        // changes it.
        mSelectedRadius = mRadius;
        mCircleSpacing = UIUtil.dip2px(context, 8);
        mStrokeWidth = UIUtil.dip2px(context, 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = measureWidth(widthMeasureSpec);
        int measuredHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int value = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // Content width is all diameters plus the gaps between dots, plus padding and the
                // stroke on both sides; e.g. 5 dots, radius 6, spacing 16, stroke 2, no padding
                // gives 60 + 64 + 4 = 128.
                value = (mTotalCount * 2 * mRadius) + (mTotalCount - 1) * mCircleSpacing + getPaddingLeft() + getPaddingRight() + mStrokeWidth * 2;
                break;
            case MeasureSpec.EXACTLY:
                break;
        }
        return value;
    }
   
    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int value = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // One diameter plus the stroke on both sides and vertical padding, e.g. 2*6 + 2*2
                // = 16 for radius 6 and stroke 2.
                value = 2 * mRadius + 2 * mStrokeWidth + getPaddingTop() + getPaddingBottom();
                break;
            case MeasureSpec.EXACTLY:
                break;
        }
        return value;
    }
 
    @Override
    protected void onDraw(Canvas canvas) {
        drawCircles(canvas);
        // Drawn after the normal dots so the selected dot covers the one beneath it.
        drawIndicator(canvas);
    }
 
    private void drawCircles(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mCircleColor);
 
        int size = mCirclePoints.size();
        for (int i = 0; i < size; i++) {
            PointF ponit = mCirclePoints.get(i);
            canvas.drawCircle(ponit.x, ponit.y, mRadius, mPaint);
        }
    }
 
    private void drawIndicator(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mSelectedCircleColor);
        if (mCirclePoints.size() > 0) {
            // Rounded the same way as centerY in prepareCirclePoints, so the selected dot lines up
            // with the row.
            int y = (int) (getHeight() / 2.0f + 0.5f);
            canvas.drawCircle(mIndicatorX, y, mSelectedRadius, mPaint);
        }
    }
   
    private void prepareCirclePoints() {
        mCirclePoints.clear();
        if (mTotalCount > 0) {
            int centerY = (int) (getHeight() / 2.0f + 0.5f);
            int circleSpan = 2 * mRadius + mCircleSpacing;
            // The first center sits half a stroke, one radius and the left padding in; e.g. stroke
            // 2, radius 6, no padding gives 7, and with span 12 + 16 = 28 the next centers are 35,
            // 63 and so on.
            int startX = (int) (mStrokeWidth / 2.0f + 0.5f) + mRadius + getPaddingLeft();
            for (int i = 0; i < mTotalCount; i++) {
                PointF point = new PointF(startX, centerY);
                mCirclePoints.add(point);
                startX += circleSpan;
            }
            // mCurrentIndex is limited to the last dot here, since the count may have shrunk.
            mIndicatorX = mCirclePoints.get(Math.min(mCurrentIndex, mTotalCount - 1)).x;
        }
    }
 
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mFollowTouch) {
            if (mCirclePoints.isEmpty()) {
                return;
            }
            // position is clamped to the last dot; at the last dot, next is also clamped to
            // itself, so the indicator holds still there instead of sliding back toward the first
            // dot.
            position  = Math.min(mCirclePoints.size() - 1, position);
            int nextPosition = Math.min(mCirclePoints.size() - 1, position + 1);
            PointF current = mCirclePoints.get(position);
            PointF next = mCirclePoints.get(nextPosition);
            // Linear interpolation between the two centers, shaped by mStartInterpolator; e.g.
            // centers 7 and 35 with offset 0.5 give 21.
            mIndicatorX = current.x + (next.x - current.x) * mStartInterpolator.getInterpolation(positionOffset);
            invalidate();
        }
    }
 
    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        // When following touch, onPageScrolled already positions the dot, so only the index is
        // stored here.
        if (!mFollowTouch && !mCirclePoints.isEmpty()) {
            mIndicatorX = mCirclePoints.get(mCurrentIndex).x;
            invalidate();
        }
    }
 
    @Override
    public void onPageScrollStateChanged(int state) {
   
    }
 
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Centers depend on height and padding, so they are rebuilt on every layout.
        prepareCirclePoints();
    }
 
    @Override
    public void notifyDataSetChanged() {
        prepareCirclePoints();
        invalidate();
    }
 
    @Override
    public void onAttachToMagicIndicator() {
   
    }
   
    @Override
    public void onDetachFromMagicIndicator() {
   
    }

    public int getRadius() {
        return mRadius;
    }
 
    public void setRadius(int radius) {
        setRadius(radius, radius);
    }
 
    public void setRadius(int radius, int selectedRadius) {
        this.mRadius = radius;
        this.mSelectedRadius = selectedRadius;
        // Centers depend on the radius, so they are recomputed right away.
        prepareCirclePoints();
        invalidate();
    }
 
    public int getCircleColor() {
        return mCircleColor;
    }
 
    public int getSelectedCircleColor() {
        return mSelectedCircleColor;
    }
 
    public void setNormalCircleColors(int circleColor) {
        setSelectedCircleColors(circleColor);
    }
 
    public void setSelectedCircleColors(int selectedCircleColor) {
        this.mSelectedCircleColor = selectedCircleColor;
        invalidate();
    }
 
    public void setCircleColor(int circleColor) {
        this.mCircleColor = circleColor;
        invalidate();
    }
 
    public int getStrokeWidth() {
        return mStrokeWidth;
    }
 
    public void setStrokeWidth(int strokeWidth) {
        this.mStrokeWidth = strokeWidth;
        invalidate();
    }
 
    public int getCircleSpacing() {
        return mCircleSpacing;
    }
 
    public void setCircleSpacing(int circleSpacing) {
        this.mCircleSpacing = circleSpacing;
        prepareCirclePoints();
        invalidate();
    }
 
    public Interpolator getStartInterpolator() {
        return mStartInterpolator;
    }
 
    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
        // A null interpolator falls back to linear, so onPageScrolled always has one.
        if (mStartInterpolator == null) {
            mStartInterpolator = new LinearInterpolator();
        }
    }
 
    public int getCircleCount() {
        return mTotalCount;
    }
 
    public void setCircleCount(int circleCount) {
        // Only stores the count; the dots appear after the next layout or notifyDataSetChanged.
        this.mTotalCount = circleCount;
    }
   
    public boolean isTouchable() {
        return mTouchable;
    }
 
    public void setTouchable(boolean touchable) {
        this.mTouchable = touchable;
    }
   
    public boolean isFollowTouch() {
        return mFollowTouch;
    }
 
    public void setFollowTouch(boolean followTouch) {
        this.mFollowTouch = followTouch;
    }
}
