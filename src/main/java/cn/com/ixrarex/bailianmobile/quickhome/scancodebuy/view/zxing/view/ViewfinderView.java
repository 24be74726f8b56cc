/*
 * Draws the scan overlay: a translucent dark mask over everything outside CameraManager's framing
 * rect, then the rect's outline. The four mask rectangles cover the areas above, left of, right of
 * and below the frame without overlapping, so no area is darkened twice.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.zxing.camera.CameraManager;

/**
 * 取景框：框外半透明遮罩，框的四边
 */
public final class ViewfinderView extends View {

    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFFFF6E4E;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CameraManager cameraManager = CameraManager.get();
        // Before CameraManager.init nothing is drawn.
        if (cameraManager == null) {
            return;
        }
        // The rect is in display pixels, so it lines up with the mask when this view starts at the
        // screen's top-left corner.
        Rect frame = cameraManager.getFramingRect();
        int width = getWidth();
        int height = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(FRAME_COLOR);
        // The 4 px stroke straddles the edges, 2 px inside and 2 px outside.
        canvas.drawRect(frame, paint);
    }

    public void drawViewfinder() {
        invalidate();
    }
}
