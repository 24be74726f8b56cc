/*
 * Generates a four-character image captcha. createBitmap picks the characters, stores them as the
 * current code and draws them on a 240×100 bitmap; getCode returns them for comparison. Because
 * one instance is shared, each createBitmap call replaces the code that earlier bitmaps showed.
 */
package com.ixrarex.bailianmobile.component.login.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码：随机 4 位字母数字，画成图片
 */
public class LoginCodeUtil {

    /**
     * Uses digits 2 to 9 and letters without i, l and o in either case, 54 symbols in all, so
     * there are 54^4 possible codes.
     */
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKMNPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 240;
    private static final int HEIGHT = 100;

    private static final LoginCodeUtil INSTANCE = new LoginCodeUtil();

    private final Random random = new Random();
    private String code;

    public static LoginCodeUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 生成新的验证码并画出来
     */
    public Bitmap createBitmap() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        code = builder.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            // Characters sit at x = 20, 72, 124 and 176 with a baseline between 70 and 84; colour
            // channels under 150 keep them darker than the light background.
            canvas.drawText(String.valueOf(code.charAt(i)), 20 + i * 52, HEIGHT * 0.7f + random.nextInt(15), paint);
        }
        // 干扰线
        paint.setStrokeWidth(2);
        for (int i = 0; i < 3; i++) {
            paint.setColor(Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    /**
     * 最近一次生成的验证码
     */
    public String getCode() {
        // Null until createBitmap has run once.
        return code;
    }
}
