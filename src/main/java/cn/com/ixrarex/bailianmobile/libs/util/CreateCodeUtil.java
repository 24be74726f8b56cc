/*
 * Renders payment codes as bitmaps. Both code builders go through encode, which asks ZXing's
 * MultiFormatWriter for a BitMatrix and paints each module black or white into an ARGB_8888
 * bitmap. The remaining helpers handle the readable code text, the screen size and the window
 * brightness.
 */
package cn.com.ixrarex.bailianmobile.libs.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.WindowManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成付款码（一维码、二维码）
 */
public class CreateCodeUtil {

    /**
     * 一维码（CODE_128）
     */
    public static Bitmap createBarCode(String content, int width, int height) {
        return encode(content, BarcodeFormat.CODE_128, width, height, false);
    }

    /**
     * 二维码
     *
     * @param noMargin true：去掉二维码四周的空白
     */
    public static Bitmap createQRCode(String content, int width, int height, boolean noMargin) {
        return encode(content, BarcodeFormat.QR_CODE, width, height, noMargin);
    }

    private static Bitmap encode(String content, BarcodeFormat format, int width, int height, boolean noMargin) {
        // Null is the single failure signal: empty content or a non-positive size returns it
        // before any encoding work.
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // Content is encoded as UTF-8; without noMargin the writer keeps its default quiet zone.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        if (noMargin) {
            hints.put(EncodeHintType.MARGIN, 0);
        }
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
            // The bitmap size comes from the matrix, not from the requested width and height.
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Pixels are filled row by row: with w = 200, module (3, 2) lands at index 2 *
                    // 200 + 3 = 403, which matches the stride w given to setPixels.
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 每 4 位加一个空格，方便阅读
     */
    public static String formatCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < code.length(); i++) {
            // A space goes before every fourth character except the first, so "1234567890" becomes
            // "1234 5678 90".
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(code.charAt(i));
        }
        return sb.toString();
    }

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 设置当前窗口亮度（0-255）
     */
    public static void setWindowBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Clamps to 0..255 and scales to the window's 0..1 range: 128 gives about 0.502, 300 gives
        // 1.0 and -5 gives 0.0.
        lp.screenBrightness = Math.max(0, Math.min(brightness, 255)) / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
