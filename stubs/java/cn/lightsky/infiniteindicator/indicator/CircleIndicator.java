// Stand-in for the InfiniteIndicator library (cn.lightsky.infiniteindicator): only the members the app calls.
package cn.lightsky.infiniteindicator.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * One dot per page; the current page's dot is filled.
 */
public class CircleIndicator extends View implements PageIndicator {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius = 6;
    private ViewPager viewPager;

    public CircleIndicator(Context context) {
        super(context);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // In this stub the dots are redrawn only when a page is selected, so the fill jumps once a
        // swipe settles; the library's circle indicator also follows page scrolling and slides the
        // fill while the finger drags.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        requestLayout();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) (count() * radius * 4), (int) (radius * 4));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int current = viewPager == null ? 0 : viewPager.getCurrentItem();
        for (int i = 0; i < count(); i++) {
            float cx = radius * 2 + i * radius * 4;
            canvas.drawCircle(cx, radius * 2, radius, i == current ? fillPaint : pagePaint);
            canvas.drawCircle(cx, radius * 2, radius, strokePaint);
        }
    }
}
