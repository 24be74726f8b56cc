/*
 * An ImageSpan whose width adds space after the image and whose drawing centres the image on the
 * text's vertical middle.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字垂直居中对齐的图片，verticalAlignment 为 ALIGN_MIDDLE 时居中，否则按 ImageSpan 对齐；
 * fontWidthMultiple 为图片右侧留白（字宽的倍数）
 */
public class QhAlignMiddleImageSpan extends ImageSpan {

    public static final int ALIGN_MIDDLE = -100;

    private final float fontWidthMultiple;

    public QhAlignMiddleImageSpan(Drawable drawable, int verticalAlignment, float fontWidthMultiple) {
        // ImageSpan does not know ALIGN_MIDDLE, so ALIGN_BOTTOM is handed to the superclass in its
        // place.
        super(drawable, verticalAlignment == ALIGN_MIDDLE ? ALIGN_BOTTOM : verticalAlignment);
        this.fontWidthMultiple = fontWidthMultiple;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int width = getDrawable().getBounds().right;
        // Example: a 40 px image, a 10 px space and a multiple of 1.5 give 55. fm is left
        // unchanged, so the text sets the line height.
        return width + (int) (paint.measureText(" ") * fontWidthMultiple);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // With ascent -28, descent 8 and a 30 px drawable, transY = y - 10 - 15, so the image
        // spans y - 25 to y + 5 around the text middle at y - 10.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
