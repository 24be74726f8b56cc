// Stand-in for the camera (a device): no camera is opened. Each preview frame the scanner asks for
// comes one frame period later and is the luminance of a picture of the code named by the system
// property sc.camera.code, drawn with zxing's writer inside the framing rectangle; with no code set
// the frame is blank. The decoding of the frame (CaptureActivityHandler, zxing) runs as on a phone.
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.zxing.camera;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.IOException;
import java.util.Arrays;

/**
 * 相机：预览、取帧、闪光灯、取景框
 */
public final class CameraManager {

    /**
     * Read again on every frame request, so changing the property while scanning changes the code
     * in the next frame.
     */
    public static final String CODE_PROPERTY = "sc.camera.code";
    /**
     * Delay before each frame is delivered. It runs on the handler's own thread, so that thread is
     * blocked this long for each frame.
     */
    private static final long FRAME_MS = 100;

    /**
     * Built once by init. get returns null until then, and CaptureActivityHandler calls it without
     * a check, so init must run first.
     */
    private static CameraManager cameraManager;

    private final int previewWidth;
    private final int previewHeight;
    private Rect framingRect;
    private boolean opened;
    private boolean previewing;

    /**
     * Only the first call builds the instance; the Context of later calls is ignored.
     */
    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * The preview size is the display size in pixels and stays fixed for the life of the instance,
     * which lets getFramingRect cache its rectangle.
     */
    private CameraManager(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        previewWidth = metrics.widthPixels;
        previewHeight = metrics.heightPixels;
    }

    /**
     * 打开相机，预览画到 holder 的 Surface 上
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (holder == null) {
            throw new IOException("no preview surface");
        }
        // Only marks the driver open; startPreview has no effect before this.
        opened = true;
    }

    public void closeDriver() {
        stopPreview();
        opened = false;
    }

    public void startPreview() {
        if (opened) {
            previewing = true;
        }
    }

    public void stopPreview() {
        previewing = false;
    }

    /**
     * 取一帧预览（亮度数据，宽高在 arg1/arg2），交给 handler 的 message
     */
    public void requestPreviewFrame(final Handler handler, final int message) {
        // Without an open, started preview nothing is posted, so a decode loop waiting for its
        // next DECODE message stops here.
        if (!previewing || handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Sleeping on the handler's thread paces frames at one per FRAME_MS.
                    Thread.sleep(FRAME_MS);
                } catch (InterruptedException e) {
                    // An interrupt drops this frame, and no message follows.
                    return;
                }
                // arg1 and arg2 carry the width and height, which decode passes on to
                // buildLuminanceSource.
                handler.obtainMessage(message, previewWidth, previewHeight, frame(System.getProperty(CODE_PROPERTY))).sendToTarget();
            }
        });
    }

    private byte[] frame(String code) {
        byte[] frame = new byte[previewWidth * previewHeight];
        // 0xFF is full luminance, so an empty frame reads as white; bars are written as 0.
        Arrays.fill(frame, (byte) 0xFF);
        if (TextUtils.isEmpty(code)) {
            return frame;
        }
        Rect rect = getFramingRect();
        try {
            // The code is asked for at four fifths of the frame's width and half its height, e.g.
            // an 810 × 810 frame gives 648 × 405.
            BitMatrix matrix = new MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, rect.width() * 4 / 5, rect.height() / 2);
            // Centred on the framing rect. Each set module goes to row top + y of a row-major
            // frame previewWidth bytes wide.
            int left = rect.centerX() - matrix.getWidth() / 2;
            int top = rect.centerY() - matrix.getHeight() / 2;
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    if (matrix.get(x, y)) {
                        frame[(top + y) * previewWidth + left + x] = 0;
                    }
                }
            }
        } catch (WriterException | IllegalArgumentException e) {
            // When writing fails, the frame stays blank, as if no code were set.
            e.printStackTrace();
        }
        return frame;
    }

    /**
     * 取景框：屏幕中间，宽为屏宽的 3/4
     */
    public Rect getFramingRect() {
        // Computed once. On a 1080 × 1920 display: width = 810, height = min(810, 960) = 810, left
        // = 135, top = 555, giving (135, 555, 945, 1365).
        if (framingRect == null) {
            int width = previewWidth * 3 / 4;
            int height = Math.min(width, previewHeight / 2);
            int left = (previewWidth - width) / 2;
            int top = (previewHeight - height) / 2;
            framingRect = new Rect(left, top, left + width, top + height);
        }
        return framingRect;
    }

    /**
     * 只解码取景框内的部分
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRect();
        // Crops the luminance plane to the framing rect, so zxing reads only that area. The rect
        // fits inside width × height because both come from the display size. The last argument
        // means no horizontal mirroring.
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
    }

    /**
     * 这个相机没有闪光灯：开关只改页面上的图标与文字
     */
    public void openLight() {
    }

    public void offLight() {
    }
}
